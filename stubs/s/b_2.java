/* Stand-in for Jetpack Compose: LazyItemScope, under the name the code uses. */
package s;

public interface b_2 {
}

/* Stand-in for Jetpack Compose: ColumnScope, under the name the code uses. */
package r;

public interface ColumnScope {
}

/* Stand-in for Jetpack Compose: LazyItemScope, under the name the code uses. */
package androidx.compose.foundation.lazy;

public interface LazyItemScope {
}

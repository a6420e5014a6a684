/* Stand-in for Jetpack Compose: ColumnScope, under the name the code uses. */
package androidx.compose.foundation.layout;

public interface ColumnScope {
}

/* Stand-in for Jetpack Compose: the size modifiers under their R8 name (every member is in SizeKt). */
package androidx.compose.foundation.layout;

public final class c_2 extends SizeKt {
}

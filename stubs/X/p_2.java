/* Stand-in for Jetpack Compose: FocusRequester. */
package X;

public final class p_2 {
}

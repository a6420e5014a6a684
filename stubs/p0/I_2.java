/* Stand-in for Jetpack Compose: ContentScale. */
package p0;

public final class I_2 {
}

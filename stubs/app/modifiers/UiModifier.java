/* Stand-in for Jetpack Compose: Modifier, under the name the code uses. */
package app.modifiers;

public interface UiModifier {
}

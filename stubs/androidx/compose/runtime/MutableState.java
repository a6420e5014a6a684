/* Stand-in for Jetpack Compose: MutableState (its value, to read and write). */
package androidx.compose.runtime;

public interface MutableState extends State {
    void setValue(Object value);
}

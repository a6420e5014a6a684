/* Stand-in for Jetpack Compose: MutableState, under the name the code uses. */
package androidx.compose.runtime;


public interface MutableState extends State {
    void setValue(Object value);
}

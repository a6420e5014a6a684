/* Stand-in for Jetpack Compose: MutableState, under the name the code uses. */
package app.state;

public interface MutableState2 {
    Object getValue();

    void setValue(Object value);
}

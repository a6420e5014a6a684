/* Stand-in for Jetpack Compose: MutableState, under the name the code uses. */
package androidx.compose.runtime;


import runtime.ReadableState;
public interface MutableState extends State {
    void setValue(Object value);
}

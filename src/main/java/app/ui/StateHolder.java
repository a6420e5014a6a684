/*
 * Wraps one MutableState in a final field so other code can write into it later.
 */
package app.ui;


import androidx.compose.runtime.MutableState;
/** 后台线程载入的头像交回这份状态（由 TaskRunnable 4 在主线程写入）。 */
public final class StateHolder {
    public final MutableState state;

    public StateHolder(MutableState state) {
        this.state = state;
    }
}

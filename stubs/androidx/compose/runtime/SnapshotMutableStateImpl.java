/*
 * Stand-in for Jetpack Compose: SnapshotMutableStateImpl, the state mutableStateOf makes (on
 * Android its subclass ParcelableSnapshotMutableState, which only adds Parcelable; the stand-in is
 * not Parcelable). A value read during a composition notes that composition's view; writing a
 * different value (structural equality) makes those views compose again.
 */
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.ui.platform.ComposeView;

public class SnapshotMutableStateImpl implements MutableState {
    private volatile Object value;
    private final Set<ComposeView> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public SnapshotMutableStateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composer composer = Composer.current;
        if (composer != null) {
            readers.add(composer.view);
        }
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        ArrayList<ComposeView> views;
        synchronized (readers) {
            views = new ArrayList<>(readers);
        }
        for (ComposeView view : views) {
            view.stateChanged();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}

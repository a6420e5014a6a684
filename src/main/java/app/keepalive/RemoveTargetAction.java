package app.keepalive;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// kind 0/1：target 为 BootGateCallback，onEvent 转交 BootGate；
// kind 2：target 为函数对象，removeFirstMatch 从 SnapshotKt.applyObservers 中移除第一个与之相等的元素。
public final class RemoveTargetAction implements UpdateStatusListener {
    public final int kind;
    public final Object target;

    public RemoveTargetAction(Context ctx, BootGateCallback listener, int kind) {
        this.kind = kind;
        target = listener;
    }

    /**
     * The kind is fixed at 2. A function that is not a Lambda throws ClassCastException here.
     */
    public RemoveTargetAction(Function2 function) {
        kind = 2;
        target = (Lambda) function;
    }

    /**
     * Only the first equal element is removed; later duplicates stay. The list is replaced rather
     * than mutated, under the lock on SnapshotKt.lock.
     */
    public void removeFirstMatch() {
        Lambda t = (Lambda) target;
        synchronized (SnapshotKt.lock) {
            Iterable list = (List) SnapshotKt.applyObservers;
            boolean[] done = new boolean[]{false};
            ArrayList nl = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object item : list) {
                if (!done[0] && Intrinsics.areEqual(item, t)) {
                    done[0] = true;
                    continue;
                } else {
                    nl.add(item);
                }
            }
            SnapshotKt.applyObservers = nl;
        }
    }

    @Override
    public void onEvent(UpdateStatus status) {
        // Kinds 0 and 1 forward the event identically.
        if (kind == 0) {
            BootGate.applyDecision(status, (BootGateCallback) target);
        } else {
            BootGate.applyDecision(status, (BootGateCallback) target);
        }
    }
}

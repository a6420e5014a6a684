/*
 * Runs as a coroutine body that starts loading an avatar into a Compose state on a background
 * thread. create copies url, context and avatarState into a new instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend with Unit. invokeSuspend hands
 * the work to an AsyncActionTask and returns without waiting for it.
 */
package app.ui;

import app.keepalive.AsyncActionTask;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance built by create carries url, context and avatarState over unchanged.
 */
public final class AvatarLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState avatarState;
    public final Context context;
    public final String url;

    public AvatarLoadSuspend(String url, Context context, MutableState avatarState, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.context = context;
        this.avatarState = avatarState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AvatarLoadSuspend(this.url, this.context, this.avatarState, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((AvatarLoadSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in carries a failure, so no thread starts in that case.
        ResultKt.throwOnFailure(result);
        String url = this.url;
        // A null url throws here, and an empty url skips the whole block, leaving avatarState
        // unchanged.
        Intrinsics.checkNotNull(url);
        if (url.length() > 0) {
            StateHolder stateHolder = new StateHolder(this.avatarState);
            Context context = this.context;
            if (url.isEmpty()) {
                this.avatarState.setValue(null);
            } else {
                // The task gets the context, the url and a StateHolder around avatarState, so
                // loading finishes after this body has returned Unit.
                new Thread(new AsyncActionTask(context, url, stateHolder, 0), "avatar-load").start();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

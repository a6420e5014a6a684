package app.ui;

import app.keepalive.AsyncActionTask;
import app.keepalive.AvatarLoader;
import app.keepalive.BitmapLruCache;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Each instance built by create carries url, context and avatarState over unchanged.
 */
public final class AvatarLoadSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState avatarState;
    public final Context context;
    public final String url;

    public AvatarLoadSuspend(String str, Context context, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation c_2Var) {
        super(2, c_2Var);
        this.url = str;
        this.context = context;
        this.avatarState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation c_2Var) {
        return new AvatarLoadSuspend(this.url, this.context, this.avatarState, c_2Var);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarLoadSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.url;
        Intrinsics.checkNotNull(str);
        // An empty url leaves avatarState untouched; a non-empty one starts the load on its own
        // "avatar-load" thread, with avatarState wrapped in a StateHolder for the loader.
        if (str.length() > 0) {
            StateHolder stateHolder = new StateHolder(this.avatarState);
            Context context = this.context;
            BitmapLruCache bitmapLruCache = AvatarLoader.AVATAR_CACHE;
            if (str.isEmpty()) {
                this.avatarState.setValue(null);
            } else {
                new Thread(new AsyncActionTask(context, str, stateHolder, 0), "avatar-load").start();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

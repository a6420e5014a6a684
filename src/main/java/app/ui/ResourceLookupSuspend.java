package app.ui;

import app.keepalive.AvatarLoader;
import app.keepalive.StoredMessage;

import android.content.Context;
import kotlin.ResultKt;

/**
 * Coroutine body that loads an avatar for the request's url.
 */
public final class ResourceLookupSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final StoredMessage $request;

    public ResourceLookupSuspend(Context context, StoredMessage settingsData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$request = settingsData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh copy bound to its own continuation.
        return new ResourceLookupSuspend(this.$context, this.$request, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        // The first argument is only cast; the body always starts with the unit value.
        return ((ResourceLookupSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return AvatarLoader.loadAvatar(this.$context, this.$request.icon);
    }
}

/*
 * Loads an avatar inside a coroutine by passing the context and the stored message's icon to
 * AvatarLoader.loadAvatar and returning that result. create builds a fresh instance that carries
 * the same context and message for each continuation, and invoke runs that instance at once with
 * Unit.
 */
package app.ui;

import app.keepalive.AvatarLoader;
import app.keepalive.StoredMessage;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResourceLookupSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final StoredMessage $request;

    public ResourceLookupSuspend(Context context, StoredMessage settingsData, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$request = settingsData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResourceLookupSuspend(this.$context, this.$request, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ResourceLookupSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure carried in the incoming result; this body has no suspension point,
        // so the avatar comes back directly.
        ResultKt.throwOnFailure(result);
        return AvatarLoader.loadAvatar(this.$context, this.$request.icon);
    }
}

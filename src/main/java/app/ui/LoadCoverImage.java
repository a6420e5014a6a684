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

/**
 * Block of arity 2 that loads the avatar for entry.avatar using the stored context.
 */
public final class LoadCoverImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final StoredMessage entry;

    public LoadCoverImage(final Context context, final StoredMessage entry, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.entry = entry;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Each call returns a new instance bound to the given continuation, so one instance is not
        // reused across runs.
        return new LoadCoverImage(this.context, this.entry, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final String avatar = this.entry.avatar;
        return AvatarLoader.loadAvatar(this.context, avatar);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The scope argument is only cast; the work is invokeSuspend on a fresh copy, started with Unit.INSTANCE.
        return ((LoadCoverImage) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

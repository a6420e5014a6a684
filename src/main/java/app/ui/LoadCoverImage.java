package app.ui;

import app.keepalive.AvatarLoader;
import app.keepalive.SettingsData;

import android.content.Context;

/**
 * Block of arity 2 that loads the avatar for entry.avatar using the stored context.
 */
public final class LoadCoverImage extends b2.i_2 implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final SettingsData entry;

    public LoadCoverImage(final Context context, final SettingsData entry, final Z1.c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.entry = entry;
    }

    @Override
    public final Z1.c_2 b(final Z1.c_2 continuation, final Object value) {
        // Each call returns a new instance bound to the given continuation, so one instance is not
        // reused across runs.
        return new LoadCoverImage(this.context, this.entry, continuation);
    }

    @Override
    public final Object f(final Object result) {
        k2.a_2.g0(result);
        final String channel = this.entry.avatar;
        return AvatarLoader.loadAvatar(this.context, channel);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final r2.w_2 coroutineScope = (r2.w_2) scope;
        // The scope argument is only cast; the work is f on a fresh copy, started with Unit.INSTANCE.
        return ((LoadCoverImage) b((Z1.c_2) continuation, coroutineScope)).f(kotlin.Unit.INSTANCE);
    }
}

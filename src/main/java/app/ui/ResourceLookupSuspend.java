package app.ui;

import app.keepalive.AvatarLoader;
import app.keepalive.SettingsData;

import android.content.Context;

/**
 * Coroutine body that loads an avatar for the request's url.
 */
public final class ResourceLookupSuspend extends b2.i_2 implements kotlin.jvm.functions.Function2 {
    public final Context $context;
    public final SettingsData $request;

    public ResourceLookupSuspend(Context context, SettingsData settingsData, Z1.c_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$request = settingsData;
    }

    @Override
    public final Z1.c_2 b(Z1.c_2 continuation, Object obj) {
        // Each run gets a fresh copy bound to its own continuation.
        return new ResourceLookupSuspend(this.$context, this.$request, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast; the body always starts with the unit value.
        return ((ResourceLookupSuspend) b((Z1.c_2) obj2, (r2.w_2) obj)).f(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object f(Object obj) {
        k2.a_2.g0(obj);
        return AvatarLoader.loadAvatar(this.$context, this.$request.icon);
    }
}

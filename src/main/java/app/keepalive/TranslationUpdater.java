/*
 * Moves the floating window icon horizontally to each animated value, which must be a Float, and
 * skips frames while the icon is null.
 */
package app.keepalive;

import android.animation.ValueAnimator;

public final class TranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingWindow owner;

    public TranslationUpdater(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (owner.icon != null) {
            owner.icon.setTranslationX((float) animation.getAnimatedValue());
        }
    }
}

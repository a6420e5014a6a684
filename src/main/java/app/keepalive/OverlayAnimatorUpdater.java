/*
 * On every animator frame, interpolates the FloatingWindow icon's position or size from the Float
 * fraction and writes the result into the window's shared iconParams.
 */
package app.keepalive;

import android.animation.ValueAnimator;

/**
 * Update listener for FloatingWindow's icon animations: mode 0 slides the icon
 * horizontally, any other mode resizes it around a centre point.
 */
public final class OverlayAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final FloatingWindow window;
    /**
     * In resize mode, startX and endX are the start and end sizes, and startTx and endTx are the
     * fixed centre x and y.
     */
    public final int startX, endX;
    public final float startTx, endTx;

    public OverlayAnimatorUpdater(FloatingWindow window, int startX, int endX, float startTx, float endTx, int mode) {
        this.mode = mode;
        this.window = window;
        this.startX = startX; this.endX = endX;
        this.startTx = startTx; this.endTx = endTx;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        final FloatingWindow w = window;
        switch (mode) {
            case 0: { // slide
                // The cast requires the animator to produce Float values; an int animator would
                // throw ClassCastException.
                float fraction = (Float) anim.getAnimatedValue();
                // The window x and the view translation move together. For example, with startX 0
                // and endX 400, a fraction of 0.25 gives x = 100.
                w.iconParams.x = Math.round(startX + (endX - startX) * fraction);
                w.icon.setTranslationX(startTx + (endTx - startTx) * fraction);
                w.updateIconLayout();
                break;
            }
            default: { // resize around (startTx, endTx)
                float fraction = (Float) anim.getAnimatedValue();
                int size = Math.round(startX + (endX - startX) * fraction);
                w.iconParams.width = size;
                w.iconParams.height = size;
                // Subtracting half the size keeps the centre fixed. With centre (500, 800) and
                // size 101, x = round(449.5) = 450 and y = round(749.5) = 750.
                w.iconParams.x = Math.round(startTx - size / 2f);
                w.iconParams.y = Math.round(endTx - size / 2f);
                // Layout failures are ignored, for example when the icon has already been removed.
                try { w.windowManager.updateViewLayout(w.icon, w.iconParams); } catch (Throwable error) {}
                break;
            }
        }
    }
}

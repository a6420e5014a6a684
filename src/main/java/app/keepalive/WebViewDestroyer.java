/*
 * Tears down a WebView in one of two ways. Mode 0 only destroys it, while every other mode stops
 * loading, detaches the view from its parent and then destroys it. Modes 1 and above 2 guard each
 * step separately, and mode 2 runs all three steps in one try.
 */
package app.keepalive;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewDestroyer implements Runnable {
    public final int mode;
    public final WebView view;

    public WebViewDestroyer(WebView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        WebView view = this.view;
        switch (mode) {
            case 0: {
                try {
                    view.destroy();
                } catch (Throwable t) {
                    // ignored
                }
                break;
            }
            case 1: {
                try {
                    // Each step has its own try, so a failing stopLoading or removeView still lets
                    // destroy run.
                    view.stopLoading();
                } catch (Throwable t) {
                    // ignored
                }
                try {
                    // The view is detached before destroy, and the instanceof check skips removal
                    // when there is no parent or the parent is not a ViewGroup.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                } catch (Throwable t) {
                    // ignored
                }
                try {
                    view.destroy();
                } catch (Throwable t) {
                    // ignored
                }
                break;
            }
            case 2: {
                try {
                    // One try covers all three steps here, so an exception from stopLoading or
                    // removeView skips destroy.
                    view.stopLoading();
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view.destroy();
                } catch (Throwable t) {
                    // ignored
                }
                break;
            }
            default: {
                // Runs the same separately guarded sequence as mode 1 for every mode above 2.
                try {
                    view.stopLoading();
                } catch (Throwable t) {
                    // ignored
                }
                try {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                } catch (Throwable t) {
                    // ignored
                }
                try {
                    view.destroy();
                } catch (Throwable t) {
                    // ignored
                }
                break;
            }
        }
    }
}

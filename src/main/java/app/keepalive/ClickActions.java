/*
 * Handles three kinds of click in the floating window, chosen by mode. Modes 0 and 1 set colorMode
 * to that number, save it, rerun the ThemeToggleUpdater given as target, and refresh the tip. Any
 * other mode toggles password visibility and relabels the TextView given as target.
 */
package app.keepalive;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.example.cg8.R;

public final class ClickActions implements View.OnClickListener {
    public final int mode;
    public final FloatingWindow panel;
    /**
     * Its type depends on mode: a ThemeToggleUpdater for 0 and 1, a TextView otherwise; a mismatch
     * throws ClassCastException at the cast.
     */
    public final Object target;

    public ClickActions(FloatingWindow panel, Object target, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                FloatingWindow panel = this.panel;
                panel.colorMode = 0;
                panel.savePrefsColor();
                ((ThemeToggleUpdater) target).run();
                panel.refreshTip();
                break;
            }
            case 1: {
                FloatingWindow panel = this.panel;
                panel.colorMode = 1;
                panel.savePrefsColor();
                ((ThemeToggleUpdater) target).run();
                panel.refreshTip();
                break;
            }
            default: {
                FloatingWindow panel = this.panel;
                panel.passwordShown = !panel.passwordShown;
                // The caret is read before the transformation method is swapped and restored
                // afterwards; if it was at 0 or less, it moves to the end of the text.
                int pos = panel.passwordInput.getSelectionEnd();
                panel.passwordInput.setTransformationMethod(panel.passwordShown ? null : PasswordTransformationMethod.getInstance());
                panel.passwordInput.setSelection(pos > 0 ? pos : panel.passwordInput.getText().length());
                ((TextView) target).setText(panel.context.getString(panel.passwordShown ? R.string.toggle_hide : R.string.toggle_show));
                break;
            }
        }
    }
}

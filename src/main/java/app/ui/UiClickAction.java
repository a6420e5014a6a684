/*
 * A click handler that casts target and value according to kind, so each kind needs its matching
 * pair. Kind 0 takes a BrowserTabHost and a query MutableState, kind 7 takes an IntRef tap counter
 * and a Context, and kind 8 takes a Context and a URL string. Any other kind does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.keepalive.BrowserTabHost;

import kotlin.jvm.internal.Ref.IntRef;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click whose work depends on kind; 0 loads the query typed in the browser's search bar, 7 is a
 * tap on the app title (seven taps turn developer mode on), 8 opens the URL (value).
 */
public final class UiClickAction implements Function0 {
    public final Object target;
    public final int kind;
    public final Object value;

    public UiClickAction(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((BrowserTabHost) target).loadInput((String) ((MutableState) value).getValue());
                break;
            case 7: {
                // The count lives in the caller's IntRef, so taps add up across invocations.
                IntRef taps = (IntRef) target;
                Context context = (Context) value;
                // Example: the seventh tap makes element 7, resets it to 0, turns developer mode
                // on, shows a toast and refreshes. An eighth tap starts again at 1.
                if (++taps.element >= 7) {
                    taps.element = 0;
                    context.getApplicationContext().getSharedPreferences("dev_mode_prefs", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).apply();
                    Toast.makeText(context, "开发者模式已开启", Toast.LENGTH_SHORT).show();
                    RefreshHelper.refresh();
                }
                break;
            }
            case 8: {
                Context context = (Context) target;
                try {
                    // NEW_TASK lets a non-activity context start the viewer. Failures to start it
                    // are ignored.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Throwable ignored) {
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/* Jetpack Compose's stringResource and sp unit stand in here, next to the app's browser composables. */
package app.compose;

import app.modifiers.UiModifier;
import app.runtime.UiComposer;
import app.ui.BrowserScreen;
import app.ui.components.IconButtonRecompose;
import app.ui.components.ModifierRecompose;

public final class BrowserComposables {
    public static String stringResource(int id, app.runtime.UiComposer composer) {
        return composer.string(id);
    }

    public static long sp(int value) {
        return res.ComposeResources.sp(value);
    }

    public static long intToPacked(int value) {
        return res.ComposeResources.sp(value);
    }

    /** Icon: draws nothing here; its description, when given, is what it shows (and labels a clickable around it). */
    public static void Icon(int res, Object modifier, long tint, float size, String description,
            app.runtime.UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1707451395);
        composer.leaf(modifier, description, description != null);
        composer.endRestartGroup().updateScope = new IconButtonRecompose(res, (UiModifier) modifier, tint, size, description, changed, defaults);
    }

    // ── the app's browser composables ──

    /** An empty rounded card, a placeholder block. */
    public static void Card(UiModifier modifier, UiComposer composer, int changed, int flags) {
        composer.startRestartGroup(1411538187);
        composer.leaf(modifier, null, false);
        composer.endRestartGroup().updateScope = new ModifierRecompose(modifier, changed, flags);
    }

    /** The content colour of a bottom-bar cell: the accent when selected, else the muted one. */
    public static long selectContentColor(boolean selected, UiComposer composer) {
        D.F_2 colors = (D.F_2) composer.consume(D.H_2.a);
        return selected ? colors.a : colors.s;
    }

    public static void renderTitle(String text, UiComposer composer, int changed) {
        text(text, null, ((D.F_2) composer.consume(D.H_2.a)).q, 17, composer);
    }

    /** A link card: title, URL and time; tapping it runs onClick. */
    public static void renderInfoCard(String title, String url, String time, h2.a_2 onClick, UiComposer composer, int changed) {
        D.F_2 colors = (D.F_2) composer.consume(D.H_2.a);
        composer.startGroup(-1113030051);
        composer.startReusableNode();
        composer.set(androidx.compose.foundation.a_2.e(S.m_2.a, false, null, onClick, 7));
        text(title, null, colors.q, 15, composer);
        text(url, null, colors.s, 12, composer);
        text(time, null, colors.s, 11, composer);
        composer.end(true);
        composer.endGroup();
    }

    /** A dialog asking to confirm: 确定 runs onConfirm, 取消 and a dismissal run onDismiss. */
    public static void renderConfirmDialog(String title, String message, h2.a_2 onConfirm, h2.a_2 onDismiss, UiComposer composer, int changed) {
        material.MaterialComponents.AlertDialog(onDismiss, button("确定", onConfirm), null, button("取消", onDismiss),
                new BrowserScreen(title, 1), new BrowserScreen(message, 0), null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0);
    }

    /** Content of a text button labelled label. */
    public static h2.e_2 button(String label, h2.a_2 onClick) {
        return (composer, changed) -> {
            material.MaterialComponents.TextButton(onClick, null, true, null, null, null, new BrowserScreen(label, 1), (UiComposer) composer, 0, 0);
            return V1.n_2.a;
        };
    }

    public static void text(String text, Object modifier, long color, int size, UiComposer composer) {
        D.p2_2.b(text, modifier, color, sp(size), null, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 0, 0, 0);
    }
}

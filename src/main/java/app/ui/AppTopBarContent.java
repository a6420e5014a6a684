/*
 * Fills a column-scoped top bar with up to three action buttons for a browser tab host. The first
 * is a bookmark button that appears only while the host's current tab has a web view; the other
 * two appear whenever the body is composed. Every click object is a HostActionHandler built around
 * the same host with a different integer code. Each one is remembered per host instance, so
 * recompositions reuse it until a different host is passed. The bookmarked flag is fixed at
 * construction, so showing the other bookmark state takes a new instance of this lambda.
 */
package app.ui;

import app.keepalive.BrowserTab;
import app.keepalive.BrowserTabHost;
import app.ui.components.AppBarComponents;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;

public final class AppTopBarContent implements Function3 {
    public final BrowserTabHost host;
    /**
     * Selects the icon resource, the label resource and the tint of the first button; it is a
     * constructor value, not state.
     */
    public final boolean bookmarked;

    public AppTopBarContent(BrowserTabHost host, boolean bookmarked) {
        this.host = host;
        this.bookmarked = bookmarked;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$AppTopBar");
        // Keeps the previous buttons when the flags mark the inputs as unchanged and the composer
        // is skipping.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The conditional button sits inside its own replaceable group, so the slots after it
            // line up the same whether or not the button was emitted.
            composer.startReplaceableGroup(1753343832);
            BrowserTabHost host = this.host;
            // Read on every composition that is not skipped. A null tab, or a tab without a web
            // view, drops the bookmark button for that pass.
            BrowserTab currentTab = host.getCurrentTab();
            // Only shown while the current tab has a web view
            if (currentTab != null && currentTab.webView != null) {
                boolean bookmarked = this.bookmarked;
                // bookmarked switches icon, label and color together. The color is primary or
                // onSurfaceVariant from the current color scheme.
                int iconRes = bookmarked ? 2131099678 : 2131099677;
                String label = StringResources_androidKt.stringResource(bookmarked ? 2131427385 : 2131427381, composer);
                long color;
                if (bookmarked) {
                    // Each color branch has its own group key, so switching bookmarked swaps one
                    // group for the other instead of reusing the same slot.
                    composer.startReplaceableGroup(1753357619);
                    color = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(1753359516);
                    color = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    composer.end(false);
                }
                composer.startReplaceableGroup(5004770);
                boolean bookmarkChanged = composer.changedInstance(host);
                Object bookmarkClick = composer.rememberedValue();
                Object emptyKey = Composer.Companion.Empty;
                if (bookmarkChanged || bookmarkClick == emptyKey) {
                    // Code 27 goes to the bookmark button; the two buttons below get 28 and 29.
                    bookmarkClick = new HostActionHandler(host, 27);
                    composer.updateRememberedValue(bookmarkClick);
                }
                composer.end(false);
                AppBarComponents.ActionButton(iconRes, (Function0) bookmarkClick, null, color, label, 0.0f, composer, 0, 36);
            }
            composer.end(false);
            composer.startReplaceableGroup(5004770);
            boolean bookmarksChanged = composer.changedInstance(host);
            Object bookmarksClick = composer.rememberedValue();
            // Fetched once and shared by both of the remaining remember checks.
            Object emptyKey2 = Composer.Companion.Empty;
            if (bookmarksChanged || bookmarksClick == emptyKey2) {
                bookmarksClick = new HostActionHandler(host, 28);
                composer.updateRememberedValue(bookmarksClick);
            }
            composer.end(false);
            // Passes 0L as the color, where the bookmark button passes a scheme color. The label
            // is resolved inline in the argument list.
            AppBarComponents.ActionButton(2131099668, (Function0) bookmarksClick, null, 0L, StringResources_androidKt.stringResource(2131427356, composer), 0.0f, composer, 6, 44);
            composer.startReplaceableGroup(5004770);
            boolean menuChanged = composer.changedInstance(host);
            Object menuClick = composer.rememberedValue();
            if (menuChanged || menuClick == emptyKey2) {
                menuClick = new HostActionHandler(host, 29);
                composer.updateRememberedValue(menuClick);
            }
            composer.end(false);
            AppBarComponents.ActionButton(2131099671, (Function0) menuClick, null, 0L, StringResources_androidKt.stringResource(2131427962, composer), 0.0f, composer, 6, 44);
        }
        return Unit.INSTANCE;
    }
}

package app.ui;

import app.compose.BrowserComposables;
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

/**
 * Action buttons for the top bar: an optional toggle, then two fixed buttons. Each button calls
 * the tab host through HostActionHandler.
 */
public final class AppTopBarContent implements Function3 {
    public final BrowserTabHost host;
    public final boolean bookmarked;

    public AppTopBarContent(BrowserTabHost browserTabHost, boolean z) {
        this.host = browserTabHost;
        this.bookmarked = z;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$AppTopBar");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Wraps the conditional button in its own group. This keeps the cache slots of the two
            // fixed buttons below stable whether or not the toggle is shown.
            composer.startReplaceableGroup(1753343832);
            BrowserTabHost browserTabHost = this.host;
            BrowserTab currentTab = browserTabHost.getCurrentTab();
            // Only shown while the current tab has a web view
            if (currentTab != null && currentTab.webView != null) {
                boolean z = this.bookmarked;
                // isSelected switches icon, label and color together. The color is primary or
                // onSurfaceVariant from the current color scheme.
                int i = z ? 2131099678 : 2131099677;
                String stringResource = StringResources_androidKt.stringResource(z ? 2131427385 : 2131427381, composer);
                long j;
                if (z) {
                    // Each color branch reads the colors inside its own group, so switching
                    // branches does not misalign the slots that follow.
                    composer.startReplaceableGroup(1753357619);
                    j = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(1753359516);
                    j = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    composer.end(false);
                }
                composer.startReplaceableGroup(5004770);
                // Each callback is keyed only on the host instance and is rebuilt only when a
                // different host is passed in.
                boolean changed = composer.changedInstance(browserTabHost);
                Object rememberedValue = composer.rememberedValue();
                Object emptyKey = Composer.Companion.Empty;
                if (changed || rememberedValue == emptyKey) {
                    rememberedValue = new HostActionHandler(browserTabHost, 27);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.end(false);
                AppBarComponents.ActionButton(i, (Function0) rememberedValue, null, j, stringResource, 0.0f, composer, 0, 36);
            }
            composer.end(false);
            composer.startReplaceableGroup(5004770);
            boolean changed2 = composer.changedInstance(browserTabHost);
            Object rememberedValue2 = composer.rememberedValue();
            Object emptyKey2 = Composer.Companion.Empty;
            if (changed2 || rememberedValue2 == emptyKey2) {
                rememberedValue2 = new HostActionHandler(browserTabHost, 28);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.end(false);
            AppBarComponents.ActionButton(2131099668, (Function0) rememberedValue2, null, 0L, StringResources_androidKt.stringResource(2131427356, composer), 0.0f, composer, 6, 44);
            composer.startReplaceableGroup(5004770);
            boolean changed3 = composer.changedInstance(browserTabHost);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == emptyKey2) {
                rememberedValue3 = new HostActionHandler(browserTabHost, 29);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.end(false);
            AppBarComponents.ActionButton(2131099671, (Function0) rememberedValue3, null, 0L, StringResources_androidKt.stringResource(2131427962, composer), 0.0f, composer, 6, 44);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Supplies the bodies for a lazy-list link card and for three dropdown menus, selected by kind.
 * Kind 0 draws one link card from a LinkItem. Kind 1 lists five fixed navigation entries for the
 * activity. Kind 2 lists label and action pairs taken from a list. Any other kind shows three
 * labeled buttons whose actions also receive a progress listener. The item and state fields hold
 * different types for each kind and are cast without checks. Every click object is remembered in a
 * replaceable group and rebuilt only when its keys change or its slot is empty, so the group calls
 * must keep the same order on every pass.
 */
package app.ui;

import app.compose.BrowserComposables;
import app.keepalive.BrowserTabHost;
import app.keepalive.ResetThenRunCallback;
import app.ui.components.AppBarComponents;
import com.example.cg8.MainActivity;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.ui.res.StringResources_androidKt;

public final class MenuAndCardContent implements Function3 {
    /**
     * 0 is the link card, 1 the five-entry menu, 2 the list-driven menu, and any other value the
     * three-button menu.
     */
    public final int kind;
    /**
     * Holds a LinkItem, a MainActivity, an ArrayList of Pairs, or a Function0, according to kind.
     */
    public final Object item;
    /**
     * Holds a BrowserTabHost for kind 0, a MutableState for kinds 1 and 2, and a ProgressListener
     * otherwise.
     */
    public final Object state;

    /**
     * Arguments arrive in the order item, kind, state, which differs from the field order.
     */
    public MenuAndCardContent(Object item, int kind, Object state) {
        this.kind = kind;
        this.item = item;
        this.state = state;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Leaves the card as it was when the flags mark the inputs as unchanged and the
                // composer is skipping.
                if ((intValue2 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LinkItem linkItem = (LinkItem) this.item;
                    String title = linkItem.title;
                    String time = linkItem.time;
                    composer.startReplaceableGroup(-1633490746);
                    BrowserTabHost currentTab = (BrowserTabHost) this.state;
                    // The host is compared by identity and the item by equals; a change in either
                    // one rebuilds the click.
                    boolean changed = composer.changedInstance(currentTab) | composer.changed(linkItem);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = new LinkCardClick(currentTab, 1, linkItem);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.end(false);
                    // Title, URL and time are read fresh from the item on each pass; only the
                    // click object is cached.
                    BrowserComposables.renderLinkCard(title, linkItem.url, time, (Function0) rememberedValue, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope dropdownMenuScope = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$DropdownMenu");
                if ((intValue3 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The labels are shared lambdas taken from MenuEntryLabels; only the click
                    // differs per entry.
                    ComposableLambda composableContent = MenuEntryLabels.itemOne;
                    composer2.startReplaceableGroup(-1633490746);
                    MainActivity mainActivity = (MainActivity) this.item;
                    boolean changed2 = composer2.changedInstance(mainActivity);
                    Object rememberedValue2 = composer2.rememberedValue();
                    Object emptyKey = Composer.Companion.Empty;
                    // This state is handed to each NavigateAction but is not a remember key, so
                    // only a different activity instance rebuilds the five callbacks.
                    MutableState mutableState = (MutableState) this.state;
                    if (changed2 || rememberedValue2 == emptyKey) {
                        // The entries pass indexes 0 to 4 in display order, one index per item.
                        rememberedValue2 = new NavigateAction(mainActivity, mutableState, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.end(false);
                    AndroidMenu_androidKt.DropdownMenuItem(composableContent, (Function0) rememberedValue2, null, false, null, null, composer2, 6);
                    ComposableLambda composableContent2 = MenuEntryLabels.itemTwo;
                    composer2.startReplaceableGroup(-1633490746);
                    boolean changed3 = composer2.changedInstance(mainActivity);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyKey) {
                        rememberedValue3 = new NavigateAction(mainActivity, mutableState, 1);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    composer2.end(false);
                    AndroidMenu_androidKt.DropdownMenuItem(composableContent2, (Function0) rememberedValue3, null, false, null, null, composer2, 6);
                    ComposableLambda composableContent3 = MenuEntryLabels.itemThree;
                    composer2.startReplaceableGroup(-1633490746);
                    boolean changed4 = composer2.changedInstance(mainActivity);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyKey) {
                        rememberedValue4 = new NavigateAction(mainActivity, mutableState, 2);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    composer2.end(false);
                    AndroidMenu_androidKt.DropdownMenuItem(composableContent3, (Function0) rememberedValue4, null, false, null, null, composer2, 6);
                    ComposableLambda composableContent4 = MenuEntryLabels.itemFour;
                    composer2.startReplaceableGroup(-1633490746);
                    boolean changed5 = composer2.changedInstance(mainActivity);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyKey) {
                        rememberedValue5 = new NavigateAction(mainActivity, mutableState, 3);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    composer2.end(false);
                    AndroidMenu_androidKt.DropdownMenuItem(composableContent4, (Function0) rememberedValue5, null, false, null, null, composer2, 6);
                    ComposableLambda composableContent5 = MenuEntryLabels.itemFive;
                    composer2.startReplaceableGroup(-1633490746);
                    boolean changed6 = composer2.changedInstance(mainActivity);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed6 || rememberedValue6 == emptyKey) {
                        rememberedValue6 = new NavigateAction(mainActivity, mutableState, 4);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    composer2.end(false);
                    AndroidMenu_androidKt.DropdownMenuItem(composableContent5, (Function0) rememberedValue6, null, false, null, null, composer2, 6);
                }
                return Unit.INSTANCE;
            case 2:
                ColumnScope dropdownMenuScope2 = (ColumnScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(dropdownMenuScope2, "$this$DropdownMenu");
                if ((intValue4 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Emits one menu item per pair, in list order; an empty list produces an empty
                    // menu.
                    Iterator it = ((ArrayList) this.item).iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        String label = (String) pair.getFirst();
                        Function0 action = (Function0) pair.getSecond();
                        // Creates a composable label lambda through composableLambda on each
                        // iteration under the same key; the composer keeps the lambdas apart by
                        // their position.
                        ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(1144517243, new LabelText(label, 1), composer3);
                        composer3.startReplaceableGroup(-1633490746);
                        // Keyed only on the action, compared with equals. The MutableState is
                        // captured but not compared, and 4 is the trailing int used at this call
                        // site.
                        boolean changed7 = composer3.changed(action);
                        Object rememberedValue7 = composer3.rememberedValue();
                        if (changed7 || rememberedValue7 == Composer.Companion.Empty) {
                            rememberedValue7 = new ResetThenRunCallback(action, (MutableState) this.state, 4);
                            composer3.updateRememberedValue(rememberedValue7);
                        }
                        composer3.end(false);
                        AndroidMenu_androidKt.DropdownMenuItem(composableLambda, (Function0) rememberedValue7, null, false, null, null, composer3, 6);
                    }
                }
                return Unit.INSTANCE;
            default:
                ColumnScope dropdownMenuScope3 = (ColumnScope) scopeArg;
                Composer composer4 = (Composer) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(dropdownMenuScope3, "$this$DropdownMenu");
                if ((intValue5 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    String stringResource = StringResources_androidKt.stringResource(2131427912, composer4);
                    composer4.startReplaceableGroup(-1633490746);
                    // The same action and listener feed all three buttons; only the index given to
                    // DelegatingAction changes, from 0 to 1 to 2.
                    Function0 action2 = (Function0) this.item;
                    boolean changed8 = composer4.changed(action2);
                    ProgressListener progressListener = (ProgressListener) this.state;
                    // The non-short-circuit OR makes both key checks run, so each records its own
                    // slot.
                    boolean changed9 = changed8 | composer4.changedInstance(progressListener);
                    Object rememberedValue8 = composer4.rememberedValue();
                    Object emptyKey2 = Composer.Companion.Empty;
                    if (changed9 || rememberedValue8 == emptyKey2) {
                        rememberedValue8 = new DelegatingAction(action2, progressListener, 0);
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    composer4.end(false);
                    AppBarComponents.LabeledButton(2131099674, stringResource, (Function0) rememberedValue8, null, 0L, composer4, 6, 24);
                    String stringResource2 = StringResources_androidKt.stringResource(2131427913, composer4);
                    composer4.startReplaceableGroup(-1633490746);
                    boolean changed10 = composer4.changed(action2) | composer4.changedInstance(progressListener);
                    Object rememberedValue9 = composer4.rememberedValue();
                    if (changed10 || rememberedValue9 == emptyKey2) {
                        rememberedValue9 = new DelegatingAction(action2, progressListener, 1);
                        composer4.updateRememberedValue(rememberedValue9);
                    }
                    composer4.end(false);
                    AppBarComponents.LabeledButton(2131099664, stringResource2, (Function0) rememberedValue9, null, 0L, composer4, 6, 24);
                    String stringResource3 = StringResources_androidKt.stringResource(2131427911, composer4);
                    composer4.startReplaceableGroup(-1633490746);
                    boolean changed11 = composer4.changed(action2) | composer4.changedInstance(progressListener);
                    Object rememberedValue10 = composer4.rememberedValue();
                    if (changed11 || rememberedValue10 == emptyKey2) {
                        rememberedValue10 = new DelegatingAction(action2, progressListener, 2);
                        composer4.updateRememberedValue(rememberedValue10);
                    }
                    composer4.end(false);
                    // Only this button receives an explicit color, onSurface from the current
                    // scheme, together with the flags value 8 instead of 24.
                    AppBarComponents.LabeledButton(2131099658, stringResource3, (Function0) rememberedValue10, null, ((ColorScheme) composer4.consume(ColorSchemeKt.LocalColorScheme)).onSurface, composer4, 6, 8);
                }
                return Unit.INSTANCE;
        }
    }
}

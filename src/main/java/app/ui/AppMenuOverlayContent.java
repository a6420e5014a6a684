/*
 * Builds the body of a column-scoped overflow menu as eight labeled buttons, each with a string
 * resource label and a click callback that is cached across recompositions. The eight captured
 * constructor values are its only inputs. Invoke reads them on every composition and never writes
 * them; the click objects it creates receive them. Each button repeats one sequence: look up the
 * label, open a replaceable group, compare the keys, reuse the remembered callback or build and
 * store a new one, close the group, then emit the button. The group opens and closes must stay
 * paired and in the same order on every pass, because the composer matches remembered values by
 * position.
 */
package app.ui;

import android.content.Context;
import app.keepalive.ResetThenRunCallback;
import app.ui.components.AppBarComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Handed to Compose as a three-argument lambda that takes the column scope, the composer and the
 * changed-flags integer, and returns Unit.
 */
public final class AppMenuOverlayContent implements Function3 {
    public final Function0 styleAction;
    public final Context context;
    /**
     * Captured by the third button's callback and also used as a remember key for it, so a
     * different state object rebuilds that callback.
     */
    public final MutableState mergeState;
    public final Function0 storageAction;
    public final Function0 chatCardAction;
    public final MutableState menuState;
    /**
     * Its current Boolean picks the fourth button's label on each composition that is not skipped.
     */
    public final MutableState dndState;
    /**
     * Read only by the last button's callback, which is built once and then reused.
     */
    public final MutableState detailsState;

    public AppMenuOverlayContent(Function0 styleAction, Context context, MutableState mergeState, Function0 storageAction, Function0 chatCardAction, MutableState menuState, MutableState dndState, MutableState detailsState) {
        this.styleAction = styleAction;
        this.context = context;
        this.mergeState = mergeState;
        this.storageAction = storageAction;
        this.chatCardAction = chatCardAction;
        this.menuState = menuState;
        this.dndState = dndState;
        this.detailsState = detailsState;
    }

    /**
     * Returns Unit on both the skipping and the composing path.
     */
    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The column scope is checked for null and is otherwise unused in the body.
        ColumnScope dropdownMenuScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$AppMenuOverlay");
        // When bit 0 of the flags is clear, bit 4 is set and the composer allows skipping, the
        // menu stays as it was last composed, and no label or callback is looked up.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String styleLabel = StringResources_androidKt.stringResource(2131427665, composer);
            composer.startReplaceableGroup(-1633490746);
            Function0 styleAction = this.styleAction;
            // changed compares with equals, so an equal new action object keeps the cached
            // callback, while an unequal one replaces it.
            boolean styleChanged = composer.changed(styleAction);
            Object styleClick = composer.rememberedValue();
            // Empty marks a slot that has never held a value, so the first composition builds
            // every callback even when no key changed.
            Object emptyKey = Composer.Companion.Empty;
            // Most callbacks below receive menuState, not mergeState. mergeState goes only to the third
            // button and its trailing content.
            MutableState menuState = this.menuState;
            if (styleChanged || styleClick == emptyKey) {
                styleClick = new ResetThenRunCallback(styleAction, menuState, 1);
                composer.updateRememberedValue(styleClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099664, styleLabel, (Function0) styleClick, null, 0L, composer, 6, 24);
            String markReadLabel = StringResources_androidKt.stringResource(2131427667, composer);
            composer.startReplaceableGroup(-1633490746);
            Context context = this.context;
            // changedInstance compares by identity, so only a different Context object rebuilds
            // this callback.
            boolean markReadChanged = composer.changedInstance(context);
            Object markReadClick = composer.rememberedValue();
            if (markReadChanged || markReadClick == emptyKey) {
                markReadClick = new MessageActions(0, menuState, context);
                composer.updateRememberedValue(markReadClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099654, markReadLabel, (Function0) markReadClick, null, 0L, composer, 6, 24);
            String mergeLabel = StringResources_androidKt.stringResource(2131427668, composer);
            composer.startReplaceableGroup(-1633490746);
            MutableState mergeState = this.mergeState;
            // The two checks are joined with a non-short-circuit OR so that both run. Each check
            // reads and records its own slot, and dropping one would shift the slots read on later
            // passes.
            boolean mergeChanged = composer.changed(mergeState) | composer.changedInstance(context);
            Object mergeClick = composer.rememberedValue();
            if (mergeChanged || mergeClick == emptyKey) {
                mergeClick = new MessageActions(1, mergeState, context);
                composer.updateRememberedValue(mergeClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099670, mergeLabel, (Function0) mergeClick, ComposableLambdaKt.composableLambda(-1700163104, new StorageScreenLambda(0, mergeState), composer), 0L, composer, 3078, 16);
            MutableState dndState = this.dndState;
            // dndState is read during composition, so flipping it recomposes the menu and swaps
            // the label. The click callback is keyed only on the context, although it captures
            // both states.
            String dndLabel = StringResources_androidKt.stringResource(((Boolean) dndState.getValue()).booleanValue() ? 2131427672 : 2131427671, composer);
            // This group uses a different key from the groups around it, but the remember pattern
            // inside it is the same.
            composer.startReplaceableGroup(-1746271574);
            boolean dndChanged = composer.changedInstance(context);
            Object dndClick = composer.rememberedValue();
            if (dndChanged || dndClick == emptyKey) {
                dndClick = new DndOrSyncKeyAction(0, context, menuState, dndState);
                composer.updateRememberedValue(dndClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099665, dndLabel, (Function0) dndClick, null, 0L, composer, 6, 24);
            String clearLabel = StringResources_androidKt.stringResource(2131427670, composer);
            composer.startReplaceableGroup(-1633490746);
            boolean clearChanged = composer.changedInstance(context);
            Object clearClick = composer.rememberedValue();
            if (clearChanged || clearClick == emptyKey) {
                // MessageActions gets index 2 here. The mark-read and merge buttons use 0 and 1,
                // and the sync button uses 3, so each index pairs with one button.
                clearClick = new MessageActions(2, menuState, context);
                composer.updateRememberedValue(clearClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099674, clearLabel, (Function0) clearClick, null, 0L, composer, 6, 24);
            String syncLabel = StringResources_androidKt.stringResource(2131427666, composer);
            composer.startReplaceableGroup(-1633490746);
            boolean syncChanged = composer.changedInstance(context);
            Object syncClick = composer.rememberedValue();
            if (syncChanged || syncClick == emptyKey) {
                // Index 3, with the same menuState and context as indexes 0 and 2.
                syncClick = new MessageActions(3, menuState, context);
                composer.updateRememberedValue(syncClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099667, syncLabel, (Function0) syncClick, null, 0L, composer, 6, 24);
            String storageLabel = StringResources_androidKt.stringResource(2131427891, composer);
            composer.startReplaceableGroup(-1633490746);
            Function0 storageAction = this.storageAction;
            boolean storageChanged = composer.changed(storageAction);
            Object storageClick = composer.rememberedValue();
            if (storageChanged || storageClick == emptyKey) {
                // Uses the same wrapper class as the first button, with trailing int 2, where the
                // first button uses 1 and the chat card uses 3.
                storageClick = new ResetThenRunCallback(storageAction, menuState, 2);
                composer.updateRememberedValue(storageClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099655, storageLabel, (Function0) storageClick, null, 0L, composer, 6, 24);
            String chatCardLabel = StringResources_androidKt.stringResource(2131427432, composer);
            composer.startReplaceableGroup(-1633490746);
            Function0 chatCardAction = this.chatCardAction;
            boolean chatCardChanged = composer.changed(chatCardAction);
            Object chatCardClick = composer.rememberedValue();
            if (chatCardChanged || chatCardClick == emptyKey) {
                chatCardClick = new ResetThenRunCallback(chatCardAction, menuState, 3);
                composer.updateRememberedValue(chatCardClick);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099661, chatCardLabel, (Function0) chatCardClick, null, 0L, composer, 6, 24);
            String listStyleLabel = StringResources_androidKt.stringResource(2131427652, composer);
            composer.startReplaceableGroup(-1633490746);
            Object listStyleClick = composer.rememberedValue();
            // No key is compared here, only the empty marker. The callback is built on the first
            // composition and then reused, keeping the menuState and detailsState objects it
            // captured at that time.
            if (listStyleClick == emptyKey) {
                listStyleClick = new TwoStateAction(menuState, this.detailsState, 0);
                composer.updateRememberedValue(listStyleClick);
            }
            composer.end(false);
            // Passes the same icon resource as the storage button, but with the flags value 390
            // instead of 6.
            AppBarComponents.LabeledButton(2131099655, listStyleLabel, (Function0) listStyleClick, null, 0L, composer, 390, 24);
        }
        return Unit.INSTANCE;
    }
}

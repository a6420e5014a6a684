package app.ui;

import android.content.Context;
import app.compose.BrowserComposables;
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
 * Content of the app menu overlay: nine labelled buttons in a fixed order, each with a cached
 * click callback. Groups and cache slots are positional, so adding, removing or reordering a
 * button shifts every slot after it.
 */
public final class AppMenuOverlayContent implements Function3 {
    public final Function0 styleAction;
    public final Context context;
    public final MutableState mergeState;
    public final Function0 storageAction;
    public final Function0 chatCardAction;
    public final MutableState menuState;
    public final MutableState dndState;
    public final MutableState detailsState;

    public AppMenuOverlayContent(Function0 action, Context context, MutableState mutableState, Function0 action2, Function0 action3, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.styleAction = action;
        this.context = context;
        this.mergeState = mutableState;
        this.storageAction = action2;
        this.chatCardAction = action3;
        this.menuState = mutableState2;
        this.dndState = mutableState3;
        this.detailsState = mutableState4;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope dropdownMenuScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$AppMenuOverlay");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = StringResources_androidKt.stringResource(2131427665, composer);
            composer.startReplaceableGroup(-1633490746);
            Function0 action = this.styleAction;
            boolean changed = composer.changed(action);
            Object rememberedValue = composer.rememberedValue();
            Object emptyKey = Composer.Companion.Empty;
            // Most callbacks below receive themeState, not state. state goes only to the third
            // button and its trailing content.
            MutableState mutableState = this.menuState;
            if (changed || rememberedValue == emptyKey) {
                rememberedValue = new ResetThenRunCallback(action, mutableState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099664, stringResource, (Function0) rememberedValue, null, 0L, composer, 6, 24);
            String stringResource2 = StringResources_androidKt.stringResource(2131427667, composer);
            composer.startReplaceableGroup(-1633490746);
            Context context = this.context;
            // Keyed only on the context. The state object it captures stays fixed once the
            // callback exists.
            boolean changed2 = composer.changedInstance(context);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == emptyKey) {
                rememberedValue2 = new MessageActions(0, mutableState, context);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099654, stringResource2, (Function0) rememberedValue2, null, 0L, composer, 6, 24);
            String stringResource3 = StringResources_androidKt.stringResource(2131427668, composer);
            composer.startReplaceableGroup(-1633490746);
            MutableState mutableState2 = this.mergeState;
            // Rebuilt when either the state object or the context changes. This button also gets
            // trailing composable content.
            boolean changed3 = composer.changed(mutableState2) | composer.changedInstance(context);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == emptyKey) {
                rememberedValue3 = new MessageActions(1, mutableState2, context);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099670, stringResource3, (Function0) rememberedValue3, ComposableLambdaKt.composableLambda(-1700163104, new StorageScreenLambda(0, mutableState2), composer), 0L, composer, 3078, 16);
            MutableState mutableState3 = this.dndState;
            // toggleState is read during composition, so flipping it recomposes the menu and swaps
            // the label. The click callback is keyed only on the context, although it captures
            // both states.
            String stringResource4 = StringResources_androidKt.stringResource(((Boolean) mutableState3.getValue()).booleanValue() ? 2131427672 : 2131427671, composer);
            composer.startReplaceableGroup(-1746271574);
            boolean changed4 = composer.changedInstance(context);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == emptyKey) {
                rememberedValue4 = new DndOrSyncKeyAction(0, context, mutableState, mutableState3);
                composer.updateRememberedValue(rememberedValue4);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099665, stringResource4, (Function0) rememberedValue4, null, 0L, composer, 6, 24);
            String stringResource5 = StringResources_androidKt.stringResource(2131427670, composer);
            composer.startReplaceableGroup(-1633490746);
            boolean changed5 = composer.changedInstance(context);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == emptyKey) {
                rememberedValue5 = new MessageActions(2, mutableState, context);
                composer.updateRememberedValue(rememberedValue5);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099674, stringResource5, (Function0) rememberedValue5, null, 0L, composer, 6, 24);
            String stringResource6 = StringResources_androidKt.stringResource(2131427666, composer);
            composer.startReplaceableGroup(-1633490746);
            boolean changed6 = composer.changedInstance(context);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed6 || rememberedValue6 == emptyKey) {
                rememberedValue6 = new MessageActions(3, mutableState, context);
                composer.updateRememberedValue(rememberedValue6);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099667, stringResource6, (Function0) rememberedValue6, null, 0L, composer, 6, 24);
            String stringResource7 = StringResources_androidKt.stringResource(2131427891, composer);
            composer.startReplaceableGroup(-1633490746);
            Function0 action2 = this.storageAction;
            boolean changed7 = composer.changed(action2);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed7 || rememberedValue7 == emptyKey) {
                rememberedValue7 = new ResetThenRunCallback(action2, mutableState, 2);
                composer.updateRememberedValue(rememberedValue7);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099655, stringResource7, (Function0) rememberedValue7, null, 0L, composer, 6, 24);
            String stringResource8 = StringResources_androidKt.stringResource(2131427432, composer);
            composer.startReplaceableGroup(-1633490746);
            Function0 action3 = this.chatCardAction;
            boolean changed8 = composer.changed(action3);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed8 || rememberedValue8 == emptyKey) {
                rememberedValue8 = new ResetThenRunCallback(action3, mutableState, 3);
                composer.updateRememberedValue(rememberedValue8);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099661, stringResource8, (Function0) rememberedValue8, null, 0L, composer, 6, 24);
            String stringResource9 = StringResources_androidKt.stringResource(2131427652, composer);
            composer.startReplaceableGroup(-1633490746);
            Object rememberedValue9 = composer.rememberedValue();
            // This slot has no key at all. The callback is built on first composition and keeps
            // the two state objects it first captured while the slot lives.
            if (rememberedValue9 == emptyKey) {
                rememberedValue9 = new TwoStateAction(mutableState, this.detailsState, 0);
                composer.updateRememberedValue(rememberedValue9);
            }
            composer.end(false);
            AppBarComponents.LabeledButton(2131099655, stringResource9, (Function0) rememberedValue9, null, 0L, composer, 390, 24);
        }
        return Unit.INSTANCE;
    }
}

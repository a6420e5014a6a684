/*
 * Emits the entries of a dropdown menu. For each of the first five names returned by
 * PushPrefs.getEngineNames(), it wraps the name in a remembered text composable and pairs it with
 * a remembered click action, then emits a DropdownMenuItem with both. The click action is an
 * OptionSelectAction that carries the entry's index, the context and both state objects shared by
 * every entry.
 */
package app.ui;

import app.keepalive.PushPrefs;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Compose invokes this as menu content with three arguments: a scope, the Composer and the changed
 * flags. The scope argument is never read.
 */
public final class DropdownItemsContent implements Function3 {

    public final Context context;
    public final MutableState state;
    public final MutableState menuIndex;

    public DropdownItemsContent(Context context, MutableState state, MutableState menuIndex) {
        this.state = state;
        this.context = context;
        this.menuIndex = menuIndex;

    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // When flags masked with 0x11 equal 16 and getSkipping() is true, nothing is emitted.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        String[] names = PushPrefs.getEngineNames();
        int i = 0;
        int limit = 5;
        // Exactly five items are emitted, for indexes 0 to 4, so names must hold at least five
        // entries.
        while (i < limit) {
            String name = names[i];
            int next = i;
            next += 1;
            ComposableLambdaImpl itemTitle = ComposableLambdaKt.rememberComposableLambda(-2055941422, new LabelText(name, 0), composer);
            composer.startReplaceGroup(-1224400529);
            // Both changed() calls always run because of the non-short-circuit | below. Each call
            // consumes a slot, so skipping one would misalign every slot read after it.
            boolean indexChanged = composer.changed(i);
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt when changed(i) or changedInstance(context) is true, or when the slot holds
            // Composer.Companion.Empty. OptionSelectAction receives i, not next.
            if (indexChanged | contextChanged || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new OptionSelectAction(i, context, state, menuIndex);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 action = (Function0) rememberedValue;
            composer.end(false);
            AndroidMenu_androidKt.DropdownMenuItem(itemTitle, action, null, false, null, null, composer, 6);
            i = next;
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Item lambda for a lazy list. Given the item scope, index, Composer and changed bits, it reads
 * items[index] as a String[] and emits components.BrowserKt.historyRow with a title, a message and
 * two remembered click handlers. Kind 0 builds the title from fields 2 and 0 and pairs an open
 * handler (HistoryItemActions kind 2) with a ClearHistoryAction. Any other kind uses field 0 as
 * the title and pairs HistoryItemActions kinds 0 and 1. Both variants skip the body when Compose
 * reports the scope and index unchanged.
 */
package app.ui;

import app.keepalive.BrowserTabHost;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemContent extends Lambda implements Function4 {

    /**
     * Selects the row variant: 0 for the combined title with the clear action, anything else for
     * the open and remove pair.
     */
    public final int kind;
    /**
     * Every element must be a String[]; kind 0 indexes field 2 and other kinds field 1, so shorter
     * arrays throw.
     */
    public final ArrayList items;
    public final BrowserTabHost viewModel;

    public HistoryItemContent(final ArrayList items, final BrowserTabHost viewModel, final int kind) {
        super(4);
        this.kind = kind;

        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object indexArg, final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0: {
                final LazyItemScope itemScope = (LazyItemScope) scopeArg;
                final int index = ((Number) indexArg).intValue();
                final Composer composer = (Composer) composerArg;
                final int changed = ((Number) changedArg).intValue();
                int dirty;
                // When the caller left the scope bits (mask 6) empty, dirty records 4 if
                // composer.changed(itemScope) is true and 2 otherwise. The index bits (mask 0x30) are
                // handled the same way with 32 and 16.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // 146 is 128 + 16 + 2: the scope and index "same" bits plus bit 128, with bit 1
                // clear. Only then, and only if composer.getSkipping() is true, composer.skipToGroupEnd() replaces the
                // body.
                if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final String[] item = (String[]) this.items.get(index);
                    // Each startReplaceGroup here is matched by a later end(false) in the same branch. Keep the
                    // pairs balanced when adding steps.
                    composer.startReplaceGroup(1107626659);
                    // Two spaces join the fields: for an item {"a","b","c"} the title is "c  a"
                    // and the message is "b".
                    final String title = item[2] + "  " + item[0];
                    final String message = item[1];
                    composer.startReplaceGroup(-1633490746);
                    final BrowserTabHost viewModel = this.viewModel;
                    // `|` rather than `||` makes both composer.changedInstance calls run on every pass.
                    // Short-circuiting would skip the item check whenever the view model check is
                    // true.
                    final boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(item);
                    Object openValue = composer.rememberedValue();
                    final Object empty = Composer.Companion.Empty;
                    if (invalid || openValue == empty) {
                        // Kind 2 falls into the default branch of HistoryItemActions, which opens
                        // item[1] the same way kind 0 does.
                        openValue = new HistoryItemActions(viewModel, item, 2);
                        composer.updateRememberedValue(openValue);
                    }
                    final Function0 openAction = (Function0) openValue;
                    composer.end(false);
                    composer.startReplaceGroup(5004770);
                    // Only the view model keys this handler: ClearHistoryAction holds no item, so
                    // one remembered instance serves the row, and it clears the whole history
                    // rather than just this row.
                    final boolean clearInvalid = composer.changedInstance(viewModel);
                    Object clearValue = composer.rememberedValue();
                    if (clearInvalid || clearValue == empty) {
                        clearValue = new ClearHistoryAction(viewModel);
                        composer.updateRememberedValue(clearValue);
                    }
                    final Function0 clearAction = (Function0) clearValue;
                    composer.end(false);
                    components.BrowserKt.historyRow(title, message, openAction, clearAction, composer, 384);
                    composer.end(false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final LazyItemScope itemScope = (LazyItemScope) scopeArg;
                final int index = ((Number) indexArg).intValue();
                final Composer composer = (Composer) composerArg;
                final int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final String[] item = (String[]) this.items.get(index);
                    composer.startReplaceGroup(-1970004012);
                    // Here the title is field 0 alone, and field 1 is both the message and the key
                    // or URL that HistoryItemActions acts on.
                    final String title = item[0];
                    final String message = item[1];
                    composer.startReplaceGroup(-1633490746);
                    final BrowserTabHost viewModel = this.viewModel;
                    final boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(item);
                    Object openValue = composer.rememberedValue();
                    final Object empty = Composer.Companion.Empty;
                    if (invalid || openValue == empty) {
                        openValue = new HistoryItemActions(viewModel, item, 0);
                        composer.updateRememberedValue(openValue);
                    }
                    final Function0 openAction = (Function0) openValue;
                    composer.end(false);
                    // This group reuses the open handler's key but is a separate group with its
                    // own remembered slot, so the two handlers never overwrite each other.
                    composer.startReplaceGroup(-1633490746);
                    final boolean removeInvalid = composer.changedInstance(viewModel) | composer.changedInstance(item);
                    Object removeValue = composer.rememberedValue();
                    if (removeInvalid || removeValue == empty) {
                        // Kind 1 removes the saved link whose primary equals item[1].
                        removeValue = new HistoryItemActions(viewModel, item, 1);
                        composer.updateRememberedValue(removeValue);
                    }
                    final Function0 removeAction = (Function0) removeValue;
                    composer.end(false);
                    components.BrowserKt.historyRow(title, message, openAction, removeAction, composer, 384);
                    composer.end(false);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

package app.ui;

import app.keepalive.BrowserTabHost;

import java.util.ArrayList;

/**
 * Item content for a list of String[] rows. Kind 0 builds a title from item[2] and item[0] and
 * wires the open and clear-all actions. Other kinds wire open and remove-bookmark actions.
 */
public final class HistoryItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {

    public final int kind;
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
                final s.b_2 itemScope = (s.b_2) scopeArg;
                final int index = ((Number) indexArg).intValue();
                final G.p_2 composer = (G.p_2) composerArg;
                final int changed = ((Number) changedArg).intValue();
                int dirty;
                // When the caller left the scope bits (mask 6) empty, dirty records 4 if
                // composer.f(itemScope) is true and 2 otherwise. The index bits (mask 0x30) are
                // handled the same way with 32 and 16.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // 146 is 128 + 16 + 2: the scope and index "same" bits plus bit 128, with bit 1
                // clear. Only then, and only if composer.D() is true, composer.R() replaces the
                // body.
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.D()) {
                    composer.R();
                } else {
                    // index must be inside items. Kind 0 reads item[2], so its rows need at least
                    // three strings.
                    final String[] item = (String[]) this.items.get(index);
                    // Each W here is matched by a later q(false) in the same branch. Keep the
                    // pairs balanced when adding steps.
                    composer.W(1107626659);
                    final String title = item[2] + "  " + item[0];
                    final String message = item[1];
                    composer.W(-1633490746);
                    final BrowserTabHost viewModel = this.viewModel;
                    // `|` rather than `||` makes both composer.h calls run on every pass.
                    // Short-circuiting would skip the item check whenever the view model check is
                    // true.
                    final boolean invalid = composer.h(viewModel) | composer.h(item);
                    Object openValue = composer.M();
                    final Object empty = G.l_2.a;
                    // The action is rebuilt when an input changed or the slot still holds the
                    // empty marker; otherwise the remembered instance is reused.
                    if (invalid || openValue == empty) {
                        openValue = new HistoryItemActions(viewModel, item, 2);
                        composer.g0(openValue);
                    }
                    final kotlin.jvm.functions.Function0 openAction = (kotlin.jvm.functions.Function0) openValue;
                    composer.q(false);
                    composer.W(5004770);
                    // The clear-all action depends only on the view model, so a new item does not
                    // rebuild it.
                    final boolean clearInvalid = composer.h(viewModel);
                    Object clearValue = composer.M();
                    if (clearInvalid || clearValue == empty) {
                        clearValue = new ClearHistoryAction(viewModel);
                        composer.g0(clearValue);
                    }
                    final kotlin.jvm.functions.Function0 clearAction = (kotlin.jvm.functions.Function0) clearValue;
                    composer.q(false);
                    a.a_2.m(title, message, openAction, clearAction, composer, 384);
                    composer.q(false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final s.b_2 itemScope = (s.b_2) scopeArg;
                final int index = ((Number) indexArg).intValue();
                final G.p_2 composer = (G.p_2) composerArg;
                final int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.D()) {
                    composer.R();
                } else {
                    // Rows here need at least two strings; HistoryItemActions also reads item[1]
                    // as the URL or key.
                    final String[] item = (String[]) this.items.get(index);
                    composer.W(-1970004012);
                    final String title = item[0];
                    final String message = item[1];
                    composer.W(-1633490746);
                    final BrowserTabHost viewModel = this.viewModel;
                    final boolean invalid = composer.h(viewModel) | composer.h(item);
                    Object openValue = composer.M();
                    final Object empty = G.l_2.a;
                    if (invalid || openValue == empty) {
                        openValue = new HistoryItemActions(viewModel, item, 0);
                        composer.g0(openValue);
                    }
                    final kotlin.jvm.functions.Function0 openAction = (kotlin.jvm.functions.Function0) openValue;
                    composer.q(false);
                    composer.W(-1633490746);
                    // The remove action is keyed on the same inputs as the open action, so both
                    // are rebuilt together.
                    final boolean removeInvalid = composer.h(viewModel) | composer.h(item);
                    Object removeValue = composer.M();
                    if (removeInvalid || removeValue == empty) {
                        removeValue = new HistoryItemActions(viewModel, item, 1);
                        composer.g0(removeValue);
                    }
                    final kotlin.jvm.functions.Function0 removeAction = (kotlin.jvm.functions.Function0) removeValue;
                    composer.q(false);
                    a.a_2.m(title, message, openAction, removeAction, composer, 384);
                    composer.q(false);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

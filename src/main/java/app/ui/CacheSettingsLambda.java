package app.ui;

import app.keepalive.SettingsData;

import android.content.Context;

/** 消息列表的紧凑行：一行标题、未读数和正文，点开会话；“更多”看详情。 */
public final class CacheSettingsLambda implements kotlin.jvm.functions.Function2 {
    public final SettingsData item;
    public final kotlin.Pair pair;
    public final Context context;
    public final G.b0_2 expandedState;
    public final G.b0_2 onOpenState;
    public final G.b0_2 onShareState;

    public CacheSettingsLambda(SettingsData item, kotlin.Pair pair, Context context, G.b0_2 expandedState, G.b0_2 onOpenState, G.b0_2 onShareState) {
        this.item = item;
        this.pair = pair;
        this.context = context;
        this.expandedState = expandedState;
        this.onOpenState = onOpenState;
        this.onShareState = onShareState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            composer.R();
            return kotlin.Unit.INSTANCE;
        }
        int count = ((Number) pair.getSecond()).intValue();
        composer.W(-1633490746);
        Object open = composer.M();
        if (composer.h(item) || open == G.l_2.a) {
            open = new ContextToggleAction(context, item, pair, expandedState, onOpenState, 1);
            composer.g0(open);
        }
        Object more = composer.M();
        if (composer.h(item) || more == G.l_2.a) {
            more = new SetStateAction(item, onShareState, 1);
            composer.g0(more);
        }
        composer.q(false);
        String line = item.title + (count > 0 ? " · " + count + " 条未读" : "") + (item.body.isEmpty() ? "" : " · " + item.body);
        D.p2_2.b(line, androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.f(S.m_2.a, 10), true, null, open, 0),
                ((D.F_2) composer.k(D.H_2.a)).q, a.a_2.O(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 0, 0);
        D.p2_2.b(a.a_2.a0(2131427678, composer), androidx.compose.foundation.a_2.e(S.m_2.a, true, null, more, 0),
                app.ui.theme.ThemeColors.textSecondary, a.a_2.O(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}

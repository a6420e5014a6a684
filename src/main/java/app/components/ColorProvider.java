package app.components;

import app.keepalive.SettingsData;
import app.ui.HistoryEntryCard;

/** 消息列表的一行（详细样式）：点整行打开会话，行尾按钮看详情。 */
public final class ColorProvider {
    public static void renderItem(SettingsData item, boolean unread, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onDetails, G.p_2 composer, int changed) {
        composer.W(-1301431416);
        Object bitmap = composer.M();
        if (bitmap == G.l_2.a) {
            bitmap = androidx.compose.runtime.EffectsKt.I(null, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
            composer.g0(bitmap);
        }
        Object thumb = composer.M();
        if (thumb == G.l_2.a) {
            thumb = androidx.compose.runtime.EffectsKt.I(null, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
            composer.g0(thumb);
        }
        // The conversation's avatar, loaded off the main thread into its state
        if (item.avatar != null && !item.avatar.isEmpty()) {
            androidx.compose.runtime.EffectsKt.LaunchedEffect(composer, new app.ui.AvatarLoadSuspend(item.avatar, composer.view.getContext(), (G.b0_2) bitmap, null), item.avatar);
        }
        int typeIcon = "group".equals(item.type) ? 2131099664 : "channel".equals(item.type) ? 2131099674 : 0;
        HistoryEntryCard card = new HistoryEntryCard(0, typeIcon, item, 0, unread, (G.b0_2) bitmap, (G.b0_2) thumb, onDetails);
        S.p_2 modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.g(S.m_2.a, 8, 2), true, null, onOpen, 0);
        D.f2.a(modifier, w.e_2.a(8), ((D.F_2) composer.k(D.H_2.a)).p, 0L, 0f, 0f, null,
                O.f.b(-1301431417, card, composer), composer, 12582912, 120);
        composer.q(false);
    }
}

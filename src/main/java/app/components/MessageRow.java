/*
 * Renders one message row inside a replace group. Two nullable states, bitmap and thumb, are
 * remembered across recompositions. When the item has an avatar URL, an effect keyed on that URL
 * fills bitmap. The row then builds a HistoryEntryCard from the item, the unread flag, both states
 * and onDetails. It places the card in a rounded, padded Surface whose tap runs onOpen.
 */
package app.components;

import app.keepalive.StoredMessage;
import app.ui.HistoryEntryCard;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StructuralEqualityPolicy;
import app.ui.AvatarLoadSuspend;
import kotlin.jvm.functions.Function0;

/** 消息列表的一行（详细样式）：点整行打开会话，行尾按钮看详情。 */
public final class MessageRow {
    public static void renderItem(StoredMessage item, boolean unread, Function0 onOpen, Function0 onDetails, Composer composer, int changed) {
        composer.startReplaceGroup(-1301431416);
        // Successive rememberedValue calls read consecutive slots, so bitmap and thumb must keep
        // this order; Empty appears only on the first composition, when each state is created once
        // and stored.
        Object bitmap = composer.rememberedValue();
        if (bitmap == Composer.Companion.Empty) {
            bitmap = SnapshotStateKt.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(bitmap);
        }
        Object thumb = composer.rememberedValue();
        if (thumb == Composer.Companion.Empty) {
            thumb = SnapshotStateKt.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(thumb);
        }
        // The conversation's avatar, loaded off the main thread into its state
        if (item.avatar != null && !item.avatar.isEmpty()) {
            // Keyed on the URL, the effect restarts when the avatar changes and is not relaunched
            // on ordinary recomposition; with no URL, bitmap stays null.
            EffectsKt.LaunchedEffect(composer, new AvatarLoadSuspend(item.avatar, composer.view.getContext(), (MutableState) bitmap, null), item.avatar);
        }
        // The type strings are compared literal-first, so a null type falls through to 0, as does
        // any other value such as "private".
        int typeIcon = "group".equals(item.type) ? 2131099664 : "channel".equals(item.type) ? 2131099674 : 0;
        HistoryEntryCard card = new HistoryEntryCard(0, typeIcon, item, 0, unread, (MutableState) bitmap, (MutableState) thumb, onDetails);
        // Padding is applied before clickable, so the 8 by 2 margin lies outside the tappable
        // area.
        Modifier modifier = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 8, 2), true, null, onOpen, 0);
        SurfaceKt.Surface(modifier, RoundedCornerShapeKt.RoundedCornerShape(8), ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surface, 0L, 0f, 0f, null,
                ComposableLambdaKt.rememberComposableLambda(-1301431417, card, composer), composer, 12582912, 120);
        // Closes the replace group opened at the start; the method has no early return, so every
        // call balances it.
        composer.end(false);
    }
}

package app.components;

import app.keepalive.StoredMessage;
import app.ui.HistoryEntryCard;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;

/** 消息列表的一行（详细样式）：点整行打开会话，行尾按钮看详情。 */
public final class MessageRow {
    public static void renderItem(StoredMessage item, boolean unread, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onDetails, androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-1301431416);
        Object bitmap = composer.rememberedValue();
        if (bitmap == Composer.Companion.Empty) {
            bitmap = SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(bitmap);
        }
        Object thumb = composer.rememberedValue();
        if (thumb == Composer.Companion.Empty) {
            thumb = SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(thumb);
        }
        // The conversation's avatar, loaded off the main thread into its state
        if (item.avatar != null && !item.avatar.isEmpty()) {
            androidx.compose.runtime.EffectsKt.LaunchedEffect(composer, new app.ui.AvatarLoadSuspend(item.avatar, composer.view.getContext(), (androidx.compose.runtime.MutableState) bitmap, null), item.avatar);
        }
        int typeIcon = "group".equals(item.type) ? 2131099664 : "channel".equals(item.type) ? 2131099674 : 0;
        HistoryEntryCard card = new HistoryEntryCard(0, typeIcon, item, 0, unread, (androidx.compose.runtime.MutableState) bitmap, (androidx.compose.runtime.MutableState) thumb, onDetails);
        Modifier modifier = ClickableKt.clickable(androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 8, 2), true, null, onOpen, 0);
        androidx.compose.material3.SurfaceKt.Surface(modifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(8), ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).surface, 0L, 0f, 0f, null,
                ComposableLambdaKt.rememberComposableLambda(-1301431417, card, composer), composer, 12582912, 120);
        composer.end(false);
    }
}

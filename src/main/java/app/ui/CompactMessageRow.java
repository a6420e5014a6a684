package app.ui;

import app.keepalive.StoredMessage;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;

/** 消息列表的紧凑行：一行标题、未读数和正文，点开会话；“更多”看详情。 */
public final class CompactMessageRow implements kotlin.jvm.functions.Function2 {
    public final StoredMessage item;
    public final kotlin.Pair pair;
    public final Context context;
    public final androidx.compose.runtime.MutableState inTeahouseState;
    public final androidx.compose.runtime.MutableState onOpenState;
    public final androidx.compose.runtime.MutableState onShareState;

    public CompactMessageRow(StoredMessage item, kotlin.Pair pair, Context context, androidx.compose.runtime.MutableState inTeahouseState, androidx.compose.runtime.MutableState onOpenState, androidx.compose.runtime.MutableState onShareState) {
        this.item = item;
        this.pair = pair;
        this.context = context;
        this.inTeahouseState = inTeahouseState;
        this.onOpenState = onOpenState;
        this.onShareState = onShareState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        int count = ((Number) pair.getSecond()).intValue();
        composer.startReplaceGroup(-1633490746);
        Object open = composer.rememberedValue();
        if (composer.changedInstance(item) || open == Composer.Companion.Empty) {
            open = new ContextToggleAction(context, item, pair, inTeahouseState, onOpenState, 1);
            composer.updateRememberedValue(open);
        }
        Object more = composer.rememberedValue();
        if (composer.changedInstance(item) || more == Composer.Companion.Empty) {
            more = new SetStateAction(item, onShareState, 1);
            composer.updateRememberedValue(more);
        }
        composer.end(false);
        String line = item.title + (count > 0 ? " · " + count + " 条未读" : "") + (item.body.isEmpty() ? "" : " · " + item.body);
        androidx.compose.material3.TextKt.Text(line, ClickableKt.clickable(androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 10), true, null, open, 0),
                ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurface, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 0, 0);
        androidx.compose.material3.TextKt.Text(StringResources_androidKt.stringResource(2131427678, composer), ClickableKt.clickable(Modifier.Companion, true, null, more, 0),
                app.ui.theme.ThemeColors.textSecondary, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Draws one conversation row of the messages list as two tappable texts. The first is a summary
 * line built from the stored message and the unread count in the pair. The second is a smaller
 * label taken from a string resource. Both click actions are remembered in the composer and
 * receive the context, the message, the pair and the states the caller passes in.
 */
package app.ui;

import app.keepalive.StoredMessage;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.MutableState;
import app.ui.theme.ThemeColors;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 消息列表的紧凑行：一行标题、未读数和正文，点开会话；“更多”看详情。 */
public final class CompactMessageRow implements Function2 {
    public final StoredMessage item;
    /**
     * Only its second value, the unread count, is read here.
     */
    public final Pair pair;
    public final Context context;
    public final MutableState inTeahouseState;
    public final MutableState onOpenState;
    public final MutableState onShareState;

    public CompactMessageRow(StoredMessage item, Pair pair, Context context, MutableState inTeahouseState, MutableState onOpenState, MutableState onShareState) {
        this.item = item;
        this.pair = pair;
        this.context = context;
        this.inTeahouseState = inTeahouseState;
        this.onOpenState = onOpenState;
        this.onShareState = onShareState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the caller reports no changed argument and the composer may skip, the row keeps its
        // previous output and nothing below runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int count = ((Number) pair.getSecond()).intValue();
        composer.startReplaceGroup(-1633490746);
        Object open = composer.rememberedValue();
        // The action is rebuilt on first composition or when a different message instance is bound
        // to this slot, so it never acts on a stale message; the same check guards the second
        // slot.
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
        // Title "Chat", 3 unread and body "hi" give "Chat · 3 条未读 · hi"; a zero count or an empty
        // body drops its part together with its separator.
        String line = item.title + (count > 0 ? " · " + count + " 条未读" : "") + (item.body.isEmpty() ? "" : " · " + item.body);
        TextKt.Text(line, ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 10), true, null, open, 0),
                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 0, 0);
        TextKt.Text(StringResources_androidKt.stringResource(2131427678, composer), ClickableKt.clickable(Modifier.Companion, true, null, more, 0),
                ThemeColors.textSecondary, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}

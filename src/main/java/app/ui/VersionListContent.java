/*
 * Item content lambda for a lazy list whose elements are pairs of a StoredMessage and a count. For
 * each index it reads the pair and checks showDetailsState. When it is true, it renders
 * MessageRow.renderItem with remembered toggle and share callbacks. Otherwise it draws a
 * full-width rounded Surface holding a CompactMessageRow. Both branches receive expandedState,
 * onOpenState and onShareState. Separate replace groups with fixed keys keep each branch's
 * remembered slots apart.
 */
package app.ui;

import app.components.MessageRow;
import app.keepalive.StoredMessage;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class VersionListContent extends Lambda implements Function4 {
   public final List items;
   public final Context context;
   public final MutableState expandedState;
   public final MutableState showDetailsState;
   public final MutableState onOpenState;
   public final MutableState onShareState;

   public VersionListContent(List items, Context context, MutableState expandedState, MutableState showDetailsState,
         MutableState onOpenState, MutableState onShareState) {
      // Arity 4 matches invoke's scope, index, composer and changed arguments.
      super(4);
      this.items = items;
      this.context = context;
      this.expandedState = expandedState;
      this.showDetailsState = showDetailsState;
      this.onOpenState = onOpenState;
      this.onShareState = onShareState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope scope = (LazyItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty = changed;
      int flag;
      // When bits 1–2 of changed are zero, the caller gave no stability information for the scope,
      // so it is compared here: 4 marks it changed and 2 marks it the same.
      if ((changed & 6) == 0) {
         if (composer.changed(scope)) {
            flag = 4;
         } else {
            flag = 2;
         }

         dirty = changed | flag;
      }

      // Same check for the index in bits 4–5, using 32 for changed and 16 for the same.
      if ((changed & 48) == 0) {
         if (composer.changed(index)) {
            flag = 32;
         } else {
            flag = 16;
         }

         dirty |= flag;
      }

      // 147 is 128+16+2+1; a dirty value of exactly 146 together with a true getSkipping() takes the else
      // branch.
      if ((dirty & 147) != 146 || !composer.getSkipping()) {
         // index must lie within items, and each element must be a kotlin.Pair whose first value
         // is a StoredMessage and whose second is a Number, or these casts throw.
         kotlin.Pair entry = (kotlin.Pair) this.items.get(index);
         composer.startReplaceGroup(-859076178);
         StoredMessage item = (StoredMessage) entry.getFirst();
         boolean showDetails = (Boolean) this.showDetailsState.getValue();
         MutableState expanded = this.expandedState;
         if (showDetails) {
            composer.startReplaceGroup(-859054355);
            boolean hasCount;
            // A count above zero sets hasCount; zero or a negative count leaves it false.
            if (((Number) entry.getSecond()).intValue() > 0) {
               hasCount = true;
            } else {
               hasCount = false;
            }

            composer.startReplaceGroup(-1224400529);
            // The non-short-circuit | makes every changed check run and record its slot; with ||
            // the later checks would be skipped and the slot positions would shift.
            boolean invalid = composer.changedInstance(this.context) | composer.changedInstance(item) | composer.changed(expanded) | composer.changedInstance(entry);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            // The toggle is rebuilt on first composition (Empty) or when any captured input
            // changed; otherwise the stored instance is reused, so the callback keeps its
            // identity.
            if (invalid || remembered == empty) {
               ContextToggleAction toggle = new ContextToggleAction(this.context, item, entry, expanded, this.onOpenState, 0);
               composer.updateRememberedValue(toggle);
               remembered = toggle;
            }

            Function0 onToggle = (Function0) remembered;
            composer.end(false);
            composer.startReplaceGroup(-1633490746);
            boolean itemChanged = composer.changedInstance(item);
            Object rememberedShare = composer.rememberedValue();
            // The share action captures only the item among the checked inputs, so only an item
            // change or an empty slot recreates it.
            if (itemChanged || rememberedShare == empty) {
               rememberedShare = new SetStateAction(item, this.onShareState, 0);
               composer.updateRememberedValue(rememberedShare);
            }

            Function0 onShare = (Function0) rememberedShare;
            composer.end(false);
            // Passing 0 as the changed flag gives renderItem no stability information, so it
            // compares its arguments itself.
            MessageRow.renderItem(item, hasCount, onToggle, onShare, composer, 0);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-858738868);
            long surfaceColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surface;
            // The same 8 serves as both the corner radius and the horizontal padding, in dp.
            float padding = 8;
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(padding);
            Modifier modifier = PaddingKt.padding(
                  SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), padding, 0.0F, 2);
            // CompactMessageRow gets the same item, context and states as the detailed branch; the
            // fixed key keeps its lambda stable across recompositions.
            SurfaceKt.Surface(modifier, shape, surfaceColor, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(530634192, new CompactMessageRow(item, entry,
                  this.context, expanded, this.onOpenState, this.onShareState), composer), composer, 12582918, 120);
            composer.end(false);
         }

         // Ends the outer replace group opened for this item, matching
         // startReplaceGroup(-859076178).
         composer.end(false);
      } else {
         // Skipping keeps the previously composed content for this index.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}

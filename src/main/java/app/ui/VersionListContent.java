package app.ui;

import app.components.ColorProvider;
import app.keepalive.SettingsData;

import android.content.Context;

import java.util.List;

public final class VersionListContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
   public final List items;
   public final Context context;
   public final G.b0_2 expandedState;
   public final G.b0_2 showDetailsState;
   public final G.b0_2 onOpenState;
   public final G.b0_2 onShareState;

   public VersionListContent(List items, Context context, G.b0_2 expandedState, G.b0_2 showDetailsState,
         G.b0_2 onOpenState, G.b0_2 onShareState) {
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
      s.b_2 scope = (s.b_2) scopeArg;
      int index = ((Number) indexArg).intValue();
      G.p_2 composer = (G.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty = changed;
      int flag;
      // Bits 2 and 4 describe scope; when neither is set, 4 is added if scope changed and 2
      // otherwise.
      if ((changed & 6) == 0) {
         if (composer.f(scope)) {
            flag = 4;
         } else {
            flag = 2;
         }

         dirty = changed | flag;
      }

      // Bits 16 and 32 do the same for index, for example 32 when the index changed.
      if ((changed & 48) == 0) {
         if (composer.d(index)) {
            flag = 32;
         } else {
            flag = 16;
         }

         dirty |= flag;
      }

      // 147 is 128+16+2+1; a dirty value of exactly 146 together with a true D() takes the else
      // branch.
      if ((dirty & 147) != 146 || !composer.D()) {
         // index must be within items, or get throws IndexOutOfBoundsException.
         kotlin.Pair entry = (kotlin.Pair) this.items.get(index);
         composer.W(-859076178);
         SettingsData item = (SettingsData) entry.getFirst();
         // Unboxing throws NullPointerException if showDetailsState holds null.
         boolean showDetails = (Boolean) this.showDetailsState.getValue();
         G.b0_2 expanded = this.expandedState;
         if (showDetails) {
            composer.W(-859054355);
            boolean hasCount;
            // Only a count above zero counts; zero and negatives give false.
            if (((Number) entry.getSecond()).intValue() > 0) {
               hasCount = true;
            } else {
               hasCount = false;
            }

            composer.W(-1224400529);
            boolean invalid = composer.h(this.context) | composer.h(item) | composer.f(expanded) | composer.h(entry);
            Object remembered = composer.M();
            Object empty = G.l_2.a;
            // The toggle action is rebuilt when context, item, expanded or entry changed, or
            // nothing is stored yet.
            if (invalid || remembered == empty) {
               ContextToggleAction toggle = new ContextToggleAction(this.context, item, entry, expanded, this.onOpenState, 0);
               composer.g0(toggle);
               remembered = toggle;
            }

            kotlin.jvm.functions.Function0 onToggle = (kotlin.jvm.functions.Function0) remembered;
            composer.q(false);
            composer.W(-1633490746);
            boolean itemChanged = composer.h(item);
            Object rememberedShare = composer.M();
            // The share action is rebuilt only when item changed or nothing is stored yet.
            if (itemChanged || rememberedShare == empty) {
               rememberedShare = new SetStateAction(item, this.onShareState, 0);
               composer.g0(rememberedShare);
            }

            kotlin.jvm.functions.Function0 onShare = (kotlin.jvm.functions.Function0) rememberedShare;
            composer.q(false);
            ColorProvider.renderItem(item, hasCount, onToggle, onShare, composer, 0);
            composer.q(false);
         } else {
            composer.W(-858738868);
            long surfaceColor = ((D.F_2) composer.k(D.H_2.a)).p;
            // The same value 8 feeds both the shape and the modifier.
            float padding = 8;
            w.d_2 shape = w.e_2.a(padding);
            S.p_2 modifier = androidx.compose.foundation.layout.b_2.h(
                  androidx.compose.foundation.layout.c_2.c(S.m_2.a, 1.0F), padding, 0.0F, 2);
            D.f2.a(modifier, shape, surfaceColor, 0L, 0.0F, 0.0F, null, O.f.b(530634192, new CacheSettingsLambda(item, entry,
                  this.context, expanded, this.onOpenState, this.onShareState), composer), composer, 12582918, 120);
            composer.q(false);
         }

         composer.q(false);
      } else {
         composer.R();
      }

      return kotlin.Unit.INSTANCE;
   }
}

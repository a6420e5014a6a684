package app.ui;

import app.compose.BrowserComposables;
import app.theme.ColorHolderKt;

/**
 * Variant 0 shows the progress screen for selectedTab; any other variant builds a fresh variant-0
 * instance over the same selectedTab.
 */
public final class VersionContent implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final ProgressListener selectedTab;

   public VersionContent(ProgressListener selectedTab, int variant) {
      this.variant = variant;
      this.selectedTab = selectedTab;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (variant) {
         case 0:
            {
               G.p_2 composer = (G.p_2) composerArg;
               // Low two bits equal to binary 10 (for example 2 or 6) can lead to the first
               // branch.
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                  composer.R();
               } else {
                  BrowserComposables.progressScreen(selectedTab, composer, 0);
               }
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               G.p_2 composer = (G.p_2) composerArg;
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                  composer.R();
               } else {
                  // Wraps the variant-0 content in the app theme
                  ColorHolderKt.AppTheme(O.f.b(-1320338396, new VersionContent(selectedTab, 0), composer), composer, 6);
               }
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}

/*
 * Composable body for a bottom bar driven by a ProgressListener. Variant 0 calls
 * BrowserComposables.renderBottomBar directly. Any other variant wraps a fresh variant-0 instance
 * in AppTheme, so the same bar is drawn inside the theme. Both paths skip their work when the
 * changed bits mark the inputs as the same and the composer allows skipping.
 */
package app.ui;

import app.compose.BrowserComposables;
import app.ui.theme.ThemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class VersionContent implements Function2 {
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
               Composer composer = (Composer) composerArg;
               // The low two bits equal 2 only when the caller reports the inputs as unchanged;
               // for example, changed 2 with skipping true skips, while 0 or 1 composes.
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  BrowserComposables.renderBottomBar(selectedTab, composer, 0);
               }
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               Composer composer = (Composer) composerArg;
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // Wraps the variant-0 content in the app theme
                  ThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(-1320338396, new VersionContent(selectedTab, 0), composer), composer, 6);
               }
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}

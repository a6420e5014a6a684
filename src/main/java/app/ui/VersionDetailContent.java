/*
 * Composable bodies for a StoredMessage. The title variant draws 16sp bold text. The other branch
 * builds a vertical layout node by hand and stacks the body text, an 8dp spacer and a formatted
 * timestamp inside it. The node is opened with startReusableNode and closed with
 * composer.end(true), so those two calls must stay paired around the children.
 */
package app.ui;

import androidx.compose.material3.TextKt;

import app.keepalive.StoredMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;

/**
 * Renders one StoredMessage item; variant 0 uses only the title, and any other variant takes the
 * default branch and uses body and timestamp.
 */
public final class VersionDetailContent implements Function2 {
   public final int variant;
   public final StoredMessage item;

   public VersionDetailContent(StoredMessage item, int variant) {
      this.variant = variant;
      this.item = item;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (variant) {
         case 0:
            {
               Composer composer = (Composer) composerArg;
               // Skip when nothing changed and the composer allows skipping
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  String title = this.item.title;
                  // The three trailing ints tell Text which parameters were passed and how stable
                  // they are; changing the argument list requires matching changes to them.
                  TextKt.Text(title, null, 0L, TextUnitKt.getSp(16), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 199680, 0, 131030);
               }
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               Composer composer = (Composer) composerArg;
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  Modifier.Companion modifier = Modifier.Companion;
                  // Top arrangement with Start alignment stacks the children vertically in the
                  // order they are emitted: body, spacer, then date.
                  MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                  // The key hash is read before the node starts so it identifies this group's
                  // position; it is stored on the node further down.
                  int keyHash = composer.compoundKeyHash;
                  CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                  Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                  NodeConstructor factory = ComposeUiNode.Companion.Constructor;
                  // Emit the layout node: create it on insert, reuse it otherwise
                  composer.startReusableNode();
                  // inserting is true the first time this spot is composed, so a new node is
                  // built. On recomposition the existing node is reused, and only the setters
                  // below update it.
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
                  Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                  NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                  // The hash is written only on insert or when the remembered hash differs, which
                  // avoids rewriting it on every recomposition.
                  if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                     RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                  }
                  Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                  StoredMessage item = this.item;
                  String body = item.body;
                  TextKt.Text(body, null, 0L, TextUnitKt.getSp(14), null, null, 0L, null, TextUnitKt.getSp(20), 0,
                        false, 0, 0, null, composer, 3072, 6, 130038);
                  SpacerKt.Spacer(composer, SizeKt.height(modifier, 8));
                  // The timestamp is read as epoch milliseconds and formatted in the default time
                  // zone; for example, 0 shows as 1970-01-01 00:00:00 when that zone is UTC.
                  String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(item.timestamp));
                  long dateSize = TextUnitKt.getSp(11);
                  // The date colour comes from the current color scheme's onSurfaceVariant, read
                  // through the composition local, so it follows theme changes.
                  TextKt.Text(formatted, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, dateSize, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 3072, 0, 131058);
                  // Closes the node opened by startReusableNode; removing this would leave the
                  // group structure unbalanced.
                  composer.end(true);
               }
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}

/*
 * Draws an information row as a Compose content lambda. invoke receives the Composer and the
 * changed flags, and variant picks one of two layouts built from the same pieces. Both layouts
 * emit an outer layout node padded by 12, an inner column with the title above the summary, and a
 * 16-sized icon whose click runs onClick. Variant 0 puts the column inside a box and pins the icon
 * to the top-end corner. Any other variant places the weighted column and the icon side by side in
 * a vertically centred row. Each node opens with startReusableNode and closes with its own
 * composer.end(true), so the calls must keep that nesting order.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import app.compose.BrowserComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class InfoRowContent implements Function2 {
    /**
     * Selects the layout. 0 gives the box with a corner icon, and any other value gives the row.
     */
    public final int variant;
    /**
     * Runs when the icon is clicked. Both layouts pass it to clickable unchanged.
     */
    public final Function0 onClick;
    /**
     * Variant 0 calls length() on this before it can fall back to a string resource, so it must
     * not be null there. The row variant passes it straight to Text.
     */
    public final String title;
    /**
     * Shown below the title at 11 sp in the onSurfaceVariant colour, with no fallback when it is
     * empty.
     */
    public final String summary;

    /**
     * The constructor takes variant last, after the two strings, although it is declared as the
     * first field.
     */
    public InfoRowContent(Function0 onClick, String title, String summary, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.title = title;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                // The low two bits of the changed flags are 2 when no argument changed. If the
                // composer also reports that it may skip, the output from last time is kept and
                // nothing below runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier padded = PaddingKt.padding(modifier, 12);
                    // TopStart with propagateMinConstraints false places children at the top-left
                    // unless they align themselves, which the icon does below.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
                    // The key hash and composition locals are read before the node is opened, so
                    // they describe this position in the tree.
                    int compositeKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocal = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, padded);
                    NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                    // Opens the box node. inserting is true on first composition, where a fresh
                    // layout node is built, and false on later passes, where the existing node is
                    // reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, boxPolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer, setLocals, compositionLocal);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // The key hash is written only for a new node or when it differs from the
                    // remembered one, so an unchanged position costs no update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                    // The modifier is set last, after the measure policy, locals and key hash,
                    // which is the same order every node in this file uses.
                    Updater.set(composer, setModifier, boxMaterialized);
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The column fills the whole box, so the corner icon is drawn over the top-end
                    // area of the column.
                    FillElement fillModifier = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int fillCompositeKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap fillCompositionLocal = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    // Opens the second node, nested inside the box, which is the column holding
                    // the two texts.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Updater.set(composer, setLocals, fillCompositionLocal);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), fillCompositeKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(fillCompositeKeyHash, composer, fillCompositeKeyHash, setKeyHash);
                    }
                    Updater.set(composer, setModifier, columnMaterialized);
                    // A replace group brackets the conditional resource lookup. It keeps that
                    // lookup's slots in a group of their own whether or not the fallback is read.
                    composer.startReplaceGroup(-1177273963);
                    String title = this.title;
                    // Fall back to the default title when none is given.
                    String shownTitle = title.length() == 0
                            ? StringResources_androidKt.stringResource(2131427356, composer)
                            : title;
                    composer.end(false);
                    // The title takes the column's weight and is laid out at 13 sp with a 17 sp
                    // line height.
                    Modifier titleModifier = ColumnScope.weight(modifier);
                    long titleSize = TextUnitKt.getSp(13);
                    long lineHeight = TextUnitKt.getSp(17);
                    ProvidableCompositionLocal colorsLocal = ColorSchemeKt.LocalColorScheme;
                    TextKt.Text(shownTitle, titleModifier, ((ColorScheme) composer.consume(colorsLocal)).onSurface,
                            titleSize, null, null, 0L, null, lineHeight, 2, false, 2, 0, null, composer,
                            3072, 3126, 119792);
                    long summarySize = TextUnitKt.getSp(11);
                    // Colours are read from the Material colour scheme on each pass, so a theme
                    // change recolours the row. The title uses onSurface, and the summary and icon
                    // use onSurfaceVariant.
                    long summaryColor = ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant;
                    TextKt.Text(summary, null, summaryColor, summarySize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            composer, 3072, 3120, 120818);
                    // Closes the column node. The icon that follows becomes a child of the box,
                    // not of the column.
                    composer.end(true);
                    long iconColor = ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant;
                    // Aligning to TopEnd through the box scope puts the icon in the corner. The
                    // same resource string is given for the icon in both variants.
                    BrowserComposables.Icon(2131099658,
                            ClickableKt.clickable(boxScope.align(modifier, Alignment.Companion.TopEnd), false, null,
                                    this.onClick, 7),
                            iconColor, 16, StringResources_androidKt.stringResource(2131427655, composer), composer,
                            3078, 0);
                    // Closes the box node opened at the start of this branch.
                    composer.end(true);
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // In the row branch, children are laid out from the start and centred
                    // vertically, inside padding of 12.
                    Alignment.Vertical rowAlign = Alignment.Companion.CenterVertically;
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier padded = PaddingKt.padding(modifier, 12);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.Start, rowAlign, composer, 48);
                    int compositeKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocal = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, padded);
                    NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer, setLocals, compositionLocal);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer, setModifier, rowMaterialized);
                    // The column takes the remaining width of the row, which leaves the icon at
                    // its own size at the end.
                    Modifier columnModifier = RowScope.weight();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int columnCompositeKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap columnCompositionLocal = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Updater.set(composer, setLocals, columnCompositionLocal);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnCompositeKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(columnCompositeKeyHash, composer, columnCompositeKeyHash, setKeyHash);
                    }
                    Updater.set(composer, setModifier, columnMaterialized);
                    // Unlike variant 0, this title has no weight, no explicit line height and no
                    // fallback for an empty string, so an empty title shows as blank text.
                    long titleSize = TextUnitKt.getSp(13);
                    ProvidableCompositionLocal colorsLocal = ColorSchemeKt.LocalColorScheme;
                    long titleColor = ((ColorScheme) composer.consume(colorsLocal)).onSurface;
                    TextKt.Text(title, null, titleColor, titleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            composer, 3072, 3120, 120818);
                    long summarySize = TextUnitKt.getSp(11);
                    long summaryColor = ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant;
                    TextKt.Text(summary, null, summaryColor, summarySize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            composer, 3072, 3120, 120818);
                    // Closes the column so that the icon is emitted as the row's second child.
                    composer.end(true);
                    long iconColor = ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant;
                    // This icon has no alignment modifier. Its place comes from its order in the
                    // row and the row's centred vertical alignment.
                    BrowserComposables.Icon(2131099658,
                            ClickableKt.clickable(modifier, false, null, this.onClick, 7), iconColor, 16,
                            StringResources_androidKt.stringResource(2131427655, composer), composer, 3078, 0);
                    // Closes the row node.
                    composer.end(true);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

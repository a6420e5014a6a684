/*
 * Draws one message entry as a Compose row by emitting layout nodes straight into the Composer.
 * The row holds a leading 28 dp box with a picture and an optional overlay and unread dot, an 8 dp
 * spacer, a weighted column with the title and an optional body, and a trailing column with a
 * clickable icon button above a formatted time. The two bitmaps arrive as MutableState and are
 * read during composition, so setting them later recomposes the card. The click handler is wrapped
 * once and remembered.
 */
package app.ui;

import app.keepalive.StoredMessage;
import app.ui.avatar.Avatars;
import app.compose.BrowserComposables;
import app.ui.theme.ThemeColors;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.VerticalAlignElement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 taking the Composer and the changed bitmask, the shape Compose uses to call a
 * composable lambda; each call either emits the whole card or skips it.
 */
public final class HistoryEntryCard implements Function2 {

    /**
     * Drawable resource for the leading box when no bitmap is loaded; 0 means none and falls
     * through to iconRes.
     */
    public final int imageRes;
    /**
     * Icon used when the bitmap and imageRes are both absent; 0 falls through to
     * Avatars.initialAvatar with entry.title.
     */
    public final int iconRes;
    /**
     * Supplies the title, body, read flag and message time; body must be non-null because its
     * length is read.
     */
    public final StoredMessage entry;
    /**
     * Overlay drawn over the leading box when thumbState holds no bitmap; 0 leaves the overlay
     * group empty.
     */
    public final int badgeRes;
    /**
     * Controls only the accent dot; entry.read separately picks the title colour, so the two can
     * disagree.
     */
    public final boolean unread;
    /**
     * A non-null Bitmap here takes priority over imageRes, iconRes and the avatar.
     */
    public final MutableState bitmapState;
    /**
     * Same priority rule for the overlay: a non-null Bitmap wins over badgeRes.
     */
    public final MutableState thumbState;
    /**
     * Handler for the trailing icon button, reached through a remembered wrapper.
     */
    public final Function0 onClick;

    public HistoryEntryCard(final int imageRes, final int iconRes, final StoredMessage entry, final int badgeRes, final boolean unread, final MutableState bitmapState, final MutableState thumbState, final Function0 onClick) {
        super();
        this.imageRes = imageRes;
        this.iconRes = iconRes;
        this.entry = entry;
        this.badgeRes = badgeRes;
        this.unread = unread;
        this.bitmapState = bitmapState;
        this.thumbState = thumbState;
        this.onClick = onClick;
    }

    /**
     * Returns Unit. The sequence of startReplaceGroup/end and startReusableNode/end calls must
     * stay the same on every pass, because rememberedValue reads slots by position within the
     * current group.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // When the low two bits of changed equal 2 and composer.getSkipping() is true, composer.skipToGroupEnd() runs and
        // nothing below is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final Alignment.Vertical alignTop = Alignment.Companion.Top;
            final Modifier.Companion base = Modifier.Companion;
            // One 8 dp value serves as the row padding, the corner radius of the clipped images,
            // the spacer width and the start padding of both columns, so changing it changes all
            // of them.
            final float spacing = 8;
            final Modifier rowModifier = PaddingKt.padding(base, spacing);
            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, alignTop, composer, 48);
            final int rowHash = composer.compoundKeyHash;
            final CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            final Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // The same node constructor serves every node in the card; each node differs only in
            // the policy, locals and modifier set on it.
            final NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            // emit the row node
            composer.startReusableNode();
            // Every node opened with startReusableNode is closed by a later end(true) in reverse order. The box
            // closes first, then the text column, the button, the trailing column, and finally the
            // row.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Every node is configured by the same four steps: measure policy, composition locals,
            // composite key hash and modifier. The leading box, text column, trailing column and
            // button repeat them below.
            final NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            final NodeSetter setLocalMap = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(composer, setLocalMap, rowLocals);
            final NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only when inserting is true or the remembered value differs from
            // rowHash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                RuntimeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            final NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(composer, setModifier, rowMaterialized);

            // leading box: image, icon or avatar with an optional overlay and dot
            final MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
            final int boxHash = composer.compoundKeyHash;
            final CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            final Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocalMap, boxLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                RuntimeOutlines.applyCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, boxMaterialized);
            final androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            final State bitmapState = this.bitmapState;
            final Bitmap bitmap = (Bitmap) bitmapState.getValue();
            final ContentScale crop = ContentScale.Companion.Crop;
            final StoredMessage entry = this.entry;
            // Leading picture priority is bitmap, then imageRes, then iconRes, then the avatar.
            // Each branch has its own replace-group key, so switching branches replaces the old
            // content instead of reusing its slots.
            if (bitmap != null) {
                composer.startReplaceGroup(662366719);
                // The state is read again for drawing, and checkNotNull throws if it has turned
                // null since the check above.
                final Bitmap loadedBitmap = (Bitmap) bitmapState.getValue();
                Intrinsics.checkNotNull(loadedBitmap);
                // Size, then clip, then background: a 28 dp square with 8 dp rounded corners,
                // filled with textSecondary at 0.12 alpha, which shows through any transparent
                // pixels of the bitmap.
                ImageKt.Image(new AndroidImageBitmap(loadedBitmap),
                        BackgroundKt.background(ClipKt.clip(SizeKt.size(base, 28),
                        RoundedCornerShapeKt.RoundedCornerShape(spacing)), Color.copy(0.12F, ThemeColors.textSecondary), RectangleShapeKt.RectangleShape), crop, composer, 24624, 232);
                composer.end(false);
            } else {
                final int imageRes = this.imageRes;
                if (imageRes != 0) {
                    composer.startReplaceGroup(662961888);
                    // Same 28 dp rounded clip as the bitmap branch, but without the tinted
                    // background.
                    ImageKt.Image(PainterResources_androidKt.painterResource(imageRes, composer, 0), ClipKt.clip(SizeKt.size(base, 28), RoundedCornerShapeKt.RoundedCornerShape(spacing)),
                            null, crop, 0.0F, composer, 24624, 104);
                    composer.end(false);
                } else {
                    final int iconRes = this.iconRes;
                    if (iconRes != 0) {
                        composer.startReplaceGroup(663487989);
                        final long tint = ThemeColors.textSecondary;
                        final float iconPadding = 6;
                        // The icon gets 6 dp of padding on each side and a textSecondary tint
                        // instead of a clip.
                        BrowserComposables.Icon(iconRes, androidx.compose.foundation.layout.PaddingKt.padding(base, iconPadding, iconPadding), tint, 16, null, composer, 27648, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(663817364);
                        final String avatarTitle = entry.title;
                        // Last fallback, drawn at the same 28 dp size as the image branches so the
                        // row layout does not shift.
                        Avatars.initialAvatar(avatarTitle, 28, composer, 48);
                        composer.end(false);
                    }
                }
            }
            final State thumbState = this.thumbState;
            final Bitmap thumb = (Bitmap) thumbState.getValue();
            final ContentScale fit = ContentScale.Companion.Fit;
            // The overlay falls back from the thumb bitmap to badgeRes. With neither, an empty startReplaceGroup/end
            // group is still emitted, so every branch produces one group.
            if (thumb != null) {
                composer.startReplaceGroup(664164099);
                final Bitmap loadedThumb = (Bitmap) thumbState.getValue();
                Intrinsics.checkNotNull(loadedThumb);
                // Fit with no clip keeps the overlay's aspect ratio inside the same 28 dp square,
                // drawn over the leading picture.
                ImageKt.Image(new AndroidImageBitmap(loadedThumb), SizeKt.size(base, 28), fit, composer, 25008, 232);
                composer.end(false);
            } else {
                final int badgeRes = this.badgeRes;
                if (badgeRes != 0) {
                    composer.startReplaceGroup(664543012);
                    ImageKt.Image(PainterResources_androidKt.painterResource(badgeRes, composer, 0), SizeKt.size(base, 28), null, fit, 0.0F, composer,
                            25008, 104);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(664908192);
                    composer.end(false);
                }
            }
            // This group is opened whether or not the entry is unread, so the group structure does
            // not depend on the flag.
            composer.startReplaceGroup(-1364023660);
            if (this.unread) {
                // Aligned to the box's top end, then shifted 3 dp right and 1 dp up, so the dot
                // sits partly past the picture's corner.
                final Modifier dotModifier = OffsetKt.offset(boxScope.align(base, Alignment.Companion.TopEnd), 3, -1);
                final long ringColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).background;
                final RoundedCornerShape circle = RoundedCornerShapeKt.CircleShape;
                // Modifiers apply from outer to inner: a ring-coloured circle, 1 dp inset, an
                // accent circle, then 2.5 dp inset. With no content, the accent circle measures
                // 2.5 × 2 = 5 dp and the whole dot 5 + 1 × 2 = 7 dp, leaving a 1 dp ring in the
                // background colour.
                BoxKt.Box(PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(BackgroundKt.background(dotModifier,
                        ringColor, circle), 1), ThemeColors.accent, circle), (float) 2.5), composer, 0);
            }
            composer.end(false);
            // Closes the leading box; the spacer below is a sibling inside the row.
            composer.end(true);
            SpacerKt.Spacer(composer, SizeKt.width(base, spacing));

            // text column: title and optional body
            final Modifier columnModifier = PaddingKt.padding(RowScope.weight(), spacing, 0.0F, 0.0F, 0.0F, 14);
            final Arrangement.Vertical top = Arrangement.Top;
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.Start, composer, 0);
            final int columnHash = composer.compoundKeyHash;
            final CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            final Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocalMap, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                RuntimeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, columnMaterialized);
            final String title = entry.title;
            final FontWeight titleWeight = FontWeight.SemiBold;
            // The title is 14 sp SemiBold.
            final long titleSize = TextUnitKt.getSp(14);
            final long titleColor;
            // Read entries take onSurfaceVariant from the colour scheme and unread entries onSurface, each
            // inside its own group.
            if (entry.read) {
                composer.startReplaceGroup(-1368889246);
                titleColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1368887077);
                titleColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                composer.end(false);
            }
            TextKt.Text(title, null, titleColor, titleSize, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
            // Opened even when the body is empty, which keeps the structure stable; an empty body
            // adds nothing, so the title stands alone.
            composer.startReplaceGroup(-1368882408);
            final String body = entry.body;
            if (body.length() > 0) {
                final String bodyText = entry.body;
                // 4 dp of top padding separates the body from the title; the body is 12 sp text on
                // a 16 sp line height in textSecondary.
                final Modifier bodyModifier = PaddingKt.padding(base, 0.0F, 4, 0.0F, 0.0F, 13);
                final long bodySize = TextUnitKt.getSp(12);
                final long bodyLineHeight = TextUnitKt.getSp(16);
                TextKt.Text(bodyText, bodyModifier, ThemeColors.textSecondary, bodySize, null, null, 0L, null, bodyLineHeight, 2, false, 2, 0, null, composer, 3120, 3126, 119792);
            }
            composer.end(false);
            // Closes the text column.
            composer.end(true);

            // trailing column: action button and time
            final Alignment.Horizontal alignEnd = Alignment.Companion.End;
            // 8 dp of start padding separates this column from the text. Its children align to the
            // end, so the button and the time line up at the right edge.
            final Modifier trailingModifier = PaddingKt.padding(new VerticalAlignElement(), spacing, 0.0F, 0.0F, 0.0F, 14);
            final MeasurePolicy trailingPolicy = ColumnKt.columnMeasurePolicy(top, alignEnd, composer, 48);
            final int trailingHash = composer.compoundKeyHash;
            final CompositionLocalMap trailingLocals = composer.getCurrentCompositionLocalMap();
            final Modifier trailingMaterialized = ComposedModifierKt.materializeModifier(composer, trailingModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, trailingPolicy);
            Updater.set(composer, setLocalMap, trailingLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), trailingHash)) {
                RuntimeOutlines.applyCompositeKeyHash(trailingHash, composer, trailingHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, trailingMaterialized);
            final Modifier buttonSize = SizeKt.size(base, 30);
            // The remembered wrapper gets its own group so its slot keeps a fixed position.
            composer.startReplaceGroup(5004770);
            final Function0 onClick = this.onClick;
            // The click wrapper is rebuilt only when composer.changed(onClick) is true or the slot is
            // empty.
            final boolean invalid = composer.changed(onClick);
            Object clickValue = composer.rememberedValue();
            if (invalid || clickValue == Composer.Companion.Empty) {
                clickValue = new ForwardingAction(onClick, 1);
                composer.updateRememberedValue(clickValue);
            }
            final Function0 clickAction = (Function0) clickValue;
            composer.end(false);
            // The click target is the 30 dp box rather than the icon, and the icon is centred
            // inside it.
            final Modifier clickable = ClickableKt.clickable(buttonSize, false, null, clickAction, 7);
            final MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false);
            final int buttonHash = composer.compoundKeyHash;
            final CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            final Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, buttonPolicy);
            Updater.set(composer, setLocalMap, buttonLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), buttonHash)) {
                RuntimeOutlines.applyCompositeKeyHash(buttonHash, composer, buttonHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, buttonMaterialized);
            final long secondaryColor = ThemeColors.textSecondary;
            BrowserComposables.Icon(2131099671, null, secondaryColor, 16, StringResources_androidKt.stringResource(2131427678, composer), composer, 3078, 2);
            // Closes the button box; the time text below is the next child of the trailing column.
            composer.end(true);
            // messageTime is treated as epoch milliseconds, both by setTimeInMillis and by new
            // Date.
            final long time = entry.messageTime;
            // Both calendars use the default time zone, as do the formatters below, so day and
            // year boundaries follow the device's zone.
            final Calendar then = Calendar.getInstance();
            then.setTimeInMillis(time);
            final Calendar now = Calendar.getInstance();
            // other year: full date; today: time only; otherwise month and day
            String timeText;
            // An equal day of year is enough here: because the year is
            // checked first, an equal day of year means the same date. An entry from earlier this
            // year shows as MM-dd; one from last December shows as yyyy-MM-dd.
            if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
                // Locale.CHINA fixes the formatting locale regardless of the device; HH is a
                // 24-hour clock, so a message at 9:05 pm today shows as 21:05.
                timeText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
            } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                timeText = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
            } else {
                timeText = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
            }
            // The time is 10 sp textSecondary text, placed 2 dp below the button.
            TextKt.Text(timeText, PaddingKt.padding(base, 0.0F, 2, 0.0F, 0.0F, 13), secondaryColor, TextUnitKt.getSp(10), null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            // Closes the trailing column.
            composer.end(true);
            // Closes the row, the first node opened.
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}

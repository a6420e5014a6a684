/*
 * Draws one card of the settings screen by calling the Compose Composer directly instead of
 * through generated composable functions. invoke switches on the page chosen at construction and
 * hands the composer and change flags to one of seven section methods. Each section opens a column
 * layout node, reads its current values from SharedPreferences, PushPrefs, AppUtils or
 * KeepAliveService during composition, and draws rows whose handlers are kept in remembered slots.
 * Remembered objects are rebuilt only when activity or context changes. The Composer finds
 * remembered values and nodes by the order of its calls, so each startReplaceGroup needs a
 * matching end(false), each startReusableNode needs a matching end(true), and their order must
 * stay the same on every pass.
 */
package app.ui;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import app.keepalive.AppUtils;
import app.keepalive.FloatingWindow;
import app.keepalive.PushActionCallable;
import app.keepalive.PushPrefs;
import app.keepalive.SessionActions;
import app.ui.actions.SettingsRows;
import app.ui.colors.TextColors;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import androidx.compose.foundation.BorderModifierNodeElement;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.runtime.State;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.components.SectionDividerKt;
import components.SettingsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves every settings card. page picks which section invoke draws, and context and activity
 * are passed to the handlers each section builds.
 */
public final class SettingsPage implements Function2 {
    /**
     * Set once in the constructor and read on every invoke. The values 0 to 5 each pick a named
     * section, and any other value, including a negative one or 6 and above, falls through to
     * pushSection.
     */
    public final int page;
    /**
     * Used for preference reads. It is also the remember key for the handlers built from it
     * (AvatarLoadSuspend, LoginOrLogPathAction, PrefToggleListener and PushActionCallable), so
     * passing a different Context instance rebuilds those handlers on the next pass.
     */
    public final Context context;
    /**
     * Passed to every SessionActions, SettingsToggleHandler, ThemeSwatchAction and
     * PushActionCallable built here, and used directly for the package manager lookup and the
     * overlay permission check. Each of those handlers is remembered with activity as its key.
     */
    public final MainActivity activity;

    /**
     * Stores the three values unchanged. Every field is final, so one instance always draws the
     * same section against the same context and activity.
     */
    public SettingsPage(int page, Context context, MainActivity activity) {
        this.page = page;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Fixes page to 2, which invoke routes to keepAliveSection.
     */
    public SettingsPage(MainActivity activity, Context context) {
        page = 2;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Draws the main card in this order: account row, logout link, status surface, three toggle
     * rows, the phone, server and proxy links, then the version line with update and guide links.
     * Login state is read again from PushPrefs on every pass that is not skipped, so logging in or
     * out appears on the next recomposition.
     */
    private final Object mainSection(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg equal 2 and composer.getSkipping() returns true, the body is
        // skipped and composer.skipToGroupEnd() runs instead. Every section starts with this same check.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // The modifiers apply inside out: fill the available size, then fill the width, then
            // add 14 of padding on all four sides.
            Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(SizeKt.fillMaxSize(modifier)), 14);
            Arrangement.Vertical verticalArrangement = Arrangement.Top;
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.Start;
            // Stacks children top to bottom and aligns them to the start edge. The trailing 0 is
            // the change mask passed through to the composer.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            // Read before startReusableNode so that the hash belongs to this column's position.
            // applyCompositeKeyHash then writes it into the node below.
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // Resolves any composed parts of the modifier against this composer before it is
            // stored in the node.
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            // On the first composition the node does not exist yet and createNode builds it from
            // the LayoutNode constructor. On later passes useNode moves onto the existing node in
            // the same slot.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            // Updater.set records the measure policy, locals and modifier on the node the composer
            // is currently positioned at, so these calls must come after createNode or useNode.
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // setKeyHash is applied only when inserting is set or the value from composer.rememberedValue() differs
            // from columnKey. The same check repeats for each row, box and column below.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(composer, setModifier, columnMaterialized);
            Context context = this.context;
            // A stored JWT token of length 0 counts as logged out. In that case uid and imId stay
            // 0 and the name stays empty, so every later branch below takes its logged-out path.
            boolean loggedIn = PushPrefs.getJwtToken(context).length() > 0;
            long uid = loggedIn ? PushPrefs.getUid(context) : 0L;
            long imId = loggedIn ? PushPrefs.getImId(context) : 0L;
            String accountName = loggedIn ? PushPrefs.getAccountName(context) : "";
            String avatarKey;
            if (loggedIn) {
                // The avatar key is read straight from the private "push_session" preferences file
                // and defaults to "". While logged out the key is forced to "", which also resets
                // the remembered bitmap holder below.
                avatarKey = context.getApplicationContext().getSharedPreferences("push_session", 0)
                        .getString("avatar_key", "");
            } else {
                avatarKey = "";
            }
            // The replace group wraps the remember step so that the slot the holder occupies is
            // the same on every pass.
            composer.startReplaceGroup(5004770);
            boolean avatarKeyChanged = composer.changed(avatarKey);
            Object rememberedAvatar = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            // A different avatarKey, or a slot still holding the Composer.Companion.Empty marker, replaces the
            // bitmap holder with a new one built from null. This keeps a bitmap loaded for an
            // earlier key from carrying over. Otherwise the object from composer.rememberedValue() is reused.
            if (avatarKeyChanged || rememberedAvatar == empty) {
                rememberedAvatar = SnapshotStateKt.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE);
                composer.updateRememberedValue(rememberedAvatar);
            }
            // The holder starts as null. The image branch further down is taken only after a
            // non-null Bitmap has been placed in it, and because it is snapshot state, writing it
            // triggers a new pass of this section.
            MutableState avatarBitmapState = (MutableState) rememberedAvatar;
            composer.end(false);
            // A separate replace group keeps the effect's remembered lambda apart from the bitmap
            // holder's slot.
            composer.startReplaceGroup(-1746271574);
            // The non-short-circuit | makes all three checks run on every pass; with ||, the later
            // ones would be skipped once an earlier one returned true. A new AvatarLoadSuspend is made
            // when avatarKey, context or avatarBitmapState changes.
            boolean effectChanged = composer.changed(avatarKey) | composer.changedInstance(context) | composer.changed(avatarBitmapState);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new AvatarLoadSuspend(avatarKey, context, avatarBitmapState, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // AvatarLoadSuspend is a Function2 and runs as the body of the effect launched next.
            // It is given the avatar key, the context and the holder it may fill.
            Function2 loadAvatar = (Function2) rememberedEffect;
            composer.end(false);
            // LaunchedEffect restarts its coroutine whenever avatarKey changes between passes and
            // cancels it when this card leaves composition. A new key therefore starts a fresh
            // load that targets the fresh holder.
            EffectsKt.LaunchedEffect(composer, loadAvatar, avatarKey);
            Alignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
            // Fraction 1.0 makes the account row span the full width of the column.
            Modifier accountCardModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The account row is clickable only while logged out. The LoginOrLogPathAction(0, context)
            // handler is still built when logged in, but clickEnabled is passed as false.
            boolean clickEnabled = !loggedIn;
            composer.startReplaceGroup(5004770);
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedLoginClick = composer.rememberedValue();
            if (contextChanged || rememberedLoginClick == empty) {
                // The first argument 0 selects this handler's mode. The same class is built with 2
                // for the log path link in advancedSection.
                rememberedLoginClick = new LoginOrLogPathAction(0, context);
                composer.updateRememberedValue(rememberedLoginClick);
            }
            Function0 onLoginClick = (Function0) rememberedLoginClick;
            composer.end(false);
            // With clickEnabled false the row neither reacts to taps nor shows click feedback, so
            // a logged-in user can't reopen the login flow from here.
            Modifier clickableModifier = ClickableKt.clickable(accountCardModifier, clickEnabled, null, onLoginClick, 6);
            float smallPadding = 8;
            float largePadding = 12;
            // Adds 8 above and 12 below the account row and nothing at the sides. The trailing 5
            // marks the two side values as defaults.
            Modifier accountRowModifier = PaddingKt.padding(clickableModifier, 0.0F, smallPadding, 0.0F, largePadding, 5);
            // Lays the avatar and text column out left to right, centred vertically. Passing 48 as
            // the change flags tells the composer that both arguments are stable.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int rowKey = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, accountRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                RuntimeOutlines.applyCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
            }
            Updater.set(composer, setModifier, rowMaterialized);
            Alignment contentAlignment = Alignment.Companion.Center;
            // The same 36 is used for the background box and for the image inside it, so the
            // circular background and the clipped picture line up exactly.
            float avatarSize = 36;
            Modifier avatarSizeModifier = SizeKt.size(modifier, avatarSize);
            long avatarBackground;
            if (loggedIn) {
                composer.startReplaceGroup(-174634377);
                // The logged-in colour and the logged-out colour are each read in their own
                // replace group, so switching login state swaps groups instead of misreading the
                // other branch's slots.
                avatarBackground = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-174632226);
                avatarBackground = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surfaceVariant;
                composer.end(false);
            }
            RoundedCornerShape circleShape = RoundedCornerShapeKt.CircleShape;
            // The background is drawn with the circle shape, which makes the 36×36 box a filled
            // disc behind the image or initial.
            Modifier avatarModifier = BackgroundKt.background(avatarSizeModifier, avatarBackground, circleShape);
            // Centres the single child, either the image or the initial letter, inside the box.
            // false means the box does not pass minimum size constraints to that child.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int boxKey = composer.compoundKeyHash;
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, avatarModifier);
            composer.startReusableNode();
            State avatarBitmap = avatarBitmapState;
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocals, boxLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                RuntimeOutlines.applyCompositeKeyHash(boxKey, composer, boxKey, setKeyHash);
            }
            Updater.set(composer, setModifier, boxMaterialized);
            // Reading the state value here subscribes this pass to it. When the loader stores a
            // bitmap, the branch switches from the initial letter to the image.
            Bitmap bitmap = (Bitmap) avatarBitmap.getValue();
            if (bitmap != null) {
                composer.startReplaceGroup(-1169494402);
                // The image is clipped to the same circle at 36 and has no content description.
                ImageKt.Image(new AndroidImageBitmap(bitmap), ClipKt.clip(SizeKt.size(modifier, avatarSize), circleShape),
                        null, composer, 48, 248);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1169124510);
                // Without an avatar, show the first letter of the account name
                String initial;
                if (accountName.length() == 0) {
                    // Used when the account name is empty, which covers the logged-out case,
                    // because the name is forced to "" in that case.
                    initial = "茶";
                } else {
                    int length = accountName.length();
                    // Here the length is at least 1, so this always takes the first char. For
                    // example "alice" gives "a", which becomes "A" on the next line.
                    String firstLetter = accountName.substring(0, 1 <= length ? 1 : length);
                    // Locale.ROOT keeps upper-casing independent of the device language. Under a
                    // Turkish locale, for example, "i" would otherwise become a dotted capital I.
                    initial = firstLetter.toUpperCase(Locale.ROOT);
                }
                // The letter is 15sp and bold. It is white on the primary-coloured disc when
                // logged in, and TextColors.mutedText on the surfaceVariant disc when logged out.
                TextKt.Text(initial, null, loggedIn ? Color.White : TextColors.mutedText, TextUnitKt.getSp(15), FontWeight.Bold, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 199680, 0, 131026);
                composer.end(false);
            }
            // Each composer.startReusableNode() in this method has one matching composer.end(true). This one closes
            // the avatar box, the next two close the text column and the account row, and the one
            // at the end closes the outer column.
            composer.end(true);
            float textGap = 10;
            // Adds 10 of start padding so the name column sits away from the avatar. The 14 mask
            // leaves the other three sides at their defaults.
            Modifier textColumnModifier = PaddingKt.padding(modifier, textGap, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            int textColumnKey = composer.compoundKeyHash;
            CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, textColumnPolicy);
            Updater.set(composer, setLocals, textColumnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), textColumnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(textColumnKey, composer, textColumnKey, setKeyHash);
            }
            Updater.set(composer, setModifier, textColumnMaterialized);
            // Starts as the stored account name. It is replaced by one resource string when logged
            // out, and by another when logged in with an empty name.
            String displayName = accountName;
            if (!loggedIn) {
                composer.startReplaceGroup(-1795727406);
                displayName = StringResources_androidKt.stringResource(2131427513, composer);
                composer.end(false);
            } else {
                if (displayName.length() > 0) {
                    // This group is opened and closed with nothing inside so that each of the
                    // three branches still has its own group key.
                    composer.startReplaceGroup(-1795724207);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1795722634);
                    displayName = StringResources_androidKt.stringResource(2131427514, composer);
                    composer.end(false);
                }
            }
            long nameSize = TextUnitKt.getSp(14);
            CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
            // The name uses onSurface at 14sp. colorSchemeLocal is kept in a variable because the
            // subtitle and the status surface read it again below.
            TextKt.Text(displayName, null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurface, nameSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    3072, 0, 131058);
            String accountSubtitle;
            if (!loggedIn) {
                composer.startReplaceGroup(-1795712814);
                accountSubtitle = StringResources_androidKt.stringResource(2131427515, composer);
                composer.end(false);
            } else if (imId > 0L) {
                composer.startReplaceGroup(-1795710117);
                composer.end(false);
                accountSubtitle = "UID " + uid + " · IM " + imId;
            } else if (uid > 0L) {
                composer.startReplaceGroup(-1795708176);
                composer.end(false);
                accountSubtitle = "UID " + uid;
            } else {
                composer.startReplaceGroup(-1795706633);
                accountSubtitle = StringResources_androidKt.stringResource(2131427516, composer);
                composer.end(false);
            }
            long subtitleSize = TextUnitKt.getSp(11);
            // The subtitle is 11sp in onSurfaceVariant, smaller and lighter than the name above
            // it.
            TextKt.Text(accountSubtitle, null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurfaceVariant, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    3072, 0, 131058);
            // This end(true) closes the text column and the next one closes the account row,
            // leaving the outer column open for the rest of the card.
            composer.end(true);
            composer.end(true);
            // This startReplaceGroup and end(false) pair wraps the if, so it runs whether or not the logout row is
            // shown.
            composer.startReplaceGroup(1569730202);
            MainActivity activity = this.activity;
            if (loggedIn) {
                // The logout link is drawn only while logged in. Its label comes from a resource,
                // and it is 14sp in a fixed colour.
                String logoutLabel = StringResources_androidKt.stringResource(2131427331, composer);
                long logoutSize = TextUnitKt.getSp(14);
                // The same fixed colour value is used for the log path hint in advancedSection.
                long logoutColor = ColorKt.Color(4289930782L);
                Modifier logoutRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                composer.startReplaceGroup(5004770);
                boolean logoutChanged = composer.changedInstance(activity);
                Object rememberedLogout = composer.rememberedValue();
                if (logoutChanged || rememberedLogout == empty) {
                    // SessionActions takes an integer as its second argument. This section passes
                    // a different one for each row (8 to 16), and each handler is rebuilt only
                    // when activity changes.
                    rememberedLogout = new SessionActions(activity, 14);
                    composer.updateRememberedValue(rememberedLogout);
                }
                Function0 onLogout = (Function0) rememberedLogout;
                composer.end(false);
                Modifier logoutClickable = ClickableKt.clickable(logoutRowModifier, false, null, onLogout, 7);
                float logoutPadding = 5;
                // Padding is given in start, top, end, bottom order: 5 at the sides, 2 above, and
                // 10 below.
                TextKt.Text(logoutLabel, androidx.compose.foundation.layout.PaddingKt.padding(logoutClickable, logoutPadding, 2, logoutPadding, textGap), logoutColor, logoutSize, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056);
            }
            composer.end(false);
            // The divider gets 8 of vertical padding and no horizontal padding. The same call
            // separates every group in this card.
            SectionDividerKt.SectionDivider(PaddingKt.padding(modifier, 0.0F, smallPadding, 1), composer, 6, 0);
            // Both values are read once on this pass and captured into StatusContent, which draws
            // the body of the surface below.
            boolean running = KeepAliveService.running;
            int selected = ((Number) CounterStates.selectedIndex.getValue()).intValue();
            // The surface corners use a radius of 12, the same number as largePadding.
            RoundedCornerShape surfaceShape = RoundedCornerShapeKt.RoundedCornerShape(largePadding);
            long surfaceColor = ((ColorScheme) composer.consume(colorSchemeLocal)).surface;
            BorderStroke surfaceBorder = BorderStrokeKt.BorderStroke(1, ((ColorScheme) composer.consume(colorSchemeLocal)).outlineVariant);
            // The surface has a 1-wide outlineVariant border. rememberComposableLambda with a
            // fixed key keeps one lambda in this slot across passes while updating the
            // StatusContent it wraps.
            SurfaceKt.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), surfaceShape, surfaceColor, 0L, 0.0F, 0.0F, surfaceBorder,
                    ComposableLambdaKt.rememberComposableLambda(1018171495, new StatusContent(selected, running), composer), composer, 12582918, 56);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, textGap));
            // Each group starts with a resource title drawn by SettingsRows.sectionTitle, after
            // the divider that separates it from the previous group.
            SettingsRows.sectionTitle(StringResources_androidKt.stringResource(2131427519, composer), composer, 0);
            String pushTitle = StringResources_androidKt.stringResource(2131427523, composer);
            // Push shows as on only when element 0 of getDevicePrefs equals 1, so the returned array
            // must have at least one element.
            boolean pushActive = PushPrefs.getDevicePrefs(activity)[0] == 1;
            composer.startReplaceGroup(5004770);
            boolean pushToggleChanged = composer.changedInstance(activity);
            Object rememberedPushToggle = composer.rememberedValue();
            if (pushToggleChanged || rememberedPushToggle == empty) {
                // SettingsToggleHandler takes a code that picks the setting it changes. Codes 0 to
                // 2 are used here, 3 and 4 in keepAliveSection, 6 to 8 in webLaunchSection, 9 to
                // 11 in collapseSection and 12 in pushSection.
                rememberedPushToggle = new SettingsToggleHandler(activity, 0);
                composer.updateRememberedValue(rememberedPushToggle);
            }
            Function1 onPushToggle = (Function1) rememberedPushToggle;
            composer.end(false);
            composer.startReplaceGroup(5004770);
            boolean pushClickChanged = composer.changedInstance(activity);
            Object rememberedPushClick = composer.rememberedValue();
            if (pushClickChanged || rememberedPushClick == empty) {
                rememberedPushClick = new SessionActions(activity, 15);
                composer.updateRememberedValue(rememberedPushClick);
            }
            Function0 onPushClick = (Function0) rememberedPushClick;
            composer.end(false);
            // toggleRow takes the title, the value to show, a Function1 for the switch and a
            // Function0 for tapping the row itself.
            SettingsRows.toggleRow(pushTitle, pushActive, onPushToggle, onPushClick, composer, 0);
            String keepAliveTitle = StringResources_androidKt.stringResource(2131427524, composer);
            // This reads KeepAliveService.running a second time instead of reusing running from
            // above. Both reads happen in the same pass.
            boolean keepAliveRunning = KeepAliveService.running;
            composer.startReplaceGroup(5004770);
            boolean keepAliveToggleChanged = composer.changedInstance(activity);
            Object rememberedKeepAliveToggle = composer.rememberedValue();
            if (keepAliveToggleChanged || rememberedKeepAliveToggle == empty) {
                rememberedKeepAliveToggle = new SettingsToggleHandler(activity, 1);
                composer.updateRememberedValue(rememberedKeepAliveToggle);
            }
            Function1 onKeepAliveToggle = (Function1) rememberedKeepAliveToggle;
            composer.end(false);
            composer.startReplaceGroup(5004770);
            boolean keepAliveClickChanged = composer.changedInstance(activity);
            Object rememberedKeepAliveClick = composer.rememberedValue();
            if (keepAliveClickChanged || rememberedKeepAliveClick == empty) {
                rememberedKeepAliveClick = new SessionActions(activity, 16);
                composer.updateRememberedValue(rememberedKeepAliveClick);
            }
            Function0 onKeepAliveClick = (Function0) rememberedKeepAliveClick;
            composer.end(false);
            SettingsRows.toggleRow(keepAliveTitle, keepAliveRunning, onKeepAliveToggle, onKeepAliveClick, composer, 0);
            String overlayTitle = StringResources_androidKt.stringResource(2131427522, composer);
            // The overlay switch shows as on only when the stored "overlay" flag (default true) is
            // set and the system overlay permission is granted. A stored true with the permission
            // revoked shows as off.
            boolean overlayEnabled = AppUtils.launcherPrefs(activity).getBoolean("overlay", true) && Settings.canDrawOverlays(activity);
            composer.startReplaceGroup(5004770);
            boolean overlayToggleChanged = composer.changedInstance(activity);
            Object rememberedOverlayToggle = composer.rememberedValue();
            if (overlayToggleChanged || rememberedOverlayToggle == empty) {
                rememberedOverlayToggle = new SettingsToggleHandler(activity, 2);
                composer.updateRememberedValue(rememberedOverlayToggle);
            }
            Function1 onOverlayToggle = (Function1) rememberedOverlayToggle;
            composer.end(false);
            composer.startReplaceGroup(5004770);
            boolean overlayClickChanged = composer.changedInstance(activity);
            Object rememberedOverlayClick = composer.rememberedValue();
            if (overlayClickChanged || rememberedOverlayClick == empty) {
                rememberedOverlayClick = new SessionActions(activity, 8);
                composer.updateRememberedValue(rememberedOverlayClick);
            }
            Function0 onOverlayClick = (Function0) rememberedOverlayClick;
            composer.end(false);
            SettingsRows.toggleRow(overlayTitle, overlayEnabled, onOverlayToggle, onOverlayClick, composer, 0);
            // Starts the next group with another divider, using the same 8 of vertical padding.
            SectionDividerKt.SectionDivider(PaddingKt.padding(modifier, 0.0F, smallPadding, 1), composer, 6, 0);
            SettingsRows.sectionTitle(StringResources_androidKt.stringResource(2131427517, composer), composer, 0);
            String phoneTitle = StringResources_androidKt.stringResource(2131427900, composer);
            composer.startReplaceGroup(5004770);
            boolean phoneChanged = composer.changedInstance(activity);
            Object rememberedPhoneClick = composer.rememberedValue();
            if (phoneChanged || rememberedPhoneClick == empty) {
                rememberedPhoneClick = new SessionActions(activity, 9);
                composer.updateRememberedValue(rememberedPhoneClick);
            }
            Function0 onPhoneClick = (Function0) rememberedPhoneClick;
            composer.end(false);
            // linkRow shows only a title and a click handler, with no value to display.
            SettingsRows.linkRow(phoneTitle, onPhoneClick, composer, 0);
            SectionDividerKt.SectionDivider(PaddingKt.padding(modifier, 0.0F, smallPadding, 1), composer, 6, 0);
            SettingsRows.sectionTitle(StringResources_androidKt.stringResource(2131427518, composer), composer, 0);
            String serverTitle = StringResources_androidKt.stringResource(2131427525, composer);
            composer.startReplaceGroup(5004770);
            boolean serverChanged = composer.changedInstance(activity);
            Object rememberedServerClick = composer.rememberedValue();
            if (serverChanged || rememberedServerClick == empty) {
                rememberedServerClick = new SessionActions(activity, 10);
                composer.updateRememberedValue(rememberedServerClick);
            }
            Function0 onServerClick = (Function0) rememberedServerClick;
            composer.end(false);
            SettingsRows.linkRow(serverTitle, onServerClick, composer, 0);
            String proxyTitle = StringResources_androidKt.stringResource(2131427521, composer);
            composer.startReplaceGroup(5004770);
            boolean proxyChanged = composer.changedInstance(activity);
            Object rememberedProxyClick = composer.rememberedValue();
            if (proxyChanged || rememberedProxyClick == empty) {
                rememberedProxyClick = new SessionActions(activity, 11);
                composer.updateRememberedValue(rememberedProxyClick);
            }
            Function0 onProxyClick = (Function0) rememberedProxyClick;
            composer.end(false);
            SettingsRows.linkRow(proxyTitle, onProxyClick, composer, 0);
            // A spacer whose modifier is window insets padding, placed after the proxy link and
            // before the final divider.
            SpacerKt.Spacer(composer, WindowInsetsPaddingKt.windowInsetsPadding(modifier));
            SectionDividerKt.SectionDivider(PaddingKt.padding(modifier, 0.0F, smallPadding, 1), composer, 6, 0);
            String versionName = "";
            try {
                // Looks up this app's own package info with flags 0. Any exception leaves
                // versionName as "", so the line then ends in "v".
                versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (Exception ignored) {}
            // A fixed prefix, then " · v" and the version name. For example, versionName "1.4"
            // gives the prefix followed by " · v1.4".
            String versionText = "茶馆吧 · v" + versionName;
            long versionSize = TextUnitKt.getSp(11);
            long versionColor = TextColors.mutedText;
            // Padding of 5 at the start and 4 at the bottom, at 11sp in TextColors.mutedText.
            TextKt.Text(versionText, androidx.compose.foundation.layout.PaddingKt.padding(modifier, 5, 0.0F, 0.0F, 4, 6), versionColor, versionSize, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            String updateTitle = StringResources_androidKt.stringResource(2131427526, composer);
            composer.startReplaceGroup(5004770);
            boolean updateChanged = composer.changedInstance(activity);
            Object rememberedUpdateClick = composer.rememberedValue();
            if (updateChanged || rememberedUpdateClick == empty) {
                rememberedUpdateClick = new SessionActions(activity, 12);
                composer.updateRememberedValue(rememberedUpdateClick);
            }
            Function0 onUpdateClick = (Function0) rememberedUpdateClick;
            composer.end(false);
            SettingsRows.linkRow(updateTitle, onUpdateClick, composer, 0);
            String guideTitle = StringResources_androidKt.stringResource(2131427520, composer);
            composer.startReplaceGroup(5004770);
            boolean guideChanged = composer.changedInstance(activity);
            Object rememberedGuideClick = composer.rememberedValue();
            if (guideChanged || rememberedGuideClick == empty) {
                rememberedGuideClick = new SessionActions(activity, 13);
                composer.updateRememberedValue(rememberedGuideClick);
            }
            Function0 onGuideClick = (Function0) rememberedGuideClick;
            composer.end(false);
            SettingsRows.linkRow(guideTitle, onGuideClick, composer, 0);
            // Closes the outer column opened at the start of mainSection, the last node still open
            // in this section.
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws the developer log card: three switches backed by the "dev_log_prefs" file, a badge row
     * that clears logs, and a clickable hint for the log path. Its state objects are created the
     * first time this card is composed and kept while it stays in composition.
     */
    private final Object advancedSection(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // Unlike the main card, this column gets only the 14 of padding and no fill modifiers,
            // so it wraps its content.
            Modifier columnModifier = PaddingKt.padding(modifier, 14);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, columnMaterialized);
            // The header gets both a title and a subtitle resource. The final 0 marks that neither
            // argument uses its default.
            SettingsKt.sectionHeader(StringResources_androidKt.stringResource(2131427486, composer), StringResources_androidKt.stringResource(2131427479, composer), composer, 0, 0);
            // All three state objects share one group. They are taken from the slot table in the
            // fixed order SSE, pull, report, so reordering these blocks would hand each switch
            // another flag's stored state.
            composer.startReplaceGroup(1849434622);
            Object rememberedSse = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
            Context context = this.context;
            if (rememberedSse == empty) {
                // The three dev-log flags are read from "dev_log_prefs" only while their slot
                // holds the marker, and each defaults to false. After that, the remembered object
                // is what the switch shows, and PrefToggleListener is handed that same object.
                rememberedSse = SnapshotStateKt.mutableStateOf(context.getSharedPreferences("dev_log_prefs", 0).getBoolean("log_sse", false), policy);
                composer.updateRememberedValue(rememberedSse);
            }
            MutableState sseLogState = (MutableState) rememberedSse;
            Object rememberedPull = RuntimeOutlines.rememberedValueInNextGroup(composer, false, 1849434622);
            if (rememberedPull == empty) {
                rememberedPull = SnapshotStateKt.mutableStateOf(context.getSharedPreferences("dev_log_prefs", 0).getBoolean("log_pull", false), policy);
                composer.updateRememberedValue(rememberedPull);
            }
            MutableState pullLogState = (MutableState) rememberedPull;
            Object rememberedReport = RuntimeOutlines.rememberedValueInNextGroup(composer, false, 1849434622);
            if (rememberedReport == empty) {
                rememberedReport = SnapshotStateKt.mutableStateOf(context.getSharedPreferences("dev_log_prefs", 0).getBoolean("log_report", false), policy);
                composer.updateRememberedValue(rememberedReport);
            }
            MutableState reportLogState = (MutableState) rememberedReport;
            composer.end(false);
            String sseTitle = StringResources_androidKt.stringResource(2131427484, composer);
            // Casts the stored value to Boolean and unboxes it. The state only ever holds the
            // Boolean read from preferences, or whatever PrefToggleListener writes into it.
            boolean sseEnabled = (Boolean) sseLogState.getValue();
            String sseSubtitle = StringResources_androidKt.stringResource(2131427485, composer);
            composer.startReplaceGroup(-1633490746);
            boolean sseChanged = composer.changedInstance(context);
            Object rememberedSseHandler = composer.rememberedValue();
            if (sseChanged || rememberedSseHandler == empty) {
                // PrefToggleListener codes 2, 3 and 4 go with the SSE, pull and report flags. Each
                // handler is rebuilt only when context changes, because its state object is
                // created once per slot.
                rememberedSseHandler = new PrefToggleListener(2, sseLogState, context);
                composer.updateRememberedValue(rememberedSseHandler);
            }
            Function1 sseLogHandler = (Function1) rememberedSseHandler;
            composer.end(false);
            // The subtitle is passed and the trailing 16 leaves only the last optional argument at
            // its default.
            components.SettingsKt.switchRow(sseTitle, sseEnabled, sseLogHandler, sseSubtitle, false, composer, 0, 16);
            String pullTitle = StringResources_androidKt.stringResource(2131427480, composer);
            boolean pullEnabled = (Boolean) pullLogState.getValue();
            String pullSubtitle = StringResources_androidKt.stringResource(2131427481, composer);
            composer.startReplaceGroup(-1633490746);
            boolean pullChanged = composer.changedInstance(context);
            Object rememberedPullHandler = composer.rememberedValue();
            if (pullChanged || rememberedPullHandler == empty) {
                rememberedPullHandler = new PrefToggleListener(3, pullLogState, context);
                composer.updateRememberedValue(rememberedPullHandler);
            }
            Function1 pullLogHandler = (Function1) rememberedPullHandler;
            composer.end(false);
            components.SettingsKt.switchRow(pullTitle, pullEnabled, pullLogHandler, pullSubtitle, false, composer, 0, 16);
            String reportTitle = StringResources_androidKt.stringResource(2131427482, composer);
            boolean reportEnabled = (Boolean) reportLogState.getValue();
            String reportSubtitle = StringResources_androidKt.stringResource(2131427483, composer);
            composer.startReplaceGroup(-1633490746);
            boolean reportChanged = composer.changedInstance(context);
            Object rememberedReportHandler = composer.rememberedValue();
            if (reportChanged || rememberedReportHandler == empty) {
                rememberedReportHandler = new PrefToggleListener(4, reportLogState, context);
                composer.updateRememberedValue(rememberedReportHandler);
            }
            Function1 reportLogHandler = (Function1) rememberedReportHandler;
            composer.end(false);
            components.SettingsKt.switchRow(reportTitle, reportEnabled, reportLogHandler, reportSubtitle, false, composer, 0, 16);
            // The fixed colours for the badge background and its glyph are used only by the
            // clear-logs row below.
            long iconBackground = ColorKt.Color(4293386485L);
            long iconColor = ColorKt.Color(4283054972L);
            String clearTitle = StringResources_androidKt.stringResource(2131427487, composer);
            String clearSubtitle = StringResources_androidKt.stringResource(2131427488, composer);
            composer.startReplaceGroup(5004770);
            MainActivity activity = this.activity;
            boolean clearChanged = composer.changedInstance(activity);
            Object rememberedClear = composer.rememberedValue();
            if (clearChanged || rememberedClear == empty) {
                // The clear-logs row uses code 26. Unlike the three log switches, it is keyed on
                // activity, not context.
                rememberedClear = new SessionActions(activity, 26);
                composer.updateRememberedValue(rememberedClear);
            }
            Function0 clearLogClick = (Function0) rememberedClear;
            composer.end(false);
            // badgeRow draws the one-character glyph on the fixed background colour, followed by
            // the title and subtitle, and calls clearLogClick when tapped.
            components.SettingsKt.badgeRow("志", iconBackground, iconColor, clearTitle, clearSubtitle, clearLogClick, composer, 438);
            String pathHint = StringResources_androidKt.stringResource(2131427463, composer);
            long pathSize = TextUnitKt.getSp(13);
            long pathColor = ColorKt.Color(4289930782L);
            // The path hint sits 10 below the badge row, with no other padding, at 13sp in the
            // fixed colour also used by the logout link.
            Modifier pathPadding = PaddingKt.padding(modifier, 0.0F, 10, 0.0F, 0.0F, 13);
            composer.startReplaceGroup(5004770);
            boolean pathChanged = composer.changedInstance(context);
            Object rememberedPathClick = composer.rememberedValue();
            if (pathChanged || rememberedPathClick == empty) {
                // The path hint is clickable through LoginOrLogPathAction(2, context), while the login card
                // in the main section uses LoginOrLogPathAction(0, context).
                rememberedPathClick = new LoginOrLogPathAction(2, context);
                composer.updateRememberedValue(rememberedPathClick);
            }
            Function0 logPathClick = (Function0) rememberedPathClick;
            composer.end(false);
            TextKt.Text(pathHint, ClickableKt.clickable(pathPadding, false, null, logPathClick, 7), pathColor, pathSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056);
            // Closes this section's only node, the outer column.
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws the keep-alive card: a header with no subtitle, a switch for the service and a switch
     * for the wake lock. Both switch values are read fresh on every pass that is not skipped.
     */
    private final Object keepAliveSection(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier columnModifier = PaddingKt.padding(Modifier.Companion, 14);
            MainActivity activity = this.activity;
            Context context = this.context;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, columnMaterialized);
            // A null subtitle with mask 2 marks the second argument as defaulted.
            SettingsKt.sectionHeader(StringResources_androidKt.stringResource(2131427932, composer), null, composer, 0, 2);
            String serviceTitle = StringResources_androidKt.stringResource(2131427974, composer);
            // The service switch shows whatever KeepAliveService.running holds at the moment of
            // this pass.
            boolean running = KeepAliveService.running;
            composer.startReplaceGroup(5004770);
            boolean serviceChanged = composer.changedInstance(activity);
            Object rememberedServiceToggle = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (serviceChanged || rememberedServiceToggle == empty) {
                rememberedServiceToggle = new SettingsToggleHandler(activity, 3);
                composer.updateRememberedValue(rememberedServiceToggle);
            }
            Function1 serviceToggleHandler = (Function1) rememberedServiceToggle;
            composer.end(false);
            // A null subtitle with mask 24 leaves both the subtitle and the following false flag
            // at their defaults.
            components.SettingsKt.switchRow(serviceTitle, running, serviceToggleHandler, null, false, composer, 0, 24);
            String wakeLockTitle = StringResources_androidKt.stringResource(2131427991, composer);
            // wake_lock is read from the launcher preferences and defaults to true, so a device
            // that never stored it shows the switch as on.
            boolean wakeLock = AppUtils.launcherPrefs(context).getBoolean("wake_lock", true);
            composer.startReplaceGroup(5004770);
            boolean wakeLockChanged = composer.changedInstance(activity);
            Object rememberedWakeLockToggle = composer.rememberedValue();
            if (wakeLockChanged || rememberedWakeLockToggle == empty) {
                rememberedWakeLockToggle = new SettingsToggleHandler(activity, 4);
                composer.updateRememberedValue(rememberedWakeLockToggle);
            }
            Function1 wakeLockToggleHandler = (Function1) rememberedWakeLockToggle;
            composer.end(false);
            components.SettingsKt.switchRow(wakeLockTitle, wakeLock, wakeLockToggleHandler, null, false, composer, 0, 24);
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws the web launch card with three switches: auto-hide the bubble on open, auto-show it on
     * open, and web mode.
     */
    private final Object webLaunchSection(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier columnModifier = PaddingKt.padding(Modifier.Companion, 14);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, columnMaterialized);
            SettingsKt.sectionHeader(StringResources_androidKt.stringResource(2131427965, composer), null, composer, 0, 2);
            String autoHideTitle = StringResources_androidKt.stringResource(2131427718, composer);
            String autoHideSubtitle = StringResources_androidKt.stringResource(2131427719, composer);
            Context context = this.context;
            // Auto-hide is read through AppUtils.launcherPrefs and defaults to true.
            boolean autoHide = AppUtils.launcherPrefs(context).getBoolean("auto_hide_bubble_on_open", true);
            composer.startReplaceGroup(5004770);
            MainActivity activity = this.activity;
            boolean autoHideChanged = composer.changedInstance(activity);
            Object rememberedAutoHide = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (autoHideChanged || rememberedAutoHide == empty) {
                rememberedAutoHide = new SettingsToggleHandler(activity, 6);
                composer.updateRememberedValue(rememberedAutoHide);
            }
            Function1 autoHideHandler = (Function1) rememberedAutoHide;
            composer.end(false);
            components.SettingsKt.switchRow(autoHideTitle, autoHide, autoHideHandler, autoHideSubtitle, false, composer, 0, 16);
            String autoShowTitle = StringResources_androidKt.stringResource(2131427720, composer);
            String autoShowSubtitle = StringResources_androidKt.stringResource(2131427721, composer);
            // Auto-show is read by opening the "launcher" preferences file by name rather than
            // through AppUtils.launcherPrefs, and also defaults to true.
            boolean autoShow = context.getSharedPreferences("launcher", 0).getBoolean("auto_show_bubble_on_open", true);
            composer.startReplaceGroup(5004770);
            boolean autoShowChanged = composer.changedInstance(activity);
            Object rememberedAutoShow = composer.rememberedValue();
            if (autoShowChanged || rememberedAutoShow == empty) {
                rememberedAutoShow = new SettingsToggleHandler(activity, 7);
                composer.updateRememberedValue(rememberedAutoShow);
            }
            Function1 autoShowHandler = (Function1) rememberedAutoShow;
            composer.end(false);
            components.SettingsKt.switchRow(autoShowTitle, autoShow, autoShowHandler, autoShowSubtitle, false, composer, 0, 16);
            String webModeTitle = StringResources_androidKt.stringResource(2131427993, composer);
            // web_mode is stored as an int with default 1. The switch is on only for exactly 1, so
            // a missing key shows on and a stored 0 or 2 shows off.
            boolean webMode = context.getSharedPreferences("launcher", 0).getInt("web_mode", 1) == 1;
            composer.startReplaceGroup(5004770);
            boolean webModeChanged = composer.changedInstance(activity);
            Object rememberedWebMode = composer.rememberedValue();
            if (webModeChanged || rememberedWebMode == empty) {
                rememberedWebMode = new SettingsToggleHandler(activity, 8);
                composer.updateRememberedValue(rememberedWebMode);
            }
            Function1 webModeHandler = (Function1) rememberedWebMode;
            composer.end(false);
            components.SettingsKt.switchRow(webModeTitle, webMode, webModeHandler, null, false, composer, 0, 24);
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws the collapse card: three switches for collapsing on home, on recents and on back,
     * followed by a hint line. The first two read "keepalive_prefs" directly, and the third asks
     * FloatingWindow.
     */
    private final Object collapseSection(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = PaddingKt.padding(modifier, 14);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, columnMaterialized);
            SettingsKt.sectionHeader(StringResources_androidKt.stringResource(2131427453, composer), StringResources_androidKt.stringResource(2131427452, composer), composer, 0, 0);
            String collapseHomeTitle = StringResources_androidKt.stringResource(2131427454, composer);
            Context context = this.context;
            // collapse_on_home and collapse_on_recents both default to true in "keepalive_prefs".
            boolean collapseOnHome = context.getSharedPreferences("keepalive_prefs", 0).getBoolean("collapse_on_home", true);
            composer.startReplaceGroup(5004770);
            MainActivity activity = this.activity;
            boolean homeChanged = composer.changedInstance(activity);
            Object rememberedHome = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (homeChanged || rememberedHome == empty) {
                rememberedHome = new SettingsToggleHandler(activity, 9);
                composer.updateRememberedValue(rememberedHome);
            }
            Function1 collapseHomeHandler = (Function1) rememberedHome;
            composer.end(false);
            components.SettingsKt.switchRow(collapseHomeTitle, collapseOnHome, collapseHomeHandler, null, false, composer, 0, 24);
            String collapseRecentsTitle = StringResources_androidKt.stringResource(2131427455, composer);
            boolean collapseOnRecents = context.getSharedPreferences("keepalive_prefs", 0).getBoolean("collapse_on_recents", true);
            composer.startReplaceGroup(5004770);
            boolean recentsChanged = composer.changedInstance(activity);
            Object rememberedRecents = composer.rememberedValue();
            if (recentsChanged || rememberedRecents == empty) {
                rememberedRecents = new SettingsToggleHandler(activity, 10);
                composer.updateRememberedValue(rememberedRecents);
            }
            Function1 collapseRecentHandler = (Function1) rememberedRecents;
            composer.end(false);
            components.SettingsKt.switchRow(collapseRecentsTitle, collapseOnRecents, collapseRecentHandler, null, false, composer, 0, 24);
            String collapseBackTitle = StringResources_androidKt.stringResource(2131427451, composer);
            // This value comes from FloatingWindow.isCollapseOnBack instead of a direct preference
            // read.
            boolean collapseOnBack = FloatingWindow.isCollapseOnBack(context);
            composer.startReplaceGroup(5004770);
            boolean backChanged = composer.changedInstance(activity);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new SettingsToggleHandler(activity, 11);
                composer.updateRememberedValue(rememberedBack);
            }
            Function1 collapseBackHandler = (Function1) rememberedBack;
            composer.end(false);
            components.SettingsKt.switchRow(collapseBackTitle, collapseOnBack, collapseBackHandler, null, false, composer, 0, 24);
            String collapseHint = StringResources_androidKt.stringResource(2131427456, composer);
            // The hint gets 2 of top padding only and is drawn at 11sp in onSurfaceVariant.
            Modifier hintPadding = PaddingKt.padding(modifier, 0.0F, 2, 0.0F, 0.0F, 13);
            long hintSize = TextUnitKt.getSp(11);
            TextKt.Text(collapseHint, hintPadding, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0,
                    131056);
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws the theme card: a header and a row of five circular gradient swatches. The current
     * accent is marked with a border, and tapping a swatch hands its index to ThemeSwatchAction.
     */
    private final Object themeColorPicker(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = PaddingKt.padding(modifier, 14);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(composer, setModifier, columnMaterialized);
            SettingsKt.sectionHeader(StringResources_androidKt.stringResource(2131427980, composer), StringResources_androidKt.stringResource(2131427981, composer), composer, 0, 0);
            Context context = this.context;
            // The accent index is read once per pass and compared with each swatch index in the
            // loop below.
            int current = AppUtils.getAccentIndex(context);
            // Fetches a string array resource but does not keep the result.
            context.getResources().getStringArray(2130771968);
            Alignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
            // The swatch row centres its children vertically. It is given the bare Modifier, so it
            // has no padding of its own.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int rowKey = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                RuntimeOutlines.applyCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
            }
            Updater.set(composer, setModifier, rowMaterialized);
            // The whole loop sits inside one replace group, closed just after it by end(false).
            composer.startReplaceGroup(603534378);
            // One gradient swatch per theme; the current one gets a thicker border
            for (int index = 0; index < 5; index++) {
                // The spacer is inside its own group, so its slot is the same for every swatch
                // whether or not the spacer is drawn. Only swatches 1 to 4 get the 12 gap before
                // them.
                composer.startReplaceGroup(603535663);
                if (index > 0) {
                    SpacerKt.Spacer(composer, SizeKt.size(modifier, 12));
                }
                composer.end(false);
                // Each swatch is 40 by 40.
                Modifier swatchSize = SizeKt.size(modifier, 40);
                Color[] gradientColors = new Color[2];
                // The two ends of each gradient come from the same index in the two palette
                // arrays, converted with ColorKt.Color.
                long startColor = ColorKt.Color(AppUtils.paletteAccent[index]);
                gradientColors[0] = new Color(startColor);
                long endColor = ColorKt.Color(AppUtils.paletteSecondary[index]);
                gradientColors[1] = new Color(endColor);
                List colors = ArraysKt.asList(gradientColors);
                long start = OffsetKt.Offset(0.0F, 0.0F);
                // Starting at (0, 0) and ending at y = infinity gives a top-to-bottom gradient
                // that stretches over whatever height it is drawn at.
                long end = OffsetKt.Offset(0.0F, Float.POSITIVE_INFINITY);
                LinearGradient gradient = new LinearGradient(colors, start, end);
                RoundedCornerShape circleShape = RoundedCornerShapeKt.CircleShape;
                // The gradient is drawn in the circle shape, so each swatch is a 40-wide gradient
                // disc.
                Modifier swatch = BackgroundKt.background(swatchSize, gradient, circleShape);
                // Only the swatch whose index equals AppUtils.getAccentIndex gets width 3 and
                // colour primary. A theme index outside 0 to 4 leaves all five swatches at width
                // 1.
                float borderWidth = index == current ? (float) 3 : 1;
                long borderColor;
                if (index == current) {
                    composer.startReplaceGroup(603559151);
                    // The current swatch's border uses primary and the others use outline. Each
                    // colour is read in its own replace group, as with the avatar background.
                    borderColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(603561551);
                    borderColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).outline;
                    composer.end(false);
                }
                SolidColor borderBrush = new SolidColor(borderColor);
                // The border element is added after the background, so the ring is drawn over the
                // edge of the gradient disc.
                Modifier border = swatch.then(new BorderModifierNodeElement(borderWidth, borderBrush, circleShape));
                composer.startReplaceGroup(-1633490746);
                MainActivity activity = this.activity;
                // composer.changed(index) is part of the check, so each swatch keeps a
                // ThemeSwatchAction built for its own index. The non-short-circuit | runs both
                // checks on every pass.
                boolean changed = composer.changedInstance(activity) | composer.changed(index);
                Object rememberedSelect = composer.rememberedValue();
                if (changed || rememberedSelect == Composer.Companion.Empty) {
                    // ThemeSwatchAction gets the activity and this swatch's index. The third
                    // argument is 0 for every swatch.
                    rememberedSelect = new ThemeSwatchAction(activity, index, 0);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function0 onSelect = (Function0) rememberedSelect;
                composer.end(false);
                // The swatch is a Box with no content. Its clickable modifier carries onSelect,
                // and the trailing 7 marks three of clickable's optional arguments as defaulted.
                BoxKt.Box(ClickableKt.clickable(border, false, null, onSelect, 7), composer, 0);
            }
            // Closes the startReplaceGroup(603534378) opened before the loop; the two end(true) calls that follow
            // close the swatch row and the outer column.
            composer.end(false);
            // This end(true) closes the swatch row and the next one closes the outer column.
            composer.end(true);
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws the push card: a test push switch, then a row with an editable interval text field and
     * a button. The button's handler receives the interval state. This is also the card drawn for
     * any page value outside 0 to 5.
     */
    private final Object pushSection(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = PaddingKt.padding(modifier, 14);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(composer, setModifier, columnMaterialized);
            SettingsKt.sectionHeader(StringResources_androidKt.stringResource(2131427853, composer), StringResources_androidKt.stringResource(2131427852, composer), composer, 0, 0);
            String testPushTitle = StringResources_androidKt.stringResource(2131427978, composer);
            Context context = this.context;
            // test_push defaults to false, unlike most switches in this file, which default to
            // true.
            boolean testPush = AppUtils.launcherPrefs(context).getBoolean("test_push", false);
            composer.startReplaceGroup(5004770);
            MainActivity activity = this.activity;
            boolean testPushChanged = composer.changedInstance(activity);
            Object rememberedTestPush = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (testPushChanged || rememberedTestPush == empty) {
                rememberedTestPush = new SettingsToggleHandler(activity, 12);
                composer.updateRememberedValue(rememberedTestPush);
            }
            Function1 testPushHandler = (Function1) rememberedTestPush;
            composer.end(false);
            components.SettingsKt.switchRow(testPushTitle, testPush, testPushHandler, null, false, composer, 0, 24);
            // Opens the replace group that holds the interval state, closed by the end(false)
            // right after the state is taken from the slot.
            composer.startReplaceGroup(1849434622);
            Object rememberedInterval = composer.rememberedValue();
            if (rememberedInterval == empty) {
                int storedInterval = AppUtils.launcherPrefs(context).getInt("push_interval", 60);
                // The stored interval is raised to at least 10 and kept as text for the field. A
                // stored 5 shows "10", a stored 120 shows "120", and a missing key gives "60". The
                // pref is read only while the slot holds the Composer.Companion.Empty marker, so later writes to
                // "push_interval" are not picked up on later passes.
                rememberedInterval = SnapshotStateKt.mutableStateOf(String.valueOf(storedInterval < 10 ? 10 : storedInterval), StructuralEqualityPolicy.INSTANCE);
                composer.updateRememberedValue(rememberedInterval);
            }
            MutableState intervalState = (MutableState) rememberedInterval;
            composer.end(false);
            Alignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
            // The field and button row sits 8 below the switch, with no other padding.
            Modifier rowModifier = PaddingKt.padding(modifier, 0.0F, 8, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int rowKey = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                RuntimeOutlines.applyCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
            }
            Updater.set(composer, setModifier, rowMaterialized);
            // The field shows the text held in intervalState. Typing goes through
            // onIntervalChange, which is built with intervalState, so the text is not clamped
            // again after the first read.
            String intervalValue = (String) intervalState.getValue();
            composer.startReplaceGroup(5004770);
            Object rememberedIntervalChange = composer.rememberedValue();
            if (rememberedIntervalChange == empty) {
                // StateSetterHandler is created once per slot with no key check. That holds only because
                // intervalState is also created once per slot; if intervalState could be replaced,
                // this would keep pointing at the old one.
                rememberedIntervalChange = new StateSetterHandler(9, intervalState);
                composer.updateRememberedValue(rememberedIntervalChange);
            }
            Function1 onIntervalChange = (Function1) rememberedIntervalChange;
            composer.end(false);
            // The label comes from a resource. The true argument and the two trailing masks are
            // passed through to SettingsKt.textField unchanged.
            SettingsKt.textField(intervalValue, onIntervalChange, StringResources_androidKt.stringResource(2131427955, composer), RowScope.weight(), 0, 0, true, composer, 1572912, 48);
            // A gap of 10 separates the text field from the button.
            SpacerKt.Spacer(composer, SizeKt.size(modifier, 10));
            String pushNowTitle = StringResources_androidKt.stringResource(2131427972, composer);
            composer.startReplaceGroup(-1746271574);
            // Both checks run on every pass because of the non-short-circuit |. The handler is
            // rebuilt only when activity or context changes, not when the typed text changes.
            boolean pushNowChanged = composer.changedInstance(activity) | composer.changedInstance(context);
            Object rememberedPushNow = composer.rememberedValue();
            if (pushNowChanged || rememberedPushNow == empty) {
                // PushActionCallable receives the intervalState object itself, not the string
                // copied into intervalValue on this pass.
                rememberedPushNow = new PushActionCallable(activity, context, intervalState);
                composer.updateRememberedValue(rememberedPushNow);
            }
            Function0 onPushNow = (Function0) rememberedPushNow;
            composer.end(false);
            // The button's third argument is null and the trailing 4 marks it as defaulted.
            components.SettingsKt.button(pushNowTitle, onPushNow, null, composer, 0, 4);
            // The first end(true) closes the field and button row, and the second closes the outer
            // column.
            composer.end(true);
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    // Each page index renders one settings card.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A switch on an int field always takes exactly one branch. For example, page 6 or page -1
        // both draw pushSection.
        switch (page) {
            case 0:
                return mainSection(composerArg, changedArg);
            case 1:
                return advancedSection(composerArg, changedArg);
            case 2:
                return keepAliveSection(composerArg, changedArg);
            case 3:
                return webLaunchSection(composerArg, changedArg);
            case 4:
                return collapseSection(composerArg, changedArg);
            case 5:
                return themeColorPicker(composerArg, changedArg);
            default:
                return pushSection(composerArg, changedArg);
        }
    }
}

/*
 * Draws one of two Jetpack Compose settings cards, chosen by kind when the runtime calls invoke
 * with a Composer and a flags value. The two constructors fill the same nine fields, but each
 * branch reads them as different state types. Kind 0 shows two switches, an optional text field, a
 * delay field with a send button, a status line and a footer. Kind 1 shows style chips, two
 * switches, image chips, title, body and delay fields and two send buttons. Each branch caches its
 * handlers in remembered slots and passes its state objects to the send actions it builds.
 */
package app.ui;

import androidx.compose.material3.TextKt;

import app.keepalive.ConvPrefRow;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import components.SettingsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 两段 Composable 内容共用一个类：kind 0 为按字符串资源排版的表单卡片，
// kind 1 为「自定义推送 / 样式对比测试」卡片（样式、横幅、叠加、图片、标题/正文、延迟与发送）。
public final class NotificationStyleContent implements Function2 {

    /**
     * Set only by the constructors, to 0 or 1, and selects the branch in invoke. Any value other than 0
     * falls to the default branch.
     */
    public final int kind;

    /**
     * Holds a ConvPrefRow when kind is 0 and a ManagedActivityResultLauncher picker when kind is 1. Each branch of invoke casts
     * it to its own type, so pairing the wrong object with a kind throws ClassCastException only
     * when that branch runs.
     */
    public final Object callback;
    /**
     * Used by both branches, where composer.changedInstance checks it on each pass. A new Context
     * instance makes the send actions of both branches be rebuilt, and the picker-free actions
     * capture it.
     */
    public final Context context;
    /**
     * In kind 1 it is read as a Number and compared with 0, 1 and 2 to mark one of the three style
     * chips. In kind 0 it is read as a Boolean that drives the first switch and hides the fallback
     * field when true.
     */
    public final MutableState styleState;
    /**
     * Read as a Boolean in both branches, where it drives the second switch of kind 0 and the
     * banner switch of kind 1.
     */
    public final MutableState bannerEnabled;
    /**
     * Read as a Boolean for the stacking switch in kind 1, but read as the String text of the
     * optional fallback field in kind 0.
     */
    public final MutableState stackingEnabled;
    /**
     * In kind 1 a null value means no image is chosen, and any non-null String, even an empty one,
     * counts as chosen. In kind 0 it holds the text of the delay field in the send row.
     */
    public final MutableState customImage;
    /**
     * In kind 1 it is the title field's text. In kind 0 it is the status message under the send
     * row, which is shown only when its length is above 0.
     */
    public final MutableState titleText;
    /**
     * Bound to the body field in kind 1. In kind 0 it is not drawn and is only given to
     * SimPushAction as its second argument.
     */
    public final MutableState bodyText;
    /**
     * Bound to the delay-seconds field in kind 1 and captured by both kind 1 send actions. In kind
     * 0 it is not drawn and is only passed on to SimPushAction.
     */
    public final MutableState delayText;

    /**
     * Builds the kind 1 card. Every state argument has the same type MutableState, so swapped arguments
     * still compile. Their order here (context first, picker fifth) differs from the other
     * constructor.
     */
    public NotificationStyleContent(Context context, MutableState style, MutableState banner, MutableState stacking, ManagedActivityResultLauncher imagePicker, MutableState image, MutableState title, MutableState body, MutableState delay) {
        // The kind is fixed at construction, so one instance always draws the same card.
        this.kind = 1;
        this.context = context;
        this.styleState = style;
        this.bannerEnabled = banner;
        this.stackingEnabled = stacking;
        // The picker shares the callback field with the kind 0 ConvPrefRow. Only the kind 1 branch
        // casts it back to ManagedActivityResultLauncher.
        this.callback = imagePicker;
        this.customImage = image;
        this.titleText = title;
        this.bodyText = body;
        this.delayText = delay;
    }

    /**
     * Builds the kind 0 card. In this branch invoke reads styleState and bannerEnabled as Boolean,
     * stackingEnabled and customImage as String, and titleText as a String that must not be null.
     * bodyText and delayText are only handed on to SimPushAction.
     */
    public NotificationStyleContent(MutableState usePreset, MutableState simulateBadge, MutableState fallbackText, MutableState delayMsText, MutableState simStatus, MutableState count, MutableState randomContent, ConvPrefRow convPrefRow, Context context) {
        // Fields keep their kind 1 names here, so each is read by the role the kind 0 branch gives
        // it and not by its name.
        this.kind = 0;
        this.styleState = usePreset;
        this.bannerEnabled = simulateBadge;
        this.stackingEnabled = fallbackText;
        // Stored untyped in callback. The kind 0 branch casts it to ConvPrefRow and checks it with
        // changedInstance before it rebuilds the send action.
        this.callback = convPrefRow;
        this.context = context;
        // The delay text goes into customImage, so the kind 0 delay field reads and writes
        // this.customImage.
        this.customImage = delayMsText;
        this.titleText = simStatus;
        this.bodyText = count;
        this.delayText = randomContent;
    }

    /**
     * Renders the card for kind. When the low two bits of flagsArg are 2 and composer.getSkipping() returns
     * true, the body is passed over and only composer.skipToGroupEnd() runs. Both branches return Unit.INSTANCE.
     * flagsArg must be a Number because it is cast.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Case 0 draws the resource-based card. Every other value, including 1, goes to the
        // default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skipping needs both the low two bits of flags to equal 2 and the composer to
                // agree. For example, flags 6 gives 6 & 3 = 2, so the body can be skipped. Flags 0
                // or 1 always runs the body, whatever getSkipping() says.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // 外层纵向容器
                    Modifier paddedModifier = PaddingKt.padding(modifierCompanion, 14);
                    // Top arrangement with Start alignment stacks the header, switches, field,
                    // row, status and footer from top to bottom, aligned to the start edge.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    // Read before startReusableNode() so the hash and locals belong to this call
                    // site. They are then written into the new or reused node.
                    int compoundKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // Composed modifiers are resolved against the current composer here, before
                    // the node exists, so the node receives a plain modifier chain through
                    // SetModifier.
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                    // Every container repeats the same steps: startReusableNode(); then createNode(...) when inserting is set,
                    // or useNode() otherwise; then Updater.set with SetMeasurePolicy and SetResolvedCompositionLocals; then
                    // RuntimeOutlines.applyCompositeKeyHash with SetCompositeKeyHash when
                    // needed; then Updater.set with SetModifier. The container is closed later by end(true). Keep
                    // this order and one end(true) per startReusableNode() when adding nodes.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnMeasurePolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer, setLocals, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // RuntimeOutlines.applyCompositeKeyHash runs only on the inserting path or when rememberedValue() no longer equals
                    // compoundKeyHash. A matching stored hash skips it.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer, setModifier, materializedModifier);
                    // The header title and subtitle both come from string resources, so their text
                    // changes with the device locale and not with this code.
                    String title = StringResources_androidKt.stringResource(2131427848, composer);
                    String subtitle = StringResources_androidKt.stringResource(2131427847, composer);
                    components.SettingsKt.sectionHeader(title, subtitle, composer, 0, 0);
                    String firstLabel = StringResources_androidKt.stringResource(2131427856, composer);
                    MutableState usePreset = this.styleState;
                    // The switch shows the state's current Boolean. A value of another type throws
                    // ClassCastException, and a null value fails when it is unboxed.
                    boolean firstChecked = ((Boolean) usePreset.getValue()).booleanValue();
                    String firstHint = StringResources_androidKt.stringResource(2131427857, composer);
                    // Each startReplaceGroup(5004770) … end(false) pair wraps one cached handler. The handler is
                    // built only when rememberedValue() returns Composer.Companion.Empty and is then stored with updateRememberedValue. Later passes
                    // reuse that first instance together with the state object it captured.
                    composer.startReplaceGroup(5004770);
                    Object rememberedUsePresetSetter = composer.rememberedValue();
                    Object empty = Composer.Companion.Empty;
                    if (rememberedUsePresetSetter == empty) {
                        // The handler is given usePreset itself, so later passes keep the state
                        // object captured on the first pass even if this field were to point
                        // elsewhere.
                        rememberedUsePresetSetter = new StateSetterHandler(5, usePreset);
                        composer.updateRememberedValue(rememberedUsePresetSetter);
                    }
                    Function1 onUsePresetChange = (Function1) rememberedUsePresetSetter;
                    composer.end(false);
                    // The switch gets the current value and the cached handler. Toggling it goes
                    // through the handler and not through firstChecked, which is read again on the
                    // next pass.
                    components.SettingsKt.switchRow(firstLabel, firstChecked, onUsePresetChange, firstHint, false, composer, 384, 16);
                    String secondLabel = StringResources_androidKt.stringResource(2131427854, composer);
                    MutableState simulateBadge = this.bannerEnabled;
                    // Same pattern as the first switch, applied to the bannerEnabled state.
                    boolean secondChecked = ((Boolean) simulateBadge.getValue()).booleanValue();
                    String secondHint = StringResources_androidKt.stringResource(2131427855, composer);
                    composer.startReplaceGroup(5004770);
                    Object rememberedBadgeSetter = composer.rememberedValue();
                    if (rememberedBadgeSetter == empty) {
                        rememberedBadgeSetter = new StateSetterHandler(6, simulateBadge);
                        composer.updateRememberedValue(rememberedBadgeSetter);
                    }
                    Function1 onBadgeChange = (Function1) rememberedBadgeSetter;
                    composer.end(false);
                    components.SettingsKt.switchRow(secondLabel, secondChecked, onBadgeChange, secondHint, false, composer, 384, 16);
                    // The group opens before the if and closes after it, so the startReplaceGroup/end pair runs
                    // whether or not the field is shown. The groups opened before the ifs in both
                    // branches follow the same rule.
                    composer.startReplaceGroup(-1107218719);
                    MutableState fallbackText = this.stackingEnabled;
                    // The fallback field appears only while the first switch is off. With
                    // usePreset true, the field and its cached handler group are left out of this
                    // pass.
                    if (!((Boolean) usePreset.getValue()).booleanValue()) {
                        String fallbackValue = (String) fallbackText.getValue();
                        composer.startReplaceGroup(5004770);
                        Object rememberedFallbackSetter = composer.rememberedValue();
                        if (rememberedFallbackSetter == empty) {
                            // The handler captures fallbackText, the same state that the field
                            // reads and that SimPushAction later receives.
                            rememberedFallbackSetter = new StateSetterHandler(7, fallbackText);
                            composer.updateRememberedValue(rememberedFallbackSetter);
                        }
                        Function1 onFallbackChange = (Function1) rememberedFallbackSetter;
                        composer.end(false);
                        // The label comes from a string resource, and a top padding of 8 separates
                        // the field from the switch above.
                        SettingsKt.textField(fallbackValue, onFallbackChange, StringResources_androidKt.stringResource(2131427849, composer), PaddingKt.padding(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13), 2, 6, false, composer, 224304, 64);
                    }
                    composer.end(false);
                    // 输入框与按钮所在的横向容器
                    Arrangement.Horizontal arrangement = Arrangement.Start;
                    Alignment.Vertical verticalAlignment = Alignment.Companion.CenterVertically;
                    // One spacing value sets the row's top padding, the gap between the delay
                    // field and the button, and the footer's top padding. Changing it moves all
                    // three.
                    float spacing = 10;
                    Modifier rowModifier = PaddingKt.padding(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13);
                    // CenterVertically lines the delay field and the button up on their vertical
                    // centres, even when their heights differ.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                    int compoundKeyHash2 = composer.compoundKeyHash;
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node factory and setters from the outer column are reused, since every
                    // layout node here is the same UI node type.
                    Updater.set(composer, setMeasurePolicy, rowMeasurePolicy);
                    Updater.set(composer, setLocals, localMap2);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash2)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash2, composer, compoundKeyHash2, setKeyHash);
                    }
                    Updater.set(composer, setModifier, materializedModifier2);
                    MutableState delayMsText = this.customImage;
                    // The delay field shows customImage's String, which in kind 0 holds the delay
                    // text and not an image.
                    String delayValue = (String) delayMsText.getValue();
                    composer.startReplaceGroup(5004770);
                    Object rememberedDelaySetter = composer.rememberedValue();
                    if (rememberedDelaySetter == empty) {
                        rememberedDelaySetter = new StateSetterHandler(8, delayMsText);
                        composer.updateRememberedValue(rememberedDelaySetter);
                    }
                    Function1 onDelayChange = (Function1) rememberedDelaySetter;
                    composer.end(false);
                    // The field and the button each take a weight inside the row, so together they
                    // share its width around the spacer.
                    SettingsKt.textField(delayValue, onDelayChange, StringResources_androidKt.stringResource(2131427850, composer), RowScope.weight(), 0, 0, true, composer, 1572912, 48);
                    SpacerKt.Spacer(composer, SizeKt.size(modifierCompanion, spacing));
                    String buttonLabel = StringResources_androidKt.stringResource(2131427858, composer);
                    composer.startReplaceGroup(-1224400529);
                    MutableState simStatus = this.titleText;
                    // The cast happens on every non-skipped pass. An object of another type throws
                    // here, before the group is closed.
                    ConvPrefRow convPrefRow = (ConvPrefRow) this.callback;
                    boolean convPrefRowChanged = composer.changedInstance(convPrefRow);
                    Context context = this.context;
                    // The operator is a plain | rather than ||, so composer.changedInstance runs for both
                    // convPrefRow and context on every pass. The action is rebuilt when either
                    // reports a change or on the first pass. The captured state objects are not
                    // compared, so a new state instance alone does not rebuild it.
                    boolean changed = convPrefRowChanged | composer.changedInstance(context);
                    Object rememberedSend = composer.rememberedValue();
                    MutableState count = this.bodyText;
                    if (changed || rememberedSend == empty) {
                        // SimPushAction receives the status, count, usePreset, randomContent,
                        // fallback, badge and delay states, then the ConvPrefRow and the Context,
                        // in that order. The same instance serves the button until convPrefRow or
                        // context changes.
                        rememberedSend = new SimPushAction(simStatus, count, usePreset, this.delayText, fallbackText, simulateBadge, delayMsText, convPrefRow, context);
                        composer.updateRememberedValue(rememberedSend);
                    }
                    Function0 onSend = (Function0) rememberedSend;
                    composer.end(false);
                    // The button only holds onSend, so pressing it runs whatever SimPushAction
                    // does with the captured states.
                    SettingsKt.button(buttonLabel, onSend, RowScope.weight(), composer, 0, 0);
                    // Closes the row opened at the second startReusableNode(). The message and footer below
                    // belong to the outer column.
                    composer.end(true);
                    composer.startReplaceGroup(-1107191568);
                    // An empty status string hides the message. For example, "" has length 0, so
                    // no Text is added, while "ok" has length 2, so it appears.
                    if (((String) simStatus.getValue()).length() > 0) {
                        String message = (String) simStatus.getValue();
                        Modifier messageModifier = PaddingKt.padding(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13);
                        long fontSize = TextUnitKt.getSp(11);
                        // The colour is read through the composer from the current color scheme,
                        // so the message follows the theme's primary colour.
                        long color = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        TextKt.Text(message, messageModifier, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                    }
                    composer.end(false);
                    // The footer is always shown, below the status line, whatever the switches are
                    // set to.
                    String footer = StringResources_androidKt.stringResource(2131427851, composer);
                    Modifier footerModifier = PaddingKt.padding(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13);
                    long footerFontSize = TextUnitKt.getSp(11);
                    long footerLineHeight = TextUnitKt.getSp(15);
                    // The footer uses an 11 sp font with a 15 sp line height in the theme's
                    // onSurfaceVariant colour.
                    TextKt.Text(footer, footerModifier, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, footerFontSize, null, null, 0L, null, footerLineHeight, 0, false, 0, 0, null, composer, 3120, 6, 130032);
                    // Closes the outer column. The startReusableNode() calls and end(true) calls in this branch
                    // must stay equal in number.
                    composer.end(true);
                } else {
                    // The previous pass's nodes and remembered handlers stay as they are, because
                    // nothing in this group runs.
                    composer.skipToGroupEnd();
                }
                // The caller gets Unit whether the body ran or was skipped.
                return kotlin.Unit.INSTANCE;
            default:
                // Reached for any kind except 0. Only the first constructor sets kind to 1, so in
                // practice this branch serves that constructor.
                Composer composer2 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // 外层纵向容器
                    Modifier paddedModifier = PaddingKt.padding(modifierCompanion2, 14);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer2, 0);
                    int compoundKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                    NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer2, setMeasurePolicy, columnMeasurePolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer2, setLocals, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash, composer2, compoundKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer2, setModifier, materializedModifier);
                    // Unlike kind 0, the header and every label in this branch are literal
                    // strings, so they do not follow the device locale.
                    components.SettingsKt.sectionHeader("自定义推送 / 样式对比测试", "选择样式·图标·是否横幅，发送一条纯样式通知对照微信", composer2, 54, 0);
                    long introFontSize = TextUnitKt.getSp(11);
                    long introLineHeight = TextUnitKt.getSp(15);
                    long introColor = ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    // The explanation text is always shown under the header, in the same small
                    // variant colour as the kind 0 footer.
                    TextKt.Text("对话气泡式=MessagingStyle：经典模式左大头像+系统自动叠角标，原生模式右头像（复刻微信）；默认方式=左头像+大文本；极简=不显示头像（无图）。横幅开关可强制开/关做对比；可上传图片作彩色大图/头像（有图默认用带图样式）；延迟秒数可排定后推送。", PaddingKt.padding(modifierCompanion2, 0.0f, 8, 0.0f, 0.0f, 13), introColor, introFontSize, null, null, 0L, null, introLineHeight, 0, false, 0, 0, null, composer2, 3120, 6, 130032);
                    long headingFontSize = TextUnitKt.getSp(12);
                    long unspecified = 0;
                    TextKt.Text("通知样式", PaddingKt.padding(modifierCompanion2, 0.0f, 12, 0.0f, 0.0f, 13), unspecified, headingFontSize, null, null, 0L, null, unspecified, 0, false, 0, 0, null, composer2, 3126, 0, 131060);
                    // 样式选择的横向容器
                    Modifier styleRowModifier = PaddingKt.padding(modifierCompanion2, 0.0f, 6, 0.0f, 0.0f, 13);
                    // The three style chips sit in one row, centred vertically, with 8-wide
                    // spacers between them.
                    MeasurePolicy styleRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.CenterVertically, composer2, 48);
                    int styleRowKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap styleRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier styleRowMaterialized = ComposedModifierKt.materializeModifier(composer2, styleRowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, setMeasurePolicy, styleRowMeasurePolicy);
                    Updater.set(composer2, setLocals, styleRowLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), styleRowKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(styleRowKeyHash, composer2, styleRowKeyHash, setKeyHash);
                    }
                    Updater.set(composer2, setModifier, styleRowMaterialized);
                    MutableState style = this.styleState;
                    // Exactly one chip is marked for style values 0, 1 or 2, and none for any
                    // other value. For example, style 1 marks only the default chip, while 5 marks
                    // none.
                    boolean bubbleSelected = ((Number) style.getValue()).intValue() == 0;
                    composer2.startReplaceGroup(5004770);
                    Object rememberedBubble = composer2.rememberedValue();
                    Object empty = Composer.Companion.Empty;
                    if (rememberedBubble == empty) {
                        // The bubble chip's action is given only the style state, and it is cached
                        // once like the switch handlers.
                        rememberedBubble = new FlagSetAction(22, style);
                        composer2.updateRememberedValue(rememberedBubble);
                    }
                    Function0 onBubble = (Function0) rememberedBubble;
                    composer2.end(false);
                    components.SettingsKt.chip("对话气泡式", bubbleSelected, onBubble, composer2, 390);
                    SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 8));
                    boolean defaultSelected = ((Number) style.getValue()).intValue() == 1;
                    composer2.startReplaceGroup(5004770);
                    Object rememberedDefault = composer2.rememberedValue();
                    if (rememberedDefault == empty) {
                        rememberedDefault = new FlagSetAction(23, style);
                        composer2.updateRememberedValue(rememberedDefault);
                    }
                    Function0 onDefault = (Function0) rememberedDefault;
                    composer2.end(false);
                    components.SettingsKt.chip("默认方式", defaultSelected, onDefault, composer2, 390);
                    SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 8));
                    // The minimal chip is marked only when the style value is 2.
                    boolean minimalSelected = ((Number) style.getValue()).intValue() == 2;
                    composer2.startReplaceGroup(5004770);
                    Object rememberedMinimal = composer2.rememberedValue();
                    if (rememberedMinimal == empty) {
                        rememberedMinimal = new FlagSetAction(24, style);
                        composer2.updateRememberedValue(rememberedMinimal);
                    }
                    Function0 onMinimal = (Function0) rememberedMinimal;
                    composer2.end(false);
                    components.SettingsKt.chip("极简", minimalSelected, onMinimal, composer2, 390);
                    // Closes the style row, so the switches below go back into the outer column.
                    composer2.end(true);
                    MutableState banner = this.bannerEnabled;
                    boolean bannerChecked = ((Boolean) banner.getValue()).booleanValue();
                    composer2.startReplaceGroup(5004770);
                    Object rememberedBannerSetter = composer2.rememberedValue();
                    if (rememberedBannerSetter == empty) {
                        // The banner switch's handler captures banner, the same state later given
                        // to both send actions.
                        rememberedBannerSetter = new StateSetterHandler(12, banner);
                        composer2.updateRememberedValue(rememberedBannerSetter);
                    }
                    Function1 onBannerChange = (Function1) rememberedBannerSetter;
                    composer2.end(false);
                    // The hint under the switch warns that turning the banner off may deliver the
                    // notification to the shade without a pop-up banner.
                    components.SettingsKt.switchRow("强制横幅（弹横幅+响铃+振动）", bannerChecked, onBannerChange, "关闭后走弱通道，可能只进栏不弹横幅", false, composer2, 3462, 16);
                    MutableState stacking = this.stackingEnabled;
                    boolean stackingChecked = ((Boolean) stacking.getValue()).booleanValue();
                    composer2.startReplaceGroup(5004770);
                    Object rememberedStackingSetter = composer2.rememberedValue();
                    if (rememberedStackingSetter == empty) {
                        // The stacking switch's handler captures stacking, the same state both
                        // send actions receive.
                        rememberedStackingSetter = new StateSetterHandler(13, stacking);
                        composer2.updateRememberedValue(rememberedStackingSetter);
                    }
                    Function1 onStackingChange = (Function1) rememberedStackingSetter;
                    composer2.end(false);
                    components.SettingsKt.switchRow("会话叠加（覆盖同会话）", stackingChecked, onStackingChange, "开启=连发只更新同一条；关闭=每条独立成条（一条条显示）", false, composer2, 3462, 16);
                    long imageHeadingFontSize = TextUnitKt.getSp(12);
                    TextKt.Text("大图 / 头像（上传图片作彩色大图或头像，一眼可见换图；有图默认用带图样式）", PaddingKt.padding(modifierCompanion2, 0.0f, 12, 0.0f, 0.0f, 13), 0L, imageHeadingFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3126, 0, 131060);
                    // 图片按钮所在的可横向滚动容器
                    Modifier imageRowModifier = PaddingKt.padding(ScrollKt.horizontalScroll(modifierCompanion2, ScrollKt.rememberScrollState(composer2)), 0.0f, 6, 0.0f, 0.0f, 13);
                    MeasurePolicy imageRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer2, 0);
                    int imageRowKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap imageRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier imageRowMaterialized = ComposedModifierKt.materializeModifier(composer2, imageRowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, setMeasurePolicy, imageRowMeasurePolicy);
                    Updater.set(composer2, setLocals, imageRowLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), imageRowKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(imageRowKeyHash, composer2, imageRowKeyHash, setKeyHash);
                    }
                    Updater.set(composer2, setModifier, imageRowMaterialized);
                    MutableState image = this.customImage;
                    // Only null counts as no image. An empty String still marks the upload chip as
                    // selected.
                    boolean hasImage = ((String) image.getValue()) != null;
                    composer2.startReplaceGroup(5004770);
                    ManagedActivityResultLauncher imagePicker = (ManagedActivityResultLauncher) this.callback;
                    boolean pickerChanged = composer2.changedInstance(imagePicker);
                    Object rememberedPick = composer2.rememberedValue();
                    // Unlike the state-only handlers, the picker action is also rebuilt when
                    // changedInstance(imagePicker) reports a change, so it never keeps an older picker.
                    if (pickerChanged || rememberedPick == empty) {
                        // PickImageLauncher is given the picker, so pressing the chip goes through
                        // the launcher that this composition holds now.
                        rememberedPick = new PickImageLauncher(0, imagePicker);
                        composer2.updateRememberedValue(rememberedPick);
                    }
                    Function0 onPick = (Function0) rememberedPick;
                    composer2.end(false);
                    components.SettingsKt.chip("上传图片", hasImage, onPick, composer2, 6);
                    SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 8));
                    // The group wraps the clear chip so that adding or removing it does not shift
                    // the slots of the groups that follow.
                    composer2.startReplaceGroup(1205113208);
                    if (((String) image.getValue()) != null) {
                        composer2.startReplaceGroup(-1633490746);
                        Object rememberedClear = composer2.rememberedValue();
                        if (rememberedClear == empty) {
                            // The clear action is given both the image and the style states, plus
                            // the number 2.
                            rememberedClear = new TwoStateAction(image, style, 2);
                            composer2.updateRememberedValue(rememberedClear);
                        }
                        Function0 onClear = (Function0) rememberedClear;
                        composer2.end(false);
                        // The clear chip is never shown as selected, and it appears only while an
                        // image string is set.
                        components.SettingsKt.chip("清除图片", false, onClear, composer2, 438);
                    }
                    composer2.end(false);
                    // Closes the scrollable image row. The note below belongs to the outer column.
                    composer2.end(true);
                    composer2.startReplaceGroup(-743696057);
                    // The note appears under the same non-null test as the clear chip, so the two
                    // always show up together.
                    if (((String) image.getValue()) != null) {
                        long selectedFontSize = TextUnitKt.getSp(11);
                        long selectedColor = ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        TextKt.Text("已选自定义图片（作彩色大图/头像，样式已切到对话气泡式）", PaddingKt.padding(modifierCompanion2, 0.0f, 6, 0.0f, 0.0f, 13), selectedColor, selectedFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3126, 0, 131056);
                    }
                    composer2.end(false);
                    MutableState title = this.titleText;
                    String titleValue = (String) title.getValue();
                    composer2.startReplaceGroup(5004770);
                    Object rememberedTitleSetter = composer2.rememberedValue();
                    // The same Composer.Companion.Empty marker as empty, read again, and the
                    // cached handlers below are compared with it.
                    Object emptyMarker = Composer.Companion.Empty;
                    if (rememberedTitleSetter == emptyMarker) {
                        rememberedTitleSetter = new StateSetterHandler(14, title);
                        composer2.updateRememberedValue(rememberedTitleSetter);
                    }
                    Function1 onTitleChange = (Function1) rememberedTitleSetter;
                    composer2.end(false);
                    // The title field's text and handler both use the title state, so typing
                    // updates the value that is read on the next pass.
                    components.SettingsKt.textField(titleValue, onTitleChange, "标题（默认已填）", PaddingKt.padding(modifierCompanion2, 0.0f, 12, 0.0f, 0.0f, 13), 0, 0, false, composer2, 3504, 112);
                    MutableState body = this.bodyText;
                    String bodyValue = (String) body.getValue();
                    composer2.startReplaceGroup(5004770);
                    Object rememberedBodySetter = composer2.rememberedValue();
                    if (rememberedBodySetter == emptyMarker) {
                        rememberedBodySetter = new StateSetterHandler(10, body);
                        composer2.updateRememberedValue(rememberedBodySetter);
                    }
                    Function1 onBodyChange = (Function1) rememberedBodySetter;
                    composer2.end(false);
                    // The body field uses the body state in the same way and adds a top padding of
                    // 8 below the title.
                    components.SettingsKt.textField(bodyValue, onBodyChange, "正文（默认已填）", PaddingKt.padding(modifierCompanion2, 0.0f, 8, 0.0f, 0.0f, 13), 2, 6, false, composer2, 224688, 64);
                    // 延迟输入框与发送按钮的横向容器
                    Modifier sendRowModifier = PaddingKt.padding(modifierCompanion2, 0.0f, 10, 0.0f, 0.0f, 13);
                    MeasurePolicy sendRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.CenterVertically, composer2, 48);
                    int sendRowKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap sendRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier sendRowMaterialized = ComposedModifierKt.materializeModifier(composer2, sendRowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, setMeasurePolicy, sendRowMeasurePolicy);
                    Updater.set(composer2, setLocals, sendRowLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), sendRowKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(sendRowKeyHash, composer2, sendRowKeyHash, setKeyHash);
                    }
                    Updater.set(composer2, setModifier, sendRowMaterialized);
                    MutableState delay = this.delayText;
                    // The delay is kept as text. The shown code never parses it and only passes
                    // the state on to the two send actions.
                    String delayValue = (String) delay.getValue();
                    composer2.startReplaceGroup(5004770);
                    Object rememberedDelaySetter = composer2.rememberedValue();
                    if (rememberedDelaySetter == emptyMarker) {
                        rememberedDelaySetter = new StateSetterHandler(11, delay);
                        composer2.updateRememberedValue(rememberedDelaySetter);
                    }
                    Function1 onDelayChange = (Function1) rememberedDelaySetter;
                    composer2.end(false);
                    // As in kind 0, the delay field and the send button share the row by weight
                    // around a 10-wide spacer.
                    SettingsKt.textField(delayValue, onDelayChange, "延迟秒数", RowScope.weight(), 0, 0, true, composer2, 1573296, 48);
                    SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 10));
                    composer2.startReplaceGroup(-1224400529);
                    Context context = this.context;
                    // Only the context is compared. A different picker or state instance does not
                    // rebuild the send action.
                    boolean contextChanged = composer2.changedInstance(context);
                    Object rememberedSend = composer2.rememberedValue();
                    if (contextChanged || rememberedSend == emptyMarker) {
                        // SendStyleTestAction gets the style state first. Its remaining arguments
                        // share one type, so their order alone maps each one.
                        rememberedSend = new SendStyleTestAction(style, context, delay, stacking, banner, image);
                        composer2.updateRememberedValue(rememberedSend);
                    }
                    Function0 onSend = (Function0) rememberedSend;
                    composer2.end(false);
                    // Pressing the button runs the cached SendStyleTestAction with the states it
                    // captured when it was built.
                    SettingsKt.button("发送测试", onSend, RowScope.weight(), composer2, 6, 0);
                    // Closes the send row. The send-all button below sits in the outer column on
                    // its own line.
                    composer2.end(true);
                    composer2.startReplaceGroup(-1224400529);
                    // The context is checked again for this second group, so both actions are
                    // rebuilt together when the Context instance changes.
                    boolean contextChanged2 = composer2.changedInstance(context);
                    Object rememberedSendAll = composer2.rememberedValue();
                    if (contextChanged2 || rememberedSendAll == emptyMarker) {
                        // Unlike SendStyleTestAction, this action is given no style state. It
                        // receives context, the delay, stacking, banner and image states in that
                        // order.
                        rememberedSendAll = new RunThreeTimes(context, delay, stacking, banner, image);
                        composer2.updateRememberedValue(rememberedSendAll);
                    }
                    Function0 onSendAll = (Function0) rememberedSendAll;
                    composer2.end(false);
                    // The send-all button gets its own top padding of 8 and no weight, because it
                    // is not inside a row.
                    components.SettingsKt.button("全部样式发一遍（逐一对比）", onSendAll, PaddingKt.padding(modifierCompanion2, 0.0f, 8, 0.0f, 0.0f, 13), composer2, 390, 0);
                    // Closes the outer column of kind 1. Every startReusableNode() in this branch is matched by
                    // one end(true) before the return.
                    composer2.end(true);
                } else {
                    // Leaves the kind 1 nodes and cached actions from the last pass in place.
                    composer2.skipToGroupEnd();
                }
                // Unit is returned here as well, so both branches end the same way for the caller.
                return kotlin.Unit.INSTANCE;
        }
    }
}

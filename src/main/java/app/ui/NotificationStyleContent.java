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

// 两段 Composable 内容共用一个类：kind 0 为按字符串资源排版的表单卡片，
// kind 1 为「自定义推送 / 样式对比测试」卡片（样式、横幅、叠加、图片、标题/正文、延迟与发送）。
public final class NotificationStyleContent implements kotlin.jvm.functions.Function2 {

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
    public final Context context;
    public final androidx.compose.runtime.MutableState styleState;
    public final androidx.compose.runtime.MutableState bannerEnabled;
    public final androidx.compose.runtime.MutableState stackingEnabled;
    public final androidx.compose.runtime.MutableState customImage;
    public final androidx.compose.runtime.MutableState titleText;
    public final androidx.compose.runtime.MutableState bodyText;
    public final androidx.compose.runtime.MutableState delayText;

    /**
     * Builds the kind 1 card. Every state argument has the same type MutableState, so swapped arguments
     * still compile. Their order here (context first, picker fifth) differs from the other
     * constructor.
     */
    public NotificationStyleContent(Context context, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.activity.compose.ManagedActivityResultLauncher imagePicker, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7) {
        this.kind = 1;
        this.context = context;
        this.styleState = mutableState;
        this.bannerEnabled = mutableState2;
        this.stackingEnabled = mutableState3;
        this.callback = imagePicker;
        this.customImage = mutableState4;
        this.titleText = mutableState5;
        this.bodyText = mutableState6;
        this.delayText = mutableState7;
    }

    /**
     * Builds the kind 0 card. In this branch invoke reads styleState and bannerEnabled as Boolean,
     * stackingEnabled and customImage as String, and titleText as a String that must not be null.
     * bodyText and delayText are only handed on to SimPushAction.
     */
    public NotificationStyleContent(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7, ConvPrefRow convPrefRow, Context context) {
        this.kind = 0;
        this.styleState = mutableState;
        this.bannerEnabled = mutableState2;
        this.stackingEnabled = mutableState3;
        this.callback = convPrefRow;
        this.context = context;
        this.customImage = mutableState4;
        this.titleText = mutableState5;
        this.bodyText = mutableState6;
        this.delayText = mutableState7;
    }

    /**
     * Renders the card for kind. When the low two bits of flagsArg are 2 and composer.getSkipping() returns
     * true, the body is passed over and only composer.skipToGroupEnd() runs. Both branches return Unit.INSTANCE.
     * flagsArg must be a Number because it is cast.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // 外层纵向容器
                    Modifier paddedModifier = PaddingKt.padding(modifierCompanion, 14);
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int compoundKeyHash = composer.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    androidx.compose.ui.node.NodeConstructor composeUiNodeSetter = ComposeUiNode.Companion.Constructor;
                    // Every container repeats the same steps: startReusableNode(); then createNode(...) when inserting is set,
                    // or useNode() otherwise; then Updater.set with SetMeasurePolicy and SetResolvedCompositionLocals; then
                    // RuntimeOutlines.applyCompositeKeyHash with SetCompositeKeyHash when
                    // needed; then Updater.set with SetModifier. The container is closed later by end(true). Keep
                    // this order and one end(true) per startReusableNode() when adding nodes.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeUiNodeSetter);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer, composeUiNodeSetterKey, columnMeasurePolicy);
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey2 = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer, composeUiNodeSetterKey2, localMap);
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey3 = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // RuntimeOutlines.applyCompositeKeyHash runs only on the inserting path or when rememberedValue() no longer equals
                    // compoundKeyHash. A matching stored hash skips it.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, composeUiNodeSetterKey3);
                    }
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey4 = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer, composeUiNodeSetterKey4, materializedModifier);
                    String title = StringResources_androidKt.stringResource(2131427848, composer);
                    String subtitle = StringResources_androidKt.stringResource(2131427847, composer);
                    components.SettingsKt.sectionHeader(title, subtitle, composer, 0, 0);
                    String firstLabel = StringResources_androidKt.stringResource(2131427856, composer);
                    androidx.compose.runtime.MutableState mutableState = this.styleState;
                    boolean firstChecked = ((Boolean) mutableState.getValue()).booleanValue();
                    String firstHint = StringResources_androidKt.stringResource(2131427857, composer);
                    // Each startReplaceGroup(5004770) … end(false) pair wraps one cached handler. The handler is
                    // built only when rememberedValue() returns Composer.Companion.Empty and is then stored with updateRememberedValue. Later passes
                    // reuse that first instance together with the state object it captured.
                    composer.startReplaceGroup(5004770);
                    Object remembered = composer.rememberedValue();
                    Object emptyKey = Composer.Companion.Empty;
                    if (remembered == emptyKey) {
                        remembered = new StateSetterHandler(5, mutableState);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function1 clickHandler = (kotlin.jvm.functions.Function1) remembered;
                    composer.end(false);
                    components.SettingsKt.switchRow(firstLabel, firstChecked, clickHandler, firstHint, false, composer, 384, 16);
                    String secondLabel = StringResources_androidKt.stringResource(2131427854, composer);
                    androidx.compose.runtime.MutableState mutableState2 = this.bannerEnabled;
                    boolean secondChecked = ((Boolean) mutableState2.getValue()).booleanValue();
                    String secondHint = StringResources_androidKt.stringResource(2131427855, composer);
                    composer.startReplaceGroup(5004770);
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == emptyKey) {
                        remembered2 = new StateSetterHandler(6, mutableState2);
                        composer.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function1 clickHandler2 = (kotlin.jvm.functions.Function1) remembered2;
                    composer.end(false);
                    components.SettingsKt.switchRow(secondLabel, secondChecked, clickHandler2, secondHint, false, composer, 384, 16);
                    // The group opens before the if and closes after it, so the startReplaceGroup/end pair runs
                    // whether or not the field is shown. The groups opened before the ifs in both
                    // branches follow the same rule.
                    composer.startReplaceGroup(-1107218719);
                    androidx.compose.runtime.MutableState mutableState3 = this.stackingEnabled;
                    // The extra field appears only while styleState is false. Here stackingEnabled
                    // is read as a String, not as the Boolean used in kind 1.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        String fieldText = (String) mutableState3.getValue();
                        composer.startReplaceGroup(5004770);
                        Object remembered3 = composer.rememberedValue();
                        if (remembered3 == emptyKey) {
                            remembered3 = new StateSetterHandler(7, mutableState3);
                            composer.updateRememberedValue(remembered3);
                        }
                        kotlin.jvm.functions.Function1 clickHandler3 = (kotlin.jvm.functions.Function1) remembered3;
                        composer.end(false);
                        components.SettingsKt.textField(fieldText, clickHandler3, StringResources_androidKt.stringResource(2131427849, composer), PaddingKt.padding(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13), 2, 6, false, composer, 224304, 64);
                    }
                    composer.end(false);
                    // 输入框与按钮所在的横向容器
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.Start;
                    Alignment.Vertical verticalAlignment = Alignment.Companion.CenterVertically;
                    // One value sets three distances: the row's top padding, the gap between the
                    // field and the button, and the footer's top padding. With 10, the row sits 10
                    // below the field above it, its two children are 10 apart, and the footer is
                    // 10 below the row.
                    float spacing = 10;
                    Modifier rowModifier = PaddingKt.padding(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13);
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                    int compoundKeyHash2 = composer.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeUiNodeSetter);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, composeUiNodeSetterKey, rowMeasurePolicy);
                    Updater.set(composer, composeUiNodeSetterKey2, localMap2);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash2)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash2, composer, compoundKeyHash2, composeUiNodeSetterKey3);
                    }
                    Updater.set(composer, composeUiNodeSetterKey4, materializedModifier2);
                    androidx.compose.runtime.MutableState mutableState4 = this.customImage;
                    String rowFieldText = (String) mutableState4.getValue();
                    composer.startReplaceGroup(5004770);
                    Object remembered4 = composer.rememberedValue();
                    if (remembered4 == emptyKey) {
                        remembered4 = new StateSetterHandler(8, mutableState4);
                        composer.updateRememberedValue(remembered4);
                    }
                    kotlin.jvm.functions.Function1 clickHandler4 = (kotlin.jvm.functions.Function1) remembered4;
                    composer.end(false);
                    components.SettingsKt.textField(rowFieldText, clickHandler4, StringResources_androidKt.stringResource(2131427850, composer), RowScope.weight(), 0, 0, true, composer, 1572912, 48);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer, SizeKt.size(modifierCompanion, spacing));
                    String buttonLabel = StringResources_androidKt.stringResource(2131427858, composer);
                    composer.startReplaceGroup(-1224400529);
                    androidx.compose.runtime.MutableState mutableState5 = this.titleText;
                    // This cast holds only because the second constructor stores a ConvPrefRow in
                    // callback.
                    ConvPrefRow convPrefRow = (ConvPrefRow) this.callback;
                    boolean convPrefRowChanged = composer.changedInstance(convPrefRow);
                    Context context = this.context;
                    // The operator is a plain | rather than ||, so composer.changedInstance runs for both
                    // convPrefRow and context on every pass. The action is rebuilt when either
                    // reports a change or on the first pass. The captured state objects are not
                    // compared, so a new state instance alone does not rebuild it.
                    boolean changed = convPrefRowChanged | composer.changedInstance(context);
                    Object remembered5 = composer.rememberedValue();
                    androidx.compose.runtime.MutableState mutableState6 = this.bodyText;
                    if (changed || remembered5 == emptyKey) {
                        // All nine arguments except the last two share one type, so their order is
                        // the only thing tying each state to its role. titleText comes first,
                        // bodyText second and styleState third.
                        remembered5 = new SimPushAction(mutableState5, mutableState6, mutableState, this.delayText, mutableState3, mutableState2, mutableState4, convPrefRow, context);
                        composer.updateRememberedValue(remembered5);
                    }
                    kotlin.jvm.functions.Function0 clickHandler5 = (kotlin.jvm.functions.Function0) remembered5;
                    composer.end(false);
                    components.SettingsKt.button(buttonLabel, clickHandler5, RowScope.weight(), composer, 0, 0);
                    // Closes the row opened at the second startReusableNode(). The message and footer below
                    // belong to the outer column.
                    composer.end(true);
                    composer.startReplaceGroup(-1107191568);
                    // The line under the row appears only when titleText is non-empty. An empty
                    // string hides it, and a null value would throw on length().
                    if (((String) mutableState5.getValue()).length() > 0) {
                        String message = (String) mutableState5.getValue();
                        Modifier messageModifier = PaddingKt.padding(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13);
                        long fontSize = TextUnitKt.getSp(11);
                        long color = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).primary;
                        TextKt.Text(message, messageModifier, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                    }
                    composer.end(false);
                    String footer = StringResources_androidKt.stringResource(2131427851, composer);
                    Modifier footerModifier = PaddingKt.padding(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13);
                    long footerFontSize = TextUnitKt.getSp(11);
                    long footerLineHeight = TextUnitKt.getSp(15);
                    TextKt.Text(footer, footerModifier, ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, footerFontSize, null, null, 0L, null, footerLineHeight, 0, false, 0, 0, null, composer, 3120, 6, 130032);
                    // Closes the outer column. The startReusableNode() calls and end(true) calls in this branch
                    // must stay equal in number.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // 外层纵向容器
                    Modifier paddedModifier = PaddingKt.padding(modifierCompanion2, 14);
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, composer2, 0);
                    int compoundKeyHash = composer2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                    androidx.compose.ui.node.NodeConstructor composeUiNodeSetter2 = ComposeUiNode.Companion.Constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeUiNodeSetter2);
                    } else {
                        composer2.useNode();
                    }
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey5 = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer2, composeUiNodeSetterKey5, columnMeasurePolicy);
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey6 = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer2, composeUiNodeSetterKey6, localMap);
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey7 = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash, composer2, compoundKeyHash, composeUiNodeSetterKey7);
                    }
                    androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey8 = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer2, composeUiNodeSetterKey8, materializedModifier);
                    components.SettingsKt.sectionHeader("自定义推送 / 样式对比测试", "选择样式·图标·是否横幅，发送一条纯样式通知对照微信", composer2, 54, 0);
                    long introFontSize = TextUnitKt.getSp(11);
                    long introLineHeight = TextUnitKt.getSp(15);
                    long introColor = ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    TextKt.Text("对话气泡式=MessagingStyle：经典模式左大头像+系统自动叠角标，原生模式右头像（复刻微信）；默认方式=左头像+大文本；极简=不显示头像（无图）。横幅开关可强制开/关做对比；可上传图片作彩色大图/头像（有图默认用带图样式）；延迟秒数可排定后推送。", PaddingKt.padding(modifierCompanion2, 0.0f, 8, 0.0f, 0.0f, 13), introColor, introFontSize, null, null, 0L, null, introLineHeight, 0, false, 0, 0, null, composer2, 3120, 6, 130032);
                    long headingFontSize = TextUnitKt.getSp(12);
                    long unspecified = 0;
                    TextKt.Text("通知样式", PaddingKt.padding(modifierCompanion2, 0.0f, 12, 0.0f, 0.0f, 13), unspecified, headingFontSize, null, null, 0L, null, unspecified, 0, false, 0, 0, null, composer2, 3126, 0, 131060);
                    // 样式选择的横向容器
                    Modifier styleRowModifier = PaddingKt.padding(modifierCompanion2, 0.0f, 6, 0.0f, 0.0f, 13);
                    androidx.compose.ui.layout.MeasurePolicy styleRowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, Alignment.Companion.CenterVertically, composer2, 48);
                    int styleRowKeyHash = composer2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap styleRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier styleRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, styleRowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeUiNodeSetter2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, composeUiNodeSetterKey5, styleRowMeasurePolicy);
                    Updater.set(composer2, composeUiNodeSetterKey6, styleRowLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), styleRowKeyHash)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(styleRowKeyHash, composer2, styleRowKeyHash, composeUiNodeSetterKey7);
                    }
                    Updater.set(composer2, composeUiNodeSetterKey8, styleRowMaterialized);
                    androidx.compose.runtime.MutableState mutableState7 = this.styleState;
                    // In this branch styleState holds a Number. The values 0, 1 and 2 select the
                    // three buttons, and any other value leaves none selected.
                    boolean bubbleSelected = ((Number) mutableState7.getValue()).intValue() == 0;
                    composer2.startReplaceGroup(5004770);
                    Object remembered6 = composer2.rememberedValue();
                    Object emptyKey2 = Composer.Companion.Empty;
                    if (remembered6 == emptyKey2) {
                        // Codes 22, 23 and 24 go with the buttons for 0, 1 and 2, in that order.
                        // Keep each code with its button when reordering them.
                        remembered6 = new FlagSetAction(22, mutableState7);
                        composer2.updateRememberedValue(remembered6);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) remembered6;
                    composer2.end(false);
                    components.SettingsKt.chip("对话气泡式", bubbleSelected, action, composer2, 390);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 8));
                    boolean defaultSelected = ((Number) mutableState7.getValue()).intValue() == 1;
                    composer2.startReplaceGroup(5004770);
                    Object remembered7 = composer2.rememberedValue();
                    if (remembered7 == emptyKey2) {
                        remembered7 = new FlagSetAction(23, mutableState7);
                        composer2.updateRememberedValue(remembered7);
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) remembered7;
                    composer2.end(false);
                    components.SettingsKt.chip("默认方式", defaultSelected, action2, composer2, 390);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 8));
                    boolean minimalSelected = ((Number) mutableState7.getValue()).intValue() == 2;
                    composer2.startReplaceGroup(5004770);
                    Object remembered8 = composer2.rememberedValue();
                    if (remembered8 == emptyKey2) {
                        remembered8 = new FlagSetAction(24, mutableState7);
                        composer2.updateRememberedValue(remembered8);
                    }
                    kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) remembered8;
                    composer2.end(false);
                    components.SettingsKt.chip("极简", minimalSelected, action3, composer2, 390);
                    // Closes the style row. The two switches that follow sit in the outer column.
                    composer2.end(true);
                    androidx.compose.runtime.MutableState mutableState8 = this.bannerEnabled;
                    boolean bannerChecked = ((Boolean) mutableState8.getValue()).booleanValue();
                    composer2.startReplaceGroup(5004770);
                    Object remembered9 = composer2.rememberedValue();
                    if (remembered9 == emptyKey2) {
                        remembered9 = new StateSetterHandler(12, mutableState8);
                        composer2.updateRememberedValue(remembered9);
                    }
                    kotlin.jvm.functions.Function1 clickHandler6 = (kotlin.jvm.functions.Function1) remembered9;
                    composer2.end(false);
                    components.SettingsKt.switchRow("强制横幅（弹横幅+响铃+振动）", bannerChecked, clickHandler6, "关闭后走弱通道，可能只进栏不弹横幅", false, composer2, 3462, 16);
                    androidx.compose.runtime.MutableState mutableState9 = this.stackingEnabled;
                    boolean stackingChecked = ((Boolean) mutableState9.getValue()).booleanValue();
                    composer2.startReplaceGroup(5004770);
                    Object remembered10 = composer2.rememberedValue();
                    if (remembered10 == emptyKey2) {
                        remembered10 = new StateSetterHandler(13, mutableState9);
                        composer2.updateRememberedValue(remembered10);
                    }
                    kotlin.jvm.functions.Function1 clickHandler7 = (kotlin.jvm.functions.Function1) remembered10;
                    composer2.end(false);
                    components.SettingsKt.switchRow("会话叠加（覆盖同会话）", stackingChecked, clickHandler7, "开启=连发只更新同一条；关闭=每条独立成条（一条条显示）", false, composer2, 3462, 16);
                    long imageHeadingFontSize = TextUnitKt.getSp(12);
                    TextKt.Text("大图 / 头像（上传图片作彩色大图或头像，一眼可见换图；有图默认用带图样式）", PaddingKt.padding(modifierCompanion2, 0.0f, 12, 0.0f, 0.0f, 13), 0L, imageHeadingFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3126, 0, 131060);
                    // 图片按钮所在的可横向滚动容器
                    Modifier imageRowModifier = PaddingKt.padding(ScrollKt.horizontalScroll(modifierCompanion2, ScrollKt.rememberScrollState(composer2)), 0.0f, 6, 0.0f, 0.0f, 13);
                    androidx.compose.ui.layout.MeasurePolicy imageRowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, Alignment.Companion.Top, composer2, 0);
                    int imageRowKeyHash = composer2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap imageRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier imageRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, imageRowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeUiNodeSetter2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, composeUiNodeSetterKey5, imageRowMeasurePolicy);
                    Updater.set(composer2, composeUiNodeSetterKey6, imageRowLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), imageRowKeyHash)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(imageRowKeyHash, composer2, imageRowKeyHash, composeUiNodeSetterKey7);
                    }
                    Updater.set(composer2, composeUiNodeSetterKey8, imageRowMaterialized);
                    androidx.compose.runtime.MutableState mutableState10 = this.customImage;
                    // A null image means none has been chosen. Once a value is present, the upload
                    // button shows as selected, and the clear button and the notice below appear.
                    boolean hasImage = ((String) mutableState10.getValue()) != null;
                    composer2.startReplaceGroup(5004770);
                    androidx.activity.compose.ManagedActivityResultLauncher imagePicker = (androidx.activity.compose.ManagedActivityResultLauncher) this.callback;
                    boolean pickerChanged = composer2.changedInstance(imagePicker);
                    Object remembered11 = composer2.rememberedValue();
                    // Unlike the state-only handlers, the picker action is also rebuilt when
                    // changedInstance(imagePicker) reports a change, so it never keeps an older picker.
                    if (pickerChanged || remembered11 == emptyKey2) {
                        remembered11 = new PickImageLauncher(0, imagePicker);
                        composer2.updateRememberedValue(remembered11);
                    }
                    kotlin.jvm.functions.Function0 action4 = (kotlin.jvm.functions.Function0) remembered11;
                    composer2.end(false);
                    components.SettingsKt.chip("上传图片", hasImage, action4, composer2, 6);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 8));
                    composer2.startReplaceGroup(1205113208);
                    // The clear button exists only while an image is set. Its action is given both
                    // the image state and the style state.
                    if (((String) mutableState10.getValue()) != null) {
                        composer2.startReplaceGroup(-1633490746);
                        Object remembered12 = composer2.rememberedValue();
                        if (remembered12 == emptyKey2) {
                            remembered12 = new TwoStateAction(mutableState10, mutableState7, 2);
                            composer2.updateRememberedValue(remembered12);
                        }
                        kotlin.jvm.functions.Function0 action5 = (kotlin.jvm.functions.Function0) remembered12;
                        composer2.end(false);
                        components.SettingsKt.chip("清除图片", false, action5, composer2, 438);
                    }
                    composer2.end(false);
                    // Closes the image row. The notice below is laid out in the outer column.
                    composer2.end(true);
                    composer2.startReplaceGroup(-743696057);
                    // Reads the image state a second time, in a separate group from the buttons,
                    // so the notice follows the same null check.
                    if (((String) mutableState10.getValue()) != null) {
                        long selectedFontSize = TextUnitKt.getSp(11);
                        long selectedColor = ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).primary;
                        TextKt.Text("已选自定义图片（作彩色大图/头像，样式已切到对话气泡式）", PaddingKt.padding(modifierCompanion2, 0.0f, 6, 0.0f, 0.0f, 13), selectedColor, selectedFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3126, 0, 131056);
                    }
                    composer2.end(false);
                    androidx.compose.runtime.MutableState mutableState11 = this.titleText;
                    String titleValue = (String) mutableState11.getValue();
                    composer2.startReplaceGroup(5004770);
                    Object remembered13 = composer2.rememberedValue();
                    Object emptyKey3 = Composer.Companion.Empty;
                    if (remembered13 == emptyKey3) {
                        remembered13 = new StateSetterHandler(14, mutableState11);
                        composer2.updateRememberedValue(remembered13);
                    }
                    kotlin.jvm.functions.Function1 clickHandler8 = (kotlin.jvm.functions.Function1) remembered13;
                    composer2.end(false);
                    components.SettingsKt.textField(titleValue, clickHandler8, "标题（默认已填）", PaddingKt.padding(modifierCompanion2, 0.0f, 12, 0.0f, 0.0f, 13), 0, 0, false, composer2, 3504, 112);
                    androidx.compose.runtime.MutableState mutableState12 = this.bodyText;
                    String bodyValue = (String) mutableState12.getValue();
                    composer2.startReplaceGroup(5004770);
                    Object remembered14 = composer2.rememberedValue();
                    if (remembered14 == emptyKey3) {
                        remembered14 = new StateSetterHandler(10, mutableState12);
                        composer2.updateRememberedValue(remembered14);
                    }
                    kotlin.jvm.functions.Function1 clickHandler9 = (kotlin.jvm.functions.Function1) remembered14;
                    composer2.end(false);
                    components.SettingsKt.textField(bodyValue, clickHandler9, "正文（默认已填）", PaddingKt.padding(modifierCompanion2, 0.0f, 8, 0.0f, 0.0f, 13), 2, 6, false, composer2, 224688, 64);
                    // 延迟输入框与发送按钮的横向容器
                    Modifier sendRowModifier = PaddingKt.padding(modifierCompanion2, 0.0f, 10, 0.0f, 0.0f, 13);
                    androidx.compose.ui.layout.MeasurePolicy sendRowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, Alignment.Companion.CenterVertically, composer2, 48);
                    int sendRowKeyHash = composer2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap sendRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier sendRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, sendRowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeUiNodeSetter2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, composeUiNodeSetterKey5, sendRowMeasurePolicy);
                    Updater.set(composer2, composeUiNodeSetterKey6, sendRowLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), sendRowKeyHash)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(sendRowKeyHash, composer2, sendRowKeyHash, composeUiNodeSetterKey7);
                    }
                    Updater.set(composer2, composeUiNodeSetterKey8, sendRowMaterialized);
                    androidx.compose.runtime.MutableState mutableState13 = this.delayText;
                    String delayValue = (String) mutableState13.getValue();
                    composer2.startReplaceGroup(5004770);
                    Object remembered15 = composer2.rememberedValue();
                    if (remembered15 == emptyKey3) {
                        remembered15 = new StateSetterHandler(11, mutableState13);
                        composer2.updateRememberedValue(remembered15);
                    }
                    kotlin.jvm.functions.Function1 clickHandler10 = (kotlin.jvm.functions.Function1) remembered15;
                    composer2.end(false);
                    components.SettingsKt.textField(delayValue, clickHandler10, "延迟秒数", RowScope.weight(), 0, 0, true, composer2, 1573296, 48);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer2, SizeKt.size(modifierCompanion2, 10));
                    composer2.startReplaceGroup(-1224400529);
                    // Both send actions are rebuilt only when context reports a change or on the
                    // first pass. The state objects they hold are fixed from the first pass.
                    Context context2 = this.context;
                    boolean contextChanged = composer2.changedInstance(context2);
                    Object remembered16 = composer2.rememberedValue();
                    if (contextChanged || remembered16 == emptyKey3) {
                        // SendStyleTestAction gets the style state first. Its remaining arguments
                        // share one type, so their order alone maps each one.
                        remembered16 = new SendStyleTestAction(mutableState7, context2, mutableState13, mutableState9, mutableState8, mutableState10);
                        composer2.updateRememberedValue(remembered16);
                    }
                    kotlin.jvm.functions.Function0 action6 = (kotlin.jvm.functions.Function0) remembered16;
                    composer2.end(false);
                    components.SettingsKt.button("发送测试", action6, RowScope.weight(), composer2, 6, 0);
                    // Closes the delay row. The button that sends every style is placed below it
                    // in the outer column, not beside the delay field.
                    composer2.end(true);
                    composer2.startReplaceGroup(-1224400529);
                    boolean contextChanged2 = composer2.changedInstance(context2);
                    Object remembered17 = composer2.rememberedValue();
                    if (contextChanged2 || remembered17 == emptyKey3) {
                        // Unlike SendStyleTestAction, this action is given no style state. It
                        // receives context, the delay, stacking, banner and image states in that
                        // order.
                        remembered17 = new RunThreeTimes(context2, mutableState13, mutableState9, mutableState8, mutableState10);
                        composer2.updateRememberedValue(remembered17);
                    }
                    kotlin.jvm.functions.Function0 action7 = (kotlin.jvm.functions.Function0) remembered17;
                    composer2.end(false);
                    components.SettingsKt.button("全部样式发一遍（逐一对比）", action7, PaddingKt.padding(modifierCompanion2, 0.0f, 8, 0.0f, 0.0f, 13), composer2, 390, 0);
                    // Closes the outer column of kind 1. Every startReusableNode() in this branch is matched by
                    // one end(true) before the return.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

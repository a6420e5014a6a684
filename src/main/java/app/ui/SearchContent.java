/*
 * Draws one of two Compose layouts. Layout 0 is a search row (icon, text field, go link) above a
 * fixed-height list of suggestions drawn from bookmarks and then history. Layout 1 is a key entry
 * form with a length counter, a back button shown only when the key is not empty, a submit button,
 * and a note shown while the Boolean state is true. Each call either skips or emits layout nodes
 * through the Composer. Callbacks and the suggestion list are cached in replace groups keyed on
 * the fields, so they persist across recompositions until a key changes.
 */
package app.ui;

import androidx.compose.material3.TextKt;

import android.content.Context;

import com.example.cg8.R;
import app.compose.CommonComposables;
import app.keepalive.BrowserTabHost;
import app.keepalive.SavedLink;
import app.keepalive.HistoryEntry;
import app.keepalive.PushPrefs;
import app.keepalive.TextChangeHandler;
import app.theme.AlertColors;
import app.widgets.ButtonKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.BrowserComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of two layouts, chosen by tag, which the constructor fixes. The fields change type
 * with tag: in layout 0 repository is a BrowserTabHost and holder a FocusRequester; in
 * layout 1 repository is a Boolean mutable state and holder a Context. Casts below rely on that
 * pairing.
 */
public final class SearchContent implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second. The switch in invoke sends any value
     * other than 0 to layout 1.
     */
    public final int tag;
    public final Object repository;
    /**
     * Holds a String in both layouts, because invoke casts its value to String; in layout 1 this
     * is the key text.
     */
    public final MutableState query;
    public final Object holder;
    /**
     * In layout 0, count is only a remember key for the suggestion list, so a new count rebuilds
     * the list even when the query is unchanged. In layout 1 it is formatted into the key length
     * text and sets its color.
     */
    public final int count;

    public SearchContent(int count, MutableState query, BrowserTabHost host, FocusRequester focusRequester) {
        this.tag = 0;
        this.count = count;
        this.query = query;
        this.repository = host;
        this.holder = focusRequester;
    }

    /**
     * The parameter order differs from the field order: submittedState is stored in repository and
     * context in holder, which matches the pairing the class comment describes.
     */
    public SearchContent(int count, Context context, MutableState keyState, MutableState submittedState) {
        this.tag = 1;
        this.query = keyState;
        this.repository = submittedState;
        this.count = count;
        this.holder = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        NodeConstructor nodeFactory;
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the previously emitted group is kept as it is and nothing is rebuilt.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A column node is emitted by hand: start a reusable node, create it on first
                    // insertion or reuse it otherwise, then set the measure policy, the
                    // composition locals, the key hash and the modifier. The node stays open until
                    // the end(true) near the end of this branch.
                    Modifier columnModifier = SizeKt.fillMaxSize(Modifier.Companion);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    nodeFactory = ComposeUiNode.Companion.Constructor;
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
                    // The composite key hash is written only on first insertion or when it differs
                    // from the remembered value, so an unchanged node is not updated again.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, columnMaterialized);
                    // A row nested inside the column, padded by 6; the end(true) after the go link
                    // closes it.
                    Modifier rowModifier = PaddingKt.padding(Modifier.Companion, 6);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.CenterVertically, composer, 48);
                    int rowKeyHash = composer.compoundKeyHash;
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
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        RuntimeOutlines.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, rowMaterialized);
                    // Read once from the color scheme and reused for the search icon's tint.
                    long iconColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    composer.startReplaceGroup(5004770);
                    boolean hostChanged = composer.changedInstance(this.repository);
                    Object rememberedSearchClick = composer.rememberedValue();
                    // Like every cached handler below, this is rebuilt only when a key reports a
                    // change or nothing is cached yet (Composer.Companion.Empty). Otherwise the existing instance
                    // is reused, so the handler keeps the repository and state it was built with.
                    if (hostChanged || rememberedSearchClick == Composer.Companion.Empty) {
                        // Keyed only on the host instance; the click handler does not depend on
                        // the query state.
                        rememberedSearchClick = new HostActionHandler((BrowserTabHost) this.repository, 11);
                        composer.updateRememberedValue(rememberedSearchClick);
                    }
                    composer.end(false);
                    // The search icon is made clickable with the cached handler and padded by 9;
                    // its description comes from a string resource.
                    BrowserComposables.Icon(R.drawable.ic_search, PaddingKt.padding(ClickableKt.clickable(Modifier.Companion, false, null, (Function0) rememberedSearchClick, 7), 9), iconColor, 0.0F, StringResources_androidKt.stringResource(R.string.search_label, composer), composer, 6, 8);
                    String queryText = (String) this.query.getValue();
                    long fontSize = TextUnitKt.getSp(14);
                    TextStyle textStyle = new TextStyle(((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, fontSize, null, 0L, 0, 0L, 16777212);
                    SolidColor cursorBrush = new SolidColor(((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary);
                    KeyboardOptions keyboardOptions = new KeyboardOptions(5, 115);
                    composer.startReplaceGroup(-1633490746);
                    MutableState queryState = this.query;
                    // The non-short-circuit | makes both changed checks run on every pass, so the
                    // composer reads the same number of slots whichever check reports a change.
                    boolean imeActionChanged = composer.changedInstance(this.repository) | composer.changed(queryState);
                    Object rememberedImeAction = composer.rememberedValue();
                    if (imeActionChanged || rememberedImeAction == Composer.Companion.Empty) {
                        // Passed below as the keyboard action handler, so pressing the IME action
                        // goes through the host together with the query state.
                        rememberedImeAction = new StateSetterHandler((BrowserTabHost) this.repository, queryState);
                        composer.updateRememberedValue(rememberedImeAction);
                    }
                    composer.end(false);
                    composer.startReplaceGroup(5004770);
                    boolean changedQuery = composer.changed(this.query);
                    Object rememberedQueryUpdater = composer.rememberedValue();
                    if (changedQuery || rememberedQueryUpdater == Composer.Companion.Empty) {
                        // Keyed only on the query state; the text field sends each edit through
                        // this handler.
                        rememberedQueryUpdater = new QueryUpdater(2, this.query);
                        composer.updateRememberedValue(rememberedQueryUpdater);
                    }
                    composer.end(false);
                    // The field takes the remaining row width through weight and binds the
                    // FocusRequester held in holder. This lets other code move focus into it.
                    BasicTextFieldKt.BasicTextField(queryText, (Function1) rememberedQueryUpdater, FocusRequesterModifierKt.focusRequester(RowScope.weight(), (FocusRequester) this.holder), false, textStyle, keyboardOptions, new KeyboardActions((Function1) rememberedImeAction, 61), true, 0, 0, null, null, null, cursorBrush, null, composer, 102236160, 0, 48664);
                    String goLabel = StringResources_androidKt.stringResource(R.string.search_placeholder, composer);
                    long linkFontSize = TextUnitKt.getSp(14);
                    FontWeight linkWeight = FontWeight.Bold;
                    long linkColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                    composer.startReplaceGroup(-1633490746);
                    boolean goClickChanged = composer.changedInstance(this.repository) | composer.changed(this.query);
                    Object rememberedGoClick = composer.rememberedValue();
                    if (goClickChanged || rememberedGoClick == Composer.Companion.Empty) {
                        // The go link's click handler captures the host and the query state, and
                        // is rebuilt when either changes.
                        rememberedGoClick = new UiClickAction((BrowserTabHost) this.repository, 0, this.query);
                        composer.updateRememberedValue(rememberedGoClick);
                    }
                    composer.end(false);
                    TextKt.Text(goLabel, PaddingKt.padding(ClickableKt.clickable(Modifier.Companion, false, null, (Function0) rememberedGoClick, 7), 10), linkColor, linkFontSize, linkWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024);
                    // Closes the row; the divider and the list that follow sit directly in the
                    // column.
                    composer.end(true);
                    CommonComposables.divider(null, composer, 0, 1);
                    String currentQuery = (String) this.query.getValue();
                    composer.startReplaceGroup(-1633490746);
                    // The list is keyed on the current query string and on count, not on the host.
                    // A new host with the same query and count therefore keeps the cached list.
                    boolean suggestionsChanged = composer.changed(currentQuery) | composer.changed(this.count);
                    Object rememberedSuggestions = composer.rememberedValue();
                    if (suggestionsChanged || rememberedSuggestions == Composer.Companion.Empty) {
                        String rawQuery = (String) this.query.getValue();
                        BrowserTabHost host = (BrowserTabHost) this.repository;
                        host.getClass();
                        List suggestions = new ArrayList();
                        // A null query becomes empty, and an empty needle matches every entry. For
                        // example, "  News " trims and lowercases to "news", which matches a title
                        // "Daily News".
                        String needle = rawQuery == null ? "" : rawQuery.trim().toLowerCase();
                        // Bookmarks are scanned first. Reaching the cap of 8 inside this loop
                        // breaks out of the outer loop, so history is then not read at all.
                        Iterator bookmarkIterator = PushPrefs.getBookmarks(host.activity).iterator();
                        while (true) {
                            if (!bookmarkIterator.hasNext()) {
                                Iterator historyIterator = PushPrefs.getHistory(host.activity).iterator();
                                while (historyIterator.hasNext()) {
                                    // History is scanned only after all bookmarks are used up. Its
                                    // entries fill whatever room the bookmarks left under the
                                    // shared cap.
                                    SavedLink historyEntry = (HistoryEntry) historyIterator.next();
                                    // An entry matches when its URL or title contains the needle,
                                    // ignoring case; the title and URL are lowercased here and the
                                    // needle was lowercased above.
                                    if (needle.isEmpty() || historyEntry.url.toLowerCase().contains(needle) || historyEntry.title.toLowerCase().contains(needle)) {
                                        suggestions.add(new String[]{historyEntry.title, historyEntry.url});
                                        // The cap counts the combined list. For example, with 5
                                        // matching bookmarks, history can add at most 3 entries
                                        // before this break ends the scan.
                                        if (suggestions.size() >= 8) {
                                            break;
                                        }
                                    }
                                }
                                // Exits the outer loop once history has been scanned or the cap
                                // was hit inside it.
                                break;
                            } else {
                                SavedLink bookmark = (SavedLink) bookmarkIterator.next();
                                // Null bookmarks are skipped. With a non-empty needle, a bookmark
                                // is skipped when neither its URL nor its title contains the
                                // needle.
                                if (bookmark == null || (!needle.isEmpty() && !bookmark.url.toLowerCase().contains(needle) && !bookmark.title.toLowerCase().contains(needle))) {
                                    continue;
                                } else {
                                    // Each suggestion is a two-element array holding the title
                                    // first and the URL second.
                                    suggestions.add(new String[]{bookmark.title, bookmark.url});
                                    if (suggestions.size() >= 8) {
                                        break;
                                    }
                                }
                            }
                        }
                        // The new list replaces the cached one; the same instance is also used
                        // below as a key for the list content.
                        composer.updateRememberedValue(suggestions);
                        rememberedSuggestions = suggestions;
                    }
                    List suggestionList = (List) rememberedSuggestions;
                    composer.end(false);
                    // The suggestion list has a fixed height of 260 rather than filling the
                    // column.
                    Modifier listHeight = SizeKt.height(Modifier.Companion, 260);
                    composer.startReplaceGroup(-1746271574);
                    Object queryKey = this.query;
                    // The list is a key, so every rebuilt list also produces a new SuggestionListContent
                    // bound to it.
                    boolean rowsChanged = composer.changedInstance(suggestionList) | composer.changed(queryKey) | composer.changedInstance(this.repository);
                    Object rememberedRows = composer.rememberedValue();
                    if (rowsChanged || rememberedRows == Composer.Companion.Empty) {
                        rememberedRows = new SuggestionListContent(suggestionList, this.query, (BrowserTabHost) this.repository);
                        composer.updateRememberedValue(rememberedRows);
                    }
                    composer.end(false);
                    // The cached SuggestionListContent is passed as the LazyColumn's content, so
                    // rows are built from the cached suggestions, the query state and the host.
                    LazyDslKt.LazyColumn(6, 254, composer, null, listHeight, (Function1) rememberedRows, null, null, null, null, false);
                    // Closes the column opened at the start of this branch.
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Number) changedArg).intValue();
                // The same skip rule as in layout 0 applies to the form layout.
                if ((flags2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The form's column is padded by 14 on every side; the title, key field, row
                    // of controls and optional note stack inside it.
                    Modifier padded = PaddingKt.padding(Modifier.Companion, 14);
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer2, 0);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionLocalMap columnLocals2 = composer2.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized2 = ComposedModifierKt.materializeModifier(composer2, padded);
                    ComposeUiNode.Companion.getClass();
                    nodeFactory = ComposeUiNode.Companion.Constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy2);
                    Updater.set(composer2, ComposeUiNode.Companion.SetResolvedCompositionLocals, columnLocals2);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                        RuntimeOutlines.applyCompositeKeyHash(keyHash2, composer2, keyHash2, ComposeUiNode.Companion.SetCompositeKeyHash);
                    }
                    Updater.set(composer2, ComposeUiNode.Companion.SetModifier, columnMaterialized2);
                    // The title above the field uses the onSurfaceVariant color at 12 sp.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.sync_pair_title, composer2), null, ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
                    MutableState keyState = this.query;
                    String keyText = (String) keyState.getValue();
                    composer2.startReplaceGroup(-1633490746);
                    boolean keyChanged = composer2.changed(keyState);
                    Object rememberedKeySetter = composer2.rememberedValue();
                    Object emptyMarker = Composer.Companion.Empty;
                    MutableState submittedState = (MutableState) this.repository;
                    // Rebuilt only when the key state changes, although the handler also captures
                    // the Boolean state. A different Boolean state alone keeps the old handler.
                    if (keyChanged || rememberedKeySetter == emptyMarker) {
                        rememberedKeySetter = new TextChangeHandler(keyState, submittedState, 2);
                        composer2.updateRememberedValue(rememberedKeySetter);
                    }
                    composer2.end(false);
                    // The key field fills the width, has 10 of top padding, is 220 tall and has
                    // rounded corners of radius 10.
                    OutlinedTextFieldKt.OutlinedTextField(keyText, (Function1) rememberedKeySetter, SizeKt.height(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 10, 0.0F, 0.0F, 13), 220), false, new TextStyle(0L, TextUnitKt.getSp(14), null, 0L, 0, 0L, 16777213), null, SyncKeyLabels.keyFieldLabel, null, null, null, null, false, 0, 8, RoundedCornerShapeKt.RoundedCornerShape(10.0F), null, composer2, 12779904, 805306368, 5767000);
                    // A second row under the field holds the length text and the buttons, centered
                    // vertically.
                    MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.CenterVertically, composer2, 48);
                    int rowKeyHash2 = composer2.compoundKeyHash;
                    CompositionLocalMap rowLocals2 = composer2.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized2 = ComposedModifierKt.materializeModifier(composer2, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 10, 0.0F, 0.0F, 13));
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, ComposeUiNode.Companion.SetMeasurePolicy, rowPolicy2);
                    Updater.set(composer2, ComposeUiNode.Companion.SetResolvedCompositionLocals, rowLocals2);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(rowKeyHash2))) {
                        RuntimeOutlines.applyCompositeKeyHash(rowKeyHash2, composer2, rowKeyHash2, ComposeUiNode.Companion.SetCompositeKeyHash);
                    }
                    Updater.set(composer2, ComposeUiNode.Companion.SetModifier, rowMaterialized2);
                    // The configuration is read and discarded. Reading it registers this
                    // composition as a reader, so a configuration change recomposes the text below
                    // that is loaded straight from resources.
                    composer2.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
                    // The count is formatted into the length string from resources; for example, a
                    // count of 42 is passed as the single argument.
                    String keyLengthText = ((Context) composer2.consume(AndroidCompositionLocals_androidKt.LocalContext)).getResources().getString(R.string.sync_pair_key_length, Arrays.copyOf(new Object[]{Integer.valueOf(this.count)}, 1));
                    long keyLengthFontSize = TextUnitKt.getSp(12);
                    composer2.startReplaceGroup(1789685393);
                    // The alert color applies only when count is above 200: a count of 201 turns
                    // it on and 200 keeps onSurfaceVariant. The replace group surrounds the branch
                    // whose composer reads differ between the two cases.
                    long keyLengthColor = this.count > 200 ? AlertColors.alertColor : ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    composer2.end(false);
                    // The length text takes the row's remaining width, pushing the buttons to the
                    // end.
                    TextKt.Text(keyLengthText, RowScope.weight(), keyLengthColor, keyLengthFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131056);
                    composer2.startReplaceGroup(1789691989);
                    // The back button and its spacer appear only while the key text is not empty.
                    // The surrounding group keeps the slots of this optional part apart from the
                    // rest.
                    if (((String) this.query.getValue()).length() > 0) {
                        String backLabel = StringResources_androidKt.stringResource(R.string.sync_pair_back, composer2);
                        composer2.startReplaceGroup(-1633490746);
                        boolean backChanged = composer2.changed(this.query);
                        Object rememberedBack = composer2.rememberedValue();
                        if (backChanged || rememberedBack == emptyMarker) {
                            // Captures both the key state and the Boolean state, but only the key
                            // state is a key.
                            rememberedBack = new TwoStateAction(this.query, submittedState, 1);
                            composer2.updateRememberedValue(rememberedBack);
                        }
                        composer2.end(false);
                        ButtonKt.secondaryButton(backLabel, (Function0) rememberedBack, null, composer2, 0, 4);
                        // An 8-unit spacer separates the back button from the submit button that
                        // follows.
                        SpacerKt.Spacer(composer2, SizeKt.size(Modifier.Companion, 8));
                    }
                    composer2.end(false);
                    String submitLabel = StringResources_androidKt.stringResource(R.string.sync_pair_submit, composer2);
                    composer2.startReplaceGroup(-1746271574);
                    Object contextHolder = this.holder;
                    // DndOrSyncKeyAction captures the Context, the key text state and the Boolean state.
                    // The Context and the key state are keys here; the Boolean state is not.
                    boolean submitChanged = composer2.changedInstance(contextHolder) | composer2.changed(this.query);
                    Object rememberedSubmit = composer2.rememberedValue();
                    if (submitChanged || rememberedSubmit == emptyMarker) {
                        // The submit handler is rebuilt when the Context instance or the key state
                        // changes.
                        rememberedSubmit = new DndOrSyncKeyAction(1, (Context) contextHolder, this.query, submittedState);
                        composer2.updateRememberedValue(rememberedSubmit);
                    }
                    composer2.end(false);
                    // The submit button is always shown, whether or not the key is empty.
                    ButtonKt.primaryButton(submitLabel, (Function0) rememberedSubmit, null, composer2, 0, 4);
                    // Closes the row of controls.
                    composer2.end(true);
                    composer2.startReplaceGroup(-1015344341);
                    // The note is shown only while the Boolean state holds true; it is read here
                    // during composition, so a change to it recomposes this part.
                    if (((Boolean) submittedState.getValue()).booleanValue()) {
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.sync_pair_key_note, composer2), PaddingKt.padding(Modifier.Companion, 0.0F, 6, 0.0F, 0.0F, 13), ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).primary, TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3120, 0, 131056);
                    }
                    composer2.end(false);
                    // Closes the form's column opened at the start of this branch.
                    composer2.end(true);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Reads and writes the app's settings in three SharedPreferences files ("push_session",
 * "browser_prefs", "chat_card_prefs") and the push JWT, and also composes the login sheet. The
 * token is kept in DeviceSign secure storage. getJwtToken moves any copy left in plain
 * "push_session" into that storage, and getAccountName and isTokenExpired both start from the
 * token. Browser lists are stored as JSON arrays of small objects keyed "u", "t", "o" and "ts". A
 * parse failure gives readers a partial or empty list, and a failed write leaves the stored list
 * unchanged. The static synchronized methods all lock the class, so token and device-pref updates
 * are serialised against each other.
 */
package app.keepalive;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.ui.CounterStates;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.RuntimeOutlines;

import com.example.cg8.KeepAliveService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import common.AppLog;

public abstract class PushPrefs {
    /**
     * All four device toggles are on. getDevicePrefs hands out a clone of this array, so callers
     * that edit the result leave it intact.
     */
    public static final int[] DEFAULT_DEVICE_PREFS = {1, 1, 1, 1};
    /**
     * These are the only card heights getCardHeightPct accepts; a stored value outside this set
     * reads back as 75.
     */
    public static final int[] HEIGHT_PERCENTS = {85, 80, 75};

    /**
     * Composable login form with account and password fields, an error line, a login button, a
     * secondary text button and an alert dialog. The fields and both buttons are disabled while
     * the remembered loading flag is true. showPassword is owned by the caller and changed through
     * onTogglePassword. LoginClickLambda is given the five remembered states and onLoginDone.
     */
    public static final void LoginSheet(Modifier modifier, boolean showPassword, Function0 onTogglePassword,
            Function0 onLoginDone, Function0 onTextButtonClick, Composer composer, int changed) {
        composer.startRestartGroup(536084831);
        // Packs three bits per parameter above the caller's own flags. Each parameter sets its
        // higher value (4, 32, 256, 2048, 16384) when the composer saw a change, and its lower
        // value (2, 16, 128, 1024, 8192) when it did not.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(showPassword) ? 32 : 16)
                | (composer.changedInstance(onTogglePassword) ? 256 : 128)
                | (composer.changedInstance(onLoginDone) ? 2048 : 1024)
                | (composer.changedInstance(onTextButtonClick) ? 16384 : 8192);
        // 0x2493 keeps bits 0 and 1 and the lower bit of each other field. 9362 is exactly the
        // five lower values added up, so the body is skipped only when every parameter took its
        // lower value, bit 0 is clear and the composer allows skipping.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The context is read from LocalContext and captured by the login click and dialog
            // confirm lambdas. A different context instance rebuilds the click handler.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            composer.startReplaceGroup(1849434622);
            // remembered states: account, password, loading, error message, dialog visibility
            Object accountSlot = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            SnapshotMutationPolicy policy = StructuralEqualityPolicy.INSTANCE;
            if (accountSlot == empty) {
                // The account field is seeded from the saved "account" pref only while the slot is
                // empty, that is on first composition. Later recompositions keep whatever the user
                // typed.
                accountSlot = SnapshotStateKt.mutableStateOf(context.getApplicationContext().getSharedPreferences("push_session", 0)
                        .getString("account", ""), policy);
                composer.updateRememberedValue(accountSlot);
            }
            MutableState account = (MutableState) accountSlot;
            Object passwordSlot = RuntimeOutlines.rememberedValueInNextGroup(composer, false, 1849434622);
            if (passwordSlot == empty) {
                // The password always starts empty and is never read from a pref.
                passwordSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(passwordSlot);
            }
            MutableState password = (MutableState) passwordSlot;
            Object loadingSlot = RuntimeOutlines.rememberedValueInNextGroup(composer, false, 1849434622);
            if (loadingSlot == empty) {
                loadingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(loadingSlot);
            }
            MutableState loading = (MutableState) loadingSlot;
            Object errorSlot = RuntimeOutlines.rememberedValueInNextGroup(composer, false, 1849434622);
            if (errorSlot == empty) {
                errorSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(errorSlot);
            }
            MutableState errorMessage = (MutableState) errorSlot;
            Object dialogSlot = RuntimeOutlines.rememberedValueInNextGroup(composer, false, 1849434622);
            if (dialogSlot == empty) {
                dialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(dialogSlot);
            }
            MutableState showDialog = (MutableState) dialogSlot;
            // Closes the replace group opened before the five remembered states. Opens and ends
            // must pair up for the slot table to stay in step.
            composer.end(false);
            // The value 28 serves twice: as the column's horizontal padding and as the spacer
            // height under the subtitle.
            float horizontalPadding = 28;
            Modifier columnModifier = PaddingKt.padding(modifier, horizontalPadding, 0.0F, 2);
            Alignment.Horizontal alignment = Alignment.Companion.CenterHorizontally;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, alignment, composer, 54);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
            // Opens the column's layout node, which is created on first insertion and reused
            // afterwards. Everything up to composer.end(true) below becomes its children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one, so unchanged recompositions skip the write.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            // Title and subtitle come from string resources and take their colours from the
            // current Material colour scheme.
            String title = StringResources_androidKt.stringResource(2131427555, composer);
            long titleSize = TextUnitKt.getSp(22);
            FontWeight titleWeight = FontWeight.Bold;
            CompositionLocal localColors = ColorSchemeKt.LocalColorScheme;
            TextKt.Text(title, null, ((ColorScheme) composer.consume(localColors)).onSurface, titleSize, titleWeight, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            String subtitle = StringResources_androidKt.stringResource(2131427560, composer);
            long subtitleSize = TextUnitKt.getSp(12);
            long subtitleColor = ((ColorScheme) composer.consume(localColors)).onSurfaceVariant;
            Modifier base = Modifier.Companion;
            TextKt.Text(subtitle, PaddingKt.padding(base, 0.0F, 6, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            SpacerKt.Spacer(composer, SizeKt.height(base, horizontalPadding));
            String accountValue = (String) account.getValue();
            // Each input and both buttons read the loading flag directly, so a change to it
            // recomposes them all as disabled or enabled.
            boolean accountEnabled = !(Boolean) loading.getValue();
            Modifier accountModifier = SizeKt.fillMaxWidth(base, 1.0F);
            composer.startReplaceGroup(-1633490746);
            Object accountChangeSlot = composer.rememberedValue();
            if (accountChangeSlot == empty) {
                // The change handler is remembered once over the account and error states. Those
                // states are the same objects on every recomposition, so the handler stays valid.
                accountChangeSlot = new TextChangeHandler(account, errorMessage, 0);
                composer.updateRememberedValue(accountChangeSlot);
            }
            Function1 onAccountChange = (Function1) accountChangeSlot;
            composer.end(false);
            OutlinedTextFieldKt.OutlinedTextField(accountValue, onAccountChange, accountModifier, accountEnabled, null,
                    LoginComposables.accountLabel, null, null, null, null, null, true, 0, 0, null, null, composer,
                    1573296, 12582912, 8257456);
            SpacerKt.Spacer(composer, SizeKt.height(base, 12));
            String passwordValue = (String) password.getValue();
            boolean passwordEnabled = !(Boolean) loading.getValue();
            // With showPassword true the password is shown as typed. Otherwise a new
            // PasswordVisualTransformation masks it on each recomposition.
            VisualTransformation transformation = showPassword ? VisualTransformation.Companion.None
                    : new PasswordVisualTransformation();
            KeyboardOptions keyboardOptions = new KeyboardOptions(7, 123);
            Modifier passwordModifier = SizeKt.fillMaxWidth(base, 1.0F);
            composer.startReplaceGroup(-1633490746);
            Object passwordChangeSlot = composer.rememberedValue();
            if (passwordChangeSlot == empty) {
                passwordChangeSlot = new TextChangeHandler(password, errorMessage, 1);
                composer.updateRememberedValue(passwordChangeSlot);
            }
            Function1 onPasswordChange = (Function1) passwordChangeSlot;
            composer.end(false);
            // The trailing icon is PasswordToggleButton, given the caller's toggle callback, the
            // loading state and the current showPassword value.
            OutlinedTextFieldKt.OutlinedTextField(passwordValue, onPasswordChange, passwordModifier, passwordEnabled,
                    null, LoginComposables.passwordLabel, null,
                    ComposableLambdaKt.rememberComposableLambda(-511954365,
                            new PasswordToggleButton(onTogglePassword, loading, showPassword), composer),
                    transformation, keyboardOptions, null, true, 0, 0, null, null, composer, 806879664, 12779520,
                    8207792);
            // The error line sits in its own group and appears only while the error message is
            // non-empty. Its presence or absence therefore does not move the slots of the button
            // that follows.
            composer.startReplaceGroup(726308765);
            if (((String) errorMessage.getValue()).length() > 0) {
                String errorText = (String) errorMessage.getValue();
                long errorSize = TextUnitKt.getSp(12);
                long errorColor = ((ColorScheme) composer.consume(localColors)).error;
                TextKt.Text(errorText,
                        PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 10, 0.0F, 0.0F, 13), errorColor,
                        errorSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            }
            composer.end(false);
            SpacerKt.Spacer(composer, SizeKt.height(base, 20));
            boolean buttonEnabled = !(Boolean) loading.getValue();
            Modifier buttonModifier = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), 46);
            composer.startReplaceGroup(-1224400529);
            // 0x1c00 isolates the onLoginDone field and 2048 is its changed value. The click
            // handler is therefore rebuilt when the context or onLoginDone changes, and reused
            // otherwise.
            boolean invalid = composer.changedInstance(context) | (dirty & 0x1c00) == 2048;
            Object loginSlot = composer.rememberedValue();
            Object loginClick;
            if (!invalid && loginSlot != empty) {
                loginClick = loginSlot;
            } else {
                loginClick = new LoginClickLambda(context, loading, errorMessage, account, password, onLoginDone,
                        showDialog);
                composer.updateRememberedValue(loginClick);
            }
            Function0 onLoginClick = (Function0) loginClick;
            composer.end(false);
            ComposableLambda buttonContent = ComposableLambdaKt.rememberComposableLambda(-314200763,
                    new LoginButtonLabel(0, loading), composer);
            State dialogVisible = showDialog;
            ButtonKt.Button(onLoginClick, buttonModifier, buttonEnabled, null, null, null, null, null,
                    buttonContent, composer, 805306416, 504);
            // dirty >> 12 & 0xe moves onTextButtonClick's flags down into TextButton's
            // first-parameter field. This button is also disabled while loading.
            ButtonKt.TextButton(onTextButtonClick, null, !(Boolean) loading.getValue(), null, null, null,
                    LoginComposables.textButtonContent, composer, dirty >> 12 & 0xe | 0x30000000, 506);
            // Closes the column node, so the dialog below is composed outside the column.
            composer.end(true);
            // The dialog is composed only while showDialog is true. Its title and text are fixed
            // composables, and its two buttons get onLoginDone and the showDialog state, the
            // confirm one also the context.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(1849434622);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    // The dismiss-request handler has no dependencies, so it is remembered once.
                    dismissSlot = new EmptyActionLambda(0);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismissRequest = (Function0) dismissSlot;
                composer.end(false);
                AndroidAlertDialog_androidKt.AlertDialog(onDismissRequest,
                        ComposableLambdaKt.rememberComposableLambda(388331570,
                                new DialogConfirmLambda(context, onLoginDone, dialogVisible, 0), composer),
                        null,
                        ComposableLambdaKt.rememberComposableLambda(806220272,
                                new DialogDismissLambda(onLoginDone, 0, dialogVisible), composer),
                        LoginComposables.dialogTitle, LoginComposables.dialogText, null, 0L, 0L, 0L, 0L, 0.0F, null,
                        composer, 1772598, 16276);
            }
        }
        // When the scope is invalidated, LoginSheetRestart re-invokes the sheet with the same
        // arguments. It passes the caller's original changed flags, not the computed dirty value.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LoginSheetRestart(modifier, showPassword, onTogglePassword, onLoginDone,
                    onTextButtonClick, changed);
        }
    }

    /**
     * Parses the "bookmarks" JSON array into Bookmark(url, title) and returns a new list each
     * call. Missing keys become "" through optString, and an unset pref gives an empty list. A
     * parse failure returns the entries read before it.
     */
    public static ArrayList<Bookmark> getBookmarks(Context context) {
        String json = getBrowserPrefs(context).getString("bookmarks", "[]");
        ArrayList<Bookmark> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject entry = arr.getJSONObject(i);
                list.add(new Bookmark(entry.optString("u"), entry.optString("t")));
            }
        } catch (Throwable ignored) {}
        return list;
    }

    /**
     * Picks a display name only while a push token exists, falling back in order: nickname,
     * username, a positive uid as decimal, a positive IM id as "IM <id>", else "". Example: no
     * names, uid 0 and im_id 42 give "IM 42".
     */
    public static String getAccountName(Context context) {
        if (getJwtToken(context).isEmpty()) {
            return "";
        }
        String nickname = context.getApplicationContext().getSharedPreferences("push_session", 0).getString("nickname", "");

        if (!nickname.isEmpty()) {
            return nickname;
        }

        String username = context.getApplicationContext().getSharedPreferences("push_session", 0).getString("username", "");

        if (!username.isEmpty()) {
            return username;
        }
        long uid = getUid(context);
        if (uid > 0L) {
            return String.valueOf(uid);
        }
        long imId = getImId(context);
        if (imId > 0) {
            return "IM " + imId;
        }
        return "";
    }

    /**
     * Returns a new three-element array [dnd_mode, dnd_start, dnd_end], with 0, 1380 and 420 when
     * the keys are unset.
     */
    public static int[] getDndSettings(Context context) {
        int[] settings = new int[3];
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("push_session", 0);
        settings[0] = prefs.getInt("dnd_mode", 0);
        settings[1] = prefs.getInt("dnd_start", 1380);
        settings[2] = prefs.getInt("dnd_end", 420);
        return settings;
    }

    /**
     * Any stored index outside the engine list, such as 7 or -1, reads back as 0, the first name.
     */
    public static int getEngine(Context context) {
        int e = getBrowserPrefs(context).getInt("engine", 0);
        return (e >= 0 && e < getEngineNames().length) ? e : 0;
    }

    /**
     * Builds a new five-name array on each call. A name's position is the index stored under
     * "engine".
     */
    public static String[] getEngineNames() { return new String[]{"百度", "必应", "搜狗", "360", "神马"}; }

    /**
     * Toggles default to true, so a key never written counts as enabled.
     */
    public static boolean isChatCardEnabled(Context context, String key) {
        return context.getSharedPreferences("chat_card_prefs", Context.MODE_PRIVATE)
                .getBoolean(key, true);
    }

    /**
     * Accepts only the three values in HEIGHT_PERCENTS; an unset key and a stored 90 both yield
     * 75.
     */
    public static int getCardHeightPct(Context context) {
        int pct = context.getSharedPreferences("chat_card_prefs", Context.MODE_PRIVATE).getInt("height_pct", 75);
        int[] allowed = HEIGHT_PERCENTS;
        for (int i = 0; i < 3; i++) {
            if (allowed[i] == pct) {
                return pct;
            }
        }
        return 75;
    }

    /**
     * Uses the same format as bookmarks plus a "ts" long that reads as 0 when missing. A parse
     * failure keeps the entries read before it.
     */
    public static ArrayList<HistoryEntry> getHistory(Context context) {
        ArrayList<HistoryEntry> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(getBrowserPrefs(context).getString("history", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject entry = arr.getJSONObject(i);
                list.add(new HistoryEntry(entry.optString("u"), entry.optString("t"), entry.optLong("ts")));
            }
        } catch (Throwable ignored) {}
        return list;
    }

    /**
     * Returns 0 when no IM id has been saved.
     */
    public static long getImId(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("push_session", 0).getLong("im_id", 0);
    }

    /**
     * Reads exp from the JWT payload without checking the signature. Every doubtful case answers
     * false: no token, fewer than two dot-separated segments, exp missing or not above 0, and any
     * decode or JSON failure.
     */
    public static boolean isTokenExpired(Context context) {
        String token = getJwtToken(context);
        if (token.isEmpty()) {
            return false;
        }

        try {
            String[] parts = token.split("\\.");
            if (parts.length < 2) {
                return false;
            }
            // The payload segment is base64url without padding, so the decoder needs URL_SAFE and
            // NO_PADDING.
            byte[] decoded = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            final String payload = new String(decoded, "UTF-8");
            long expTime = new org.json.JSONObject(payload).optLong("exp", 0);
            if (expTime <= 0) {
                return false;
            }
            // exp is in seconds, and the token counts as expired from one minute before it.
            // Example: exp 1000 gives expiry at 940000 ms since the epoch.
            return System.currentTimeMillis() >= (expTime * 1000 - 60_000);
        } catch (Throwable e) {
            AppLog.logFailure("isTokenExpired parse failed (treated as valid): ", "KeepAlive", e);
            return false;
        }
    }

    /**
     * The pref is a four-character string, one char per toggle, and only '1' means on, so "1x11"
     * reads as [1, 0, 1, 1]. A null value or any length other than 4 falls back to all on.
     */
    public static int[] getDevicePrefs(Context context) {
        final String v = context.getApplicationContext().getSharedPreferences("push_session", 0).getString("device_pref", null);
        if (v == null || v.length() != 4) return DEFAULT_DEVICE_PREFS.clone();
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) out[i] = v.charAt(i) == '1' ? 1 : 0;
        return out;
    }

    /**
     * Records which source a URL was opened from, newest first. The URL's old entry is dropped,
     * the new one with a timestamp goes to the front, and at most 99 older entries follow, capping
     * the list at 100.
     */
    public static void saveOrigin(ComponentActivity activity, String url, String origin) {
        origin = SourceType.normalizeSource(origin);
        // An unknown source normalises to "" and is not saved; neither is a null or empty URL.
        if (url == null || url.isEmpty() || "".equals(origin)) return;
        SharedPreferences prefs = getBrowserPrefs(activity);
        JSONArray next = new JSONArray();
        try {
            JSONArray arr = new JSONArray(prefs.getString("origins", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject entry = arr.getJSONObject(i);
                if (!url.equals(entry.optString("u"))) next.put(entry);
            }
            JSONObject item = new JSONObject();
            item.put("u", url);
            item.put("o", origin);
            item.put("ts", System.currentTimeMillis());
            JSONArray merged = new JSONArray();
            merged.put(item);
            for (int i = 0; i < next.length() && i < 99; i++) {
                merged.put(next.getJSONObject(i));
            }
            // Any JSON failure abandons the write and leaves the stored list as it was.
            prefs.edit().putString("origins", merged.toString()).apply();
        } catch (Throwable ignored) {}
    }

    /**
     * Writes bookmarks in the format getBookmarks reads. If building the array fails, nothing is
     * written and the previous list is kept.
     */
    public static void saveBookmarks(SharedPreferences prefs, ArrayList<Bookmark> bookmarks) {
        JSONArray arr = new JSONArray();
        try {
            for (Bookmark b : bookmarks) {
                JSONObject entry = new JSONObject();
                entry.put("u", b.url);
                entry.put("t", b.title);
                arr.put(entry);
            }
        } catch (Throwable ignored) { return; }
        prefs.edit().putString("bookmarks", arr.toString()).apply();
    }

    /**
     * apply() writes to disk asynchronously, but reads through the same prefs see the new value at
     * once.
     */
    public static void setChatCardEnabled(Context context, String key, boolean enabled) {
        context.getSharedPreferences("chat_card_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean(key, enabled).apply();
    }

    /**
     * Returns true only when the stored id actually changed; an equal id causes no write and no
     * log.
     */
    public static boolean saveImId(Context context, long imId) {
        if (imId == getImId(context)) return false;
        context.getApplicationContext()
                .getSharedPreferences("push_session", 0)
                .edit().putLong("im_id", imId).apply();
        Log.i("KeepAlive", "im_id saved: " + imId);
        return true;
    }

    /**
     * Does a read-modify-write of the four-char string under the class lock. An index outside
     * 0..3, or a value that is already set, returns without writing or calling
     * CounterStates.onDismiss.
     */
    public static synchronized void setDevicePref(int index, Context context, boolean enabled) {
        if (index < 0 || index > 3) return;
        int[] prefs = getDevicePrefs(context);
        if (prefs[index] == (enabled ? 1 : 0)) return;
        prefs[index] = enabled ? 1 : 0;
        StringBuilder sb = new StringBuilder(4);
        // Rebuilds the string from the 0/1 values, so [1, 0, 1, 1] becomes "1011".
        for (int p : prefs) sb.append(p);
        context.getApplicationContext().getSharedPreferences("push_session", 0).edit().putString("device_pref", sb.toString()).apply();
        Log.i("KeepAlive", "device pref[" + index + "]=" + (enabled ? 1 : 0));
        CounterStates.onDismiss();
    }

    /**
     * The salt key is trimmed before it goes to secure storage; a null key throws
     * NullPointerException.
     */
    public static void saveSaltKey(Context context, String saltKey) {
        DeviceSign.putSecureValue(context.getApplicationContext(), "saltkey", saltKey.trim());
    }

    /**
     * Null becomes "". A token that equals the stored one after trimming returns before any write,
     * log or reconnect.
     */
    public static synchronized void saveJwtToken(Context context, String token) {
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("push_session", 0);
        String old = getJwtToken(appContext);
        token = token != null ? token.trim() : "";
        if (token.equals(old)) return;
        DeviceSign.putSecureValue(appContext, "jwt_token", token);
        // token_at holds the time the token was set, or 0 after a clear. Any plaintext "jwt_token"
        // left in the prefs is removed.
        prefs.edit().putLong("token_at", token.isEmpty() ? 0 : System.currentTimeMillis()).remove("jwt_token").apply();
        Log.i("KeepAlive", "push token " + (token.isEmpty() ? "cleared" : "updated"));
        // A running service is sent the PUSH_RECONNECT action. A failure to start it is ignored,
        // and the token stays saved.
        if (KeepAliveService.running) {
            try {
                Intent i = new Intent(appContext, KeepAliveService.class);
                i.setAction("com.example.cg8.PUSH_RECONNECT");
                appContext.startService(i);
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Uses the context passed in rather than the application context, unlike the "push_session"
     * helpers.
     */
    public static SharedPreferences getBrowserPrefs(Context context) {
        return context.getSharedPreferences("browser_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Secure storage is checked first. Otherwise a non-empty token found in plain "push_session"
     * is copied into secure storage, deleted from the plain file and returned. When neither holds
     * a token, the result is "".
     */
    public static synchronized String getJwtToken(Context context) {
        Context appContext = context.getApplicationContext();
        String token = DeviceSign.getSecureValue(appContext, "jwt_token");
        if (!token.isEmpty()) return token;
        String legacy = appContext.getSharedPreferences("push_session", 0).getString("jwt_token", "");
        if (!legacy.isEmpty()) {
            DeviceSign.putSecureValue(appContext, "jwt_token", legacy);
            appContext.getSharedPreferences("push_session", 0).edit().remove("jwt_token").apply();
            Log.i("KeepAlive", "push token migrated to secure storage");
        }
        return legacy;
    }

    /**
     * Returns 0 when unset; getAccountName shows the uid only when it is positive.
     */
    public static long getUid(Context context) {
        return context.getApplicationContext().getSharedPreferences("push_session", 0).getLong("uid", 0);
    }
}

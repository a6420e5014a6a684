/*
 * Stand-in for Jetpack Compose: ComposeView. setContent runs the composition at once with this
 * view's composer; a write to a state read by the composition composes it again (posted to the
 * main thread, or at once after an action below), keeping remembered values per group. Nothing is
 * drawn: the composables record on this view what the screen shows and offers.
 *
 * The screen, for the start command and the tests:
 *   entries()          what the last composition showed, in order, as Entry{kind, text, handler,
 *                      enabled, value, checked}. Kinds: "text" (a text outside any control),
 *                      "click" (a clickable: its text is the text composed inside it), "button",
 *                      "item" (dropdown menu item), "field" (text field: text = its label, value =
 *                      its content, handler = value change), "switch"/"checkbox"/"radio" (handler
 *                      gets the new checked value), "dialog"/"menu" (handler = dismiss request).
 *   screen()           the entries, one line each, e.g. "[button] 登录" or "[field] 账号 = \"\"".
 *   find(kind, label)  the first control (of that kind, or any when kind is null) whose text is
 *                      label, else the first whose text contains it; "#n" is the n-th control.
 *                      While a dialog or menu is shown, only its content can be found.
 *   click(label)       runs the control's click handler (a switch or checkbox toggles).
 *   type(label, text)  gives text to the field's value-change handler.
 *   submit(label)      runs the field's keyboard action.
 *   dismiss()          runs the dismiss request of the last dialog or menu shown.
 * Each action returns false when there is no such enabled control; after it ran, the view composes
 * again if a state changed, so entries() shows the result.
 */
package androidx.compose.ui.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public class ComposeView extends FrameLayout {

    /** One thing shown or offered by a composable. */
    public static final class Entry {
        public final String kind;
        public String text;
        public final Object handler;
        public final boolean enabled;
        public String value;
        public boolean masked;
        public Object submit;
        public Boolean checked;
        /** For a dialog or menu: how many entries after it are its content. */
        public int span;

        public Entry(String kind, String text, Object handler, boolean enabled) {
            this.kind = kind;
            this.text = text;
            this.handler = handler;
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (!kind.equals("text")) {
                sb.append('[').append(kind).append(']').append(text.isEmpty() ? "" : " ");
            }
            sb.append(text);
            if (value != null) {
                sb.append(" = \"").append(masked ? value.replaceAll(".", "•") : value).append('"');
            }
            if (checked != null) {
                sb.append(checked ? " (on)" : " (off)");
            }
            if (!enabled) {
                sb.append(" (disabled)");
            }
            return sb.toString();
        }
    }

    private final Composer composer = new Composer(this);
    private Object content;
    private volatile boolean dirty;
    private boolean composing;
    private List<Entry> entries = Collections.emptyList();

    public ComposeView(int flags, Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableLambdaImpl content) {
        this.content = content;
        dirty = true;
        recompose();
    }

    /**
     * A state this view's composition read has changed: compose again on the main thread. A write
     * there while it composes is taken up by the next pass; any other write posts one, so a write
     * from another thread as a composition ends is not lost.
     */
    public void stateChanged() {
        dirty = true;
        if (!composing || Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::recompose);
        }
    }

    /** Composes again when a state changed since the last pass (until the passes settle). */
    public void recompose() {
        if (composing || content == null) {
            return;
        }
        composing = true;
        try {
            for (int pass = 0; dirty && pass < 20; pass++) {
                dirty = false;
                entries = composer.compose(content);
            }
        } finally {
            composing = false;
        }
    }

    public List<Entry> entries() {
        return entries;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        for (Entry entry : entries) {
            sb.append(entry).append('\n');
        }
        return sb.toString();
    }

    public Entry find(String kind, String label) {
        List<Entry> controls = new ArrayList<>();
        for (Entry entry : open()) {
            if (entry.handler != null && (kind == null || kind.equals(entry.kind))) {
                controls.add(entry);
            }
        }
        if (label.matches("#\\d+")) {
            int n = Integer.parseInt(label.substring(1));
            return n < controls.size() ? controls.get(n) : null;
        }
        for (Entry entry : controls) {
            if (entry.text.trim().equals(label)) {
                return entry;
            }
        }
        for (Entry entry : controls) {
            if (entry.text.contains(label)) {
                return entry;
            }
        }
        return null;
    }

    /** What can be acted on: the content of the last dialog or menu shown, else everything. */
    private List<Entry> open() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.kind.equals("dialog") || entry.kind.equals("menu")) {
                return entries.subList(i + 1, i + 1 + entry.span);
            }
        }
        return entries;
    }

    public boolean click(String label) {
        Entry entry = find(null, label);
        if (entry == null || !entry.enabled || entry.kind.equals("field")) {
            return false;
        }
        if (entry.checked != null) {
            ComposableLambdaImpl.invoke1(entry.handler, !entry.checked);
        } else {
            ComposableLambdaImpl.invoke0(entry.handler);
        }
        recompose();
        return true;
    }

    public boolean type(String label, String text) {
        Entry entry = find("field", label);
        if (entry == null || !entry.enabled) {
            return false;
        }
        ComposableLambdaImpl.invoke1(entry.handler, text);
        recompose();
        return true;
    }

    public boolean submit(String label) {
        Entry entry = find("field", label);
        if (entry == null || entry.submit == null) {
            return false;
        }
        ComposableLambdaImpl.invoke1(entry.submit, null);
        recompose();
        return true;
    }

    public boolean dismiss() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.kind.equals("dialog") || entry.kind.equals("menu")) {
                ComposableLambdaImpl.invoke0(entry.handler);
                recompose();
                return true;
            }
        }
        return false;
    }
}

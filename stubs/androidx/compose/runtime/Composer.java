/*
 * Stand-in for Jetpack Compose: Composer (in Compose an interface, implemented by ComposerImpl;
 * here one class). The one composer object of a composition. Members with a real counterpart carry
 * its name (startRestartGroup, end(isNode), rememberedValue, changed, consume, apply, ...); the
 * rest (compose, text, control, popup, toggle, leaf, container, button, field, string, launch)
 * are the stand-in's own.
 *
 * Groups are kept as a tree: a child group is found again by its key and by how many siblings
 * with that key came before it. Each group keeps its remembered slots by position, so a value
 * remembered in a group is found again when the composition runs once more; groups not reached in
 * a pass are dropped with their slots. Nothing is laid out or drawn: the composables of this
 * stand-in record what they show and offer (texts, controls and their handlers) on the ComposeView,
 * and a control's label is the text composed inside it.
 */
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import androidx.compose.ui.platform.ComposeView.Entry;
import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public class Composer {
    /** Composer.Companion: holds Empty, the marker rememberedValue returns for a slot not written yet. */
    public static final class Companion {
        public final Object Empty = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };
    }

    public static final Companion Companion = new Companion();

    /** The composer whose composition runs now (states read through it note its view). */
    public static Composer current;

    public boolean inserting;
    public int compoundKeyHash;
    /** The view this composition records into. */
    public final ComposeView view;

    private static final class Group {
        final ArrayList<Object> slots = new ArrayList<>();
        final HashMap<Long, Group> children = new HashMap<>();
    }

    private static final class Frame {
        final Group group;
        final Frame parent;
        final boolean inserting;
        final int hash;
        final HashMap<Integer, Integer> seen = new HashMap<>();
        final HashSet<Long> visited = new HashSet<>();
        int cursor;
        boolean read;
        boolean keep;
        Entry control;

        Frame(Group group, Frame parent, boolean inserting, int hash) {
            this.group = group;
            this.parent = parent;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    private final Group root = new Group();
    private boolean rootNew = true;
    private Frame top;
    private List<Entry> entries = new ArrayList<>();
    private final List<Runnable> effects = new ArrayList<>();

    public Composer(ComposeView view) {
        this.view = view;
    }

    /** One pass: runs the content lambda; returns what it showed, then runs the effects it launched. */
    public List<Entry> compose(Object content) {
        List<Entry> shown = new ArrayList<>();
        entries = shown;
        top = new Frame(root, null, rootNew, 0);
        rootNew = false;
        sync();
        Composer previous = current;
        current = this;
        try {
            ComposableLambdaImpl.call(content, null, this, 0);
            while (top.parent != null) {
                endGroup();
            }
            endGroup();
        } finally {
            current = previous;
            top = null;
        }
        List<Runnable> launched = new ArrayList<>(effects);
        effects.clear();
        for (Runnable effect : launched) {
            effect.run();
        }
        return shown;
    }

    // ── groups and slots ──

    public void startGroup(int key) {
        Frame parent = top;
        int n = parent.seen.merge(key, 1, Integer::sum) - 1;
        long id = ((long) key << 32) | n;
        parent.visited.add(id);
        Group group = parent.group.children.get(id);
        boolean fresh = group == null;
        if (fresh) {
            group = new Group();
            parent.group.children.put(id, group);
        }
        top = new Frame(group, parent, parent.inserting || fresh, Integer.rotateLeft(parent.hash, 3) ^ key);
        sync();
    }

    public void endGroup() {
        Frame done = top;
        if (!done.keep) {
            done.group.children.keySet().retainAll(done.visited);
        }
        top = done.parent == null ? done : done.parent;
        sync();
    }

    private void sync() {
        inserting = top.inserting;
        compoundKeyHash = top.hash;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    /** Ends a group, or a node when isNode is true. */
    public void end(boolean isNode) {
        endGroup();
    }

    public RecomposeScopeImpl endRestartGroup() {
        endGroup();
        return new RecomposeScopeImpl();
    }

    public void startReusableNode() {
        startGroup(125);
    }

    public void createNode(Object factory) {
    }

    public void useNode() {
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        endGroup();
    }

    public boolean getDefaultsInvalid() {
        return true;
    }

    /** Every pass composes everything, so nothing is skipped. */
    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
        top.keep = true;
    }

    /** The slot at the cursor, or the Empty marker for a slot not written yet. */
    public Object rememberedValue() {
        Frame f = top;
        int i = f.cursor++;
        f.read = true;
        return i < f.group.slots.size() ? f.group.slots.get(i) : Composer.Companion.Empty;
    }

    /** Writes the slot just read, or the next one when none was read. */
    public void updateRememberedValue(Object value) {
        Frame f = top;
        int i = f.read ? f.cursor - 1 : f.cursor++;
        f.read = false;
        while (f.group.slots.size() <= i) {
            f.group.slots.add(Composer.Companion.Empty);
        }
        f.group.slots.set(i, value);
    }

    public boolean changed(Object value) {
        if (Objects.equals(rememberedValue(), value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public Object consume(CompositionLocal local) {
        return local.current(this);
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return CompositionLocalMap.Empty;
    }

    /** What Updater.set calls: a modifier set on the open node makes the node a control when it is clickable. */
    public void apply(Object value) {
        if (value instanceof Modifier) {
            Modifier modifier = (Modifier) value;
            if (modifier.click != null) {
                control("click", modifier.click, modifier.enabled);
            }
        }
    }

    /** LaunchedEffect: runs block after this pass when key differs from the last pass's. */
    public void launch(Object key, Function2 block) {
        startGroup(1036442245);
        if (changed(key)) {
            effects.add(() -> block.invoke(LAUNCHED_SCOPE, null));
        }
        endGroup();
    }

    private static final CoroutineScope LAUNCHED_SCOPE = new CoroutineScope() {
        @Override
        public CoroutineContext getCoroutineContext() {
            return EmptyCoroutineContext.INSTANCE;
        }
    };

    // ── what the composables show and offer ──

    /** A text shown: it labels the innermost open control, or stands as a text of its own. */
    public void text(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (Frame f = top; f != null; f = f.parent) {
            if (f.control != null) {
                f.control.text = f.control.text.isEmpty() ? text : f.control.text + " " + text;
                return;
            }
        }
        entries.add(new Entry("text", text, null, true));
    }

    /** A control in the open group: the texts composed inside the group until it ends make its label. */
    public Entry control(String kind, Object handler, boolean enabled) {
        Entry entry = new Entry(kind, "", handler, enabled);
        entries.add(entry);
        top.control = entry;
        return entry;
    }

    /** A dialog or popup menu (handler: its dismiss request) holding what content composes. */
    public void popup(String kind, Object handler, Object... content) {
        Entry entry = new Entry(kind, "", handler, true);
        entries.add(entry);
        int start = entries.size();
        for (Object slot : content) {
            ComposableLambdaImpl.call(slot, kind.equals("menu") ? ScopeInstance.INSTANCE : null, this, 0);
        }
        entry.span = entries.size() - start;
    }

    /** A switch, checkbox or radio button with its label; the handler gets the new checked value. */
    public Entry toggle(String kind, String label, boolean checked, Object onChange, boolean enabled) {
        Entry entry = new Entry(kind, label == null ? "" : label, onChange, enabled);
        entry.checked = checked;
        entries.add(entry);
        return entry;
    }

    /** A composable with no content of its own: a clickable modifier makes it a control labelled text. */
    public void leaf(Object modifier, String text, boolean shown) {
        Modifier m = modifier instanceof Modifier ? (Modifier) modifier : null;
        if (m != null && m.click != null) {
            startGroup(-1);
            control("click", m.click, m.enabled);
            text(text);
            endGroup();
        } else if (shown) {
            text(text);
        }
    }

    /** A layout node holding content: Surface, Box with content, theme wrappers. */
    public void container(Object modifier, Object content, Object scope) {
        startReusableNode();
        apply(modifier);
        ComposableLambdaImpl.call(content, scope, this, 0);
        end(true);
    }

    /** A button or menu item: its content lambda (called with scope) makes the label. */
    public Entry button(String kind, Object onClick, boolean enabled, Object content, Object scope) {
        startReusableNode();
        Entry entry = control(kind, onClick, enabled);
        ComposableLambdaImpl.call(content, scope, this, 0);
        end(true);
        return entry;
    }

    /** A text field: its label, placeholder and icons are composed into its label. */
    public Entry field(String value, Object onValueChange, boolean enabled, Object visual, Object actions, Object... slots) {
        startReusableNode();
        Entry entry = control("field", onValueChange, enabled);
        entry.value = value;
        entry.masked = visual instanceof PasswordVisualTransformation;
        entry.submit = actions instanceof KeyboardActions ? ((KeyboardActions) actions).onGo : null;
        for (Object slot : slots) {
            if (slot != null) {
                ComposableLambdaImpl.call(slot, null, this, 0);
            }
        }
        end(true);
        return entry;
    }

    /** stringResource: the text of a string resource, from the view's context. */
    public String string(int id) {
        return view.getContext().getString(id);
    }
}

/*
 * Packs four unrelated two-argument functions into one class, selected by the kind field. Kinds 0
 * to 2 call a composable with the stored value as argument: a tab strip for a ProgressListener, a
 * modifier component, or the app theme around a composable lambda. Any other kind, as set by the
 * list constructor, searches text for the first of several string delimiters at or after a start
 * index, and reports the match index and the delimiter length. The value field's type depends on
 * kind and is cast without checks, so the kind and the value given to a constructor must agree.
 */
package app.ui;

import app.compose.BrowserComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.theme.ThemeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.Unit;
import components.ModifierComponents;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ContentLambda implements Function2 {
    /**
     * 0 renders the tab strip, 1 the modifier component, 2 the theme, and any other value runs the
     * delimiter search.
     */
    public final int kind;
    public final Object value;

    /**
     * Sets kind 3 directly, so the list always goes to the delimiter search.
     */
    public ContentLambda(List list) {
        this.kind = 3;
        this.value = list;
    }

    /**
     * Returns Unit for kinds 0 to 2. The search returns a Pair of match index and delimiter
     * length, or null when nothing matches.
     */
    @Override // Function2
    public final Object invoke(Object first, Object second) {
        Pair match;
        Object found;
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The incoming changed value is cast but otherwise ignored. The callee receives
                // updateChangedFlags applied to 1, which has only the lowest bit set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BrowserComposables.renderTabStrip((ProgressListener) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ModifierComponents.render((Modifier) value, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) first;
                ((Integer) second).getClass();
                // The theme call receives the value 7 in place of 1.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(7);
                ThemeKt.AppTheme((ComposableLambda) value, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                CharSequence text = (CharSequence) first;
                int start = (Integer) second;
                Intrinsics.checkNotNullParameter(text, "$this$DelimitedRangesSequence");
                List delimiters = (List) value;
                // A single delimiter takes a plain indexOf path. For example, "a--b" with the
                // delimiter "--" from start 0 finds index 1 and yields Pair(1, 2).
                if (delimiters.size() == 1) {
                    if (delimiters.size() == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (delimiters.size() != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String delimiter = (String) delimiters.get(0);
                    int index = StringsKt.indexOf(text, delimiter, start, false);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), delimiter);
                    } else {
                        match = null;
                    }
                } else {
                    // A negative start is raised to 0 before the position scan.
                    if (start < 0) {
                        start = 0;
                    }
                    // The range ends at text.length() inclusive, so the position just past the
                    // last character is still tried. A start beyond the length leaves the range
                    // empty, and the result is null.
                    IntProgression range = new IntRange(start, text.length());
                    boolean isString = text instanceof String;
                    int step = range.getStep();
                    int last = range.getLast();
                    if (isString) {
                        if ((step <= 0 || start > last) && (step >= 0 || last > start)) {
                            match = null;
                        } else {
                            while (true) {
                                // At each position the delimiters are tried in list order, and the
                                // first one that matches wins, not the longest. With ["-", "--"]
                                // and "a--b" from 0, position 1 matches "-" and the result is
                                // Pair(1, 1).
                                Iterator it = delimiters.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it.next();
                                    String candidate = (String) found;
                                    // The match is case-sensitive because ignoreCase is false. The
                                    // String form of regionMatches is used when the text is a
                                    // String.
                                    if (StringsKt.regionMatches(candidate, 0, (String) text, start, candidate.length(), false)) {
                                        break;
                                    }
                                }
                                String delimiter = (String) found;
                                if (delimiter != null) {
                                    match = new Pair(Integer.valueOf(start), delimiter);
                                    break;
                                } else if (start == last) {
                                    // The scan stops after the last position. An empty delimiter
                                    // list reaches this point with no match at any position.
                                    match = null;
                                    break;
                                } else {
                                    start += step;
                                }
                            }
                        }
                    } else if ((step <= 0 || start > last) && (step >= 0 || last > start)) {
                        match = null;
                    } else {
                        while (true) {
                            Iterator it = delimiters.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                                String candidate = (String) found;
                                // Runs the same case-sensitive comparison for other CharSequence
                                // types through the generic region matcher.
                                if (StringsKt.regionMatchesImpl(candidate, 0, text, start, candidate.length(), false)) {
                                    break;
                                }
                            }
                            String delimiter = (String) found;
                            if (delimiter != null) {
                                match = new Pair(Integer.valueOf(start), delimiter);
                                break;
                            } else if (start == last) {
                                match = null;
                                break;
                            } else {
                                start += step;
                            }
                        }
                    }
                }
                if (match == null) {
                    return null;
                }
                // Replaces the matched delimiter with its length, which is the shape the caller
                // receives.
                return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
        }
    }

    /**
     * The changed argument is not stored; only kind and value are kept.
     */
    public ContentLambda(int changed, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}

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

/**
 * Function2 used for several small callbacks chosen by kind. Kinds 0 to 2 re-invoke a composable,
 * and kind 3 finds the next delimiter in a text.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object value;

    /**
     * The list-only constructor always yields kind 3, the delimiter search.
     */
    public ContentLambda(List list) {
        this.kind = 3;
        this.value = list;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Pair match;
        Object str;
        int i = this.kind;
        Object obj3 = this.value;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BrowserComposables.renderTabStrip((ProgressListener) obj3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ModifierComponents.render((Modifier) obj3, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(7);
                ThemeKt.AppTheme((ComposableLambda) obj3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                CharSequence charSequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                // Kind 3 finds the earliest index at or after the start where any delimiter
                // matches. It returns (index, delimiter length), or null when nothing matches.
                // Matching is case-sensitive.
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                List list = (List) obj3;
                if (list.size() == 1) {
                    if (list.size() == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (list.size() != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String str2 = (String) list.get(0);
                    int index = StringsKt.indexOf(charSequence, str2, intValue, false);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), str2);
                    } else {
                        match = null;
                    }
                } else {
                    // Negative starts are clamped to 0. The range includes the length itself, so
                    // the last position tested is the text end, where only an empty delimiter can
                    // match. A start past the end returns null.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    IntProgression intProgression = new IntRange(intValue, charSequence.length());
                    boolean z = charSequence instanceof String;
                    int i3 = intProgression.getStep();
                    int i4 = intProgression.getLast();
                    if (z) {
                        if ((i3 <= 0 || intValue > i4) && (i3 >= 0 || i4 > intValue)) {
                            match = null;
                        } else {
                            // At each position the first delimiter in list order that matches
                            // wins, not the longest. In "abc" from 0, ["a", "ab"] gives (0, 1)
                            // while ["ab", "a"] gives (0, 2). An empty list tests every position
                            // and returns null.
                            while (true) {
                                Iterator it = list.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        str = null;
                                        break;
                                    }
                                    str = it.next();
                                    String str3 = (String) str;
                                    if (StringsKt.regionMatches(str3, 0, (String) charSequence, intValue, str3.length(), false)) {
                                        break;
                                    }
                                }
                                String str4 = (String) str;
                                if (str4 != null) {
                                    match = new Pair(Integer.valueOf(intValue), str4);
                                    break;
                                } else if (intValue == i4) {
                                    match = null;
                                    break;
                                } else {
                                    intValue += i3;
                                }
                            }
                        }
                    } else if ((i3 <= 0 || intValue > i4) && (i3 >= 0 || i4 > intValue)) {
                        match = null;
                    } else {
                        while (true) {
                            Iterator it2 = list.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    str = null;
                                    break;
                                }
                                str = it2.next();
                                String str5 = (String) str;
                                if (StringsKt.regionMatchesImpl(str5, 0, charSequence, intValue, str5.length(), false)) {
                                    break;
                                }
                            }
                            String str6 = (String) str;
                            if (str6 != null) {
                                match = new Pair(Integer.valueOf(intValue), str6);
                                break;
                            } else if (intValue == i4) {
                                match = null;
                                break;
                            } else {
                                intValue += i3;
                            }
                        }
                    }
                }
                if (match == null) {
                    return null;
                }
                // For example, "a,b" with [",", ";"] from 0 yields (1, 1).
                return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
        }
    }

    /**
     * The first int is not stored. Only the second becomes kind.
     */
    public ContentLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.value = obj;
    }
}

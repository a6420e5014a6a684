/*
 * Value type for a menu entry: a badge string, two packed color longs, two int fields and a page
 * number. Equality, hashing and text form are written out by hand and cover all six fields.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;
import common.HashCodes;

public final class MenuEntry {
    public final String badge;
    public final long badgeBg;
    public final long badgeFg;
    public final int title;
    public final int sub;
    public final int page;

    public MenuEntry(String badge, long badgeBg, long badgeFg, int title, int sub, int page) {
        this.badge = badge;
        this.badgeBg = badgeBg;
        this.badgeFg = badgeFg;
        this.title = title;
        this.sub = sub;
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MenuEntry) {
                MenuEntry that = (MenuEntry) other;
                // badge must be non-null, or equals throws. The colors are compared through Color.equals,
                // not by raw long equality.
                return badge.equals(that.badge)
                    && Color.equals(badgeBg, that.badgeBg)
                    && Color.equals(badgeFg, that.badgeFg)
                    && title == that.title
                    && sub == that.sub
                    && page == that.page;
            }
            return false;
        }
        // The same reference is equal at once. A non-MenuEntry, null included, gives false.
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the badge hash times 31. The two color longs and then title and sub
        // are folded through the HashCodes helpers, and page's hash is added last, so a null badge
        // throws here too.
        int v = 31;
        int hash = HashCodes.addLong(HashCodes.addLong(this.badge.hashCode() * v, v, badgeBg), v, badgeFg);
        hash = HashCodes.addInt(title, hash, v);
        hash = HashCodes.addInt(sub, hash, v);
        // Objects that are equal under equals share every field, so they produce the same hash.
        return Integer.hashCode(page) + hash;
    }

    @Override
    public final String toString() {
        // The colors are printed through Color.toString, not as raw longs.
        String bgLong = Color.toString(badgeBg);
        String fgLong = Color.toString(badgeFg);
        return "MenuEntry(badge=" + badge + ", badgeBg=" + bgLong + ", badgeFg=" + fgLong
            + ", title=" + title + ", sub=" + sub + ", page=" + page + ")";
    }
}

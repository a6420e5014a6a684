/* Stand-in for kotlin.text.StringsKt (the string helpers the code calls). */
package q2;

public final class StringsKt {
    /** indexOf(text, part, start, ignoreCase = false): mask 4 marks ignoreCase as defaulted. */
    public static int indexOf(CharSequence text, String part, int start, int mask) {
        return text.toString().indexOf(part, Math.max(start, 0));
    }

    public static boolean regionMatches(String a, int aOffset, String b, int bOffset, int length, boolean ignoreCase) {
        return a.regionMatches(ignoreCase, aOffset, b, bOffset, length);
    }

    public static boolean regionMatchesImpl(String a, int aOffset, CharSequence b, int bOffset, int length, boolean ignoreCase) {
        if (aOffset < 0 || bOffset < 0 || length < 0 || aOffset > a.length() - length || bOffset > b.length() - length) {
            return false;
        }
        return a.regionMatches(ignoreCase, aOffset, b.subSequence(bOffset, bOffset + length).toString(), 0, length);
    }
}

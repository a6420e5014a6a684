/* Stand-in for kotlin.text.StringsKt (R8 name): Z = isBlank, h0 = trim, f0 = toIntOrNull. */
package q2;

public final class j_2 {
    public static boolean Z(String s) {
        return s.isBlank();
    }

    public static CharSequence h0(String s) {
        return s.strip();
    }

    public static Integer f0(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

package common;

/** One step of a data class's hashCode: add the field's hash, then multiply. */
public final class HashCodes {
    public static int addInt(int v, int acc, int mul) {
        return (acc + Integer.hashCode(v)) * mul;
    }

    public static int addLong(int acc, int mul, long v) {
        return (acc + Long.hashCode(v)) * mul;
    }
}

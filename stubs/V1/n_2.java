/* Stand-in for kotlin.Unit (R8 name); the other Unit names hand out this same object. */
package V1;

public final class n_2 {
    public static final kotlin.Unit INSTANCE = new kotlin.Unit();

    private n_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

/* Stand-in for androidx.activity.result.ActivityResultLauncher (as the registry returns it). */
package e;

public final class e_2 {
    public final b.j_2 a;
    public final String b;
    public final F0.a_2 c;

    public e_2(b.j_2 registry, String key, F0.a_2 contract) {
        this.a = registry;
        this.b = key;
        this.c = contract;
    }
}

/* Stand-in for Jetpack Compose: Updater.set (Q), mutableStateOf (I), updateChangedFlags (T), LaunchedEffect (e). */
package G;

public final class d_2 {
    public static void Q(p_2 composer, Object setter, Object value) {
        composer.set(value);
    }

    public static i0_2 I(Object value, V_2 policy) {
        return new i0_2(value);
    }

    public static int T(int flags) {
        return flags;
    }

    public static void e(p_2 composer, kotlin.jvm.functions.Function2 block, Object key) {
        composer.launch(key, block);
    }
}

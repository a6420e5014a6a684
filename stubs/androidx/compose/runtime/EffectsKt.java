/* Stand-in for Jetpack Compose: EffectsKt, LaunchedEffect (arguments: composer, block, key); the composer runs block after the pass when key differs from the last pass's. */
package androidx.compose.runtime;


import kotlin.jvm.functions.Function2;
public final class EffectsKt {
    public static void LaunchedEffect(Composer composer, Function2 block, Object key) {
        composer.launch(key, block);
    }
}

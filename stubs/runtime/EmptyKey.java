/* Stand-in for Jetpack Compose: the type of Composer.Empty and of the snapshot mutation policy. */
package runtime;

public interface EmptyKey {
    EmptyKey defaultPolicy = G.V_2.i;
}

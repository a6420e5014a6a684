/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function0 under its plain name. */
public interface Function0 extends kotlin.jvm.functions.Function0 {
}

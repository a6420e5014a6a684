/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package app.functions;

/** Function0 under another name (see functions.Action). */
public interface Action extends kotlin.jvm.functions.Function0 {
}

/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package app.functions;

/** Function3 under another name (see h2.Function3). */
public interface ComposeFunction3 extends kotlin.jvm.functions.Function3 {
}

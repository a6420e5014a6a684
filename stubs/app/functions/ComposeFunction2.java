/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package app.functions;

/** Function2 under another name (see h2.Function2). */
public interface ComposeFunction2 extends kotlin.jvm.functions.Function2 {
}

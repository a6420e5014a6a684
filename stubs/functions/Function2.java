/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package functions;

/** Function2 under another name (see h2.Function2). */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}

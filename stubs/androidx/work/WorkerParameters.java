/* Stand-in for androidx.work.WorkerParameters (nothing in it is read). */
package androidx.work;

public final class WorkerParameters {
}

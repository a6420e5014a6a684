/* Stand-in for WorkManager's OperationImpl, under the name the code uses. */
package androidx.work.impl;

public final class OperationImpl {
    public OperationImpl(int kind) {
    }
}

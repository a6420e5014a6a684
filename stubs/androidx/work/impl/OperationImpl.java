/* Stand-in for androidx.work.impl.OperationImpl: the operation an enqueue reports to (nothing is reported). */
package androidx.work.impl;

public final class OperationImpl {
    public OperationImpl(int kind) {
    }
}

/* Stand-in for WorkManager's OperationImpl (its state), under the name the code uses. */
package callbacks;

public final class FileChooserCallback {
    public final int kind;
    public volatile boolean done;

    public FileChooserCallback(int kind) {
        this.kind = kind;
    }
}

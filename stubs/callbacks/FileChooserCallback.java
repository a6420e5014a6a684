/* Stand-in for WorkManager's OperationImpl, under the name the code uses. */
package callbacks;

public final class FileChooserCallback {
    public FileChooserCallback(int kind) {
    }
}

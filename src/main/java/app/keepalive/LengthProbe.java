/*
 * Looks up the remote size of an update resource through UpdateManager.remoteSize on the calling
 * worker thread. It then posts an UpdateResultTask carrying the size and its own mode to the
 * activity's handler. Mode 0 always probes; other modes post -1 without probing when the url is
 * null or empty.
 */
package app.keepalive;

import com.example.cg8.MainActivity;

public final class LengthProbe implements Runnable {
    public final MainActivity activity;
    public final String url;
    public final int mode;
    public final UpdateStatus info;

    public LengthProbe(MainActivity activity, String url, UpdateStatus info, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
        this.info = info;
    }

    @Override
    public final void run() {
        String url = this.url;
        switch (mode) {
            case 0: {
                MainActivity activity = this.activity;
                activity.getClass();
                // Mode 0 passes url to remoteSize without an empty check; AppEventHandler starts
                // it only with a non-empty checksum.
                long total = UpdateManager.remoteSize(url);
                activity.handler.post(new UpdateResultTask(activity, info, total, 0));
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // When url is null or empty, -1 is posted, so UpdateResultTask always receives a
                // result.
                long size = -1;
                if (url != null) {
                    activity.getClass();
                    if (!url.isEmpty()) size = UpdateManager.remoteSize(url);
                }
                activity.handler.post(new UpdateResultTask(activity, info, size, 1));
                break;
            }
        }
    }
}

/*
 * Delivers a file-picker outcome to the bridge activity's handler as a SessionTask in mode 1, then
 * finishes the activity. With no selected files it sends a cancelled payload carrying a
 * Base64-encoded reason. Otherwise it registers each picked file in the shared PENDING map under
 * its token and sends a JSON list of token, name, size and mime.
 */
package app.keepalive;

import android.util.Base64;

import com.example.cg8.BridgeFileChooserActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FileChooserResultTask implements Runnable {
    public final BridgeFileChooserActivity activity;
    public final boolean clearPending;
    public final LinkedHashMap selectedFiles,errors;
    public final ArrayList tokens;
    public FileChooserResultTask(BridgeFileChooserActivity activity,boolean clearPending, LinkedHashMap selectedFiles,LinkedHashMap errors,ArrayList tokens) {
        this.activity = activity;
        this.clearPending = clearPending;
        this.selectedFiles = selectedFiles;
        this.errors = errors;
        this.tokens = tokens;
    }

    @Override
    public final void run() {
        final BridgeFileChooserActivity a = this.activity;
        boolean clearPending = this.clearPending;
        String payload;
        if (clearPending) FloatingWindow.requestRelayout();
        final LinkedHashMap selected = selectedFiles,errors=this.errors;
        if (selected.isEmpty()) {
            String reason = "copy_failed";
            // The reason is the first error in insertion order, or copy_failed when the errors map
            // is empty.
            if (!errors.isEmpty()) {
                Iterator<String> values = errors.values().iterator();
                if (values.hasNext()) reason = values.next();
            }
            // NO_WRAP: the encoded reason contains no line break inside the
            // JSON.
            payload = "{\"cancelled\":true,\"error\":\""+ Base64.encodeToString(reason.getBytes(),Base64.NO_WRAP) +"\",\"req_id\":\""+ a.sanitizedRequestId()+"\"}";
            a.handler.post(new SessionTask(payload,1));
            a.finish();
            return;
        }
        ArrayList<String> tokens=this.tokens;
        // Files are registered before the JSON is built, so any token in the sent list can already
        // be resolved through PENDING. Tokens with no selected file are skipped here and in the
        // loop below.
        for (String token : tokens) {
            PickedFile file = (PickedFile) selected.get(token);
            if(file!=null)BridgeFileChooserActivity.PENDING.put(token, file);
        }

        try {
            JSONObject result = new JSONObject();
            JSONArray items = new JSONArray();
            for (String token : tokens) {
                PickedFile f=(PickedFile)selected.get(token);
                if (f==null) continue;
                JSONObject item = new JSONObject();
                item.put("token", token);
                item.put("name", f.name);
                item.put("size", f.size);
                item.put("mime", f.mime);
                items.put(item);
            }
            result.put("items", items);
            String reqId = a.sanitizedRequestId();
            if (!reqId.isEmpty()) result.put("req_id", reqId);
            payload=result.toString();
            a.handler.post(new SessionTask(payload,1));
        } catch (Throwable t) {
            // Any JSON failure falls back to the activity's own cancel message, and the activity
            // still finishes afterwards.
            a.sendCancelled();
        }
        a.finish();
    }
}

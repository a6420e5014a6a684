/*
 * Runs one of three service jobs selected by mode. Mode 0 hands the payload to a new thread that
 * runs mode 1, and mode 1 passes it to the service as an SSE message event. Any other mode treats
 * the payload as a revocation reason and tears down the push session.
 */
package app.keepalive;

import com.example.cg8.KeepAliveService;
import com.example.cg8.StatusWidgetProvider;
import android.util.Log;
import org.json.JSONObject;

public final class ServiceTask implements Runnable {
	public final int mode;
	public ServiceTask(KeepAliveService service, String payload, int mode) {
		super();
		this.mode = mode;
		this.service = service;
		this.payload = payload;
	}
	public final KeepAliveService service;
    public final String payload;
	public final void run(){
		switch(mode){
			case 0: {
			new Thread(new ServiceTask(service, payload, 1), "sim-sse").start();
			break;
			}
			case 1: {
		        service.handleSseEvent("message", payload);
				break;
			}
			// Local state is cleared before the event broadcast and the re-login call, and each of
			// those two is wrapped separately, so a failure in one is logged and does not stop the
			// other.
			default:{
		        final KeepAliveService svc = service;
		        String reason = this.payload;
				svc.sseClient = null;
				svc.lastToken = "";
				PushPrefs.saveJwtToken(svc, "");
				svc.updateStatusNotification(svc.getString(2131427693));
				StatusWidgetProvider.pushState(1, svc);
				SessionPrefs.resetSession();
				app.ui.CounterStates.onDismiss();
				try { JsBridge.broadcastEvent("push_auth_expired", "{\"reason\":" + JSONObject.quote(reason) + "}"); } catch (Throwable de) { Log.i("KeepAlive", "dispatch revoked event failed: " + de.getMessage()); }
				try { app.keepalive.JsBridge.postRelogin(svc); } catch (Throwable re) { android.util.Log.i("KeepAlive", "requestRelogin on revoked: " + re.getMessage()); }
			}
		}
	}
}

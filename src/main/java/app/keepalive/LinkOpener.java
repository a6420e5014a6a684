/*
 * Runs one deferred action on a controller, chosen by mode: mode 0 loads the text as a URL in the
 * controller's WebView, and any other mode shows the text as a short toast.
 */
package app.keepalive;

import android.webkit.WebView;
import android.widget.Toast;

public final class LinkOpener implements Runnable {
  public final TeahouseController owner;
  public final String text;
  public final int mode;
  public LinkOpener(TeahouseController owner, String text, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.text = text;
  }
  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        TeahouseController controller = owner;
        WebView wv = controller.webView;
        if (wv != null) {
          String url = wv.getUrl();
          // A null URL (nothing loaded yet) still allows the load, but a page whose URL contains
          // "/im/" is never navigated away from.
          if (url == null || !url.contains("/im/")) {
            controller.webView.loadUrl(text);
          }
        }
        return;
      }
      default: {
        String msg = text;
        TeahouseController controller = owner;
        try {
          Toast.makeText(controller.activity, msg, Toast.LENGTH_SHORT).show();
        } catch (Throwable ignored) {
        }
        return;
      }
    }
  }
}

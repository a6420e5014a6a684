/*
 * Runnable for FloatingWindow: kind 0 destroys its WebView. Other kinds act only while
 * viewportFrozen, going back in WebView history when possible and otherwise closing the window if
 * isCollapseOnBack allows it.
 */
package app.keepalive;

import android.webkit.WebView;

/** FloatingWindow 复用：kind 0 = destroyWebView()，其它 kind = 网页后退，无法后退时按设置关闭。 */
public final class WebBackRunnable implements Runnable {
  public final int kind;
  public final FloatingWindow owner;

  public WebBackRunnable(FloatingWindow outer, int kind) {
    this.kind = kind;
    this.owner = outer;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        owner.destroyWebView();
        break;
      default:
        FloatingWindow outer = owner;
        if (outer.viewportFrozen) {
          WebView wv = outer.webView;
          if (wv != null && wv.canGoBack()) {
            wv.goBack();
          } else if (FloatingWindow.isCollapseOnBack(outer.service)) {
            outer.close();
          }
        }
        break;
    }
  }
}

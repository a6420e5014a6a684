/*
 * Passes a tab's page-side requests to its host: image picks start the file chooser on the host's
 * activity, and hide or close requests close the tab, but only if it is still listed and currently
 * shown.
 */
package app.keepalive;

import com.example.cg8.BridgeFileChooserActivity;

public final class BrowserTabBridge implements Listener {
  public final BrowserTabHost host;
  public final BrowserTab tab;

  public BrowserTabBridge(BrowserTabHost host, BrowserTab tab) {
    this.host = host;
    this.tab = tab;
  }

  @Override
  public final void pickImages(int maxItems, int maxEdge, String compress, String reqId, boolean original) {
    BridgeFileChooserActivity.launchPickerWithOptions(host.activity, "image/*", false, maxItems, compress, original, maxEdge, reqId);
  }

  @Override
  public final void hideWindow() {
    BrowserTabHost host = this.host;
    int idx = host.tabs.indexOf(tab);
    // A tab that was already removed (index -1) or sits in the background is left alone, so a
    // stale bridge cannot close the visible tab.
    if (idx >= 0 && tab == host.getCurrentTab()) {
      host.closeTab(idx);
    }
  }

  @Override
  public final void pickImage() {
    BridgeFileChooserActivity.launchPicker(host.activity, "image/*", false);
  }

  @Override
  public final void closeWindow() {
    // closeWindow behaves the same as hideWindow.
    hideWindow();
  }
}

/*
 * Takes a CSS color string returned by a WebView JavaScript evaluation, parses its first three rgb
 * or rgba components, and paints the floating window's WebView and content layer with that color
 * at full opacity.
 */
package app.keepalive;

import android.util.Log;
import android.webkit.ValueCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackgroundSampler implements ValueCallback {
    public final FloatingWindow panel;

    public BackgroundSampler(FloatingWindow panel) {
        this.panel = panel;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String cssColor = (String) value;
        FloatingWindow panel = this.panel;
        panel.getClass();
        int c = 0;
        if (cssColor != null && cssColor.length() != 0) {
            try {
                // Only red, green and blue are captured, any alpha part is ignored, and 0xff is
                // forced as alpha; for example "rgb(12, 34, 56)" gives 0xff0c2238.
                Matcher m = Pattern.compile("rgba?\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)").matcher(cssColor);
                if (m.find()) {
                    c = (0xff << 24) | (Integer.parseInt(m.group(1)) << 16) | (Integer.parseInt(m.group(2)) << 8) | Integer.parseInt(m.group(3));
                }
            } catch (Throwable t) {
            }
        }
        // c stays 0 when the string is empty, unmatched or unparsable, and the backgrounds are
        // then left unchanged; any matched color is nonzero because of its alpha byte.
        if (c != 0) {
            if (panel.webView != null) {
                panel.webView.setBackgroundColor(c);
            }
            if (panel.contentLayer != null) {
                panel.contentLayer.setBackgroundColor(c);
            }
        }
        Log.i("FloatingWindow", "page bg sampled: " + cssColor + " -> 0x" + Integer.toHexString(c));
    }
}

/*
 * Input filter that strips every character outside printable ASCII (codes 32 to 126) from incoming
 * text. While stripping, it posts task 12 to the floating window's handler.
 */
package app.keepalive;

import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;

/** 输入过滤：只放行可打印 ASCII，其余字符直接去掉，并限频（1.5 秒）通知悬浮窗。 */
public final class ControlCharFilter implements InputFilter {
  public final FloatingWindow window;

  public ControlCharFilter(FloatingWindow window) {
    this.window = window;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end,
                             Spanned dest, int dstart, int dend) {
    StringBuilder sb = null;
    for (int i = start; i < end; i++) {
      char c = source.charAt(i);
      if (c < 32 || c > 126) {
        if (sb == null) {
          sb = new StringBuilder();
          sb.append(source, start, i);
        }
        // Rate-limited through lastFilterToastAt to at most one notice per 1500 ms.
        if (window.handler != null &&
            SystemClock.uptimeMillis() - window.lastFilterToastAt > 1500L) {
          window.lastFilterToastAt = SystemClock.uptimeMillis();
          window.handler.post(new FloatingWindowTask(window, 12));
        }
      } else if (sb != null) {
        sb.append(c);
      }
    }
    // Returning null keeps the input unchanged. The builder is created only at the first rejected
    // character, so for "a\nb" it holds "a", skips the newline and returns "ab".
    return sb == null ? null : sb;
  }
}

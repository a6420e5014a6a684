/*
 * Applies window insets for one of three owners, chosen by kind. Kind 0 stores bar heights on a
 * ChatCardActivity and sets its card margins, kind 1 defers to FloatingWindow.applyInsets, and
 * other kinds lay out a MiniPageActivity sheet. target is cast to the owner for its kind, so the
 * two must match.
 */
package app.keepalive;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.example.cg8.ChatCardActivity;
import com.example.cg8.MiniPageActivity;

/** WindowInsets 监听复用：kind 0 = ChatCardActivity（安全区边距），kind 1 = FloatingWindow，
 *  其它 kind = MiniPageActivity（布局 sheet，未展开时上滑入场）。 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
  public final int kind;
  public final Object target;

  public InsetsListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
    switch (kind) {
      case 0: {
        ChatCardActivity chatCard = (ChatCardActivity) target;
        // From API 30 the typed insets are read; older versions use the stable insets here,
        // whereas the sheet branch uses system-window insets.
        int nav = Build.VERSION.SDK_INT >= 30 ? insets.getInsets(WindowInsets.Type.navigationBars()).bottom : insets.getStableInsetBottom();
        int status = Build.VERSION.SDK_INT >= 30 ? insets.getInsets(WindowInsets.Type.statusBars()).top : insets.getStableInsetTop();
        chatCard.navBarHeight = nav;
        chatCard.statusBarHeight = status;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) chatCard.cardContainer.getLayoutParams();
        if (lp != null) {
          // Full screen reserves both bars; otherwise only the bottom margin follows the
          // navigation bar and the top margin is left as is.
          if (chatCard.fullScreen) {
            lp.topMargin = chatCard.statusBarHeight;
            lp.bottomMargin = chatCard.navBarHeight;
          } else if (lp.bottomMargin != chatCard.navBarHeight) {
            lp.bottomMargin = chatCard.navBarHeight;
          }
          chatCard.cardContainer.setLayoutParams(lp);
        }
        return insets;
      }
      case 1:
        return FloatingWindow.applyInsets((FloatingWindow) target, insets);
      default: {
        MiniPageActivity miniPage = (MiniPageActivity) target;
        int top;
        int bottom;
        if (Build.VERSION.SDK_INT >= 30) {
          top = insets.getInsets(WindowInsets.Type.statusBars()).top;
          bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        } else {
          top = insets.getSystemWindowInsetTop();
          bottom = insets.getSystemWindowInsetBottom();
        }
        miniPage.layoutSheet(top, bottom);
        // Until expanded, the sheet is first pushed down by its own height and then slid up, so it
        // enters from below.
        if (!miniPage.expanded) {
          miniPage.sheet.setTranslationY(miniPage.sheetHeight);
          miniPage.slideUpOpen();
        }
        // Insets are returned unconsumed so child views still receive them.
        return insets;
      }
    }
  }
}

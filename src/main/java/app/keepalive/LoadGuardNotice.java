/*
 * Runs as a posted task that picks one of two overlays on the chat card's web holder from a page
 * text length. In the blank case it keeps the loading overlay with its bar hidden, hides the error
 * bar and shows a centred retry card. In the other case it hides the overlay and the card, and
 * shows a top error bar unless the activity's loadGuardTripped flag is set. Views are created
 * lazily into the activity's fields and then reused, the reason code picks the message, and each
 * run that gets past the guard ends with a log line.
 */
package app.keepalive;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cg8.ChatCardActivity;

/**
 * Shows a load-guard notice over the chat card's web holder. A text length below 8 selects the full-page
 * retry card; any other length selects the slim error bar at the top. Each view is built once,
 * stored on the activity and reused, so later notices only change text and visibility.
 */
public final class LoadGuardNotice implements Runnable {
    /**
     * Source of the activity; only its activity field is read.
     */
    public final ChatCardPageListener holder;
    /**
     * Selects the message: 0 for no network, 2 for a load failure, and any other value for a
     * timeout.
     */
    public final int reason;
    /**
     * Compared against 8 to pick the layout; for example 0 or 7 gives the retry card, and 8 or
     * more gives the top bar.
     */
    public final int textLength;

    public LoadGuardNotice(ChatCardPageListener holder, int reason, int textLength) {
        this.holder = holder;
        this.reason = reason;
        this.textLength = textLength;
    }

    @Override
    public final void run() {
        ChatCardActivity activity = holder.activity;
        // Returns before touching any view when there is no holder to attach to or the activity is
        // closing.
        if (activity.webHolder == null || activity.isFinishing()) return;
        boolean blank = (textLength < 8);
        if (blank) {
            // The overlay is kept as a backdrop behind the card, but its progress bar is hidden so
            // the page does not look as if it is still loading.
            activity.ensureLoadingOverlay();
            if (activity.loadingOverlay != null) {
                activity.loadingOverlay.setVisibility(View.VISIBLE);
                if (activity.loadingBar != null) {
                    activity.loadingBar.setVisibility(View.GONE);
                }
            }
            // Hides the slim bar so the two notices never show together.
            activity.hideErrorLayout();
            // Rechecks the holder and the finishing state so the card is built only once, the
            // first time a blank notice arrives.
            if (activity.retryLayout == null && activity.webHolder != null && !activity.isFinishing()) {
                int pad;
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setGravity(Gravity.CENTER_HORIZONTAL);
                GradientDrawable card = new GradientDrawable();
                card.setColor(Color.WHITE);
                // Sizes are in dp scaled by density; for example density 3 gives a 42 px corner
                // radius and 66 px vertical padding.
                card.setCornerRadius(14 * activity.density);
                card.setStroke((int) (1 * activity.density), 0xFFECEFF3);
                box.setBackground(card);
                pad = (int) (22 * activity.density);
                box.setPadding((int) (26 * activity.density), pad, (int) (26 * activity.density), pad);
                TextView tv = new TextView(activity);
                tv.setTextSize(14f);
                tv.setTextColor(0xFF5A5A5A);
                tv.setGravity(Gravity.CENTER);
                tv.setLineSpacing(5 * activity.density, 1f);
                int screenW = activity.getResources().getDisplayMetrics().widthPixels;
                int wantW = (int) (260 * activity.density);
                // Text width is 260 dp capped by the screen width minus 72 dp of margin; at
                // density 3 on a 1080 px screen that is min(780, 864) = 780 px, while a 720 px
                // screen gets min(780, 504) = 504 px.
                int maxW = screenW - (int) (72 * activity.density);
                LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
                        Math.min(wantW, maxW), LinearLayout.LayoutParams.WRAP_CONTENT);
                box.addView(tv, tlp);
                // Kept on the activity so later runs only change the text instead of rebuilding
                // the card.
                activity.retryText = tv;
                TextView btn = new TextView(activity);
                btn.setText("重新加载");
                btn.setTextSize(14f);
                btn.setTypeface(null, android.graphics.Typeface.BOLD);
                btn.setTextColor(Color.WHITE);
                btn.setGravity(Gravity.CENTER);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(0xFF1A73E8);
                bg.setCornerRadius(19 * activity.density);
                btn.setBackground(bg);
                int padH = (int) (30 * activity.density);
                int padV = (int) (10 * activity.density);
                btn.setPadding(padH, padV, padH, padV);
                // Mode 0 of the shared click listener handles this button.
                btn.setOnClickListener(new ChatCardClickListener(activity, 0));
                LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                blp.topMargin = (int) (16 * activity.density);
                box.addView(btn, blp);
                FrameLayout.LayoutParams boxLp = new FrameLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                boxLp.gravity = Gravity.CENTER;
                // Centred over the web content inside the holder.
                activity.webHolder.addView(box, boxLp);
                activity.retryLayout = box;
            }
            if (activity.retryLayout != null) {
                if (activity.retryText != null) {
                    String line1;
                    if (reason == 0) {
                        line1 = "当前没有网络连接\n网络恢复后会自动重新加载";
                    } else if (reason == 2) {
                        line1 = "页面加载失败\n网络或服务暂时不可用";
                    } else {
                        line1 = "页面加载超时\n网络或服务暂时不可用";
                    }
                    // The two-line message is replaced on every run, so a reused card shows the
                    // latest reason.
                    activity.retryText.setText(line1);
                }
                activity.retryLayout.setVisibility(View.VISIBLE);
                // Raised above sibling views in the holder, which may have been added after the
                // card.
                activity.retryLayout.bringToFront();
            }
        } else {
            // On a non-blank page the overlay and the retry card are hidden even when the bar
            // itself is suppressed below.
            if (activity.loadingOverlay != null) {
                activity.loadingOverlay.setVisibility(View.GONE);
            }
            if (activity.retryLayout != null) {
                activity.retryLayout.setVisibility(View.GONE);
            }
            // When the activity's load-guard flag is set, no bar is built or shown, leaving only
            // the hidden overlay and card.
            if (!activity.loadGuardTripped) {
                if (activity.errorLayout == null && activity.webHolder != null && !activity.isFinishing()) {
                    LinearLayout bar = new LinearLayout(activity);
                    bar.setOrientation(LinearLayout.HORIZONTAL);
                    bar.setGravity(Gravity.CENTER_VERTICAL);
                    bar.setBackgroundColor(0xFFFFF4F2);
                    int h = (int) (7 * activity.density);
                    bar.setPadding((int) (14 * activity.density), h, (int) (6 * activity.density), h);
                    View boxAccent = new View(activity);
                    boxAccent.setBackgroundColor(0xFFE5533D);
                    LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(
                            (int) (3 * activity.density), (int) (16 * activity.density));
                    boxLp.rightMargin = (int) (10 * activity.density);
                    bar.addView(boxAccent, boxLp);
                    TextView tvError = new TextView(activity);
                    tvError.setTextSize(13f);
                    tvError.setTextColor(0xFF7A2E22);
                    // One line with an ellipsis keeps the bar's height fixed for long messages.
                    tvError.setSingleLine(true);
                    tvError.setEllipsize(TextUtils.TruncateAt.END);
                    // Zero width with weight 1 lets the text take all the space left after the
                    // accent and the two buttons, which stay at the right edge.
                    bar.addView(tvError, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    activity.errorText = tvError;
                    TextView btnReload = new TextView(activity);
                    btnReload.setText("重新加载");
                    btnReload.setTextSize(12.5f);
                    btnReload.setTypeface(null, android.graphics.Typeface.BOLD);
                    btnReload.setTextColor(0xFFD93A1E);
                    btnReload.setGravity(Gravity.CENTER);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(Color.WHITE);
                    bg.setCornerRadius(13 * activity.density);
                    btnReload.setBackground(bg);
                    int p2 = (int) (12 * activity.density);
                    int v2 = (int) (5 * activity.density);
                    btnReload.setPadding(p2, v2, p2, v2);
                    // Modes 1 and 2 of the click listener handle this bar's reload and close
                    // buttons respectively.
                    btnReload.setOnClickListener(new ChatCardClickListener(activity, 1));
                    LinearLayout.LayoutParams reloadLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    reloadLp.leftMargin = (int) (8 * activity.density);
                    bar.addView(btnReload, reloadLp);
                    TextView btnClose = new TextView(activity);
                    btnClose.setText("✕");
                    btnClose.setTextSize(13f);
                    btnClose.setTextColor(0xFF9A6A62);
                    int v3 = (int) (4 * activity.density);
                    btnClose.setPadding((int) (9 * activity.density), v3, (int) (6 * activity.density), v3);
                    btnClose.setOnClickListener(new ChatCardClickListener(activity, 2));
                    bar.addView(btnClose, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    barLp.gravity = Gravity.TOP;
                    // Full width, pinned to the top of the holder over the web content.
                    activity.webHolder.addView(bar, barLp);
                    activity.errorLayout = bar;
                }
                if (activity.errorLayout != null) {
                    String line;
                    if (activity.errorText != null) {
                        if (reason == 0) {
                            line = "没有网络连接，恢复后自动重试";
                        } else if (reason == 2) {
                            line = "页面加载失败";
                        } else {
                            line = "页面加载超时";
                        }
                        // The one-line text is a shorter form of the same three reason messages
                        // the card uses.
                        activity.errorText.setText(line);
                    }
                    activity.errorLayout.setVisibility(View.VISIBLE);
                    activity.errorLayout.bringToFront();
                }
            }
        }
        // Logged on every run that passes the initial guard, including runs where the bar was
        // suppressed.
        Log.i("KeepAlive", "chat card load-guard notice: reason=" + reason
                + " text=" + textLength + " blank=" + blank);
    }
}

package app.keepalive;

import com.example.cg8.ChatCardActivity;

/** The chat card as page listener and load-guard callback: web:ready ends the guard, problems show a notice. */
public final class ChatCardPageListener implements PageListener {
    public final ChatCardActivity activity;

    public ChatCardPageListener(ChatCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWebReady() {
        WebLoadGuard guard = activity.webGuard;
        if (guard != null) guard.succeed();
        else activity.clearLoadOverlay();
    }

    public final void notice(int reason, int code) {
        activity.runOnUiThread(new LoadGuardNotice(this, reason, code));
    }
}

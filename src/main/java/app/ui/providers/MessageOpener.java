/* Opening a message of the messages list. */
package app.ui.providers;

import app.keepalive.StoredMessage;
import app.ui.StateUpdateListener;

import android.content.Context;

public final class MessageOpener {
    /**
     * 点开一条消息：有未读时这一行先显示为已读，再交给 listener 记下，由消息页去打开会话（卡片，或
     * inTeahouse 时在茶馆标签），打开时存储里整个会话记为已读。
     */
    public static void open(Context context, StoredMessage item, boolean inTeahouse, boolean unread, StateUpdateListener listener) {
        if (unread) item.read = true;
        listener.invoke(item);
    }
}

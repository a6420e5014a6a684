package messaging;

import android.app.Notification;
import android.app.Person;

/** Person and MessagingStyle for the conversation-style notifications (API 28+). */
public abstract class MessagingHelper {
    public static Person.Builder personBuilder() {
        return new Person.Builder();
    }

    /** The device user, shown as "我". */
    public static Person.Builder prepareSelf(Person.Builder b) {
        return b.setName("\u6211").setKey("self");
    }

    public static Notification.MessagingStyle messagingStyleFor(Person self) {
        return new Notification.MessagingStyle(self);
    }
}

/*
 * Builds a simulated instant-message push and fires it. It does nothing when no conversation is
 * set. On Android 13 or later without notification permission, it shows a toast, opens the app's
 * notification settings and stops. Otherwise it increases the counter, picks the message text, and
 * wraps it with the conversation's fields into a JSON envelope. It sends that envelope with a
 * delay to KeepAliveService through startService, then writes a status line into simStatus.
 */
package app.ui;

import app.keepalive.ConvPrefRow;
import app.keepalive.DeviceSign;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.example.cg8.KeepAliveService;
import com.example.cg8.R;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SimPushAction implements Function0 {
    public final ConvPrefRow conv;
    public final Context context;
    public final MutableState count;
    public final MutableState delayMsText;
    public final MutableState fallbackText;
    public final MutableState randomContent;
    public final MutableState simStatus;
    public final MutableState simulateBadge;
    public final MutableState usePreset;

    public SimPushAction(MutableState simStatus, MutableState count, MutableState usePreset, MutableState randomContent, MutableState fallbackText, MutableState simulateBadge, MutableState delayMsText, ConvPrefRow conv, Context context) {
        this.simStatus = simStatus;
        this.count = count;
        this.usePreset = usePreset;
        this.randomContent = randomContent;
        this.fallbackText = fallbackText;
        this.simulateBadge = simulateBadge;
        this.delayMsText = delayMsText;
        this.conv = conv;
        this.context = context;
    }

    @Override // Function0
    public final Object invoke() {
        String content;
        if (this.conv == null) {
            return kotlin.Unit.INSTANCE;
        }
        // The permission is checked only on API 33 (TIRAMISU) and up; on older releases the push
        // goes ahead without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this.context, "未授予通知权限，请先开启系统通知", Toast.LENGTH_LONG).show();
            try {
                // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context
                // is not an activity.
                Intent settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", this.context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNullExpressionValue(settingsIntent, "addFlags(...)");
                this.context.startActivity(settingsIntent);
            } catch (Throwable error) {
                // Any error from startActivity is caught and dropped; the status below is still
                // written.
                ResultKt.createFailure(error);
            }
            // Returns before the counter is increased, so a refused attempt uses no sequence
            // number.
            this.simStatus.setValue("未授予通知权限：已跳转系统通知设置");
            return kotlin.Unit.INSTANCE;
        }
        // The counter is increased before the envelope is built, so the first successful attempt
        // uses sequence 1.
        this.count.setValue(Integer.valueOf(((Number) this.count.getValue()).intValue() + 1));
        if (((Boolean) this.usePreset.getValue()).booleanValue()) {
            content = DeviceSign.randomMessage((String) this.randomContent.getValue());
        } else {
            String fallback = (String) this.fallbackText.getValue();
            // Custom text is used unless it is blank; text made only of spaces falls back to a
            // random message.
            content = StringsKt.isBlank(fallback) ? DeviceSign.randomMessage((String) this.randomContent.getValue()) : fallback;
        }
        int sequence = ((Number) this.count.getValue()).intValue();
        boolean simulateBadge = ((Boolean) this.simulateBadge.getValue()).booleanValue();
        String envelope = null;
        // Build a simulated IM push envelope
        try {
            String convTitle = this.conv.title;
            JSONObject envelopeHead = new JSONObject().put("type", "im.message").put("title", convTitle != null && !convTitle.isEmpty() ? this.conv.title : "新消息");
            // With simulateBadge on, a marker and the sequence number are appended to the body, so
            // content at sequence 3 ends in "#3".
            JSONObject envelopeJson = envelopeHead.put("body", simulateBadge ? content + " ·模拟#" + sequence : content).put("msg_time", System.currentTimeMillis()).put("priority", 1).put("ttl", 0);
            String payloadTitle = this.conv.title;
            // A null title becomes an empty string in the payload, while the envelope title above
            // uses a default text when the title is null or empty.
            JSONObject payloadHead = new JSONObject().put("source_type", this.conv.sourceType).put("room_id", this.conv.roomId).put("delivery_id", this.conv.deliveryId).put("title", payloadTitle == null ? "" : payloadTitle);
            String targetName = this.conv.title;
            JSONObject payload = payloadHead.put("target_name", targetName != null ? targetName : "");
            if (!this.conv.avatar.isEmpty()) {
                payload.put("target_avatar", this.conv.avatar);
            }
            // msg_time is in milliseconds but send_time is in seconds; unread_count is at least 1,
            // so an unreadCount of 0 is sent as 1.
            envelope = envelopeJson.put("payload", payload.put("sender_imid", 0).put("sender_name", "模拟用户").put("content", content).put("content_type", "text").put("send_time", System.currentTimeMillis() / 1000L).put("unread_count", Math.max(1, this.conv.unreadCount)).put("sim", true).put("sim_seq", sequence)).toString();
        } catch (Throwable error) {
            common.AppLog.logFailure("buildEnvelope failed: ", "SimPush", error);
            // On a JSON failure nothing is sent and simStatus keeps its old text, although the
            // counter has already moved.
            envelope = null;
        }
        MutableState statusState = this.simStatus;
        if (envelope != null) {
            // Text that is not an integer after trimming gives 0, so "  250 " yields 250 and "abc"
            // yields 0.
            Integer parsedDelay = StringsKt.toIntOrNull(StringsKt.trim((String) this.delayMsText.getValue()).toString());
            int delay = parsedDelay != null ? parsedDelay.intValue() : 0;
            // Hand the envelope to the keep-alive service for delivery
            try {
                Intent intent = new Intent(this.context, KeepAliveService.class);
                intent.setAction("com.example.cg8.SIM_SSE");
                intent.putExtra("sim_data", envelope);
                // A negative delay is sent as 0, but the status below tests the unclamped value,
                // so "-5" reports the immediate-dispatch message.
                intent.putExtra("sim_delay", Math.max(0, delay));
                this.context.startService(intent);
            } catch (Throwable error) {
                common.AppLog.logFailure("fire failed: ", "SimPush", error);
            }
            // The unclamped delay is passed as the format argument to whichever string is chosen.
            String status = this.context.getString(delay > 0 ? R.string.sim_push_delayed : R.string.sim_push_dispatched, Integer.valueOf(delay));
            Intrinsics.checkNotNullExpressionValue(status, "getString(...)");
            statusState.setValue(status);
        }
        return kotlin.Unit.INSTANCE;
    }
}

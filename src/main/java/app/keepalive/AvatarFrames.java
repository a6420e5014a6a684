package app.keepalive;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * AvatarFrames — 头像框资源映射。
 *
 * 约定：key 形如 `frame:<id>`，<id> 经 FRAME_IDS 映射为 drawable 资源名。
 * 资源缺失或 id 未登记时 {@link #resolveFrameResId} 返回 0 并打印日志。
 */
public abstract class AvatarFrames {

    /** id → drawable 资源名 */
    public static final HashMap FRAME_IDS = new HashMap();

    /**
     * The prefix match is case-sensitive, so "Frame:" is not a frame key.
     */
    public static boolean isFrameKey(String key) {
        return key != null && key.startsWith("frame:");
    }

    /**
     * 根据 avatar 字段值解析头像框 drawable resId。
     *
     * @param ctx 上下文（用于 getResources/getPackageName）
     * @param str avatar 字段值
     * @return 非 0 表示识别到 frame: 且 id 已登记且资源存在；否则返回 0
     */
    public static int resolveFrameResId(Context ctx, String avatar) {
        if (ctx == null || avatar == null) return 0;
        String trim = avatar;
        if (!isFrameKey(trim)) return 0;
        // 6 is the length of "frame:". Example: "frame: gold#2" gives "gold".
        String after = trim.substring(6).trim();
        // frame:<id>#... → 只取 '#' 之前的 id
        int stripIdx = after.indexOf('#');
        // A '#' at index 0 is not stripped, so "#x" is looked up whole.
        if (stripIdx > 0) after = after.substring(0, stripIdx);
        String drawableName = (String) FRAME_IDS.get(after);
        if (drawableName == null || drawableName.isEmpty()) {
            Log.i("KeepAlive", "avatar frame unregistered: " + after + " -> initial placeholder");
            return 0;
        }
        // getIdentifier returns 0 when no drawable has that name.
        int id = ctx.getResources().getIdentifier(drawableName, "drawable", ctx.getPackageName());
        if (id == 0) Log.w("KeepAlive", "avatar frame asset missing: " + drawableName);
        return id;
    }
}

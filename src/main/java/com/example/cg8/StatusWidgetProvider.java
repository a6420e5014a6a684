/*
 * Keeps home-screen status widgets in step with one state stored in the "widget" preferences.
 * pushState writes state, time text and heartbeat, then calls refreshWidgets. refreshWidgets
 * updates every placed widget of each listed class with that class's layout, skipping the
 * heartbeat check. onUpdate, called by the system, reads the same preferences and applies that
 * check. buildViews maps state 1 to paused, 2 to stopped and any other value to running.
 */
package com.example.cg8;

import common.AppLog;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Desktop status widgets in three variants sharing one provider.
 * The runtime stores state, time text, and heartbeat; onUpdate reuses them;
 * if the heartbeat is older than 5 minutes, the widget renders as stopped.
 */
public class StatusWidgetProvider extends AppWidgetProvider {

    /**
     * refreshWidgets updates only the classes listed here, so a new variant must be added to be
     * refreshed.
     */
    public static final Class[] WIDGET_CLASSES = { StatusWidgetProvider.class, Row.class, Big.class };

    /**
     * Big does not override getLayoutId and so uses the base layout.
     */
    public static class Big extends StatusWidgetProvider {}

    /** Store the state with the current time and heartbeat, then refresh all widgets. */
    public static void pushState(int state, Context ctx) {
        try {
            SharedPreferences sp = ctx.getSharedPreferences("widget", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit().putInt("state", state);
            // Time is formatted as HH:mm in the default locale; apply() updates the in-memory
            // values at once, so refreshWidgets sees them.
            String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            ed.putString("time_text", now)
              .putLong("beat", System.currentTimeMillis())
              .apply();
            refreshWidgets(ctx);
            Log.i("KeepAlive", "widget push state=" + state);
        } catch (Throwable e) { AppLog.logFailure("widget push failed: ", "KeepAlive", e); }
    }

    public static void refreshWidgets(Context ctx) {
        AppWidgetManager wm = AppWidgetManager.getInstance(ctx);
        SharedPreferences sp = ctx.getSharedPreferences("widget", Context.MODE_PRIVATE);
        // With nothing stored, state defaults to 2, shown as stopped.
        int state = sp.getInt("state", 2);
        String timeText = sp.getString("time_text", "--:--");
        for (Class<?> widgetClass : WIDGET_CLASSES) {
            ComponentName cn = new ComponentName(ctx, widgetClass);
            int[] ids = wm.getAppWidgetIds(cn);
            // Classes with no placed widgets are skipped.
            if (ids.length == 0) continue;
            int layout = R.layout.widget_status;
            // newInstance needs a public no-argument constructor; on failure the base layout is
            // kept.
            try { layout = ((StatusWidgetProvider) widgetClass.newInstance()).getLayoutId(); } catch (Throwable ignored) {}
            wm.updateAppWidget(ids, buildViews(ctx, state, timeText, layout));
        }
    }

    /** Build one widget layout and click intent from state/time text. */
    public static RemoteViews buildViews(Context ctx, int state, String timeText, int layout) {
        RemoteViews views = new RemoteViews(ctx.getPackageName(), layout);
        Intent i = new Intent(ctx, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required from API 31; every widget shares request code 0, so one
        // PendingIntent is reused.
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pi = PendingIntent.getActivity(ctx, 0, i, flags);
        views.setOnClickPendingIntent(R.id.widget_root, pi);

        int tint, label, detail;
        if (state == 1) {
            views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_bg_on);
            views.setTextColor(R.id.widget_label, 0xFF262013);
            tint = 0xFFB07A18;
            label = R.string.widget_status_paused;
            detail = R.string.widget_time_paused;
        } else if (state == 2) {
            // Stopped.
            views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_bg_off);
            tint = 0xFFC24435;
            views.setTextColor(R.id.widget_label, 0xFFC24435);
            label = R.string.widget_status_stopped;
            detail = R.string.widget_time_stopped;
        } else {
            views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_bg_on);
            views.setTextColor(R.id.widget_label, 0xFF262013);
            tint = 0xFF4C7A3A;
            label = R.string.widget_status_running;
            detail = R.string.widget_time_running;
        }
        views.setInt(R.id.widget_icon, "setColorFilter", tint);
        views.setTextViewText(R.id.widget_label, ctx.getString(label));
        // The detail string takes timeText as its format argument.
        views.setTextViewText(R.id.widget_detail, ctx.getString(detail, timeText));
        return views;
    }

    /** Subclasses return the layout used by this widget. */
    public int getLayoutId() { return R.layout.widget_status; }

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager wm, int[] appWidgetIds) {
        SharedPreferences sp = ctx.getSharedPreferences("widget", Context.MODE_PRIVATE);
        int state = sp.getInt("state", 2);
        String timeText = sp.getString("time_text", "--:--");
        long beat = sp.getLong("beat", 0L);
        // Heartbeat older than 5 minutes: assume the process was killed and render stopped.
        if (state != 2 && beat > 0 && (System.currentTimeMillis() - beat) > 5 * 60 * 1000L) {
            state = 2;
            Date d = new Date(beat);
            timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(d);
            Log.i("KeepAlive", "widget: heartbeat stale -> render stopped");
        }
        // getLayoutId is called on the instance the system created, so Row widgets get the row
        // layout.
        wm.updateAppWidget(appWidgetIds, buildViews(ctx, state, timeText, getLayoutId()));
    }

    public static class Row extends StatusWidgetProvider {
        @Override public final int getLayoutId() { return R.layout.widget_status_row; }
    }
}

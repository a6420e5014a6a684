package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import intrinsics.ValueRef;

/** 7: a tap on the app title; seven taps turn developer mode on. 8: opens the URL (second). */
public final class UiClickAction implements h2.a_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public UiClickAction(ValueRef taps, int kind, Context context) {
        this.first = taps;
        this.kind = kind;
        this.second = context;
    }

    public UiClickAction(Context context, int kind, String url) {
        this.first = context;
        this.kind = kind;
        this.second = url;
    }

    @Override
    public final Object a() {
        if (kind == 7) {
            ValueRef taps = (ValueRef) first;
            Context context = (Context) second;
            if (++taps.element >= 7) {
                taps.element = 0;
                context.getApplicationContext().getSharedPreferences("dev_mode_prefs", 0).edit().putBoolean("enabled", true).apply();
                Toast.makeText(context, "开发者模式已开启", Toast.LENGTH_SHORT).show();
                RefreshHelper.refresh();
            }
        } else {
            Context context = (Context) first;
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) second)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable ignored) {
            }
        }
        return V1.n_2.a;
    }
}

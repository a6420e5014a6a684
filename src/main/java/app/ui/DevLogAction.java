package app.ui;

import android.content.Context;

import com.example.cg8.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "View the dev log": opens the log page of the main screen. */
public final class DevLogAction implements Function0 {
    public final int kind;
    public final Context context;

    public DevLogAction(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MainActivity main = MainActivity.instance;
        if (main != null) main.showLogs();
        return Unit.INSTANCE;
    }
}

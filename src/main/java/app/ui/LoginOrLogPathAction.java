/*
 * Any kind other than 0 takes the log branch. It builds the absolute path of dev_log.txt in the
 * app's files directory, puts it on the clipboard as plain text labelled dev_log, and shows it in
 * a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.example.cg8.LoginActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 0: the account row while logged out opens the login. 2: the dev-log hint copies the log file's path. */
public final class LoginOrLogPathAction implements Function0 {
    public final int kind;
    public final Context context;

    public LoginOrLogPathAction(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            // FLAG_ACTIVITY_NEW_TASK lets the login start even when the context is not an
            // activity, where Android requires that flag.
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            String path = new File(context.getApplicationContext().getFilesDir(), "dev_log.txt").getAbsolutePath();
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("dev_log", path));
            Toast.makeText(context, path, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}

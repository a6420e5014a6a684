/*
 * Handles the picker's result. A null result, meaning nothing was picked, does nothing. Otherwise
 * the content is streamed into one fixed file in the app's files directory, replacing any earlier
 * pick. The image path and style states change only after the copy finishes. Any failure is logged
 * under StyleTest and leaves both states as they were.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.compose.runtime.MutableState;
import common.AppLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The image picked for the style test: copied into the app's files, it becomes the custom icon and the style goes to bubble (0). */
public final class PickImageResult implements Function1 {
    public final Context context;
    public final MutableState image;
    public final MutableState style;

    public PickImageResult(Context context, MutableState image, MutableState style) {
        this.context = context;
        this.image = image;
        this.style = style;
    }

    @Override
    public final Object invoke(Object value) {
        if (value == null) return Unit.INSTANCE;
        File file = new File(context.getFilesDir(), "style_test_icon");
        // Try-with-resources closes both streams, even when opening or copying throws.
        try (InputStream in = context.getContentResolver().openInputStream((Uri) value); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            image.setValue(file.getAbsolutePath());
            style.setValue(0);
        } catch (Throwable e) {
            AppLog.logFailure("image copy failed: ", "StyleTest", e);
        }
        return Unit.INSTANCE;
    }
}

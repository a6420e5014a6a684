package support.outline;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

import android.graphics.Outline;

/**
 * Pushes the path of an AndroidPath into an android.graphics.Outline.
 */
public final class OutlineCompat {

    public static final OutlineCompat INSTANCE = new OutlineCompat();

    /**
     * Only an AndroidPath carries a usable path. Any other Path throws, so the outline is never left
     * half-set.
     */
    public final void setPath(Outline outline, Path path) {
        if (path instanceof AndroidPath) {
            outline.setPath(((AndroidPath) path).internalPath);
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}

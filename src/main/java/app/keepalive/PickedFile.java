package app.keepalive;

import java.io.File;

/** A file the picker copied into the cache, waiting under its token for takePicked. */
public final class PickedFile {
    public final File file;
    public final String mime, name;
    public final long size;

    public PickedFile(File file, String mime, String name, long size) {
        this.file = file;
        this.mime = mime;
        this.name = name;
        this.size = size;
    }
}

package common;

/**
 * Plain holder built with a kind; kind 1 is the cached push config: json holds the rules JSON,
 * devices the devices JSON, and valid tells whether the cache belongs to the signed-in uid.
 */
public final class ConfigHolder {
    public final int kind;
    public final Object json;
    public final Object devices;
    public final boolean valid;

    public ConfigHolder(int kind, Object json, Object second, boolean valid) {
        this.kind = kind;
        this.json = json;
        this.devices = second;
        this.valid = valid;
    }
}

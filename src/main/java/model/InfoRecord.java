/*
 * Holds five untyped values set once by the constructor in argument order: the first becomes
 * deviceKey and the fifth becomes version.
 */
package model;

/** 本机信息页的五项：deviceKey 为可复制的设备标识，其余四行（型号、系统、ROM、版本号）为说明。 */
public final class InfoRecord {
    public final Object deviceKey;
    public final Object model;
    public final Object system;
    public final Object rom;
    public final Object version;

    public InfoRecord(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.deviceKey = first;
        this.model = second;
        this.system = third;
        this.rom = fourth;
        this.version = fifth;
    }
}

package model;

/** 本机信息页的五项：first 为可复制的设备标识，其余四行为说明。 */
public final class InfoRecord {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public InfoRecord(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

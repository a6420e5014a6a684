package model;

/** The device-info card (PageContent default case): first is the copyable device key, second..fifth the lines. */
public final class InfoRecord {
    public final Object first, second, third, fourth, fifth;

    public InfoRecord(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

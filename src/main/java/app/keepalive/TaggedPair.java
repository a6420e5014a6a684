/*
 * Immutable holder of two objects and an int tag; the constructor takes the tag between them.
 */
package app.keepalive;

/** 带整数标记的两个对象。 */
public final class TaggedPair {
  public final int tag;
  public final Object first;
  public final Object second;

  public TaggedPair(Object first, int tag, Object second) {
    this.tag = tag;
    this.first = first;
    this.second = second;
  }
}

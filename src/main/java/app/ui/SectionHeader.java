/*
 * Immutable value holding a header's title, highlight flag and position, all set once in the
 * constructor.
 */
package app.ui;

public final class SectionHeader {
   public final String title;
   public final boolean highlighted;
   public final int position;

   public SectionHeader(String title, boolean highlighted, int position) {
      this.title = title;
      this.highlighted = highlighted;
      this.position = position;
   }
}

/* Stand-in for Jetpack Compose: Alignment constants, under the names the code uses. */
package ui;

public final class Alignment {
    public static final S.h_2 columnAlignment = new S.h_2();
    public static final S.h_2 columnAlign = new S.h_2();
    public static final S.h_2 boxAlign = new S.h_2();
    public static final S.h_2 iconAlign = new S.h_2();
    public static final VerticalAlignment rowAlign = new S.h_2();
    public static final HorizontalAlignment CenterHorizontally = new S.h_2();
    public static final S.h_2 boxAlignment = new S.h_2();
    public static final S.h_2 rowAlignment = new S.h_2();
}

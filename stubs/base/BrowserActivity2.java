/* Stand-in for androidx.activity.ComponentActivity under another name (see b.k_2). */
package base;

public class BrowserActivity2 extends androidx.activity.ComponentActivity {
}

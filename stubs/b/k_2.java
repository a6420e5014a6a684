/* Stand-in for androidx.activity.ComponentActivity under another name (see androidx.activity.ComponentActivity). */
package b;

public class k_2 extends androidx.activity.ComponentActivity {
}

/* Stand-in for Jetpack Compose: a MeasurePolicy type, under the name the code uses. */
package layout;

public interface ColumnMeasurePolicy {
}

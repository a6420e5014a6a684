/* Stand-in for Jetpack Compose: the receiver of a dropdown menu's content, under the name the code uses. */
package r;

public interface DropdownMenuScope {
}

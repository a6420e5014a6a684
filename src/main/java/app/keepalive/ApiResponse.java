/*
 * Holds a parsed reply's success flag, payload and status code.
 */
package app.keepalive;

public final class ApiResponse {
	public boolean ok;
	public Object payload;
	public int status;
}

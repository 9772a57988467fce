// Stand-in for the ilog.views library's product registration: this plain stand-in has no licence of its own to check.
package ilog.views.util;

public class IlvProductUtil {
	/** Takes the name the application registers under; nothing here depends on it. */
	public static void registerApplication(String name) {
	}
}

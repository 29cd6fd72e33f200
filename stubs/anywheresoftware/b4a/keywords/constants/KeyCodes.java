// Stand-in for B4A's KeyCodes keyword.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = 4, KEYCODE_MENU = 82;
}

// Stand-in for B4A's Gravity keyword.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int LEFT = 3, TOP = 48, CENTER_VERTICAL = 16, CENTER_HORIZONTAL = 1, CENTER = 17, FILL = 119;
}

// Stand-in for B4A's DialogResponse keyword: the values a message box returns.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, CANCEL = -3;
}

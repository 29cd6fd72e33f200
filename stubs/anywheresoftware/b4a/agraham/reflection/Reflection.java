// Stand-in for the Reflection library: calls methods on Target by name and parameter type names.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	/** "java.lang.int" names the primitive int; other names are classes. */
	private static Class<?> typeFor(String name) throws ClassNotFoundException {
		return name.equals("java.lang.int") ? int.class : Class.forName(name);
	}

	public Object RunMethod(String name) throws Exception {
		return RunMethod4(name, new Object[0], new String[0]);
	}

	public Object RunMethod2(String name, Object arg, String typeName) throws Exception {
		return RunMethod4(name, new Object[] { arg }, new String[] { typeName });
	}

	public Object RunMethod4(String name, Object[] args, String[] typeNames) throws Exception {
		Class<?>[] types = new Class<?>[typeNames.length];
		for (int i = 0; i < types.length; i++)
			types[i] = typeFor(typeNames[i]);
		try {
			return Target.getClass().getMethod(name, types).invoke(Target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}

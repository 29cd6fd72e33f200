/*
 * Wraps android.graphics.Point for B4A, with three Initialize forms that each replace the wrapped
 * object.
 */
package uk.co.jalmevik.b4a.graphics;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Point")
public class Point extends AbsObjectWrapper<android.graphics.Point> {

	public Point() {
		super();
	}


	public Point(android.graphics.Point pPoint) {
		super();
		
		setObject(pPoint);
	}


	public boolean Equals(int X, int Y) {
		
		return getObject().equals(X, Y);
		
	}


	public int getX() {
		return getObject().x;
	}
	
	
	public int getY() {
		return getObject().y;
	}


	public void Initialize(int X, int Y) {
		
		setObject(new android.graphics.Point(X, Y));
		
	}


	/**
	 * Copies Point1 into a new Point, so later changes to either do not affect the other.
	 */
	public void Initialize2(android.graphics.Point Point1) {
		
		setObject(new android.graphics.Point(Point1));
		
	}


	public void Initialize3() {
		
		setObject(new android.graphics.Point());
		
	}


	/**
	 * Negate, Offset and Set change the wrapped point in place, so any other holder of the same
	 * object sees the new coordinates.
	 */
	public void Negate() {
		
		getObject().negate();
		
	}


	public void Offset(int Dx, int Dy) {
		
		getObject().offset(Dx, Dy);
		
	}


	public void Set(int X, int Y) {
		
		getObject().set(X, Y);
		
	}


}

package com.valsalor.osspecific;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.UIManager;

/**
 * Turns the layout numbers written in the code into on-screen numbers. The scale is 1 on every
 * platform, and it holds before initialize() has run.
 */
public class OSAdjustment
{
	private static double _scale = 1.0;

	private OSAdjustment()
	{
	}

	/**
	 * Called once when the program starts, before any window is made. The layout numbers were
	 * laid out for plain label fonts, so the default look and feel's bold ones are turned off.
	 */
	public static void initialize()
	{
		_scale = 1.0;
		UIManager.put("swing.boldMetal", Boolean.FALSE);
	}

	public static Rectangle rect(Rectangle r)
	{
		return new Rectangle(scale(r.x), scale(r.y), scale(r.width), scale(r.height));
	}

	public static Dimension dim(Dimension d)
	{
		return new Dimension(scale(d.width), scale(d.height));
	}

	public static Point point(int x, int y)
	{
		return new Point(scale(x), scale(y));
	}

	private static int scale(int n)
	{
		return (int)Math.round(n * _scale);
	}
}

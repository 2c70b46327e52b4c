package com.valsalor.osspecific;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;

import javax.swing.UIManager;

/**
 * Turns the layout numbers written in the code into on-screen numbers. The layout was made for a
 * narrower dialog font than many platforms have, so initialize() widens it as much as the
 * platform's dialog font needs; the scale is 1 before initialize() has run.
 */
public class OSAdjustment
{
	private static double _scale = 1.0;

	/**
	 * The layout's tightest plain and bold (section heading) texts, with the widths that the
	 * layout gives them.
	 */
	private static final String[] TIGHTEST_TEXTS = {"Enter the password required to run the self test.",
		"Speed Switch 1"};
	private static final int[] TIGHTEST_WIDTHS = {261, 87};
	private static final int[] TIGHTEST_STYLES = {Font.PLAIN, Font.BOLD};

	private OSAdjustment()
	{
	}

	/**
	 * Called once when the program starts, before any window is made. The layout numbers were
	 * laid out for plain label fonts, so the default look and feel's bold ones are turned off.
	 * The scale is the most that a tightest text needs in the platform's dialog font, and never
	 * below 1.
	 */
	public static void initialize()
	{
		UIManager.put("swing.boldMetal", Boolean.FALSE);
		FontRenderContext context = new FontRenderContext(null, false, false);
		_scale = 1.0;
		for (int i = 0; i < TIGHTEST_TEXTS.length; i++)
		{
			Font font = new Font(Font.DIALOG, TIGHTEST_STYLES[i], 12);
			double width = font.getStringBounds(TIGHTEST_TEXTS[i], context).getWidth();
			_scale = Math.max(_scale, width / TIGHTEST_WIDTHS[i]);
		}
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

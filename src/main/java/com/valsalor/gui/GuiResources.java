package com.valsalor.gui;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons of the framework, loaded from the classpath.
 */
public abstract class GuiResources
{
	/**
	 * A step still to come.
	 */
	public static final Icon BULLET_ICON = createIcon("/img/Bullet.gif");

	/**
	 * A step done.
	 */
	public static final Icon CHECK_MARK_ICON = createIcon("/img/CheckMark.gif");

	/**
	 * The step under way.
	 */
	public static final Icon RIGHT_ARROW_ICON = createIcon("/img/RightArrow.gif");

	/**
	 * @exception RuntimeException if the image is not on the classpath
	 */
	private static Icon createIcon(String name)
	{
		URL url = GuiResources.class.getResource(name);
		if (url == null)
		{
			throw new RuntimeException("Resource file: " + name + " not found.");
		}
		return new ImageIcon(url);
	}
}

package com.valsalor.ic900.gui;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Common place to get resources for use in various parts of the gui.
 *
 */
public abstract class GuiResources
{
	
	/**
	 * Loaded during class initialization, so a missing image fails the first use of GuiResources
	 * with ExceptionInInitializerError.
	 */
	public static final Icon STOP_ICON = createIcon("/img/Stop.gif");
	public static final Icon ERROR_ICON = createIcon("/img/Error.gif");
	public static final Icon ERROR_DISABLED_ICON = createIcon("/img/ErrorDisabled.gif");
	

	/**
	 * @param iconName - full path of icon
	 * @return icon named by iconName
	 */
	public static Icon createIcon(String iconName)
		{
		// The leading "/" resolves the name from the classpath root, not from this package.
		URL url = GuiResources.class.getResource(iconName);

		// Fails fast instead of returning an icon with no image.
		if (url == null)
			{
			throw new RuntimeException("Resource file: " 
						+ iconName + " not found."); 
			}

		return new ImageIcon(url);
		}
	
}

/*
 * Helps tests find and work the program's Swing components. They can wait for a condition, search
 * a component tree or menu depth-first, find the option-pane dialog that is showing, read its
 * message and dispose of it, or dispose of every window. dismissDialog builds on waitFor,
 * findDialog and find.
 */
package com.valsalor.testsupport;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Finds and works the program's Swing components from a test.
 */
public class Swing
{
	public static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// The limit is 10 s from the call. fail throws, which ends the wait with a test failure.
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before any sleep, so one that already holds returns at once.
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				fail("timed out");
			}
			Thread.sleep(50);
		}
	}

	public interface Match
	{
		boolean matches(Component c);
	}

	public static boolean contains(Container container, Match match)
	{
		// The search is depth-first and pre-order: a component is tested before its children, and
		// the first match anywhere ends the search.
		for (Component c : container.getComponents())
		{
			if (match.matches(c) || (c instanceof Container && contains((Container)c, match)))
			{
				return true;
			}
		}
		return false;
	}

	public static Component find(Container container, Match match)
	{
		for (Component c : container.getComponents())
		{
			if (match.matches(c))
			{
				return c;
			}
			// Returns the first match in that same order, or null if nothing matches.
			Component found = c instanceof Container ? find((Container)c, match) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	public static MenuElement findMenuItem(MenuElement menu, String text)
	{
		for (MenuElement e : menu.getSubElements())
		{
			if (e instanceof AbstractButton && text.equals(((AbstractButton)e).getText()))
			{
				return e;
			}
			// Recursion goes through every sub-element, buttons included. A JMenu's items
			// therefore sit one level down, under its popup menu, and are still found. Text must
			// match exactly.
			MenuElement found = findMenuItem(e, text);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	public static JDialog findDialog()
	{
		for (Window w : Window.getWindows())
		{
			// Only a showing JDialog that holds a JOptionPane counts. The first such window, in
			// Window.getWindows order, is returned.
			if (w instanceof JDialog && w.isShowing() && find((JDialog)w, c -> c instanceof JOptionPane) != null)
			{
				return (JDialog)w;
			}
		}
		return null;
	}

	/**
	 * Waits for a message dialog, closes it and returns its message.
	 */
	public static String dismissDialog() throws Exception
	{
		waitFor(() -> findDialog() != null);
		JDialog dialog = findDialog();
		// Concatenating with "" turns any message object into text, and a null message into
		// "null".
		String message = "" + ((JOptionPane)find(dialog, c -> c instanceof JOptionPane)).getMessage();
		// The dialog is disposed on the Swing thread, and the call waits until that is done.
		SwingUtilities.invokeAndWait(dialog::dispose);
		return message;
	}

	/**
	 * Closes every window of the program.
	 */
	public static void closeWindows() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			// Window.getWindows includes windows that are hidden or already disposed, and
			// disposing one of them again does no harm.
			for (Window window : Window.getWindows())
			{
				window.dispose();
			}
		});
	}
}

/*
 * Starts the full ic900 program, opens Help > About... through its menu bar and checks the
 * dialog's title and labels, found by component name, before closing it with OK.
 */
package com.valsalor.ic900.gui;

import static com.valsalor.testsupport.Swing.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.valsalor.application.Application;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class HelpAboutJobTest
{
	/**
	 * Help > About... shows the tool's name and version, no expiration date, and OK closes it.
	 */
	@Test
	void aboutShowsTheNameAndVersion() throws Exception
	{
		com.valsalor.ic900.application.Application.main(new String[0]);
		try
		{
			AbstractButton about = (AbstractButton)findMenuItem(
				Application.getSingleton().getMainWindow().getJMenuBar(), "About...");
			// The click goes through invokeLater so the test thread does not wait on it, and then
			// polls until the dialog shows.
			SwingUtilities.invokeLater(about::doClick);
			waitFor(() -> about() != null);
			Ic900HelpAboutDialog dialog = about();
			assertEquals("About IC900-Series Service Tool", dialog.getTitle());
			assertEquals("IC900-Series Service Tool", label(dialog, "AppLbl").getText());
			assertEquals("Version: 9927-1131J (10.02.10)", label(dialog, "VersionLbl").getText());
			assertFalse(label(dialog, "ExpirationLbl").isVisible());

			// OK is clicked on the event thread; the test then waits until the dialog is hidden.
			SwingUtilities.invokeLater(() -> ((AbstractButton)find(dialog, c -> "OkButton".equals(c.getName()))).doClick());
			waitFor(() -> !dialog.isShowing());
		}
		finally
		{
			// Every open window is disposed on the event thread, the main window included, even
			// after a failure.
			SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
		}
	}

	/**
	 * The first showing about dialog, or null while none is open.
	 */
	private static Ic900HelpAboutDialog about()
	{
		return (Ic900HelpAboutDialog)Arrays.stream(Window.getWindows())
			.filter(w -> w instanceof Ic900HelpAboutDialog && w.isShowing()).findFirst().orElse(null);
	}

	private static JLabel label(Ic900HelpAboutDialog dialog, String name)
	{
		return (JLabel)find(dialog, c -> name.equals(c.getName()));
	}
}

/*
 * Starts a program on the IC920v1 sid spec and opens the password dialog from the main window's
 * Edit Graph Levels... button. It checks that a wrong password brings a message and clears the
 * field, and that Cancel closes the dialog without opening another. Clicks that open dialogs go
 * through invokeLater so the test thread stays free to find and close them.
 */
package com.valsalor.ic900.gui;

import static com.valsalor.testsupport.Swing.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.testsupport.Program;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class PasswordJobTest
{
	/**
	 * Edit Graph Levels... asks for the password; a wrong one is refused and cleared, and Cancel
	 * opens nothing. (The right password is never typed.)
	 */
	@Test
	void aWrongPasswordIsRefused() throws Exception
	{
		Program program = Program.start("IC920v1.sid_spec");
		try
		{
			// The main window's buttons are used only once the program has connected.
			waitFor(() -> program.app.isConnected());
			AbstractButton edit = (AbstractButton)find(program.app.getMainWindow(),
				c -> c instanceof AbstractButton && "Edit Graph Levels...".equals(((AbstractButton)c).getText()));
			SwingUtilities.invokeLater(edit::doClick);
			waitFor(() -> showing(PasswordDialog.class) != null);
			PasswordDialog dialog = (PasswordDialog)showing(PasswordDialog.class);
			JPasswordField field = (JPasswordField)find(dialog, c -> c instanceof JPasswordField);
			waitFor(field::isEnabled); // once HOURS has been read
			SwingUtilities.invokeAndWait(() -> field.setText("abc"));
			SwingUtilities.invokeLater(() -> button(dialog, "OK").doClick());
			// dismissDialog closes the refusal message and returns its text.
			assertEquals("The password is invalid.", dismissDialog());
			waitFor(() -> field.getPassword().length == 0); // cleared once the message is closed
			// After the refusal the password dialog stays open for another try.
			assertTrue(dialog.isShowing());

			SwingUtilities.invokeLater(() -> button(dialog, "Cancel").doClick());
			waitFor(() -> !dialog.isShowing());
			// Gives Cancel time to open any further dialog before checking that none shows.
			Thread.sleep(300);
			assertEquals(null, showing(javax.swing.JDialog.class));
		}
		finally
		{
			program.close();
		}
	}

	/**
	 * The first showing window of the given type, or null.
	 */
	private static Window showing(Class<?> type)
	{
		return Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing()).findFirst()
			.orElse(null);
	}

	/**
	 * The first button, depth-first, whose text equals the given one exactly.
	 */
	private static AbstractButton button(Window w, String text)
	{
		return (AbstractButton)find(w, c -> c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()));
	}
}

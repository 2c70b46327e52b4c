/*
 * Covers the energy limits dialog in three ways. With the program running on IC920v1, it opens
 * EnergyLimitsDialog directly, edits limits, and checks what the controller holds and that closing
 * saves group 4. It checks the messages createEnergyLimitsDialog shows when disconnected or in
 * self test. Offline, it checks the write ranges LimitsRelationship sets from the spec. Saves are
 * noted through a WRITE_OK listener, and windows are found by their class's simple name.
 */
package com.valsalor.ic900.gui.energyoutput;

import static com.valsalor.testsupport.Swing.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.ic900.application.IC9XX;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.OfflineParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.testsupport.Program;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Edit Graph Levels...: the guards of IC9XX.createEnergyLimitsDialog, and behind the password the
 * "Energy Graph Levels" dialog, which writes the limits and saves group 4 when it closes.
 */
class EnergyLimitsJobTest
{
	private Program _program;
	/**
	 * Written from value listeners and read by the test thread; index 0 must hold group number 4
	 * after a close.
	 */
	private final List<String> _saves = new CopyOnWriteArrayList<String>();

	@AfterEach
	void end() throws Exception
	{
		// The offline range test never starts a program, so _program may still be null.
		if (_program != null)
		{
			_program.close();
		}
	}

	@Test
	void editedLimitsReachTheControllerAndCloseSavesGroup4() throws Exception
	{
		EnergyLimitsDialog dialog = openDialog();
		JTextField warning = field(dialog, "WariningLimitTextField");
		JTextField failure = field(dialog, "FailureLimitTextField");
		waitFor(() -> warning.getText().equals("75") && failure.getText().equals("90"));

		enter(warning, "60");
		assertEquals("60", _program.standIn.read("ENERGY_WARN"));
		// A poll read before the write may still bring the old value once; wait for the new one.
		Parameter fail = _program.app.getParameterNamespace().parameter("ENERGY_FAIL");
		// Once warning is 60, the failure limit's lower bound follows it; waiting for Min: 60
		// makes the refused entry below meet the new range.
		waitFor(() -> fail.getWriteConstraintDisplayableString().equals("Min: 60 Max: 105"));
		// The failure level may not go below the warning level: refused, with the range shown.
		enter(failure, "50");
		// 50 is below the minimum of 60, so the controller keeps 90 and the field is set back to
		// it.
		assertEquals("90", _program.standIn.read("ENERGY_FAIL"));
		assertEquals("90", failure.getText());
		// The status label is found by its text; it shows the range with a leading space.
		JLabel status = (JLabel)find(dialog, c -> c instanceof JLabel && ((JLabel)c).getText().contains("Min"));
		assertEquals(" Min: 60 Max: 105", status.getText());

		JButton close = (JButton)find(dialog, c -> "CloseButton".equals(c.getName()));
		SwingUtilities.invokeAndWait(close::doClick);
		assertSavedAndWindowsEnabledAgain(dialog);
	}

	@Test
	void closingTheWindowWritesTheTypedEntryThenSaves() throws Exception
	{
		EnergyLimitsDialog dialog = openDialog();
		JTextField warning = field(dialog, "WariningLimitTextField");
		waitFor(() -> warning.getText().equals("75"));
		// Focus is put on the warning field, and the test waits until it is held, before the text
		// is typed, as a user would have it.
		SwingUtilities.invokeAndWait(warning::requestFocusInWindow);
		waitFor(warning::isFocusOwner);
		// Typed, not entered: the close writes it before the save.
		Parameter warn = _program.app.getParameterNamespace().parameter("ENERGY_WARN");
		// This second listener records the warning value on each WRITE_OK change; the test expects
		// openDialog's entry at index 0 and this one at index 1.
		_program.app.getParameterNamespace().parameter("WRITE_OK").addValueChangedListener(() -> _saves.add("warning " + warn.value().displayableString()) && false);
		SwingUtilities.invokeAndWait(() ->
		{
			warning.setText("60");
			// setText without postActionEvent leaves the entry only typed, and WINDOW_CLOSING
			// closes as the title bar would, not through the Close button.
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		});
		assertEquals("warning 60", _saves.get(1));
		assertSavedAndWindowsEnabledAgain(dialog);
	}

	@ParameterizedTest
	@CsvSource({"false, You must connect to the TIS 910 before you can change its energy output limits.",
		"true, Energy limits cannot be changed when the control is in self test."})
	void theDialogIsRefusedWhenNotConnectedOrInSelfTest(boolean selfTest, String message) throws Exception
	{
		// A connected program is needed first; then either self test is requested or the link is
		// dropped.
		start();
		IC9XX control = (IC9XX)_program.app.getControlApp();
		if (selfTest)
		{
			// Writing 1 to MODE_REQ on the controller side brings up self test, seen as the wizard
			// dialog.
			_program.standIn.write("MODE_REQ", "1");
			waitFor(() -> showing("SelfTestWizardDialog"));
		}
		else
		{
			SwingUtilities.invokeAndWait(unchecked(_program.app::disconnect));
		}
		// On its own thread, so the test thread stays free to dismiss the message it shows.
		new Thread(unchecked(control::createEnergyLimitsDialog)).start();
		assertEquals(message, dismissDialog());
		// A short pause gives a password dialog time to appear, should one open, before its
		// absence is asserted.
		Thread.sleep(300);
		assertFalse(showing("PasswordDialog"));
	}

	/**
	 * Each limit's range is bounded by its partner: the higher of a pair by the lower one from
	 * below, the lower one by the higher from above (limits at their defaults).
	 */
	@ParameterizedTest
	@CsvSource({"ENERGY_FAIL, Min: 75 Max: 105", "ENERGY_WARN, Min: 0 Max: 90",
		"ENERGY_HIGH_HIGH, Min: 10 Max: 105", "ENERGY_HIGH, Min: 0 Max: 20",
		"ENERGY_LOW_LOW, Min: 10 Max: 105", "ENERGY_LOW, Min: 0 Max: 20"})
	void eachLimitIsKeptOnItsSideOfItsPartner(String name, String range) throws Exception
	{
		// No program is needed: an offline namespace from the spec holds the default limits. For
		// example, the ENERGY_WARN default of 75 gives ENERGY_FAIL Min: 75, and the ENERGY_FAIL
		// default of 90 gives ENERGY_WARN Max: 90.
		ParameterNamespace namespace = new OfflineParameterNamespace(SidSpecification.load("IC920v1.sid_spec"));
		new LimitsRelationship().parametersAvailable(namespace);
		assertEquals(range, namespace.parameter(name).getWriteConstraintDisplayableString());
	}

	private void start() throws Exception
	{
		_program = Program.start("IC920v1.sid_spec");
		waitFor(() -> _program.app.isConnected() && _program.app.getControlApp() != null);
	}

	/**
	 * Opens the dialog as createEnergyLimitsDialog does once the password is right, and notes every
	 * value written to WRITE_OK.
	 */
	private EnergyLimitsDialog openDialog() throws Exception
	{
		start();
		Parameter writeOk = _program.app.getParameterNamespace().parameter("WRITE_OK");
		writeOk.addValueChangedListener(() -> _saves.add(writeOk.value().displayableString()) && false);
		// invokeLater lets the test thread go on while the dialog opens; once it is showing, it is
		// found by class name.
		SwingUtilities.invokeLater(() -> new EnergyLimitsDialog(_program.app.getMainWindow()).setVisible(true));
		waitFor(() -> showing("EnergyLimitsDialog"));
		return (EnergyLimitsDialog)window("EnergyLimitsDialog");
	}

	private void assertSavedAndWindowsEnabledAgain(EnergyLimitsDialog dialog) throws Exception
	{
		assertFalse(dialog.isShowing());
		assertEquals("4", _saves.get(0));
		// A working splash shows and the main window is disabled while the save runs; both end
		// when it finishes.
		assertTrue(showing("WorkingSplashDialog"));
		assertFalse(_program.app.getMainWindow().isEnabled());
		waitFor(() -> _program.app.getMainWindow().isEnabled() && !showing("WorkingSplashDialog"));
	}

	private static void enter(JTextField field, String text) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			field.setText(text);
			field.postActionEvent();
		});
	}

	private static JTextField field(Window window, String name)
	{
		return (JTextField)find(window, c -> name.equals(c.getName()));
	}

	private static Window window(String className)
	{
		// Returns the first showing window whose simple class name matches, or null; matching by
		// name means PasswordDialog and SelfTestWizardDialog need no import.
		for (Window w : Window.getWindows())
		{
			if (w.isShowing() && w.getClass().getSimpleName().equals(className))
			{
				return w;
			}
		}
		return null;
	}

	private static boolean showing(String className)
	{
		return window(className) != null;
	}

	private interface Step
	{
		void run() throws Exception;
	}

	/**
	 * Turns a step that throws checked exceptions into a Runnable for invokeAndWait and Thread,
	 * rethrowing any failure as a RuntimeException.
	 */
	private static Runnable unchecked(Step step)
	{
		return () ->
		{
			try
			{
				step.run();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		};
	}
}

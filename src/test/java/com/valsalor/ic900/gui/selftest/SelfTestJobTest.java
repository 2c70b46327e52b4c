/*
 * Drives the self-test wizard end to end: every test calls start, which launches the program on a
 * spec and waits for the ignition status to show. The wizard is then opened from the menu or made
 * to appear by values written through standIn. behindPassword skips the password step by setting
 * the dialog's private state through reflection, as a valid password would. Clicks are queued on
 * the Swing thread and followed by an empty invokeAndWait, and each error message is read and
 * closed with dismissDialog.
 */
package com.valsalor.ic900.gui.selftest;

import static com.valsalor.testsupport.Swing.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.testsupport.Program;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Tools > Start Self Test... and the wizard that follows the controller in and out of self test.
 */
class SelfTestJobTest
{
	/**
	 * Set by start, which every test reaches, so end can always close it.
	 */
	private Program _program;

	@AfterEach
	void end() throws Exception
	{
		// An open wizard would report the lost link after the test.
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows())
			.filter(w -> w instanceof SelfTestWizardDialog).forEach(Window::dispose));
		_program.close();
	}

	@ParameterizedTest
	@ValueSource(strings = {"IC920v1.sid_spec", "TIS910v1.sid_spec"})
	void aWrongPasswordIsRefusedThenPurgeStartAndStop(String spec) throws Exception
	{
		SelfTestWizardDialog dialog = openFromMenu(spec);
		JPasswordField field = (JPasswordField)find(dialog, c -> c instanceof JPasswordField);
		waitFor(field::isEnabled);
		// The wrong password must raise the message and leave the field empty before the wizard is
		// moved past the password.
		field.setText("0");
		click(dialog, "NextButton");
		assertEquals("The password is invalid.", dismissDialog());
		waitFor(() -> field.getPassword().length == 0);

		behindPassword(dialog);
		click(dialog, "EnginePurgedChkBox");
		// Next starts disabled in behindPassword; only the checkbox listener it added can enable
		// it again.
		assertTrue(button(dialog, "NextButton").isEnabled());
		click(dialog, "NextButton");
		waitFor(() -> "Stop".equals(button(dialog, "NextButton").getText()));
		// The first Next writes 1 to MODE_REQ and relabels the button Stop; pressing Stop writes 2
		// and closes the wizard.
		assertEquals("1", _program.standIn.read("MODE_REQ"));
		click(dialog, "NextButton");
		waitFor(() -> !dialog.isShowing());
		assertEquals("2", _program.standIn.read("MODE_REQ"));
	}

	/**
	 * The controller enters self test by itself (Stop screen, no password), leaves and re-enters it;
	 * then a Stop gets no answer (live polling stopped).
	 */
	@Test
	void theWizardFollowsTheControllerInAndOutOfSelfTest() throws Exception
	{
		start("IC920v1.sid_spec");
		// Writing ERRNUM from outside makes the wizard open by itself, and the later change to 1
		// makes it report leaving self test and close, as the waits expect.
		_program.standIn.write("ERRNUM", "128");
		SelfTestWizardDialog dialog = waitForWizard();
		waitFor(() -> "Stop".equals(button(dialog, "NextButton").getText()));
		_program.standIn.write("ERRNUM", "1");
		assertTrue(dismissDialog().contains("no longer in self-test mode"));
		waitFor(() -> !dialog.isShowing());
		_program.standIn.write("ERRNUM", "128");
		SelfTestWizardDialog again = waitForWizard();

		// The 300 ms initial delay on the wizard's private timeout timer makes an unanswered Stop
		// report its timeout quickly; afterwards the wizard stays open with Next enabled.
		_program.app.getLiveParamGroupMgr().stop();
		((Timer)field("_timeoutTimer").get(again)).setInitialDelay(300);
		click(again, "NextButton");
		assertTrue(dismissDialog().contains("Press the Stop button to try again."));
		assertTrue(again.isShowing() && button(again, "NextButton").isEnabled());
	}

	/**
	 * Each row gives the ERRNUM before the start request, the ERRNUM written after it (an empty
	 * field reaches the method as null) and a fragment of the expected message; in each case the
	 * wizard then closes.
	 */
	@ParameterizedTest
	@CsvSource({"4, , cannot start self-test in its current state", "1, 5, unable to enter the self-test mode",
		"1, , controller is not responding"})
	void theStartRequestNeedsAReadyControllerThatEntersSelfTest(int errnum, String answer, String message)
		throws Exception
	{
		SelfTestWizardDialog dialog = openFromMenu("IC920v1.sid_spec");
		// The ignition status changes only when read.
		_program.app.getLiveParamGroupMgr().stop();
		((Timer)field("_timeoutTimer").get(dialog)).setInitialDelay(300);
		// Set before the request and read back through setErrnum, since live polling is stopped
		// and the application would not see the change by itself.
		setErrnum("" + errnum);
		behindPassword(dialog);
		click(dialog, "EnginePurgedChkBox");
		click(dialog, "NextButton");
		// With no answer written, the request goes unanswered and the shortened timer produces the
		// message.
		if (answer != null)
		{
			setErrnum(answer);
		}
		assertTrue(dismissDialog().contains(message));
		waitFor(() -> !dialog.isShowing());
	}

	@Test
	void aLostLinkClosesTheWizard() throws Exception
	{
		start("IC920v1.sid_spec");
		_program.standIn.write("MODE_REQ", "1");
		SelfTestWizardDialog dialog = waitForWizard();
		// Closing standIn drops the link; two messages follow, and their texts are joined so the
		// lost-link text may be in either one.
		_program.standIn.close();
		String messages = dismissDialog() + dismissDialog();
		assertTrue(messages.contains("communication\nwith the controller has been lost"));
		waitFor(() -> !dialog.isShowing());
	}

	private void start(String spec) throws Exception
	{
		_program = Program.start(spec);
		// The ignition status is known once it is shown.
		waitFor(() -> contains(_program.app.getMainWindow(), c -> c instanceof JLabel && "Ready, no MPU's".equals(((JLabel)c).getText())));
	}

	private SelfTestWizardDialog openFromMenu(String spec) throws Exception
	{
		start(spec);
		// invokeLater keeps the test thread free while the click runs, so it can wait for the
		// wizard that the click opens.
		AbstractButton item = (AbstractButton)findMenuItem(_program.app.getMainWindow().getJMenuBar(), "Start Self Test...");
		SwingUtilities.invokeLater(item::doClick);
		return waitForWizard();
	}

	/**
	 * Waits until a showing wizard exists and returns the first one; wizards already hidden are
	 * skipped by the isShowing check.
	 */
	private static SelfTestWizardDialog waitForWizard() throws Exception
	{
		Predicate<Window> wizard = w -> w instanceof SelfTestWizardDialog && w.isShowing();
		waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(wizard));
		return (SelfTestWizardDialog)Arrays.stream(Window.getWindows()).filter(wizard).findFirst().get();
	}

	/**
	 * Writes through standIn, asks the application's ERRNUM parameter to read once and waits until
	 * it shows the value; the empty invokeAndWait then lets Swing-thread work queued by that
	 * change run before the caller goes on.
	 */
	private void setErrnum(String value) throws Exception
	{
		Parameter errnum = _program.app.getParameterNamespace().parameter("ERRNUM");
		_program.standIn.write("ERRNUM", value);
		errnum.updateValue();
		waitFor(() -> value.equals(errnum.value().displayableString()));
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * Begins behind the password: the wizard's own members set the state a valid one leaves.
	 */
	private static void behindPassword(SelfTestWizardDialog dialog) throws Exception
	{
		// The steps run on the Swing thread inside a FutureTask, so task.get rethrows any
		// reflection failure on the test thread.
		WarningPanel warning = (WarningPanel)field("_warningPanel").get(dialog);
		FutureTask<?> task = new FutureTask<>(() ->
		{
			button(dialog, "NextButton").setEnabled(false);
			warning.getEnginePurgedCheckbox().addActionListener((ActionListener)inner("EnginePurgedCheckBoxListener", dialog));
			open(dialog.getClass().getDeclaredMethod("switchPanel", JPanel.class)).invoke(dialog, warning);
			// Set last, after the warning panel is showing, to the state a valid password would
			// leave.
			field("_selfTestState").set(dialog, inner("ReadyForSelfTestState", dialog));
			return null;
		});
		SwingUtilities.invokeAndWait(task);
		task.get();
	}

	/**
	 * Creates an inner class of the dialog by name with its first declared constructor, passing
	 * the dialog as the only argument; this relies on that constructor taking just the outer
	 * instance.
	 */
	private static Object inner(String name, Object dialog) throws Exception
	{
		return open(Class.forName(dialog.getClass().getName() + "$" + name).getDeclaredConstructors()[0]).newInstance(dialog);
	}

	private static Field field(String name) throws Exception
	{
		return open(SelfTestWizardDialog.class.getDeclaredField(name));
	}

	/**
	 * setAccessible lets the private fields, methods and constructors above be used from the test.
	 */
	private static <T extends AccessibleObject> T open(T member)
	{
		member.setAccessible(true);
		return member;
	}

	private static AbstractButton button(SelfTestWizardDialog dialog, String name)
	{
		return (AbstractButton)find(dialog, c -> name.equals(c.getName()));
	}

	private static void click(SelfTestWizardDialog dialog, String name) throws Exception
	{
		// The Swing event queue is handled in order, so the empty invokeAndWait returns only after
		// the queued click has been dispatched.
		SwingUtilities.invokeLater(button(dialog, name)::doClick);
		SwingUtilities.invokeAndWait(() -> { });
	}
}

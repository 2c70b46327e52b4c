/*
 * Runs the whole program through Program.start() with a spec file name, then checks what
 * Application and its main window show as values on the controller side change, as saves are
 * acknowledged or answered with an error, and as a fault is reported or the link drops. Values
 * reach the window later through the Swing thread, so checks wait with waitFor() rather than
 * asserting at once.
 */
package com.valsalor.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.valsalor.testsupport.Swing.*;


import com.valsalor.gui.MenuBarWithConfigurationMenus;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.testsupport.Program;
import com.valsalor.testsupport.StandIn;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The program as main() starts it, connected to a controller stand-in.
 */
class ApplicationTest
{
	private Program _program;
	private StandIn _standIn;
	private Application _app;

	/**
	 * _program stays null when Program.start() threw, so there is nothing to close.
	 */
	@AfterEach
	void end() throws Exception
	{
		if (_program != null)
		{
			_program.close();
		}
	}

	private void startAndConnect(String spec) throws Exception
	{
		_program = Program.start(spec);
		_standIn = _program.standIn;
		_app = _program.app;
	}

	@ParameterizedTest
	@CsvSource({"IC920v1.sid_spec, IC920v1, IC920v1ContentPanel", "TIS910v1.sid_spec, TIS910v1, TIS910v1ContentPanel"})
	void connectingStartsTheControlAppAndShowsLiveValues(String spec, String controlType, String panelClass)
		throws Exception
	{
		startAndConnect(spec);
		waitFor(() -> _app.isConnected());
		assertEquals(controlType, _app.getControlApp().getIdentifier());
		assertEquals("12345", _app.getSession().getControlId());
		Component panel = find(_app.getMainWindow(), c -> c.getClass().getSimpleName().equals(panelClass));
		JLabel speed = (JLabel)find((Container)panel, c -> "EngineSpeedLbl".equals(c.getName()));

		// ServlinkParameter.pollValue delivers values with invokeLater, so the label changes only
		// some time after this write.
		_standIn.write("RPM", "937");
		waitFor(() -> speed.getText().contains("937"));
		JLabel contactA = (JLabel)find((Container)panel, c -> "ContactALabel".equals(c.getName()));
		_standIn.write("P7_REGISTER.CONTACT_A", "1");
		waitFor(() -> "Contact A closed".equals(contactA.getText()));
	}

	@Test
	void anUnsupportedSidIsRefused() throws Exception
	{
		startAndConnect("Unknown.sid_spec");
		// A spec whose SID is not supported must end with a dialog, no control app and no
		// connection.
		assertTrue(dismissDialog().contains("Unknown ignition controller 0000"));
		assertNull(_app.getControlApp());
		assertFalse(_app.isConnected());
	}

	@Test
	void aListenerHearsOfTheParametersAtOnceAndDisconnectFromTheMenu() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
		// A one-element array lets the anonymous listener hand the namespace back.
		ParameterNamespace[] heard = new ParameterNamespace[1];
		_app.addParameterCommunicationStatusChangedListener(new ParameterCommunicationStatusListener()
		{
			public void parametersAvailable(ParameterNamespace namespace)
			{
				heard[0] = namespace;
			}

			public void parametersUnavailable()
			{
				heard[0] = null;
			}

			public void bandwidthNeeded()
			{
			}

			public void bandwidthNotNeeded()
			{
			}
		});
		// Checked with no wait, so the listener must be told during its registration when
		// parameters are already available.
		assertSame(_app.getParameterNamespace(), heard[0]);

		AbstractButton disconnect = (AbstractButton)findMenuItem(_app.getMainWindow().getJMenuBar(), "Disconnect");
		// invokeAndWait returns after the click has run on the Swing thread, so the asserts below
		// require that disconnecting tells listeners and swaps the window before the click
		// returns.
		SwingUtilities.invokeAndWait(disconnect::doClick);
		assertNull(heard[0]);
		assertNull(_app.getControlApp());
		assertTrue(_app.getMainWindow().getJMenuBar() instanceof MenuBarWithConfigurationMenus);
		assertFalse(contains(_app.getMainWindow(), c -> c instanceof PanelWithControllers));
	}

	@Test
	void aSaveThatTheControllerAcknowledgesEndsWithTheWindowsEnabled() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
		// Called on the Swing thread; the window is disabled straight after, until the controller
		// acknowledges.
		SwingUtilities.invokeAndWait(() -> save("WRITE_OK"));
		assertFalse(_app.getMainWindow().isEnabled());
		waitFor(() -> _app.getMainWindow().isEnabled());
		// Gives a late error dialog 200 ms to appear before checking that none did.
		Thread.sleep(200);
		assertNull(findDialog());
	}

	@Test
	void aSaveThatTheControllerAnswersWithTheErrorValueFails() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
		// A parameter without the stand-in's WRITE_OK rule, so the test gives the answer.
		SwingUtilities.invokeAndWait(() -> save("MOD_ID"));
		// Writing 2 is the answer that the expected message calls an error; the window must be
		// enabled again afterwards.
		_standIn.write("MOD_ID", "2");
		assertTrue(dismissDialog().matches("Attempt to save settings failed: .* reported an error\\."));
		assertTrue(_app.getMainWindow().isEnabled());
	}

	@Test
	void aControllerInBurnInIsDisconnected() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
		// Writes ERRNUM as the decimal text "132"; the program must show a dialog and then
		// disconnect.
		_standIn.write("ERRNUM", "" + 0x84);
		assertTrue(dismissDialog().contains("not operating correctly"));
		waitFor(() -> !_app.isConnected() && _app.getControlApp() == null);
	}

	@Test
	void aLostLinkDisconnects() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
		// Closing this end breaks the socket, so the next ServlinkLink.request fails and reports
		// linkLost once.
		_standIn.close();
		assertTrue(dismissDialog().contains("is lost"));
		assertFalse(_app.isConnected());
		assertNull(_app.getControlApp());
	}

	/**
	 * Wraps InterruptedException so the call fits a Runnable for invokeAndWait.
	 */
	private void save(String saveParameterName)
	{
		try
		{
			_app.saveSettings(4, saveParameterName);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}
}

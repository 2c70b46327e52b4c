package com.valsalor.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.valsalor.gui.MenuBarWithConfigurationMenus;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.testsupport.StandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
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
	private StandIn _standIn;
	private Application _app;

	@AfterEach
	void end() throws Exception
	{
		if (_app != null)
		{
			SwingUtilities.invokeAndWait(() ->
			{
				try
				{
					_app.disconnect();
				}
				catch (InterruptedException e)
				{
					throw new RuntimeException(e);
				}
				for (Window window : Window.getWindows())
				{
					window.dispose();
				}
			});
		}
		if (_standIn != null)
		{
			_standIn.close();
		}
	}

	/**
	 * Starts the program and connects it to a stand-in of the spec, as Communication >
	 * Connect... does.
	 */
	private void startAndConnect(String spec) throws Exception
	{
		_standIn = StandIn.start(spec);
		com.valsalor.ic900.application.Application.main(new String[0]);
		_app = Application.getSingleton();
		SwingUtilities.invokeLater(() ->
		{
			try
			{
				_app.connect("localhost", _standIn.port());
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		});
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

		_standIn.write("RPM", "937");
		waitFor(() -> speed.getText().contains("937"));
	}

	@Test
	void anUnsupportedSidIsRefused() throws Exception
	{
		startAndConnect("Unknown.sid_spec");
		assertTrue(dismissDialog().contains("Unknown ignition controller 0000"));
		assertNull(_app.getControlApp());
		assertFalse(_app.isConnected());
	}

	@Test
	void aListenerHearsOfTheParametersAtOnceAndDisconnectFromTheMenu() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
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
		assertSame(_app.getParameterNamespace(), heard[0]);

		AbstractButton disconnect = (AbstractButton)findMenuItem(_app.getMainWindow().getJMenuBar(), "Disconnect");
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
		SwingUtilities.invokeAndWait(() -> save("WRITE_OK"));
		assertFalse(_app.getMainWindow().isEnabled());
		waitFor(() -> _app.getMainWindow().isEnabled());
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
		_standIn.write("MOD_ID", "2");
		assertTrue(dismissDialog().matches("Attempt to save settings failed: .* reported an error\\."));
		assertTrue(_app.getMainWindow().isEnabled());
	}

	@Test
	void aControllerInBurnInIsDisconnected() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
		_standIn.write("ERRNUM", "" + 0x84);
		assertTrue(dismissDialog().contains("not operating correctly"));
		waitFor(() -> !_app.isConnected() && _app.getControlApp() == null);
	}

	@Test
	void aLostLinkDisconnects() throws Exception
	{
		startAndConnect("IC920v1.sid_spec");
		waitFor(() -> _app.isConnected());
		_standIn.close();
		assertTrue(dismissDialog().contains("is lost"));
		assertFalse(_app.isConnected());
		assertNull(_app.getControlApp());
	}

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

	private static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				fail("timed out");
			}
			Thread.sleep(50);
		}
	}

	private interface Match
	{
		boolean matches(Component c);
	}

	private static boolean contains(Container container, Match match)
	{
		for (Component c : container.getComponents())
		{
			if (match.matches(c) || (c instanceof Container && contains((Container)c, match)))
			{
				return true;
			}
		}
		return false;
	}

	private static Component find(Container container, Match match)
	{
		for (Component c : container.getComponents())
		{
			if (match.matches(c))
			{
				return c;
			}
			Component found = c instanceof Container ? find((Container)c, match) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private static MenuElement findMenuItem(MenuElement menu, String text)
	{
		for (MenuElement e : menu.getSubElements())
		{
			if (e instanceof AbstractButton && text.equals(((AbstractButton)e).getText()))
			{
				return e;
			}
			MenuElement found = findMenuItem(e, text);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private static JDialog findDialog()
	{
		for (Window w : Window.getWindows())
		{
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
	private static String dismissDialog() throws Exception
	{
		waitFor(() -> findDialog() != null);
		JDialog dialog = findDialog();
		String message = "" + ((JOptionPane)find(dialog, c -> c instanceof JOptionPane)).getMessage();
		SwingUtilities.invokeAndWait(dialog::dispose);
		return message;
	}
}

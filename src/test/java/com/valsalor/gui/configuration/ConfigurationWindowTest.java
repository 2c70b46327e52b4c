/*
 * Drives configuration windows of the ic900 controls on the Swing event thread. Fields and buttons
 * are found by component name and edited, then the tests check the change flag, the saved file and
 * what a reopened window reads back. The last test starts the whole program instead, connects it
 * to a StandIn on its port and checks what a load writes into the control. Helpers run work on the
 * event thread either waiting for it (onEdt) or not (later). The second form is for actions that
 * open a modal message, which dismissMessage then finds, closes and returns.
 */
package com.valsalor.gui.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.IC920v1;
import com.valsalor.ic900.application.TIS910v1;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.testsupport.StandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Configurations as File > New Configuration... and the configuration window's File menu handle
 * them.
 */
class ConfigurationWindowTest
{
	/**
	 * JUnit makes a fresh temporary directory for each test and removes it afterwards, so saved
	 * files never meet across tests.
	 */
	@TempDir
	Path _dir;

	/**
	 * The control apps name new configurations through it.
	 */
	@BeforeEach
	void makeApplication()
	{
		// Constructed before every test; the object itself is not kept.
		new Application();
	}

	/**
	 * A manufacturer picked shows its first model, which is saved; an analog-input choice is a
	 * change to save, as an edited value is, and a timing entered unchanged is none.
	 */
	@Test
	void newConfigurationKeepsAnEditedValueThroughSaveAndReopen() throws Exception
	{
		// Windows are made and touched only on the event thread; onEdt hands the window back to
		// the test thread.
		ConfigurationWindow window = onEdt(() -> (ConfigurationWindow)new TIS910v1().createConfigWindow());
		IC9XXConfiguration config = (IC9XXConfiguration)window.getConfiguration();
		onEdt(() ->
		{
			JTextField overspeed = (JTextField)find(window, c -> "OverspeedTxt".equals(c.getName()));
			overspeed.setText("1234");
			// Posting the action event commits the text as pressing Enter would; setText alone
			// leaves the parameter at its old value.
			overspeed.postActionEvent();
			((JComboBox)find(window, c -> "ManufacturerComboBox".equals(c.getName())))
				.setSelectedItem("Example Ignition Works");
			return null;
		});
		assertTrue(config.isUserChanged());

		// Cleared so that saveTo writes the file instead of refusing with the firing-interval
		// message.
		config.firingIntervalsNotConfiguredError = false;
		File file = _dir.resolve("engine.cfg").toFile();
		onEdt(() -> { window.saveTo(file); return null; });
		// Saving gives the window the file's name as its title.
		assertEquals("engine.cfg", window.getTitle());
		assertFalse(config.isUserChanged());
		// Enter in the timing field with its text unchanged must leave the flag clear.
		onEdt(() -> { ((JTextField)find(window, c -> "TimingTxt".equals(c.getName()))).postActionEvent(); return null; });
		assertFalse(config.isUserChanged());
		// Clicks the second button of the analog-input radio panel, a new choice that must set the
		// flag again.
		onEdt(() ->
		{
			((AbstractButton)((Container)find(window, c -> "AnalogInputRadioBtnPnl".equals(c.getName())))
				.getComponent(1)).doClick();
			return null;
		});
		assertTrue(config.isUserChanged());

		// A separate control instance reads the file back, so the values come from disk and not
		// from the first window.
		TIS910v1 control = new TIS910v1();
		ConfigurationWindow reopened = onEdt(() ->
			(ConfigurationWindow)control.createConfigWindow(file, control.getConfigurationParameterNames()));
		ParameterNamespace saved = reopened.getConfiguration().getParameterNamespace();
		// MAXRPM holds the typed 1234, and COIL_TYPE holds the first model of the manufacturer
		// picked, saved with it.
		assertEquals(new UnsignedShortDataType(1234), saved.parameter("MAXRPM").value());
		assertEquals(new CharacterDataType((short)4), saved.parameter("COIL_TYPE").value()); // Model EX-10
	}

	@Test
	void fileOfAnotherConfigurationVersionIsRefused() throws Exception
	{
		File file = _dir.resolve("old.cfg").toFile();
		// The file declares configuration version 2, and the IC920v1 control refuses it by
		// throwing from createConfigWindow.
		Files.writeString(file.toPath(), "ConfigurationVersion=2\nSidSpec=IC920v1.sid_spec\nMAXRPM=1234\n");
		IC920v1 control = new IC920v1();
		assertThrows(IncorrectConfigruationVersionException.class,
			() -> control.createConfigWindow(file, control.getConfigurationParameterNames()));
	}

	@Test
	void incompleteConfigurationIsNeitherSavedNorLoaded() throws Exception
	{
		ConfigurationWindow window = onEdt(() -> (ConfigurationWindow)new IC920v1().createConfigWindow());
		((IC9XXConfiguration)window.getConfiguration()).firingIntervalsNotConfiguredError = true;
		File file = _dir.resolve("engine.cfg").toFile();

		// saveTo runs through later because it shows a modal message; the test thread reads and
		// closes that message, and the file must not have been created.
		later(() -> window.saveTo(file));
		assertTrue(dismissMessage().contains("Firing Intervals have not been configured"));
		assertFalse(file.exists());

		// loadToControl meets the same check and shows the same message.
		later(() -> window.loadToControl());
		assertTrue(dismissMessage().contains("Firing Intervals have not been configured"));
	}

	/**
	 * The load starts behind the control's readiness and password check, as the window goes on
	 * once it has passed.
	 */
	@Test
	void controlConfigurationIsOpenedAndLoadedBackWithEachGroupSaved() throws Exception
	{
		// try-with-resources closes the StandIn even when an assertion fails.
		try (StandIn standIn = StandIn.start("IC920v2.sid_spec"))
		{
			// Starts the full program, which getSingleton then returns.
			Application.main(new String[0]);
			com.valsalor.application.Application app = Application.getSingleton();
			// connect runs on the event thread against the StandIn's port.
			onEdt(() -> { app.connect("localhost", standIn.port()); return null; });
			try
			{
				// A value written to the StandIn before the configuration is created must show up
				// in it, as checked below.
				standIn.write("MAXRPM", "1500");
				ConfigurationWindow window =
					onEdt(() -> (ConfigurationWindow)app.getControlApp().createConfigurationFromControl());
				IC9XXConfiguration config = (IC9XXConfiguration)window.getConfiguration();
				Parameter overspeed = config.getParameterNamespace().parameter("MAXRPM");
				assertEquals(new UnsignedShortDataType(1500), overspeed.value());

				Parameter save = app.getParameterNamespace().parameter("WRITE_OK");
				// heard is seeded with 0 so that the first nonzero WRITE_OK value counts. The
				// listener records each nonzero value that differs from the one heard last, so a
				// value repeated in a row is recorded once. Copy-on-write lists let the test
				// thread read them while the listener adds to them.
				List<Integer> heard = new CopyOnWriteArrayList<Integer>(List.of(0));
				List<Integer> savedGroups = new CopyOnWriteArrayList<Integer>();
				save.addValueChangedListener(() ->
				{
					int value = save.value().number().intValue();
					if (value != 0 && value != heard.get(heard.size() - 1))
					{
						savedGroups.add(value);
					}
					heard.add(value);
					return false;
				});
				// The write goes to the configuration's own namespace, not the control's; load
				// must carry it over.
				overspeed.writeValue(new UnsignedShortDataType(1234));
				config.firingIntervalsNotConfiguredError = false;
				// load runs through later because it ends with a modal message.
				later(() -> window.load(app.getControlApp(), app.getParameterNamespace()));
				assertEquals("The configuration has been loaded into the controller.", dismissMessage());
				assertEquals("1234", standIn.read("MAXRPM"));
				// WRITE_OK must take 4 and then 1, in that order.
				assertEquals(List.of(4, 1), savedGroups);
			}
			finally
			{
				// Disconnecting and disposing on the event thread keeps this program's main window
				// from lingering into later tests.
				onEdt(() -> { app.disconnect(); app.getMainWindow().dispose(); return null; });
			}
		}
	}

	/**
	 * A task for onEdt whose run may throw checked exceptions and returns a result.
	 */
	private interface Task<T>
	{
		T run() throws Exception;
	}

	/**
	 * The same for later, without a result.
	 */
	private interface Action
	{
		void run() throws Exception;
	}

	@SuppressWarnings("unchecked")
	private static <T> T onEdt(Task<T> task) throws Exception
	{
		// One-element arrays carry the result and the exception out of the lambda, which can only
		// capture effectively final locals.
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				result[0] = task.run();
			}
			catch (Exception e)
			{
				failure[0] = e;
			}
		});
		// Rethrowing here gives the test the task's own exception; thrown inside invokeAndWait it
		// would come back wrapped in an InvocationTargetException.
		if (failure[0] != null)
		{
			throw failure[0];
		}
		return (T)result[0];
	}

	/**
	 * For an action that shows a modal message.
	 */
	private static void later(Action action)
	{
		// invokeLater returns at once, so the test thread stays free to find and close the modal
		// dialog the action shows; an exception is rethrown on the event thread and never reaches
		// the test.
		SwingUtilities.invokeLater(() ->
		{
			try
			{
				action.run();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
	}

	/**
	 * Waits for the message dialog, closes it and returns its text.
	 */
	private static String dismissMessage() throws Exception
	{
		// Polls up to 150 times with 100 ms pauses, about 15 seconds in all.
		for (int i = 0; i < 150; i++)
		{
			for (Window window : Window.getWindows())
			{
				// Takes the first showing JDialog; the JOptionPane inside it holds the message.
				if (window instanceof JDialog && window.isShowing())
				{
					JOptionPane pane = (JOptionPane)find(window, c -> c instanceof JOptionPane);
					// Disposal is queued on the event thread; String.valueOf gives the text even
					// when the message is not a string.
					SwingUtilities.invokeLater(window::dispose);
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no message was shown");
	}

	/**
	 * Depth-first search of the container's descendants in component order, not of the container
	 * itself; returns the first match or null.
	 */
	private static Component find(Container container, Predicate<Component> test)
	{
		for (Component component : container.getComponents())
		{
			if (test.test(component))
			{
				return component;
			}
			if (component instanceof Container)
			{
				Component found = find((Container)component, test);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}

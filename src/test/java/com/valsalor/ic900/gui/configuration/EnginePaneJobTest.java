/*
 * Opens IC920v1 and TIS910v1 configuration windows and checks the engine pane. It covers the
 * firing intervals offered from the archive, the manufacturer and model shown for a saved coil
 * type, and the caps a low reset position sets. It also covers a timing sign that stays refused
 * and what shows when an archive file is missing. Components are found by name and touched on the
 * event thread through onEdt; anything that opens a modal message runs through invokeLater so the
 * test thread can dismiss it. Windows left open are closed after each test.
 */
package com.valsalor.ic900.gui.configuration;

import static com.valsalor.testsupport.Swing.dismissDialog;
import static com.valsalor.testsupport.Swing.closeWindows;
import static com.valsalor.testsupport.Swing.find;
import static com.valsalor.testsupport.Swing.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.IC920v1;
import com.valsalor.ic900.application.IC9XX;
import com.valsalor.ic900.application.TIS910v1;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class EnginePaneJobTest
{
	/**
	 * JUnit gives each test its own temporary directory.
	 */
	@TempDir
	Path _dir;

	@BeforeEach
	void makeApplication()
	{
		new Application();
	}

	@AfterEach
	void end() throws Exception
	{
		// Closes the windows a test leaves, a failed one's included.
		closeWindows();
	}

	/**
	 * The firing intervals offered are the archive's rows for the coil count, strokes and coils
	 * per cylinder; a choice that the archive lacks leaves nothing to pick, and the configuration
	 * may then not be saved.
	 */
	@Test
	void firingIntervalsComeFromTheArchive() throws Exception
	{
		ConfigurationWindow window = open(new IC920v1(), null);
		JList list = (JList)named(window, "FiringIntervalList");
		JTextField coils = (JTextField)named(window, "NumOfCoilsTxt");
		Container coilsPerCylinder = (Container)named(window, "CoilsPerCylinderRadioButtonPanel");

		// Six coils offer two rows, one at 60 and one at 120 degrees per interval.
		onEdt(() -> { coils.setText("6"); coils.postActionEvent(); });
		assertEquals(List.of("60-60-60-60-60-60", "120-120-120-120-120-120"), entries(list));
		// With 4 strokes only the 120-degree row is left.
		onEdt(() -> ((JComboBox)named(window, "NumStrokesComboBox")).setSelectedItem("4"));
		assertEquals(List.of("120-120-120-120-120-120"), entries(list));

		// The second coils-per-cylinder choice has no row in the archive, so the list is empty and
		// saving must be refused.
		onEdt(() -> ((JRadioButton)coilsPerCylinder.getComponent(1)).doClick());
		assertEquals(List.of(), entries(list));
		// save runs via invokeLater because it shows the modal refusal; its InterruptedException
		// is wrapped because a Runnable cannot throw it.
		SwingUtilities.invokeLater(() ->
		{
			try
			{
				window.save();
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		});
		assertTrue(dismissDialog().contains("Firing Intervals have not been configured"));

		// Back on the first choice, the remaining row is selected again.
		onEdt(() -> ((JRadioButton)coilsPerCylinder.getComponent(0)).doClick());
		assertEquals("120-120-120-120-120-120", list.getSelectedValue());
	}

	/**
	 * A configuration holding a coil type of the archive's second manufacturer shows that
	 * manufacturer and model.
	 */
	@Test
	void coilTypeSelectsItsManufacturer() throws Exception
	{
		File file = _dir.resolve("coil.cfg").toFile();
		// A version 1 file holding COIL_TYPE 5 and its four constants.
		Files.writeString(file.toPath(), "ConfigurationVersion=1\nSidSpec=TIS910v1.sid_spec\nCOIL_TYPE=5\n"
			+ "COIL_TYPE_CONSTANT[0]=140\nCOIL_TYPE_CONSTANT[1]=420\nCOIL_TYPE_CONSTANT[2]=50\n"
			+ "COIL_TYPE_CONSTANT[3]=11\n");
		ConfigurationWindow window = open(new TIS910v1(), file);
		// An empty task waits for event-thread work queued while the window opened, so the combo
		// boxes show their final selection.
		onEdt(() -> { });
		assertEquals("Example Ignition Works", ((JComboBox)named(window, "ManufacturerComboBox")).getSelectedItem());
		assertEquals("Model EX-20", ((JComboBox)named(window, "ModelComboBox")).getSelectedItem());
	}

	/**
	 * A reset position that leaves less than 10 degrees above the maximum retard pulls both the
	 * maximum advance and the maximum retard down to reset position less 10 degrees.
	 */
	@Test
	void aLowResetPositionCapsTheMaximumAdvanceAndRetard() throws Exception
	{
		ConfigurationWindow window = open(new IC920v1(), null);
		JTextField resetPosition = (JTextField)named(window, "ResetPositionTxt");
		// 15 leaves less than 10 degrees above the maximum retard, so both maxima drop to 15 - 10
		// = 5, shown as 5.00.
		onEdt(() -> { resetPosition.setText("15"); resetPosition.postActionEvent(); });
		Container advance = (Container)named(window, "ScheduleAMaxAdvanceSetpointPanel");
		Container retard = (Container)named(window, "ScheduleAMaxRetardSetpointPanel");
		String[] shown = new String[2];
		// Reads both texts on the event thread into an array that the test thread checks
		// afterwards.
		onEdt(() ->
		{
			shown[0] = ((JTextField)named(advance, "TimingTxt")).getText();
			shown[1] = ((JTextField)named(retard, "TimingTxt")).getText();
		});
		assertEquals(List.of("5.00", "5.00"), List.of(shown));
	}

	/**
	 * A sign that is refused, chosen a second time, is refused again and the shown sign stays
	 * that of the value.
	 */
	@Test
	void aRefusedTimingSignStaysRefusedWhenChosenAgain() throws Exception
	{
		ConfigurationWindow window = open(new IC920v1(), null);
		// The sign buttons of the schedule A maximum advance setpoint; the first must stay
		// selected while the second is refused.
		Container signs = (Container)named((Container)named(window, "ScheduleAMaxAdvanceSetpointPanel"),
			"TimingRadioButtonPanel");
		AbstractButton before = (AbstractButton)signs.getComponent(0);
		AbstractButton after = (AbstractButton)signs.getComponent(1);
		// Runs twice, so that a second click on the refused sign is checked as well as the first.
		for (int i = 0; i < 2; i++)
		{
			onEdt(after::doClick);
			// Lets any event-thread work queued by the click run before the check.
			onEdt(() -> { });
			assertTrue(before.isSelected());
		}
	}

	/**
	 * Without one of the archives the installation is reported corrupt, and the pane still shows
	 * the configuration's other values.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "TIS910.CoilTypes", "TIS910.FiringIntervals" })
	void theOtherValuesShowWithoutAnArchive(String name) throws Exception
	{
		// The archive is read from the working directory; it is moved into target for the test and
		// moved back in finally, even if the test fails.
		Path archive = Path.of(name);
		Path aside = Path.of("target", name);
		Files.move(archive, aside);
		try
		{
			ConfigurationWindow[] window = new ConfigurationWindow[1];
			// Created via invokeLater because the corrupt-installation message is modal; the
			// window comes back through the array once creation ends.
			SwingUtilities.invokeLater(() ->
			{
				try
				{
					window[0] = (ConfigurationWindow)new TIS910v1().createConfigWindow();
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			});
			assertTrue(dismissDialog().contains("installation is corrupt"));
			waitFor(() -> window[0] != null);
			// Without the archive the coil count still shows 8.
			onEdt(() -> assertEquals("8", ((JTextField)named(window[0], "NumOfCoilsTxt")).getText()));
		}
		finally
		{
			Files.move(aside, archive);
		}
	}

	/**
	 * A null file opens a new configuration; otherwise the file is read with the control's
	 * configuration parameter names.
	 */
	private static ConfigurationWindow open(IC9XX control, File file) throws Exception
	{
		ConfigurationWindow[] window = new ConfigurationWindow[1];
		onEdt(() -> window[0] = (ConfigurationWindow)(file == null ? control.createConfigWindow()
			: control.createConfigWindow(file, control.getConfigurationParameterNames())));
		return window[0];
	}

	private static Component named(Container container, String name)
	{
		return find(container, c -> name.equals(c.getName()));
	}

	/**
	 * The list model is copied on the event thread.
	 */
	private static List<Object> entries(JList list) throws Exception
	{
		List<Object> entries = new ArrayList<Object>();
		onEdt(() ->
		{
			ListModel model = list.getModel();
			for (int i = 0; i < model.getSize(); i++)
			{
				entries.add(model.getElementAt(i));
			}
		});
		return entries;
	}

	private interface Action
	{
		void run() throws Exception;
	}

	/**
	 * An exception inside is wrapped on the event thread, so it reaches the test wrapped again in
	 * the InvocationTargetException of invokeAndWait, as failed assertions do.
	 */
	private static void onEdt(Action action) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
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
}

/*
 * Drives the IC920v1 configuration Engine tab against a configuration file written to a temporary
 * directory. It reads the firing-interval list by component name and checks SEQ_DATA in the
 * configuration's parameter namespace. One test chooses another interval and then narrows the
 * choices by switching strokes; the other opens a configuration whose sequence is empty. All Swing
 * work goes through invokeAndWait, so the asserts see finished updates.
 */
package com.valsalor.ic900.gui.configuration.firingintervals;

import static com.valsalor.testsupport.Swing.closeWindows;
import static com.valsalor.testsupport.Swing.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.IC920v1;
import com.valsalor.ic900.gui.configuration.IC920v1ConfigurationContentPane;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FiringIntervalsChoiceTest
{
	/**
	 * JUnit makes a fresh directory for each test, so the .cfg files of the two tests never meet.
	 */
	@TempDir
	Path _dir;

	@AfterEach
	void end() throws Exception
	{
		closeWindows();
	}

	/**
	 * The firing intervals chosen in the Engine tab are the ones the configuration keeps, and the
	 * list keeps showing them when its choices are narrowed: writing a choice is not taken for a
	 * change of the sequence from elsewhere.
	 */
	@Test
	void theChosenIntervalsAreKeptAndShown() throws Exception
	{
		new Application();
		File file = _dir.resolve("six.cfg").toFile();
		StringBuilder text = new StringBuilder("ConfigurationVersion=1\nSidSpec=IC920v1.sid_spec\nNUMBER_OF_CYLINDERS=6\n");
		for (int i = 0; i < 6; i++)
		{
			// Six entries of 6000 for six cylinders, closed by the 65535 written after them. The
			// list shows these as 60-60-60-60-60-60, so a stored 6000 reads as 60 degrees.
			text.append("SEQ_DATA[" + i + "]=6000\n");
		}
		Files.writeString(file.toPath(), text.append("SEQ_DATA[6]=65535\n").toString());
		IC920v1 control = new IC920v1();
		Configuration config = control.createConfiguration(file);
		ConfigurationWindow window = new ConfigurationWindow(config);
		onEdt(() -> window.setContentPanel(new IC920v1ConfigurationContentPane(config)));
		JList list = (JList)find(window, c -> "FiringIntervalList".equals(c.getName()));
		assertEquals("60-60-60-60-60-60", list.getSelectedValue());

		onEdt(() ->
		{
			list.setSelectedIndex(1);
			// Setting the index alone is not what the test relies on: the list's focus listeners
			// are fired by hand with a focus-lost event, and that writes the choice into the
			// configuration.
			for (FocusListener listener : list.getFocusListeners())
			{
				listener.focusLost(new FocusEvent(list, FocusEvent.FOCUS_LOST));
			}
		});
		assertEquals("120-120-120-120-120-120", list.getSelectedValue());
		// 120 degrees are stored as 12000, a hundred times the shown value.
		assertEquals("12000", firstInterval(config));

		// With two strokes the cycle is 360 degrees, so six coils fall back to 60, and both the
		// list and SEQ_DATA[0] follow.
		onEdt(() -> ((JComboBox)find(window, c -> "NumStrokesComboBox".equals(c.getName()))).setSelectedItem("2"));
		assertEquals("60-60-60-60-60-60", list.getSelectedValue());
		assertEquals("6000", firstInterval(config));
	}

	/**
	 * A configuration whose sequence ends at once, as one from a controller that has none, opens
	 * with its tabs bound: the first interval offered is chosen.
	 */
	@Test
	void aConfigurationWithNoSequenceOpens() throws Exception
	{
		new Application();
		File file = _dir.resolve("none.cfg").toFile();
		Files.writeString(file.toPath(),
			"ConfigurationVersion=1\nSidSpec=IC920v1.sid_spec\nNUMBER_OF_CYLINDERS=6\nSEQ_DATA[0]=65535\n");
		Configuration config = new IC920v1().createConfiguration(file);
		ConfigurationWindow window = new ConfigurationWindow(config);
		onEdt(() -> window.setContentPanel(new IC920v1ConfigurationContentPane(config)));
		JList list = (JList)find(window, c -> "FiringIntervalList".equals(c.getName()));
		// Waits until every event already queued on the EDT has run before the list is read.
		onEdt(() -> { });
		assertEquals("60-60-60-60-60-60", list.getSelectedValue());
		assertEquals("6000", firstInterval(config));
	}

	private static String firstInterval(Configuration config) throws Exception
	{
		// The value as the configuration displays it, so 6000 here stands for the 60-degree
		// interval.
		return config.getParameterNamespace().parameter("SEQ_DATA[0]").value().displayableString();
	}

	private static void onEdt(Runnable action) throws Exception
	{
		SwingUtilities.invokeAndWait(action);
	}
}

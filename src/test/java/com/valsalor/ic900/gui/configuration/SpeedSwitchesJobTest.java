package com.valsalor.ic900.gui.configuration;

import static com.valsalor.testsupport.Swing.closeWindows;
import static com.valsalor.testsupport.Swing.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.IC9XX;

import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SpeedSwitchesJobTest
{
	@AfterEach
	void end() throws Exception
	{
		closeWindows();
	}

	/**
	 * The Speed tab's hysteresis may not exceed the magnitude of its switch's trip speed: a
	 * lower trip speed pulls the hysteresis down to it, and a larger entry is refused.
	 */
	@ParameterizedTest
	@CsvSource({ "TIS910v1, 1", "TIS910v1, 2", "IC920v1, 1" })
	void hysteresisIsCappedAtTheTripSpeed(String type, int speedSwitch) throws Exception
	{
		JFrame window = open(type);
		Container tripPanel = (Container)find(window,
			c -> ("SpeedTrip" + speedSwitch + "SetpointPanel").equals(c.getName()));
		JTextField trip = (JTextField)find(tripPanel, c -> "SpeedSwitchTripTxt".equals(c.getName()));
		JTextField hysteresis = (JTextField)find(window,
			c -> ("SpeedSwitch" + speedSwitch + "HystTxt").equals(c.getName()));
		assertEquals("50", onEdt(hysteresis::getText));

		enter(trip, "40");
		assertEquals("40", onEdt(hysteresis::getText));
		enter(hysteresis, "41");
		assertEquals("40", onEdt(hysteresis::getText));
	}

	/**
	 * A trip speed entry that is no number is refused with either sign chosen, and the trip speed
	 * is shown again.
	 */
	@Test
	void aTripSpeedThatIsNoNumberIsRefused() throws Exception
	{
		Container tripPanel = (Container)find(open("IC920v1"), c -> "SpeedTrip1SetpointPanel".equals(c.getName()));
		JTextField trip = (JTextField)find(tripPanel, c -> "SpeedSwitchTripTxt".equals(c.getName()));
		enter(trip, ".");
		assertEquals("1000", onEdt(trip::getText));

		Container signs = (Container)find(tripPanel, c -> "SpeedSwitchRadioButtonPanel".equals(c.getName()));
		SwingUtilities.invokeAndWait(((AbstractButton)signs.getComponent(0))::doClick);
		enter(trip, ".");
		assertEquals("1000", onEdt(trip::getText));
	}

	/**
	 * After a trip speed is shown from code with the other sign, choosing the sign that was read
	 * last is a change again.
	 */
	@Test
	void theSignReadLastIsAChangeAfterATripSpeedIsShownWithTheOther() throws Exception
	{
		SpeedTripSetpointPanel tripPanel = (SpeedTripSetpointPanel)find(open("IC920v1"),
			c -> "SpeedTrip1SetpointPanel".equals(c.getName()));
		AbstractButton first = (AbstractButton)((Container)find(tripPanel,
			c -> "SpeedSwitchRadioButtonPanel".equals(c.getName()))).getComponent(0);
		SwingUtilities.invokeAndWait(first::doClick);
		int[] changes = new int[1];
		SwingUtilities.invokeAndWait(() ->
		{
			tripPanel.setComponentValue("500");
			tripPanel.addChangeListener(e -> changes[0]++);
			first.doClick();
		});
		assertEquals(1, changes[0]);
	}

	private static JFrame open(String type) throws Exception
	{
		new Application();
		IC9XX control = (IC9XX)Class.forName("com.valsalor.ic900.application." + type)
			.getConstructor().newInstance();
		JFrame[] window = new JFrame[1];
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				window[0] = control.createConfigWindow();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		return window[0];
	}

	private static void enter(JTextField field, String text) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			field.setText(text);
			field.postActionEvent();
		});
	}

	/**
	 * Reads the field once the values shown after the last entry have reached it.
	 */
	private static String onEdt(java.util.function.Supplier<String> read) throws Exception
	{
		String[] text = new String[1];
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> text[0] = read.get());
		return text[0];
	}
}

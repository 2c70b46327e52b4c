/*
 * Starts the program on a CAN spec and waits for the connection. It then finds the Identification
 * tab's two labels by component name and polls until both texts match and the serial label is
 * enabled; the finally block closes the program even when a wait fails.
 */
package com.valsalor.ic900.gui.identification;

import static com.valsalor.testsupport.Swing.*;

import com.valsalor.testsupport.Program;

import java.awt.Container;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class IdentificationJobTest
{
	/**
	 * The Identification tab shows the controller's SID as the software part number, and its
	 * serial number.
	 */
	@Test
	void showsTheSidAndSerialNumber() throws Exception
	{
		Program program = Program.start("IC920v2_CANopen.sid_spec");
		try
		{
			waitFor(() -> program.app.isConnected());
			Container tab = (Container)find(program.app.getMainWindow(), c -> "IdentificationPanel".equals(c.getName()));
			JLabel partNumber = (JLabel)find(tab, c -> "SoftwarePnLabel".equals(c.getName()));
			JLabel serial = (JLabel)find(tab, c -> "SerialNumberLabel".equals(c.getName()));
			// The labels are found before their values arrive, so the check polls instead of
			// asserting once.
			waitFor(() -> "IC-900 Series with CAN, 5418-2639 Rev B".equals(partNumber.getText())
				&& "12345".equals(serial.getText()) && serial.isEnabled());
		}
		finally
		{
			program.close();
		}
	}
}

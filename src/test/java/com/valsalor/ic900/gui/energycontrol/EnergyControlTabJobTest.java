/*
 * Starts the program with the TIS910v1 spec, finds the Energy Control panel in the main window,
 * and writes values on the controller side through standIn. It then waits for the coil table and
 * the odd and even spark duration averages to show them, so the panel is seen to follow values the
 * program did not write itself.
 */
package com.valsalor.ic900.gui.energycontrol;

import static com.valsalor.testsupport.Swing.*;

import com.valsalor.testsupport.Program;

import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Energy Control tab of a TIS910v1: the measured values follow the controller.
 */
class EnergyControlTabJobTest
{
	private Program _program;

	@AfterEach
	void end() throws Exception
	{
		_program.close();
	}

	@Test
	void coilValuesAndSparkDurationAveragesAreShownLive() throws Exception
	{
		_program = Program.start("TIS910v1.sid_spec");
		waitFor(() -> contains(_program.app.getMainWindow(), c -> c instanceof EnergyControlPanel));
		Container panel = (Container)find(_program.app.getMainWindow(), c -> c instanceof EnergyControlPanel);
		JTable coils = (JTable)find(panel, c -> "Coil1to12Table".equals(c.getName()));
		JLabel oddAverage = (JLabel)find(panel, c -> "SparkDurationAvgOddLabel".equals(c.getName()));
		JLabel evenAverage = (JLabel)find(panel, c -> "SparkDurationAvgEvenLabel".equals(c.getName()));
		// Eight rows and both averages at 300 are the starting state; waiting for them first keeps
		// the later waits from passing on old values.
		waitFor(() -> coils.getRowCount() == 8 && "300".equals(oddAverage.getText()) && "300".equals(evenAverage.getText()));

		_program.standIn.write("OFFSET_ODD[3]", "25");
		_program.standIn.write("EVEN_DM[4]", "350");
		_program.standIn.write("ODD_E_PWM[5]", "650");
		_program.standIn.write("ODD_AVG", "310");
		_program.standIn.write("EVEN_AVG", "333");
		// Each write shows in its own row and column: OFFSET_ODD[3] in row 2 column 1, EVEN_DM[4]
		// in row 3 column 2, and ODD_E_PWM[5] in row 4 column 3, where 650 shows as 65.0, a tenth
		// of the raw value.
		waitFor(() -> "25".equals(coils.getValueAt(2, 1)) && "350".equals(coils.getValueAt(3, 2))
			&& "65.0".equals(coils.getValueAt(4, 3)));
		waitFor(() -> "310".equals(oddAverage.getText()) && "333".equals(evenAverage.getText()));
	}
}

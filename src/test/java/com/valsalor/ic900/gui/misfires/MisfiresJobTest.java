/*
 * Runs the whole program on two specs and sets the coil count through standIn, then checks that
 * the Misfires tab shows exactly that many coil labels. It then drives the per-second count and
 * one coil's miss flag and waits for the label text and icon to follow, in both directions. The
 * program is closed after each run, even if a wait failed.
 */
package com.valsalor.ic900.gui.misfires;

import static com.valsalor.testsupport.Swing.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.valsalor.ic900.gui.GuiResources;
import com.valsalor.testsupport.Program;

import java.awt.Container;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MisfiresJobTest
{
	/**
	 * Null until the test body starts the program, which the guard in end relies on.
	 */
	private Program _program;

	@AfterEach
	void end() throws Exception
	{
		if (_program != null)
		{
			_program.close();
		}
	}

	/**
	 * The Misfires tab shows misfires per second and one icon per coil, which follows the coil's
	 * miss flag (on IC920 types, either of its two flags).
	 */
	@ParameterizedTest
	@CsvSource({"IC920v1.sid_spec, ODD2_MISSS.COIL_3", "TIS910v1.sid_spec, ODD_MISSS.COIL_3"})
	void eachCoilShowsItsMisses(String spec, String missFlag) throws Exception
	{
		_program = Program.start(spec);
		waitFor(() -> _program.app.isConnected());
		Container tab = (Container)find(_program.app.getMainWindow(), c -> "MisfiresPanel".equals(c.getName()));
		_program.standIn.write("NUMBER_OF_CYLINDERS", "14");
		waitFor(() -> contains(tab, c -> "Coil 14".equals(c.getName())));
		// Together with the wait above, this pins the last coil label to number 14.
		assertFalse(contains(tab, c -> "Coil 15".equals(c.getName())));

		_program.standIn.write("MIS_SEC", "7");
		_program.standIn.write(missFlag, "1");
		JLabel perSecond = (JLabel)find(tab, c -> "MisfiresPerSecondLabel".equals(c.getName()));
		JLabel coil3 = (JLabel)find(tab, c -> "Coil 3".equals(c.getName()));
		waitFor(() -> "7".equals(perSecond.getText()) && coil3.getIcon() == GuiResources.ERROR_ICON);
		// Icons are compared by identity, so the label must hold the exact GuiResources instances.
		_program.standIn.write(missFlag, "0");
		waitFor(() -> coil3.getIcon() == GuiResources.ERROR_DISABLED_ICON);
	}
}

/*
 * Checks the Timing tab after connecting: connect starts the program and reconnect writes name and
 * value pairs through standIn before connecting again and finding the tab by name. rows joins each
 * row of the global timing table into a single string so every wait compares whole lists. The
 * tests cover the rows of schedules A and B, an analog reading, the read-only coil table, input
 * flags written together, and the CAN case that hides the table and disables editing.
 */
package com.valsalor.ic900.gui.timingoffsets;

import static com.valsalor.testsupport.Swing.find;
import static com.valsalor.testsupport.Swing.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.testsupport.Program;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Timing tab: active schedule, global timing rows of the enabled inputs, analog readings and
 * the read-only coil offsets.
 */
class TimingTabJobTest
{
	/**
	 * Set by connect in every test, so end can close it.
	 */
	private Program _program;
	/**
	 * Found again after every reconnect; part searches only below it.
	 */
	private Container _tab;

	@AfterEach
	void end() throws Exception
	{
		_program.close();
	}

	/**
	 * Starts the program, sets the values in the stand-in and connects again, as a user does to
	 * see settings that were changed on the controller (the input flags are read on connecting).
	 */
	private void connect(String spec, String... namesAndValues) throws Exception
	{
		_program = Program.start(spec);
		reconnect(namesAndValues);
	}

	private void reconnect(String... namesAndValues) throws Exception
	{
		// Arguments are read in pairs, the name at the even index and its value after it; an odd
		// count fails on the last name.
		for (int i = 0; i < namesAndValues.length; i += 2)
		{
			_program.standIn.write(namesAndValues[i], namesAndValues[i + 1]);
		}
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				_program.app.connect("localhost", _program.standIn.port());
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		});
		_tab = (Container)find(_program.app.getMainWindow(), c -> "TimingOffsetsPanel".equals(c.getName()));
	}

	/**
	 * Cast to whatever type the caller assigns, so a part of another type fails with
	 * ClassCastException at that assignment.
	 */
	private <T> T part(String name)
	{
		return (T)find(_tab, c -> name.equals(c.getName()));
	}

	private List<String> rows()
	{
		TableModel table = ((JTable)part("GlobalTimingTable")).getModel();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < table.getRowCount(); i++)
		{
			// Cells are joined with single spaces, so "Manual Timing:", "20.00" and "°Advance"
			// become "Manual Timing: 20.00 °Advance".
			rows.add(table.getValueAt(i, 0) + " " + table.getValueAt(i, 1) + " " + table.getValueAt(i, 2));
		}
		return rows;
	}

	@Test
	void theTabFollowsTheScheduleAndShowsInputsAndOffsetsReadOnly() throws Exception
	{
		// The expected rows trace these writes: COMP_420 -350 shows as 3.50 Retard, COMP_SC 300 as
		// 3.00 Advance, later COMP_05 125 as 1.25 Advance, and I_TIMING[3] -2.5 as 2.50 Retard in
		// coil row 2.
		connect("IC920v1.sid_spec", "A4_20", "1", "SPD_INA", "1", "B0_5V", "1", "COMP_420", "-350",
			"COMP_SC", "300", "COMP_05", "125", "I_TIMING[3]", "-2.5");
		JLabel schedule = part("ActiveScheduleLbl");
		JTable global = part("GlobalTimingTable");
		List<String> scheduleA = List.of("Manual Timing: 20.00 \u00b0Advance",
			"4 - 20 mA Analog Input Timing: 3.50 \u00b0Retard", "Speed Curve Timing: 3.00 \u00b0Advance",
			"Total Timing: 20.00 \u00b0Advance");
		waitFor(() -> rows().equals(scheduleA) && "Timing schedule A is active.".equals(schedule.getText()));
		// every row in view, Total Timing too
		assertTrue(global.getRowCount() * global.getRowHeight() <= global.getHeight());

		// With schedule B active, the 0 - 5 Vdc row replaces the 4 - 20 mA and speed curve rows.
		_program.standIn.write("P4_REGISTER.SCHED_B_ACTIVE", "1");
		waitFor(() -> rows().equals(List.of("Manual Timing: 20.00 \u00b0Advance",
			"0 - 5 Vdc Analog Input Timing: 1.25 \u00b0Advance", "Total Timing: 20.00 \u00b0Advance"))
			&& "Timing schedule B is active.".equals(schedule.getText()));

		JLabel current = part("FourToTwentyLabel");
		_program.standIn.write("ADRB_4_20", "1575");
		// The raw 1575 is expected as 15.75 on the label.
		waitFor(() -> "15.75".equals(current.getText()));

		JTable coils = part("Coil1to12Table");
		waitFor(() -> coils.getModel().getRowCount() == 8 && "2.50".equals(coils.getModel().getValueAt(2, 1))
			&& "\u00b0Retard".equals(coils.getModel().getValueAt(2, 2)));
		// The mistake: trying to flip coil 3 to Advance on the tab. Only the dialog may write.
		SwingUtilities.invokeAndWait(() -> assertFalse(coils.editCellAt(2, 2) || coils.editCellAt(2, 1)));
		// editCellAt returns false for cells that cannot be edited; the stored value must also be
		// unchanged.
		assertEquals("-2.5", _program.standIn.read("I_TIMING[3]"));
	}

	@Test
	void scheduleSwitchingDisabledKeepsScheduleA() throws Exception
	{
		// Even with schedule B flagged active and the 0 - 5 Vdc input enabled, only schedule A's
		// rows without input rows are expected.
		connect("IC920v1.sid_spec", "SCHEDA", "1", "P4_REGISTER.SCHED_B_ACTIVE", "1", "B0_5V", "1");
		JLabel schedule = part("ActiveScheduleLbl");
		waitFor(() -> rows().equals(List.of("Manual Timing: 20.00 \u00b0Advance", "Total Timing: 20.00 \u00b0Advance"))
			&& "Timing schedule A is active.".equals(schedule.getText()));
	}

	/**
	 * Input flags written in one go, as Load to Control writes them, show each enabled input's
	 * row once.
	 */
	@Test
	void flagsWrittenTogetherShowEachRowOnce() throws Exception
	{
		connect("IC920v1.sid_spec");
		waitFor(() -> rows().equals(List.of("Manual Timing: 20.00 \u00b0Advance", "Total Timing: 20.00 \u00b0Advance")));
		// Both writes run in one Swing-thread task, so their change notices arrive back to back;
		// the empty invokeAndWait then lets queued updates run before the check.
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				ParameterNamespace namespace = _program.app.getParameterNamespace();
				namespace.parameter("A4_20").writeValue(new CharacterDataType((short)1));
				namespace.parameter("SPD_INA").writeValue(new CharacterDataType((short)1));
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		SwingUtilities.invokeAndWait(() -> { });
		// A duplicated row would make the lists differ, so equality proves each enabled input
		// appears once.
		waitFor(() -> rows().equals(List.of("Manual Timing: 20.00 \u00b0Advance",
			"4 - 20 mA Analog Input Timing: 0.00 \u00b0Advance", "Speed Curve Timing: 0.00 \u00b0Advance",
			"Total Timing: 20.00 \u00b0Advance")));
	}

	@Test
	void canControlHidesTheGlobalTimingAndTheEditButton() throws Exception
	{
		connect("IC920v2.sid_spec");
		JTable global = part("GlobalTimingTable");
		JLabel schedule = part("ActiveScheduleLbl");
		JButton edit = part("EditTimingOffsetsButton");
		waitFor(() -> global.isVisible() && global.getRowCount() == 2 && edit.isEnabled()
			&& "Timing schedule A is active.".equals(schedule.getText()));
		// The table has room for four rows although only two are shown.
		assertTrue(4 * global.getRowHeight() <= global.getHeight());

		// CANOP is written before connecting again, and the parts are looked up afresh afterwards.
		reconnect("CANOP", "1");
		JTable hidden = part("GlobalTimingTable");
		JLabel canLabel = part("ActiveScheduleLbl");
		JButton disabled = part("EditTimingOffsetsButton");
		waitFor(() -> "CAN enabled, Timing only adjusted via CAN bus.".equals(canLabel.getText()) && !hidden.isVisible());
		// The pause gives a late enable time to happen before the button is checked.
		Thread.sleep(500);
		assertFalse(disabled.isEnabled());
	}
}

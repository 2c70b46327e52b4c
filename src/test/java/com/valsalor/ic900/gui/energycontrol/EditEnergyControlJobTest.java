/*
 * Starts the program for one controller spec and opens the energy control dialog directly on the
 * EDT, as happens after the password. It edits values through the dialog's table and text fields
 * and reads back what the controller holds through the program's standIn. A listener added before
 * the dialog opens notes every value written to WRITE_OK in _saves, so closing can be checked to
 * save group 4. Each test starts its own Program, and end closes it.
 */
package com.valsalor.ic900.gui.energycontrol;

import static com.valsalor.testsupport.Swing.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.testsupport.Program;

import java.awt.Rectangle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Edit Energy Control..., behind the password: the dialogs write what is entered, and Close saves
 * group 4.
 */
class EditEnergyControlJobTest
{
	private Program _program;
	/**
	 * Filled from a value listener and read from the test thread; the copy-on-write list lets both
	 * sides work without locking.
	 */
	private final List<String> _saves = new CopyOnWriteArrayList<String>();

	@AfterEach
	void end() throws Exception
	{
		_program.close();
	}

	@Test
	void theTIS910DialogWritesModeSetpointAndCoilOffsets() throws Exception
	{
		JDialog dialog = open("TIS910v1.sid_spec", () -> new TIS910v1EnergyControlDialog(_program.app.getMainWindow()));
		JTable coils = (JTable)find(dialog, c -> "Coil1to12Table".equals(c.getName()));
		// Row 2 column 1 being editable shows that the table holds its rows and offsets; eight
		// rows is this spec's starting coil count.
		waitFor(() -> coils.getRowCount() == 8 && coils.isCellEditable(2, 1));

		// Table row 2 holds odd offset index 3, so the write lands on OFFSET_ODD[3].
		editOffset(coils, 2, "25");
		assertEquals("25", _program.standIn.read("OFFSET_ODD[3]"));
		// A poll read before the write may still bring the old value once; wait for the new one.
		waitFor(() -> "25".equals(coils.getValueAt(2, 1)));
		// An offset beyond a signed short is refused and the cell shows the value again.
		editOffset(coils, 2, "40000");
		assertEquals("25", _program.standIn.read("OFFSET_ODD[3]"));
		assertEquals("25", coils.getValueAt(2, 1));

		JTextField sparkDuration = (JTextField)find(dialog, c -> "SparkDurationTextField".equals(c.getName()));
		SwingUtilities.invokeAndWait(() ->
		{
			sparkDuration.setText("320");
			sparkDuration.postActionEvent();
		});
		assertEquals("320", _program.standIn.read("E_SETPOINT"));

		// Auto: the energies become maxima.
		AbstractButton auto = (AbstractButton)find(dialog, c -> c instanceof AbstractButton && "Auto".equals(((AbstractButton)c).getText()));
		// Auto must lie inside its parent's bounds, not be clipped off the dialog.
		assertTrue(new Rectangle(auto.getParent().getSize()).contains(auto.getBounds()), "Auto is in sight");
		SwingUtilities.invokeAndWait(auto::doClick);
		// Clicking Auto writes 1 to AUTO_E, and the odd label then switches to the maximum
		// wording.
		assertEquals("1", _program.standIn.read("AUTO_E"));
		JLabel odd = (JLabel)find(dialog, c -> "OddEnergyIdLabel".equals(c.getName()));
		waitFor(() -> odd.getText().equals("Odd Energy Maximum:"));

		closeAndAssertSaved(dialog);
	}

	@Test
	void theIC920DialogWritesTheOddAndEvenMaximum() throws Exception
	{
		JDialog dialog = open("IC920v1.sid_spec", () -> new IC920v1EnergyControlDialog(_program.app.getMainWindow()));
		JTextField odd = (JTextField)find(dialog, c -> "OddEnergyTextField".equals(c.getName()));
		JTextField even = (JTextField)find(dialog, c -> "EvenEnergyTextField".equals(c.getName()));
		// Both fields start at 50, read from the controller, before they are edited.
		waitFor(() -> odd.getText().equals("50") && even.getText().equals("50"));
		SwingUtilities.invokeAndWait(() ->
		{
			odd.setText("40");
			odd.postActionEvent();
			even.setText("45");
			even.postActionEvent();
		});
		// Each postActionEvent has written its value by the time invokeAndWait returns, so no wait
		// is needed here.
		assertEquals("40", _program.standIn.read("ODD_ENERGY"));
		assertEquals("45", _program.standIn.read("EVEN_ENERGY"));

		closeAndAssertSaved(dialog);
	}

	/**
	 * Lets open build the dialog on the EDT only after the program has started.
	 */
	private interface DialogFactory
	{
		JDialog create();
	}

	/**
	 * Opens the dialog as createEnergyControlDialog does once the password is right, and notes
	 * every value written to WRITE_OK.
	 */
	private JDialog open(String spec, DialogFactory factory) throws Exception
	{
		_program = Program.start(spec);
		waitFor(() -> _program.app.isConnected() && _program.app.getControlApp() != null);
		Parameter writeOk = _program.app.getParameterNamespace().parameter("WRITE_OK");
		// add runs on every change; the && false makes the listener return false whatever add
		// returns.
		writeOk.addValueChangedListener(() -> _saves.add(writeOk.value().displayableString()) && false);
		JDialog[] dialog = new JDialog[1];
		// invokeLater rather than invokeAndWait, because setVisible would block a modal dialog's
		// caller; the test thread then polls until the dialog shows.
		SwingUtilities.invokeLater(() ->
		{
			dialog[0] = factory.create();
			dialog[0].setVisible(true);
		});
		waitFor(() -> dialog[0] != null && dialog[0].isShowing());
		return dialog[0];
	}

	private static void editOffset(JTable table, int row, String text) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			// Column 1 is the offset column; the edit goes through the table's own cell editor so
			// that its commit path writes the value.
			table.editCellAt(row, 1);
			((JTextField)table.getEditorComponent()).setText(text);
			table.getCellEditor().stopCellEditing();
		});
		// An empty task after the edit lets events queued by stopCellEditing run before the caller
		// asserts.
		SwingUtilities.invokeAndWait(() -> {});
	}

	private void closeAndAssertSaved(JDialog dialog) throws Exception
	{
		JButton close = (JButton)find(dialog, c -> "CloseButton".equals(c.getName()));
		SwingUtilities.invokeAndWait(close::doClick);
		assertFalse(dialog.isShowing());
		// The first WRITE_OK value after opening must be group 4; the main window stays disabled
		// while the save runs and is enabled again afterwards.
		assertEquals("4", _saves.get(0));
		assertFalse(_program.app.getMainWindow().isEnabled());
		waitFor(() -> _program.app.getMainWindow().isEnabled());
	}
}

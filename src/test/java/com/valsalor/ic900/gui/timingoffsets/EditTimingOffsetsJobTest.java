/*
 * Exercises the timing offsets dialog on IC920v1. connect starts the program on its first call and
 * reconnects it on later ones, then waits until the ignition status shows so the controller state
 * is known. Cells are edited on the Swing thread and each write is confirmed by reading I_TIMING
 * back through standIn. A listener on WRITE_OK records every value it takes, which is how the save
 * on closing is detected. The guard test reaches the dialog through the main window's button and
 * through createTimingOffsetsDialog on a side thread, reading each refusal with dismissDialog.
 */
package com.valsalor.ic900.gui.timingoffsets;

import static com.valsalor.testsupport.Swing.dismissDialog;
import static com.valsalor.testsupport.Swing.find;
import static com.valsalor.testsupport.Swing.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.table.UpdatingTable;
import com.valsalor.ic900.application.IC9XX;
import com.valsalor.ic900.gui.PasswordDialog;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.testsupport.Program;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Edit Timing Offsets...: the guards, per-coil magnitude and Advance/Retard written to
 * I_TIMING[n], and the timing group saved on closing.
 */
class EditTimingOffsetsJobTest
{
	/**
	 * Null until the first connect, which every test calls, so end can close it.
	 */
	private Program _program;

	@AfterEach
	void end() throws Exception
	{
		_program.close();
	}

	private void connect() throws Exception
	{
		// Later calls follow a disconnect and connect the existing application again to the same
		// standIn port, on the Swing thread.
		if (_program == null)
		{
			_program = Program.start("IC920v1.sid_spec");
		}
		else
		{
			SwingUtilities.invokeAndWait(() ->
			{
				try
				{
					_program.app.connect("localhost", _program.standIn.port());
				}
				catch (InterruptedException e)
				{
					// A Runnable cannot throw InterruptedException, so it is wrapped.
					throw new RuntimeException(e);
				}
			});
		}
		waitFor(() -> _program.app.isConnected());
		JLabel status = (JLabel)part(_program.app.getMainWindow(), "IgnitionStatusLbl");
		waitFor(() -> "Ready, no MPU's".equals(status.getText()));
	}

	private static Component part(Container container, String name)
	{
		return find(container, c -> name.equals(c.getName()));
	}

	/**
	 * Returns the first showing window of the given type, or null; hidden or disposed windows are
	 * skipped.
	 */
	private static <T extends Window> T showing(Class<T> type)
	{
		for (Window w : Window.getWindows())
		{
			if (type.isInstance(w) && w.isShowing())
			{
				return type.cast(w);
			}
		}
		return null;
	}

	/**
	 * Opens what IC9XX.createTimingOffsetsDialog() opens once the password is right.
	 */
	private TimingOffsetsDialog open() throws Exception
	{
		// Built directly so the password step is skipped; show is queued with invokeLater so the
		// test thread does not wait inside it.
		SwingUtilities.invokeLater(() -> new TimingOffsetsDialog(_program.app.getMainWindow()).show());
		waitFor(() -> showing(TimingOffsetsDialog.class) != null);
		return showing(TimingOffsetsDialog.class);
	}

	/**
	 * Sets the value in whichever editor the column uses, a combo box or a text field, then stops
	 * editing so the table commits it; the isEditing check skips stopCellEditing when setting the
	 * value has already ended the edit.
	 */
	private static void edit(JTable table, int row, int column, String value) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			table.editCellAt(row, column);
			Component editor = table.getEditorComponent();
			if (editor instanceof JComboBox)
			{
				((JComboBox)editor).setSelectedItem(value);
			}
			else
			{
				((JTextField)editor).setText(value);
			}
			if (table.isEditing())
			{
				table.getCellEditor().stopCellEditing();
			}
		});
	}

	/**
	 * IOException is wrapped so read can be called inside waitFor lambdas.
	 */
	private String read(String name)
	{
		try
		{
			return _program.standIn.read(name);
		}
		catch (java.io.IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Test
	void offsetsAndUnitsAreWrittenAndClosingSavesTheTimingGroup() throws Exception
	{
		connect();
		// Rows are zero-based, so coil 2 is row 1: -1.5 is expected there as magnitude 1.50 with
		// Retard.
		_program.standIn.write("I_TIMING[2]", "-1.5");
		Parameter writeOk = _program.app.getParameterNamespace().parameter("WRITE_OK");
		List<Integer> saves = new CopyOnWriteArrayList<Integer>();
		// Notifications may come from another thread, hence the copy-on-write list that waitFor
		// reads on the test thread.
		writeOk.addValueChangedListener(() ->
		{
			saves.add(((CharacterDataType)writeOk.value()).getValue());
			return false;
		});

		TimingOffsetsDialog dialog = open();
		JTable table = (JTable)find(dialog, c -> c instanceof UpdatingTable);
		waitFor(() -> table.getModel().getRowCount() == 8 && "1.50".equals(table.getModel().getValueAt(1, 1))
			&& "\u00b0Retard".equals(table.getModel().getValueAt(1, 2)));
		edit(table, 0, 1, "4.5");
		waitFor(() -> "4.5".equals(read("I_TIMING[1]")));
		// a new magnitude keeps the coil's sign
		edit(table, 1, 1, "2.25");
		waitFor(() -> "-2.25".equals(read("I_TIMING[2]")));
		// Changing the units flips the stored sign: coil 1 goes from 4.5 to -4.5 and coil 2 from
		// -2.25 to 2.25.
		edit(table, 0, 2, "\u00b0Retard");
		waitFor(() -> "-4.5".equals(read("I_TIMING[1]")));
		edit(table, 1, 2, "\u00b0Advance");
		waitFor(() -> "2.25".equals(read("I_TIMING[2]")));

		// The range shown while an offset is edited starts at zero: the sign is in Units.
		JLabel range = (JLabel)find((Container)find(dialog, c -> c instanceof WriteConstraintStatusPanel),
			c -> c instanceof JLabel);
		// A one-element array carries the label text out of the Swing-thread lambda.
		String[] shown = new String[1];
		SwingUtilities.invokeAndWait(() ->
		{
			table.editCellAt(2, 1);
			Component field = table.getEditorComponent();
			// The focus event is sent by hand so the range panel updates without the window
			// needing real focus.
			field.dispatchEvent(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
			shown[0] = range.getText();
			((JTextField)field).setText("3.5");
		});
		assertTrue(shown[0].startsWith(" Min: 0.00 Max: "), shown[0]);

		// Close writes the offset still being edited before the save.
		SwingUtilities.invokeAndWait(((AbstractButton)part(dialog, "CloseButton"))::doClick);
		// Done once the dialog is disposed, WRITE_OK has taken the value 3 at least once and the
		// main window is enabled again.
		waitFor(() -> !dialog.isDisplayable() && saves.contains(3) && _program.app.getMainWindow().isEnabled());
		assertEquals("3.5", read("I_TIMING[3]"));

		// Cleared so the second close must record a save of its own.
		saves.clear();
		TimingOffsetsDialog again = open();
		// WINDOW_CLOSING takes the window-close path instead of the Close button, and the same
		// save is expected.
		SwingUtilities.invokeAndWait(() -> again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING)));
		waitFor(() -> !again.isDisplayable() && saves.contains(3) && _program.app.getMainWindow().isEnabled());
	}

	/**
	 * A dialog closed before the coil count has arrived goes without an error.
	 */
	@Test
	void theDialogClosesBeforeTheOffsetsArrive() throws Exception
	{
		connect();
		// Disposed straight after construction, before any values arrive; the test passes if no
		// exception escapes.
		SwingUtilities.invokeAndWait(() -> new TimingOffsetsDialog(_program.app.getMainWindow()).dispose());
	}

	@Test
	void aWrongPasswordSelfTestOrNoConnectionKeepTheDialogShut() throws Exception
	{
		connect();
		SwingUtilities.invokeLater(((AbstractButton)part(_program.app.getMainWindow(), "EditTimingOffsetsButton"))::doClick);
		waitFor(() -> showing(PasswordDialog.class) != null);
		PasswordDialog password = showing(PasswordDialog.class);
		JTextField field = (JTextField)part(password, "PasswordField");
		waitFor(field::isEnabled);
		SwingUtilities.invokeAndWait(() -> field.setText("wrong"));
		SwingUtilities.invokeLater(((AbstractButton)part(password, "OkButton"))::doClick);
		assertEquals("The password is invalid.", dismissDialog());
		SwingUtilities.invokeAndWait(((AbstractButton)part(password, "CancelButton"))::doClick);
		// The fixed sleep gives a wrongly opened offsets dialog time to appear before its absence
		// is checked.
		Thread.sleep(300);
		assertNull(showing(TimingOffsetsDialog.class));

		// Kept from before the disconnect so its guard can be called while no connection exists.
		IC9XX control = (IC9XX)_program.app.getControlApp();
		_program.app.disconnect();
		waitFor(() -> !_program.app.isConnected());
		assertEquals("You must connect to the IC900-Series controller before you can change the timing offsets.",
			guardMessage(control));

		connect();
		// MODE_REQ 1 is expected to put the status label into Self Test, which opens the self-test
		// window.
		_program.standIn.write("MODE_REQ", "1");
		JLabel status = (JLabel)part(_program.app.getMainWindow(), "IgnitionStatusLbl");
		waitFor(() -> "Self Test".equals(status.getText()));
		assertEquals("Timing offsets cannot be changed when the control is in self test.",
			guardMessage((IC9XX)_program.app.getControlApp()));
		// leaving self test closes the self-test window that entering it opened
		_program.standIn.write("MODE_REQ", "2");
		assertTrue(dismissDialog().contains("no longer in self-test mode"));
		assertNull(showing(TimingOffsetsDialog.class));
	}

	/**
	 * createTimingOffsetsDialog runs on its own thread so the test thread stays free to read and
	 * close the message it shows.
	 */
	private static String guardMessage(IC9XX control) throws Exception
	{
		new Thread(() ->
		{
			try
			{
				control.createTimingOffsetsDialog();
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}).start();
		return dismissDialog();
	}
}

/*
 * Shows the energy settings in a modal, non-resizable dialog, with an
 * IC920v1EditEnergyControlPanel in the center and a WriteConstraintStatusPanel along the bottom.
 * initialize builds the content lazily, centers the dialog on the owner, and then registers the
 * dialog with the panel as both its write-constraint listener and its action-command listener, so
 * status text returns through onControllerWriteConstraintChange. Closing the window calls close,
 * which repaints the main window, saves the energy settings through IC9XX and disposes. dispose
 * then defers removing the dialog from the ActionCommandDispatcher to the Swing event queue.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.IC9XX;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A dialog to hold the IC920v1EditEnergyControlPanel.
 * 
 * 
 */
public class IC920v2EnergyControlDialog extends JDialog implements ControllerWriteConstraintChangeListener {
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private WriteConstraintStatusPanel ivjStatusPanel = null;
	private IC920v1EditEnergyControlPanel ivjEnergyControlPanel = null;
	/**
	 * Stays null when the no-argument constructor is used; setLocationRelativeTo(null) then
	 * centers the dialog on the screen.
	 */
	private java.awt.Frame _owner;

	/**
	 * IC920v2EnergyControlDialog constructor.
	 */
	public IC920v2EnergyControlDialog() {
		super();
		initialize();
	}

	/**
	 * IC920v2EnergyControlDialog constructor.
	 * 
	 * @param owner
	 *            java.awt.Frame
	 */
	public IC920v2EnergyControlDialog(java.awt.Frame owner) {
		super(owner);
		// Must be set before initialize, which reads it to place the dialog.
		_owner = owner;
		initialize();
	}

	/**
	 * Close action for the dialog.
	 * 
	 * @throws InterruptedException
	 */
	public void close() throws InterruptedException {
		Application.getSingleton().getMainWindow().repaint();

		// Settings are saved before dispose, so if saving throws, the dialog is not disposed and
		// stays open.
		IC9XX.saveEnergySettings();
		dispose();
	}

	/**
	 * Remove "listeners"
	 */
	public void dispose() {
		super.dispose();
		// The listener removal runs after the current event has been processed, not inside this
		// call.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
				acd.removeActionCommandListener(IC920v2EnergyControlDialog.this);
			}
		});
	}

	/**
	 * Return the EnergyControlPanel property value.
	 * 
	 * @return com.valsalor.ic900.gui.energycontrol.IC920v1EditEnergyControlPanel
	 */
	private IC920v1EditEnergyControlPanel getEnergyControlPanel() {
		if (ivjEnergyControlPanel == null) {
			try {
				ivjEnergyControlPanel = new com.valsalor.ic900.gui.energycontrol.IC920v1EditEnergyControlPanel();
				ivjEnergyControlPanel.setName("EnergyControlPanel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEnergyControlPanel;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new javax.swing.JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new BorderLayout());
				// The nested getJDialogContentPane calls return the field assigned just above, so
				// no second pane is created.
				getJDialogContentPane().add(getStatusPanel(), "South");
				getJDialogContentPane().add(getEnergyControlPanel(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * Return the StatusPanel property value.
	 * 
	 * @return com.valsalor.gui.configuration.WriteConstraintStatusPanel
	 */
	private WriteConstraintStatusPanel getStatusPanel() {
		if (ivjStatusPanel == null) {
			try {
				ivjStatusPanel = new com.valsalor.gui.configuration.WriteConstraintStatusPanel();
				ivjStatusPanel.setName("StatusPanel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStatusPanel;
	}

	/**
	 * Creates a window listener that closes the dialog when the window is closing.
	 */
	private WindowListener getWindowListener() {
		return new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent event) {
				try {
					close();
				} catch (InterruptedException e) {
					// windowClosing cannot throw a checked exception, so the interrupt is rethrown
					// unchecked, keeping only its message.
					throw new RuntimeException(e.getMessage());
				}
			}
		};
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("TimingOffsetsDialog");
			// The window close button does nothing by itself; only the listener added below
			// reacts, by calling close, so closing always goes through the save step.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			setResizable(false);
			setSize(OSAdjustment.dim(new Dimension(277, 186)));
			// Modal, so other windows of the owner are blocked while the dialog is open.
			setModal(true);
			setTitle("Energy Control");
			setContentPane(getJDialogContentPane());
			addWindowListener(getWindowListener());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs after the size is set, so centering uses the final dialog size.
		setLocationRelativeTo(_owner);

		// Registers this dialog with the panel before it is wired to the dispatcher, so status
		// updates reach the status panel.
		getEnergyControlPanel().setControllerWriteConstraintChangeListener(this);
		getEnergyControlPanel().initActionCommandDispatcher(this);
	}

	/**
	 * Main method for testing the IC920v2EnergyControlDialog.
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JDialog aDialog;
			aDialog = new IC920v2EnergyControlDialog();
			// Harness that opens the dialog without an owner and exits the JVM when the window is
			// closed; after show, the size is grown by the window insets.
			aDialog.setModal(true);
			aDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialog.show();
			java.awt.Insets insets = aDialog.getInsets();
			aDialog.setSize(aDialog.getWidth() + insets.left + insets.right, aDialog.getHeight() + insets.top + insets.bottom);
			aDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Update the status panel.
	 */
	public void onControllerWriteConstraintChange(String writeConstraintString) {
		// A space is added before the text, so an empty write constraint still shows a single
		// space.
		getStatusPanel().setWriteConstraintString(" " + writeConstraintString);
	}
}

/*
 * Modal dialog that holds the energy control panel with a write-constraint status panel below it.
 * The panel's controllers report status changes back to the dialog, which shows them in the status
 * panel. Closing the window is routed through a listener that commits a pending field entry,
 * repaints the main window, saves the energy settings and disposes. On dispose, the dialog's
 * action-command registration is removed on a later turn of the event thread.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.IC9XX;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class IC920v1EnergyControlDialog extends JDialog
	implements ControllerWriteConstraintChangeListener
{
	/**
	 * Stays null with the no-argument constructor, in which case setLocationRelativeTo centres the
	 * dialog on the screen.
	 */
	private Frame _owner;

	private JPanel ivjJDialogContentPane = null;

	private WriteConstraintStatusPanel ivjStatusPanel = null;

	private IC920v1EditEnergyControlPanel ivjEnergyControlPanel = null;

	public IC920v1EnergyControlDialog()
	{
		super();
		initialize();
	}



	public IC920v1EnergyControlDialog(java.awt.Frame owner)
	{
		super(owner);
		_owner = owner;
		initialize();
	}

	
	public void close() throws InterruptedException
	{
		// The main window is repainted and the settings saved before the dialog is disposed.
		Application.getSingleton().getMainWindow().repaint();
    IC9XX.saveEnergySettings();
		dispose();
	}



	public void dispose()
	{	
		super.dispose();
		// The listener removal is queued to run on the event thread after the current event has
		// finished.
		SwingUtilities.invokeLater
		(
			new Runnable()
			{
				public void run()
				{
					ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
					acd.removeActionCommandListener(IC920v1EnergyControlDialog.this);					
				}
			}
		);
	}



	/**
	 * Return the EnergyControlPanel property value.
	 * @return com.valsalor.ic900.gui.energycontrol.IC920v1EditEnergyControlPanel
	 */
	private IC920v1EditEnergyControlPanel getEnergyControlPanel()
	{
		if (ivjEnergyControlPanel == null)
		{
			try
			{
				ivjEnergyControlPanel = new IC920v1EditEnergyControlPanel();
				ivjEnergyControlPanel.setName("EnergyControlPanel");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEnergyControlPanel;
	}



	/**
	 * Return the JDialogContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane()
	{
		if (ivjJDialogContentPane == null)
		{
			try
			{
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
				// The nested getJDialogContentPane calls return the field just assigned, so they
				// do not recurse.
				getJDialogContentPane().add(getStatusPanel(), "South");
				getJDialogContentPane().add(getEnergyControlPanel(), "Center");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}



	/**
	 * Return the StatusPanel property value.
	 * @return com.valsalor.gui.configuration.WriteConstraintStatusPanel
	 */
	private WriteConstraintStatusPanel getStatusPanel()
	{
		if (ivjStatusPanel == null)
		{
			try
			{
				ivjStatusPanel = new WriteConstraintStatusPanel();
				ivjStatusPanel.setName("StatusPanel");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjStatusPanel;
	}



	private java.awt.event.WindowListener getWindowListener()
	{
		java.awt.event.WindowListener retValue;
		retValue = new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent windowEvent)
			{
				try
				{
					// An entry still in its field is written before the save, as when a click
					// on Close takes the focus from it.
					if (getFocusOwner() instanceof JTextField)
					{
						((JTextField)getFocusOwner()).postActionEvent();
					}
					close();
				}
				catch (InterruptedException e)
				{
					// Only the message is kept; the InterruptedException itself is not passed on
					// as the cause.
					throw new RuntimeException(e.getMessage());
				}
			}
		};
		return retValue;
	}



	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{
	}



	/**
	 * Initializes the dialog.
	 */
	private void initialize()
	{
		try
		{
			setName("TimingOffsetsDialog");
			// Closing from the title bar does nothing by itself, so the listener added next is the
			// only path, and that path saves first.
			setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
			addWindowListener(getWindowListener());
			setResizable(false);
			setSize(OSAdjustment.dim(new java.awt.Dimension(277, 186)));
			setModal(true);
			setTitle("Energy Control");
			setContentPane(getJDialogContentPane());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// Runs outside the try block, so these steps happen even if building the content failed.
		setLocationRelativeTo(_owner);
		// Write-constraint status from the panel's controllers arrives at
		// onControllerWriteConstraintChange.
		getEnergyControlPanel().setControllerWriteConstraintChangeListener(this);
		// Makes this dialog the action-command listener for the panel's Close button.
		getEnergyControlPanel().initActionCommandDispatcher(this);
	}



	/**
	 * Starts the application.
	 * @param args An array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			/* Create the frame */
			javax.swing.JDialog aDialog = new IC920v1EnergyControlDialog();
			// Stand-alone test harness; closing the window ends the whole process.
			aDialog.setModal(true);
			aDialog.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				}
			});
			aDialog.show();
			java.awt.Insets insets = aDialog.getInsets();
			aDialog.setSize(aDialog.getWidth() + insets.left + insets.right, aDialog.getHeight() + insets.top + insets.bottom);
			aDialog.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}



  public void onControllerWriteConstraintChange(String status)
  {
  	// A leading space is added before the status text is put in the status panel.
  	getStatusPanel().setWriteConstraintString(" " + status);
  }
}

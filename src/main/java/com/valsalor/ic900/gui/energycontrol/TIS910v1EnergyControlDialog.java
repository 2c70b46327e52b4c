/*
 * Shows a modal, fixed-size dialog that holds the energy control edit panel above a status panel
 * showing the current write constraint. The constructors build the content through cached getters,
 * then connect the edit panel back to the dialog for write-constraint changes and for
 * action-command dispatch. Closing the window goes through the closing listener. That listener
 * commits a pending text-field entry, repaints the main window, saves the energy settings and
 * disposes the dialog. Disposal then queues the dialog's removal from the action command
 * dispatcher.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.IC9XX;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TIS910v1EnergyControlDialog
	extends JDialog
	implements ControllerWriteConstraintChangeListener
{
	/**
	 * Owner given to the second constructor and used only to place the dialog. It stays null with
	 * the no-argument constructor, and setLocationRelativeTo(null) then centers the dialog on the
	 * screen.
	 */
	private Frame _owner;
	
	private JPanel                 ivjJDialogContentPane = null;
	private WriteConstraintStatusPanel ivjStatusPanel    = null;
	private TIS910v1EditEnergyControlPanel ivjEnergyControlPanel = null;

	public TIS910v1EnergyControlDialog() 
	{
		super();
		initialize();
	}
	public TIS910v1EnergyControlDialog(Frame owner) 
	{
		super(owner);
		_owner = owner;
		initialize();
	}
	/**
	 * Saving happens before dispose. If these calls throw InterruptedException, it goes to the
	 * caller and the dialog is not disposed.
	 */
	public void close() throws InterruptedException
	{
		Application.getSingleton().getMainWindow().repaint();
		IC9XX.saveEnergySettings();
		dispose();
	}
	public void dispose()
	{
		super.dispose();
        // The removal is queued on the event dispatch thread, so it runs after the current event,
        // including this dispose, has been fully handled rather than during it.
        SwingUtilities.invokeLater(
        		new Runnable()
                {
                           public void run()
                           {
                        	   ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
                        	   acd.removeActionCommandListener(TIS910v1EnergyControlDialog.this); 
                           }
                } 
        );
	}
	private TIS910v1EditEnergyControlPanel getEnergyControlPanel() 
	{
		// Built once and cached. If construction throws, the field stays null and a later call
		// tries again.
		if (ivjEnergyControlPanel == null) {
			try {
				ivjEnergyControlPanel = new TIS910v1EditEnergyControlPanel();
				ivjEnergyControlPanel.setName("EnergyControlPanel");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEnergyControlPanel;
	}
	private JPanel getJDialogContentPane() 
	{
		// The field is assigned before the adds, so the nested getJDialogContentPane calls return
		// this same panel instead of building another.
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
				getJDialogContentPane().add(getStatusPanel(), java.awt.BorderLayout.SOUTH);
				getJDialogContentPane().add(getEnergyControlPanel(), java.awt.BorderLayout.CENTER);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}
	private WriteConstraintStatusPanel getStatusPanel() 
	{
		if (ivjStatusPanel == null) {
			try {
				ivjStatusPanel = new WriteConstraintStatusPanel();
				ivjStatusPanel.setName("StatusPanel");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStatusPanel;
	}
	private WindowListener getWindowListener()
	{
		return new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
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
				catch(InterruptedException e)
				{
					// windowClosing cannot throw a checked exception, so the interruption is
					// rethrown unchecked, keeping only its message.
					throw new RuntimeException(e.getMessage());
				}
			}
		};
	}
	private void handleException(Throwable exception) 
	{
	}
	private void initialize() 
	{
		try {
			setName("TimingOffsetsDialog");
			// Closing is left to the window listener added next, so the title-bar close button
			// goes through close and its save.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			addWindowListener(getWindowListener());
			setResizable(false);
			setSize(OSAdjustment.dim(new java.awt.Dimension(536, 424)));
			setModal(true);
			setTitle("Energy Control");
			setContentPane(getJDialogContentPane());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This comes after setSize so the position is worked out from the final size. This step
		// and the two panel hookups run even if the setup above threw.
		setLocationRelativeTo(_owner);
		getEnergyControlPanel().setControllerWriteConstraintChangeListener(this);
		getEnergyControlPanel().initActionCommandDispatcher(this);
	}
	public static void main(String[] args) 
	{
		try {
			JDialog aDialog = new TIS910v1EnergyControlDialog();
			aDialog.setModal(true);
			aDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// Standalone launch; closing the window also exits the JVM through the listener added
			// here.
			aDialog.show();
			java.awt.Insets insets = aDialog.getInsets();
			aDialog.setSize(
					aDialog.getWidth() + insets.left + insets.right,
					aDialog.getHeight() + insets.top + insets.bottom);
			aDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	
	public void onControllerWriteConstraintChange(String writeConstraintString)
	{
		// A leading space is added before display, so a constraint string "X" is shown as " X".
		getStatusPanel().setWriteConstraintString(" " + writeConstraintString);
	}
}

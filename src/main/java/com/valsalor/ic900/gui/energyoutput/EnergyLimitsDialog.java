/*
 * Shows a modal, fixed-size dialog for the energy graph level limits: the limits panel fills the
 * center and a status panel below shows the current write constraint. Construction builds the
 * content through cached getters, then connects the limits panel back to the dialog for
 * write-constraint changes and action-command dispatch. The closing listener commits any entry
 * still being typed, repaints the main window, saves the energy settings through TIS910v1 and
 * disposes the dialog. Disposal then queues the dialog's removal from the action command
 * dispatcher.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.TIS910v1;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class EnergyLimitsDialog
	extends JDialog
	implements ControllerWriteConstraintChangeListener
{
	// Parameters
	private TextFieldController _failureLimitController;
	private TextFieldController _warningLimitController;
	private TextFieldController _highHighLimitController;
	private TextFieldController _highLimitController;
	private TextFieldController _lowLimitController;
	private TextFieldController _lowLowLimitController;
	private LimitsRelationship  _limitsRelationship;
	
	private JPanel                 ivjJDialogContentPane = null;
	private WriteConstraintStatusPanel ivjStatusPanel    = null;
	private EnergyLimitsPanel ivjEnergyLimitsPanel       = null;

	public EnergyLimitsDialog() 
	{
		super();
		initialize();
	}
	public EnergyLimitsDialog(java.awt.Frame owner) 
	{
		super(owner);
		initialize();
	}
	/**
	 * The save runs before dispose. If it or the repaint throws InterruptedException, the dialog
	 * stays open and the exception reaches the window listener.
	 */
	public void close() throws InterruptedException
	{
		Application.getSingleton().getMainWindow().repaint();
		TIS910v1.saveEnergySettings();
		dispose();
	}
	public void dispose()
	{
		super.dispose();
        // Queued rather than run directly, so the dispatcher drops this dialog only after the
        // event that disposed it has been fully handled.
        SwingUtilities.invokeLater(
        		new Runnable()
                {
                           public void run()
                           {
                        	   ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
                        	   acd.removeActionCommandListener(EnergyLimitsDialog.this); 
                           }
                } 
        );
	}
	private EnergyLimitsPanel getEnergyLimitsPanel() 
	{
		// Built once and cached. Any Throwable from construction is printed by handleException,
		// and if the field is still null a later call tries again.
		if (ivjEnergyLimitsPanel == null) {
			try {
				ivjEnergyLimitsPanel = new EnergyLimitsPanel();
				ivjEnergyLimitsPanel.setName("EnergyLimitsPanel");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEnergyLimitsPanel;
	}
	private JPanel getJDialogContentPane() 
	{
		// The field is assigned before the adds, so the nested getJDialogContentPane calls return
		// this same panel rather than recursing into a new one.
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
				getJDialogContentPane().add(getStatusPanel(), java.awt.BorderLayout.SOUTH);
				getJDialogContentPane().add(getEnergyLimitsPanel(), java.awt.BorderLayout.CENTER);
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
					// rethrown unchecked with only its message.
					throw new RuntimeException(e.getMessage());
				}
			}
		};
	}
	/**
	 * Reports setup failures on standard output as a banner line plus the stack trace, then
	 * returns so the caller carries on.
	 */
	private void handleException(Throwable exception) 
	{
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	private void initialize() 
	{
		try {
			setName("EnergyLimitsDialog");
			// With the default close disabled, the title-bar close button reaches close, and so
			// the save, only through the listener added next.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			addWindowListener(getWindowListener());
			setResizable(false);
			setSize(OSAdjustment.dim(new java.awt.Dimension(260, 270)));
			setModal(true);
			setTitle("Energy Graph Levels");
			setContentPane(getJDialogContentPane());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		// getOwner() is used because this class keeps no owner field. These steps sit outside the
		// try, so the panel is hooked up even when part of the setup failed.
		setLocationRelativeTo(getOwner());
		getEnergyLimitsPanel().setControllerWriteConstraintChangeListener(this);
		getEnergyLimitsPanel().initActionCommandDispatcher(this);
	}
	public static void main(String[] args) 
	{
		try {
			EnergyLimitsDialog aEnergyLimitsDialog = new EnergyLimitsDialog();
			aEnergyLimitsDialog.setModal(true);
			aEnergyLimitsDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// Standalone launch; closing the window also exits the JVM through the listener added
			// here.
			aEnergyLimitsDialog.show();
			java.awt.Insets insets = aEnergyLimitsDialog.getInsets();
			aEnergyLimitsDialog.setSize(
					aEnergyLimitsDialog.getWidth() + insets.left + insets.right,
					aEnergyLimitsDialog.getHeight() + insets.top + insets.bottom);
			aEnergyLimitsDialog.setVisible(true);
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

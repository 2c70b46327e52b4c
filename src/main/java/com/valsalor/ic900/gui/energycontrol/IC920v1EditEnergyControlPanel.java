/*
 * Lays out, with absolute bounds, a label, a text field and a percent label for each of two energy
 * values, plus a Close button. Each widget is built once by its lazy getter, so initialize and
 * later calls share one instance. initialize places the widgets, then binds each field and its two
 * labels to a TextFieldController under the names EVEN_ENERGY and ODD_ENERGY. Only after that does
 * it call initializeParameterCommunicationStatusChangeListener. The Close button sends the action
 * command "close" through the ActionCommandDispatcher singleton, and initActionCommandDispatcher
 * lets a caller register as the listener for that button.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class IC920v1EditEnergyControlPanel extends PanelWithControllers
{
	private JButton ivjCloseButton = null;

	private JLabel ivjEvenEnergyIdLabel = null;

	private JTextField ivjEvenEnergyTextField = null;

	private JLabel ivjEvenEnergyUnitsLabel = null;

	private JLabel ivjOddEnergyIdLabel = null;

	private JTextField ivjOddEnergyTextField = null;

	private JLabel ivjOddEnergyUnitsLabel = null;

	public IC920v1EditEnergyControlPanel()
	{
		super();
		initialize();
	}
	  


	/**
	 * Return the CloseButton property value.
	 * @return javax.swing.JButton
	 */
	private JButton getCloseButton()
	{
		// Built on the first call only; later calls return the same button, so the listener below
		// is added once.
		if (ivjCloseButton == null)
		{
			try
			{
				ivjCloseButton = new JButton();
				ivjCloseButton.setName("CloseButton");
				ivjCloseButton.setAlignmentX(new Float(0.5f).floatValue());
				ivjCloseButton.setMnemonic('C');
				ivjCloseButton.setText("Close");
				// The bounds pass through OSAdjustment.rect before use; the same is done for every
				// widget here.
				ivjCloseButton.setBounds(OSAdjustment.rect(new java.awt.Rectangle(79, 109, 111, 27)));
				// Clicks reach whatever listener was registered for this button through
				// initActionCommandDispatcher.
				ivjCloseButton.setActionCommand("close");
 				ivjCloseButton.addActionListener(ActionCommandDispatcher.getSingleton());				
			}
			catch (java.lang.Throwable ivjExc)
			{
				// A failure is only printed, so the getter can return a partly set up button, or
				// null if the constructor itself failed.
				handleException(ivjExc);
			}
		}
		return ivjCloseButton;
	}



	/**
	 * Return the EvenEnergyIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyIdLabel()
	{
		if (ivjEvenEnergyIdLabel == null)
		{
			try
			{
				ivjEvenEnergyIdLabel = new JLabel();
				ivjEvenEnergyIdLabel.setName("EvenEnergyIdLabel");
				ivjEvenEnergyIdLabel.setAlignmentX(new Float(0.5f).floatValue());
				ivjEvenEnergyIdLabel.setText("Even Energy Maximum:");
				ivjEvenEnergyIdLabel.setBounds(OSAdjustment.rect((new java.awt.Rectangle(10, 35, 133, 16))));
				// The label starts disabled; any later enabling is left to the controller it is
				// handed to in initialize.
				ivjEvenEnergyIdLabel.setEnabled(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyIdLabel;
	}



	/**
	 * Return the EvenEnergyTextField property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getEvenEnergyTextField()
	{
		if (ivjEvenEnergyTextField == null)
		{
			try
			{
				ivjEvenEnergyTextField = new JTextField();
				ivjEvenEnergyTextField.setName("EvenEnergyTextField");
				ivjEvenEnergyTextField.setAlignmentX(new Float(0.5f).floatValue());
				// The field shows "?" and stays disabled until something else changes it.
				ivjEvenEnergyTextField.setText("?");
				ivjEvenEnergyTextField.setBounds(OSAdjustment.rect((new java.awt.Rectangle(170, 35, 60, 20))));
				ivjEvenEnergyTextField.setEnabled(false);
				ivjEvenEnergyTextField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyTextField;
	}



	/**
	 * Return the EvenEnergyUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyUnitsLabel()
	{
		if (ivjEvenEnergyUnitsLabel == null)
		{
			try
			{
				ivjEvenEnergyUnitsLabel = new JLabel();
				ivjEvenEnergyUnitsLabel.setName("EvenEnergyUnitsLabel");
				ivjEvenEnergyUnitsLabel.setAlignmentX(new Float(0.5f).floatValue());
				ivjEvenEnergyUnitsLabel.setText("%");
				ivjEvenEnergyUnitsLabel.setBounds(OSAdjustment.rect((new java.awt.Rectangle(235, 35, 27, 16))));
				ivjEvenEnergyUnitsLabel.setEnabled(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyUnitsLabel;
	}



	/**
	 * Return the OddEnergyIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyIdLabel()
	{
		if (ivjOddEnergyIdLabel == null)
		{
			try
			{
				ivjOddEnergyIdLabel = new JLabel();
				ivjOddEnergyIdLabel.setName("OddEnergyIdLabel");
				ivjOddEnergyIdLabel.setAlignmentX(new Float(0.5f).floatValue());
				ivjOddEnergyIdLabel.setText("Odd Energy Maximum:");
				ivjOddEnergyIdLabel.setBounds(OSAdjustment.rect((new java.awt.Rectangle(10, 60, 133, 16))));
				ivjOddEnergyIdLabel.setEnabled(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyIdLabel;
	}



	/**
	 * Return the OddEnergyTextField property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getOddEnergyTextField()
	{
		if (ivjOddEnergyTextField == null)
		{
			try
			{
				ivjOddEnergyTextField = new JTextField();
				ivjOddEnergyTextField.setName("OddEnergyTextField");
				ivjOddEnergyTextField.setAlignmentX(new Float(0.5f).floatValue());
				ivjOddEnergyTextField.setText("?");
				ivjOddEnergyTextField.setBounds(OSAdjustment.rect((new java.awt.Rectangle(170, 60, 60, 20))));
				ivjOddEnergyTextField.setEnabled(false);
				ivjOddEnergyTextField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyTextField;
	}



	/**
	 * Return the OddEnergyUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyUnitsLabel()
	{
		if (ivjOddEnergyUnitsLabel == null)
		{
			try
			{
				ivjOddEnergyUnitsLabel = new JLabel();
				ivjOddEnergyUnitsLabel.setName("OddEnergyUnitsLabel");
				ivjOddEnergyUnitsLabel.setAlignmentX(new Float(0.5f).floatValue());
				ivjOddEnergyUnitsLabel.setText("%");
				ivjOddEnergyUnitsLabel.setBounds(OSAdjustment.rect((new java.awt.Rectangle(235, 60, 27, 16))));
				ivjOddEnergyUnitsLabel.setEnabled(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyUnitsLabel;
	}



	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{
		// Failures in building the panel go to standard output, not standard error, and are not
		// rethrown.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}



	/**
	 * Registers the given listener for action commands from the Close button; the dialog passes
	 * itself here.
	 */
	public void initActionCommandDispatcher(Object listener)
	{
 		ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
		acd.addActionCommandListener(listener, getCloseButton());
	}



	/**
	 * Initializes the panel and its controllers.
	 */
	private void initialize()
	{
		try
		{
			setName("EditEnergyControlPanel");
			// With no layout manager, the bounds set in each getter decide where the widgets
			// appear.
			setLayout(null);
			setSize(OSAdjustment.dim(new java.awt.Dimension(270, 186)));
			// Under a null layout, the name passed as the constraint has no effect on placement.
			add(getEvenEnergyIdLabel(), getEvenEnergyIdLabel().getName());
			add(getEvenEnergyUnitsLabel(), getEvenEnergyUnitsLabel().getName());
			add(getOddEnergyIdLabel(), getOddEnergyIdLabel().getName());
			add(getOddEnergyUnitsLabel(), getOddEnergyUnitsLabel().getName());
			add(getEvenEnergyTextField(), getEvenEnergyTextField().getName());
			add(getOddEnergyTextField(), getOddEnergyTextField().getName());
			add(getCloseButton(), getCloseButton().getName());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		} 
		
		// This runs outside the try block, so both controllers are still added even if layout
		// building failed above.
		addController
		(
			new TextFieldController
			(
				getEvenEnergyTextField(),
				getEvenEnergyIdLabel(),
				getEvenEnergyUnitsLabel()
			),
			"EVEN_ENERGY",
			true
		);

		addController
		(
			new TextFieldController
			(
				getOddEnergyTextField(),
				getOddEnergyIdLabel(),
				getOddEnergyUnitsLabel()
			),
			"ODD_ENERGY",
			true
		); 

		
		// Comes last, after both controllers have been added to the panel.
		initializeParameterCommunicationStatusChangeListener();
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
			JFrame frame = new JFrame();
			// Stand-alone test harness that shows the panel in its own frame.
			JPanel aPanel = new com.valsalor.ic900.gui.energycontrol.IC920v1EditEnergyControlPanel();
			frame.setContentPane(aPanel);
			frame.setSize(aPanel.getSize());
			frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				}
			});
			// The frame is shown first so its insets are known, then enlarged so the content area
			// keeps the panel's size; for example, a 270 by 186 frame with insets of 4, 4, 30 and
			// 4 grows to 278 by 220.
			frame.show();
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			// The message names PanelWithControllers, not this class.
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
}

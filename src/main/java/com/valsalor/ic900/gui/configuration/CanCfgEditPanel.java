/*
 * Builds a form with a CAN identifier text field and a check box for writing values through the
 * CAN port. The form sits in the centre of a BorderLayout, with 12-unit spacer panels on all four
 * sides. initialize creates the widgets through lazily filling getters and binds them to
 * controllers for the MOD_ID and CANOP parameters. initializeControllers must then be called to
 * connect those controllers to a configuration and its parameter namespace.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CanCfgEditPanel
	extends PanelWithControllers
{
	private JPanel centerPanel = null;
	private JPanel eastPanel = null;
	private JPanel northPanel = null;
	private JPanel southPanel = null;
	private JPanel westPanel = null;
	private JLabel canIdentifierLbl = null;
	private JTextField canIdentifierTxt = null;
	private JCheckBox enableCanBusChkBox = null;
public CanCfgEditPanel()
{
	super();
	initialize();
}
/**
 * This method initializes canIdentifierLbl
 * 
 * @return javax.swing.JLabel
 */
private JLabel getCanIdentifierLbl()
{
	if (canIdentifierLbl == null)
	{
		try
		{
			canIdentifierLbl = new JLabel();
			canIdentifierLbl.setName("CanIdentifierLbl");
			canIdentifierLbl.setText("CAN Identifier:");
			// Placed two units lower than the text field (y 25 against 23) so the label text lines
			// up with the 20-high field.
			canIdentifierLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,25,89,16)));
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return canIdentifierLbl;
}
/**
 * This method initializes canIdentifierTxt
 * 
 * @return javax.swing.JTextField
 */
private JTextField getCanIdentifierTxt()
{
	if (canIdentifierTxt == null)
	{
		try
		{
			canIdentifierTxt = new JTextField();
			canIdentifierTxt.setName("CanIdentifierTxt");
			// Starts by showing 0, right-aligned as a number.
			canIdentifierTxt.setText("0");
			canIdentifierTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(150,23,55,20)));
			canIdentifierTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return canIdentifierTxt;
}
/**
 * This method initializes centerPanel
 * 
 * @return javax.swing.JPanel
 */
private JPanel getCenterPanel()
{
	if (centerPanel == null)
	{
		try
		{
			centerPanel = new JPanel();
			centerPanel.setName("CenterPanel");
			// With a null layout each child is placed by its own setBounds, and the name passed to
			// add is not used for positioning.
			centerPanel.setLayout(null);
			// centerPanel is already assigned, so the nested getter returns it instead of building
			// a second panel.
			getCenterPanel().add(getCanIdentifierTxt(), getCanIdentifierTxt().getName());
			getCenterPanel().add(getCanIdentifierLbl(), getCanIdentifierLbl().getName());
			getCenterPanel().add(getEnableCanBusChkBox(), getEnableCanBusChkBox().getName());
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return centerPanel;
}
/**
 * This method initializes eastPanel
 * 
 * @return javax.swing.JPanel
 */
private JPanel getEastPanel()
{
	if (eastPanel == null)
	{
		try
		{
			eastPanel = new JPanel();
			eastPanel.setName("EastPanel");
			// Preferred, minimum and maximum widths are all 12, which fixes the margin width; the
			// 0 height lets BorderLayout stretch it vertically.
			eastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			eastPanel.setLayout(null);
			eastPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			eastPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return eastPanel;
}
/**
 * This method initializes enableCanBusChkBox
 * 
 * @return javax.swing.JCheckBox
 */
private JCheckBox getEnableCanBusChkBox()
{
	if (enableCanBusChkBox == null)
	{
		try
		{
			enableCanBusChkBox = new JCheckBox();
			enableCanBusChkBox.setName("EnableCanBusChkBox");
			enableCanBusChkBox.setText("Write values through the CAN port.");
			enableCanBusChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,0,249,16)));
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return enableCanBusChkBox;
}
/**
 * This method initializes northPanel
 * 
 * @return javax.swing.JPanel
 */
private JPanel getNorthPanel()
{
	if (northPanel == null)
	{
		try
		{
			northPanel = new JPanel();
			northPanel.setName("NorthPanel");
			// Fixed 12-unit height with 0 width, so BorderLayout stretches it across the full
			// width.
			northPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			northPanel.setLayout(null);
			northPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			northPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return northPanel;
}
/**
 * This method initializes southPanel
 * 
 * @return javax.swing.JPanel
 */
private JPanel getSouthPanel()
{
	if (southPanel == null)
	{
		try
		{
			southPanel = new JPanel();
			southPanel.setName("SouthPanel");
			southPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			southPanel.setLayout(null);
			southPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			southPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return southPanel;
}
/**
 * This method initializes westPanel
 * 
 * @return javax.swing.JPanel
 */
private JPanel getWestPanel()
{
	if (westPanel == null)
	{
		try
		{
			westPanel = new JPanel();
			westPanel.setName("WestPanel");
			westPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			westPanel.setLayout(null);
			westPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			westPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return westPanel;
}
/**
 * Code to handle un-caught exceptions
 * Note: This method should never be called in production,
 * as this panel should not throw any un-caught exceptions.
 *
 * @param exception The un-caught exception
 */
private void handleException(Throwable exception)
{
	// Prints the trace to standard output and returns, so construction carries on with whatever
	// parts were built.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initialize()
{
	try
	{
		setName("CanCfgPanel");
		setLayout(new java.awt.BorderLayout());
		setSize(OSAdjustment.dim(new java.awt.Dimension(528,310)));
		add(getWestPanel(), java.awt.BorderLayout.WEST);
		add(getNorthPanel(), java.awt.BorderLayout.NORTH);
		add(getEastPanel(), java.awt.BorderLayout.EAST);
		add(getSouthPanel(), java.awt.BorderLayout.SOUTH);
		// The centre gets the space left over after the four fixed-size margins.
		add(getCenterPanel(), java.awt.BorderLayout.CENTER);
	}
	catch (java.lang.Throwable exc)
	{
		handleException(exc);
	}
	
	// These lines are outside the try, so they run even if the layout step failed; each getter
	// builds its widget on demand if it does not exist yet.
	addController(new TextFieldController(getCanIdentifierTxt()     , getCanIdentifierLbl()), "MOD_ID", false);
	addController(new CheckBoxController(getEnableCanBusChkBox()), "CANOP", false);
};
public void initializeControllers(Configuration configuration, ControllerWriteConstraintChangeListener controllerWriteConstraintChangeListener)
{
	// The configuration is registered to hear controller value changes before the namespace is
	// handed over, and the write-constraint listener is set in between.
	addControllerValueChangeListener  (configuration);
	setControllerWriteConstraintChangeListener(controllerWriteConstraintChangeListener);

	// Called last, so both listeners are already in place when the controllers receive the
	// parameter namespace.
	parametersAvailable (configuration.getParameterNamespace());
}
/**
 * Standalone preview; initializeControllers is not called, so the controllers stay unbound.
 */
public static void main(java.lang.String[] args)
{
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		CanCfgEditPanel aCanCfgEditPanel;
		aCanCfgEditPanel = new CanCfgEditPanel();
		frame.setContentPane(aCanCfgEditPanel);
		frame.setSize(aCanCfgEditPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its insets so that the content area matches the panel size, rather
		// than the panel being shrunk by the window borders.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
		exception.printStackTrace(System.out);
	}
}
}  //  @jve:decl-index=0:visual-constraint="10,10"

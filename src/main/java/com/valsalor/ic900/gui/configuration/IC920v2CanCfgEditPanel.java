/*
 * A Swing panel for editing two configuration parameters: a numeric text field bound to the key
 * "MOD_ID" and a check box bound to "CANOP". Private lazy getters build each component on first
 * call and cache it in a field. initialize() places four fixed-size margin panels and one
 * absolutely positioned centre panel in a BorderLayout, then registers a controller for each
 * input. After construction, a caller must pass a Configuration to initializeControllers, which
 * wires the listeners and loads the current values. main() shows the panel alone in a frame.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class IC920v2CanCfgEditPanel extends PanelWithControllers {
	
	/**
	 * Each component field stays null until its getter first runs; from then on the getter returns
	 * that same cached instance.
	 */
	private JPanel 		centerPanel = null;
	private JPanel 		eastPanel = null;
	private JPanel 		northPanel = null;
	private JPanel 		southPanel = null;
	private JPanel 		westPanel = null;
	private JLabel 		canIdentifierLbl = null;
	private JTextField 	canIdentifierTxt = null;
	private JCheckBox 	enableCanBusChkBox = null;
	private JTextPane 	textPane = null;
	
	/**
	 * This is the default constructor
	 */
	public IC920v2CanCfgEditPanel() {
		super();
		initialize();
	}
	/**
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getCanIdentifierLbl() {
		
		// The null check makes later calls cheap and idempotent. If construction throws,
		// handleException only logs it. The field may then be null or only partly configured, and
		// it is returned in that state.
		if (canIdentifierLbl == null){
		
			try {
				canIdentifierLbl = new javax.swing.JLabel();
				canIdentifierLbl.setName("CanIdentifierLbl");
				canIdentifierLbl.setText("J1939 Diagnostic Priority:");
				// Coordinates are in pixels within the centre panel's null layout and pass through
				// OSAdjustment before use. The label sits on the same row as the text field, left
				// of its x of 160.
				canIdentifierLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 35, 155, 16)));
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return canIdentifierLbl;
	}
	/**
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getCanIdentifierTxt() {
		
		if (canIdentifierTxt == null){

			try {
				canIdentifierTxt = new javax.swing.JTextField();
				canIdentifierTxt.setName("CanIdentifierTxt");
				canIdentifierTxt.setText("0");
				canIdentifierTxt.setBounds(OSAdjustment.rect(new Rectangle(160, 33, 55, 20)));
				// The value 4 is SwingConstants.RIGHT, so the number is right-aligned in the
				// field.
				canIdentifierTxt.setHorizontalAlignment(4);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return canIdentifierTxt;
	}
	/**
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCenterPanel(){
	
		if (centerPanel == null){

			try {
				centerPanel = new JPanel();
				centerPanel.setName("CenterPanel");
				// With a null layout, children keep the bounds set in their getters, and the name
				// strings given to add are ignored as constraints.
				centerPanel.setLayout(null);
				// Calling getCenterPanel() here does not recurse, because centerPanel was assigned
				// two lines earlier and the null check now fails.
				getCenterPanel().add(getCanIdentifierTxt(), getCanIdentifierTxt().getName());
				getCenterPanel().add(getCanIdentifierLbl(), getCanIdentifierLbl().getName());
				getCenterPanel().add(getEnableCanBusChkBox(), getEnableCanBusChkBox().getName());
				getCenterPanel().add(getJTextPane1(), getJTextPane1().getName());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return centerPanel;
	}
	/**
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getEastPanel() {

		if (eastPanel == null){

			try {
				eastPanel = new JPanel();
				eastPanel.setName("EastPanel");
				// BorderLayout uses only the preferred width of East and West components, so this
				// 12-pixel width becomes the right margin. The height of 0 is stretched to fit.
				eastPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
				eastPanel.setLayout(null);
				eastPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
				eastPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return eastPanel;
	}
	/**
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getEnableCanBusChkBox(){

		if (enableCanBusChkBox == null){

			try {
				enableCanBusChkBox = new javax.swing.JCheckBox();
				enableCanBusChkBox.setName("EnableCanBusChkBox");
				enableCanBusChkBox.setText("J1939 CAN control enabled");
				enableCanBusChkBox.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 249, 16)));
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return enableCanBusChkBox;
	}
	/**
	 * 
	 * @return javax.swing.JTextPane
	 */
	private JTextPane getJTextPane1() {

		if (textPane == null){

			try {
				textPane = new javax.swing.JTextPane();
				textPane.setName("JTextPane1");
				textPane.setText("Note:\nIf J1939 CAN control is enabled, the ignition will not run: \n- if there is no healthy CAN bus communication\n- until a CAN message setting the Global Timing and Energy has been received\n");
				// The background and the disabled state below make the note read as static help
				// text rather than an input.
				textPane.setBackground(java.awt.SystemColor.activeCaptionBorder);
				textPane.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				textPane.setBounds(OSAdjustment.rect(new Rectangle(0, 70, 500, 100)));
				textPane.setEditable(false);
				// Setting it non-editable and disabled keeps the user from changing the note or
				// placing a caret in it.
				textPane.setEnabled(false);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return textPane;
	}
	/**
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getNorthPanel() {

		if (northPanel == null){

			try {
				northPanel = new JPanel();
				northPanel.setName("NorthPanel");
				// North and South take their preferred height, giving 12-pixel top and bottom
				// margins. The width of 0 is stretched to the panel width.
				northPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
				northPanel.setLayout(null);
				northPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
				northPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return northPanel;
	}
	/**
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthPanel() {

		if (southPanel == null){

			try {
				southPanel = new JPanel();
				southPanel.setName("SouthPanel");
				southPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
				southPanel.setLayout(null);
				southPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
				southPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return southPanel;
	}
	/**
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getWestPanel() {

		if (westPanel == null){

			try {
				westPanel = new JPanel();
				westPanel.setName("WestPanel");
				westPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
				westPanel.setLayout(null);
				westPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
				westPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		
		return westPanel;
	}
	/**
	 * handleException
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		
		// The exception is printed to standard output and not rethrown, so panel construction
		// carries on with whatever components were built.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initializes the panel layout and its controllers
	 */
	private void initialize() {

		try {
			setName("CanCfgPanel");
			setLayout(new BorderLayout());
			// This size is what main copies to the frame before adding window insets.
			setSize(OSAdjustment.dim(new Dimension(528, 310)));
			add(getWestPanel(), "West");
			add(getNorthPanel(), "North");
			add(getEastPanel(), "East");
			add(getSouthPanel(), "South");
			// The centre region takes all space left after the four 12-pixel margins.
			add(getCenterPanel(), "Center");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}

		// Create controllers for each GUI element, bound to its parameter key.
		TextFieldController moduleIdTxtController = new TextFieldController(getCanIdentifierTxt(), getCanIdentifierLbl());
		// The controller links the text field, with its label, to the parameter key "MOD_ID". The
		// third argument is passed through as false.
		addController(moduleIdTxtController, "MOD_ID", false);

		// The check box is bound to "CANOP" in the same way. Values are only loaded later, when
		// initializeControllers calls parametersAvailable.
		CheckBoxController canbusEnabledController = new CheckBoxController(getEnableCanBusChkBox());
		addController(canbusEnabledController, "CANOP", false);
	}
	
	/**
	 * 
	 * @param cfg
	 * @param theConstraintChangeListener
	 */
	public void initializeControllers(Configuration cfg, ControllerWriteConstraintChangeListener theConstraintChangeListener) {
		
		/* Add this component as a listener for controller value changes */
		addControllerValueChangeListener(cfg);
		
		/* Add a listener to hear about constraint state changes (e.g., a controller being disabled) */
		setControllerWriteConstraintChangeListener(theConstraintChangeListener);
		
		/* Initialize the value of each controller and its enable/disable state */
		parametersAvailable(cfg.getParameterNamespace());
	}
	
	/**
	 * Starts the application.
	 * 
	 * @param args An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();

			IC920v2CanCfgEditPanel aIC920v2CanCfgEditPanel;
			aIC920v2CanCfgEditPanel = new IC920v2CanCfgEditPanel();
			frame.setContentPane(aIC920v2CanCfgEditPanel);
			// The first setSize makes the frame as big as the panel, 528 by 310 before adjustment.
			// The borders are added once they are known.
			frame.setSize(aIC920v2CanCfgEditPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the JVM, because this frame is the whole application
					// when run from main.
					System.exit(0);
				};
			});
			frame.show();
			// Insets are read only after show() has made the frame displayable, so they reflect
			// the real decorations. For example, with 4-pixel side borders the width becomes 528 +
			// 4 + 4 = 536, leaving the panel its full width.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(
				frame.getWidth() + insets.left + insets.right,
				frame.getHeight() + insets.top + insets.bottom);
			// Called again after the resize so the frame shows with its final size.
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println(
				"Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
}

/*
 * Builds a fixed-position Swing panel with two value fields, labelled as the even and odd energy
 * maximum in percent, and a Close button. The constructor calls initialize, which creates each
 * component through a caching getter, places it at absolute bounds scaled by OSAdjustment, and
 * then binds each text field and its two labels to a TextFieldController under the keys
 * "EVEN_ENERGY" and "ODD_ENERGY". The Close button sends the "close" action command to the shared
 * ActionCommandDispatcher, and an owner must call initActionCommandDispatcher to be paired with
 * it. Every label and field starts disabled, and each field shows "?".
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * The panel for Energy Controls.
 * Shows the even and odd energy maximums.
 * 
 */
class IC920v2EditEnergyControlPanel extends PanelWithControllers {
	/**
	 * Each component field stays null until its getter first runs, and from then on the getter
	 * returns that same instance, so initialize and the controllers always work on the same
	 * component.
	 */
	private javax.swing.JButton ivjCloseButton = null;
	private javax.swing.JLabel ivjEvenEnergyIdLabel = null;
	private javax.swing.JTextField ivjEvenEnergyTextField = null;
	private javax.swing.JLabel ivjEvenEnergyUnitsLabel = null;
	private javax.swing.JLabel ivjOddEnergyIdLabel = null;
	private javax.swing.JTextField ivjOddEnergyTextField = null;
	private javax.swing.JLabel ivjOddEnergyUnitsLabel = null;

	/**
	 * IC920v2EditEnergyControlPanel constructor.
	 */
	public IC920v2EditEnergyControlPanel() {
		super();
		initialize();
	}
	/**
	 * Return the CloseButton property value.
	 * 
	 */
	private javax.swing.JButton getCloseButton() {
		if (ivjCloseButton == null) {
			try {
				// The field is assigned before it is configured, so if a later setter throws, the
				// getter still returns this partly configured button and never rebuilds it.
				ivjCloseButton = new javax.swing.JButton();
				ivjCloseButton.setName("CloseButton");
				ivjCloseButton.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjCloseButton.setMnemonic('C');
				ivjCloseButton.setText("Close");
				// With the panel's null layout these bounds fix the position and size;
				// OSAdjustment.rect adapts the base rectangle to the platform.
				ivjCloseButton.setBounds(OSAdjustment.rect(new Rectangle(79, 109, 111, 27)));
				ivjCloseButton.setActionCommand("close");
				// Clicks go to the dispatcher singleton, not to this panel; which object handles
				// "close" depends on initActionCommandDispatcher.
				ivjCloseButton.addActionListener(ActionCommandDispatcher.getSingleton());
			} catch (java.lang.Throwable ivjExc) {
				// Any failure is printed and swallowed, so the panel is still built with whatever
				// this getter returns.
				handleException(ivjExc);
			}
		}
		return ivjCloseButton;
	}

	/**
	 * Return the EvenEnergyIdLabel property value.
	 * 
	 */
	private javax.swing.JLabel getEvenEnergyIdLabel() {
		if (ivjEvenEnergyIdLabel == null) {
			try {
				ivjEvenEnergyIdLabel = new javax.swing.JLabel();
				ivjEvenEnergyIdLabel.setName("EvenEnergyIdLabel");
				ivjEvenEnergyIdLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjEvenEnergyIdLabel.setText("Even Energy Maximum:");
				ivjEvenEnergyIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 35, 133, 16)));
				// Labels start disabled, like the text fields and unit labels.
				ivjEvenEnergyIdLabel.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyIdLabel;
	}

	/**
	 * Return the EvenEnergyTextField property value.
	 * 
	 */
	private javax.swing.JTextField getEvenEnergyTextField() {
		if (ivjEvenEnergyTextField == null) {
			try {
				ivjEvenEnergyTextField = new javax.swing.JTextField();
				ivjEvenEnergyTextField.setName("EvenEnergyTextField");
				ivjEvenEnergyTextField.setAlignmentX(Component.CENTER_ALIGNMENT);
				// "?" is shown until the field is given a value.
				ivjEvenEnergyTextField.setText("?");
				ivjEvenEnergyTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 35, 60, 20)));
				ivjEvenEnergyTextField.setEnabled(false);
				// Right alignment keeps the digits next to the "%" unit label placed just to the
				// right of the field.
				ivjEvenEnergyTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyTextField;
	}

	/**
	 * Return the EvenEnergyUnitsLabel property value.
	 * 
	 */
	private javax.swing.JLabel getEvenEnergyUnitsLabel() {
		if (ivjEvenEnergyUnitsLabel == null) {
			try {
				ivjEvenEnergyUnitsLabel = new javax.swing.JLabel();
				ivjEvenEnergyUnitsLabel.setName("EvenEnergyUnitsLabel");
				ivjEvenEnergyUnitsLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjEvenEnergyUnitsLabel.setText("%");
				ivjEvenEnergyUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 35, 27, 16)));
				ivjEvenEnergyUnitsLabel.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyUnitsLabel;
	}

	/**
	 * Return the OddEnergyIdLabel property value.
	 * 
	 */
	private javax.swing.JLabel getOddEnergyIdLabel() {
		if (ivjOddEnergyIdLabel == null) {
			try {
				ivjOddEnergyIdLabel = new javax.swing.JLabel();
				ivjOddEnergyIdLabel.setName("OddEnergyIdLabel");
				ivjOddEnergyIdLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjOddEnergyIdLabel.setText("Odd Energy Maximum:");
				ivjOddEnergyIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 60, 133, 16)));
				ivjOddEnergyIdLabel.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyIdLabel;
	}

	/**
	 * Return the OddEnergyTextField property value.
	 * 
	 */
	private javax.swing.JTextField getOddEnergyTextField() {
		if (ivjOddEnergyTextField == null) {
			try {
				ivjOddEnergyTextField = new javax.swing.JTextField();
				ivjOddEnergyTextField.setName("OddEnergyTextField");
				ivjOddEnergyTextField.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjOddEnergyTextField.setText("?");
				ivjOddEnergyTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 60, 60, 20)));
				ivjOddEnergyTextField.setEnabled(false);
				ivjOddEnergyTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyTextField;
	}

	/**
	 * Return the OddEnergyUnitsLabel property value.
	 * 
	 */
	private javax.swing.JLabel getOddEnergyUnitsLabel() {
		if (ivjOddEnergyUnitsLabel == null) {
			try {
				ivjOddEnergyUnitsLabel = new javax.swing.JLabel();
				ivjOddEnergyUnitsLabel.setName("OddEnergyUnitsLabel");
				ivjOddEnergyUnitsLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjOddEnergyUnitsLabel.setText("%");
				ivjOddEnergyUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 60, 27, 16)));
				ivjOddEnergyUnitsLabel.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyUnitsLabel;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Prints to standard output and returns, so construction carries on after a failed
		// component.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Contained panels need to be initialized separately.
	 * 
	 * @param listener the listener for this panel's action commands
	 */
	public void initActionCommandDispatcher(Object listener) {
		// Pairs the given listener with the Close button in the dispatcher; the panel does not
		// handle the "close" command itself.
		ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
		acd.addActionCommandListener(listener, getCloseButton());
	}

	/**
	 * Initialize a JPanel with a custom layout.
	 * 
	 */
	private void initialize() {
		try {
			setName("EditEnergyControlPanel");
			// A null layout makes each component's setBounds call decide where it appears.
			setLayout(null);
			// The base panel size is 270 by 186, passed through OSAdjustment.dim like the
			// component bounds.
			setSize(OSAdjustment.dim(new Dimension(270, 186)));
			// The component name is passed as the constraint; with no layout manager, Container
			// does not use it.
			add(getEvenEnergyIdLabel(), getEvenEnergyIdLabel().getName());
			add(getEvenEnergyUnitsLabel(), getEvenEnergyUnitsLabel().getName());
			add(getOddEnergyIdLabel(), getOddEnergyIdLabel().getName());
			add(getOddEnergyUnitsLabel(), getOddEnergyUnitsLabel().getName());
			add(getEvenEnergyTextField(), getEvenEnergyTextField().getName());
			add(getOddEnergyTextField(), getOddEnergyTextField().getName());
			add(getCloseButton(), getCloseButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs outside the try, so both controllers are registered even if building a component
		// failed.
		addController(new TextFieldController(getEvenEnergyTextField(), getEvenEnergyIdLabel(), getEvenEnergyUnitsLabel()), "EVEN_ENERGY", true);
		addController(new TextFieldController(getOddEnergyTextField(), getOddEnergyIdLabel(), getOddEnergyUnitsLabel()), "ODD_ENERGY", true);
		// Called last, once both controllers have been added.
		initializeParameterCommunicationStatusChangeListener();
	}

	/**
	 * 
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Standalone harness that shows the panel alone in a frame and exits the JVM when the
		// frame is closed.
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			javax.swing.JPanel aPanel;
			aPanel = new IC920v2EditEnergyControlPanel();
			frame.setContentPane(aPanel);
			frame.setSize(aPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// The frame must be shown before getInsets gives real border sizes; the frame is then
			// grown by them so the content area matches the panel size. For example a 270 by 186
			// panel with insets of 30 at the top and 4 on the other sides gives a 278 by 220
			// frame.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);

			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
}

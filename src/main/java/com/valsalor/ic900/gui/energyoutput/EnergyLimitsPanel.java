/*
 * Builds a fixed-position Swing panel showing six energy limit values: failure, warning, high
 * high, high, low and low low. Each value has a row made of a name label, a right-aligned text
 * field and a "%" units label, and a Close button sits below the rows. The constructor runs
 * initialize, which builds every component through lazy getters, places them by absolute bounds,
 * binds each row to a parameter key through a TextFieldController, then creates a
 * LimitsRelationship and calls the inherited communication-status listener setup. When parameters
 * become available or unavailable, the base class handles its controllers first and the
 * LimitsRelationship is told afterwards. Close clicks go out as the "close" action command through
 * the ActionCommandDispatcher singleton.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class EnergyLimitsPanel extends PanelWithControllers {
	/**
	 * Every component field starts null and is filled on the first call to its getter. Code should
	 * use the getters, not the fields, so that each component is built once and the same instance
	 * is shared by the layout in initialize and the controller bound to it.
	 */
	private JButton closeButton = null;
	private JLabel failureLimitIdLabel = null;
	private JTextField failureLimitTextField = null;
	private JLabel failureLimitUnitsLabel = null;
	private JLabel highHighLimitIdLabel = null;
	private JTextField highHighLimitTextField = null;
	private JLabel highHighLimitUnitsLabel = null;
	private JLabel highLimitIdLabel = null;
	private JTextField highLimitTextField = null;
	private JLabel highLimitUnitsLabel = null;
	private JLabel lowLimitIdLabel = null;
	private JTextField lowLimitTextField = null;
	private JLabel lowLimitUnitsLabel = null;
	private JLabel lowLowLimitIdLabel = null;
	private JTextField lowLowLimitTextField = null;
	private JLabel lowLowLimitUnitsLabel = null;
	private JLabel wariningLimitIdLabel = null;
	private JTextField wariningLimitTextField = null;
	private JLabel wariningLimitUnitsLabel = null;
	/**
	 * Assigned once in initialize and never reset; the parametersAvailable and
	 * parametersUnavailable overrides use it without a null check.
	 */
	private LimitsRelationship _limitsRelationship;

	public EnergyLimitsPanel() {
		super();
		// Components, controllers and the limits relationship all exist once this returns, unless
		// initialize reported an exception.
		initialize();
	}

	/**
	 * Return the CloseButton property value.
	 * @return JButton
	 */
	private JButton getCloseButton() {
		// Built on the first call and returned unchanged on later calls. If construction throws,
		// the exception is printed and the field may be left null or only partly configured, and
		// that value is returned. The other getters follow the same pattern.
		if (closeButton == null) {
			try {
				closeButton = new JButton();
				closeButton.setName("CloseButton");
				closeButton.setMnemonic('C');
				closeButton.setText("Close");
				// The rectangle is in the panel's own pixel layout and passes through
				// OSAdjustment.rect before use; at y 178 the button sits below the last limit row,
				// which starts at y 140.
				closeButton.setBounds(OSAdjustment.rect(new Rectangle(80, 178, 100, 27)));
				closeButton.setActionCommand("close");
				// The dispatcher singleton becomes the button's action listener;
				// initActionCommandDispatcher later pairs this button with a listener in that same
				// singleton.
				closeButton.addActionListener(ActionCommandDispatcher.getSingleton());
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return closeButton;
	}
	/**
	 * Return the FailureLimitIdLabel property value.
	 * @return JLabel
	 */
	private JLabel getFailureLimitIdLabel() {
		if (failureLimitIdLabel == null) {
			try {
				failureLimitIdLabel = new JLabel();
				failureLimitIdLabel.setName("FailureLimitIdLabel");
				failureLimitIdLabel.setText("Failure Level:");
				// Rows use three columns: the name label at x 10 (133 wide), the field at x 170
				// (60 wide) and the units label at x 235 (27 wide, ending at 262 inside the
				// 274-wide panel). Each field sits 2 pixels above its labels so their centres
				// match; e.g. labels at y 15 with height 16 and a field at y 13 with height 20
				// both centre on y 23.
				failureLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 15, 133, 16)));
				// Every label and field in the six rows starts disabled, and nothing in this class
				// enables them again.
				failureLimitIdLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return failureLimitIdLabel;
	}
	/**
	 * Return the FailureLimitTextField property value.
	 * @return JTextField
	 */
	private JTextField getFailureLimitTextField() {
		if (failureLimitTextField == null) {
			try {
				failureLimitTextField = new JTextField();
				failureLimitTextField.setName("FailureLimitTextField");
				// The field shows "?" until something else writes a value; this class never sets
				// the text again.
				failureLimitTextField.setText("?");
				failureLimitTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 13, 60, 20)));
				failureLimitTextField.setEnabled(false);
				failureLimitTextField.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return failureLimitTextField;
	}
	/**
	 * Return the FailureLimitUnitsLabel property value.
	 * @return JLabel
	 */
	private JLabel getFailureLimitUnitsLabel() {
		if (failureLimitUnitsLabel == null) {
			try {
				failureLimitUnitsLabel = new JLabel();
				failureLimitUnitsLabel.setName("FailureLimitUnitsLabel");
				failureLimitUnitsLabel.setText("%");
				failureLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 15, 27, 16)));
				failureLimitUnitsLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return failureLimitUnitsLabel;
	}
	/**
	 * Return the HighHighLimitIdLabel property value.
	 * @return JLabel
	 */
	private JLabel getHighHighLimitIdLabel() {
		if (highHighLimitIdLabel == null) {
			try {
				highHighLimitIdLabel = new JLabel();
				highHighLimitIdLabel.setName("HighHighLimitIdLabel");
				highHighLimitIdLabel.setText("High High Level:");
				// Rows run top to bottom as failure (15), warning (40), high high (65), high (90),
				// low (115) and low low (140), 25 apart. This differs from the order of the
				// getters and of the add calls.
				highHighLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 65, 133, 16)));
				highHighLimitIdLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return highHighLimitIdLabel;
	}
	/**
	 * Return the HighHighLimitTextField property value.
	 * @return JTextField
	 */
	private JTextField getHighHighLimitTextField() {
		if (highHighLimitTextField == null) {
			try {
				highHighLimitTextField = new JTextField();
				highHighLimitTextField.setName("HighHighLimitTextField");
				highHighLimitTextField.setText("?");
				highHighLimitTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 63, 60, 20)));
				highHighLimitTextField.setEnabled(false);
				highHighLimitTextField.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return highHighLimitTextField;
	}
	/**
	 * Return the HighHighLimitUnitsLabel property value.
	 * @return JLabel
	 */
	private JLabel getHighHighLimitUnitsLabel() {
		if (highHighLimitUnitsLabel == null) {
			try {
				highHighLimitUnitsLabel = new JLabel();
				highHighLimitUnitsLabel.setName("HighHighLimitUnitsLabel");
				highHighLimitUnitsLabel.setText("%");
				highHighLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 65, 27, 16)));
				highHighLimitUnitsLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return highHighLimitUnitsLabel;
	}
	/**
	 * Return the HighLimitIdLabel property value.
	 * @return JLabel
	 */
	private JLabel getHighLimitIdLabel() {
		if (highLimitIdLabel == null) {
			try {
				highLimitIdLabel = new JLabel();
				highLimitIdLabel.setName("HighLimitIdLabel");
				highLimitIdLabel.setText("High Level:");
				highLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 90, 133, 16)));
				highLimitIdLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return highLimitIdLabel;
	}
	/**
	 * Return the HighLimitTextField property value.
	 * @return JTextField
	 */
	private JTextField getHighLimitTextField() {
		if (highLimitTextField == null) {
			try {
				highLimitTextField = new JTextField();
				highLimitTextField.setName("HighLimitTextField");
				highLimitTextField.setText("?");
				highLimitTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 88, 60, 20)));
				highLimitTextField.setEnabled(false);
				highLimitTextField.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return highLimitTextField;
	}
	/**
	 * Return the HighLimitUnitsLabel property value.
	 * @return JLabel
	 */
	private JLabel getHighLimitUnitsLabel() {
		if (highLimitUnitsLabel == null) {
			try {
				highLimitUnitsLabel = new JLabel();
				highLimitUnitsLabel.setName("HighLimitUnitsLabel");
				highLimitUnitsLabel.setText("%");
				highLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 90, 27, 16)));
				highLimitUnitsLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return highLimitUnitsLabel;
	}
	/**
	 * Return the LowLimitIdLabel property value.
	 * @return JLabel
	 */
	private JLabel getLowLimitIdLabel() {
		if (lowLimitIdLabel == null) {
			try {
				lowLimitIdLabel = new JLabel();
				lowLimitIdLabel.setName("LowLimitIdLabel");
				lowLimitIdLabel.setText("Low Level:");
				lowLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 115, 133, 16)));
				lowLimitIdLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lowLimitIdLabel;
	}
	/**
	 * Return the LowLimitTextField property value.
	 * @return JTextField
	 */
	private JTextField getLowLimitTextField() {
		if (lowLimitTextField == null) {
			try {
				lowLimitTextField = new JTextField();
				lowLimitTextField.setName("LowLimitTextField");
				lowLimitTextField.setText("?");
				lowLimitTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 113, 60, 20)));
				lowLimitTextField.setEnabled(false);
				lowLimitTextField.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lowLimitTextField;
	}
	/**
	 * Return the LowLimitUnitsLabel property value.
	 * @return JLabel
	 */
	private JLabel getLowLimitUnitsLabel() {
		if (lowLimitUnitsLabel == null) {
			try {
				lowLimitUnitsLabel = new JLabel();
				lowLimitUnitsLabel.setName("LowLimitUnitsLabel");
				lowLimitUnitsLabel.setText("%");
				lowLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 115, 27, 16)));
				lowLimitUnitsLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lowLimitUnitsLabel;
	}
	/**
	 * Return the LowLowLimitIdLabel property value.
	 * @return JLabel
	 */
	private JLabel getLowLowLimitIdLabel() {
		if (lowLowLimitIdLabel == null) {
			try {
				lowLowLimitIdLabel = new JLabel();
				lowLowLimitIdLabel.setName("LowLowLimitIdLabel");
				lowLowLimitIdLabel.setText("Low Low Level:");
				lowLowLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 140, 133, 16)));
				lowLowLimitIdLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lowLowLimitIdLabel;
	}
	/**
	 * Return the LowLowLimitTextField property value.
	 * @return JTextField
	 */
	private JTextField getLowLowLimitTextField() {
		if (lowLowLimitTextField == null) {
			try {
				lowLowLimitTextField = new JTextField();
				lowLowLimitTextField.setName("LowLowLimitTextField");
				lowLowLimitTextField.setText("?");
				lowLowLimitTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 138, 60, 20)));
				lowLowLimitTextField.setEnabled(false);
				lowLowLimitTextField.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lowLowLimitTextField;
	}
	/**
	 * Return the LowLowLimitUnitsLabel property value.
	 * @return JLabel
	 */
	private JLabel getLowLowLimitUnitsLabel() {
		if (lowLowLimitUnitsLabel == null) {
			try {
				lowLowLimitUnitsLabel = new JLabel();
				lowLowLimitUnitsLabel.setName("LowLowLimitUnitsLabel");
				lowLowLimitUnitsLabel.setText("%");
				lowLowLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 140, 27, 16)));
				lowLowLimitUnitsLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lowLowLimitUnitsLabel;
	}
	/**
	 * Return the WariningLimitIdLabel property value.
	 * @return JLabel
	 */
	private JLabel getWariningLimitIdLabel() {
		if (wariningLimitIdLabel == null) {
			try {
				wariningLimitIdLabel = new JLabel();
				wariningLimitIdLabel.setName("WariningLimitIdLabel");
				wariningLimitIdLabel.setText("Warning Level:");
				wariningLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(10, 40, 133, 16)));
				wariningLimitIdLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return wariningLimitIdLabel;
	}
	/**
	 * Return the WariningLimitTextField property value.
	 * @return JTextField
	 */
	private JTextField getWariningLimitTextField() {
		if (wariningLimitTextField == null) {
			try {
				wariningLimitTextField = new JTextField();
				wariningLimitTextField.setName("WariningLimitTextField");
				wariningLimitTextField.setText("?");
				wariningLimitTextField.setBounds(OSAdjustment.rect(new Rectangle(170, 38, 60, 20)));
				wariningLimitTextField.setEnabled(false);
				wariningLimitTextField.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return wariningLimitTextField;
	}
	/**
	 * Return the WariningLimitUnitsLabel property value.
	 * @return JLabel
	 */
	private JLabel getWariningLimitUnitsLabel() {
		if (wariningLimitUnitsLabel == null) {
			try {
				wariningLimitUnitsLabel = new JLabel();
				wariningLimitUnitsLabel.setName("WariningLimitUnitsLabel");
				wariningLimitUnitsLabel.setText("%");
				wariningLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(235, 40, 27, 16)));
				wariningLimitUnitsLabel.setEnabled(false);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return wariningLimitUnitsLabel;
	}
	/**
	 * Prints uncaught exceptions to stdout.
	 */
	private void handleException(Throwable exception) {
		// Prints a banner and the stack trace to standard output, then returns, so the calling
		// getter or initialize carries on with whatever was built before the failure.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initializes the ActionCommand Dispatcher for this panel.
	 * @param listener - Object listening for ActionCommands.
	 */
	public void initActionCommandDispatcher(Object listener) {
		// Registers the listener with the shared dispatcher for the Close button only; the call
		// builds the button if it does not exist yet.
		ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();

		acd.addActionCommandListener(listener, getCloseButton());
	}
	private void initialize() {
		try {
			setName("EnergyLimitsPanel");
			// With no layout manager, the bounds set in each getter are the final positions and
			// sizes, so resizing the panel moves nothing.
			setLayout(null);
			// This 274x226 size, adjusted through OSAdjustment.dim, is what main copies to its
			// frame.
			setSize(OSAdjustment.dim(new Dimension(274, 226)));
			// Each component is added with its own name as the constraint argument. The add order
			// differs from the on-screen row order, and the Close button is added in the middle.
			add(getFailureLimitIdLabel(), getFailureLimitIdLabel().getName());
			add(getFailureLimitUnitsLabel(), getFailureLimitUnitsLabel().getName());
			add(getWariningLimitIdLabel(), getWariningLimitIdLabel().getName());
			add(getWariningLimitUnitsLabel(), getWariningLimitUnitsLabel().getName());
			add(getFailureLimitTextField(), getFailureLimitTextField().getName());
			add(getWariningLimitTextField(), getWariningLimitTextField().getName());
			add(getCloseButton(), getCloseButton().getName());
			add(getHighHighLimitIdLabel(), getHighHighLimitIdLabel().getName());
			add(getHighHighLimitTextField(), getHighHighLimitTextField().getName());
			add(getHighHighLimitUnitsLabel(), getHighHighLimitUnitsLabel().getName());
			add(getHighLimitIdLabel(), getHighLimitIdLabel().getName());
			add(getHighLimitTextField(), getHighLimitTextField().getName());
			add(getHighLimitUnitsLabel(), getHighLimitUnitsLabel().getName());
			add(getLowLimitIdLabel(), getLowLimitIdLabel().getName());
			add(getLowLimitTextField(), getLowLimitTextField().getName());
			add(getLowLimitUnitsLabel(), getLowLimitUnitsLabel().getName());
			add(getLowLowLimitIdLabel(), getLowLowLimitIdLabel().getName());
			add(getLowLowLimitTextField(), getLowLowLimitTextField().getName());
			add(getLowLowLimitUnitsLabel(), getLowLowLimitUnitsLabel().getName());
		} catch (Throwable exception) {
			handleException(exception);
		}
		// Controller registration sits outside the try, so it still runs if building or adding a
		// component threw above. Each TextFieldController takes one row's field, name label and
		// units label, and is registered under the key given as the second argument.
		addController(new TextFieldController(getFailureLimitTextField(),
			getFailureLimitIdLabel(), getFailureLimitUnitsLabel()), "ENERGY_FAIL", true);
		addController(new TextFieldController(getWariningLimitTextField(),
			getWariningLimitIdLabel(), getWariningLimitUnitsLabel()), "ENERGY_WARN", true);
		addController(new TextFieldController(getHighHighLimitTextField(),
			getHighHighLimitIdLabel(), getHighHighLimitUnitsLabel()), "ENERGY_HIGH_HIGH", true);
		addController(new TextFieldController(getHighLimitTextField(),
			getHighLimitIdLabel(), getHighLimitUnitsLabel()), "ENERGY_HIGH", true);
		addController(new TextFieldController(getLowLimitTextField(),
			getLowLimitIdLabel(), getLowLimitUnitsLabel()), "ENERGY_LOW", true);
		addController(new TextFieldController(getLowLowLimitTextField(),
			getLowLowLimitIdLabel(), getLowLowLimitUnitsLabel()), "ENERGY_LOW_LOW", true);
		// Assigned before initializeParameterCommunicationStatusChangeListener runs, so the
		// overrides below find it non-null even if that setup leads to an immediate call.
		_limitsRelationship = new LimitsRelationship();
		initializeParameterCommunicationStatusChangeListener();
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Shows the panel alone in a frame whose closing exits the JVM.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			com.valsalor.ic900.gui.energyoutput.EnergyLimitsPanel aEnergyLimitsPanel;
			aEnergyLimitsPanel = new com.valsalor.ic900.gui.energyoutput.EnergyLimitsPanel();
			frame.setContentPane(aEnergyLimitsPanel);
			// The frame first gets only the panel's size.
			frame.setSize(aEnergyLimitsPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are known only after the frame is shown, so the frame is then enlarged by
			// them to leave the whole panel visible. For example, a 274x226 frame with insets of
			// 30 on top and 4 on each other side becomes 282x260.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
	@Override
	public void parametersAvailable(ParameterNamespace paramNamespace) {
		// The base class handles its controllers first, then the relationship sees the same
		// namespace. An interruption is printed and the interrupt flag restored, and the call
		// returns normally.
		super.parametersAvailable(paramNamespace);

		try {
			_limitsRelationship.parametersAvailable(paramNamespace);
		} catch (InterruptedException e) {
			handleException(e);
			// Catching InterruptedException clears the thread's interrupt status, so setting it
			// again lets code further up this thread still see the interruption.
			Thread.currentThread().interrupt();
		}
	}
	/**
	 * Same order and handling as parametersAvailable: base class first, then the relationship,
	 * with an interruption printed and the interrupt status set again.
	 */
	@Override
	public void parametersUnavailable() {
		super.parametersUnavailable();

		try {
			_limitsRelationship.parametersUnavailable();
		} catch (InterruptedException e) {
			handleException(e);
			Thread.currentThread().interrupt();
		}
	}
}

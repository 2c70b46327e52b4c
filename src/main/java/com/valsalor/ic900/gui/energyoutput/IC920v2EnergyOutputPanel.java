/*
 * Builds the energy output panel: a header along the top, a bar graph in the centre and a row of
 * two buttons along the bottom, each component made lazily by its own getter and cached in a
 * field. Both buttons send their action commands to the shared ActionCommandDispatcher singleton.
 * The header and graph are registered with the base class as sub-panels, and two button
 * controllers receive parameter availability changes after the base class handles them. main shows
 * the panel alone in a frame.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.ic900.gui.CANDisabledButtonController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class IC920v2EnergyOutputPanel extends PanelWithControllers {
	private JComponentController _componentController;
	private CANDisabledButtonController _editEnergyBtnController;
	private javax.swing.JPanel ivjButtonPanel = null;
	private javax.swing.JButton ivjEditWarningLimitsButton = null;
	private javax.swing.JButton ivjEditEnergyControlButton = null;
	private EnergyOutputBarGraph ivjGraphPanel = null;
	private IC920v2EnergyOutputHeaderPanel ivjHeaderPanel = null;

public IC920v2EnergyOutputPanel() {
	super();
	initialize();
}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getButtonPanel() {
	// Each getter builds its component on the first call only and returns the cached field
	// afterwards.
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new javax.swing.JPanel();
			ivjButtonPanel.setName("ButtonPanel");
			ivjButtonPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsEditWarningLimitsButton = new java.awt.GridBagConstraints();
			// Both buttons sit on row 0, with the warning limits button in column 0 and the energy
			// control button in column 1, each with a 4 pixel margin on every side.
			constraintsEditWarningLimitsButton.gridx = 0; constraintsEditWarningLimitsButton.gridy = 0;
			constraintsEditWarningLimitsButton.insets = new java.awt.Insets(4, 4, 4, 4);
			// The field is set before this point, so calling getButtonPanel() again here returns
			// the same panel rather than building another.
			getButtonPanel().add(getEditWarningLimitsButton(), constraintsEditWarningLimitsButton);

			java.awt.GridBagConstraints constraintsEditEnergyControlButton = new java.awt.GridBagConstraints();
			constraintsEditEnergyControlButton.gridx = 1; constraintsEditEnergyControlButton.gridy = 0;
			constraintsEditEnergyControlButton.insets = new java.awt.Insets(4, 4, 4, 4);
			getButtonPanel().add(getEditEnergyControlButton(), constraintsEditEnergyControlButton);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonPanel;
}
/**
 * Return the EditEnergyControlButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getEditEnergyControlButton() {
	if (ivjEditEnergyControlButton == null) {
		try {
			ivjEditEnergyControlButton = new javax.swing.JButton();
			ivjEditEnergyControlButton.setName("EditEnergyControlButton");
			ivjEditEnergyControlButton.setText("Edit Energy Control...");
			// Clicks carry this command string to the dispatcher singleton.
			// initActionCommandDispatcher later links a listener to this button through the same
			// dispatcher.
			ivjEditEnergyControlButton.setActionCommand("createEnergyControlDialog");
			ivjEditEnergyControlButton.addActionListener(ActionCommandDispatcher.getSingleton());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEditEnergyControlButton;
}
/**
 * Return the EditWarningLimitsButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getEditWarningLimitsButton() {
	if (ivjEditWarningLimitsButton == null) {
		try {
			ivjEditWarningLimitsButton = new javax.swing.JButton();
			ivjEditWarningLimitsButton.setName("EditWarningLimitsButton");
			ivjEditWarningLimitsButton.setText("Edit Graph Levels...");
			ivjEditWarningLimitsButton.setActionCommand("createEnergyLimitsDialog");
			ivjEditWarningLimitsButton.addActionListener(ActionCommandDispatcher.getSingleton());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEditWarningLimitsButton;
}
/**
 * Return the GraphPanel property value.
 * @return EnergyOutputBarGraph
 */
private EnergyOutputBarGraph getGraphPanel() {
	if (ivjGraphPanel == null) {
		try {
			ivjGraphPanel = new EnergyOutputBarGraph();
			ivjGraphPanel.setName("GraphPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGraphPanel;
}

/**
 * Return the HeaderPanel property value.
 * @return IC920v2EnergyOutputHeaderPanel
 */
private IC920v2EnergyOutputHeaderPanel getHeaderPanel() {
	if (ivjHeaderPanel == null) {
		try {
			ivjHeaderPanel = new IC920v2EnergyOutputHeaderPanel();
			ivjHeaderPanel.setName("HeaderPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeaderPanel;
}

private void handleException(java.lang.Throwable exception) {
}
/**
 * Adds ActionCommand listeners to all components that can execute actions.
 */
public void initActionCommandDispatcher(Object listener) {
	// Outside code supplies the listener. It is registered against both buttons, so one listener
	// receives the commands of either button.
	ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
	
	acd.addActionCommandListener(listener, getEditWarningLimitsButton());
	acd.addActionCommandListener(listener, getEditEnergyControlButton());
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("TIS910v1EnergyOutputPanel");
		setLayout(new java.awt.BorderLayout());
		// main reads this size back through getSize() to size its frame.
		setSize(OSAdjustment.dim(new java.awt.Dimension(600, 401)));
		// The string constraints are the BorderLayout positions, so the button row sits below the
		// graph and the header sits above it.
		add(getButtonPanel(), "South");
		add(getGraphPanel(), "Center");
		add(getHeaderPanel(), "North");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// The sub-panels are added only after the components exist. The getters return the same cached
	// instances that were placed in the layout.
	addSubPanel( getHeaderPanel() );
	addSubPanel( getGraphPanel() );
	
	try {
		// The first controller covers both buttons. The second covers only the energy control
		// button, so that button is governed by two controllers.
		_componentController = new JComponentController(
			new JComponent[] {
				getEditWarningLimitsButton(),
				getEditEnergyControlButton()
			}
		);
		
		_editEnergyBtnController = new CANDisabledButtonController(
			getEditEnergyControlButton()
		);
	}
	catch( InterruptedException e ) {
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		JPanel aPanel = new IC920v2EnergyOutputPanel();
		frame.setContentPane(aPanel);
		// The frame first takes the panel's size. Once the frame is shown its insets are known,
		// and the size is widened by them so the content area matches the panel.
		frame.setSize(aPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.show();
  		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * The base class is notified first, then the controller for both buttons, then the controller for
 * the energy control button alone.
 */
public void parametersAvailable(ParameterNamespace paramNamespace) {
	// All parameters now available, so proceed

	super.parametersAvailable( paramNamespace );
	
	try {
		_componentController.parametersAvailable( paramNamespace );
		_editEnergyBtnController.parametersAvailable( paramNamespace );
	}
	catch( InterruptedException e ) {
		handleException( e );
	}
}

/**
 * Teardown follows the same order as parametersAvailable.
 */
public void parametersUnavailable() {
	super.parametersUnavailable();
	
	try {
		_componentController.parametersUnavailable();
		_editEnergyBtnController.parametersUnavailable();
	}
	catch( InterruptedException e ) {
		handleException( e );
	}
}
}

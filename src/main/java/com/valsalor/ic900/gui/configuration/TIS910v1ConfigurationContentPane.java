/*
 * Builds a configuration screen with four tabs (Engine, Timing, Speed, CAN) inside a borderless
 * scroll pane, with a write-constraint status panel along the bottom. Each child component is
 * created by its getter on first call and cached in its field. initialize lays out the components
 * and then calls initializeControllers. That method registers the Configuration as value-change
 * listener, passes the configuration and this pane to each tab, and then announces the
 * configuration's parameter namespace. This pane implements the constraint listener, so text
 * handed to onControllerWriteConstraintChange appears in the status panel.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;

import javax.swing.JScrollPane;

public class TIS910v1ConfigurationContentPane extends com.valsalor.gui.PanelWithControllers implements ControllerWriteConstraintChangeListener{
	/**
	 * Stays null with the no-argument constructor. initializeControllers then passes null onward
	 * and skips parametersAvailable.
	 */
	private Configuration _configuration;
	private CanCfgEditPanel ivjCanCfgEditPanel = null;
	private javax.swing.JTabbedPane ivjConfigurationTabbedPane = null;
	private TIS910v1EngineCfgEditPanel ivjEngineCfgEditPanel = null;
	private TIS910v1SpeedSwitchesCfgEditPanel ivjSpeedSwitchesCfgEditPanel = null;
	private TimingInputsCfgEditPanel ivjTimingCfgEditPanel = null;
	private WriteConstraintStatusPanel ivjStatusPanel = null;
	private JScrollPane ivjTabbedPanelScrollPane = null;
/**
 * TIS910v1ConfigurationContentPane constructor comment.
 */
public TIS910v1ConfigurationContentPane() {
	super();
	initialize();
}


/**
 * Constructor accepting a Configuration
 *
 * @param configuration		the Configuration
 */
public TIS910v1ConfigurationContentPane(Configuration configuration) {
	// Must be assigned before initialize, because initialize ends in initializeControllers, which
	// reads this field.
	_configuration = configuration;
	
	initialize();
}

/**
 * Return the CanCfgEditPanel property value.
 * @return com.valsalor.ic900.gui.configuration.CanCfgEditPanel
 */
private CanCfgEditPanel getCanCfgEditPanel() {
	// Each component getter follows the same pattern. A construction failure is printed, the
	// getter returns null, and the next call tries again.
	if (ivjCanCfgEditPanel == null) {
		try {
			ivjCanCfgEditPanel = new CanCfgEditPanel();
			ivjCanCfgEditPanel.setName("CanCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanCfgEditPanel;
}

/**
 * Return the ConfigurationTabbedPane property value.
 * @return javax.swing.JTabbedPane
 */
private javax.swing.JTabbedPane getConfigurationTabbedPane() {
	if (ivjConfigurationTabbedPane == null) {
		try {
			ivjConfigurationTabbedPane = new javax.swing.JTabbedPane();
			ivjConfigurationTabbedPane.setName("ConfigurationTabbedPane");
			// Both sizes pass through OSAdjustment. The minimum of 640 by 477 is larger than the
			// 596 by 420 bounds.
			ivjConfigurationTabbedPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,0,596,420)));
			ivjConfigurationTabbedPane.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(640, 477)));
			// Inserted at indices 0 to 3 in this order. Each insert calls the tab's getter, so the
			// tab panels are built here when the scroll pane is first created.
			ivjConfigurationTabbedPane.insertTab("Engine", null, getEngineCfgEditPanel(), null, 0);
			ivjConfigurationTabbedPane.insertTab("Timing", null, getTimingCfgEditPanel(), null, 1);
			ivjConfigurationTabbedPane.insertTab("Speed", null, getSpeedSwitchesCfgEditPanel(), null, 2);
			ivjConfigurationTabbedPane.insertTab("CAN", null, getCanCfgEditPanel(), null, 3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigurationTabbedPane;
}

/**
 * Return the EngineCfgEditPanel property value.
 * @return com.valsalor.ic900.gui.configuration.TIS910v1EngineCfgEditPanel
 */
private TIS910v1EngineCfgEditPanel getEngineCfgEditPanel() {
	if (ivjEngineCfgEditPanel == null) {
		try {
			ivjEngineCfgEditPanel = new TIS910v1EngineCfgEditPanel();
			ivjEngineCfgEditPanel.setName("EngineCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineCfgEditPanel;
}

/**
 * Return the SpeedSwitchesCfgEditPanel property value.
 * @return com.valsalor.ic900.gui.configuration.TIS910v1SpeedSwitchesCfgEditPanel
 */
private TIS910v1SpeedSwitchesCfgEditPanel getSpeedSwitchesCfgEditPanel() {
	if (ivjSpeedSwitchesCfgEditPanel == null) {
		try {
			ivjSpeedSwitchesCfgEditPanel = new TIS910v1SpeedSwitchesCfgEditPanel();
			ivjSpeedSwitchesCfgEditPanel.setName("SpeedSwitchesCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitchesCfgEditPanel;
}

/**
 * Return the StatusPanel property value.
 * @return com.valsalor.gui.configuration.WriteConstraintStatusPanel
 */
private WriteConstraintStatusPanel getStatusPanel() {
	if (ivjStatusPanel == null) {
		try {
			ivjStatusPanel = new WriteConstraintStatusPanel();
			ivjStatusPanel.setName("StatusPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStatusPanel;
}

/**
 * Return the TabbedPanelScrollPane property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getTabbedPanelScrollPane() {
	if (ivjTabbedPanelScrollPane == null) {
		try {
			ivjTabbedPanelScrollPane = new javax.swing.JScrollPane();
			ivjTabbedPanelScrollPane.setName("TabbedPanelScrollPane");
			ivjTabbedPanelScrollPane.setBorder(null);
			// Calls its own getter, but the field was assigned two lines above, so the call
			// returns that same pane instead of recursing.
			getTabbedPanelScrollPane().setViewportView(getConfigurationTabbedPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTabbedPanelScrollPane;
}

/**
 * Return the TimingCfgEditPanel property value.
 * @return com.valsalor.ic900.gui.configuration.TimingInputsCfgEditPanel
 */
private TimingInputsCfgEditPanel getTimingCfgEditPanel() {
	if (ivjTimingCfgEditPanel == null) {
		try {
			ivjTimingCfgEditPanel = new TimingInputsCfgEditPanel();
			ivjTimingCfgEditPanel.setName("TimingCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimingCfgEditPanel;
}

/**
 * Prints uncaught exceptions to stdout.
 */
private void handleException(Throwable exception) {
	// Prints the exception and returns without rethrowing, so the caller carries on.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Called when this com.valsalor.gui.PanelWithControllers first initializes
 */
private void initialize() {
	try {
		setName("TIS910v1ConfigurationContentPane");
		setLayout(new java.awt.BorderLayout());
		// main reads this size to size its frame.
		setSize(OSAdjustment.dim(new Dimension(650, 530)));
		add(getStatusPanel(), java.awt.BorderLayout.SOUTH);
		add(getTabbedPanelScrollPane(), java.awt.BorderLayout.CENTER);
} catch (java.lang.Throwable ivjExc) {
	handleException(ivjExc);
}

	// Outside the try, so controllers are bound even if layout failed.
	initializeControllers();
}
/**
 * Binds the controllers of all tabs to the configuration.
 */
protected void initializeControllers() {
	// Registered before any tab binds its controllers.
	addControllerValueChangeListener(_configuration);
	
	// One shared try: an exception from one tab skips the remaining tabs. The order is CAN,
	// Engine, Speed, then Timing, so an Engine failure leaves Speed and Timing unbound.
	try {
		getCanCfgEditPanel().initializeControllers(_configuration, this);
		getEngineCfgEditPanel().initializeControllers(_configuration, this);
		getSpeedSwitchesCfgEditPanel().initializeControllers(_configuration, this);
		getTimingCfgEditPanel().initializeControllers(_configuration,this);
	}
	catch(Exception e) {
		handleException(e);
	}
	
	// Parameters are announced only when a configuration exists, after all tabs are bound.
	if (_configuration != null) {
		parametersAvailable(_configuration.getParameterNamespace());
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
try
{
	javax.swing.JFrame frame = new javax.swing.JFrame();
	TIS910v1ConfigurationContentPane aTIS910v1ConfigurationContentPane;
	// Uses the no-argument constructor, so the pane runs with no configuration.
	aTIS910v1ConfigurationContentPane = new TIS910v1ConfigurationContentPane();
	frame.setContentPane(aTIS910v1ConfigurationContentPane);
	frame.setSize(aTIS910v1ConfigurationContentPane.getSize());
	frame.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			System.exit(0);
		};
	});
	// The frame is shown first so its insets are known. It is then enlarged by those insets so the
	// content keeps the pane's size.
	frame.show();
	java.awt.Insets insets = frame.getInsets();
	frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
	frame.setVisible(true);
} catch (Throwable exception) {
	System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
	exception.printStackTrace(System.out);
}
}
/**
 * @param writeConstraintString java.lang.String
 */
public void onControllerWriteConstraintChange(String  writeConstraintString)
{
	// A leading space is added, so an empty string shows as a single space.
	getStatusPanel().setWriteConstraintString( " " + writeConstraintString);
}
}

/*
 * Builds a configuration panel: a tabbed pane of Engine, Timing, Speed and CAN editor panels
 * inside a scroll pane, with a write-constraint status panel below it. Each component is created
 * lazily by its getter; a Throwable raised there is printed and the getter returns null. When a
 * Configuration is given, initializeControllers registers it as a value-change listener and hands
 * it, with this pane, to each subpanel. It then announces the configuration's parameter namespace.
 * Controllers send their constraint text back through onControllerWriteConstraintChange, and that
 * text is shown in the status panel.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class IC920v1ConfigurationContentPane extends com.valsalor.gui.PanelWithControllers implements ControllerWriteConstraintChangeListener
{
    /**
     * Stays null with the no-arg constructor; in that case no controllers are set up.
     */
    private com.valsalor.configuration.Configuration _configuration;

public IC920v1ConfigurationContentPane()
{
    super();
    initialize();
}

public IC920v1ConfigurationContentPane(Configuration configuration)
{
    super();
    // Assigned before initialize, because initialize ends by calling initializeControllers, which
    // reads this field.
    _configuration = configuration;
    initialize();
}

/**
 * Implementation of ControllerWriteConstraintChangeListener.  Method called by controllers when their
 * write constraints change value.  Updates the status panel with the new message.
 */
public void onControllerWriteConstraintChange(String writeConstraintString) 
{
    // The leading space pads the message away from the panel edge.
    getStatusPanel().setWriteConstraintString(" " + writeConstraintString);
}

/**
 * Return the CanCfgEditPanel property value.
 * @return CanCfgEditPanel
 */
private CanCfgEditPanel getCanCfgEditPanel() {
	// Created on the first call only; if construction throws, the field stays null, null is
	// returned and the next call tries again.
	if (ivjCanCfgEditPanel == null) {
		try {
			ivjCanCfgEditPanel = new com.valsalor.ic900.gui.configuration.CanCfgEditPanel();
			ivjCanCfgEditPanel.setName("CanCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanCfgEditPanel;
}

/**
 * Return the ConfigurationTabbedPane property value.
 * @return JTabbedPane
 */
private JTabbedPane getConfigurationTabbedPane() {
	if (ivjConfigurationTabbedPane == null) {
		try {
			ivjConfigurationTabbedPane = new javax.swing.JTabbedPane();
			ivjConfigurationTabbedPane.setName("ConfigurationTabbedPane");
			// Both sizes go through OSAdjustment; the minimum of 640x477 is larger than the
			// 596x420 bounds.
			ivjConfigurationTabbedPane.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 0, 596, 420)));
			ivjConfigurationTabbedPane.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(640, 477)));
			
			// Tabs are inserted at fixed indices 0 to 3, and each getter creates its panel on
			// first use.
			ivjConfigurationTabbedPane.insertTab("Engine",null,getEngineCfgEditPanel(),null,0);
			ivjConfigurationTabbedPane.insertTab("Timing",null,getTimingCfgEditPanel(),null,1);
			ivjConfigurationTabbedPane.insertTab("Speed",null,getSpeedSwitchesCfgEditPanel(),null,2);
			ivjConfigurationTabbedPane.insertTab("CAN",null,getCanCfgEditPanel(),null,3);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigurationTabbedPane;
}

/**
 * Return the EngineCfgEditPanel property value.
 * @return IC920v1EngineCfgEditPanel
 */
private IC920v1EngineCfgEditPanel getEngineCfgEditPanel() {
	if (ivjEngineCfgEditPanel == null) {
		try {
			ivjEngineCfgEditPanel = new com.valsalor.ic900.gui.configuration.IC920v1EngineCfgEditPanel();
			ivjEngineCfgEditPanel.setName("EngineCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineCfgEditPanel;
}

/**
 * Return the SpeedSwitchesCfgEditPanel property value.
 * @return IC920v1SpeedSwitchesCfgEditPanel
 */
private IC920v1SpeedSwitchesCfgEditPanel getSpeedSwitchesCfgEditPanel() {
	if (ivjSpeedSwitchesCfgEditPanel == null) {
		try {
			ivjSpeedSwitchesCfgEditPanel = new com.valsalor.ic900.gui.configuration.IC920v1SpeedSwitchesCfgEditPanel();
			ivjSpeedSwitchesCfgEditPanel.setName("SpeedSwitchesCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitchesCfgEditPanel;
}

/**
 * Return the StatusPanel property value.
 * @return WriteConstraintStatusPanel
 */
private WriteConstraintStatusPanel getStatusPanel() {
	if (ivjStatusPanel == null) {
		try {
			ivjStatusPanel = new com.valsalor.gui.configuration.WriteConstraintStatusPanel();
			ivjStatusPanel.setName("StatusPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStatusPanel;
}

/**
 * Return the TabbedPanelScrollPane property value.
 * @return JScrollPane
 */
private JScrollPane getTabbedPanelScrollPane() {
	if (ivjTabbedPanelScrollPane == null) {
		try {
			ivjTabbedPanelScrollPane = new javax.swing.JScrollPane();
			ivjTabbedPanelScrollPane.setName("TabbedPanelScrollPane");
			ivjTabbedPanelScrollPane.setBorder(null);
			// The recursive getter call returns the instance just assigned, because the field is
			// already set.
			getTabbedPanelScrollPane().setViewportView(getConfigurationTabbedPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTabbedPanelScrollPane;
}

/**
 * Return the TimingCfgEditPanel property value.
 * @return TimingInputsCfgEditPanel
 */
private TimingInputsCfgEditPanel getTimingCfgEditPanel() {
	if (ivjTimingCfgEditPanel == null) {
		try {
			ivjTimingCfgEditPanel = new com.valsalor.ic900.gui.configuration.TimingInputsCfgEditPanel();
			ivjTimingCfgEditPanel.setName("TimingCfgEditPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimingCfgEditPanel;
}

/**
 * Filled lazily by the getters above; null until first requested or after a failed creation.
 */
private CanCfgEditPanel ivjCanCfgEditPanel = null;
private JTabbedPane ivjConfigurationTabbedPane = null;
private IC920v1EngineCfgEditPanel ivjEngineCfgEditPanel = null;
private IC920v1SpeedSwitchesCfgEditPanel ivjSpeedSwitchesCfgEditPanel = null;
private TimingInputsCfgEditPanel ivjTimingCfgEditPanel = null;
private WriteConstraintStatusPanel ivjStatusPanel = null;
private JScrollPane ivjTabbedPanelScrollPane = null;

/**
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Exceptions go to standard output and are not rethrown, so callers continue, possibly with a
	// null component.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
	private void initialize() {
	try {
		setName("TIS910v1ConfigurationContentPane");
		setLayout(new java.awt.BorderLayout());
		// Main copies this size onto its frame.
		setSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(650, 530)));
		add(getStatusPanel(), "South");
		add(getTabbedPanelScrollPane(), "Center");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so controller setup is attempted even if the layout failed.
	initializeControllers();
}
/* (non-Javadoc)
 * @see com.valsalor.gui.PanelWithControllers#initializeControllers()
 */
protected void initializeControllers() 
{
    // Without a configuration there are no controllers to set up.
    if (_configuration == null)
    {
        return;
    }
    
    // The configuration is registered as a listener before any subpanel controller is created.
    this.addControllerValueChangeListener(_configuration);
    
    try 
    {
        // Wired in the order CAN, Engine, Speed, Timing, which is not the tab order; an exception
        // skips the remaining panels, but parametersAvailable still runs.
        this.getCanCfgEditPanel().initializeControllers(_configuration, this);
        this.getEngineCfgEditPanel().initializeControllers(_configuration, this);
        this.getSpeedSwitchesCfgEditPanel().initializeControllers(_configuration, this);
        this.getTimingCfgEditPanel().initializeControllers(_configuration, this);
    }
    catch (Exception e)
    {
        handleException(e);
    }
    
    // Runs after all controllers are wired, so each can look up its parameters when this call is
    // made.
    parametersAvailable(_configuration.getParameterNamespace());
}
/**
 * main method for testing.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		IC920v1ConfigurationContentPane aIC920v1ConfigurationContentPane;
		// Built without a Configuration, so only the layout appears and no controllers are
		// created.
		aIC920v1ConfigurationContentPane = new IC920v1ConfigurationContentPane();
		frame.setContentPane(aIC920v1ConfigurationContentPane);
		frame.setSize(aIC920v1ConfigurationContentPane.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its insets so the content area keeps the pane's size: a pane 650 wide
		// with 4-pixel side insets gives a frame 658 wide.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
		exception.printStackTrace(System.out);
	}
}
}

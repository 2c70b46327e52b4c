/*
 * Builds the configuration editor for this controller model: a tabbed pane of five edit panels
 * (engine, timing, speed switches, CAN, Modbus) inside a scroll pane, with a write-constraint
 * status panel along the bottom. Each child component is created by its getter on first use and
 * then cached in a field. initialize() assembles the layout first, and then
 * initializeControllers() hands the shared Configuration and this pane to each edit panel. This
 * pane is the write-constraint listener for those panels and shows each string it receives in the
 * status panel.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.osspecific.OSAdjustment;

public class IC920v3CanOpenConfigurationContentPane extends PanelWithControllers implements ControllerWriteConstraintChangeListener {
    /**
     * Source and sink for parameter values; it stays null when the no-argument constructor is
     * used, and then the parameter namespace is not pushed to this pane's own controllers.
     */
    private Configuration _configuration;
    private IC920v3CanOpenCfgEditPanel canCfgEditPanel = null;
    private javax.swing.JTabbedPane configurationTabbedPane = null;
    private IC920v1EngineCfgEditPanel engineCfgEditPanel = null;
    private IC920v1SpeedSwitchesCfgEditPanel speedSwitchesCfgEditPanel = null;
    private TimingInputsCfgEditPanel timingCfgEditPanel = null;
    private com.valsalor.gui.configuration.WriteConstraintStatusPanel statusPanel = null;
    private javax.swing.JScrollPane tabbedPanelScrollPane = null;
    private ModbusCfgEditPanel modbusCfgEditPanel = null;

    /**
     * Builds the pane with no Configuration; main() uses this for a standalone preview.
     */
    public  IC920v3CanOpenConfigurationContentPane() {
        super();
        initialize();
    }

    public IC920v3CanOpenConfigurationContentPane(Configuration configuration) {
        super();
        // The configuration must be stored before initialize() runs, because initialize() ends in
        // initializeControllers(), which reads it.
        _configuration = configuration;
        initialize();
    }
    /**
     * Return the CanCfgEditPanel property value.
     */
    private IC920v3CanOpenCfgEditPanel getCanCfgEditPanel() {
        // Every component getter here follows this pattern: create on the first call, then return
        // the cached field. If construction throws, the exception is only printed and the result
        // is null, or a partly set-up instance when the failure comes after the field was
        // assigned.
        if(canCfgEditPanel == null) 
            {
            try
                {
                canCfgEditPanel = new IC920v3CanOpenCfgEditPanel();
                canCfgEditPanel.setName("CanCfgEditPanel");
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return canCfgEditPanel;
    }
    /**
     * Return the ConfigurationTabbedPane property value.
     */
    private javax.swing.JTabbedPane getConfigurationTabbedPane() {
        if(configurationTabbedPane == null) {
            try
                {
                configurationTabbedPane = new javax.swing.JTabbedPane();
                configurationTabbedPane.setName("ConfigurationTabbedPane");
                // The fixed pixel bounds and minimum size are passed through OSAdjustment before
                // use.
                configurationTabbedPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,0,596,420)));
                configurationTabbedPane.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(640,477)));
                // Tab indices 0 to 4 fix the order Engine, Timing, Speed, CAN, Modbus; each getter
                // call also creates its panel if it does not exist yet.
                configurationTabbedPane.insertTab("Engine", null, getEngineCfgEditPanel(), null, 0);
                configurationTabbedPane.insertTab("Timing", null, getTimingCfgEditPanel(), null, 1);
                configurationTabbedPane.insertTab("Speed", null, getSpeedSwitchesCfgEditPanel(), null, 2);
                configurationTabbedPane.insertTab("CAN", null, getCanCfgEditPanel(), null, 3);
                configurationTabbedPane.insertTab("Modbus", null, getModbusCfgEditPanel(), null, 4);
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return configurationTabbedPane;
    }
    /**
     * Return the EngineCfgEditPanel property value.
     */
    private IC920v1EngineCfgEditPanel getEngineCfgEditPanel() {
        if(engineCfgEditPanel == null) {
            try
                {
                engineCfgEditPanel = new IC920v1EngineCfgEditPanel();
                engineCfgEditPanel.setName("EngineCfgEditPanel");
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return engineCfgEditPanel;
    }
    /**
     * Return the ModbusCfgEditPanel property value.
     */
    private com.valsalor.ic900.gui.configuration.ModbusCfgEditPanel getModbusCfgEditPanel() {
        if(modbusCfgEditPanel == null) 
            {
            try {
                modbusCfgEditPanel = new ModbusCfgEditPanel();
                modbusCfgEditPanel.setName("ModbusCfgEditPanel");
                // Runs after the ModbusCfgEditPanel constructor, so this BorderLayout replaces the
                // null layout that constructor installed.
                modbusCfgEditPanel.setLayout(new java.awt.BorderLayout());
                modbusCfgEditPanel.setAlignmentY(0.5F);
                modbusCfgEditPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(25,25)));
                modbusCfgEditPanel.setAlignmentX(0.5F);
                modbusCfgEditPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(25,25)));
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return modbusCfgEditPanel;
    }
    /**
     * Return the SpeedSwitchesCfgEditPanel property value.
     */
    private IC920v1SpeedSwitchesCfgEditPanel getSpeedSwitchesCfgEditPanel() {
        if(speedSwitchesCfgEditPanel == null) {
            try {
                speedSwitchesCfgEditPanel = new IC920v1SpeedSwitchesCfgEditPanel();
                speedSwitchesCfgEditPanel.setName("SpeedSwitchesCfgEditPanel");
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return speedSwitchesCfgEditPanel;
    }
    /**
     * Return the StatusPanel property value.
     */
    private com.valsalor.gui.configuration.WriteConstraintStatusPanel getStatusPanel() {
        if(statusPanel == null) {
            try {
                statusPanel = new com.valsalor.gui.configuration.WriteConstraintStatusPanel();
                statusPanel.setName("StatusPanel");
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return statusPanel;
    }
    /**
     * Return the TabbedPanelScrollPane property value.
     */
    private javax.swing.JScrollPane getTabbedPanelScrollPane() {
        if(tabbedPanelScrollPane == null) {
            try
                {
                tabbedPanelScrollPane = new javax.swing.JScrollPane();
                tabbedPanelScrollPane.setName("TabbedPanelScrollPane");
                tabbedPanelScrollPane.setBorder(null);
                // The recursive getter call returns at once because the field was already assigned
                // above; the tabbed pane becomes the scroll pane's view.
                getTabbedPanelScrollPane().setViewportView(getConfigurationTabbedPane());
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return tabbedPanelScrollPane;
    }
    /**
     * Return the TimingCfgEditPanel property value.
     */
    private TimingInputsCfgEditPanel getTimingCfgEditPanel() {
        if(timingCfgEditPanel == null) {
            try {
                timingCfgEditPanel = new TimingInputsCfgEditPanel();
                timingCfgEditPanel.setName("TimingCfgEditPanel");
            } catch (java.lang.Throwable exc) { handleException(exc); }
        }
        return timingCfgEditPanel;
    }
    /**
     * Prints an uncaught exception to standard output.
     */
    private void handleException(Throwable exception) {
        // Failures are printed to standard output and not rethrown, so construction carries on
        // with whatever components were built.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }
    /**
     * Lays out the pane and initializes the controllers.
     */
    private void initialize() {
        try {
            setName("TIS910v1ConfigurationContentPane");
            setLayout(new java.awt.BorderLayout());
            setSize(OSAdjustment.dim(new java.awt.Dimension(650, 530)));
            // BorderLayout puts the status panel on the bottom edge and gives the remaining space
            // to the scroll pane that holds the tabs.
            add(getStatusPanel(), "South");
            add(getTabbedPanelScrollPane(), "Center");
        } catch (java.lang.Throwable exc) { handleException(exc); }

        // This call is outside the try block, so the controllers are still initialized if the
        // layout steps threw.
        initializeControllers();
    }
    /**
     * Initializes the Controllers for the application.
     */
    protected void initializeControllers() {
        // The Configuration is registered as the value-change listener of this pane before the
        // edit panels are wired; it is null here when the no-argument constructor was used.
        addControllerValueChangeListener(_configuration);

        try {
            // Each edit panel gets the shared Configuration and this pane as its write-constraint
            // listener. Because the five calls share one try block, an exception in one stops the
            // panels after it from being initialized.
            getEngineCfgEditPanel().initializeControllers(_configuration, this);
            getSpeedSwitchesCfgEditPanel().initializeControllers(_configuration, this);
            getTimingCfgEditPanel().initializeControllers(_configuration, this);
            getCanCfgEditPanel().initializeControllers(_configuration, this);
            getModbusCfgEditPanel().initializeControllers(_configuration, this);
        } catch(Exception e) {
            handleException(e);
        }
            
        // The parameter namespace is given to this pane's own controllers only when a
        // Configuration exists.
        if (_configuration != null) {
            parametersAvailable(_configuration.getParameterNamespace());
        }
    }
    /**
     * Starts the application.
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        // Standalone preview: shows the pane, without a Configuration, in a frame that exits the
        // JVM when it is closed.
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            com.valsalor.ic900.gui.configuration.IC920v3CanOpenConfigurationContentPane configurationContentPane;
            configurationContentPane = new com.valsalor.ic900.gui.configuration.IC920v3CanOpenConfigurationContentPane();
            frame.setContentPane(configurationContentPane);
            frame.setSize(configurationContentPane.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.show();
            // Insets are read only after show(); adding them enlarges the frame so its content
            // area keeps the size the pane set for itself in initialize().
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
            exception.printStackTrace(System.out);
        }
    }

    /* (non-Javadoc)
     * @see com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener#onControllerWriteConstraintChange(java.lang.String)
     */
    public void onControllerWriteConstraintChange(String writeConstraintString) {
        // Receives write-constraint strings from the edit panels this pane was registered with,
        // and displays each one with a single leading space.
        getStatusPanel().setWriteConstraintString(" " + writeConstraintString);
    }
}

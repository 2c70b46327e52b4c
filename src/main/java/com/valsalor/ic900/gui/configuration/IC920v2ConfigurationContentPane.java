/*
 * Builds a Swing configuration panel: a write-constraint status strip at the bottom and a
 * borderless scroll pane holding five tabbed edit panels (Engine, Timing, Speed, CAN, Modbus). The
 * layout matches IC920v2CanOpenConfigurationContentPane except that the CAN tab holds an
 * IC920v2CanCfgEditPanel. Children are built lazily by their getters, and initialize starts that
 * chain by adding the status panel and scroll pane. Afterwards initializeControllers passes the
 * shared Configuration and this pane to each edit panel, and this pane routes write-constraint
 * text into the status panel.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Passed as the write-constraint listener to every edit panel it creates.
 */
public class IC920v2ConfigurationContentPane extends PanelWithControllers
    implements ControllerWriteConstraintChangeListener {

    /**
     * Stays null when the no-argument constructor is used, as in main. It is passed on unchanged
     * in that case.
     */
    private Configuration _configuration;
    /**
     * Each of these caches a lazily built component. A failed construction leaves the field null,
     * and the matching getter then returns null.
     */
    private IC920v2CanCfgEditPanel ivjCanCfgEditPanel = null;
    private JTabbedPane ivjConfigurationTabbedPane = null;
    private IC920v1EngineCfgEditPanel ivjEngineCfgEditPanel = null;
    private IC920v1SpeedSwitchesCfgEditPanel ivjSpeedSwitchesCfgEditPanel = null;
    private TimingInputsCfgEditPanel ivjTimingCfgEditPanel = null;
    private WriteConstraintStatusPanel ivjStatusPanel = null;
    private JScrollPane ivjTabbedPanelScrollPane = null;
    private ModbusCfgEditPanel ivjModbusCfgEditPanel = null;

    public IC920v2ConfigurationContentPane() {
        super();
        initialize();
    }

    public IC920v2ConfigurationContentPane(Configuration configuration) {
        super();
        _configuration = configuration;
        initialize();
    }

    /**
     * Builds the CAN edit panel on the first call only. Errors are logged by handleException and
     * the possibly null field is returned.
     */
    private IC920v2CanCfgEditPanel getCanCfgEditPanel() {
        if (ivjCanCfgEditPanel == null) {
            try {
                ivjCanCfgEditPanel = new IC920v2CanCfgEditPanel();
                ivjCanCfgEditPanel.setName("CanCfgEditPanel");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCanCfgEditPanel;
    }

    private JTabbedPane getConfigurationTabbedPane() {
        if (ivjConfigurationTabbedPane == null) {
            try {
                ivjConfigurationTabbedPane = new JTabbedPane();
                ivjConfigurationTabbedPane.setName("ConfigurationTabbedPane");
                ivjConfigurationTabbedPane.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 596, 420)));
                ivjConfigurationTabbedPane.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(640, 477)));
                // Indexes rise from 0 to 4, so each insertion appends and the tabs read Engine,
                // Timing, Speed, CAN, Modbus. These getter calls are where the edit panels are
                // first constructed.
                ivjConfigurationTabbedPane.insertTab("Engine", null, getEngineCfgEditPanel(), null, 0);
                ivjConfigurationTabbedPane.insertTab("Timing", null, getTimingCfgEditPanel(), null, 1);
                ivjConfigurationTabbedPane.insertTab("Speed", null, getSpeedSwitchesCfgEditPanel(), null, 2);
                ivjConfigurationTabbedPane.insertTab("CAN", null, getCanCfgEditPanel(), null, 3);
                ivjConfigurationTabbedPane.insertTab("Modbus", null, getModbusCfgEditPanel(), null, 4);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjConfigurationTabbedPane;
    }

    private IC920v1EngineCfgEditPanel getEngineCfgEditPanel() {
        if (ivjEngineCfgEditPanel == null) {
            try {
                ivjEngineCfgEditPanel = new IC920v1EngineCfgEditPanel();
                ivjEngineCfgEditPanel.setName("EngineCfgEditPanel");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEngineCfgEditPanel;
    }

    private ModbusCfgEditPanel getModbusCfgEditPanel() {
        if (ivjModbusCfgEditPanel == null){
            try {
                ivjModbusCfgEditPanel = new ModbusCfgEditPanel();
                ivjModbusCfgEditPanel.setName("ModbusCfgEditPanel");
                // The Modbus panel alone gets a BorderLayout, centered alignment and 25x25
                // preferred and minimum sizes, each scaled by OSAdjustment.dim.
                ivjModbusCfgEditPanel.setLayout(new java.awt.BorderLayout());
                ivjModbusCfgEditPanel.setAlignmentY(0.5F);
                ivjModbusCfgEditPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(25, 25)));
                ivjModbusCfgEditPanel.setAlignmentX(0.5F);
                ivjModbusCfgEditPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(25, 25)));
            } catch (Throwable exception){
                handleException(exception);
            }
        }
        return ivjModbusCfgEditPanel;
    }

    private IC920v1SpeedSwitchesCfgEditPanel getSpeedSwitchesCfgEditPanel() {
        if (ivjSpeedSwitchesCfgEditPanel == null) {
            try {
                ivjSpeedSwitchesCfgEditPanel = new IC920v1SpeedSwitchesCfgEditPanel();
                ivjSpeedSwitchesCfgEditPanel.setName("SpeedSwitchesCfgEditPanel");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSpeedSwitchesCfgEditPanel;
    }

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

    private JScrollPane getTabbedPanelScrollPane() {
        if (ivjTabbedPanelScrollPane == null) {
            try {
                ivjTabbedPanelScrollPane = new JScrollPane();
                ivjTabbedPanelScrollPane.setName("TabbedPanelScrollPane");
                ivjTabbedPanelScrollPane.setBorder(null);
                // The field is already assigned, so this call returns it rather than recursing.
                // Setting the view builds the tabbed pane and all five edit panels.
                getTabbedPanelScrollPane().setViewportView(getConfigurationTabbedPane());
            } catch (Throwable ex) {
                handleException(ex);
            }
        }
        return ivjTabbedPanelScrollPane;
    }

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
     * Logs to standard output and does not rethrow, so construction continues after a failure.
     */
    private void handleException(Throwable exception) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    private void initialize() {
        try {
            setName("TIS910v1ConfigurationContentPane");
            setLayout(new BorderLayout());
            setSize(OSAdjustment.dim(new java.awt.Dimension(650, 530)));
            // In BorderLayout the status panel keeps its preferred height at the bottom, and the
            // scroll pane fills the rest.
            add(getStatusPanel(), "South");
            add(getTabbedPanelScrollPane(), "Center");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Called after the try block, so it runs even when layout setup threw. It lazily creates
        // any panel that is still missing.
        initializeControllers();
    }

    protected void initializeControllers() {
        // The configuration, null for the no-argument constructor, is registered for controller
        // value changes first.
        addControllerValueChangeListener(_configuration);
        try {
            // Every panel receives the same configuration and this pane as its listener argument.
            getEngineCfgEditPanel().initializeControllers(_configuration, this);
            getSpeedSwitchesCfgEditPanel().initializeControllers(_configuration, this);
            getTimingCfgEditPanel().initializeControllers(_configuration, this);
            getCanCfgEditPanel().initializeControllers(_configuration, this);
            getModbusCfgEditPanel().initializeControllers(_configuration, this);
        } catch (Exception e) {
            handleException(e);
        }
        // The parameter namespace is published only when a configuration exists.
        if (_configuration != null) {
            parametersAvailable(_configuration.getParameterNamespace());
        }
    }

    /**
     * Runs the pane by itself in a frame with no Configuration and exits the JVM when the window
     * closes.
     */
    public static void main(String[] args) {
        try {
            JFrame frame = new JFrame();
            IC920v2ConfigurationContentPane aIC920v2ConfigurationContentPane;
            aIC920v2ConfigurationContentPane = new IC920v2ConfigurationContentPane();
            frame.setContentPane(aIC920v2ConfigurationContentPane);
            frame.setSize(aIC920v2ConfigurationContentPane.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.show();
            // The insets are read after show, when the frame is displayed, and added so the
            // content area keeps the pane's size. For example, a 650x530 pane with 30/8/8/8 insets
            // gives a 666x568 frame.
            Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
            frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Invoked whenever the write constraint of a Controller changes
     * @param writeConstraintString the description of the write constraint
     */
    public void onControllerWriteConstraintChange(String writeConstraintString) {
        // A single space is prepended, so "Read only" is shown as " Read only". A null argument
        // becomes " null".
        getStatusPanel().setWriteConstraintString(" " + writeConstraintString);
    }
}

/*
 * Builds a Swing configuration panel with a status strip along the bottom and a borderless scroll
 * pane in the center. The scroll pane wraps a five-tab pane of edit panels: Engine, Timing, Speed,
 * CAN and Modbus. Each child component is created lazily by its getter on first call, so adding
 * the status panel and scroll pane in initialize builds the whole tree. initializeControllers then
 * hands the shared Configuration and this pane to every edit panel, and write-constraint text
 * reported back to this pane is shown in the status panel. main runs the pane alone in a frame
 * with no Configuration.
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
 * Implements ControllerWriteConstraintChangeListener so it can be passed as that listener to each
 * edit panel in initializeControllers.
 */
public class IC920v2CanOpenConfigurationContentPane
    extends PanelWithControllers implements ControllerWriteConstraintChangeListener {

    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and that null is still passed to the listener registration and to each edit panel.
     */
    private Configuration _configuration;
    /**
     * Each ivj field caches one child component and stays null until its getter first runs. If
     * construction throws, the field can stay null and the getter returns null.
     */
    private IC920v2CanOpenCfgEditPanel ivjCanCfgEditPanel = null;
    private JTabbedPane ivjConfigurationTabbedPane = null;
    private IC920v1EngineCfgEditPanel ivjEngineCfgEditPanel = null;
    private IC920v1SpeedSwitchesCfgEditPanel ivjSpeedSwitchesCfgEditPanel = null;
    private TimingInputsCfgEditPanel ivjTimingCfgEditPanel = null;
    private WriteConstraintStatusPanel ivjStatusPanel = null;
    private JScrollPane ivjTabbedPanelScrollPane = null;
    private ModbusCfgEditPanel ivjModbusCfgEditPanel = null;

    public IC920v2CanOpenConfigurationContentPane() {
        super();
        initialize();
    }

    public IC920v2CanOpenConfigurationContentPane(Configuration configuration) {
        super();
        _configuration = configuration;
        initialize();
    }

    /**
     * Creates the CAN edit panel once; later calls return the same instance. Any Throwable is
     * printed by handleException, not rethrown.
     */
    private IC920v2CanOpenCfgEditPanel getCanCfgEditPanel() {
        if (ivjCanCfgEditPanel == null) {
            try {
                ivjCanCfgEditPanel = new IC920v2CanOpenCfgEditPanel();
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
                // Tabs go in at indexes 0 to 4 in ascending order, so each insertTab appends and
                // the order is Engine, Timing, Speed, CAN, Modbus. Calling the getters here is
                // what first builds the five edit panels.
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
                // Only the Modbus panel is given a layout, centered alignment and a 25x25
                // preferred and minimum size here, with each size first passed through
                // OSAdjustment.dim.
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
                // The field was assigned two lines above, so this getter call returns it without
                // recursing. Setting the viewport view is what triggers construction of the tab
                // pane and its panels.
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
     * Prints to standard output and swallows the error, so the caller carries on with whatever
     * fields were already set.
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
            // BorderLayout gives the status panel its preferred height at the bottom and all
            // remaining space to the scroll pane in the center.
            add(getStatusPanel(), "South");
            add(getTabbedPanelScrollPane(), "Center");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Runs outside the try, so controllers are still wired even if building the layout failed.
        // The getters it calls create any panel not yet built.
        initializeControllers();
    }

    protected void initializeControllers() {
        // Registers the configuration, possibly null, for controller value changes before the edit
        // panels are wired.
        addControllerValueChangeListener(_configuration);
        try {
            // Each panel gets this pane, which implements ControllerWriteConstraintChangeListener,
            // as its second argument.
            getEngineCfgEditPanel().initializeControllers(_configuration, this);
            getSpeedSwitchesCfgEditPanel().initializeControllers(_configuration, this);
            getTimingCfgEditPanel().initializeControllers(_configuration, this);
            getCanCfgEditPanel().initializeControllers(_configuration, this);
            getModbusCfgEditPanel().initializeControllers(_configuration, this);
        } catch (Exception e) {
            handleException(e);
        }
        // parametersAvailable runs only when a Configuration was supplied, so the pane started
        // from main never receives a parameter namespace.
        if (_configuration != null) {
            parametersAvailable(_configuration.getParameterNamespace());
        }
    }

    /**
     * Standalone launcher: builds the pane without a Configuration, sizes a frame to it, and exits
     * the JVM when the window is closed.
     */
    public static void main(String[] args) {
        try {
            JFrame frame = new JFrame();
            IC920v2CanOpenConfigurationContentPane aIC920v2CanOpenConfigurationContentPane;
            aIC920v2CanOpenConfigurationContentPane = new IC920v2CanOpenConfigurationContentPane();
            frame.setContentPane(aIC920v2CanOpenConfigurationContentPane);
            frame.setSize(aIC920v2CanOpenConfigurationContentPane.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.show();
            // Insets are read after show, once the frame is displayed. Adding them keeps the
            // content area at the pane's size. For example, if OSAdjustment.dim leaves 650x530
            // unchanged and the insets are top 30, left 8, right 8 and bottom 8, the frame becomes
            // 666x568.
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
        // Prepends one space, so "X" is shown as " X". A null argument becomes " null" through
        // string concatenation.
        getStatusPanel().setWriteConstraintString(" " + writeConstraintString);
    }
}

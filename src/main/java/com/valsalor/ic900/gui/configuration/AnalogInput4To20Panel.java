/*
 * Builds the configuration panel for a 4 to 20 mA analog input: labelled timing setpoints for 4
 * mA, 20 mA and signal loss, plus checkboxes for including the input in schedule A or B,
 * positioned by fixed bounds under a null layout. Lazy getters create each component once;
 * initialize adds those instances and binds them to controllers under TIMG_4MA, TIMG_20MA,
 * DEF_420, A4_20 and B4_20. initializeControllers has to be called afterwards with a
 * Configuration, which then listens for value changes and supplies the parameter namespace the
 * controllers are given.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.ic900.format.ScaledDecimalFormat;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class AnalogInput4To20Panel extends PanelWithControllers {
    /**
     * Each field is null until its getter first runs and is reused on every later call, so the
     * components added to the panel are the same ones the controllers are bound to.
     */
    private javax.swing.JLabel includeInLbl = null;

    private JCheckBox scheduleAChkBox = null;

    private JCheckBox scheduleBChkBox = null;

    private TimingSetpointPanel timingAt20MaSetpointPanel = null;

    private TimingSetpointPanel timingAt4MaSetpointPanel = null;

    private JLabel timingOnSignalLossLbl = null;

    private JLabel timingAt20MaLbl = null;

    private JLabel timingAt4MaLbl = null;

    private TimingSetpointPanel timingOnSignalLossSetpointPanel = null;

    public AnalogInput4To20Panel() {
        super();
        initialize();
    }

    /**
     * This method initializes includeInLbl
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getIncludeInLbl() {
        // Creation runs once. A throw during it is printed, leaving the field null if the
        // constructor failed or partly set up if a later setter failed, and a null here makes the
        // later add call fail too.
        if ( includeInLbl == null ) {
            try {
                includeInLbl = new javax.swing.JLabel();
                includeInLbl.setName("IncludeInLbl");
                includeInLbl.setText("Include analog input in:");
                // Bounds are design coordinates passed through OSAdjustment.rect; the label column
                // starts at x=0, the setpoint panels at x=120 and the schedule group at x=300 to
                // 312.
                includeInLbl.setBounds(OSAdjustment.rect(new Rectangle(300, 7, 136, 16)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return includeInLbl;
    }

    /**
     * This method initializes scheduleAChkBox
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getScheduleAChkBox() {
        if ( scheduleAChkBox == null ) {
            try {
                scheduleAChkBox = new JCheckBox();
                scheduleAChkBox.setName("ScheduleAChkBox");
                // Unselected is already the default for a new JCheckBox, so this call does not
                // change the starting state; the B checkbox below omits it.
                scheduleAChkBox.setSelected(false);
                scheduleAChkBox.setText("Schedule A");
                scheduleAChkBox.setBounds(OSAdjustment.rect(new Rectangle(312, 28, 93, 24)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return scheduleAChkBox;
    }

    /**
     * This method initializes scheduleBChkBox
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getScheduleBChkBox() {
        if ( scheduleBChkBox == null ) {
            try {
                scheduleBChkBox = new JCheckBox();
                scheduleBChkBox.setName("ScheduleBChkBox");
                scheduleBChkBox.setText("Schedule B");
                scheduleBChkBox.setBounds(OSAdjustment.rect(new Rectangle(312, 53, 93, 24)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return scheduleBChkBox;
    }

    /**
     * This method initializes timingAt20MaSetpointPanel
     * 
     * @return com.valsalor.ic900.gui.configuration.TimingSetpointPanel
     */
    private TimingSetpointPanel getTimingAt20MaSetpointPanel() {
        if ( timingAt20MaSetpointPanel == null ) {
            try {
                timingAt20MaSetpointPanel = new TimingSetpointPanel();
                timingAt20MaSetpointPanel.setName("TimingAt20MaSetpointPanel");
                timingAt20MaSetpointPanel.setBounds(OSAdjustment.rect(new Rectangle(120, 30, 173, 24)));
                timingAt20MaSetpointPanel.setRadioButtonFont(new Font("dialog", Font.PLAIN, 10));
                String[] radioButtonText = {"°Advance", "°Retard"};
                timingAt20MaSetpointPanel.setRadioButtonText(radioButtonText);
                timingAt20MaSetpointPanel.setRadioButtonIndex(2);
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt20MaSetpointPanel;
    }

    /**
     * This method initializes timingAt4MaSetpointPanel
     * 
     * @return com.valsalor.ic900.gui.configuration.TimingSetpointPanel
     */
    private TimingSetpointPanel getTimingAt4MaSetpointPanel() {
        if ( timingAt4MaSetpointPanel == null ) {
            try {
                timingAt4MaSetpointPanel = new TimingSetpointPanel();
                timingAt4MaSetpointPanel.setName("TimingAt4MaSetpointPanel");
                // Only the 4 mA panel gets an explicit 12-point plain dialog font; all three
                // setpoint panels use the same 10-point font for their radio buttons.
                timingAt4MaSetpointPanel.setFont(new Font("dialog", Font.PLAIN, 12));
                timingAt4MaSetpointPanel.setBounds(OSAdjustment.rect(new Rectangle(120, 0, 174, 24)));
                timingAt4MaSetpointPanel.setRadioButtonFont(new Font("dialog", Font.PLAIN, 10));
                String[] radioButtonText = {"°Advance", "°Retard"};
                timingAt4MaSetpointPanel.setRadioButtonText(radioButtonText);
                timingAt4MaSetpointPanel.setRadioButtonIndex(2);
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt4MaSetpointPanel;
    }

    /**
     * This method initializes timingOnSignalLossLbl
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getTimingOnSignalLossLbl() {
        if ( timingOnSignalLossLbl == null ) {
            try {
                timingOnSignalLossLbl = new JLabel();
                timingOnSignalLossLbl.setName("TimingOnSignalLossLbl");
                timingOnSignalLossLbl.setText("Signal Loss Timing:");
                // Each label sits 4 to 5 units below the top of its setpoint panel (5 against 0,
                // 34 against 30, 64 against 60).
                timingOnSignalLossLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 64, 116, 16)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingOnSignalLossLbl;
    }

    /**
     * This method initializes timingAt20MaLbl
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getTimingAt20MaLbl() {
        if ( timingAt20MaLbl == null ) {
            try {
                timingAt20MaLbl = new JLabel();
                timingAt20MaLbl.setName("TimingAt20MaLbl");
                timingAt20MaLbl.setText("Timing at 20 mA:");
                timingAt20MaLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 34, 101, 16)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt20MaLbl;
    }

    /**
     * This method initializes timingAt4MaLbl
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getTimingAt4MaLbl() {
        if ( timingAt4MaLbl == null ) {
            try {
                timingAt4MaLbl = new JLabel();
                timingAt4MaLbl.setName("TimingAt4MaLbl");
                timingAt4MaLbl.setText("Timing at 4 mA:");
                timingAt4MaLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 5, 92, 16)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt4MaLbl;
    }

    /**
     * This method initializes timingOnSignalLossSetpointPanel
     * 
     * @return com.valsalor.ic900.gui.configuration.TimingSetpointPanel
     */
    private TimingSetpointPanel getTimingOnSignalLossSetpointPanel() {
        if ( timingOnSignalLossSetpointPanel == null ) {
            try {
                timingOnSignalLossSetpointPanel = new TimingSetpointPanel();
                timingOnSignalLossSetpointPanel.setName("TimingOnSignalLossSetpointPanel");
                // The three setpoint rows are stacked 30 units apart at y=0, 30 and 60 with height
                // 24, so the signal-loss row ends at 84, exactly the panel height set in
                // initialize.
                timingOnSignalLossSetpointPanel.setBounds(OSAdjustment.rect(new Rectangle(120, 60, 173, 24)));
                timingOnSignalLossSetpointPanel.setRadioButtonFont(new Font("dialog", Font.PLAIN, 10));
                String[] radioButtonText = {"°Advance", "°Retard"};
                timingOnSignalLossSetpointPanel.setRadioButtonText(radioButtonText);
                timingOnSignalLossSetpointPanel.setRadioButtonIndex(2);
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingOnSignalLossSetpointPanel;
    }

    /**
     * Exception handler
     * 
     * @param exception
     */
    private void handleException(Throwable exception) {
        // Prints a banner and the stack trace to standard output and returns, so the failed step
        // is skipped and the caller keeps going.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Initializes the components and controllers
     */
    private void initialize() {
        try {
            setName("AnalogInput4To20Panel");
            // Without a layout manager, the bounds from the getters are the only placement, and
            // the size set next is what main reads to size its frame.
            setLayout(null);
            setSize(OSAdjustment.dim(new Dimension(456, 84)));
            // Calling each getter twice returns the same cached component, so its own name becomes
            // the add constraint.
            add(getTimingAt4MaLbl(), getTimingAt4MaLbl().getName());
            add(getTimingAt4MaSetpointPanel(), getTimingAt4MaSetpointPanel().getName());
            add(getTimingAt20MaLbl(), getTimingAt20MaLbl().getName());
            add(getTimingOnSignalLossLbl(), getTimingOnSignalLossLbl().getName());
            add(getTimingAt20MaSetpointPanel(), getTimingAt20MaSetpointPanel().getName());
            add(getTimingOnSignalLossSetpointPanel(), getTimingOnSignalLossSetpointPanel().getName());
            add(getIncludeInLbl(), getIncludeInLbl().getName());
            add(getScheduleAChkBox(), getScheduleAChkBox().getName());
            add(getScheduleBChkBox(), getScheduleBChkBox().getName());
        } catch ( Throwable exception ) {
            // A failure here is only printed: registration of the five controllers below still
            // runs on the same getters, which could return null for a component that failed to
            // build.
            handleException(exception);
        }

        /*
         * Controller for the Timing at 4mA setpoint
         */
        addController(
                new TimingSetpointPanelController(getTimingAt4MaSetpointPanel(), getTimingAt4MaLbl(),
                        new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "TIMG_4MA", false);

        /*
         * Controller for the Timing at 20mA setpoint
         */
        addController(
                new TimingSetpointPanelController(getTimingAt20MaSetpointPanel(), getTimingAt20MaLbl(),
                        new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "TIMG_20MA", false);

        /*
         * Controller for the Timing on Signal Loss setpoint
         */
        addController(
                new TimingSetpointPanelController(getTimingOnSignalLossSetpointPanel(), getTimingOnSignalLossLbl(),
                        new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "DEF_420", false);

        /*
         * Controllers for the schedule checkboxes
         */
        addController(new CheckBoxController(getScheduleAChkBox()), "A4_20", false);
        // The checkbox controllers tie schedule A and B membership to A4_20 and B4_20. Above them,
        // each setpoint controller pairs a panel with its label and a ScaledDecimalFormat with
        // factor 0.01, and DEF_420 is the one for the signal-loss setpoint.
        addController(new CheckBoxController(getScheduleBChkBox()), "B4_20", false);
    }

    /**
     * Call once construction is done, because it acts on the controllers registered in initialize;
     * the configuration is added as the value-change listener and constraintChange as the
     * write-constraint listener.
     */
    public void initializeControllers(Configuration configuration, ControllerWriteConstraintChangeListener constraintChange) {
        addControllerValueChangeListener(configuration);
        setControllerWriteConstraintChangeListener(constraintChange);
        // Comes after both listeners are attached; configuration is dereferenced here, so passing
        // null fails with a NullPointerException.
        parametersAvailable(configuration.getParameterNamespace());
    }

    /**
     * Starts the application.
     * 
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        // Standalone preview that opens the panel in its own frame; closing the window ends the
        // JVM through System.exit.
        try {
            JFrame frame = new JFrame();
            AnalogInput4To20Panel panel = new AnalogInput4To20Panel();
            frame.setContentPane(panel);
            frame.setSize(panel.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            frame.show();
            // Insets reflect the real window decorations only after show has created the native
            // peer. Adding them keeps the content area at the panel's size, so with 4-pixel
            // borders and a 30-pixel title bar a 456×84 panel ends up in a 464×118 frame.
            Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            // The frame is made visible only after the corrected size is applied.
            frame.setVisible(true);
        } catch ( Throwable exception ) {
            System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
            exception.printStackTrace(System.out);
        }
    }

    public void setScheduleBEnabled(boolean booleanValue) {
        // Changes only whether the schedule B box can be clicked; its selection and the B4_20
        // controller stay untouched.
        getScheduleBChkBox().setEnabled(booleanValue);
    }
}

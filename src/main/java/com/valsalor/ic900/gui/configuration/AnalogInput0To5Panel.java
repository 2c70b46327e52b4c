/*
 * Builds the configuration panel for a 0 to 5 V analog input: labelled timing setpoints for 0 V
 * and 5 V, plus checkboxes for including the input in schedule A or B, all placed at fixed bounds
 * because the layout is null. Each component is created once by its lazy getter, and initialize
 * both adds those instances and binds them to controllers under the parameter names TIMG_0V,
 * TIMG_5V, A0_5V and B0_5V. After construction, initializeControllers must be called with a
 * Configuration, which then listens for value changes and supplies the parameter namespace given
 * to the controllers.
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

public class AnalogInput0To5Panel extends PanelWithControllers {
    /**
     * Every component field starts null and is filled by its getter on first call; later calls
     * return the same object, so the layout code and the controller setup share one instance per
     * widget.
     */
    private javax.swing.JLabel includeInLbl = null;

    private JCheckBox scheduleAChkBox = null;

    private JCheckBox scheduleBChkBox = null;

    private JLabel timingAt0VoltsLbl = null;

    private TimingSetpointPanel timingAt0VoltsSetpointPanel = null;

    private JLabel timingAt5VoltsLbl = null;

    private TimingSetpointPanel timingAt5VoltsSetpointPanel = null;

    public AnalogInput0To5Panel() {
        super();
        initialize();
    }

    /**
     * This method initializes includeInLbl
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getIncludeInLbl() {
        // If creation throws, the exception is only printed, so the field can stay null when the
        // constructor failed or hold a partly configured component when a later setter failed.
        if ( includeInLbl == null ) {
            try {
                includeInLbl = new javax.swing.JLabel();
                includeInLbl.setName("IncludeInLbl");
                includeInLbl.setText("Include analog input in:");
                // Design coordinates go through OSAdjustment.rect before use; with the null layout
                // these bounds are the only thing that positions the component.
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
                // A new JCheckBox is already unselected, so this call leaves the starting state
                // unchanged.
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
     * This method initializes timingAt0VoltsLbl
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getTimingAt0VoltsLbl() {
        if ( timingAt0VoltsLbl == null ) {
            try {
                timingAt0VoltsLbl = new JLabel();
                timingAt0VoltsLbl.setName("TimingAt0VoltsLbl");
                timingAt0VoltsLbl.setText("Timing at 0 Vdc:");
                timingAt0VoltsLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 19, 100, 16)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt0VoltsLbl;
    }

    /**
     * This method initializes timingAt0VoltsSetpointPanel
     * 
     * @return com.valsalor.ic900.gui.configuration.TimingSetpointPanel
     */
    private TimingSetpointPanel getTimingAt0VoltsSetpointPanel() {
        if ( timingAt0VoltsSetpointPanel == null ) {
            try {
                timingAt0VoltsSetpointPanel = new TimingSetpointPanel();
                timingAt0VoltsSetpointPanel.setName("TimingAt0VoltsSetpointPanel");
                // Only the 0 V setpoint panel gets an explicit 12-point plain dialog font; both
                // panels use the 10-point font for their radio buttons.
                timingAt0VoltsSetpointPanel.setFont(new Font("dialog", Font.PLAIN, 12));
                timingAt0VoltsSetpointPanel.setBounds(OSAdjustment.rect(new Rectangle(120, 15, 175, 24)));
                timingAt0VoltsSetpointPanel.setRadioButtonFont(new Font("dialog", Font.PLAIN, 10));
                String[] radioButtonText = {"°Advance", "°Retard"};
                timingAt0VoltsSetpointPanel.setRadioButtonText(radioButtonText);
                timingAt0VoltsSetpointPanel.setRadioButtonIndex(2);
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt0VoltsSetpointPanel;
    }

    /**
     * This method initializes timingAt5VoltsLbl
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getTimingAt5VoltsLbl() {
        if ( timingAt5VoltsLbl == null ) {
            try {
                timingAt5VoltsLbl = new JLabel();
                timingAt5VoltsLbl.setName("TimingAt5VoltsLbl");
                timingAt5VoltsLbl.setText("Timing at 5 Vdc:");
                timingAt5VoltsLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 49, 101, 16)));
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt5VoltsLbl;
    }

    /**
     * This method initializes timingAt5VoltsSetpointPanel
     * 
     * @return com.valsalor.ic900.gui.configuration.TimingSetpointPanel
     */
    private TimingSetpointPanel getTimingAt5VoltsSetpointPanel() {
        if (timingAt5VoltsSetpointPanel == null) {
            try {
                timingAt5VoltsSetpointPanel = new TimingSetpointPanel();
                timingAt5VoltsSetpointPanel.setName("TimingAt5VoltsSetpointPanel");
                // The 5 V row sits 30 units below the 0 V row (y=45 against y=15), the same
                // spacing as the labels at y=19 and y=49.
                timingAt5VoltsSetpointPanel.setBounds(OSAdjustment.rect(new Rectangle(120, 45, 175, 24)));
                timingAt5VoltsSetpointPanel.setRadioButtonFont(new Font("dialog", Font.PLAIN, 10));
                String[] radioButtonText = {"°Advance", "°Retard"};
                timingAt5VoltsSetpointPanel.setRadioButtonText(radioButtonText);
                timingAt5VoltsSetpointPanel.setRadioButtonIndex(2);
            } catch ( Throwable exception ) {
                handleException(exception);
            }
        }
        return timingAt5VoltsSetpointPanel;
    }

    /**
     * Exception handler
     * 
     * @param exception
     */
    private void handleException(Throwable exception) {
        // Failures are written to standard output with a banner and stack trace and then
        // swallowed, so construction carries on with whatever components exist.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Initializes the components and controllers
     */
    private void initialize() {
        try {
            setName("AnalogInput0To5Panel");
            // With no layout manager, each child appears only at the bounds its getter gave it,
            // and the size set next is what main reads to size its frame.
            setLayout(null);
            setSize(OSAdjustment.dim(new Dimension(456, 84)));
            // Each getter is called twice here; the second call returns the cached instance, so
            // the component's own name is used as the add constraint.
            add(getTimingAt0VoltsLbl(), getTimingAt0VoltsLbl().getName());
            add(getTimingAt0VoltsSetpointPanel(), getTimingAt0VoltsSetpointPanel().getName());
            add(getTimingAt5VoltsLbl(), getTimingAt5VoltsLbl().getName());
            add(getTimingAt5VoltsSetpointPanel(), getTimingAt5VoltsSetpointPanel().getName());
            add(getIncludeInLbl(), getIncludeInLbl().getName());
            add(getScheduleAChkBox(), getScheduleAChkBox().getName());
            add(getScheduleBChkBox(), getScheduleBChkBox().getName());
        } catch ( Throwable exception ) {
            // A failure while adding components is only printed; the controller registrations
            // below still run and call the same getters, which may return null for a component
            // that failed to build.
            handleException(exception);
        }

        /*
         * Controller for the Timing at 0 Volts
         */
        addController(
                new TimingSetpointPanelController(getTimingAt0VoltsSetpointPanel(), getTimingAt0VoltsLbl(),
                        new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "TIMG_0V", false);

        /*
         * Controller for the Timing at 5 Volts
         */
        addController(
                new TimingSetpointPanelController(getTimingAt5VoltsSetpointPanel(), getTimingAt5VoltsLbl(),
                        new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "TIMG_5V", false);

        /*
         * Controllers for the schedule checkboxes
         */
        addController(new CheckBoxController(getScheduleAChkBox()), "A0_5V", false);
        // The two checkbox controllers bind schedule A and B membership to A0_5V and B0_5V. The
        // setpoint controllers above each pair a setpoint panel with its label and a
        // ScaledDecimalFormat with factor 0.01, and all four are added with false as the third
        // argument.
        addController(new CheckBoxController(getScheduleBChkBox()), "B0_5V", false);
    }

    /**
     * Must follow construction, since it acts on the controllers registered in initialize; the
     * configuration becomes the value-change listener and constraintChange receives
     * write-constraint changes.
     */
    public void initializeControllers(Configuration configuration, ControllerWriteConstraintChangeListener constraintChange) {
        addControllerValueChangeListener(configuration);
        setControllerWriteConstraintChangeListener(constraintChange);
        // Runs after both listeners are attached; configuration is dereferenced here, so it cannot
        // be null.
        parametersAvailable(configuration.getParameterNamespace());
    }

    /**
     * Starts the application.
     * 
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        // Standalone preview: shows the panel alone in a frame, and closing the window ends the
        // JVM.
        try {
            JFrame frame = new JFrame();
            AnalogInput0To5Panel panel = new AnalogInput0To5Panel();
            frame.setContentPane(panel);
            frame.setSize(panel.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            frame.show();
            // Insets reflect the real window decorations only after show has created the native
            // peer. Adding them grows the frame so the content area keeps the panel's size: a
            // 456×84 panel with 4-pixel sides and a 30-pixel title bar gives a 464×118 frame.
            Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch ( Throwable exception ) {
            System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
            exception.printStackTrace(System.out);
        }
    }

    public void setScheduleBEnabled(boolean booleanValue) {
        // Only the enabled state changes; the current selection and the B0_5V controller binding
        // are left as they are.
        getScheduleBChkBox().setEnabled(booleanValue);
    }
}

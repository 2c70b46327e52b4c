/*
 * Builds a Swing panel with a header at the top, an energy bar graph in the centre and two edit
 * buttons at the bottom. The constructor calls initialize, which creates each part through a lazy
 * getter and places it with a BorderLayout. Both buttons send fixed action command strings to the
 * shared ActionCommandDispatcher, and initActionCommandDispatcher lets a caller register its own
 * listener for them. When parameters become available or unavailable, the panel passes this to its
 * superclass and then to a controller over the two buttons, so initialize must have run first.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Energy output panel.  Displays the energy output level of the coils. This panel consists of a
 * header panel, a bar graph panel and a button panel.
 */
public class IC920v1EnergyOutputPanel extends PanelWithControllers {

    // *************************************** Variables ************************************************************

    private JComponentController _componentController;

    /**
     * Holds the two edit buttons side by side. It stays null until getButtonPanel first runs, and
     * every later call returns this same instance.
     */
    private JPanel ivjButtonPanel = null;

    /**
     * Created lazily by getEditWarningLimitsButton. It is also handed to the component controller
     * and to the dispatcher registration, and each of these gets the same instance.
     */
    private JButton ivjEditWarningLimitsButton = null;

    private JButton ivjEditEnergyControlButton = null;

    /**
     * The centre component. It is registered as a sub panel in initialize, so parameter events
     * reach it through the superclass.
     */
    private EnergyOutputBarGraph ivjGraphPanel = null;

    /**
     * The top component. Like the graph, it is registered as a sub panel, unlike the buttons.
     */
    private IC920v1EnergyOutputHeaderPanel ivjHeaderPanel = null;

    // *************************************** Constructors *********************************************************

    /**
     * Instantiates a new energy output panel.
     */
    public IC920v1EnergyOutputPanel() {
        super();
        initialize();
    }

    // *************************************** Getters **************************************************************

    /**
     * Return the button panel.
     *
     * @return JPanel
     */
    private JPanel getButtonPanel() {
        // Lazy creation, so repeated calls, such as those from initialize, reuse one panel rather
        // than building a new one each time.
        if (ivjButtonPanel == null) {
            try {
                ivjButtonPanel = new javax.swing.JPanel();
                ivjButtonPanel.setName("ButtonPanel");
                ivjButtonPanel.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsEditWarningLimitsButton =
                        new java.awt.GridBagConstraints();
                constraintsEditWarningLimitsButton.gridx = 0;
                constraintsEditWarningLimitsButton.gridy = 0;
                constraintsEditWarningLimitsButton.insets = new java.awt.Insets(4, 4, 4, 4);
                // This calls getButtonPanel from inside itself. It returns at once only because
                // the field was assigned above; moving that assignment below these calls would
                // cause endless recursion.
                getButtonPanel().add(getEditWarningLimitsButton(), constraintsEditWarningLimitsButton);

                java.awt.GridBagConstraints constraintsEditEnergyControlButton =
                        new java.awt.GridBagConstraints();
                // Column 1 of row 0 places this button to the right of the warning limits button.
                // Both get 4-pixel insets on every side.
                constraintsEditEnergyControlButton.gridx = 1;
                constraintsEditEnergyControlButton.gridy = 0;
                constraintsEditEnergyControlButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getButtonPanel().add(getEditEnergyControlButton(), constraintsEditEnergyControlButton);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonPanel;
    }

    /**
     * Return the edit energy control button.
     *
     * @return JButton
     */
    private JButton getEditEnergyControlButton() {
        if (ivjEditEnergyControlButton == null) {
            try {
                ivjEditEnergyControlButton = new javax.swing.JButton();
                ivjEditEnergyControlButton.setName("EditEnergyControlButton");
                ivjEditEnergyControlButton.setText("Edit Energy Control...");
                // The dispatcher receives this string when the button is clicked. It must match
                // the command name that a registered listener handles.
                ivjEditEnergyControlButton.setActionCommand("createEnergyControlDialog");


                ivjEditEnergyControlButton.addActionListener(ActionCommandDispatcher.getSingleton());

            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEditEnergyControlButton;
    }

    /**
     * Return the edit warning limits button.
     *
     * @return JButton
     */
    private JButton getEditWarningLimitsButton() {
        if (ivjEditWarningLimitsButton == null) {
            try {
                ivjEditWarningLimitsButton = new javax.swing.JButton();
                ivjEditWarningLimitsButton.setName("EditWarningLimitsButton");
                ivjEditWarningLimitsButton.setText("Edit Graph Levels...");
                // The button text says "Graph Levels", but this command string, not the text, is
                // what listeners match on.
                ivjEditWarningLimitsButton.setActionCommand("createEnergyLimitsDialog");



                ivjEditWarningLimitsButton.addActionListener(ActionCommandDispatcher.getSingleton());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEditWarningLimitsButton;
    }

    /**
     * Return the bar graph panel.
     *
     * @return EnergyOutputBarGraph
     */
    private EnergyOutputBarGraph getGraphPanel() {
        // Any Throwable thrown while building the graph goes to handleException, whose body is
        // empty. The field may then stay null and is returned as is.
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
     * Return the header panel.
     *
     * @return IC920v1EnergyOutputHeaderPanel
     */
    private IC920v1EnergyOutputHeaderPanel getHeaderPanel() {
        if (ivjHeaderPanel == null) {
            try {
                ivjHeaderPanel = new IC920v1EnergyOutputHeaderPanel();
                ivjHeaderPanel.setName("HeaderPanel");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjHeaderPanel;
    }

//*************************************** Listeners *************************************************************

    /**
     * Catches any exception occurring in the GUI builder code.
     *
     * @param exception the thrown exception
     */
    private void handleException(Throwable exception) {
    }

    /**
     * Initializes the action command dispatcher by adding the action listener.
     *
     * @param listener the listener
     */
    public void initActionCommandDispatcher(Object listener) {
        // Links the caller's listener to each button through the singleton dispatcher. Call this
        // after construction, since it reuses the buttons that initialize already built.
        ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
        acd.addActionCommandListener(listener, getEditWarningLimitsButton());
        acd.addActionCommandListener(listener, getEditEnergyControlButton());
    }

//*************************************** Methods ***************************************************************

    /**
     * Lays out the panel and sets up the sub panels and the component controller.
     */
    private void initialize() {
        try {
            setName("TIS910v1EnergyOutputPanel");
            setLayout(new BorderLayout());
            // Sets a base size of 600 by 401, passed through OSAdjustment.dim. main later reads
            // this size back to size its frame.
            setSize(OSAdjustment.dim(new Dimension(600, 401)));
            add(getButtonPanel(), "South");
            add(getGraphPanel(), "Center");
            add(getHeaderPanel(), "North");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // These calls sit outside the try, so they run even if layout fails. The buttons are not
        // sub panels and are governed only by _componentController.
        addSubPanel(getHeaderPanel());
        addSubPanel(getGraphPanel());

        // The controller covers just the two buttons. Creating it last means that
        // parametersAvailable and parametersUnavailable need a fully constructed panel.
        _componentController = new JComponentController(new JComponent[] {getEditWarningLimitsButton(),
                                                                          getEditEnergyControlButton()});
    }

    /**
     * Main entry point - starts the part when it is run as an application.
     *
     * @param args String[]
     */
    public static void main(java.lang.String[] args) {
        try {
            JFrame frame = new javax.swing.JFrame();
            JPanel aPanel = new IC920v1EnergyOutputPanel();
            frame.setContentPane(aPanel);
            // The frame first takes the panel's size. The insets are added after show, once the
            // frame is displayable. For example, with a 600 by 401 panel and insets of 8 left, 8
            // right, 31 top and 8 bottom, the frame becomes 616 by 440.
            frame.setSize(aPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing the window ends the whole JVM, which suits this standalone test
                    // launcher.
                    System.exit(0);
                }
            });
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                          frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * This is called when parameters become available.  Initializes the component controller.
     *
     * @param paramNamespace ParameterNamespace
     */
    public void parametersAvailable(ParameterNamespace paramNamespace) {
        // Superclass handling, which covers the registered sub panels, runs before the button
        // controller sees the namespace.
        super.parametersAvailable(paramNamespace);
        _componentController.parametersAvailable(paramNamespace);
    }

    /**
     * This is called when parameters become unavailable.  Un-initializes the component controller.
     */
    public void parametersUnavailable() {
        // Uses the same order as parametersAvailable: first the superclass, then the button
        // controller.
        super.parametersUnavailable();
        _componentController.parametersUnavailable();
    }

}

/*
 * Builds a Swing panel for editing engine settings in two groups: the firing sequence (coil count,
 * strokes, coils per cylinder and a list of firing intervals) and the magnetic pickup (tooth
 * count, reset position and a slow-speed option). Widgets are made lazily by private getters that
 * cache them in fields, and initialize assembles them into a BorderLayout with thin margin panels
 * around an absolutely positioned center panel. initialize also binds the text fields and the
 * check box to parameter names and loads a firing interval table from a zip archive.
 * initializeControllers must then be called with a configuration; it builds the firing intervals
 * controller from that table and pushes the parameter namespace to every controller.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.RadioButtonPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.ic900.format.ScaledDecimalFormat;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervalFileException;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervals;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervalsController;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervalsFileParser;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Each widget field starts null and is filled the first time its getter runs. Later calls return
 * the same instance, so the layout code and the controller setup share one set of components.
 */
public class IC920v2EngineCfgEditPanel extends PanelWithControllers {
    /**
     * Created only in initializeControllers. It stays null between construction and that call.
     */
    private FiringIntervalsController _firingIntervalsController;
    private JPanel eastPanel = null;
    /**
     * Filled in initialize from the CSV entry of the firing intervals archive. It stays null when
     * the entry is missing or reading or parsing fails, and it is passed as is to the
     * FiringIntervalsController.
     */
    private FiringIntervals _firingIntervals;

    private JLabel engineLbl = null;

    private JSeparator engineSeparator = null;

    private JLabel magPickupLbl = null;

    private JSeparator magPickupSeparator = null;

    private JPanel northPanel = null;

    private JLabel numOfTeethLbl = null;

    private JTextField numOfTeethTxt = null;

    private JLabel resetPositionLbl = null;

    private JTextField resetPositionTxt = null;

    private JPanel southPanel = null;

    private JPanel westPanel = null;

    private JPanel centerPanel = null;

    private JLabel resetPositionUnitsLbl = null;

    private JLabel numOfCoilsLbl = null;

    private JTextField numOfCoilsTxt = null;

    private JCheckBox slowSpeedChkBox = null;

    /**
     * The same list is shown inside the scroll pane and handed to the FiringIntervalsController in
     * initializeControllers.
     */
    private JList firingIntervalList = null;

    /**
     * Offers the stroke counts "2" and "4", with nothing selected at start. It is handed to the
     * FiringIntervalsController together with the radio panel and the list.
     */
    private JComboBox numStrokesComboBox = null;

    private JLabel numStrokesLbl = null;

    private JScrollPane firingIntervalListScrollPane = null;

    /**
     * Holds the "One" and "Two" choices for coils per cylinder.
     */
    private RadioButtonPanel coilsPerCylinderRadioButtonPanel = null;

    private JLabel coilsPerCylinderLbl = null;

    private GridLayout coilsPerCylinderRadioButtonPanelGridLayout = null;

    private JLabel firingIntervalsLbl = null;

    /**
     * Kept in a field, unlike the text field controllers, so that the parametersAvailable and
     * parametersUnavailable overrides can forward to it directly. It is assigned in initialize,
     * which the constructor runs.
     */
    private SlowSpeedCheckBoxController _slowSpeedCheckBoxController;

    /**
     * After construction, every widget and every controller except the firing intervals controller
     * exists.
     */
    public IC920v2EngineCfgEditPanel() {
        super();
        initialize();
    }

    /**
     * The null layout means each child is placed only by the bounds its own getter sets. It also
     * means the name passed as the second argument to add goes to no layout manager and has no
     * effect on placement.
     */
    private JPanel getCenterPanel() {
        if (centerPanel == null) {
            try {
                centerPanel = new JPanel();
                centerPanel.setName("CenterPanel");
                centerPanel.setLayout(null);
                // Calling getCenterPanel from inside itself is harmless here, because the field is
                // already assigned and the inner call just returns it.
                this.getCenterPanel().add(getEngineLbl(), getEngineLbl().getName());
                this.getCenterPanel().add(getEngineSeparator(), getEngineSeparator().getName());
                this.getCenterPanel().add(getNumOfCoilsLbl(), getNumOfCoilsLbl().getName());
                this.getCenterPanel().add(getMagPickupLbl(), getMagPickupLbl().getName());
                this.getCenterPanel().add(getNumOfTeethLbl(), getNumOfTeethLbl().getName());
                this.getCenterPanel().add(getResetPositionLbl(), getResetPositionLbl().getName());
                this.getCenterPanel().add(getMagPickupSeparator(), getMagPickupSeparator().getName());
                this.getCenterPanel().add(getNumOfCoilsTxt(), getNumOfCoilsTxt().getName());
                this.getCenterPanel().add(getNumStrokesComboBox(), getNumStrokesComboBox().getName());
                this.getCenterPanel()
                        .add(getCoilsPerCylinderRadioButtonPanel(), getCoilsPerCylinderRadioButtonPanel().getName());
                this.getCenterPanel().add(getNumOfTeethTxt(), getNumOfTeethTxt().getName());
                this.getCenterPanel().add(getResetPositionTxt(), getResetPositionTxt().getName());
                this.getCenterPanel().add(getResetPositionUnitsLbl(), getResetPositionUnitsLbl().getName());
                this.getCenterPanel().add(getSlowSpeedChkBox(), getSlowSpeedChkBox().getName());
                this.getCenterPanel().add(getFiringIntervalListScrollPane(),
                        getFiringIntervalListScrollPane().getName());
                this.getCenterPanel().add(getNumStrokesLbl(), getNumStrokesLbl().getName());
                this.getCenterPanel().add(getJLabel1(), getJLabel1().getName());
                this.getCenterPanel().add(getJLabel2(), getJLabel2().getName());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return centerPanel;
    }

    /**
     * Builds the two-button coils-per-cylinder selector and passes -1 as the initial selected
     * index. The controller set up in initializeControllers works on this same instance.
     */
    private RadioButtonPanel getCoilsPerCylinderRadioButtonPanel() {
        if (coilsPerCylinderRadioButtonPanel == null) {
            try {
                coilsPerCylinderRadioButtonPanel = new RadioButtonPanel();
                coilsPerCylinderRadioButtonPanel.setName("CoilsPerCylinderRadioButtonPanel");
                coilsPerCylinderRadioButtonPanel.setLayout(getCoilsPerCylinderRadioButtonPanelGridLayout());
                // Sits to the right of the "Coils per Cylinder:" label, which starts at x 365 and
                // is 108 wide. The panel therefore starts just past that label's right edge, at
                // 478.
                coilsPerCylinderRadioButtonPanel.setBounds(OSAdjustment.rect(new Rectangle(478, 23, 106, 21)));
                String[] radioButtonList = {"One", "Two"};
                coilsPerCylinderRadioButtonPanel.setRadioButtonList(radioButtonList);
                coilsPerCylinderRadioButtonPanel.setSelectedIndex(-1);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return coilsPerCylinderRadioButtonPanel;
    }

    /**
     * Returns a fresh GridLayout on each call. The default layout has one row, so with columns set
     * to 2 the "One" and "Two" buttons sit side by side in equal cells.
     */
    private GridLayout getCoilsPerCylinderRadioButtonPanelGridLayout() {
        GridLayout thisGridLayout = null;
        try {
            thisGridLayout = new GridLayout();
            thisGridLayout.setColumns(2);
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        return thisGridLayout;
    }

    /**
     * This method initializes eastPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getEastPanel() {
        // Acts as a right-hand margin: 12 wide with zero preferred height. BorderLayout stretches
        // it to the full height between the north and south margins.
        if (eastPanel == null) {
            try {
                eastPanel = new JPanel();
                eastPanel.setName("EastPanel");
                eastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
                eastPanel.setLayout(null);
                eastPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
                eastPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return eastPanel;
    }

    private JLabel getEngineLbl() {
        if (engineLbl == null) {
            try {
                engineLbl = new JLabel();
                engineLbl.setName("EngineLbl");
                engineLbl.setText("Firing Sequence");
                // Heads the firing sequence group at the top-left corner of the center panel. Its
                // separator starts at x 100, just past this label's 92-unit width.
                engineLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 92, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return engineLbl;
    }

    private JSeparator getEngineSeparator() {
        if (engineSeparator == null) {
            try {
                engineSeparator = new JSeparator();
                engineSeparator.setName("EngineSeparator");
                // The separator is 2022 wide, far wider than the 640-unit panel. It therefore runs
                // to the right edge at any window width, and the center panel clips the excess.
                engineSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(100, 7, 2022, 2)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return engineSeparator;
    }

    private JList getFiringIntervalList() {
        if (firingIntervalList == null) {
            try {
                firingIntervalList = new JList();
                firingIntervalList.setName("FiringIntervalList");
                // Once the list is the scroll pane's view, the viewport decides its size. These
                // bounds simply match the pane's 316 by 120.
                firingIntervalList.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 316, 120)));
                // Only one firing interval row can be selected at a time.
                firingIntervalList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return firingIntervalList;
    }

    private JScrollPane getFiringIntervalListScrollPane() {
        if (firingIntervalListScrollPane == null) {
            try {
                firingIntervalListScrollPane = new JScrollPane();
                firingIntervalListScrollPane.setName("FiringIntervalListScrollPane");
                firingIntervalListScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(26, 80, 316, 120)));
                // setViewportView makes the list scroll inside this pane. The self-call returns
                // the field that was just assigned.
                this.getFiringIntervalListScrollPane().setViewportView(getFiringIntervalList());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return firingIntervalListScrollPane;
    }

    /**
     * This method initializes coilsPerCylinderLbl
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1() {
        if (coilsPerCylinderLbl == null) {
            try {
                coilsPerCylinderLbl = new JLabel();
                // The component name "JLabel1" is only a name. It is the label text that shows on
                // screen.
                coilsPerCylinderLbl.setName("JLabel1");
                coilsPerCylinderLbl.setText("Coils per Cylinder:");
                coilsPerCylinderLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(365, 25, 108, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return coilsPerCylinderLbl;
    }

    /**
     * This method initializes firingIntervalsLbl
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel2() {
        if (firingIntervalsLbl == null) {
            try {
                firingIntervalsLbl = new JLabel();
                firingIntervalsLbl.setName("JLabel2");
                firingIntervalsLbl.setText("Firing Intervals (degrees):");
                // Sits at y 55, between the top row of fields at y 23 to 25 and the list's scroll
                // pane at y 80.
                firingIntervalsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 55, 142, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return firingIntervalsLbl;
    }

    /**
     * This method initializes magPickupLbl
     *
     * @return javax.swing.JLabel
     */
    private JLabel getMagPickupLbl() {
        if (magPickupLbl == null) {
            try {
                magPickupLbl = new JLabel();
                magPickupLbl.setName("MagPickupLbl");
                magPickupLbl.setText("Magnetic Pickup");
                // Starts the magnetic pickup group at y 216, below the scroll pane, which ends at
                // 80 + 120 = 200.
                magPickupLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 216, 96, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return magPickupLbl;
    }

    private JSeparator getMagPickupSeparator() {
        if (magPickupSeparator == null) {
            try {
                magPickupSeparator = new JSeparator();
                magPickupSeparator.setName("MagPickupSeparator");
                // Like the engine separator, it is made far wider than the panel so that it always
                // reaches the right edge.
                magPickupSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(99, 223, 2000, 2)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return magPickupSeparator;
    }

    /**
     * This method initializes northPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getNorthPanel() {
        if (northPanel == null) {
            try {
                northPanel = new JPanel();
                northPanel.setName("NorthPanel");
                northPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
                northPanel.setLayout(null);
                northPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
                // Top margin: zero width and 12 high. BorderLayout stretches it across the full
                // width.
                northPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return northPanel;
    }

    /**
     * This method initializes numOfCoilsLbl
     *
     * @return javax.swing.JLabel
     */
    private JLabel getNumOfCoilsLbl() {
        if (numOfCoilsLbl == null) {
            try {
                numOfCoilsLbl = new JLabel();
                numOfCoilsLbl.setName("NumOfCoilsLbl");
                numOfCoilsLbl.setText("Number of Coils:");
                numOfCoilsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 25, 102, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return numOfCoilsLbl;
    }

    private JTextField getNumOfCoilsTxt() {
        if (numOfCoilsTxt == null) {
            try {
                numOfCoilsTxt = new JTextField();
                numOfCoilsTxt.setName("NumOfCoilsTxt");
                // Starts empty. Values appear only once the text field controller bound in
                // initialize receives parameters.
                numOfCoilsTxt.setText("");
                numOfCoilsTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(120, 23, 55, 20)));
                // Numbers are right-aligned in all three text fields of this panel.
                numOfCoilsTxt.setHorizontalAlignment(JTextField.RIGHT);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return numOfCoilsTxt;
    }

    /**
     * This method initializes numOfTeethLbl
     *
     * @return javax.swing.JLabel
     */
    private JLabel getNumOfTeethLbl() {
        if (numOfTeethLbl == null) {
            try {
                numOfTeethLbl = new JLabel();
                numOfTeethLbl.setName("NumOfTeethLbl");
                numOfTeethLbl.setText("Number of Teeth:");
                numOfTeethLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 241, 104, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return numOfTeethLbl;
    }

    /**
     * This method initializes numOfTeethTxt
     *
     * @return javax.swing.JTextField
     */
    private JTextField getNumOfTeethTxt() {
        if (numOfTeethTxt == null) {
            try {
                numOfTeethTxt = new JTextField();
                numOfTeethTxt.setName("NumOfTeethTxt");
                numOfTeethTxt.setText("");
                // The teeth and reset position fields share x 160, so their entries line up in one
                // column.
                numOfTeethTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 239, 55, 20)));
                numOfTeethTxt.setHorizontalAlignment(JTextField.RIGHT);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return numOfTeethTxt;
    }

    private JComboBox getNumStrokesComboBox() {
        if (numStrokesComboBox == null) {
            try {
                numStrokesComboBox = new JComboBox();
                numStrokesComboBox.setName("NumStrokesComboBox");
                numStrokesComboBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(275, 23, 57, 20)));
                // Clearing the selection on the still-empty box changes nothing. After the first
                // addItem, the default combo box model selects that first item, "2".
                numStrokesComboBox.setSelectedIndex(-1);
                numStrokesComboBox.addItem(new String("2"));
                numStrokesComboBox.addItem(new String("4"));
                // The second clear undoes that automatic choice of "2", so neither stroke count
                // shows until a value is set.
                numStrokesComboBox.setSelectedIndex(-1);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return numStrokesComboBox;
    }

    private JLabel getNumStrokesLbl() {
        if (numStrokesLbl == null) {
            try {
                numStrokesLbl = new JLabel();
                numStrokesLbl.setName("NumStrokesLbl");
                numStrokesLbl.setText("Strokes:");
                // Sits between the coil count field, which ends at 120 + 55 = 175, and the combo
                // box at x 275.
                numStrokesLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(213, 25, 58, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return numStrokesLbl;
    }

    /**
     * This method initializes resetPositionLbl
     *
     * @return javax.swing.JLabel
     */
    private JLabel getResetPositionLbl() {
        if (resetPositionLbl == null) {
            try {
                resetPositionLbl = new JLabel();
                resetPositionLbl.setName("ResetPositionLbl");
                resetPositionLbl.setText("Reset Position:");
                resetPositionLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 266, 91, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return resetPositionLbl;
    }

    /**
     * This method initializes resetPositionTxt
     *
     * @return javax.swing.JTextField
     */
    private JTextField getResetPositionTxt() {
        if (resetPositionTxt == null) {
            try {
                resetPositionTxt = new JTextField();
                resetPositionTxt.setName("ResetPositionTxt");
                resetPositionTxt.setText("");
                resetPositionTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 264, 55, 20)));
                resetPositionTxt.setHorizontalAlignment(JTextField.RIGHT);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return resetPositionTxt;
    }

    /**
     * This method initializes resetPositionUnitsLbl
     *
     * @return javax.swing.JLabel
     */
    private JLabel getResetPositionUnitsLbl() {
        if (resetPositionUnitsLbl == null) {
            try {
                resetPositionUnitsLbl = new JLabel();
                resetPositionUnitsLbl.setName("ResetPositionUnitsLbl");
                resetPositionUnitsLbl.setText("°BTDC");
                // Placed just right of the reset position field, which ends at 160 + 55 = 215.
                resetPositionUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(220, 266, 44, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return resetPositionUnitsLbl;
    }

    /**
     * This method initializes slowSpeedChkBox
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getSlowSpeedChkBox() {
        if (slowSpeedChkBox == null) {
            try {
                slowSpeedChkBox = new JCheckBox();
                slowSpeedChkBox.setName("SlowSpeedChkBox");
                // The check box is bound to the SLOW_SPEED parameter through its own controller in
                // initialize.
                slowSpeedChkBox.setText("Ignition will fire at speeds below 30 rpm with less than 200 teeth.");
                slowSpeedChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 291, 401, 16)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return slowSpeedChkBox;
    }

    /**
     * This method initializes southPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSouthPanel() {
        if (southPanel == null) {
            try {
                southPanel = new JPanel();
                southPanel.setName("SouthPanel");
                southPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
                southPanel.setLayout(null);
                southPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
                // Bottom margin, matching the north panel's 12-unit height.
                southPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return southPanel;
    }

    /**
     * This method initializes westPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getWestPanel() {
        if (westPanel == null) {
            try {
                westPanel = new JPanel();
                westPanel.setName("WestPanel");
                westPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
                westPanel.setLayout(null);
                westPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
                // Left margin, matching the east panel's 12-unit width.
                westPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return westPanel;
    }

    /**
     * Every getter and initialize route failures here. The stack trace goes to standard output,
     * and the getter then returns whatever its field holds, which may be null or only partly set
     * up.
     */
    private void handleException(java.lang.Throwable e) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        e.printStackTrace(System.out);
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // The layout part is wrapped so that a failure there is only printed. The controller
        // bindings and the archive load below still run.
        try {
            this.setName("EngineCfgPanel");
            this.setLayout(new java.awt.BorderLayout());
            // main uses this size to size its frame. It then adds the window insets so that the
            // content area stays this size.
            this.setSize(OSAdjustment.dim(new java.awt.Dimension(640, 362)));
            // Each margin panel is added to its own BorderLayout region. The center panel takes
            // all the space the four margins leave.
            this.add(getNorthPanel(), java.awt.BorderLayout.NORTH);
            this.add(getWestPanel(), java.awt.BorderLayout.WEST);
            this.add(getCenterPanel(), java.awt.BorderLayout.CENTER);
            this.add(getEastPanel(), java.awt.BorderLayout.EAST);
            this.add(getSouthPanel(), java.awt.BorderLayout.SOUTH);
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        // Binds the reset position field, its label and its units label to the parameter named
        // "BTDC". The ScaledDecimalFormat gets a two-decimal pattern and a scale of .01, so its
        // scaling applies between the parameter and the text shown. Every addController call here
        // passes false as the third argument.
        this.addController(new TextFieldController(this.getResetPositionTxt(), this.getResetPositionLbl(),
                        this.getResetPositionUnitsLbl(), new ScaledDecimalFormat("##########0.00;-######0.00", .01)),
                "BTDC", false);
        this.addController(new TextFieldController(this.getNumOfTeethTxt(), this.getNumOfTeethLbl()),
                "NUMBER_OF_TEETH", false);
        // The coil count field is bound to the parameter named NUMBER_OF_CYLINDERS.
        this.addController(new TextFieldController(this.getNumOfCoilsTxt(), this.getNumOfCoilsLbl()),
                "NUMBER_OF_CYLINDERS", false);
        _slowSpeedCheckBoxController = new SlowSpeedCheckBoxController(this.getSlowSpeedChkBox());
        this.addController(_slowSpeedCheckBoxController, "SLOW_SPEED", false);
        try {
            // The relative path is resolved against the process working directory. Launching from
            // another directory makes ZipFile throw an IOException, which leads to the corruption
            // dialog below.
            ZipFile zFile = new ZipFile(new File("TIS910.FiringIntervals"));
            // The finally block closes the archive whether the lookup and parse succeed, throw, or
            // find no entry.
            try {
                // getEntry returns null when the archive has no entry of that name. The corruption
                // dialog is then shown and the parse below is skipped.
                ZipEntry fiEntry = zFile.getEntry("TIS910FiringIntervals.csv");
                if (fiEntry == null) {
                    Application.showInstallCorruptionDialog(Application.getSingleton().getMainWindow());
                } else {
                    // The parser reads straight from the entry's stream while the archive is still
                    // open, and the result is wrapped in a FiringIntervals object.
                    _firingIntervals = new FiringIntervals(
                            new FiringIntervalsFileParser().parse(zFile.getInputStream(fiEntry)));
                }
            } finally {
                zFile.close();
            }
        } catch (FiringIntervalFileException fife) {
            System.out.println(fife.getMessage());
            com.valsalor.application.Application.showInstallCorruptionDialog(this);
        } catch (IOException ioe) {
            System.out.println("Error opening file.");
            com.valsalor.application.Application.showInstallCorruptionDialog(this);
        }
    }

    /**
     * Must be called after construction, because it uses _firingIntervals and the widgets that
     * initialize built. The config must be an IC9XXConfiguration, or the cast throws
     * ClassCastException before anything is wired.
     */
    public void initializeControllers(Configuration config, ControllerWriteConstraintChangeListener writeListener) {
        _firingIntervalsController = new FiringIntervalsController((IC9XXConfiguration) config, _firingIntervals,
                getNumStrokesComboBox(), getCoilsPerCylinderRadioButtonPanel(), getFiringIntervalList());
        // The configuration listens to value changes from the firing intervals controller as well
        // as from the panel's own controllers, which are registered below.
        _firingIntervalsController.addControllerValueChangedListener(config);
        try {
            // The firing intervals controller gets the namespace before the panel's own
            // controllers do, at the final call of this method.
            _firingIntervalsController.parametersAvailable(config.getParameterNamespace());
        } catch (InterruptedException e) {
            // TODO: Handle Interruption
        }
        this.addControllerValueChangeListener(config);
        // The write listener is registered before parameters arrive, so it is in place when the
        // controllers first receive values.
        this.setControllerWriteConstraintChangeListener(writeListener);
        // This call goes to the override below. That override runs the superclass handling and
        // then forwards to the slow-speed controller.
        this.parametersAvailable(config.getParameterNamespace());
    }

    /**
     * Shows the panel alone in a frame for previewing the layout. initializeControllers is never
     * called, so the panel has no configuration behind it.
     */
    public static void main(String[] mainArg) {
        try {
            JFrame f = new JFrame();
            PanelWithControllers aPanel = new IC920v2EngineCfgEditPanel();
            f.setContentPane(aPanel);
            f.setSize(aPanel.getSize());
            WindowListener l = new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    // Closing the preview window ends the whole process.
                    System.exit(0);
                }
            };
            f.addWindowListener(l);
            // The insets of a frame are only known once it has been shown, so the size is
            // corrected afterwards.
            f.show(); // so insets become available

            Insets insets = f.getInsets();
            // Grows the frame by its border sizes so the content area matches the panel. For
            // example, a 640 by 362 panel with insets of 8 on the left, right and bottom and 30 on
            // top gives a 656 by 400 frame.
            f.setSize(f.getWidth() + insets.left + insets.right, f.getHeight() + insets.top + insets.bottom);
            f.setVisible(true);
        } catch (java.lang.Throwable e) {
            System.err.println("Exception occurred in main() of " + "com.valsalor.gui.PanelWithControllers");
            e.printStackTrace(System.out);
        }
    }

    @Override
    public void parametersAvailable(ParameterNamespace namespace) {
        super.parametersAvailable(namespace);
        try {
            _slowSpeedCheckBoxController.parametersAvailable(namespace);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void parametersUnavailable() {
        super.parametersUnavailable();
        try {
            _slowSpeedCheckBoxController.parametersUnavailable();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

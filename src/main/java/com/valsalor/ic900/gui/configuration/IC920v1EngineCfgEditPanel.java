/*
 * Builds an engine-configuration editor panel. It holds a fixed-position layout of labels, text
 * fields, a strokes combo box, a coils-per-cylinder radio group, a firing-interval list and a
 * slow-speed check box, framed by 12-pixel margin panels in a BorderLayout. Each widget is built
 * lazily by its own getter and cached in a field, so later calls return the same instance. The
 * constructor lays the widgets out, registers controllers for the reset position, teeth count,
 * coil count and slow-speed box under string keys, and loads a firing-interval table from a zip
 * archive. A later call to initializeControllers connects those controllers and a firing-interval
 * controller to a configuration and its parameter namespace.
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

import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JPanel;

/**
 * Use it in two steps: construct it, then call initializeControllers once. Before that the
 * firing-interval controller does not exist, and this class has not handed any controller a
 * parameter namespace.
 */
public class IC920v1EngineCfgEditPanel extends PanelWithControllers {

	/**
	 * Created in initializeControllers and null until then. It is never passed to addController,
	 * so the parametersAvailable and parametersUnavailable overrides below do not forward to it.
	 */
	private FiringIntervalsController _firingIntervalsController;
	private JPanel eastPanel = null;
	private javax.swing.JLabel engineLbl = null;
	private javax.swing.JSeparator engineSeparator = null;
	private javax.swing.JLabel magPickupLbl = null;
	private javax.swing.JSeparator magPickupSeparator = null;
	private javax.swing.JPanel northPanel = null;
	private javax.swing.JLabel numOfTeethLbl = null;
	private javax.swing.JTextField numOfTeethTxt = null;
	private javax.swing.JLabel resetPositionLbl = null;
	private javax.swing.JTextField resetPositionTxt = null;
	private javax.swing.JPanel southPanel = null;
	private javax.swing.JPanel westPanel = null;
	private javax.swing.JPanel centerPanel = null;
	/**
	 * Firing-interval table read from the archive in initialize. It stays null when the archive
	 * entry is missing, the archive cannot be read or the CSV fails to parse, and it is handed to
	 * FiringIntervalsController in that state.
	 */
	private FiringIntervals _firingIntervals;
	private javax.swing.JLabel resetPositionUnitsLbl = null;
	private javax.swing.JLabel numOfCoilsLbl = null;
	private javax.swing.JTextField numOfCoilsTxt = null;
	private javax.swing.JCheckBox slowSpeedChkBox = null;
	private javax.swing.JList firingIntervalList = null;
	private javax.swing.JComboBox numStrokesComboBox = null;
	private javax.swing.JLabel numStrokesLbl = null;
	private javax.swing.JScrollPane firingIntervalListScrollPane = null;
	private RadioButtonPanel coilsPerCylinderRadioButtonPanel = null;
	private javax.swing.JLabel jLabel1 = null;
	private java.awt.GridLayout coilsPerCylinderRadioButtonPanelGridLayout = null;

	private javax.swing.JLabel jLabel2 = null;

	/**
	 * Registered through addController like the text fields, and also kept here so the two
	 * parameter overrides at the end of the class can call it directly.
	 */
	private SlowSpeedCheckBoxController _slowSpeedCheckBoxController;

	/**
	 * This is the default constructor
	 */
	public IC920v1EngineCfgEditPanel() {
		super();
		// Builds and lays out every widget, creates the field controllers and loads the firing
		// intervals. A dialog raised by a failed load therefore appears during construction.
		initialize();
	}

	/**
	 * This method initializes centerPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCenterPanel() {

		// Only the first call builds the panel and adds its children. Later calls return the
		// cached instance untouched.
		if (centerPanel == null) {

			try {

				centerPanel = new JPanel();
				centerPanel.setName("CenterPanel");
				// With a null layout every child is placed only by the bounds set in its own
				// getter. The name passed as the constraint to add has no effect on placement.
				centerPanel.setLayout(null);
				// The field was assigned just above, so these nested getCenterPanel calls return
				// it instead of recursing. Moving the assignment below them would recurse until
				// the stack overflowed.
				this.getCenterPanel().add(this.getEngineLbl(),
						this.getEngineLbl().getName());
				this.getCenterPanel().add(this.getEngineSeparator(),
						this.getEngineSeparator().getName());
				this.getCenterPanel().add(this.getNumOfCoilsLbl(),
						this.getNumOfCoilsLbl().getName());
				this.getCenterPanel().add(this.getMagPickupLbl(),
						this.getMagPickupLbl().getName());
				this.getCenterPanel().add(this.getNumOfTeethLbl(),
						this.getNumOfTeethLbl().getName());
				this.getCenterPanel().add(this.getResetPositionLbl(),
						this.getResetPositionLbl().getName());
				this.getCenterPanel().add(this.getMagPickupSeparator(),
						this.getMagPickupSeparator().getName());
				this.getCenterPanel().add(this.getNumOfCoilsTxt(),
						this.getNumOfCoilsTxt().getName());
				this.getCenterPanel().add(this.getNumStrokesComboBox(),
						this.getNumStrokesComboBox().getName());
				this.getCenterPanel().add(
						this.getCoilsPerCylinderRadioButtonPanel(),
						this.getCoilsPerCylinderRadioButtonPanel().getName());
				this.getCenterPanel().add(this.getNumOfTeethTxt(),
						this.getNumOfTeethTxt().getName());
				this.getCenterPanel().add(this.getResetPositionTxt(),
						this.getResetPositionTxt().getName());
				this.getCenterPanel().add(this.getResetPositionUnitsLbl(),
						this.getResetPositionUnitsLbl().getName());
				this.getCenterPanel().add(this.getSlowSpeedChkBox(),
						this.getSlowSpeedChkBox().getName());
				this.getCenterPanel().add(
						this.getFiringIntervalListScrollPane(),
						this.getFiringIntervalListScrollPane().getName());
				this.getCenterPanel().add(this.getNumStrokesLbl(),
						this.getNumStrokesLbl().getName());
				this.getCenterPanel().add(this.getJLabel1(),
						this.getJLabel1().getName());
				this.getCenterPanel().add(this.getJLabel2(),
						this.getJLabel2().getName());
			} catch (Throwable exc) {

				// Failures are only logged. If construction failed before the assignment, the
				// field stays null and the next call retries; if it failed after, a partly filled
				// panel is returned and cached.
				handleException(exc);
			}
		}
		return centerPanel;
	}

	/**
	 * This method initializes coilsPerCylinderRadioButtonPanel
	 * 
	 * @return com.valsalor.gui.RadioButtonPanel
	 */
	private RadioButtonPanel getCoilsPerCylinderRadioButtonPanel() {

		if (coilsPerCylinderRadioButtonPanel == null) {

			try {

				coilsPerCylinderRadioButtonPanel = new RadioButtonPanel();
				coilsPerCylinderRadioButtonPanel
						.setName("CoilsPerCylinderRadioButtonPanel");
				coilsPerCylinderRadioButtonPanel
						.setLayout(getCoilsPerCylinderRadioButtonPanelGridLayout());
				// Top row at y 23, to the right of its caption jLabel1, which starts at x 365.
				coilsPerCylinderRadioButtonPanel.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(478, 23, 106, 21)));
				// Index 0 is "One" and index 1 is "Two".
				String radioButtonList[] = { "One", "Two" };
				coilsPerCylinderRadioButtonPanel
						.setRadioButtonList(radioButtonList);
				coilsPerCylinderRadioButtonPanel.setSelectedIndex(-1);
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return coilsPerCylinderRadioButtonPanel;
	}

	/**
	 * This method initializes coilsPerCylinderRadioButtonPanelGridLayout
	 * 
	 * @return java.awt.GridLayout
	 */
	private GridLayout getCoilsPerCylinderRadioButtonPanelGridLayout() {

		// A new layout is built on every call; the local variable shadows the field of the same
		// name. It is reached only from the radio panel getter's one-time setup.
		GridLayout coilsPerCylinderRadioButtonPanelGridLayout = null;
		try {

			coilsPerCylinderRadioButtonPanelGridLayout = new GridLayout();
			// GridLayout keeps its default of one row, and a non-zero row count takes precedence
			// over the column count. So the two buttons share a single row side by side.
			coilsPerCylinderRadioButtonPanelGridLayout.setColumns(2);
		} catch (Throwable exc) {

			handleException(exc);
		}
		return coilsPerCylinderRadioButtonPanelGridLayout;
	}

	/**
	 * This method initializes eastPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getEastPanel() {
		if (eastPanel == null) {

			try {

				eastPanel = new JPanel();
				eastPanel.setName("EastPanel");
				// The four edge panels are empty spacers. Preferred, minimum and maximum are set
				// alike; BorderLayout uses the preferred width for EAST and WEST and the preferred
				// height for NORTH and SOUTH, which gives a fixed 12-pixel margin.
				eastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
				eastPanel.setLayout(null);
				eastPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
				eastPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return eastPanel;
	}

	/**
	 * This method initializes engineLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getEngineLbl() {
		if (engineLbl == null) {

			try {

				engineLbl = new javax.swing.JLabel();
				engineLbl.setName("EngineLbl");
				engineLbl.setText("Firing Sequence");
				// Section heading at the center panel's top-left corner. The separator next to it
				// starts at x 100, just past this 92-pixel-wide label.
				engineLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 92, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return engineLbl;
	}

	/**
	 * This method initializes engineSeparator
	 * 
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getEngineSeparator() {
		if (engineSeparator == null) {

			try {

				engineSeparator = new javax.swing.JSeparator();
				engineSeparator.setName("EngineSeparator");
				// Made 2022 wide so the line runs past the right edge of the panel; the excess is
				// clipped.
				engineSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(100, 7, 2022, 2)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return engineSeparator;
	}

	/**
	 * This method initializes firingIntervalList
	 * 
	 * @return javax.swing.JList
	 */
	private javax.swing.JList getFiringIntervalList() {
		if (firingIntervalList == null) {

			try {

				firingIntervalList = new javax.swing.JList();
				firingIntervalList.setName("FiringIntervalList");
				// Once this list becomes the scroll pane's view, the viewport sizes it itself, so
				// these bounds do not decide its final size.
				firingIntervalList.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 316, 120)));
				firingIntervalList
						.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return firingIntervalList;
	}

	/**
	 * This method initializes firingIntervalListScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getFiringIntervalListScrollPane() {
		if (firingIntervalListScrollPane == null) {

			try {

				firingIntervalListScrollPane = new javax.swing.JScrollPane();
				firingIntervalListScrollPane
						.setName("FiringIntervalListScrollPane");
				firingIntervalListScrollPane.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(26, 80, 316, 120)));
				// Same self-call pattern as the center panel: the field is already set, so this
				// returns it rather than recursing.
				getFiringIntervalListScrollPane().setViewportView(
						getFiringIntervalList());
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return firingIntervalListScrollPane;
	}

	/**
	 * This method initializes jLabel1
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() {

		if (jLabel1 == null) {

			try {

				jLabel1 = new javax.swing.JLabel();
				jLabel1.setName("JLabel1");
				jLabel1.setText("Coils per Cylinder:");
				jLabel1.setBounds(OSAdjustment.rect(new java.awt.Rectangle(365, 25, 108, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return jLabel1;
	}

	/**
	 * This method initializes jLabel2
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel2() {

		if (jLabel2 == null) {

			try {

				jLabel2 = new javax.swing.JLabel();
				jLabel2.setName("JLabel2");
				jLabel2.setText("Firing Intervals (degrees):");
				jLabel2.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 55, 142, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return jLabel2;
	}

	/**
	 * This method initializes magPickupLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getMagPickupLbl() {
		if (magPickupLbl == null) {

			try {

				magPickupLbl = new javax.swing.JLabel();
				magPickupLbl.setName("MagPickupLbl");
				magPickupLbl.setText("Magnetic Pickup");
				// Heading of the lower section at y 216. It sits below the firing-interval list,
				// which ends at y 200 (80 + 120), and above the pickup fields at y 239 and 264.
				magPickupLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 216, 96, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return magPickupLbl;
	}

	/**
	 * This method initializes magPickupSeparator
	 * 
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getMagPickupSeparator() {
		if (magPickupSeparator == null) {

			try {

				magPickupSeparator = new javax.swing.JSeparator();
				magPickupSeparator.setName("MagPickupSeparator");
				// Starts at x 99, just past the 96-pixel-wide heading, and is wide enough to be
				// clipped at the right edge.
				magPickupSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(99, 223, 2000, 2)));
			} catch (Throwable exc) {

				handleException(exc);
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
				northPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return northPanel;
	}

	/**
	 * This method initializes numOfCoilsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getNumOfCoilsLbl() {
		if (numOfCoilsLbl == null) {

			try {

				numOfCoilsLbl = new javax.swing.JLabel();
				numOfCoilsLbl.setName("NumOfCoilsLbl");
				numOfCoilsLbl.setText("Number of Coils:");
				numOfCoilsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 25, 102, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return numOfCoilsLbl;
	}

	/**
	 * This method initializes numOfCoilsTxt
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getNumOfCoilsTxt() {
		if (numOfCoilsTxt == null) {

			try {

				numOfCoilsTxt = new javax.swing.JTextField();
				numOfCoilsTxt.setName("NumOfCoilsTxt");
				numOfCoilsTxt.setText("");
				// Top row of the center panel: the coil field at x 120, strokes at x 275 and coils
				// per cylinder at x 478, all at y 23.
				numOfCoilsTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(120, 23, 55, 20)));
				numOfCoilsTxt
						.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return numOfCoilsTxt;
	}

	/**
	 * This method initializes numOfTeethLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getNumOfTeethLbl() {
		if (numOfTeethLbl == null) {

			try {

				numOfTeethLbl = new javax.swing.JLabel();
				numOfTeethLbl.setName("NumOfTeethLbl");
				numOfTeethLbl.setText("Number of Teeth:");
				numOfTeethLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 241, 104, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return numOfTeethLbl;
	}

	/**
	 * This method initializes numOfTeethTxt
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getNumOfTeethTxt() {
		if (numOfTeethTxt == null) {

			try {

				numOfTeethTxt = new javax.swing.JTextField();
				numOfTeethTxt.setName("NumOfTeethTxt");
				numOfTeethTxt.setText("");
				// Both pickup text fields use x 160 and width 55 so they line up in one column
				// under their labels.
				numOfTeethTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 239, 55, 20)));
				numOfTeethTxt
						.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return numOfTeethTxt;
	}

	/**
	 * This method initializes numStrokesComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getNumStrokesComboBox() {
		if (numStrokesComboBox == null) {

			try {

				numStrokesComboBox = new javax.swing.JComboBox();
				numStrokesComboBox.setName("NumStrokesComboBox");
				numStrokesComboBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(275, 23, 57, 20)));
				// Has no effect on the still empty box. The call that matters is the one after the
				// items are added.
				numStrokesComboBox.setSelectedIndex(-1);
				numStrokesComboBox.addItem(new String("2"));
				numStrokesComboBox.addItem(new String("4"));
				// addItem on an empty JComboBox selects its first item, here "2". Resetting to -1
				// clears that, so the box shows no stroke count until a value is set.
				numStrokesComboBox.setSelectedIndex(-1);
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return numStrokesComboBox;
	}

	/**
	 * This method initializes numStrokesLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getNumStrokesLbl() {

		if (numStrokesLbl == null) {

			try {

				numStrokesLbl = new javax.swing.JLabel();
				numStrokesLbl.setName("NumStrokesLbl");
				numStrokesLbl.setText("Strokes:");
				numStrokesLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(213, 25, 58, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return numStrokesLbl;
	}

	/**
	 * This method initializes resetPositionLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getResetPositionLbl() {
		if (resetPositionLbl == null) {

			try {

				resetPositionLbl = new javax.swing.JLabel();
				resetPositionLbl.setName("ResetPositionLbl");
				resetPositionLbl.setText("Reset Position:");
				resetPositionLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 266, 91, 16)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return resetPositionLbl;
	}

	/**
	 * This method initializes resetPositionTxt
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getResetPositionTxt() {
		if (resetPositionTxt == null) {

			try {

				resetPositionTxt = new javax.swing.JTextField();
				resetPositionTxt.setName("ResetPositionTxt");
				resetPositionTxt.setText("");
				resetPositionTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 264, 55, 20)));
				resetPositionTxt
						.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return resetPositionTxt;
	}

	/**
	 * This method initializes resetPositionUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getResetPositionUnitsLbl() {
		if (resetPositionUnitsLbl == null) {
			try {
				resetPositionUnitsLbl = new javax.swing.JLabel();
				resetPositionUnitsLbl.setName("ResetPositionUnitsLbl");
				// Degree sign followed by BTDC. This label is handed to the BTDC controller as its
				// units label.
				resetPositionUnitsLbl.setText("\u00b0BTDC");
				resetPositionUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(220, 266, 44, 16)));
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return resetPositionUnitsLbl;
	}

	/**
	 * This method initializes slowSpeedChkBox
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getSlowSpeedChkBox() {
		if (slowSpeedChkBox == null) {
			try {
				slowSpeedChkBox = new javax.swing.JCheckBox();
				slowSpeedChkBox.setName("SlowSpeedChkBox");
				// The 30 rpm and 200 teeth figures are label text only; nothing in this class
				// checks either limit.
				slowSpeedChkBox.setText("Ignition will fire at speeds below 30 rpm with less than 200 teeth.");
				slowSpeedChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 291, 401, 16)));
			} catch (Throwable exc) {
				handleException(exc);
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
				southPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			} catch (Throwable exc) {

				handleException(exc);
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
				westPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			} catch (Throwable exc) {

				handleException(exc);
			}
		}
		return westPanel;
	}

	/** Called whenever the part throws an exception. */
	private void handleException(Throwable exception) {
		// Writes to standard output, not standard error, then returns. The caller carries on with
		// whatever state the failed step left.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		try {

			// The BorderLayout gives the center panel all the space left over after the four
			// 12-pixel margins.
			setName("EngineCfgPanel");
			setLayout(new java.awt.BorderLayout());
			// main copies this 640 by 362 size to its test frame.
			setSize(OSAdjustment.dim(new java.awt.Dimension(640, 362)));
			add(getNorthPanel(), java.awt.BorderLayout.NORTH);
			add(getWestPanel(), java.awt.BorderLayout.WEST);
			add(getCenterPanel(), java.awt.BorderLayout.CENTER);
			add(getEastPanel(), java.awt.BorderLayout.EAST);
			add(getSouthPanel(), java.awt.BorderLayout.SOUTH);
		} catch (Throwable exc) {
			handleException(exc);
		}

		// The controllers are created after the layout because they take the already built fields
		// and labels. Each is registered under a string key such as "BTDC".
		addController(
				new TextFieldController(getResetPositionTxt(),
						getResetPositionLbl(), getResetPositionUnitsLbl(), 
						new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), 
						"BTDC",
				false);
		addController(new TextFieldController(getNumOfTeethTxt(),
				getNumOfTeethLbl()), "NUMBER_OF_TEETH", false);
		addController(new TextFieldController(getNumOfCoilsTxt(),
				getNumOfCoilsLbl()), "NUMBER_OF_CYLINDERS", false);

		_slowSpeedCheckBoxController = new SlowSpeedCheckBoxController(getSlowSpeedChkBox());
		addController(_slowSpeedCheckBoxController, "SLOW_SPEED", false);

		try {
			// A relative path, so it resolves against the process working directory, not the class
			// path.
			ZipFile zipFile = new ZipFile(new File("TIS910.FiringIntervals"));
			try {
				ZipEntry zipEntry = zipFile.getEntry("TIS910FiringIntervals.csv");

				// Only the dialog is shown here, and the parse below is skipped.
				if (zipEntry == null) {
					Application.showInstallCorruptionDialog(Application.getSingleton().getMainWindow());
				} else {
					// The parser reads the entry stream while the archive is still open. That
					// stream belongs to the ZipFile and cannot be read once the finally block
					// closes it.
					_firingIntervals = new FiringIntervals(
							(new FiringIntervalsFileParser())
									.parse(zipFile.getInputStream(zipEntry)));
				}
			} finally {
				// Runs on both branches and also when parsing throws, so the archive is closed
				// before either catch below shows its dialog.
				zipFile.close();
			}
		} catch (IOException e) {
			System.out.println("Error opening file.");
			// Unlike the missing-entry case, these dialogs are parented to this panel, which no
			// caller has yet been able to add to a window at this point in construction.
			Application.showInstallCorruptionDialog(this);
		} catch (FiringIntervalFileException fife) {
			System.out.println(fife.getMessage());
			Application.showInstallCorruptionDialog(this);
		}
	}

	/**
	 * Creates the firing interval controller and connects all controllers
	 * to the given configuration.
	 * 
	 * @param configuration
	 * @param listener
	 */
	public void initializeControllers(Configuration configuration,
			ControllerWriteConstraintChangeListener listener) {
		// The configuration is cast to IC9XXConfiguration, so any other Configuration type fails
		// here with a ClassCastException.
		_firingIntervalsController = new FiringIntervalsController(
				(IC9XXConfiguration) configuration, _firingIntervals,
				getNumStrokesComboBox(),
				getCoilsPerCylinderRadioButtonPanel(), getFiringIntervalList());

		// The configuration is notified of changes made through the firing-interval widgets, the
		// same way the panel's own controllers are set to report to it below.
		_firingIntervalsController
				.addControllerValueChangedListener(configuration);
		
		// The firing-interval controller receives the namespace before the panel's own
		// controllers. An interruption here is dropped without restoring the thread's interrupt
		// flag, and the remaining setup continues.
		try {
			_firingIntervalsController.parametersAvailable(
					configuration.getParameterNamespace());
		} catch (InterruptedException e1) {
			
		}

		// Both listeners are registered before parametersAvailable runs, so they are already in
		// place when the controllers receive the namespace.
		addControllerValueChangeListener(configuration);
		setControllerWriteConstraintChangeListener(listener);

		// Calls this class's own override, which also passes the namespace to the slow-speed
		// controller.
		parametersAvailable(configuration.getParameterNamespace());
	}

	/**
	 * Main method for test purposes only
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {

			javax.swing.JFrame frame = new javax.swing.JFrame();
			// Test harness only. It shows an IC920v1EngineCfgEditPanel in a frame that exits the
			// process when closed.
			PanelWithControllers aPanel = new IC920v1EngineCfgEditPanel();
			frame.setContentPane(aPanel);
			// The frame starts at the panel's 640 by 362 size, which leaves no room yet for the
			// borders and title bar.
			frame.setSize(aPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});

			// Insets are known only once the frame has a native peer, so it is shown first and
			// then grown by them. This gives the content pane the full panel size.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right,
					frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of "
					+ "com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Parameter access is now available for the controller's Panel
	 * 
	 * @param paramNamespace
	 *            The ParameterNamespace the Panel may now access
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace) {
		// The base class runs first, then the slow-speed controller is called directly.
		super.parametersAvailable(paramNamespace);

		try {
			_slowSpeedCheckBoxController.parametersAvailable(paramNamespace);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers further up can still see the interruption;
			// the method then returns normally.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Parameter access is no longer available for the controller's Panel
	 */
	public void parametersUnavailable() {
		super.parametersUnavailable();

		try {
			// Mirrors parametersAvailable: the base class first, then the slow-speed controller.
			// The firing-interval controller is not told.
			_slowSpeedCheckBoxController.parametersUnavailable();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}

/*
 * Builds a Swing panel for editing engine settings in three stacked sections: firing sequence,
 * ignition coil and magnetic pickup. The constructor places fixed-position components inside a
 * BorderLayout with thin margin panels. It binds the reset-position, teeth and coils fields and
 * the slow-speed checkbox to named parameters. It then loads two zip archives from the working
 * directory, one for firing intervals and one for coil types. The parsed data feeds the
 * controllers, so callers must run initializeControllers after construction to attach the
 * configuration and push its parameter namespace. The parametersAvailable and
 * parametersUnavailable overrides also forward to the slow-speed controller directly.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.ic900.format.ScaledDecimalFormat;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypes;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypesController;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypesFileException;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypesFileParser;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervalFileException;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervals;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervalsController;
import com.valsalor.ic900.gui.configuration.firingintervals.FiringIntervalsFileParser;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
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

/**
 * Relies on PanelWithControllers for addController, the value-change and write-constraint listener
 * hooks, and the base parametersAvailable and parametersUnavailable that the overrides below
 * extend.
 */
public class TIS910v1EngineCfgEditPanel extends PanelWithControllers {
    /**
     * Stays null until initializeControllers runs, because it needs the Configuration, which the
     * constructor does not have.
     */
    private FiringIntervalsController _firingIntervalsController;
    /**
     * Set in initialize only when the coil-types archive opens, holds its CSV entry and parses.
     * Otherwise it stays null, and initializeControllers checks for that case.
     */
    private CoilTypesController _coilTypesController;
    /**
     * Parsed in initialize and stays null if the firing-interval archive cannot be read. It is
     * handed as-is to FiringIntervalsController in initializeControllers.
     */
    private FiringIntervals _firingIntervals;
    
    /**
     * Each component field below is built lazily by its getter on first call and cached there. A
     * null value only means the getter has not run yet.
     */
    private JComboBox ivjManufacturerComboBox = null;
    private JComboBox ivjModelComboBox = null;
    private JPanel ivjEastPanel = null;
    private JLabel ivjEngineLbl = null;
    private JSeparator ivjEngineSeparator = null;
    private JLabel ivjIgnitionCoilLbl = null;
    private JSeparator ivjIgnitionCoilSeparator = null;
    private JLabel ivjMagPickupLbl = null;
    private JSeparator ivjMagPickupSeparator = null;
    private JLabel ivjManufacturerLbl = null;
    private JLabel ivjModelLbl = null;
    private JPanel ivjNorthPanel = null;
    private JLabel ivjNumOfTeethLbl = null;
    private JTextField ivjNumOfTeethTxt = null;
    private JLabel ivjResetPositionLbl = null;
    private JTextField ivjResetPositionTxt = null;
    private JPanel ivjSouthPanel = null;
    private JPanel ivjWestPanel = null;
    private JPanel ivjCenterPanel = null;
    private JLabel ivjResetPositionUnitsLbl = null;
    private JLabel ivjNumOfCoilsLbl = null;
    private JTextField ivjNumOfCoilsTxt = null;
    private JCheckBox ivjSlowSpeedChkBox = null;
    private JList ivjFiringIntervalList = null;
    private JComboBox ivjNumStrokesComboBox = null;
    private JLabel ivjNumStrokesLbl = null;
    private JScrollPane ivjFiringIntervalListScrollPane = null;
    private com.valsalor.gui.RadioButtonPanel ivjCoilsPerCylinderRadioButtonPanel = null;
    private JLabel ivjJLabel1 = null;
    private java.awt.GridLayout ivjCoilsPerCylinderRadioButtonPanelGridLayout = null;
    private JLabel ivjJLabel2 = null;
    /**
     * Registered through addController and also held here so the parametersAvailable and
     * parametersUnavailable overrides can call it directly.
     */
    private SlowSpeedCheckBoxController _slowSpeedCheckBoxController;
/**
 * Only builds and binds the components and loads the data files. The Configuration-dependent
 * controllers wait for initializeControllers.
 */
public TIS910v1EngineCfgEditPanel() {
    initialize();
}
/**
 * Return the CenterPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getCenterPanel() {
	// The null layout means every child is placed by its own setBounds. From top to bottom: firing
	// sequence at y 0, ignition coil at y 216, magnetic pickup at y 298, and the checkbox at y
	// 373.
	if (ivjCenterPanel == null) {
		try {
			ivjCenterPanel = new JPanel();
			ivjCenterPanel.setName("CenterPanel");
			ivjCenterPanel.setLayout(null);
			// The field was assigned above, so this nested getter call returns it rather than
			// building a second panel. With no layout manager, the name passed as the constraint
			// is not used for placement.
			getCenterPanel().add(getEngineLbl(), getEngineLbl().getName());
			getCenterPanel().add(getEngineSeparator(), getEngineSeparator().getName());
			getCenterPanel().add(getIgnitionCoilLbl(), getIgnitionCoilLbl().getName());
			getCenterPanel().add(getIgnitionCoilSeparator(), getIgnitionCoilSeparator().getName());
			getCenterPanel().add(getNumOfCoilsLbl(), getNumOfCoilsLbl().getName());
			getCenterPanel().add(getManufacturerLbl(), getManufacturerLbl().getName());
			getCenterPanel().add(getModelLbl(), getModelLbl().getName());
			getCenterPanel().add(getMagPickupLbl(), getMagPickupLbl().getName());
			getCenterPanel().add(getNumOfTeethLbl(), getNumOfTeethLbl().getName());
			getCenterPanel().add(getResetPositionLbl(), getResetPositionLbl().getName());
			getCenterPanel().add(getMagPickupSeparator(), getMagPickupSeparator().getName());
			getCenterPanel().add(getNumOfCoilsTxt(), getNumOfCoilsTxt().getName());
			getCenterPanel().add(getNumStrokesComboBox(), getNumStrokesComboBox().getName());
			getCenterPanel().add(getCoilsPerCylinderRadioButtonPanel(), getCoilsPerCylinderRadioButtonPanel().getName());
			getCenterPanel().add(getManufacturerComboBox(), getManufacturerComboBox().getName());
			getCenterPanel().add(getModelComboBox(), getModelComboBox().getName());
			getCenterPanel().add(getNumOfTeethTxt(), getNumOfTeethTxt().getName());
			getCenterPanel().add(getResetPositionTxt(), getResetPositionTxt().getName());
			getCenterPanel().add(getResetPositionUnitsLbl(), getResetPositionUnitsLbl().getName());
			getCenterPanel().add(getSlowSpeedChkBox(), getSlowSpeedChkBox().getName());
			getCenterPanel().add(getFiringIntervalListScrollPane(), getFiringIntervalListScrollPane().getName());
			getCenterPanel().add(getNumStrokesLbl(), getNumStrokesLbl().getName());
			getCenterPanel().add(getJLabel1(), getJLabel1().getName());
			getCenterPanel().add(getJLabel2(), getJLabel2().getName());
		} catch (Throwable ivjExc) {
			// A failure is printed and swallowed, so the caller gets whatever partly filled panel
			// exists, or null if construction itself failed.
			handleException(ivjExc);
		}
	}
	return ivjCenterPanel;
}
/**
 * Return the CoilsPerCylinderRadioButtonPanel property value.
 * @return com.valsalor.gui.RadioButtonPanel
 */
private com.valsalor.gui.RadioButtonPanel getCoilsPerCylinderRadioButtonPanel() {
	if (ivjCoilsPerCylinderRadioButtonPanel == null) {
		try {
			ivjCoilsPerCylinderRadioButtonPanel = new com.valsalor.gui.RadioButtonPanel();
			ivjCoilsPerCylinderRadioButtonPanel.setName("CoilsPerCylinderRadioButtonPanel");
			ivjCoilsPerCylinderRadioButtonPanel.setLayout(getCoilsPerCylinderRadioButtonPanelGridLayout());
			// Like every fixed position and size in this panel, the rectangle is passed through
			// OSAdjustment before use.
			ivjCoilsPerCylinderRadioButtonPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(478, 23, 106, 21)));
			// Two choices, so index 0 is One and index 1 is Two.
			String[] ivjLocal62radioButtonList = {"One","Two"};
			ivjCoilsPerCylinderRadioButtonPanel.setRadioButtonList(ivjLocal62radioButtonList);
			// An index of -1 starts the panel with neither button chosen.
			ivjCoilsPerCylinderRadioButtonPanel.setSelectedIndex(-1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCoilsPerCylinderRadioButtonPanel;
}
/**
 * Return the CoilsPerCylinderRadioButtonPanelGridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getCoilsPerCylinderRadioButtonPanelGridLayout() {
	// Builds a new layout on each call. The local variable hides the field of the same name, and
	// this method leaves that field untouched.
	java.awt.GridLayout ivjCoilsPerCylinderRadioButtonPanelGridLayout = null;
	try {
		ivjCoilsPerCylinderRadioButtonPanelGridLayout = new java.awt.GridLayout();
		// Combined with GridLayout's default of one row, the two radio buttons sit side by side.
		ivjCoilsPerCylinderRadioButtonPanelGridLayout.setColumns(2);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjCoilsPerCylinderRadioButtonPanelGridLayout;
}
/**
 * Return the EastPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getEastPanel() {
	if (ivjEastPanel == null) {
		try {
			ivjEastPanel = new JPanel();
			ivjEastPanel.setName("EastPanel");
			// The width is fixed at 12 for preferred, minimum and maximum sizes. The zero height
			// lets BorderLayout stretch the panel to the full height of the east edge, which gives
			// a 12-pixel margin.
			ivjEastPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
			ivjEastPanel.setLayout(null);
			ivjEastPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
			ivjEastPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEastPanel;
}
/**
 * Return the EngineLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getEngineLbl() {
	if (ivjEngineLbl == null) {
		try {
			ivjEngineLbl = new JLabel();
			ivjEngineLbl.setName("EngineLbl");
			ivjEngineLbl.setText("Firing Sequence");
			ivjEngineLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 92, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineLbl;
}
/**
 * Return the EngineSeparator property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getEngineSeparator() {
	if (ivjEngineSeparator == null) {
		try {
			ivjEngineSeparator = new JSeparator();
			ivjEngineSeparator.setName("EngineSeparator");
			// The 2022-pixel width runs well past the panel's right edge, so the rule reaches the
			// edge at any realistic width and the excess is clipped.
			ivjEngineSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(100, 7, 2022, 2)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineSeparator;
}
/**
 * Return the FiringIntervalList property value.
 * @return javax.swing.JList
 */
private JList getFiringIntervalList() {
	if (ivjFiringIntervalList == null) {
		try {
			// A generic JList<Object> is stored in the raw-typed field.
			ivjFiringIntervalList = new JList<Object>();
			ivjFiringIntervalList.setName("FiringIntervalList");
			ivjFiringIntervalList.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 316, 120)));
			// Only one firing-interval entry can be selected at a time.
			ivjFiringIntervalList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiringIntervalList;
}
/**
 * Return the FiringIntervalListScrollPane property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getFiringIntervalListScrollPane() {
	if (ivjFiringIntervalListScrollPane == null) {
		try {
			ivjFiringIntervalListScrollPane = new JScrollPane();
			ivjFiringIntervalListScrollPane.setName("FiringIntervalListScrollPane");
			ivjFiringIntervalListScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(26, 80, 316, 120)));
			// The field was assigned two lines up, so this call returns the same scroll pane and
			// wraps the list in its viewport.
			getFiringIntervalListScrollPane().setViewportView(getFiringIntervalList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiringIntervalListScrollPane;
}
/**
 * Return the IgnitionCoilLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getIgnitionCoilLbl() {
	if (ivjIgnitionCoilLbl == null) {
		try {
			ivjIgnitionCoilLbl = new JLabel();
			ivjIgnitionCoilLbl.setName("IgnitionCoilLbl");
			ivjIgnitionCoilLbl.setText("Ignition Coil");
			ivjIgnitionCoilLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 216, 71, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIgnitionCoilLbl;
}
/**
 * Return the IgnitionCoilSeparator property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getIgnitionCoilSeparator() {
	if (ivjIgnitionCoilSeparator == null) {
		try {
			ivjIgnitionCoilSeparator = new JSeparator();
			ivjIgnitionCoilSeparator.setName("IgnitionCoilSeparator");
			ivjIgnitionCoilSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(76, 223, 2000, 2)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIgnitionCoilSeparator;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			// Labels the One/Two radio panel placed at x 478 on the same row.
			ivjJLabel1.setText("Coils per Cylinder:");
			ivjJLabel1.setBounds(OSAdjustment.rect(new java.awt.Rectangle(365, 25, 108, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			// Sits just above the scroll pane at y 80 that holds the firing-interval list.
			ivjJLabel2.setText("Firing Intervals (degrees):");
			ivjJLabel2.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 55, 142, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the MagPickupLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getMagPickupLbl() {
	if (ivjMagPickupLbl == null) {
		try {
			ivjMagPickupLbl = new JLabel();
			ivjMagPickupLbl.setName("MagPickupLbl");
			ivjMagPickupLbl.setText("Magnetic Pickup");
			ivjMagPickupLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 298, 96, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMagPickupLbl;
}
/**
 * Return the MagPickupSeparator property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getMagPickupSeparator() {
	if (ivjMagPickupSeparator == null) {
		try {
			ivjMagPickupSeparator = new JSeparator();
			ivjMagPickupSeparator.setName("MagPickupSeparator");
			ivjMagPickupSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(99, 305, 2000, 2)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMagPickupSeparator;
}
/**
 * Return the ManufacturerComboBox property value.
 * @return javax.swing.JComboBox
 */
private JComboBox getManufacturerComboBox() {
	if (ivjManufacturerComboBox == null) {
		try {
			ivjManufacturerComboBox = new JComboBox<Object>();
			ivjManufacturerComboBox.setName("ManufacturerComboBox");
			// Created empty here. The combo is later handed to CoilTypesController together with
			// the model combo.
			ivjManufacturerComboBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 239, 350, 20)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjManufacturerComboBox;
}
/**
 * Return the ManufacturerLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getManufacturerLbl() {
	if (ivjManufacturerLbl == null) {
		try {
			ivjManufacturerLbl = new JLabel();
			ivjManufacturerLbl.setName("ManufacturerLbl");
			ivjManufacturerLbl.setText("Manufacturer:");
			ivjManufacturerLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 241, 85, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjManufacturerLbl;
}
/**
 * Return the ModelComboBox property value.
 * @return javax.swing.JComboBox
 */
private JComboBox getModelComboBox() {
	if (ivjModelComboBox == null) {
		try {
			ivjModelComboBox = new JComboBox<Object>();
			ivjModelComboBox.setName("ModelComboBox");
			ivjModelComboBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 269, 350, 20)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjModelComboBox;
}
/**
 * Return the ModelLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getModelLbl() {
	if (ivjModelLbl == null) {
		try {
			ivjModelLbl = new JLabel();
			ivjModelLbl.setName("ModelLbl");
			ivjModelLbl.setText("Model:");
			ivjModelLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 271, 51, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjModelLbl;
}
/**
 * Return the NorthPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getNorthPanel() {
	if (ivjNorthPanel == null) {
		try {
			ivjNorthPanel = new JPanel();
			ivjNorthPanel.setName("NorthPanel");
			ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
			ivjNorthPanel.setLayout(null);
			ivjNorthPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
			ivjNorthPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNorthPanel;
}
/**
 * Return the NumOfCoilsLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getNumOfCoilsLbl() {
	if (ivjNumOfCoilsLbl == null) {
		try {
			ivjNumOfCoilsLbl = new JLabel();
			ivjNumOfCoilsLbl.setName("NumOfCoilsLbl");
			ivjNumOfCoilsLbl.setText("Number of Coils:");
			ivjNumOfCoilsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 25, 102, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumOfCoilsLbl;
}
/**
 * Return the NumOfCoilsTxt property value.
 * @return javax.swing.JTextField
 */
private JTextField getNumOfCoilsTxt() {
	if (ivjNumOfCoilsTxt == null) {
		try {
			ivjNumOfCoilsTxt = new JTextField();
			ivjNumOfCoilsTxt.setName("NumOfCoilsTxt");
			// Right alignment makes numbers line up at their least significant digit.
			ivjNumOfCoilsTxt.setText("");
			ivjNumOfCoilsTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(120, 23, 55, 20)));
			ivjNumOfCoilsTxt.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumOfCoilsTxt;
}
/**
 * Return the NumOfTeethLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getNumOfTeethLbl() {
	if (ivjNumOfTeethLbl == null) {
		try {
			ivjNumOfTeethLbl = new JLabel();
			ivjNumOfTeethLbl.setName("NumOfTeethLbl");
			ivjNumOfTeethLbl.setText("Number of Teeth:");
			ivjNumOfTeethLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 323, 104, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumOfTeethLbl;
}
/**
 * Return the NumOfTeethTxt property value.
 * @return javax.swing.JTextField
 */
private JTextField getNumOfTeethTxt() {
	if (ivjNumOfTeethTxt == null) {
		try {
			ivjNumOfTeethTxt = new JTextField();
			ivjNumOfTeethTxt.setName("NumOfTeethTxt");
			ivjNumOfTeethTxt.setText("");
			// Shares its x of 160 with the reset-position field and the coil combos, so the lower
			// sections line up in one column.
			ivjNumOfTeethTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 321, 55, 20)));
			ivjNumOfTeethTxt.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumOfTeethTxt;
}
/**
 * Return the NumStrokesComboBox property value.
 * @return javax.swing.JComboBox
 */
private JComboBox getNumStrokesComboBox() {
	if (ivjNumStrokesComboBox == null) {
		try {
			ivjNumStrokesComboBox = new JComboBox<Object>();
			ivjNumStrokesComboBox.setName("NumStrokesComboBox");
			ivjNumStrokesComboBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(275, 23, 57, 20)));
			// Setting -1 on the still-empty combo has no effect. The call that matters is the one
			// after the adds.
			ivjNumStrokesComboBox.setSelectedIndex(-1);
			// The two choices are "2" at index 0 and "4" at index 1.
			ivjNumStrokesComboBox.addItem(new String("2"));
			ivjNumStrokesComboBox.addItem(new String("4"));
			// A default combo model selects its first item when that item is added, so after the
			// two adds "2" is selected. This call clears that, and nothing shows until a value is
			// assigned.
			ivjNumStrokesComboBox.setSelectedIndex(-1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumStrokesComboBox;
}
/**
 * Return the NumStrokesLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getNumStrokesLbl() {
	if (ivjNumStrokesLbl == null) {
		try {
			ivjNumStrokesLbl = new JLabel();
			ivjNumStrokesLbl.setName("NumStrokesLbl");
			ivjNumStrokesLbl.setText("Strokes:");
			ivjNumStrokesLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(213, 25, 58, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNumStrokesLbl;
}
/**
 * Return the ResetPositionLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getResetPositionLbl() {
	if (ivjResetPositionLbl == null) {
		try {
			ivjResetPositionLbl = new JLabel();
			ivjResetPositionLbl.setName("ResetPositionLbl");
			ivjResetPositionLbl.setText("Reset Position:");
			ivjResetPositionLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 348, 91, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResetPositionLbl;
}
/**
 * Return the ResetPositionTxt property value.
 * @return javax.swing.JTextField
 */
private JTextField getResetPositionTxt() {
	if (ivjResetPositionTxt == null) {
		try {
			ivjResetPositionTxt = new JTextField();
			ivjResetPositionTxt.setName("ResetPositionTxt");
			ivjResetPositionTxt.setText("");
			ivjResetPositionTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(160, 346, 55, 20)));
			ivjResetPositionTxt.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResetPositionTxt;
}
/**
 * Return the ResetPositionUnitsLbl property value.
 * @return javax.swing.JLabel
 */
private JLabel getResetPositionUnitsLbl() {
	if (ivjResetPositionUnitsLbl == null) {
		try {
			ivjResetPositionUnitsLbl = new JLabel();
			ivjResetPositionUnitsLbl.setName("ResetPositionUnitsLbl");
			// Passed to the reset-position TextFieldController as the units label beside the
			// field.
			ivjResetPositionUnitsLbl.setText("°BTDC");
			ivjResetPositionUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(220, 348, 44, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResetPositionUnitsLbl;
}
/**
 * Return the SlowSpeedChkBox property value.
 * @return javax.swing.JCheckBox
 */
private JCheckBox getSlowSpeedChkBox() {
	if (ivjSlowSpeedChkBox == null) {
		try {
			ivjSlowSpeedChkBox = new JCheckBox();
			ivjSlowSpeedChkBox.setName("SlowSpeedChkBox");
			ivjSlowSpeedChkBox.setText("Ignition will fire at speeds below 30 rpm with less than 200 teeth.");
			ivjSlowSpeedChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 373, 401, 16)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSlowSpeedChkBox;
}
/**
 * Return the SouthPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getSouthPanel() {
	if (ivjSouthPanel == null) {
		try {
			ivjSouthPanel = new JPanel();
			ivjSouthPanel.setName("SouthPanel");
			ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
			ivjSouthPanel.setLayout(null);
			ivjSouthPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
			ivjSouthPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSouthPanel;
}
/**
 * Return the WestPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getWestPanel() {
	if (ivjWestPanel == null) {
		try {
			ivjWestPanel = new JPanel();
			ivjWestPanel.setName("WestPanel");
			ivjWestPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
			ivjWestPanel.setLayout(null);
			ivjWestPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
			ivjWestPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWestPanel;
}
/**
 * Prints an uncaught exception to stdout.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

	// Prints a banner and the stack trace to stdout and does not rethrow. Every getter and
	// initialize therefore carry on after a failure.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	
	try {
		setName("EngineCfgPanel");
		// Four fixed 12-pixel margin panels surround the absolutely laid-out center panel.
		setLayout(new BorderLayout());
		// main sizes its frame from this starting size.
		setSize(OSAdjustment.dim(new Dimension(640, 465)));
		add(getNorthPanel(), "North");
		add(getWestPanel(), "West");
		add(getCenterPanel(), "Center");
		add(getEastPanel(), "East");
		add(getSouthPanel(), "South");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}

	// The format pattern shows two decimal places for both positive and negative values, and 0.01
	// is given as the ScaledDecimalFormat scale. The field, its label and its units label are tied
	// to the parameter named BTDC.
	addController(new TextFieldController(getResetPositionTxt(), getResetPositionLbl(), getResetPositionUnitsLbl(), new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "BTDC", false);
	// No format is supplied for teeth, unlike the reset position above.
	addController(new TextFieldController(getNumOfTeethTxt(), getNumOfTeethLbl()), "NUMBER_OF_TEETH", false);
	// The number-of-coils field is bound to the parameter named NUMBER_OF_CYLINDERS.
	addController(new TextFieldController(getNumOfCoilsTxt(), getNumOfCoilsLbl()), "NUMBER_OF_CYLINDERS", false);
	_slowSpeedCheckBoxController = new SlowSpeedCheckBoxController(getSlowSpeedChkBox());
	addController(_slowSpeedCheckBoxController, "SLOW_SPEED", false);
	
    try
    {
        // Load firing interval info file.
        ZipFile zipFile = new ZipFile(new File("TIS910.FiringIntervals"));
        try
        {
        // A null result means the archive opened but lacks the expected CSV entry.
        ZipEntry zipEntry = zipFile.getEntry("TIS910FiringIntervals.csv");
        
        if (zipEntry == null)
        {
            // With the entry missing, _firingIntervals stays null. The dialog gets the main window
            // as its owner here, while the catch blocks below pass this panel.
            Application.showInstallCorruptionDialog(Application.getSingleton().getMainWindow());
        }
        else
        {
        // The entry's stream is read fully by the parser before the finally block closes the
        // archive.
        _firingIntervals = new FiringIntervals(new FiringIntervalsFileParser().parse(zipFile.getInputStream(zipEntry)));
        }
        }
        finally
        {
            // Runs on success, on a missing entry and on a parse exception alike. Closing the
            // ZipFile also closes any entry stream it handed out.
            zipFile.close();
        }
    }
    catch(java.io.IOException e)
    {
        System.out.println("Error opening file.");
        
		// This dialog call goes through com.valsalor.application.Application, not the imported
		// ic900 Application used for the missing-entry case.
		com.valsalor.application.Application.showInstallCorruptionDialog(this);
    }
    catch(FiringIntervalFileException fife)
    {
        // Only the parser's message is printed, then the same dialog is shown as for an I/O
        // failure.
        System.out.println(fife.getMessage());
        
		com.valsalor.application.Application.showInstallCorruptionDialog(this);
    }
    
    // Independent of the block above, so a broken firing-interval archive does not stop coil types
    // from loading, and the reverse also holds.
    try
    {
        // Load coil type info file.
        ZipFile zipFile = new ZipFile(new File("TIS910.CoilTypes"));
        try
        {
        ZipEntry zipEntry = zipFile.getEntry("TIS910CoilTypes.csv");
        
        // A missing coil-types CSV leaves _coilTypesController null, which initializeControllers
        // later skips over.
        if (zipEntry == null)
        {
            Application.showInstallCorruptionDialog(Application.getSingleton().getMainWindow());
        }
        else
        {
        CoilTypes coilTypes = new CoilTypes(new CoilTypesFileParser().parse(zipFile.getInputStream(zipEntry)));
        
        // The controller receives the parsed coil types, both combos and this panel.
        _coilTypesController = new CoilTypesController(coilTypes, getManufacturerComboBox(), getModelComboBox(), this);
        }
        }
        finally
        {
            zipFile.close();
        }
    }
    catch(java.io.IOException e)
    {
        System.out.println("Error opening file.");
        
		com.valsalor.application.Application.showInstallCorruptionDialog(this);
    }
    catch(CoilTypesFileException ctfe)
    {
        System.out.println(ctfe.getMessage());
        
		com.valsalor.application.Application.showInstallCorruptionDialog(this);
    }
}
/**
 * Call this once after construction. The configuration must be an IC9XXConfiguration, or the cast
 * throws ClassCastException.
 */
public void initializeControllers(Configuration configuration, ControllerWriteConstraintChangeListener listener) {
	// The cast needs an IC9XXConfiguration. _firingIntervals is passed even when loading failed
	// and it is null.
	_firingIntervalsController = new FiringIntervalsController(
	    (IC9XXConfiguration)configuration, _firingIntervals, getNumStrokesComboBox(), 
	    getCoilsPerCylinderRadioButtonPanel(), getFiringIntervalList());
	
	// The configuration hears value changes from the firing-interval widgets.
	_firingIntervalsController.addControllerValueChangedListener(configuration);

	try
	{
		// If the push is interrupted, the exception is caught and execution moves on to the
		// coil-type wiring.
		_firingIntervalsController.parametersAvailable(configuration.getParameterNamespace());
	}
	catch (InterruptedException ie)
	{
	}

	// Without the coil-types archive there is no coil-types controller, and the rest is still wired.
	if (_coilTypesController != null)
	{
		// The same two steps as for firing intervals: register the configuration as a listener,
		// then push the namespace.
		_coilTypesController.addControllerValueChangedListener(configuration);

		try
		{
			_coilTypesController.parametersAvailable(configuration.getParameterNamespace());
		}
		catch (InterruptedException ie)
		{
		}
	}

	// Covers the controllers added in initialize: reset position, teeth, coils and slow speed.
	addControllerValueChangeListener(configuration);
	setControllerWriteConstraintChangeListener(listener);
	// This resolves to this class's override, so the slow-speed controller receives the namespace
	// along with the superclass controllers.
	parametersAvailable(configuration.getParameterNamespace());
}
/**
 * @return true if both a manufacturer and a model are selected
 */
public boolean isCoilTypeSelected()
{
    // Both indexes must be set. For example, with a manufacturer at index 2 and the model still at
    // -1, the method returns false.
    if (getManufacturerComboBox().getSelectedIndex() != -1 && getModelComboBox().getSelectedIndex() != -1)
        return true;
    
    return false;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		PanelWithControllers aPanel = new TIS910v1EngineCfgEditPanel();
		frame.setContentPane(aPanel);
		// Starts the frame at the panel's size, for example 640 by 465 before OSAdjustment.
		frame.setSize(aPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the window ends the process.
				System.exit(0);
			};
		});

		// Showing the frame first makes it displayable, which is when its insets become known.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its border so the content area keeps the panel's size. With insets of
		// 30 top, 8 left, 8 right and 8 bottom, 640 by 465 becomes 656 by 503.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		// The message names PanelWithControllers rather than this class. It goes to stderr, while
		// the trace goes to stdout.
		System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
		exception.printStackTrace(System.out);
	}
}
public void parametersAvailable(ParameterNamespace paramNamespace)
{
	// The superclass handles the controllers registered through addController first, then the
	// slow-speed controller is called directly.
	super.parametersAvailable(paramNamespace);
	
	try
	{
		_slowSpeedCheckBoxController.parametersAvailable(paramNamespace);
	}
	catch (InterruptedException ie)
	{
		// Restores the interrupt flag so code further up the call stack can still see the
		// interruption.
		Thread.currentThread().interrupt();
	}
}
/**
 * Mirrors parametersAvailable, with the superclass first and then the slow-speed controller. An
 * interruption keeps the thread's interrupt status.
 */
public void parametersUnavailable()
{
	super.parametersUnavailable();
	
	try
	{
		_slowSpeedCheckBoxController.parametersUnavailable();
	}
	catch (InterruptedException ie)
	{
		Thread.currentThread().interrupt();
	}
}
}

/*
 * Builds a Swing panel that shows engine and ignition readings: a strip of absolutely placed
 * labels across the top, thin spacer panels on three sides, and five tabs in the centre. Each
 * child component is built by its own getter on first use and cached in a field. initialize places
 * the children in a BorderLayout and then attaches label controllers. Most controllers are
 * registered with the summary panel under a parameter name. Two controllers are kept in fields and
 * fed by parametersAvailable and parametersUnavailable, after the superclass has handled each
 * call. initActionCommandDispatcher passes a listener to two of the tabs.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.ic900.application.IC920v1;
import com.valsalor.ic900.gui.energyoutput.IC920v1EnergyOutputPanel;
import com.valsalor.ic900.gui.misfires.IC920MisfiresPanel;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.SwingConstants;

/**
 * Extends PanelWithControllers, so sub-panels added with addSubPanel and the parametersAvailable
 * and parametersUnavailable calls go through the base class before this class adds its own
 * handling.
 */
public class IC920v1_2ContentPanel extends com.valsalor.gui.PanelWithControllers {
	/**
	 * Set only by the second constructor. The no-argument constructor used by main leaves it null.
	 */
	private IC920v1 _controlApp;
	/**
	 * Every ivj-prefixed field stays null until its getter runs for the first time. Read the
	 * components through the getters, not the fields, so that a component is never used before it
	 * is built.
	 */
	private javax.swing.JLabel ivjAverageEnergyIdLbl = null;
	private javax.swing.JLabel ivjAverageEnergyLbl = null;
	private javax.swing.JLabel ivjAverageEnergyUnitsLbl = null;
	private javax.swing.JLabel ivjContactALabel = null;
	private javax.swing.JPanel ivjEastPanel = null;
	private javax.swing.JLabel ivjEngineRunTimeIdLbl = null;
	private javax.swing.JLabel ivjEngineRunTimeLbl = null;
	private javax.swing.JLabel ivjEngineRunTimeUnitsLbl = null;
	private javax.swing.JLabel ivjEngineSpeedIdLbl = null;
	private javax.swing.JLabel ivjEngineSpeedLbl = null;
	private javax.swing.JLabel ivjEngineSpeedUnitsLbl = null;
	private javax.swing.JLabel ivjIgnitionStatusIdLbl = null;
	private javax.swing.JLabel ivjIgnitionStatusLbl = null;
	private javax.swing.JPanel ivjSouthPanel = null;
	/**
	 * Declared as PanelWithControllers rather than JPanel because initialize calls addController
	 * on it to attach the parameter-keyed label controllers.
	 */
	private PanelWithControllers ivjSummaryPanel = null;
	private javax.swing.JTabbedPane ivjTabbedPane = null;
	private javax.swing.JLabel ivjTotalTimingIdLbl = null;
	private javax.swing.JLabel ivjTotalTimingLbl = null;
	private javax.swing.JLabel ivjTotalTimingUnitsLbl = null;
	private javax.swing.JPanel ivjWestPanel = null;
	private IC920v1EnergyOutputPanel ivjEnergyOutputPanel = null;
	private com.valsalor.ic900.gui.currentconfig.ConfigurationPanel ivjConfigurationPanel = null;
	private com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel ivjTimingOffsetsPanel = null;
	private com.valsalor.ic900.gui.identification.IdentificationPanel ivjIdentificationPanel = null;
	/**
	 * Not registered with the summary panel. Its parametersAvailable and parametersUnavailable are
	 * called directly from the methods of the same name below, after the average energy
	 * controller.
	 */
	private IgnitionStatusLabelController_2 _ignitionStatusController;
	private IC920AverageEnergyLevelController _averageEnergyCntrlr;
	private IC920MisfiresPanel ivjMisfiresPanel = null;

/**
 * The constructor ends with initialize(), so a complete component tree and its controllers exist
 * as soon as the constructor returns.
 */
public IC920v1_2ContentPanel() {
	super();
	initialize();
}
/**
 * Stores the application before initialize runs, so the field is already set when the panel is
 * built.
 */
public IC920v1_2ContentPanel(IC920v1 controlApp) {
	super();
	_controlApp = controlApp;
	initialize();
}
/**
 * Return the AverageEnergyIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAverageEnergyIdLbl() {
	// Lazy-getter pattern shared by every getter in this class. The field is assigned before it is
	// configured. If a setter then throws, handleException prints the error and the partly
	// configured object stays cached and is returned from then on.
	if (ivjAverageEnergyIdLbl == null) {
		try {
			ivjAverageEnergyIdLbl = new javax.swing.JLabel();
			ivjAverageEnergyIdLbl.setName("AverageEnergyIdLbl");
			ivjAverageEnergyIdLbl.setText("Average Energy:");
			// The summary panel uses a null layout, so these bounds fix the position. Rows sit at
			// y=10, 35 and 60. This label starts the third column at x=250 on the bottom row, and
			// its value (x=360) and units (x=420) follow on the same row.
			ivjAverageEnergyIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 250, 60, 106, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAverageEnergyIdLbl;
}
/**
 * Return the AverageEnergyLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAverageEnergyLbl() {
	if (ivjAverageEnergyLbl == null) {
		try {
			ivjAverageEnergyLbl = new javax.swing.JLabel();
			ivjAverageEnergyLbl.setName("AverageEnergyLbl");
			ivjAverageEnergyLbl.setText("?");
			// Value labels in the third column are 55 wide and right-aligned. A value ends at
			// x=415, 5 pixels before its units label at x=420.
			ivjAverageEnergyLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 360, 60, 55, 16 )));
			ivjAverageEnergyLbl.setHorizontalTextPosition( SwingConstants.RIGHT );
			ivjAverageEnergyLbl.setHorizontalAlignment( SwingConstants.RIGHT );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAverageEnergyLbl;
}
/**
 * Return the AverageEnergyUnitsLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAverageEnergyUnitsLbl() {
	if (ivjAverageEnergyUnitsLbl == null) {
		try {
			ivjAverageEnergyUnitsLbl = new javax.swing.JLabel();
			ivjAverageEnergyUnitsLbl.setName("AverageEnergyUnitsLbl");
			ivjAverageEnergyUnitsLbl.setText("%");
			ivjAverageEnergyUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 420, 60, 44, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAverageEnergyUnitsLbl;
}
/**
 * Return the ConfigurationPanel property value.
 * @return com.valsalor.ic900.gui.currentconfig.ConfigurationPanel
 */
private com.valsalor.ic900.gui.currentconfig.ConfigurationPanel getConfigurationPanel() {
	if (ivjConfigurationPanel == null) {
		try {
			ivjConfigurationPanel = new com.valsalor.ic900.gui.currentconfig.ConfigurationPanel();
			ivjConfigurationPanel.setName("ConfigurationPanel");
			// Registers the tab panel with the base class as well as adding it to the tab pane, as
			// is done for every sub-panel created here.
			addSubPanel(ivjConfigurationPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigurationPanel;
}
/**
 * Return the ContactALabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getContactALabel() {
	if (ivjContactALabel == null) {
		try {
			ivjContactALabel = new javax.swing.JLabel();
			ivjContactALabel.setName("ContactALabel");
			ivjContactALabel.setText("?");
			// Placed at x=508, to the right of the third column, on the middle row (y=35). It has
			// no caption or units label, and its controller in initialize is given only this
			// label.
			ivjContactALabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 508, 35, 100, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContactALabel;
}
/**
 * Return the EastPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getEastPanel() {
	if (ivjEastPanel == null) {
		try {
			ivjEastPanel = new javax.swing.JPanel();
			ivjEastPanel.setName("EastPanel");
			// The 10-pixel preferred width makes this a spacer in the BorderLayout East slot. With
			// a null layout and no children it contributes only its size. The West and South
			// panels work the same way.
			ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension( 10, 0 )));
			ivjEastPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEastPanel;
}
/**
 * Return the EnergyOutputPanel property value.
 * @return IC920v1EnergyOutputPanel
 */
private IC920v1EnergyOutputPanel getEnergyOutputPanel() {
	if (ivjEnergyOutputPanel == null) {
		try {
			ivjEnergyOutputPanel = new com.valsalor.ic900.gui.energyoutput.IC920v1EnergyOutputPanel();
			ivjEnergyOutputPanel.setName("EnergyOutputPanel");
			addSubPanel(ivjEnergyOutputPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnergyOutputPanel;
}
/**
 * Return the EngineRunTimeIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getEngineRunTimeIdLbl() {
	if (ivjEngineRunTimeIdLbl == null) {
		try {
			ivjEngineRunTimeIdLbl = new javax.swing.JLabel();
			ivjEngineRunTimeIdLbl.setName("EngineRunTimeIdLbl");
			ivjEngineRunTimeIdLbl.setText("Engine Run Time:");
			ivjEngineRunTimeIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 250, 35, 106, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineRunTimeIdLbl;
}
/**
 * Return the EngineRunTimeLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getEngineRunTimeLbl() {
	if (ivjEngineRunTimeLbl == null) {
		try {
			ivjEngineRunTimeLbl = new javax.swing.JLabel();
			ivjEngineRunTimeLbl.setName("EngineRunTimeLbl");
			ivjEngineRunTimeLbl.setText("?");
			ivjEngineRunTimeLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 360, 35, 55, 16 )));
			ivjEngineRunTimeLbl.setHorizontalTextPosition( SwingConstants.RIGHT );
			ivjEngineRunTimeLbl.setHorizontalAlignment( SwingConstants.RIGHT );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineRunTimeLbl;
}
/**
 * Return the EngineRunTimeUnitsLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getEngineRunTimeUnitsLbl() {
	if (ivjEngineRunTimeUnitsLbl == null) {
		try {
			ivjEngineRunTimeUnitsLbl = new javax.swing.JLabel();
			ivjEngineRunTimeUnitsLbl.setName("EngineRunTimeUnitsLbl");
			ivjEngineRunTimeUnitsLbl.setText("Hours");
			ivjEngineRunTimeUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 420, 35, 44, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineRunTimeUnitsLbl;
}
/**
 * Return the EngineSpeedIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getEngineSpeedIdLbl() {
	if (ivjEngineSpeedIdLbl == null) {
		try {
			ivjEngineSpeedIdLbl = new javax.swing.JLabel();
			ivjEngineSpeedIdLbl.setName("EngineSpeedIdLbl");
			ivjEngineSpeedIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
			ivjEngineSpeedIdLbl.setText("Engine Speed: ");
			// Only this label and the ignition status caption set a font. Style 0 is Font.PLAIN,
			// 12 point. Other labels use the look-and-feel default.
			ivjEngineSpeedIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 12, 35, 89, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineSpeedIdLbl;
}
/**
 * Return the EngineSpeedLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getEngineSpeedLbl() {
	if (ivjEngineSpeedLbl == null) {
		try {
			ivjEngineSpeedLbl = new javax.swing.JLabel();
			ivjEngineSpeedLbl.setName("EngineSpeedLbl");
			ivjEngineSpeedLbl.setText("?");
			// First-column row at y=35: the caption covers x=12..101, the right-aligned value
			// x=116..171, and the units x=175..219. This leaves a 4-pixel gap between the value
			// and its units.
			ivjEngineSpeedLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 116, 35, 55, 16 )));
			ivjEngineSpeedLbl.setHorizontalAlignment( SwingConstants.RIGHT );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineSpeedLbl;
}
/**
 * Return the EngineSpeedUnitsLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getEngineSpeedUnitsLbl() {
	if (ivjEngineSpeedUnitsLbl == null) {
		try {
			ivjEngineSpeedUnitsLbl = new javax.swing.JLabel();
			ivjEngineSpeedUnitsLbl.setName("EngineSpeedUnitsLbl");
			ivjEngineSpeedUnitsLbl.setText("rpm");
			ivjEngineSpeedUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 175, 35, 44, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineSpeedUnitsLbl;
}
/**
 * Return the IdentificationPanel property value.
 * @return com.valsalor.ic900.gui.identification.IdentificationPanel
 */
private com.valsalor.ic900.gui.identification.IdentificationPanel getIdentificationPanel() {
	if (ivjIdentificationPanel == null) {
		try {
			ivjIdentificationPanel = new com.valsalor.ic900.gui.identification.IdentificationPanel();
			ivjIdentificationPanel.setName("IdentificationPanel");
			addSubPanel(ivjIdentificationPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIdentificationPanel;
}
/**
 * Return the IgnitionStatusIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getIgnitionStatusIdLbl() {
	if (ivjIgnitionStatusIdLbl == null) {
		try {
			ivjIgnitionStatusIdLbl = new javax.swing.JLabel();
			ivjIgnitionStatusIdLbl.setName("IgnitionStatusIdLbl");
			ivjIgnitionStatusIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
			ivjIgnitionStatusIdLbl.setText("Ignition Status: ");
			ivjIgnitionStatusIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 12, 10, 90, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIgnitionStatusIdLbl;
}
/**
 * Return the IgnitionStatusLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getIgnitionStatusLbl() {
	if (ivjIgnitionStatusLbl == null) {
		try {
			ivjIgnitionStatusLbl = new javax.swing.JLabel();
			ivjIgnitionStatusLbl.setName("IgnitionStatusLbl");
			ivjIgnitionStatusLbl.setText("?");
			// The only label on the top row. It starts at x=114 and its bounds run far past the
			// summary panel's 650 preferred width, so long status text is cut off only by the
			// panel's own visible edge.
			ivjIgnitionStatusLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 114, 10, 2000, 16 )));
			ivjIgnitionStatusLbl.setHorizontalAlignment( SwingConstants.LEFT );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIgnitionStatusLbl;
}
/**
 * Return the MisfiresPanel property value.
 * @return com.valsalor.ic900.gui.misfires.IC920MisfiresPanel
 */
private IC920MisfiresPanel getMisfiresPanel() {
	if (ivjMisfiresPanel == null) {
		try {
			ivjMisfiresPanel = new IC920MisfiresPanel();
			ivjMisfiresPanel.setName("MisfiresPanel");
                        // Like the other tabs, it is registered through addSubPanel as soon as it
                        // is created, before getTabbedPane inserts it.
                        addSubPanel(ivjMisfiresPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMisfiresPanel;
}
/**
 * Return the SouthPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSouthPanel() {
	if (ivjSouthPanel == null) {
		try {
			ivjSouthPanel = new javax.swing.JPanel();
			ivjSouthPanel.setName("SouthPanel");
			ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension( 0, 10 )));
			ivjSouthPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSouthPanel;
}
/**
 * Return the SummaryPanel property value.
 * @return com.valsalor.gui.PanelWithControllers
 */
private com.valsalor.gui.PanelWithControllers getSummaryPanel() {
	if (ivjSummaryPanel == null) {
		try {
			ivjSummaryPanel = new com.valsalor.gui.PanelWithControllers();
			ivjSummaryPanel.setName("SummaryPanel");
			// The summary panel is given a preferred height of 90, and BorderLayout uses that
			// height for the North slot. Its three label rows end at y=76 (60+16).
			ivjSummaryPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension( 650, 90 )));
			ivjSummaryPanel.setLayout(null);
			// These nested getSummaryPanel() calls do not recurse into construction again: the
			// field was assigned above, so each call returns it at once. Moving the assignment
			// below these lines would cause infinite recursion.
			getSummaryPanel().add(getIgnitionStatusIdLbl(), getIgnitionStatusIdLbl().getName());
			getSummaryPanel().add(getIgnitionStatusLbl(), getIgnitionStatusLbl().getName());
			getSummaryPanel().add(getEngineSpeedIdLbl(), getEngineSpeedIdLbl().getName());
			getSummaryPanel().add(getEngineSpeedLbl(), getEngineSpeedLbl().getName());
			getSummaryPanel().add(getEngineSpeedUnitsLbl(), getEngineSpeedUnitsLbl().getName());
			getSummaryPanel().add(getTotalTimingIdLbl(), getTotalTimingIdLbl().getName());
			getSummaryPanel().add(getTotalTimingLbl(), getTotalTimingLbl().getName());
			getSummaryPanel().add(getTotalTimingUnitsLbl(), getTotalTimingUnitsLbl().getName());
			// The add order only sets the z-order inside the null-layout panel. The labels do not
			// overlap, so reordering these lines does not change what is drawn.
			getSummaryPanel().add(getEngineRunTimeUnitsLbl(), getEngineRunTimeUnitsLbl().getName());
			getSummaryPanel().add(getEngineRunTimeLbl(), getEngineRunTimeLbl().getName());
			getSummaryPanel().add(getEngineRunTimeIdLbl(), getEngineRunTimeIdLbl().getName());
			getSummaryPanel().add(getAverageEnergyIdLbl(), getAverageEnergyIdLbl().getName());
			getSummaryPanel().add(getAverageEnergyLbl(), getAverageEnergyLbl().getName());
			getSummaryPanel().add(getAverageEnergyUnitsLbl(), getAverageEnergyUnitsLbl().getName());
			getSummaryPanel().add(getContactALabel(), getContactALabel().getName());
			// The summary panel is registered with addSubPanel only after all its labels are added
			// to it.
			addSubPanel(ivjSummaryPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSummaryPanel;
}
/**
 * Return the TabbedPane property value.
 * @return javax.swing.JTabbedPane
 */
private javax.swing.JTabbedPane getTabbedPane() {
	if (ivjTabbedPane == null) {
		try {
			ivjTabbedPane = new javax.swing.JTabbedPane();
			ivjTabbedPane.setName("TabbedPane");
			// Each index equals the number of tabs already inserted, so the tab order is exactly
			// the order of these lines. Building each tab calls its getter, which also registers
			// it with addSubPanel.
			ivjTabbedPane.insertTab("Energy Levels", null, getEnergyOutputPanel(), null, 0);
			ivjTabbedPane.insertTab("Configuration", null, getConfigurationPanel(), null, 1);
			ivjTabbedPane.insertTab("Timing", null, getTimingOffsetsPanel(), null, 2);
			ivjTabbedPane.insertTab("Misfires", null, getMisfiresPanel(), null, 3);
			ivjTabbedPane.insertTab("Identification", null, getIdentificationPanel(), null, 4);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTabbedPane;
}
/**
 * Return the TimingOffsetsPanel property value.
 * @return com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel
 */
private com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel getTimingOffsetsPanel() {
	if (ivjTimingOffsetsPanel == null) {
		try {
			ivjTimingOffsetsPanel = new com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel();
			ivjTimingOffsetsPanel.setName("TimingOffsetsPanel");
			addSubPanel(ivjTimingOffsetsPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimingOffsetsPanel;
}
/**
 * Return the TotalTimingIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTotalTimingIdLbl() {
	if (ivjTotalTimingIdLbl == null) {
		try {
			ivjTotalTimingIdLbl = new javax.swing.JLabel();
			ivjTotalTimingIdLbl.setName("TotalTimingIdLbl");
			ivjTotalTimingIdLbl.setText("Total Timing:");
			ivjTotalTimingIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 12, 60, 76, 16 )));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTotalTimingIdLbl;
}
/**
 * Return the TotalTimingLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTotalTimingLbl() {
	if (ivjTotalTimingLbl == null) {
		try {
			ivjTotalTimingLbl = new javax.swing.JLabel();
			ivjTotalTimingLbl.setName("TotalTimingLbl");
			ivjTotalTimingLbl.setText("?");
			ivjTotalTimingLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 116, 60, 55, 16 )));
			ivjTotalTimingLbl.setHorizontalAlignment( SwingConstants.RIGHT );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTotalTimingLbl;
}
/**
 * Return the TotalTimingUnitsLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTotalTimingUnitsLbl() {
	if (ivjTotalTimingUnitsLbl == null) {
		try {
			ivjTotalTimingUnitsLbl = new javax.swing.JLabel();
			ivjTotalTimingUnitsLbl.setName("TotalTimingUnitsLbl");
			ivjTotalTimingUnitsLbl.setText("");
			// Starts with empty text and disabled. It is one of the three labels passed to
			// TotalTimingLabelController in initialize.
			ivjTotalTimingUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle( 175, 60, 43, 16 )));
			ivjTotalTimingUnitsLbl.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTotalTimingUnitsLbl;
}
/**
 * Return the WestPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getWestPanel() {
	if (ivjWestPanel == null) {
		try {
			ivjWestPanel = new javax.swing.JPanel();
			ivjWestPanel.setName("WestPanel");
			ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension( 10, 0 )));
			ivjWestPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWestPanel;
}
/**
 * Prints a banner and the stack trace to standard output and does not rethrow. Construction and
 * parameter updates therefore carry on after a failure.
 */
private void handleException( Throwable t) {
	System.out.println( "--------- UNCAUGHT EXCEPTION ---------" );
	t.printStackTrace( System.out );
}
/**
 * 
 * @param listener java.lang.Object
 */
public void initActionCommandDispatcher(java.lang.Object listener) {
	// Only the energy output and timing tabs receive the listener. The configuration, misfires and
	// identification tabs and the summary panel do not. Call this after construction, since
	// initialize does not call it.
	getEnergyOutputPanel().initActionCommandDispatcher(listener);
	getTimingOffsetsPanel().initActionCommandDispatcher(listener);
}
/**
 * Initializes the layout and the label controllers.
 */
private void initialize() {
	try {
		// The component name set here differs from the class name. Anything that looks this panel
		// up by name must use this string.
		setName("TIS910v1ContentPanel");
		setLayout(new java.awt.BorderLayout());
		setSize(OSAdjustment.dim(new java.awt.Dimension(741, 377)));
		// The three spacer panels and the summary strip take their preferred sizes from the
		// BorderLayout edges. The tab pane in the centre gets all remaining space.
		add(getSouthPanel(), "South");
		add(getWestPanel(), "West");
		add(getEastPanel(), "East");
		add(getSummaryPanel(), "North");
		add(getTabbedPane(), "Center");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Controller setup sits outside the try block. An exception here reaches the constructor's
	// caller instead of going to handleException.
	_ignitionStatusController = new IgnitionStatusLabelController_2(getIgnitionStatusLbl(), getIgnitionStatusIdLbl());
	
	// Each controller is keyed by a parameter name (for example "RPM" here, and "TOT_TIMG" and
	// "HOURS" below). The base summary panel drives it through its own parameter handling.
	getSummaryPanel().addController(new com.valsalor.gui.controllers.LabelController(getEngineSpeedLbl(), getEngineSpeedIdLbl(), getEngineSpeedUnitsLbl()), "RPM", true);
	getSummaryPanel().addController(new TotalTimingLabelController(getTotalTimingLbl(), getTotalTimingIdLbl(), getTotalTimingUnitsLbl()), "TOT_TIMG", true);
	getSummaryPanel().addController(new com.valsalor.gui.controllers.LabelController(getEngineRunTimeLbl(), getEngineRunTimeIdLbl(), getEngineRunTimeUnitsLbl()), "HOURS", true);
	
	// Not registered with the summary panel; driven directly from parametersAvailable/parametersUnavailable
	_averageEnergyCntrlr = new IC920AverageEnergyLevelController(getAverageEnergyLbl(), getAverageEnergyIdLbl(), getAverageEnergyUnitsLbl());
	
	// Handles the contact label under the dotted name "P7_REGISTER.CONTACT_A". It is registered
	// after the average energy controller is created, but that order has no effect because the
	// average energy controller is not registered here.
	getSummaryPanel().addController(new ContactALabelController(getContactALabel()), "P7_REGISTER.CONTACT_A", true);
	// Runs last, after all controllers exist. Any status callback it sets up will then find every
	// controller field filled in.
	initializeParameterCommunicationStatusChangeListener();
}
/**
 * Method to allow testing of the UI panel.
 *
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		// The test frame builds an instance of this class.
		IC920v1_2ContentPanel aIC920v1_2ContentPanel;
		aIC920v1_2ContentPanel = new IC920v1_2ContentPanel();
		frame.setContentPane(aIC920v1_2ContentPanel);
		// Sizes the frame to the panel's own size from initialize, which at that point covers only
		// the outer bounds.
		frame.setSize(aIC920v1_2ContentPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// After show(), the real insets are known. The frame is widened and heightened by them so
		// that the content area matches the panel size. For example, 4-pixel side insets turn a
		// width of 741 into 749.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		// The message names JPanel, but the exception comes from building or showing this panel
		// and its test frame.
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
void newMethod() {
      }

          /**
           * The superclass is notified first. If the average energy controller throws
           * InterruptedException, the ignition status controller is skipped for this call. The
           * exception is printed and the thread's interrupt status restored, not rethrown.
           */
          public void parametersAvailable(ParameterNamespace paramNamespace) {
                  // The superclass runs first, so the registered summary controllers are updated
                  // before the two directly held ones.
                  super.parametersAvailable(paramNamespace);
                  
                  try {
                          _averageEnergyCntrlr.parametersAvailable(paramNamespace);
                          _ignitionStatusController.parametersAvailable(paramNamespace);
                  } catch (InterruptedException e) {
                          Thread.currentThread().interrupt();
                          handleException(e);
                  }
                  
              }
              public void parametersUnavailable() {
                  // Same order as parametersAvailable: superclass first, then average energy, then
                  // ignition status. An InterruptedException from the average energy controller
                  // skips the ignition status call. It is printed through handleException and not
                  // rethrown.
                  super.parametersUnavailable();
                  
                  try {
                          _averageEnergyCntrlr.parametersUnavailable();
                          _ignitionStatusController.parametersUnavailable();
                  } catch (InterruptedException e) {
                          handleException(e);
                  }
              }
}

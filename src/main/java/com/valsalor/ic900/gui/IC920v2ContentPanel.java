/*
 * Builds a Swing screen with a fixed strip of status and reading labels across the top, a five-tab
 * pane in the centre and thin spacer panels on the remaining edges. Each component is made lazily
 * by its getter on first call and cached in its field, and the sub-panels are handed to the base
 * class through addSubPanel. initialize() builds the layout first and then binds label controllers
 * to the summary labels: most are added to the summary panel with addController, and three are
 * kept in fields instead. parametersAvailable and parametersUnavailable call the base class first
 * and then pass the call on to those three held controllers.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.ic900.application.IC920v2;
import com.valsalor.ic900.gui.currentconfig.ConfigurationPanel;
import com.valsalor.ic900.gui.energyoutput.IC920v2EnergyOutputPanel;
import com.valsalor.ic900.gui.identification.IdentificationPanel;
import com.valsalor.ic900.gui.timingoffsets.IC920v2TimingOffsetsPanel;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JLabel;

public class IC920v2ContentPanel extends PanelWithControllers {

	/**
	 * Set only by the one-argument constructor; it stays null when the panel is built with the
	 * no-argument constructor, as main() does.
	 */
	private IC920v2 _controlApp;

	/**
	 * Each ivj field stays null until its getter first runs; every getter tests for null, so later
	 * calls return the same cached instance rather than building a second one.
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
	private PanelWithControllers ivjSummaryPanel = null;
	private javax.swing.JTabbedPane ivjTabbedPane = null;
	private javax.swing.JLabel ivjTotalTimingIdLbl = null;
	private javax.swing.JLabel ivjTotalTimingLbl = null;
	private javax.swing.JLabel ivjTotalTimingUnitsLbl = null;
	private javax.swing.JPanel ivjWestPanel = null;	

	private IC920v2EnergyOutputPanel ivjEnergyOutputPanel = null;
	private ConfigurationPanel ivjConfigurationPanel = null;
	private IC920v2TimingOffsetsPanel ivjTimingOffsetsPanel = null;
	private IdentificationPanel ivjIdentificationPanel = null;
	
	/**
	 * These three controllers are never passed to addController, so this class relays the
	 * parameter lifecycle calls to them itself in parametersAvailable and parametersUnavailable.
	 */
	private IgnitionStatusLabelController_2 _ignitionStatusController;	
	private CANStatusLabelController _CANStatusController;
	private IC920AverageEnergyLevelController _averageEnergyCntrlr;
	private com.valsalor.ic900.gui.misfires.IC920MisfiresPanel ivjMisfiresPanel = null;
	private JLabel ivjJ1939CANStatusIdLbl = null;
	private JLabel ivjJ1939CANStatusLbl = null;
	
/**
 * Used by main() to show the panel on its own without an application object.
 */
public IC920v2ContentPanel() {
	super();
	initialize();
}

public IC920v2ContentPanel(IC920v2 controlApp) {
	super();
	_controlApp = controlApp;
	initialize();
}

/**
 * Return the AverageEnergyIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAverageEnergyIdLbl() {
	// Lazy getter pattern shared by every getX method here: create, configure, cache, return. If a
	// step throws, the exception is printed and the field keeps whatever was already assigned: a
	// label that failed after construction is returned half-configured, while a failed constructor
	// leaves null, so the next call tries again.
	if (ivjAverageEnergyIdLbl == null) {
		try {
			ivjAverageEnergyIdLbl = new javax.swing.JLabel();
			ivjAverageEnergyIdLbl.setName("AverageEnergyIdLbl");
			ivjAverageEnergyIdLbl.setText("Average Energy:");
			// Positions are absolute because the summary panel has a null layout; each rectangle
			// goes through OSAdjustment.rect before it is applied. This row, y=85, holds Total
			// Timing on the left and Average Energy starting at x=250.
			ivjAverageEnergyIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(250, 85, 106, 16)));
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
			// "?" is only the initial text shown until something sets a value.
			ivjAverageEnergyLbl.setText("?");
			ivjAverageEnergyLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(360, 85, 55, 16)));
			// Right alignment lines the number up against the units label that starts at x=420,
			// five pixels past this label's right edge (360+55=415).
			ivjAverageEnergyLbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			ivjAverageEnergyLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
			ivjAverageEnergyUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(420, 85, 44, 16)));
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
private ConfigurationPanel getConfigurationPanel() {
	if (ivjConfigurationPanel == null) {
		try {
			ivjConfigurationPanel = new com.valsalor.ic900.gui.currentconfig.ConfigurationPanel();
			ivjConfigurationPanel.setName("ConfigurationPanel");
			// Registered with the base class here and also placed in a tab by getTabbedPane();
			// both happen once, because the null check prevents re-entry.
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
			// Shares the y=60 row with engine speed and run time, placed right of the run-time
			// units label, which ends at x=464 (420+44).
			ivjContactALabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(508, 60, 100, 16)));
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
			// BorderLayout uses only the preferred width for East and West and stretches the
			// height, so the zero height is ignored and the result is a 10-pixel gutter.
			ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(10, 0)));
			ivjEastPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEastPanel;
}

/**
 * Return the EnergyOutputPanel property value.
 * @return com.valsalor.ic900.gui.energyoutput.IC920v2EnergyOutputPanel
 */
private IC920v2EnergyOutputPanel getEnergyOutputPanel() {
	if (ivjEnergyOutputPanel == null) {
		try {
			ivjEnergyOutputPanel = new com.valsalor.ic900.gui.energyoutput.IC920v2EnergyOutputPanel();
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
			ivjEngineRunTimeIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(250, 60, 106, 16)));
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
			ivjEngineRunTimeLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(360, 60, 55, 16)));
			ivjEngineRunTimeLbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			ivjEngineRunTimeLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
			ivjEngineRunTimeUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(420, 60, 44, 16)));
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
			// Style 0 is Font.PLAIN.
			ivjEngineSpeedIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
			ivjEngineSpeedIdLbl.setText("Engine Speed: ");
			ivjEngineSpeedIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 60, 89, 16)));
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
			ivjEngineSpeedLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(116, 60, 55, 16)));
			// Value column x=116 to 171 sits between the caption ending at x=101 and the units
			// label at x=176.
			ivjEngineSpeedLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
			ivjEngineSpeedUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(176, 60, 44, 16)));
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
private IdentificationPanel getIdentificationPanel() {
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
			ivjIgnitionStatusIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 10, 90, 16)));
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
			// 600 pixels wide, spanning x=130 to 730 before adjustment, so long status text has
			// room; anything past the summary panel's actual width is clipped.
			ivjIgnitionStatusLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(130, 10, 600, 16)));
			ivjIgnitionStatusLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIgnitionStatusLbl;
}

/**
 * Return the J1939CANStatusIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJ1939CANStatusIdLbl() {
	if (ivjJ1939CANStatusIdLbl == null) {
		try {
			ivjJ1939CANStatusIdLbl = new javax.swing.JLabel();
			ivjJ1939CANStatusIdLbl.setName("J1939CANStatusIdLbl");
			ivjJ1939CANStatusIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
			ivjJ1939CANStatusIdLbl.setText("J1939 CAN Status: ");
			ivjJ1939CANStatusIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 35, 110, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJ1939CANStatusIdLbl;
}

/**
 * Return the J1939CANStatusLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJ1939CANStatusLbl() {
	if (ivjJ1939CANStatusLbl == null) {
		try {
			ivjJ1939CANStatusLbl = new javax.swing.JLabel();
			ivjJ1939CANStatusLbl.setName("J1939CANStatusLbl");
			ivjJ1939CANStatusLbl.setText("?");
			// Same x and width as the ignition status label, one row lower at y=35.
			ivjJ1939CANStatusLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(130, 35, 600, 16)));
			ivjJ1939CANStatusLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJ1939CANStatusLbl;
}


/**
 * Return the MisfiresPanel property value.
 * @return com.valsalor.ic900.gui.misfires.IC920MisfiresPanel
 */
private com.valsalor.ic900.gui.misfires.IC920MisfiresPanel getMisfiresPanel() {
	if (ivjMisfiresPanel == null) {
		try {
			ivjMisfiresPanel = new com.valsalor.ic900.gui.misfires.IC920MisfiresPanel();
			ivjMisfiresPanel.setName("MisfiresPanel");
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
			// BorderLayout uses only the preferred height for South, so this gives a 10-pixel
			// bottom margin across the full width.
			ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 10)));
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
private PanelWithControllers getSummaryPanel() {
	if (ivjSummaryPanel == null) {
		try {
			ivjSummaryPanel = new PanelWithControllers();
			ivjSummaryPanel.setName("SummaryPanel");
			// BorderLayout North honours this height of 115; the four label rows at y=10, 35, 60
			// and 85, each 16 tall, end at y=101 and fit inside it.
			ivjSummaryPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(650, 115)));
			ivjSummaryPanel.setLayout(null);
			// The nested getSummaryPanel() calls return the field assigned a few lines above
			// without building again. With a null layout the name passed as the constraint plays
			// no part in placement; only setBounds positions each label.
			getSummaryPanel().add(getIgnitionStatusIdLbl(), getIgnitionStatusIdLbl().getName());
			getSummaryPanel().add(getIgnitionStatusLbl(), getIgnitionStatusLbl().getName());
			getSummaryPanel().add(getEngineSpeedIdLbl(), getEngineSpeedIdLbl().getName());
			getSummaryPanel().add(getEngineSpeedLbl(), getEngineSpeedLbl().getName());
			getSummaryPanel().add(getEngineSpeedUnitsLbl(), getEngineSpeedUnitsLbl().getName());
			getSummaryPanel().add(getTotalTimingIdLbl(), getTotalTimingIdLbl().getName());
			getSummaryPanel().add(getTotalTimingLbl(), getTotalTimingLbl().getName());
			getSummaryPanel().add(getTotalTimingUnitsLbl(), getTotalTimingUnitsLbl().getName());
			getSummaryPanel().add(getEngineRunTimeUnitsLbl(), getEngineRunTimeUnitsLbl().getName());
			getSummaryPanel().add(getEngineRunTimeLbl(), getEngineRunTimeLbl().getName());
			getSummaryPanel().add(getEngineRunTimeIdLbl(), getEngineRunTimeIdLbl().getName());
			getSummaryPanel().add(getAverageEnergyIdLbl(), getAverageEnergyIdLbl().getName());
			getSummaryPanel().add(getAverageEnergyLbl(), getAverageEnergyLbl().getName());
			getSummaryPanel().add(getAverageEnergyUnitsLbl(), getAverageEnergyUnitsLbl().getName());
			getSummaryPanel().add(getContactALabel(), getContactALabel().getName());
			getSummaryPanel().add(getJ1939CANStatusIdLbl(), getJ1939CANStatusIdLbl().getName());
			getSummaryPanel().add(getJ1939CANStatusLbl(), getJ1939CANStatusLbl().getName());	
						
			// Registered only after all labels are added, and before initialize() attaches
			// controllers to it with addController.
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
			
			// Each index equals the number of tabs already present (0, then 1, up to 4), so every
			// insert appends. Reordering means renumbering, because insertTab throws
			// IndexOutOfBoundsException for an index larger than the current tab count.
			javax.swing.JPanel subPanel = getEnergyOutputPanel();
			ivjTabbedPane.insertTab("Energy Levels", null, subPanel, null, 0);
			
			subPanel = getConfigurationPanel();
			ivjTabbedPane.insertTab("Configuration", null, subPanel, null, 1);

			subPanel = getTimingOffsetsPanel();
			ivjTabbedPane.insertTab("Timing", null, subPanel, null, 2);		
		
			subPanel = getMisfiresPanel();
			ivjTabbedPane.insertTab("Misfires", null, subPanel, null, 3);
			
			subPanel = getIdentificationPanel();		
			ivjTabbedPane.insertTab("Identification", null, subPanel, null, 4);
		
		} 
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTabbedPane;
}

/**
 * Return the TimingOffsetsPanel property value.
 * @return com.valsalor.ic900.gui.timingoffsets.IC920v2TimingOffsetsPanel
 */
private IC920v2TimingOffsetsPanel getTimingOffsetsPanel() {
	if (ivjTimingOffsetsPanel == null) {
		try {
			ivjTimingOffsetsPanel = new com.valsalor.ic900.gui.timingoffsets.IC920v2TimingOffsetsPanel();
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
			ivjTotalTimingIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 85, 76, 16)));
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
			ivjTotalTimingLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(116, 85, 55, 16)));
			ivjTotalTimingLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
			// Starts with no text and disabled; the label is passed to TotalTimingLabelController
			// in initialize().
			ivjTotalTimingUnitsLbl.setText("");
			ivjTotalTimingUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(176, 85, 43, 16)));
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
			ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(10, 0)));
			ivjWestPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWestPanel;
}

/**
 * Prints an exception and its stack trace to standard output.
 */
private void handleException(Throwable exception) {
	// Writes to System.out, not System.err, so construction failures appear in the normal console
	// output and building goes on.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Passes the listener on to the energy output and timing offsets panels.
 * @param listener the action command listener
 */
public void initActionCommandDispatcher(Object listener) {	
	// Both panels were already created by initialize() through getTabbedPane(), so these calls
	// reach the same instances that are shown in the tabs.
	getEnergyOutputPanel().initActionCommandDispatcher(listener);    
    getTimingOffsetsPanel().initActionCommandDispatcher(listener);        
}

/**
 * Builds the panel layout and registers the summary label controllers.
 */
private void initialize() {
	try {
		setName("TIS910v1ContentPanel");
		// BorderLayout is required for the "South", "West", "East", "North" and "Center" strings
		// below, which match the BorderLayout constants.
		setLayout(new java.awt.BorderLayout());
		// This size is what main() copies onto the frame before adding the window insets.
		setSize(OSAdjustment.dim(new java.awt.Dimension(741, 400)));
		add(getSouthPanel(), "South");
		add(getWestPanel(), "West");
		add(getEastPanel(), "East");
		add(getSummaryPanel(), "North");
		add(getTabbedPane(), "Center");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Controllers are made after the layout so the getters return the cached labels; if the block
	// above failed part-way, any label still null is created here on demand.
	_ignitionStatusController = new IgnitionStatusLabelController_2(getIgnitionStatusLbl(), getIgnitionStatusIdLbl());

	_CANStatusController = new CANStatusLabelController(getJ1939CANStatusLbl(), getJ1939CANStatusIdLbl());

	// Each addController call ties a value, caption and units label triple to the key string
	// given, here "RPM", with the same true flag on every call.
	getSummaryPanel().addController(new com.valsalor.gui.controllers.LabelController(getEngineSpeedLbl(), getEngineSpeedIdLbl(), getEngineSpeedUnitsLbl()), "RPM", true);

	getSummaryPanel().addController(new TotalTimingLabelController(getTotalTimingLbl(), getTotalTimingIdLbl(), getTotalTimingUnitsLbl()), "TOT_TIMG", true);

	getSummaryPanel().addController(new com.valsalor.gui.controllers.LabelController(getEngineRunTimeLbl(), getEngineRunTimeIdLbl(), getEngineRunTimeUnitsLbl()), "HOURS", true);


	// Kept in a field and not added to the summary panel, so it only receives parametersAvailable
	// and parametersUnavailable through this class.
	_averageEnergyCntrlr = new IC920AverageEnergyLevelController(getAverageEnergyLbl(), getAverageEnergyIdLbl(), getAverageEnergyUnitsLbl());

	// Only the value label is passed in; the contact A label has no caption or units label.
	getSummaryPanel().addController(new ContactALabelController(getContactALabel()), "P7_REGISTER.CONTACT_A", true);

    // Called last, after every controller above exists.
    initializeParameterCommunicationStatusChangeListener();
	
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(String args[]) {
	try {
		javax.swing.JFrame aFrame;
		aFrame = new javax.swing.JFrame();
		com.valsalor.ic900.gui.IC920v2ContentPanel content;
		content = new com.valsalor.ic900.gui.IC920v2ContentPanel();
		aFrame.setContentPane(content);
		
		// First sized to the panel alone; the frame borders are added once they are known.
		aFrame.setSize(content.getSize());
		java.awt.event.WindowListener wl = new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the window ends the whole JVM, which suits this standalone test
				// launcher.
				System.exit(0);
			};
		};

		aFrame.addWindowListener(wl);
		aFrame.show();
		// Insets are read only after show(), once the frame is displayed. For example, insets of
		// 8, 8, 31 and 8 grow a 741x400 frame to 757x439, so the content area keeps the panel's
		// own size.
		java.awt.Insets insets = aFrame.getInsets();
		aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top + insets.bottom);
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * This method is called when parameter definitions have 
 * become available for registration.  At this point, the 
 * controller can register interest in parameters known to
 * be in the parameter list.
 */
public void parametersAvailable(ParameterNamespace paramNamespace) {
	// The base class is called first, so controllers registered with addController are handled
	// before the three held ones below.
	super.parametersAvailable(paramNamespace);

	try {
		// Called in a fixed order; an InterruptedException from one skips every controller after
		// it.
		_averageEnergyCntrlr.parametersAvailable(paramNamespace);
		_ignitionStatusController.parametersAvailable(paramNamespace);
		_CANStatusController.parametersAvailable(paramNamespace);
	} catch (InterruptedException e) {
		// Restores the interrupt flag that was cleared when the exception was thrown, so code
		// further up the call stack can still see the interruption before the exception is
		// printed.
		Thread.currentThread().interrupt();
		handleException(e);
	}
}

/**
 * This method should be called when the client program no
 * longer has access to a parameter namespace.  The controller
 * can then reset parameter selections.
 */

public void parametersUnavailable() {
	super.parametersUnavailable();
	try {
		// Same order as in parametersAvailable; an InterruptedException here is printed and the
		// remaining controllers are skipped.
		_averageEnergyCntrlr.parametersUnavailable();
		_ignitionStatusController.parametersUnavailable();
		_CANStatusController.parametersUnavailable();
	} catch (InterruptedException e) {
		handleException(e);
	}
}
}

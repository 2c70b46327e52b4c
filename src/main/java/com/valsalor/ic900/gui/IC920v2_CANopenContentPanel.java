/*
 * Builds the main Swing screen for the IC920v2 CANopen application: a fixed-position summary strip
 * of captioned readings across the top, a five-tab area in the centre, and thin spacer panels on
 * the south, west and east edges. Each child component is created lazily by a private getter that
 * builds it on the first call, stores it in its field and returns that same instance afterwards.
 * initialize pulls the whole tree together through those getters and then binds the summary labels
 * to controllers. Four controllers are registered on the summary panel under string keys, while
 * the ignition, CAN and average-energy controllers are kept in fields and fed directly when
 * parameters become available or unavailable. Construction failures are printed rather than
 * thrown.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.ic900.application.IC920v2_CANopen;
import com.valsalor.ic900.gui.currentconfig.ConfigurationPanel;
import com.valsalor.ic900.gui.energyoutput.IC920v2EnergyOutputPanel;
import com.valsalor.ic900.gui.identification.IdentificationPanel;
import com.valsalor.ic900.gui.timingoffsets.IC920v2TimingOffsetsPanel;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JLabel;

/**
 * Main Content Panel for the IC920v2 CANopen application.
 */

public class IC920v2_CANopenContentPanel extends PanelWithControllers {
	/**
	 * Application object passed to the second constructor; the no-argument constructor, which main
	 * uses, leaves it null.
	 */
	private IC920v2_CANopen _controlApp;
	/**
	 * Each ivj-prefixed field starts null and is filled once by its matching private getter, so
	 * code should reach these components through the getter rather than the field to be sure they
	 * exist.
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
	 * These three controllers are built in initialize but never passed to addController, so they
	 * receive parameter events only from the explicit calls in parametersAvailable and
	 * parametersUnavailable.
	 */
	private IgnitionStatusLabelController_2 _ignitionStatusController;
	private CANStatusLabelController _CANStatusController;
	private IC920AverageEnergyLevelController _averageEnergyCntrlr;
	private com.valsalor.ic900.gui.misfires.IC920MisfiresPanel ivjMisfiresPanel = null;
	private javax.swing.JLabel ivjJ1939CANStatusIdLbl = null;
	private javax.swing.JLabel ivjJ1939CANStatusLbl = null;

	public IC920v2_CANopenContentPanel() {
		super();
		// initialize builds the whole component tree, so the panel is complete as soon as the
		// constructor returns.
		initialize();
	}

	public IC920v2_CANopenContentPanel(IC920v2_CANopen controlApp) {
		super();
		_controlApp = controlApp;
		initialize();
	}

	/**
	 * Return the AverageEnergyIdLbl property value.
	 */
	private JLabel getAverageEnergyIdLbl() {
		// Caption in the second column of the fourth summary row (y=85), to the left of the
		// average-energy value at x=360.
		if (ivjAverageEnergyIdLbl == null) {
			try {
				ivjAverageEnergyIdLbl = new javax.swing.JLabel();
				ivjAverageEnergyIdLbl.setName("AverageEnergyIdLbl");
				ivjAverageEnergyIdLbl.setText("Average Energy:");
				// Bounds are literal pixel rectangles passed through OSAdjustment.rect before use;
				// the summary panel has a null layout, so these bounds alone decide where the
				// label sits.
				ivjAverageEnergyIdLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(250, 85, 106, 16)));
			} catch (java.lang.Throwable ivjExc) {
				// The field was assigned before the setters ran, so after a failure here it keeps
				// a partly configured label and later calls return that label without retrying.
				handleException(ivjExc);
			}
		}
		return ivjAverageEnergyIdLbl;
	}

	/**
	 * Return the AverageEnergyLbl property value.
	 */
	private JLabel getAverageEnergyLbl() {
		if (ivjAverageEnergyLbl == null) {
			try {
				ivjAverageEnergyLbl = new javax.swing.JLabel();
				ivjAverageEnergyLbl.setName("AverageEnergyLbl");
				// Every value label starts as ? and is the first argument handed to its controller
				// in initialize.
				ivjAverageEnergyLbl.setText("?");
				ivjAverageEnergyLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(360, 85, 55, 16)));
				// Right alignment in a 55-pixel box (x 360 to 415) puts the value's last character
				// next to the units label at x=420.
				ivjAverageEnergyLbl
						.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjAverageEnergyLbl
						.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAverageEnergyLbl;
	}

	/**
	 * Return the AverageEnergyUnitsLbl property value.
	 */
	private JLabel getAverageEnergyUnitsLbl() {
		if (ivjAverageEnergyUnitsLbl == null) {
			try {
				ivjAverageEnergyUnitsLbl = new javax.swing.JLabel();
				ivjAverageEnergyUnitsLbl.setName("AverageEnergyUnitsLbl");
				ivjAverageEnergyUnitsLbl.setText("%");
				ivjAverageEnergyUnitsLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(420, 85, 44, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAverageEnergyUnitsLbl;
	}

	/**
	 * Return the ConfigurationPanel property value.
	 * 
	 * @return com.valsalor.ic900.gui.currentconfig.ConfigurationPanel
	 */
	private ConfigurationPanel getConfigurationPanel() {
		if (ivjConfigurationPanel == null) {
			try {
				ivjConfigurationPanel = new ConfigurationPanel();
				ivjConfigurationPanel.setName("ConfigurationPanel");
				// addSubPanel is called inside the null check, so the panel is registered only on
				// the call that builds it, never on later calls.
				addSubPanel(ivjConfigurationPanel);
			} catch (java.lang.Throwable ivjExc) {
				// If the constructor throws, the field stays null, null is returned, and the next
				// call tries to build the panel again.
				handleException(ivjExc);
			}
		}
		return ivjConfigurationPanel;
	}

	/**
	 * Return the ContactALabel property value.
	 */
	private javax.swing.JLabel getContactALabel() {
		// Value-only label with no caption or units, placed at x=508 on the third row to the right
		// of the run-time units; initialize binds it to a ContactALabelController under the key
		// P7_REGISTER.CONTACT_A.
		if (ivjContactALabel == null) {
			try {
				ivjContactALabel = new javax.swing.JLabel();
				ivjContactALabel.setName("ContactALabel");
				ivjContactALabel.setText("?");
				ivjContactALabel
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(508, 60, 100, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContactALabel;
	}

	/**
	 * Return the EastPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getEastPanel() {
		if (ivjEastPanel == null) {
			try {
				ivjEastPanel = new javax.swing.JPanel();
				ivjEastPanel.setName("EastPanel");
				// Empty spacer 10 pixels wide; BorderLayout uses only the width of an east or west
				// component's preferred size and stretches its height, so the 0 height does not
				// matter.
				ivjEastPanel
						.setPreferredSize(com.valsalor.osspecific.OSAdjustment
								.dim(new java.awt.Dimension(10, 0)));
				ivjEastPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEastPanel;
	}

	/**
	 * Return the EnergyOutputPanel property value.
	 * 
	 * @return com.valsalor.ic900.gui.energyoutput.IC920v2EnergyOutputPanel
	 */
	private IC920v2EnergyOutputPanel getEnergyOutputPanel() {
		if (ivjEnergyOutputPanel == null) {
			try {
				ivjEnergyOutputPanel = new IC920v2EnergyOutputPanel();
				ivjEnergyOutputPanel.setName("EnergyOutputPanel");
				// First tab, at index 0; it also receives the listener from
				// initActionCommandDispatcher.
				addSubPanel(ivjEnergyOutputPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEnergyOutputPanel;
	}

	/**
	 * Return the EngineRunTimeIdLbl property value.
	 */
	private javax.swing.JLabel getEngineRunTimeIdLbl() {
		if (ivjEngineRunTimeIdLbl == null) {
			try {
				ivjEngineRunTimeIdLbl = new javax.swing.JLabel();
				ivjEngineRunTimeIdLbl.setName("EngineRunTimeIdLbl");
				// Caption of the third row, second column (x=250, y=60), sharing the row with
				// engine speed on the left.
				ivjEngineRunTimeIdLbl.setText("Engine Run Time:");
				ivjEngineRunTimeIdLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(250, 60, 106, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineRunTimeIdLbl;
	}

	/**
	 * Return the EngineRunTimeLbl property value.
	 */
	private javax.swing.JLabel getEngineRunTimeLbl() {
		if (ivjEngineRunTimeLbl == null) {
			try {
				ivjEngineRunTimeLbl = new javax.swing.JLabel();
				ivjEngineRunTimeLbl.setName("EngineRunTimeLbl");
				ivjEngineRunTimeLbl.setText("?");
				ivjEngineRunTimeLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(360, 60, 55, 16)));
				ivjEngineRunTimeLbl
						.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjEngineRunTimeLbl
						.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineRunTimeLbl;
	}

	/**
	 * Return the EngineRunTimeUnitsLbl property value.
	 */
	private javax.swing.JLabel getEngineRunTimeUnitsLbl() {
		if (ivjEngineRunTimeUnitsLbl == null) {
			try {
				ivjEngineRunTimeUnitsLbl = new javax.swing.JLabel();
				ivjEngineRunTimeUnitsLbl.setName("EngineRunTimeUnitsLbl");
				ivjEngineRunTimeUnitsLbl.setText("Hours");
				ivjEngineRunTimeUnitsLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(420, 60, 44, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineRunTimeUnitsLbl;
	}

	/**
	 * Return the EngineSpeedIdLbl property value.
	 */
	private javax.swing.JLabel getEngineSpeedIdLbl() {
		if (ivjEngineSpeedIdLbl == null) {
			try {
				ivjEngineSpeedIdLbl = new javax.swing.JLabel();
				ivjEngineSpeedIdLbl.setName("EngineSpeedIdLbl");
				// Style 0 is Font.PLAIN, so this caption, like the ignition and CAN captions, is
				// drawn in plain 12-point dialog rather than the look and feel's default label
				// font.
				ivjEngineSpeedIdLbl
						.setFont(new java.awt.Font("dialog", 0, 12));
				ivjEngineSpeedIdLbl.setText("Engine Speed: ");
				ivjEngineSpeedIdLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(12, 60, 89, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineSpeedIdLbl;
	}

	/**
	 * Return the EngineSpeedLbl property value.
	 */
	private javax.swing.JLabel getEngineSpeedLbl() {
		if (ivjEngineSpeedLbl == null) {
			try {
				ivjEngineSpeedLbl = new javax.swing.JLabel();
				ivjEngineSpeedLbl.setName("EngineSpeedLbl");
				ivjEngineSpeedLbl.setText("?");
				// First-column value box from x=116 to 171, right-aligned so the reading ends just
				// before the rpm units at x=176.
				ivjEngineSpeedLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(116, 60, 55, 16)));
				ivjEngineSpeedLbl
						.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineSpeedLbl;
	}

	/**
	 * Return the EngineSpeedUnitsLbl property value.
	 */
	private javax.swing.JLabel getEngineSpeedUnitsLbl() {
		if (ivjEngineSpeedUnitsLbl == null) {
			try {
				ivjEngineSpeedUnitsLbl = new javax.swing.JLabel();
				ivjEngineSpeedUnitsLbl.setName("EngineSpeedUnitsLbl");
				ivjEngineSpeedUnitsLbl.setText("rpm");
				ivjEngineSpeedUnitsLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(176, 60, 44, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineSpeedUnitsLbl;
	}

	/**
	 * Return the IdentificationPanel property value.
	 * 
	 * @return com.valsalor.ic900.gui.identification.IdentificationPanel
	 */
	private IdentificationPanel getIdentificationPanel() {
		if (ivjIdentificationPanel == null) {
			try {
				ivjIdentificationPanel = new IdentificationPanel();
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
	 */
	private javax.swing.JLabel getIgnitionStatusIdLbl() {
		if (ivjIgnitionStatusIdLbl == null) {
			try {
				ivjIgnitionStatusIdLbl = new javax.swing.JLabel();
				ivjIgnitionStatusIdLbl.setName("IgnitionStatusIdLbl");
				ivjIgnitionStatusIdLbl
						.setFont(new java.awt.Font("dialog", 0, 12));
				ivjIgnitionStatusIdLbl.setText("Ignition Status: ");
				ivjIgnitionStatusIdLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(12, 10, 90, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIgnitionStatusIdLbl;
	}

	/**
	 * Return the IgnitionStatusLbl property value.
	 */
	private javax.swing.JLabel getIgnitionStatusLbl() {
		if (ivjIgnitionStatusLbl == null) {
			try {
				ivjIgnitionStatusLbl = new javax.swing.JLabel();
				ivjIgnitionStatusLbl.setName("IgnitionStatusLbl");
				ivjIgnitionStatusLbl.setText("?");
				// A 600-pixel box from x=130 leaves room for long status text; the caption ends at
				// x=102 (12 plus 90), so the text starts 28 pixels after it.
				ivjIgnitionStatusLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(130, 10, 600, 16)));
				ivjIgnitionStatusLbl
						.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIgnitionStatusLbl;
	}

	/**
	 * Return the J1939CANStatusIdLbl property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJ1939CANStatusIdLbl() {
		if (ivjJ1939CANStatusIdLbl == null) {
			try {
				ivjJ1939CANStatusIdLbl = new javax.swing.JLabel();
				ivjJ1939CANStatusIdLbl.setName("J1939CANStatusIdLbl");
				ivjJ1939CANStatusIdLbl
						.setFont(new java.awt.Font("dialog", 0, 12));
				// Second row (y=35), directly under the ignition status caption; its value label
				// uses the same 130/600 geometry as ignition status.
				ivjJ1939CANStatusIdLbl.setText("J1939 CAN Status: ");
				ivjJ1939CANStatusIdLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(12, 35, 110, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJ1939CANStatusIdLbl;
	}

	/**
	 * Return the J1939CANStatusLbl property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJ1939CANStatusLbl() {
		if (ivjJ1939CANStatusLbl == null) {
			try {
				ivjJ1939CANStatusLbl = new javax.swing.JLabel();
				ivjJ1939CANStatusLbl.setName("J1939CANStatusLbl");
				ivjJ1939CANStatusLbl.setText("?");
				ivjJ1939CANStatusLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(130, 35, 600, 16)));
				ivjJ1939CANStatusLbl
						.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJ1939CANStatusLbl;
	}

	/**
	 * Return the MisfiresPanel property value.
	 * 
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
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getSouthPanel() {
		if (ivjSouthPanel == null) {
			try {
				ivjSouthPanel = new javax.swing.JPanel();
				ivjSouthPanel.setName("SouthPanel");
				// Spacer 10 pixels tall; BorderLayout uses only the height of a south component's
				// preferred size and stretches its width.
				ivjSouthPanel
						.setPreferredSize(com.valsalor.osspecific.OSAdjustment
								.dim(new java.awt.Dimension(0, 10)));
				ivjSouthPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSouthPanel;
	}

	/**
	 * Return the SummaryPanel property value.
	 * 
	 * @return com.valsalor.gui.PanelWithControllers
	 */
	private PanelWithControllers getSummaryPanel() {
		if (ivjSummaryPanel == null) {
			try {
				// Created with no controllers; initialize adds the label controllers once the
				// whole tree exists.
				ivjSummaryPanel = new PanelWithControllers();
				ivjSummaryPanel.setName("SummaryPanel");
				// Height 115 fits four 16-pixel rows at y=10, 35, 60 and 85: the last ends at 101,
				// leaving a 14-pixel bottom margin. As the North component only this height is
				// used; the width comes from the container.
				ivjSummaryPanel
						.setPreferredSize(com.valsalor.osspecific.OSAdjustment
								.dim(new java.awt.Dimension(650, 115)));
				ivjSummaryPanel.setLayout(null);
				// These nested getSummaryPanel() calls work only because the field was assigned
				// above: the null check fails and the same instance returns instead of recursing
				// without end. Each label is added with its name as the constraint, which a null
				// layout does not use for placement.
				getSummaryPanel().add(getIgnitionStatusIdLbl(),
						getIgnitionStatusIdLbl().getName());
				getSummaryPanel().add(getIgnitionStatusLbl(),
						getIgnitionStatusLbl().getName());
				getSummaryPanel().add(getEngineSpeedIdLbl(),
						getEngineSpeedIdLbl().getName());
				getSummaryPanel().add(getEngineSpeedLbl(),
						getEngineSpeedLbl().getName());
				getSummaryPanel().add(getEngineSpeedUnitsLbl(),
						getEngineSpeedUnitsLbl().getName());
				getSummaryPanel().add(getTotalTimingIdLbl(),
						getTotalTimingIdLbl().getName());
				getSummaryPanel().add(getTotalTimingLbl(),
						getTotalTimingLbl().getName());
				getSummaryPanel().add(getTotalTimingUnitsLbl(),
						getTotalTimingUnitsLbl().getName());
				getSummaryPanel().add(getEngineRunTimeUnitsLbl(),
						getEngineRunTimeUnitsLbl().getName());
				getSummaryPanel().add(getEngineRunTimeLbl(),
						getEngineRunTimeLbl().getName());
				getSummaryPanel().add(getEngineRunTimeIdLbl(),
						getEngineRunTimeIdLbl().getName());
				getSummaryPanel().add(getAverageEnergyIdLbl(),
						getAverageEnergyIdLbl().getName());
				getSummaryPanel().add(getAverageEnergyLbl(),
						getAverageEnergyLbl().getName());
				getSummaryPanel().add(getAverageEnergyUnitsLbl(),
						getAverageEnergyUnitsLbl().getName());
				getSummaryPanel().add(getContactALabel(),
						getContactALabel().getName());
				getSummaryPanel().add(getJ1939CANStatusIdLbl(),
						getJ1939CANStatusIdLbl().getName());
				getSummaryPanel().add(getJ1939CANStatusLbl(),
						getJ1939CANStatusLbl().getName());
				// Registered as a sub panel only after all labels are in place.
				addSubPanel(ivjSummaryPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSummaryPanel;
	}

	/**
	 * Return the TabbedPane property value.
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private javax.swing.JTabbedPane getTabbedPane() {
		if (ivjTabbedPane == null) {
			try {
				ivjTabbedPane = new javax.swing.JTabbedPane();
				ivjTabbedPane.setName("TabbedPane");
				// Each insertTab index equals the current tab count, so the five tabs are appended
				// in the order shown; reordering these calls means adjusting the indices, because
				// an index above the tab count throws. Calling each getter here builds and
				// registers that tab's panel.
				ivjTabbedPane.insertTab("Energy Levels", null,
						getEnergyOutputPanel(), null, 0);
				ivjTabbedPane.insertTab("Configuration", null,
						getConfigurationPanel(), null, 1);
				ivjTabbedPane.insertTab("Timing", null, getTimingOffsetsPanel(),
						null, 2);
				ivjTabbedPane.insertTab("Misfires", null, getMisfiresPanel(), null,
						3);
				ivjTabbedPane.insertTab("Identification", null,
						getIdentificationPanel(), null, 4);
			} catch (java.lang.Throwable ivjExc) {
				// If an insert throws, the remaining tabs are skipped, but the partly filled pane
				// stays in the field and is returned on later calls.
				handleException(ivjExc);
			}
		}
		return ivjTabbedPane;
	}

	/**
	 * Return the TimingOffsetsPanel property value.
	 * 
	 * @return com.valsalor.ic900.gui.timingoffsets.IC920v2TimingOffsetsPanel
	 */
	private IC920v2TimingOffsetsPanel getTimingOffsetsPanel() {
		if (ivjTimingOffsetsPanel == null) {
			try {
				ivjTimingOffsetsPanel = new IC920v2TimingOffsetsPanel();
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
	 */
	private javax.swing.JLabel getTotalTimingIdLbl() {
		if (ivjTotalTimingIdLbl == null) {
			try {
				ivjTotalTimingIdLbl = new javax.swing.JLabel();
				ivjTotalTimingIdLbl.setName("TotalTimingIdLbl");
				// Caption of the fourth row, first column; its value below uses the engine speed
				// column geometry one row lower.
				ivjTotalTimingIdLbl.setText("Total Timing:");
				ivjTotalTimingIdLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(12, 85, 76, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTotalTimingIdLbl;
	}

	/**
	 * Return the TotalTimingLbl property value.
	 */
	private javax.swing.JLabel getTotalTimingLbl() {
		if (ivjTotalTimingLbl == null) {
			try {
				ivjTotalTimingLbl = new javax.swing.JLabel();
				ivjTotalTimingLbl.setName("TotalTimingLbl");
				ivjTotalTimingLbl.setText("?");
				ivjTotalTimingLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(116, 85, 55, 16)));
				ivjTotalTimingLbl
						.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTotalTimingLbl;
	}

	/**
	 * Return the TotalTimingUnitsLbl property value.
	 */
	private javax.swing.JLabel getTotalTimingUnitsLbl() {
		if (ivjTotalTimingUnitsLbl == null) {
			try {
				ivjTotalTimingUnitsLbl = new javax.swing.JLabel();
				ivjTotalTimingUnitsLbl.setName("TotalTimingUnitsLbl");
				// The units label has empty text and is disabled, yet it is still passed to
				// TotalTimingLabelController as the third argument in initialize.
				ivjTotalTimingUnitsLbl.setText("");
				ivjTotalTimingUnitsLbl
						.setBounds(com.valsalor.osspecific.OSAdjustment
								.rect(new java.awt.Rectangle(176, 85, 43, 16)));
				ivjTotalTimingUnitsLbl.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTotalTimingUnitsLbl;
	}

	/**
	 * Return the WestPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getWestPanel() {
		if (ivjWestPanel == null) {
			try {
				ivjWestPanel = new javax.swing.JPanel();
				ivjWestPanel.setName("WestPanel");
				// Same 10-pixel spacer as the east panel, giving margins on both sides of the
				// tabbed pane; the North summary and South spacer span the full width above and
				// below them.
				ivjWestPanel
						.setPreferredSize(com.valsalor.osspecific.OSAdjustment
								.dim(new java.awt.Dimension(10, 0)));
				ivjWestPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjWestPanel;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Prints a banner and the stack trace to standard output and returns, so callers carry on
		// with whatever state they had reached and no construction exception leaves this class.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Passes the action command listener to the energy output and timing
	 * panels.
	 */
	public void initActionCommandDispatcher(Object listener) {
		// Only these two of the five tabs are given the listener; the other tabs and the summary
		// controllers are not.
		getEnergyOutputPanel().initActionCommandDispatcher(listener);
		getTimingOffsetsPanel().initActionCommandDispatcher(listener);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("TIS910v1ContentPanel");
			setLayout(new java.awt.BorderLayout());
			// Base size 741 by 400, passed through OSAdjustment.dim; main sizes its frame from
			// getSize, so this sets the standalone window size.
			setSize(com.valsalor.osspecific.OSAdjustment
					.dim(new java.awt.Dimension(741, 400)));
			// The tabbed pane takes Center and so gets all the remaining space; for unadjusted
			// sizes the centre is 741 - 10 - 10 = 721 pixels wide.
			add(getSouthPanel(), "South");
			add(getWestPanel(), "West");
			add(getEastPanel(), "East");
			add(getSummaryPanel(), "North");
			add(getTabbedPane(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Controller creation sits outside the try, so it runs even if the layout step failed;
		// each controller receives the value label first, then its caption and, where one exists,
		// its units label.
		_ignitionStatusController = new IgnitionStatusLabelController_2(
				getIgnitionStatusLbl(), getIgnitionStatusIdLbl());
		_CANStatusController = new CANStatusLabelController(
				getJ1939CANStatusLbl(), getJ1939CANStatusIdLbl());
		// RPM, TOT_TIMG, HOURS and P7_REGISTER.CONTACT_A are the keys under which the summary
		// panel holds these four controllers, each added with the flag true.
		getSummaryPanel().addController(
				new com.valsalor.gui.controllers.LabelController(
						getEngineSpeedLbl(), getEngineSpeedIdLbl(),
						getEngineSpeedUnitsLbl()), "RPM", true);
		getSummaryPanel().addController(
				new TotalTimingLabelController(getTotalTimingLbl(),
						getTotalTimingIdLbl(), getTotalTimingUnitsLbl()),
				"TOT_TIMG", true);
		getSummaryPanel().addController(
				new com.valsalor.gui.controllers.LabelController(
						getEngineRunTimeLbl(), getEngineRunTimeIdLbl(),
						getEngineRunTimeUnitsLbl()), "HOURS", true);
		// Not registered with the summary panel; parametersAvailable and parametersUnavailable
		// call it directly, before the ignition and CAN controllers.
		_averageEnergyCntrlr = new IC920AverageEnergyLevelController(
				getAverageEnergyLbl(), getAverageEnergyIdLbl(),
				getAverageEnergyUnitsLbl());
		getSummaryPanel().addController(
				new ContactALabelController(getContactALabel()),
				"P7_REGISTER.CONTACT_A", true);

		// Runs last, after every controller field is assigned; parametersAvailable and
		// parametersUnavailable use those fields without null checks.
		this.initializeParameterCommunicationStatusChangeListener();
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Standalone harness with no application object; the panel is built with the
			// no-argument constructor.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			IC920v2_CANopenContentPanel aIC920v2_CANopenContentPanel;
			aIC920v2_CANopenContentPanel = new IC920v2_CANopenContentPanel();
			frame.setContentPane(aIC920v2_CANopenContentPanel);
			// The frame starts at the panel's size; the insets added below make the content area,
			// not the whole window, match it.
			frame.setSize(aIC920v2_CANopenContentPanel.getSize());
			frame
					.addWindowListener(new java.awt.event.WindowAdapter() {
						@Override
						public void windowClosing(java.awt.event.WindowEvent e) {
							// Closing the window ends the JVM.
							System.exit(0);
						};
					});
			// The frame is shown before getInsets is read, since a frame that is not yet
			// displayable reports zero insets.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// With a 741 by 400 panel and insets of 8 left, 8 right, 30 top and 8 bottom, the
			// frame becomes 757 by 438.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame
					.getHeight()
					+ insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * This method is called when parameters become available.
	 */
	@Override
	public void parametersAvailable(ParameterNamespace paramNamespace) {
		// The base class handles its part first; the three controllers held in fields are then fed
		// in the order average energy, ignition, CAN, since they were never passed to
		// addController.
		super.parametersAvailable(paramNamespace);

		// One try covers all three calls. If the average energy controller throws
		// InterruptedException, the ignition and CAN controllers are not updated for this event,
		// the exception is printed and the thread's interrupt status restored.
		try {
			_averageEnergyCntrlr.parametersAvailable(paramNamespace);
            _ignitionStatusController.parametersAvailable(paramNamespace);
            _CANStatusController.parametersAvailable(paramNamespace);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			handleException(e);
		}
	}

	/**
	 * This method is called when parameters become unavailable.
	 */
	@Override
	public void parametersUnavailable() {
		super.parametersUnavailable();

		// Same order as parametersAvailable; if the average-energy controller throws
		// InterruptedException, the ignition and CAN controllers are skipped for this event and
		// the exception is printed.
		try {
			_averageEnergyCntrlr.parametersUnavailable();
            _ignitionStatusController.parametersUnavailable();
            _CANStatusController.parametersUnavailable();
		} catch (InterruptedException e) {
			handleException(e);
		}

	}
}

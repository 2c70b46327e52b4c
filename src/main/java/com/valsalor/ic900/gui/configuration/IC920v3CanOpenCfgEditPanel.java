/*
 * Builds a Swing panel for editing the CAN settings of a configuration. It has a J1939 section, a
 * CANopen section, and a shared disable box and baud rate row, placed with absolute bounds inside
 * a border of fixed spacer panels. Each widget comes from a lazy getter that creates it once,
 * stores it in its field and returns that same instance afterwards. Because of this, the layout
 * code and the controller wiring always refer to one set of components. The constructor builds the
 * layout and binds four inputs to parameter names; initializeControllers must then be called with
 * a Configuration to attach listeners, pass on the parameter namespace and hand the three check
 * boxes to a CanCheckboxController.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.ComboBoxController;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Relies on the inherited addController, addControllerValueChangeListener,
 * setControllerWriteConstraintChangeListener and parametersAvailable methods, which this class
 * calls but does not define.
 */
public class IC920v3CanOpenCfgEditPanel extends PanelWithControllers {
  /**
   * Each ivj field stays null until its getter first runs, and only that getter assigns it; code
   * that needs a widget must call the getter, not read the field.
   */
  private JPanel ivjCenterPanel = null;
  private JPanel ivjEastPanel = null;
  private JPanel ivjNorthPanel = null;
  private JPanel ivjSouthPanel = null;
  private JPanel ivjWestPanel = null;
  private JLabel ivjCanIdentifierLbl = null;
  private JTextField ivjCanIdentifierTxt = null;
  private JCheckBox ivjEnableCanBusChkBox = null;
  private JTextPane ivjJTextPane1 = null;
  private JSeparator ivjJSeparator1 = null;
  private JCheckBox ivjEnableCanOpenBusChkBox = null;
  private JLabel ivjCanBaudRateLbl = null;
  private JLabel ivjCanBaudRateUnitsLbl = null;
  private JLabel ivjHeartbeatRateLbl = null;
  private JTextField ivjHeartbeatRateTxt = null;
  private JLabel ivjHeartbeatRateUnitLbl = null;
  private JSeparator ivjJSeparator2 = null;
  private JTextPane ivjJTextPane11 = null;
  private JLabel ivjNodeIdLbl = null;
  private JTextField ivjNodeIdTxt = null;
  private JComboBox ivjCanBaudrateComboBox = null;
  /**
   * Assigned only in initializeControllers, so it is null between construction and that call.
   */
  private CanCheckboxController _canCheckBoxController;
  private JCheckBox ivjDisableCanBusChkBox = null;
  
  
/**
 * Builds the layout and controller bindings through initialize, with no configuration attached
 * yet. Until values are set, the priority field shows "0", the other text fields are empty and the
 * baud box has no selection.
 */
public IC920v3CanOpenCfgEditPanel() {
	super();
  initialize();
}


  /**
   * Return the CanBaudrateComboBox property value.
   * 
   * @return javax.swing.JComboBox
   */
  private JComboBox getCanBaudrateComboBox() {
    // The block runs only on the first call; later calls return the stored box, which is what lets
    // initialize hand the same instance to both the center panel and its ComboBoxController.
    if (ivjCanBaudrateComboBox == null) {
      try {
        ivjCanBaudrateComboBox = new javax.swing.JComboBox();
        ivjCanBaudrateComboBox.setName("CanBaudrateComboBox");
        // Sits at x 104, right of the CAN Baud Rate label (x 0, width 100) and left of the K Baud
        // label at x 173, in the same input column as the node id and heartbeat fields.
        ivjCanBaudrateComboBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(104, 366, 55, 20)));
        ivjCanBaudrateComboBox.setEnabled(true);
        // The four displayed rates, read in K Baud, line up by position with the codes "1" to "4"
        // given to the ComboBoxController in initialize: 125 with "1", 250 with "2", 500 with "3",
        // 1000 with "4". Adding or reordering a rate here needs the same change in that array.
        ivjCanBaudrateComboBox.addItem(new String("125"));
        ivjCanBaudrateComboBox.addItem(new String("250"));
        ivjCanBaudrateComboBox.addItem(new String("500"));
        ivjCanBaudrateComboBox.addItem(new String("1000"));
        // Index -1 leaves nothing selected, so the box shows blank until a value is set on it.
        ivjCanBaudrateComboBox.setSelectedIndex(-1);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCanBaudrateComboBox;
  }
/**
 * Return the CanBaudRateLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getCanBaudRateLbl() {
	if (ivjCanBaudRateLbl == null) {
		try {
			ivjCanBaudRateLbl = new javax.swing.JLabel();
			ivjCanBaudRateLbl.setName("CanBaudRateLbl");
			ivjCanBaudRateLbl.setText("CAN Baud Rate:");
			ivjCanBaudRateLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 368, 100, 14)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanBaudRateLbl;
}
/**
 * Return the CanBaudRateUnitsLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getCanBaudRateUnitsLbl() {
	if (ivjCanBaudRateUnitsLbl == null) {
		try {
			ivjCanBaudRateUnitsLbl = new javax.swing.JLabel();
			ivjCanBaudRateUnitsLbl.setName("CanBaudRateUnitsLbl");
			ivjCanBaudRateUnitsLbl.setText("K Baud");
			ivjCanBaudRateUnitsLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(173, 368, 69, 14)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanBaudRateUnitsLbl;
}
/**
 * Return the CanIdentifierLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getCanIdentifierLbl() {
	if (ivjCanIdentifierLbl == null) {
		try {
			ivjCanIdentifierLbl = new javax.swing.JLabel();
			ivjCanIdentifierLbl.setName("CanIdentifierLbl");
			// The text says J1939 Diagnostic Priority, while the getters use the CanIdentifier
			// names and initialize binds the matching text box to the parameter MOD_ID.
			ivjCanIdentifierLbl.setText("J1939 Diagnostic Priority:");
			ivjCanIdentifierLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 21, 155, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanIdentifierLbl;
}
/**
 * Return the CanIdentifierTxt property value.
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getCanIdentifierTxt() {
	if (ivjCanIdentifierTxt == null) {
		try {
			ivjCanIdentifierTxt = new javax.swing.JTextField();
			ivjCanIdentifierTxt.setName("CanIdentifierTxt");
			// The only text field with a starting value, and the only one set to right alignment.
			ivjCanIdentifierTxt.setText("0");
			ivjCanIdentifierTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(150, 19, 55, 20)));
			ivjCanIdentifierTxt.setEnabled(true);
			ivjCanIdentifierTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanIdentifierTxt;
}
/**
 * Return the CenterPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getCenterPanel() {
	// The field is assigned before any child is added, so the nested getCenterPanel() calls below
	// return this same panel instead of building another one.
	if (ivjCenterPanel == null) {
		try {
			ivjCenterPanel = new javax.swing.JPanel();
			ivjCenterPanel.setName("CenterPanel");
			// With a null layout every child is placed only by the bounds set in its own getter,
			// so moving a widget means editing its rectangle and checking it against its
			// neighbours.
			ivjCenterPanel.setLayout(null);
			getCenterPanel().add(getCanIdentifierTxt(), getCanIdentifierTxt().getName());
			getCenterPanel().add(getCanIdentifierLbl(), getCanIdentifierLbl().getName());
			// Children run top to bottom: the J1939 box, priority row and note (y 0 to 125), a
			// separator at 129, then the CANopen box, node id, heartbeat and note (137 to 329).
			// After a separator at 336 come the disable box at 340 and the baud rate row at 366.
			getCenterPanel().add(getEnableCanBusChkBox(), getEnableCanBusChkBox().getName());
			getCenterPanel().add(getJTextPane1(), getJTextPane1().getName());
			getCenterPanel().add(getJSeparator1(), getJSeparator1().getName());
			getCenterPanel().add(getEnableCanOpenBusChkBox(), getEnableCanOpenBusChkBox().getName());
			getCenterPanel().add(getDisableCanBusChkBox(), getDisableCanBusChkBox().getName());
			getCenterPanel().add(getJSeparator2(), getJSeparator2().getName());
			getCenterPanel().add(getNodeIdLbl(), getNodeIdLbl().getName());
			getCenterPanel().add(getHeartbeatRateLbl(), getHeartbeatRateLbl().getName());
			getCenterPanel().add(getNodeIdTxt(), getNodeIdTxt().getName());
			getCenterPanel().add(getHeartbeatRateTxt(), getHeartbeatRateTxt().getName());
			getCenterPanel().add(getJTextPane11(), getJTextPane11().getName());
			getCenterPanel().add(getHeartbeatRateUnitLbl(), getHeartbeatRateUnitLbl().getName());
			getCenterPanel().add(getCanBaudRateLbl(), getCanBaudRateLbl().getName());
			getCenterPanel().add(getCanBaudrateComboBox(), getCanBaudrateComboBox().getName());
			getCenterPanel().add(getCanBaudRateUnitsLbl(), getCanBaudRateUnitsLbl().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCenterPanel;
}
/**
 * Return the DisableCanBusChkBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getDisableCanBusChkBox() {
	if (ivjDisableCanBusChkBox == null) {
		try {
			ivjDisableCanBusChkBox = new javax.swing.JCheckBox();
			ivjDisableCanBusChkBox.setName("DisableCanBusChkBox");
			ivjDisableCanBusChkBox.setText("CAN Control Disabled");
			// Placed below the second separator, outside both protocol blocks; like the two enable
			// boxes it gets no addController binding and is wired only through
			// CanCheckboxController.
			ivjDisableCanBusChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(1, 340, 170, 22)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisableCanBusChkBox;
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
			// A 12-wide strip matching the west panel; BorderLayout gives the East region this
			// preferred width, so the center content keeps a fixed right margin.
			ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjEastPanel.setLayout(null);
			ivjEastPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjEastPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEastPanel;
}
/**
 * Return the EnableCanBusChkBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getEnableCanBusChkBox() {
	if (ivjEnableCanBusChkBox == null) {
		try {
			ivjEnableCanBusChkBox = new javax.swing.JCheckBox();
			ivjEnableCanBusChkBox.setName("EnableCanBusChkBox");
			ivjEnableCanBusChkBox.setText("J1939 CAN control enabled");
			ivjEnableCanBusChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 249, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnableCanBusChkBox;
}
/**
 * Return the EnableCanOpenBusChkBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getEnableCanOpenBusChkBox() {
	if (ivjEnableCanOpenBusChkBox == null) {
		try {
			ivjEnableCanOpenBusChkBox = new javax.swing.JCheckBox();
			ivjEnableCanOpenBusChkBox.setName("EnableCanOpenBusChkBox");
			ivjEnableCanOpenBusChkBox.setText("CANopen control enabled");
			// Heads the CANopen block at y 137, just under the first separator at y 129.
			ivjEnableCanOpenBusChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 137, 234, 22)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnableCanOpenBusChkBox;
}
/**
 * Return the HeartbeatRateLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHeartbeatRateLbl() {
	if (ivjHeartbeatRateLbl == null) {
		try {
			ivjHeartbeatRateLbl = new javax.swing.JLabel();
			ivjHeartbeatRateLbl.setName("HeartbeatRateLbl");
			ivjHeartbeatRateLbl.setText("Heartbeat Rate:");
			ivjHeartbeatRateLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 194, 99, 14)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeartbeatRateLbl;
}
/**
 * Return the HeartbeatRateTxt property value.
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getHeartbeatRateTxt() {
	if (ivjHeartbeatRateTxt == null) {
		try {
			ivjHeartbeatRateTxt = new javax.swing.JTextField();
			ivjHeartbeatRateTxt.setName("HeartbeatRateTxt");
			// No starting text is set, unlike the priority field, so the box is empty until a
			// value is put into it.
			ivjHeartbeatRateTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(104, 192, 55, 20)));
			ivjHeartbeatRateTxt.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeartbeatRateTxt;
}
/**
 * Return the HeartbeatRateUnitLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHeartbeatRateUnitLbl() {
	if (ivjHeartbeatRateUnitLbl == null) {
		try {
			ivjHeartbeatRateUnitLbl = new javax.swing.JLabel();
			ivjHeartbeatRateUnitLbl.setName("HeartbeatRateUnitLbl");
			ivjHeartbeatRateUnitLbl.setText("milliseconds");
			ivjHeartbeatRateUnitLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(173, 194, 88, 14)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeartbeatRateUnitLbl;
}
/**
 * Return the JSeparator1 property value.
 * @return javax.swing.JSeparator
 */
private javax.swing.JSeparator getJSeparator1() {
	if (ivjJSeparator1 == null) {
		try {
			ivjJSeparator1 = new javax.swing.JSeparator();
			ivjJSeparator1.setName("JSeparator1");
			ivjJSeparator1.setBounds(OSAdjustment.rect(new java.awt.Rectangle(1, 129, 500, 3)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator1;
}
/**
 * Return the JSeparator2 property value.
 * @return javax.swing.JSeparator
 */
private javax.swing.JSeparator getJSeparator2() {
	if (ivjJSeparator2 == null) {
		try {
			ivjJSeparator2 = new javax.swing.JSeparator();
			ivjJSeparator2.setName("JSeparator2");
			ivjJSeparator2.setBounds(OSAdjustment.rect(new java.awt.Rectangle(-2, 336, 500, 3)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator2;
}
/**
 * Return the JTextPane1 property value.
 * @return javax.swing.JTextPane
 */
private javax.swing.JTextPane getJTextPane1() {
	if (ivjJTextPane1 == null) {
		try {
			ivjJTextPane1 = new javax.swing.JTextPane();
			ivjJTextPane1.setName("JTextPane1");
			ivjJTextPane1.setText("Note:\nIf J1939 CAN control is enabled, the ignition will not run: \n- if there is no healthy CAN bus communication\n- until a CAN message setting the Global Timing and Energy has been received\n");
			// Display-only note: it is neither editable nor enabled, so it takes no input, and its
			// background uses the system active-caption-border color.
			ivjJTextPane1.setBackground(java.awt.SystemColor.activeCaptionBorder);
			ivjJTextPane1.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
			ivjJTextPane1.setBounds(OSAdjustment.rect(new java.awt.Rectangle(1, 43, 500, 82)));
			ivjJTextPane1.setEditable(false);
			ivjJTextPane1.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextPane1;
}
/**
 * Return the JTextPane11 property value.
 * @return javax.swing.JTextPane
 */
private javax.swing.JTextPane getJTextPane11() {
	if (ivjJTextPane11 == null) {
		try {
			ivjJTextPane11 = new javax.swing.JTextPane();
			ivjJTextPane11.setName("JTextPane11");
			// Same note as the J1939 one with CANopen named instead, placed at y 247 between the
			// heartbeat row and the second separator at 336.
			ivjJTextPane11.setText("Note:\nIf CANopen control is enabled, the ignition will not run: \n- if there is no healthy CAN bus communication\n- until a CAN message setting the Global Timing and Energy has been received\n");
			ivjJTextPane11.setBackground(java.awt.SystemColor.activeCaptionBorder);
			ivjJTextPane11.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
			ivjJTextPane11.setBounds(OSAdjustment.rect(new java.awt.Rectangle(2, 247, 500, 82)));
			ivjJTextPane11.setEditable(false);
			ivjJTextPane11.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextPane11;
}
/**
 * Return the NodeIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getNodeIdLbl() {
	if (ivjNodeIdLbl == null) {
		try {
			ivjNodeIdLbl = new javax.swing.JLabel();
			ivjNodeIdLbl.setName("NodeIdLbl");
			ivjNodeIdLbl.setText("Node Id:");
			ivjNodeIdLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 166, 80, 14)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNodeIdLbl;
}
/**
 * Return the NodeIdTxt property value.
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getNodeIdTxt() {
	if (ivjNodeIdTxt == null) {
		try {
			ivjNodeIdTxt = new javax.swing.JTextField();
			ivjNodeIdTxt.setName("NodeIdTxt");
			// Node id, heartbeat and baud inputs all use x 104 and width 55, keeping the inputs in
			// one column.
			ivjNodeIdTxt.setBounds(OSAdjustment.rect(new java.awt.Rectangle(104, 166, 55, 20)));
			ivjNodeIdTxt.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNodeIdTxt;
}
/**
 * Return the NorthPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getNorthPanel() {
	if (ivjNorthPanel == null) {
		try {
			ivjNorthPanel = new javax.swing.JPanel();
			ivjNorthPanel.setName("NorthPanel");
			// A 12-high strip; BorderLayout uses the preferred height for the North and South
			// regions, which gives the fixed top margin.
			ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjNorthPanel.setLayout(null);
			ivjNorthPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjNorthPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNorthPanel;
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
			ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjSouthPanel.setLayout(null);
			ivjSouthPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjSouthPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSouthPanel;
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
			ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjWestPanel.setLayout(null);
			ivjWestPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjWestPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWestPanel;
}
/**
 * Prints an uncaught exception to standard output.
 * 
 * @param exception
 *            java.lang.Throwable
 */
private void handleException(Throwable exception) {
  // Every getter and initialize send failures here; the trace goes to standard output and the
  // caller carries on with its next statement, leaving the affected field as it was at the point
  // of failure.
  System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  exception.printStackTrace(System.out);
}
/**
 * Runs once from the constructor. After the layout's try block, and so even if building it failed,
 * it binds the priority text to MOD_ID, the baud box to CanBaud with codes "1" to "4", the node id
 * to NodeId and the heartbeat to CopHeart, each with false as the third argument. The three check
 * boxes get no controller here.
 */
private void initialize() {
  try {
    // The name set on the panel is CanCfgPanel, and main sizes its frame from the 528 by 420 size
    // passed through OSAdjustment.dim here.
    setName("CanCfgPanel");
    setLayout(new BorderLayout());
    setSize(OSAdjustment.dim(new java.awt.Dimension(528, 420)));
    // Spacer panels on the four sides form the margin, and the center panel takes all remaining
    // space.
    add(getWestPanel(), "West");
    add(getNorthPanel(), "North");
    add(getEastPanel(), "East");
    add(getSouthPanel(), "South");
    add(getCenterPanel(), "Center");
  } catch (Throwable ivjExc) {
    handleException(ivjExc);
  }
  // Controller Declarations
  // CanIdentifier
  addController(new TextFieldController(getCanIdentifierTxt(), getCanIdentifierLbl()), "MOD_ID", false);
  // CanBaudrate
  addController(new ComboBoxController(getCanBaudrateComboBox(), new String[] { "1", "2", "3", "4" }), "CanBaud", false);
  // Node Id
  addController(new TextFieldController(getNodeIdTxt(), getNodeIdLbl()), "NodeId", false);
  // CAN Open Heartbeat rate
  addController(new TextFieldController(getHeartbeatRateTxt(), getHeartbeatRateLbl()), "CopHeart", false);
}

/**
 * Must be called after construction, since it works on the controllers added in initialize. It
 * registers the configuration as value-change listener and sets the write-constraint listener. It
 * then passes the configuration's parameter namespace to parametersAvailable and builds the
 * check-box controller.
 */
public void initializeControllers(Configuration configuration, ControllerWriteConstraintChangeListener listener) {
  addControllerValueChangeListener(configuration);
  setControllerWriteConstraintChangeListener(listener);
  parametersAvailable(configuration.getParameterNamespace());
  // Receives the namespace again along with the configuration itself. The three boxes it gets are
  // the same instances already placed in the center panel, because the lazy getters return stored
  // widgets.
  _canCheckBoxController = new CanCheckboxController(configuration.getParameterNamespace(), configuration, getEnableCanBusChkBox(), getEnableCanOpenBusChkBox(), getDisableCanBusChkBox());
}


/**
 * Standalone preview that shows the panel in a frame without any configuration, so
 * initializeControllers never runs; closing the window exits the process.
 */
public static void main(java.lang.String[] args) {
  try {
    javax.swing.JFrame frame = new javax.swing.JFrame();
    IC920v3CanOpenCfgEditPanel aIC920v3CanOpenCfgEditPanel;
    aIC920v3CanOpenCfgEditPanel = new IC920v3CanOpenCfgEditPanel();
    frame.setContentPane(aIC920v3CanOpenCfgEditPanel);
    // The frame first takes the panel's size and, once shown, grows by its insets. For example, a
    // 528 by 420 panel with insets of 30 at the top and 8 on the other sides becomes 544 by 458,
    // leaving the content area at the panel's own size.
    frame.setSize(aIC920v3CanOpenCfgEditPanel.getSize());
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
        System.exit(0);
      };
    });
    frame.show();
    // Insets are read only after show, since a frame reports its decoration insets once it is
    // displayable.
    java.awt.Insets insets = frame.getInsets();
    frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
    frame.setVisible(true);
  } catch (Throwable exception) {
    // The message goes to standard error while the stack trace goes to standard output.
    System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
    exception.printStackTrace(System.out);
  }
}
}

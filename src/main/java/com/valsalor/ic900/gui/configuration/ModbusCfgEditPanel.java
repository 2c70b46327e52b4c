/*
 * Edits the Modbus settings: the slave address in a text field, plus one checkbox for Modbus mode
 * and one for Modbus writes, all placed by absolute bounds. Each component is built by its getter
 * on first use and added in initialize(), which also binds it to a parameter name through a
 * controller. initializeControllers() later connects those controllers to a Configuration and a
 * write-constraint listener and hands over the parameter namespace.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Rectangle;

import javax.swing.JSeparator;

public class ModbusCfgEditPanel extends PanelWithControllers {
    private javax.swing.JTextField modbusAdrEdit = null;
    private javax.swing.JLabel modbusAdrLbl = null;
    private javax.swing.JCheckBox modbusWriteEnDis = null;
    private javax.swing.JCheckBox modbusModeEnDis = null;
    private JSeparator jSeparator1 = null;

    public ModbusCfgEditPanel() {
        super();
        initialize();
    }
    /**
     * Return the JSeparator1 property value.
     */
    private JSeparator getJSeparator1() {
        // Created on first call and cached, like the other component getters; a construction
        // failure is only printed, and the result may be null.
        if (jSeparator1 == null) {
            try {
                jSeparator1 = new JSeparator();
                jSeparator1.setName("JSeparator1");
                // Horizontal rule between the address row at y 34 and the checkboxes at y 93 and
                // 128; all of these bounds pass through OSAdjustment.
                jSeparator1.setBounds(OSAdjustment.rect(new Rectangle(31,69,300,2)));
            } catch (Throwable exc) { handleException(exc); }
        }
        return jSeparator1;
    }

	/**
	 * Return the ModbusAdrEdit property value.
	 */
	private javax.swing.JTextField getModbusAdrEdit() {
		if(modbusAdrEdit == null) {
			try {
				modbusAdrEdit = new javax.swing.JTextField();
				modbusAdrEdit.setName("ModbusAdrEdit");
				// Sits to the right of its label on the same row: the label spans x 31 to 196, and
				// the field starts at x 199.
				modbusAdrEdit.setBounds(OSAdjustment.rect(new java.awt.Rectangle(199,34,55,20)));
			} catch (java.lang.Throwable exc) { handleException(exc); }
		}
		return modbusAdrEdit;
	}
	/**
	 * Return the ModbusAdrLbl property value.
	 */
	private javax.swing.JLabel getModbusAdrLbl() {
		if(modbusAdrLbl == null) {
			try {
				modbusAdrLbl = new javax.swing.JLabel();
				modbusAdrLbl.setName("ModbusAdrLbl");
				modbusAdrLbl.setText("Modbus RTU Slave address:");
				modbusAdrLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(31,34,165,22)));
			} catch (java.lang.Throwable exc) { handleException(exc); }
		}
		return modbusAdrLbl;
	}
	/**
	 * Return the ModbusModeEnDis property value.
	 */
	private javax.swing.JCheckBox getModbusModeEnDis() {
		if(modbusModeEnDis == null) {
			try {
				modbusModeEnDis = new javax.swing.JCheckBox();
				modbusModeEnDis.setName("ModbusModeEnDis");
				modbusModeEnDis.setText("Modbus Mode Enable");
				modbusModeEnDis.setBounds(OSAdjustment.rect(new java.awt.Rectangle(31,93,200,22)));
			} catch (java.lang.Throwable exc) { handleException(exc); }
		}
		return modbusModeEnDis;
	}
	/**
	 * Return the ModbusWriteEnDis property value.
	 */
	private javax.swing.JCheckBox getModbusWriteEnDis() {
		if(modbusWriteEnDis == null) {
			try {
				modbusWriteEnDis = new javax.swing.JCheckBox();
				modbusWriteEnDis.setName("ModbusWriteEnDis");
				modbusWriteEnDis.setText("Modbus Write Enable");
				modbusWriteEnDis.setBounds(OSAdjustment.rect(new java.awt.Rectangle(31,128,195,22)));
			} catch (java.lang.Throwable exc) { handleException(exc); }
		}
		return modbusWriteEnDis;
	}
	/**
	 * Prints an uncaught exception to standard output.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Lays out the panel and registers the controllers.
	 */
	private void initialize() {
		try {
			setName("ModbusConfigurationPanel");
			setAlignmentX(0.5F);
			setAlignmentY(0.5F);
			// No layout manager is set, so each child keeps the bounds its getter gave it, and the
			// names passed to add() as constraints have no effect on placement.
			setLayout(null);
			// This size is also what main() uses to size the preview frame.
			setSize(OSAdjustment.dim(new java.awt.Dimension(571,336)));
			add(getModbusAdrEdit(), getModbusAdrEdit().getName());
			add(getModbusAdrLbl(), getModbusAdrLbl().getName());
			add(getModbusModeEnDis(), getModbusModeEnDis().getName());
			add(getModbusWriteEnDis(), getModbusWriteEnDis().getName());
			add(getJSeparator1(), getJSeparator1().getName());
		} catch (java.lang.Throwable exc) { handleException(exc); }
		
		// Binds each component to its parameter by name, and the address field also takes its
		// label as its identifier label. The controllers are registered here at construction, but
		// the parameter namespace reaches them only through initializeControllers().
		addController(new TextFieldController(getModbusAdrEdit(), getModbusAdrLbl()), "MODBUS_CONTROL_ADDRESS", false);
		addController(new CheckBoxController(getModbusModeEnDis()), "MODBUS_MODE_ENABLE", false);
		addController(new CheckBoxController(getModbusWriteEnDis()), "MODBUS_WRITE_ENABLE", false);
	}
	/**
	 * Initializes the Controllers for the application.
	 */
	public void initializeControllers(Configuration configuration, ControllerWriteConstraintChangeListener listener) {
		// The configuration must not be null, because getParameterNamespace() is called on it
		// without a check. Both listeners are set first; then parametersAvailable passes the
		// namespace to the controllers registered in initialize().
		addControllerValueChangeListener(configuration);
		setControllerWriteConstraintChangeListener(listener);
		parametersAvailable(configuration.getParameterNamespace());
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Standalone preview of the bare panel; initializeControllers() is never called here, so
		// no Configuration is attached.
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			ModbusCfgEditPanel modbusConfigurationPanel;
			modbusConfigurationPanel = new ModbusCfgEditPanel();
			frame.setContentPane(modbusConfigurationPanel);
			frame.setSize(modbusConfigurationPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Adds the window insets, which are known only after show(), so the content area keeps
			// the panel's own size.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
}

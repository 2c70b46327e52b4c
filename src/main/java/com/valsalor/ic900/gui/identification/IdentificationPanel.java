/*
 * Shows the software part number and serial number as two caption-and-value rows of labels at
 * fixed, OS-adjusted positions. Each label is created on first call to its getter and starts
 * disabled, and both value labels start as "?". When parameters become available, all four labels
 * are enabled and the values are read from the application singleton's application id and session
 * control id. When parameters go away, the labels are disabled and the last values stay in place.
 * Errors while building the labels are silently dropped, and main shows the panel alone in a
 * frame.
 */
package com.valsalor.ic900.gui.identification;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.ic900.application.Application;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class IdentificationPanel extends PanelWithControllers {
	/**
	 * Each label field stays null until its getter first runs, so code should go through the
	 * getters rather than read the fields.
	 */
	private JLabel ivjSerialNumberIdLabel = null;

	private JLabel ivjSerialNumberLabel = null;

	private JLabel ivjSoftwarePnLabel = null;

	private JLabel ivjSoftwarePnIdLabel = null;

public IdentificationPanel() {
	super();
	initialize();
}
	/**
	 * Empty: this panel does nothing when told bandwidth is or isn't needed, nor when told it no
	 * longer is.
	 */
	public void bandwidthNeeded() throws java.lang.InterruptedException {
	}
	public void bandwidthNotNeeded() throws java.lang.InterruptedException {
	}
/**
 * @return javax.swing.JLabel
 */
private JLabel getSerialNumberIdLabel() {
	// The label is built only on the first call, and later calls return the same instance. If the
	// label's constructor throws, the field stays null and null is returned, because the exception
	// handler does nothing.
	if (ivjSerialNumberIdLabel == null) {
		try {
			ivjSerialNumberIdLabel = new javax.swing.JLabel();
			ivjSerialNumberIdLabel.setName("SerialNumberIdLabel");
			ivjSerialNumberIdLabel.setText("Serial Number:");
			// This caption sits on the second row at y 39, below the part-number row at y 14. Its
			// value label starts at x 154 on the same row.
			ivjSerialNumberIdLabel.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(13,39,96,16)));
			// The label stays disabled until parametersAvailable enables it.
			ivjSerialNumberIdLabel.setEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSerialNumberIdLabel;
}
/**
 * @return javax.swing.JLabel
 */
private JLabel getSerialNumberLabel() {
	if (ivjSerialNumberLabel == null) {
		try {
			ivjSerialNumberLabel = new javax.swing.JLabel();
			ivjSerialNumberLabel.setName("SerialNumberLabel");
			// The "?" placeholder is shown only until parametersAvailable puts in the control id.
			ivjSerialNumberLabel.setText("?");
			ivjSerialNumberLabel.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(154,39,330,16)));
			ivjSerialNumberLabel.setEnabled(false);
			ivjSerialNumberLabel.setHorizontalAlignment(SwingConstants.LEFT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSerialNumberLabel;
}
/**
 * @return javax.swing.JLabel
 */
private JLabel getSoftwarePnIdLabel() {
	if (ivjSoftwarePnIdLabel == null) {
		try {
			ivjSoftwarePnIdLabel = new javax.swing.JLabel();
			ivjSoftwarePnIdLabel.setName("SoftwarePnIdLabel");
			ivjSoftwarePnIdLabel.setText("Software Part Number:");
			ivjSoftwarePnIdLabel.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(13,14,135,16)));
			ivjSoftwarePnIdLabel.setEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSoftwarePnIdLabel;
}
/**
 * @return javax.swing.JLabel
 */
private JLabel getSoftwarePnLabel() {
	if (ivjSoftwarePnLabel == null) {
		try {
			ivjSoftwarePnLabel = new javax.swing.JLabel();
			ivjSoftwarePnLabel.setName("SoftwarePnLabel");
			// The "?" placeholder is shown only until parametersAvailable puts in the application
			// id.
			ivjSoftwarePnLabel.setText("?");
			ivjSoftwarePnLabel.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(154,14,330,16)));
			ivjSoftwarePnLabel.setEnabled(false);
			ivjSoftwarePnLabel.setHorizontalAlignment(SwingConstants.LEFT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSoftwarePnLabel;
}
/**
 * Exceptions raised while building the components are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
private void initialize() {
	try {
		setName("MonitorPanel");
		// A null layout makes the setBounds calls in the getters decide where each label goes. The
		// name passed as the constraint to add has no effect when there is no layout manager.
		setLayout(null);
		setSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(493,338)));
		add(getSoftwarePnIdLabel(), getSoftwarePnIdLabel().getName());
		add(getSoftwarePnLabel(), getSoftwarePnLabel().getName());
		add(getSerialNumberIdLabel(), getSerialNumberIdLabel().getName());
		add(getSerialNumberLabel(), getSerialNumberLabel().getName());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the panel in its own frame.
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		IdentificationPanel aIdentificationPanel;
			aIdentificationPanel = new IdentificationPanel();
			frame.setContentPane(aIdentificationPanel);
				frame.setSize(aIdentificationPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
				};
			});
			frame.show();
			// Insets are known only once the frame is shown. The frame is then enlarged by them,
			// so its content area matches the panel size rather than being cut by the borders.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
		exception.printStackTrace(System.out);
	}
}
/**
 * The superclass is notified first, and then the labels are enabled and filled.
 */
public void parametersAvailable( ParameterNamespace paramNamespace ){
	super.parametersAvailable( paramNamespace );

	getSoftwarePnIdLabel().setEnabled( true );
	getSoftwarePnLabel().setEnabled( true );
	getSerialNumberIdLabel().setEnabled( true );
	getSerialNumberLabel().setEnabled( true );

	// since these two labels are only ever enabled when they are displayed whent he parameters are 
	// available all we have to do is set their text to the current strings and fire them off...
	getSoftwarePnLabel().setText( Application.getSingleton().getApplicationId().toString() );
	getSerialNumberLabel().setText( Application.getSingleton().getSession().getControlId() );
}

public void parametersUnavailable(){
	super.parametersUnavailable();

	// The texts are left as they are. The next parametersAvailable call overwrites them.
	getSoftwarePnIdLabel().setEnabled( false );
	getSoftwarePnLabel().setEnabled( false );
	getSerialNumberIdLabel().setEnabled( false );
	getSerialNumberLabel().setEnabled( false );
	
	// dont worry about setting the texts to "?", if they are ever enabled again they will be set
	// to the correct strings at that time
}
}

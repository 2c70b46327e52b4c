/*
 * Builds the fixed-size warning page of the self-test wizard: a warning icon, a read-only text
 * pane about shutting off fuel and purging the engine, and a confirmation checkbox. Components are
 * created lazily by their getters and placed by absolute bounds. Only the checkbox is exposed, and
 * SelfTestWizardDialog listens to it to enable its Next button.
 */
package com.valsalor.ic900.gui.selftest;

import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class WarningPanel extends javax.swing.JPanel
{
	private javax.swing.JLabel ivjWarningIconLbl = null;
	private javax.swing.JTextPane ivjWarningTextPane = null;
	private javax.swing.JCheckBox ivjEnginePurgedChkBox = null;

public WarningPanel()
{
	super();
	initialize();
}

	/**
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getEnginePurgedCheckbox()
	{
		// Public access to the lazily built checkbox; SelfTestWizardDialog adds its listener here
		// after a valid password is entered.
		return getEnginePurgedChkBox();
	}

	/** 
	 * Return the EnginePurgedChkBox property value.
	 *
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getEnginePurgedChkBox()
	{
		// Created on the first call and reused afterwards, so the listener added by the dialog
		// stays on the checkbox that is shown.
		if (ivjEnginePurgedChkBox == null)
		{
			try
			{
				ivjEnginePurgedChkBox = new javax.swing.JCheckBox();
				ivjEnginePurgedChkBox.setName("EnginePurgedChkBox");
				ivjEnginePurgedChkBox.setText("The engine is purged");
				ivjEnginePurgedChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(97,166,141,24)));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEnginePurgedChkBox;
	}

	/**
	 * Return the WarningIconLbl property value.
	 *
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getWarningIconLbl()
	{
		if (ivjWarningIconLbl == null)
		{
			try
			{
				ivjWarningIconLbl = new javax.swing.JLabel();
				ivjWarningIconLbl.setName("WarningIconLbl");
				// If the image is not on the classpath, getResource returns null and the ImageIcon
				// constructor throws, so the label is left without an icon.
				ivjWarningIconLbl.setIcon(new ImageIcon(getClass().getResource("/img/LargeWarning.gif")));
				ivjWarningIconLbl.setText("");
				ivjWarningIconLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(5,9,52,65)));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjWarningIconLbl;
	}

	/**
	 * Return the WarningTextPane property value.
	 *
	 * @return javax.swing.JTextPane
	 */
	private javax.swing.JTextPane getWarningTextPane()
	{
		if (ivjWarningTextPane == null)
		{
			try
			{
				ivjWarningTextPane = new javax.swing.JTextPane();
				ivjWarningTextPane.setName("WarningTextPane");
				ivjWarningTextPane.setFont(new java.awt.Font("Arial", 1, 12));
					ivjWarningTextPane.setText(
						"In using the self-test feature of the IC900-Series controller, it is critical that" + " the fuel to the engine be shut off and the engine purged of any fuel gas before starting the" + " self-test. \n" +
						"\n" +
						"Failure to do this could result in personal injury or damage to equipment.");
				// Painted in the system control colour and made non-editable, so the text reads
				// like a label rather than an input field.
				ivjWarningTextPane.setBackground(SystemColor.control);
				ivjWarningTextPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(58,9,232,145)));
				ivjWarningTextPane.setEditable(false);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjWarningTextPane;
	}

private void handleException(Throwable exception)
{}

/**
 * Sets up the panel and adds its components.
 */
private void initialize()
{
	try
	{
		setName("WarningPanel");
		// The null layout relies on each getter's bounds; 295x220 matches the slot
		// SelfTestWizardDialog gives the password panel, whose bounds switchPanel passes on.
		setLayout(null);
		setSize(OSAdjustment.dim(new Dimension(295,220)));
		add(getWarningTextPane(), getWarningTextPane().getName());
		add(getEnginePurgedChkBox(), getEnginePurgedChkBox().getName());
		add(getWarningIconLbl(), getWarningIconLbl().getName());
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}	
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	try
	{
		// Shows the panel alone in a JFrame for previewing.
		JFrame frame = new JFrame();
		WarningPanel aWarningPanel;
		aWarningPanel = new WarningPanel();
		frame.setContentPane(aWarningPanel);
		frame.setSize(aWarningPanel.getSize());
		frame.addWindowListener(
			new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Adds the frame insets after show so the content area keeps the panel's full size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top  + insets.bottom);
		frame.setVisible(true);
	}
	catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
}

package com.valsalor.ic900.gui.selftest;

import com.valsalor.ic900.gui.GuiResources;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;
import java.awt.SystemColor;

/**
 * Last wizard step, shown while the controller is in self test: the dialog's Next button has
 * become Stop, and this panel says so.
 */
public class StopPanel extends javax.swing.JPanel
{
	private javax.swing.JLabel ivjStopIconLbl = null;
	private javax.swing.JTextPane ivjStopTextPane = null;

public StopPanel()
{
	super();
	initialize();
}

	/**
	 * Return the StopIconLbl property value.
	 *
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getStopIconLbl()
	{
		if (ivjStopIconLbl == null)
		{
			try
			{
				ivjStopIconLbl = new javax.swing.JLabel();
				ivjStopIconLbl.setName("StopIconLbl");
				// The same image as the Stop button below the panel.
				ivjStopIconLbl.setIcon(GuiResources.STOP_ICON);
				ivjStopIconLbl.setText("");
				ivjStopIconLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(5,9,52,16)));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjStopIconLbl;
	}

	/**
	 * Return the StopTextPane property value.
	 *
	 * @return javax.swing.JTextPane
	 */
	private javax.swing.JTextPane getStopTextPane()
	{
		if (ivjStopTextPane == null)
		{
			try
			{
				ivjStopTextPane = new javax.swing.JTextPane();
				ivjStopTextPane.setName("StopTextPane");
				// Style 1 is Font.BOLD.
				ivjStopTextPane.setFont(new java.awt.Font("Arial", 1, 12));
				ivjStopTextPane.setText(
					"The IC900-Series controller is in self test.\n" +
					"\n" +
					"Press the Stop button to end the self test.");
				// Read-only on the control background, so it reads as a label.
				ivjStopTextPane.setBackground(SystemColor.control);
				ivjStopTextPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(58,9,232,145)));
				ivjStopTextPane.setEditable(false);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjStopTextPane;
	}

/**
 * Errors are discarded with no log, like the other wizard panels.
 */
private void handleException(Throwable exception)
{}

/**
 * Sets up the panel and adds its components.
 */
private void initialize()
{
	try
	{
		setName("StopPanel");
		// Null layout and the size of the other step panels; switchPanel copies their bounds.
		setLayout(null);
		setSize(OSAdjustment.dim(new Dimension(295,220)));
		add(getStopTextPane(), getStopTextPane().getName());
		add(getStopIconLbl(), getStopIconLbl().getName());
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
}

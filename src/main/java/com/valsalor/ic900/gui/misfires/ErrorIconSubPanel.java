package com.valsalor.ic900.gui.misfires;

import com.valsalor.gui.PanelWithControllers;

import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * One column of ErrorIconPanel: a label with an icon per fault parameter, stacked in a one-column
 * GridLayout whose row count ErrorIconPanel sets. Each label follows its parameter through a
 * WarningErrorIconLabelController.
 */
public class ErrorIconSubPanel extends PanelWithControllers
{

	public ErrorIconSubPanel()
	{
		super();
		initialize();
	}

	/**
	 * Adds a label showing labelText and the icon for the state of faultParameter, which is polled
	 * while the parameters are available.
	 */
	public void add(String faultParameter, String labelText, Icon faultIcon, Icon noFaultIcon,
			Icon faultDisabledIcon, Icon noFaultDisabledIcon)
	{
		JLabel label = new JLabel(labelText, noFaultIcon, JLabel.LEFT);
		label.setName(labelText);
		add(label);
		addController(new WarningErrorIconLabelController(label, faultIcon, noFaultIcon, faultDisabledIcon,
				noFaultDisabledIcon), faultParameter, true);
		revalidate();
		repaint();
	}

	/**
	 * Removes every label, with its controller, and anything else shown in the column.
	 */
	public void removeAllIcons() throws InterruptedException
	{
		// dispose() drops the controllers, so the column can be filled again.
		dispose();
		removeAll();
		revalidate();
		repaint();
	}

	private void initialize()
	{
		setName("ErrorIconSubPanel");
		// ErrorIconPanel.setIconsPerColumn changes the rows; it needs a GridLayout here.
		setLayout(new GridLayout(10, 1));
	}

}

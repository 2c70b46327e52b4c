package com.valsalor.gui;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A section heading within a panel, in bold.
 */
public class SeparatorLabel extends JLabel
{
	public SeparatorLabel()
	{
		setFont(getFont().deriveFont(Font.BOLD));
	}
}

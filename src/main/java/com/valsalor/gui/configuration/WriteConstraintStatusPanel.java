package com.valsalor.gui.configuration;

import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One-line status bar under an editor, showing the allowed range of the field being edited. It
 * keeps its height when the text is blank.
 */
public class WriteConstraintStatusPanel extends JPanel
{
	private final JLabel _label = new JLabel(" ");

	public WriteConstraintStatusPanel()
	{
		super(new BorderLayout());
		setBorder(BorderFactory.createLoweredBevelBorder());
		setPreferredSize(OSAdjustment.dim(new Dimension(100, 20)));
		add(_label, BorderLayout.CENTER);
	}

	public void setWriteConstraintString(String writeConstraintString)
	{
		_label.setText(writeConstraintString);
	}
}

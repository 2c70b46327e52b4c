package com.valsalor.gui;

import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * A small window that says the program is busy, e.g. while settings are saved; its owner
 * disposes it when the work ends. It is not modal and the user cannot close it.
 */
public class WorkingSplashDialog extends JDialog
{
	public WorkingSplashDialog(Frame owner, String message)
	{
		super(owner, "Working", false);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		JProgressBar progressBar = new JProgressBar();
		progressBar.setIndeterminate(true);
		JPanel contentPane = new JPanel(new BorderLayout(0, 10));
		contentPane.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		contentPane.add(new JLabel(message), BorderLayout.CENTER);
		contentPane.add(progressBar, BorderLayout.SOUTH);
		setContentPane(contentPane);
		setSize(OSAdjustment.dim(new Dimension(300, 110)));
		setLocationRelativeTo(owner);
	}
}

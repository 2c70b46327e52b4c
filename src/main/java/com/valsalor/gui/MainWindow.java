package com.valsalor.gui;

import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * The main window of the service tool: the menu bar of the moment and, while a control is
 * connected, the control's content panel.
 */
public class MainWindow extends JFrame
{
	private PanelWithControllers _contentPanel;

	public MainWindow(String title)
	{
		super(title);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		setSize(OSAdjustment.dim(new Dimension(780, 600)));
	}

	/**
	 * Shows the menu bar in place of the one before.
	 */
	public void setMenuBar(ServiceToolMenuBar menuBar)
	{
		setJMenuBar(menuBar);
		validate();
		repaint();
	}

	/**
	 * Shows the panel in place of the content panel before.
	 */
	public void addContentPanel(PanelWithControllers contentPanel)
	{
		removeContentPanel();
		_contentPanel = contentPanel;
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		validate();
		repaint();
	}

	/**
	 * Takes the content panel away and disposes it.
	 */
	public void removeContentPanel()
	{
		if (_contentPanel != null)
		{
			getContentPane().remove(_contentPanel);
			_contentPanel.dispose();
			_contentPanel = null;
			validate();
			repaint();
		}
	}
}

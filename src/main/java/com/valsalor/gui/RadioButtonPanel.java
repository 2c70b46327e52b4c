package com.valsalor.gui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A row of radio buttons, one per label, laid out by the panel's layout. Buttons are numbered
 * from 1; -1 means that none is selected. ChangeListeners hear every change of the selection,
 * ActionListeners only the user's clicks.
 */
public class RadioButtonPanel extends JPanel
{
	private JRadioButton[] _buttons = new JRadioButton[0];
	private String[] _labels = new String[0];
	private ButtonGroup _group = new ButtonGroup();
	private Font _radioButtonFont = UIManager.getFont("RadioButton.font");

	/**
	 * The buttons stand side by side with no gaps, unless the caller sets another layout.
	 */
	public RadioButtonPanel()
	{
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
	}
	private int _selectedIndex = -1;

	/**
	 * Puts one button per label in place of the present ones; the selection stays if its
	 * button is still there.
	 */
	public void setRadioButtonList(String[] labels)
	{
		for (int i = 0; i < _buttons.length; i++)
		{
			remove(_buttons[i]);
		}
		_labels = labels.clone();
		_group = new ButtonGroup();
		_buttons = new JRadioButton[labels.length];
		for (int i = 0; i < labels.length; i++)
		{
			final int index = i + 1;
			JRadioButton button = new JRadioButton(labels[i]);
			button.setFont(_radioButtonFont);
			button.setEnabled(isEnabled());
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					userSelected(index, e);
				}
			});
			_group.add(button);
			add(button);
			_buttons[i] = button;
		}
		if (_selectedIndex > labels.length)
		{
			_selectedIndex = -1;
			fireStateChanged();
		}
		if (_selectedIndex > 0)
		{
			_buttons[_selectedIndex - 1].setSelected(true);
		}
		revalidate();
		repaint();
	}

	public String[] getRadioButtonList()
	{
		return _labels.clone();
	}

	public void setRadioButtonFont(Font font)
	{
		_radioButtonFont = font;
		for (int i = 0; i < _buttons.length; i++)
		{
			_buttons[i].setFont(font);
		}
	}

	public Font getRadioButtonFont()
	{
		return _radioButtonFont;
	}

	/**
	 * @return the selected button, from 1, or -1 for none
	 */
	public int getSelectedIndex()
	{
		return _selectedIndex;
	}

	/**
	 * Selects a button, from 1, or none for -1.
	 */
	public void setSelectedIndex(int index)
	{
		if (index == _selectedIndex)
		{
			return;
		}
		if (index > 0 && index <= _buttons.length)
		{
			_buttons[index - 1].setSelected(true);
			_selectedIndex = index;
		}
		else
		{
			_group.clearSelection();
			_selectedIndex = -1;
		}
		fireStateChanged();
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		for (int i = 0; i < _buttons.length; i++)
		{
			_buttons[i].setEnabled(enabled);
		}
	}

	public void addChangeListener(ChangeListener listener)
	{
		listenerList.add(ChangeListener.class, listener);
	}

	public void addActionListener(ActionListener listener)
	{
		listenerList.add(ActionListener.class, listener);
	}

	private void userSelected(int index, ActionEvent e)
	{
		if (index != _selectedIndex)
		{
			_selectedIndex = index;
			fireStateChanged();
		}
		ActionEvent event = new ActionEvent(this, e.getID(), e.getActionCommand(), e.getModifiers());
		ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].actionPerformed(event);
		}
	}

	private void fireStateChanged()
	{
		ChangeEvent event = new ChangeEvent(this);
		ChangeListener[] listeners = listenerList.getListeners(ChangeListener.class);
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].stateChanged(event);
		}
	}
}

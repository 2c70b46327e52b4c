/*
 * Edits a table cell through a right-aligned, black-bordered text field. A key listener consumes
 * every typed character that the subclass's isValidChar rejects, and gaining focus selects the
 * whole text so the first keystroke replaces the old value.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.table.UpdatingTableCellEditor;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public abstract class TableTextCellEditor extends DefaultCellEditor implements FocusListener, UpdatingTableCellEditor
{
  private final JTextField _textField;

  public TableTextCellEditor()
  {
    super(new JTextField());
    // DefaultCellEditor keeps the field it was built with as its editor component; reading it back
    // gives a typed handle to that same instance.
    _textField = (JTextField)super.getComponent();
    _textField.setHorizontalAlignment(JTextField.RIGHT);
    _textField.addKeyListener(keyHandler());
    _textField.addFocusListener(this);
    _textField.setBorder(new LineBorder(Color.black));
  }


  public void focusGained(FocusEvent e)
  {
    _textField.selectAll();
  }

  public void focusLost(FocusEvent e)
  {
  }


  public JTextField getTextField()
  {
    return _textField;
  }

  public abstract boolean isValidChar(int character);

  private KeyListener keyHandler()
  {
    return new KeyAdapter()
    {
      public void keyTyped(KeyEvent event)
      {
        if (!isValidChar(event.getKeyChar()))
        {
          // Consuming the keyTyped event keeps the character out of the field, so with a subclass
          // that accepts only digits, typing a letter does nothing.
          event.consume();
        }
      }
    };
  }

  public void setValue(Object value)
  {
    // The value must be a String; any other type throws ClassCastException here.
    _textField.setText((String)value);
  }
}

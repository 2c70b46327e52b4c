/*
 * Edits a speed-curve table cell in a right-aligned, black-bordered text field that selects all of
 * its text when it gains focus and drops any typed character other than a digit, the default
 * locale's decimal separator or backspace.
 */
package com.valsalor.ic900.gui.configuration.speedcurve;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class SpeedCurveTableTextCellEditor extends DefaultCellEditor implements FocusListener
{
    /**
     * Each instance of this editor owns its own field, and its constructor adds one key listener
     * and one focus listener to it.
     */
    private final JTextField _textField;

    public SpeedCurveTableTextCellEditor()
    {
        super(new JTextField());
        // editorComponent is the field passed to super, kept here typed as a JTextField.
        _textField = (JTextField) editorComponent;

        _textField.setHorizontalAlignment(SwingConstants.RIGHT);
        _textField.addKeyListener(keyHandler());
        _textField.addFocusListener(this);
        _textField.setBorder(new LineBorder(Color.black));
    }

    public void focusGained(FocusEvent e)
    {
        // Selecting everything on focus means the first typed key replaces the old value instead
        // of being appended to it.
        _textField.selectAll();
    }

    public void focusLost(FocusEvent e)
    {
    }

    public JTextField getTextField()
    {
        return _textField;
    }

    private static boolean isValidChar(int character)
    {
        // The symbols are read on each call, so a change of default locale applies at the next
        // key; a minus sign or grouping separator is rejected.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());

        return (character >= '0' && character <= '9') || character == symbols.getDecimalSeparator() || character == KeyEvent.VK_BACK_SPACE;
    }

    private KeyListener keyHandler()
    {
        return new KeyAdapter()
        {
            public void keyTyped(KeyEvent event)
            {
                if (!isValidChar(event.getKeyChar()))
                {
                    // Consuming the event in keyTyped stops the text field from inserting the
                    // character.
                    event.consume();
                }
            }
        };
    }

}

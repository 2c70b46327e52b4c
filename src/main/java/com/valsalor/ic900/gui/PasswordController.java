/*
 * Turns a single unsigned-short parameter value into the expected password text and controls
 * whether the password field and its button can be used. The base class delivers the value through
 * setComponentValue, which stores the expected text and enables the widgets; isValidPassword then
 * compares user input against it.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;

import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JTextField;

public class PasswordController extends SingleParameterController
{
    private final JButton _button;

    private final JTextField _passwordField;

    /**
     * The expected password is null until a value arrives and again after clearValue; while it is
     * null, enable does nothing and every check fails.
     */
    private String _password = null;

    /**
     * @param passwordButton
     * @param passwordField
     */
    public PasswordController(JButton passwordButton, JTextField passwordField)
    {
        super();

        _button = passwordButton;
        _passwordField = passwordField;

        // The widgets start disabled and stay so until the first value is delivered.
        disable();
    }

    /**
     * @see com.valsalor.gui.controllers.SingleParameterController#clearValue()
     */
    @Override
    public void clearValue()
    {
        _password = null;
    }

    /**
     * @see com.valsalor.gui.controllers.SingleParameterController#disable()
     */
    @Override
    public void disable()
    {
        _passwordField.setEnabled(false);
        _passwordField.setBackground(SystemColor.control);
        _button.setEnabled(false);
    }

    /**
     * @see com.valsalor.gui.controllers.SingleParameterController#enable()
     */
    @Override
    public void enable()
    {
        if (_password == null) {
            return;
        }

        _passwordField.setEnabled(true);
        _passwordField.setBackground(SystemColor.window);
        _passwordField.requestFocus();
        _button.setEnabled(true);
        // Makes Enter in the window press this button.
        _button.getRootPane().setDefaultButton(_button);
    }

    public boolean isValidPassword(String password)
    {
        // The comparison ignores case, and the argument must be non-null once _password is set.
        if (_password != null && password.equalsIgnoreCase(_password)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see com.valsalor.gui.controllers.SingleParameterController#setComponentValue(DataType)
     */
    @Override
    public void setComponentValue(DataType value)
    {
        // The value plus 10 is kept as decimal text, so a value of 1234 gives "1244".
        _password = String.valueOf(((UnsignedShortDataType)value).getValue() + 10);
        enable();
    }
}

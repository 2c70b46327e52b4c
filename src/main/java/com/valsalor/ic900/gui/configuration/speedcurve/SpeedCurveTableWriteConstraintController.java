/*
 * Shows the write constraint of the parameter being edited in one table column. When the text
 * field gains focus while that column is being edited, the parameter for the editing row is looked
 * up and its constraint text is sent to the listener; losing focus sends an empty string. The
 * parameters are resolved by name in parametersAvailable, one per table row, in the order of the
 * names array.
 */
package com.valsalor.ic900.gui.configuration.speedcurve;

import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.JTextField;

public class SpeedCurveTableWriteConstraintController implements FocusListener, ParameterCommunicationStatusListener
{
    private ControllerWriteConstraintChangeListener _controllerWriteConstraintChangeListener;
    private final DecimalFormat _numberFormat;
    /**
     * Indexed by table row: name i belongs to row i.
     */
    private final String[] _paramNames;
    private Parameter[] _parameters;
    private final JTable _table;
    private final int _column;

    public SpeedCurveTableWriteConstraintController(DecimalFormat numberFormat, String[] paramNames, JTextField textField, JTable table, int column)
    {
        _table = table;
        _numberFormat = numberFormat;
        _paramNames = paramNames;
        _column = column;
        
        textField.addFocusListener(this);
    }

    public void bandwidthNeeded() throws InterruptedException
    {
    }

    public void bandwidthNotNeeded() throws InterruptedException
    {
    }

    public void focusGained(FocusEvent e)
    {
        String writeConstraint = "";
        
        // The text field may serve several columns, so focus events while another column is being
        // edited are ignored.
        if (_table.getEditingColumn() != _column)
        {
            // ignore focus gained, these are only for our column
            return;
        }

        // Requires parametersAvailable to have run and the editing row to be below the number of
        // names; a row without a parameter sends an empty string.
        if (_parameters[_table.getEditingRow()] != null)
        {
            // With a format, the format is passed to the parameter when building the constraint
            // text; otherwise the parameter's own formatting is used.
            if (_numberFormat != null)
            {
                writeConstraint = _parameters[_table.getEditingRow()].getWriteConstraintDisplayableString(_numberFormat);
            }
            else
            {
                writeConstraint = _parameters[_table.getEditingRow()].getWriteConstraintDisplayableString();
            }
        }

        if (_controllerWriteConstraintChangeListener != null)
        {
            _controllerWriteConstraintChangeListener.onControllerWriteConstraintChange(writeConstraint);
        }        
    }

    public void focusLost(FocusEvent e)
    {
        if (_controllerWriteConstraintChangeListener != null)
        {
            // Clears the constraint text whenever focus leaves the field, whichever column was
            // being edited.
            _controllerWriteConstraintChangeListener.onControllerWriteConstraintChange("");
        }
    }

    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
            _parameters = new Parameter[_paramNames.length];

            // Any name missing from the namespace aborts the lookup with a RuntimeException
            // carrying only its message.
            for (int i = 0; i < _paramNames.length; i++)
            {
                _parameters[i] = paramNamespace.parameter(_paramNames[i]);
            }
        }
        catch (ParameterNotAvailableException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
    }

    public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener)
    {
        _controllerWriteConstraintChangeListener = listener;
    }    
}

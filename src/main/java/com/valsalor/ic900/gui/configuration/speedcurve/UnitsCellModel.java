package com.valsalor.ic900.gui.configuration.speedcurve;

import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import javax.swing.SwingUtilities;

/**
 * This class implements TableCellModel for the Retard/Advance cell for TIS910.
 * This cell should have the values "\u00B0Advance" and "\u00B0Retard"
 */

public class UnitsCellModel implements TableCellModel, ParameterCommunicationStatusListener, ParameterValueChangedListener
{
    /**  The parameter containing the adjustment value for the current row  */
    private Parameter _timingParam;

    /** The parameter containing the Speed Break Points */
    private Parameter _speedPointsParam;

    /** The name of the Timing Parameter */
    private final String _timingParamName;

    /** The rowIndex (zero based) of this model's cell */
    private int _rowIndex;

    /** Index of the speed point. */
    private int _pointIndex;

    /** TableCellUpdateListener to notify when the cell data should change */
    private TableCellUpdateListener _cellUpdateListener;

    /** The column index this cell model is in. */
    private int _columnIndex;

    /**
     * getCellText only ever returns one of these two strings for a row that has a speed point.
     * writeValue compares the new value to RETARD with equals, so any other text is treated as
     * advance.
     */
    public static final String RETARD = "\u00B0Retard";
    public static final String ADVANCE = "\u00B0Advance";

    public UnitsCellModel(String timingParamName)
    {
        _timingParamName = timingParamName;
    }

    public void bandwidthNeeded() throws InterruptedException { /* Do Nothing */ }
    public void bandwidthNotNeeded() throws InterruptedException { /* Do Nothing */ }
    public void dispose() throws InterruptedException { /* Do Nothing */ }

    /**
     * Returns the text to display for this cell.  If the parameter's are not
     * available, returns "?".  If the row is beyond the number of speed points, returns "".
     * Otherwise it returns RETARD for a negative timing value and ADVANCE for any other.
     * @return Text to display in the cell.
     */
    public String getCellText()
    {
        // "?" is kept when either parameter is missing or not valued.
        String result = "?";

        if (_timingParam != null && _timingParam.isValued() && _speedPointsParam != null && _speedPointsParam.isValued())
        {
            CharacterDataType numSpeedPts = (CharacterDataType) _speedPointsParam.value();
            // _pointIndex is one-based. For example, with 3 speed points, rows 0 to 2 (points 1 to
            // 3) show a sign, and row 3 (point 4) shows "" because 3 < 4.
            if(numSpeedPts.getValue() < _pointIndex)
            {
                result = "";
            }
            else
            {
                // Only the first character of the displayed value decides the sign. A value such
                // as "0" or "5.0" shows ADVANCE, and "-5.0" shows RETARD.
                char underlyingChar = _timingParam.value().displayableString().charAt(0);

                if(underlyingChar == '-')
                {
                    result = RETARD;
                }
                else
                {
                    result = ADVANCE;
                }
            }
        }

        return result;
    }

    /**
     * Returns true if the parameters are valid to enable this cell, otherwise, false.
     * A parameter is valid if it is available and it's value is valid.
     */
    public boolean isEditable()
    {
        boolean result;

        // This uses the same row rule as getCellText. A row past the configured number of speed
        // points cannot be edited.
        if (_timingParam != null && _timingParam.isValued() && _speedPointsParam != null && _speedPointsParam.isValued())
        {
            CharacterDataType numSpeedPts = (CharacterDataType) _speedPointsParam.value();
            if(numSpeedPts.getValue() < _pointIndex)
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Always returns false. The refresh is only queued on the event thread, never done inline.
     */
    public boolean parameterChangedNotification()
    {
        if (_timingParam.isValued() && _speedPointsParam.isValued() && _cellUpdateListener != null)
        {
            // Invoke this on the EventDispatchThread since it is trying to change a cell in the GUI.
            SwingUtilities.invokeLater(
                new Runnable()
                {
                    public void run()
                    {
                        if (_cellUpdateListener != null)
                            _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
                    }
                }
            );
        }

        return false;
    }

    /**
     * This method gets the Timing Parameter and the Speed Break Points parameter.
     * It also registers listeners with both parameters.
     * @param paramNamespace
     * @throws InterruptedException
     */
    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
            // Both lookups and both registrations share one try. A missing parameter becomes an
            // unchecked RuntimeException that carries only the message.
            _timingParam = paramNamespace.parameter(_timingParamName);
            _speedPointsParam = paramNamespace.parameter("SPD_BRKPTS");
            _timingParam.addValueChangedListener(this);
            _speedPointsParam.addValueChangedListener(this);
        }
        catch (ParameterNotAvailableException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * This is called when parameters become unavailable.  This method removes listeners
     * registered on the Timing Parameter and the Speed Break Points parameter.
     * @throws InterruptedException
     */
    public void parametersUnavailable() throws InterruptedException
    {
        // Each reference is cleared after its listener is removed. getCellText and writeValue then
        // take their not-available paths.
        if (_timingParam != null)
        {
            _timingParam.removeValueChangedListener(this);
            _timingParam = null;
        }

        if(_speedPointsParam != null){
        	_speedPointsParam.removeValueChangedListener(this);
        	_speedPointsParam = null;
        }
    }

    public void setCellUpdateListener(TableCellUpdateListener listener)
    {
        _cellUpdateListener = listener;
    }

    public void setIndex(int rowIndex, int columnIndex)
    {
        _rowIndex = rowIndex;
        // Row 0 maps to speed point 1, so row 2 is point 3.
        _pointIndex = _rowIndex + 1; // Speed points start at 1
        _columnIndex = columnIndex;
    }

    /**
     * This method sets the sign of the Timing Parameter from newValue: RETARD makes the
     * value negative, anything else (an empty string counts as ADVANCE) makes it positive.
     * @param newValue
     * @throws InterruptedException
     */
    public void writeValue(String newValue) throws InterruptedException
    {
        try
        {
            if (_timingParam != null && _timingParam.isValued() && _speedPointsParam != null && _speedPointsParam.isValued())
            {
                // Empty input is treated the same as choosing ADVANCE.
                if(newValue.equals(""))
                {
                    newValue = ADVANCE;
                }

                // The minus sign comes from the default locale's DecimalFormatSymbols.
                DecimalFormatSymbols locale = (new DecimalFormatSymbols());
                if (newValue.equals(RETARD))
                {
                    // The value is written only when the sign actually changes. "5.0" becomes
                    // "-5.0", while "-5.0" is left alone, so choosing RETARD twice never produces
                    // two minus signs.
                    if (_timingParam.value().displayableString().charAt(0) != locale.getMinusSign())
                    {
                        String negativeStr = locale.getMinusSign() + _timingParam.value().displayableString();
                        _timingParam.writeValue(negativeStr, LocalFormat.get());
                    }
                }
                else
                {
                    // Only the leading minus sign is dropped, so "-5.0" becomes "5.0". Values that
                    // are already positive are not rewritten.
                    if (_timingParam.value().displayableString().charAt(0) == locale.getMinusSign())
                    {
                        String positiveStr = _timingParam.value().displayableString().substring(1);
                        _timingParam.writeValue(positiveStr, LocalFormat.get());
                    }
                }
            }
        }
        catch (ParseException pe)
        {
            // A rejected write surfaces as an unchecked RuntimeException with the message only.
            throw new RuntimeException(pe.getMessage());
        }
    }
}

/*
 * Presents one timing breakpoint in the speed-curve table as a number with two decimals, where the
 * parameter stores it as a signed short in hundredths, and writes user entries back in the same
 * units. The cell is shown and editable only for rows within the breakpoint count SPD_BRKPTS, with
 * row r standing for point r+1. A value change on either parameter becomes a cell refresh on the
 * Swing event thread, through the listener the table model sets.
 */
package com.valsalor.ic900.gui.configuration.speedcurve;

import com.valsalor.gui.Constants;
import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.FloatDataType;
import com.valsalor.servlink.datatype.SignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.text.ParseException;

import javax.swing.SwingUtilities;

public class TimingCellModel implements TableCellModel, ParameterCommunicationStatusListener, ParameterValueChangedListener
{
    private final String _timingParamName;
    private Parameter _timingParam;
    private Parameter _speedPointsParam;

    private int _rowIndex;
    private int _pointIndex;
    private TableCellUpdateListener _cellUpdateListener;
    private int _columnIndex;

    /**
     * Converts raw to display, so raw 1250 reads as 12.50; WRITE_MULTIPLIER is its inverse, so an
     * entered 12.5 becomes 1250.
     */
    private static final float READ_MULTIPLIER = 0.01F;
    private static final float WRITE_MULTIPLIER = 100;
    
    public TimingCellModel(String timingParamName)
    {
        _timingParamName = timingParamName;
    }

    public void bandwidthNeeded() throws InterruptedException
    {
    }

    public void bandwidthNotNeeded() throws InterruptedException
    {
    }

    public void dispose() throws InterruptedException
    {
    }

    public String getCellText()
    {
        // The cell reads "?" until parametersAvailable has run and both values have arrived.
        if (_timingParam == null || !_timingParam.isValued() || _speedPointsParam == null || !_speedPointsParam.isValued())
        {
            return "?";
        }

        // Rows past the breakpoint count are blank; with SPD_BRKPTS = 2, rows 0 and 1 (points 1
        // and 2) show values and row 2 is empty.
        if (((CharacterDataType) _speedPointsParam.value()).getValue() < _pointIndex)
        {
            return "";
        }

        float floatValue = (((SignedShortDataType) _timingParam.value()).getValue() * READ_MULTIPLIER);
        
        DataType floatDataType = new FloatDataType(floatValue);

	    // The test looks at the raw parameter's text, so a raw value of -1250 is formatted as
	    // -12.50 and shown as 12.50.
	    if (_timingParam.value().displayableString().charAt(0) == '-')
	    {
	    	// a negative raw value is shown without its sign; the sign is restored when the value is written back
	    	return floatDataType.displayableString(Constants.TWO_DECIMAL_FORMAT).substring(1);
	    }

        return floatDataType.displayableString(Constants.TWO_DECIMAL_FORMAT);
    }

    public boolean isEditable()
    {
        if (_timingParam != null && _timingParam.isValued() && _speedPointsParam != null && _speedPointsParam.isValued())
        {
            // Unlike the speed column, which also opens the first empty row, timing is editable
            // only for rows within the count.
            if (((CharacterDataType) _speedPointsParam.value()).getValue() < _pointIndex)
            {
                return false;
            }
            else
            {
                return true;
            }
        }

        return false;
    }

    public void onParameterNamespaceInitialized() throws InterruptedException
    {
    }

    public void onParameterNamespaceInitializing()
    {
    }

    /**
     * Detaching stops change notifications, and the nulled fields make the cell read "?" and
     * refuse edits.
     */
    public void onParameterNamespaceUninitialized()
    {
        if (_timingParam != null)
        {
            _timingParam.removeValueChangedListener(this);

            _timingParam = null;
        }

        if (_speedPointsParam != null)
        {
            _speedPointsParam.removeValueChangedListener(this);

            _speedPointsParam = null;
        }
    }

    public boolean parameterChangedNotification()
    {
        // Requires both parameters to be set; the refresh is queued with invokeLater so it runs on
        // the Swing event thread.
        if (_timingParam.isValued() && _speedPointsParam.isValued() && _cellUpdateListener != null)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // The listener is checked again at run time because removeRow may have cleared
                    // it after the refresh was queued; the row index is also read at run time, so
                    // a row moved by insertRow or removeRow is refreshed at its new position.
                    if (_cellUpdateListener != null)
                        _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
                }
            });

            return false;
        }

        return false;
    }

    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
            _timingParam = paramNamespace.parameter(_timingParamName);

            _speedPointsParam = paramNamespace.parameter("SPD_BRKPTS");

            _timingParam.addValueChangedListener(this);
            _speedPointsParam.addValueChangedListener(this);

            _timingParam.updateValue();
            _speedPointsParam.updateValue();
        }
        catch (ParameterNotAvailableException e)
        {
            // A missing parameter name aborts with a RuntimeException carrying only its message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
    }

    public void setCellUpdateListener(TableCellUpdateListener listener)
    {
        _cellUpdateListener = listener;
    }

    public void setIndex(int rowIndex, int columnIndex)
    {
        _rowIndex = rowIndex;
        _pointIndex = _rowIndex + 1; // index of first data column is 0, so first cell is data column index 0 and first editable column
        							 // is data column 1.
        _columnIndex = columnIndex;
    }

    public void writeValue(final String value) throws InterruptedException
    {
        if (_timingParam == null || !_timingParam.isValued() || _speedPointsParam == null || !_speedPointsParam.isValued())
        {
            // nothing we can do when the user changes the value but there's nothing there we can change
            return;
        }
    
        // Clearing the cell writes nothing, it only refreshes the cell.
        if (value.equals(""))
        {
            // Requires an update listener; since nothing is written, the refresh makes the cell
            // show its stored value again.
            _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
            return;
        }

        try
        {
            // Bring user's value into "100ths" world
            float convertedValue = LocalFormat.parse(value).floatValue() * WRITE_MULTIPLIER;

     		// The (int) cast truncates toward zero, so 12.345 becomes 1234.5 and is written as
     		// 1234; the sign follows the stored raw value, not the entered text, so entering 3
     		// while the raw value is -1250 writes -300.
     		if (_timingParam.value().displayableString().charAt(0) == '-')
     		{
     			// keep the sign of a negative raw value, which is shown without it
        		_timingParam.writeValue("-" + Integer.toString((int)convertedValue), LocalFormat.get());
     		}
     		else
     		{            		
     			_timingParam.writeValue(Integer.toString((int)convertedValue), LocalFormat.get());
     		}
        }
        catch (ParseException pe)
        {
            throw new RuntimeException(pe.getMessage());
        }
    }
}

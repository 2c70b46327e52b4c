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

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.SwingUtilities;

/**
 * One Speed column cell, tied to one speed parameter and to the shared "SPD_BRKPTS" count. Row r
 * stands for point r + 1, so the count decides which rows hold data.
 */
public class SpeedCellModel implements TableCellModel, ParameterCommunicationStatusListener, ParameterValueChangedListener
{
    private final String _speedParamName;
    private Parameter _speedParam;
    private Parameter _speedPointsParam;

    private int _rowIndex;
    private int _pointIndex;
    private TableCellUpdateListener _cellUpdateListener;
    private int _columnIndex;

    public SpeedCellModel(String speedParamName)
    {
        _speedParamName = speedParamName;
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
        if (_speedParam == null || !_speedParam.isValued() || _speedPointsParam == null || !_speedPointsParam.isValued())
        {
            return "?";
        }

        // Rows past the count show blank. With a count of 3, rows 0 to 2 (points 1 to 3) show
        // values and row 3 onward is empty.
        if (((CharacterDataType) _speedPointsParam.value()).getValue() < _pointIndex)
        {
            return "";
        }

        return _speedParam.value().displayableString();
    }

    public boolean isEditable()
    {
        if (_speedParam == null || !_speedParam.isValued() || _speedPointsParam == null || !_speedPointsParam.isValued())
        {
            return false;
        }

        // Editable up to one past the count. With a count of 3, rows 0 to 3 are editable, and row
        // 3 is the empty slot where a new point is typed.
        if (((CharacterDataType) _speedPointsParam.value()).getValue() + 1 >= _pointIndex)
        {
            return true;
        }

        return false;
    }

    public boolean parameterChangedNotification()
    {
        // The refresh is queued onto the Swing event thread instead of running in the caller's
        // thread. Both branches return false.
        if (_speedParam.isValued() && _speedPointsParam.isValued() && _cellUpdateListener != null)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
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
            _speedParam = paramNamespace.parameter(_speedParamName);

            _speedPointsParam = paramNamespace.parameter("SPD_BRKPTS");

            // Listeners are added before the values are requested, so a value that comes back at
            // once still reaches parameterChangedNotification.
            _speedParam.addValueChangedListener(this);
            _speedPointsParam.addValueChangedListener(this);

            _speedParam.updateValue();
            _speedPointsParam.updateValue();
        }
        catch (ParameterNotAvailableException e)
        {
            // A missing parameter name becomes an unchecked exception that carries only the
            // message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
        if (_speedParam != null)
        {
            _speedParam.removeValueChangedListener(this);

            _speedParam = null;
        }

        if (_speedPointsParam != null)
        {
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
        // The point index is 1-based: row 0 is point 1.
        _pointIndex = _rowIndex + 1;
        
        _columnIndex = columnIndex;
    }

    public void writeValue(final String value) throws InterruptedException
    {
    	try
    	{

    		// The count is written with US number format because Integer.toString never uses
    		// locale separators. The speed itself is parsed with the local format.
    		if (_speedParam == null || !_speedParam.isValued() || _speedPointsParam == null || !_speedPointsParam.isValued())
    		{
    			return;
    		}

    		// if the user deletes data from a column, then they must be changing the Speed column.  They can only delete breakpoint data so the rules are simple.
    		// They can only delete entries that don't actually hold data, thus only the last + 1 entry (the last edittable column) is deletable.
    		if (value.equals(""))
    		{
    			// don't allow the user to delete through the middle of the column, only the last + 1.
    			if (((CharacterDataType) _speedPointsParam.value()).getValue() != _pointIndex)
    			{
    				// Redrawing the cell puts its stored value back, which undoes the cleared
    				// text.
    				_cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
    			}
    			else
    			{
    				// just write one less than the last column containing values and the table takes care of the rest.
    				_speedPointsParam.writeValue(Integer.toString(((CharacterDataType) _speedPointsParam.value()).getValue() - 1), NumberFormat.getInstance(Locale.US));
    			}
    			// An empty string never reaches the speed write below.
    			return;
    		}

    		// we're writing a non-blank value into our cell.  This can only happen to the last + 1 column, cells in the other columns will be non-blank when the user starts out.
    		if (((CharacterDataType) _speedPointsParam.value()).getValue() < _pointIndex)
    		{
    			// just write one more than the current count and let the table handle propagating the change to all of the cells.
    			_speedPointsParam.writeValue(Integer.toString(((CharacterDataType) _speedPointsParam.value()).getValue() + 1), NumberFormat.getInstance(Locale.US));
    		}
    		// In the first empty row the count is raised before the speed is written. Filled rows
    		// only write the speed.
    		_speedParam.writeValue(value, LocalFormat.get());
    		
    	}
		catch (ParseException e)
		{
			throw new RuntimeException(e.getMessage());
		}
    }
}

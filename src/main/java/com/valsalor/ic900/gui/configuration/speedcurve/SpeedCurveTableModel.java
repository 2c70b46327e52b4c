/*
 * Backs a three-column Swing table in which each row is an array of three cell models: one for
 * speed, one for timing and one for units. Text, editability and writes are handed to the cell at
 * the given row and column. Each cell is told its row and column index and gets this model as its
 * update listener, so a parameter change reported by a cell comes back through onCellUpdate as a
 * table cell-updated event. Parameter availability is passed on to every cell of every row, and
 * each user edit is followed by a notice to the registered value-change listeners.
 */
package com.valsalor.ic900.gui.configuration.speedcurve;

import com.valsalor.gui.controllers.ControllerValueChangeListener;
import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

public class SpeedCurveTableModel extends AbstractTableModel implements ParameterCommunicationStatusListener, TableCellUpdateListener
{

    /**
     * Each element is a TableCellModel[3] in the column order Speed, Timing, Units; a row's
     * position in this list must match the row index set on its cells, or cell refreshes land on
     * the wrong row.
     */
    private final ArrayList _rows = new ArrayList();
    private final String[] COLUMN_NAMES = {"Speed", "Timing", "Units"};
    private final ArrayList _valueChangeListeners = new ArrayList();

    /**
     * Null listeners are ignored; the same listener added twice is notified twice on each edit.
     */
    public void addControllerValueChangedListener(ControllerValueChangeListener listener)
    {
        if (listener != null)
        {
            _valueChangeListeners.add(listener);
        }
    }

    public void addRow(String speedParamName, String timingParamName)
    {
        // The timing and units cells are built from the same timing parameter name.
        TableCellModel[] tableCellModelArray = new TableCellModel[] {new SpeedCellModel(speedParamName), new TimingCellModel(timingParamName), new UnitsCellModel(timingParamName)};

        _rows.add(tableCellModelArray);

        for (int i = 0; i < tableCellModelArray.length; i++)
        {
            // After the add, size()-1 is the new row's index, e.g. the third row added gets row 2
            // with columns 0 to 2.
            tableCellModelArray[i].setIndex(_rows.size()-1, i);
            tableCellModelArray[i].setCellUpdateListener(this);
        }

        // The new cells hold no parameters until parametersAvailable is next called, so the speed
        // and timing cells read "?" until then.
        fireTableRowsInserted(_rows.size()-1, _rows.size()-1);
    }

    public void bandwidthNeeded() throws InterruptedException
    {
    }

    public void bandwidthNotNeeded() throws InterruptedException
    {
    }

    public int getColumnCount()
    {
        return 3;
    }

    public String getColumnName(int column)
    {
        return COLUMN_NAMES[column];
    }

    public int getRowCount()
    {
        return _rows.size();
    }

    public Object getValueAt(int row, int column)
    {
        return ((TableCellModel[]) _rows.get(row))[column].getCellText();
    }

    public void insertRow(String speedParamName, String timingParamName, int rowIndex)
    {
        TableCellModel[] tableCellModelArray = new TableCellModel[] {new SpeedCellModel(speedParamName), new TimingCellModel(timingParamName), new UnitsCellModel(timingParamName)};

        // Rows at rowIndex and beyond shift down by one, so every row is re-indexed below; a
        // rowIndex above the row count makes ArrayList throw IndexOutOfBoundsException.
        _rows.add(rowIndex, tableCellModelArray);
        
        for (int i = 0; i < _rows.size(); i++)
        {
		    for (int j = 0; j < tableCellModelArray.length; j++)
		    {
		    	((TableCellModel[]) _rows.get(i))[j].setIndex(i, j);
		    	((TableCellModel[]) _rows.get(i))[j].setCellUpdateListener(this);
		    }
        }

        fireTableRowsInserted(rowIndex, rowIndex);
    }

    public boolean isCellEditable(int row, int column)
    {
        return ((TableCellModel[]) _rows.get(row))[column].isEditable();
    }

    protected void notifyValueChangeListeners()
    {
        Iterator iter = _valueChangeListeners.iterator();

        while (iter.hasNext())
        {
            // An interrupted listener is skipped and the remaining listeners are still notified.
            try
            {
                ((ControllerValueChangeListener) iter.next()).onUserChangeValue();
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    public void onCellUpdate(int rowIndex, int valueColumnIndex)
    {
        fireTableCellUpdated(rowIndex, valueColumnIndex);
    }

    // ********************************* ParameterCommunicationStatusListener interface **************************************

    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        // The casts require every cell to implement ParameterCommunicationStatusListener.
        for (Iterator i = _rows.iterator(); i.hasNext();)
        {
            TableCellModel[] tableCellModelArray = (TableCellModel[]) i.next();

            ((ParameterCommunicationStatusListener) tableCellModelArray[0]).parametersAvailable(paramNamespace);

            ((ParameterCommunicationStatusListener) tableCellModelArray[1]).parametersAvailable(paramNamespace);

            ((ParameterCommunicationStatusListener) tableCellModelArray[2]).parametersAvailable(paramNamespace);
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
        for (Iterator i = _rows.iterator(); i.hasNext();)
        {
            TableCellModel[] tableCellModelArray = (TableCellModel[]) i.next();

            ((ParameterCommunicationStatusListener) tableCellModelArray[0]).parametersUnavailable();

            ((ParameterCommunicationStatusListener) tableCellModelArray[1]).parametersUnavailable();

            ((ParameterCommunicationStatusListener) tableCellModelArray[2]).parametersUnavailable();
        }
    }

    public void removeRow(int row)
    {
        TableCellModel[] tableCellModelArray = (TableCellModel[]) _rows.get(row);

        _rows.remove(row);

        for (int k = 0; k < tableCellModelArray.length; k++)
        {
            // The listener is cleared before dispose so that a refresh already queued by the cell
            // with SwingUtilities.invokeLater finds no listener and does nothing, instead of
            // firing an update for a row that is gone.
            tableCellModelArray[k].setCellUpdateListener(null);

            try
            {
                tableCellModelArray[k].dispose();
            }
            catch (InterruptedException e)
            {
            }
        }

        // Rows after the removed one move up by one, e.g. removing row 1 of four turns old row 2
        // into row 1, so all remaining cells get fresh indices.
        for (int i = 0; i < _rows.size(); i++)
        {
            for (int j = 0; j < tableCellModelArray.length; j++)
            {
                ((TableCellModel[]) _rows.get(i))[j].setIndex(i, j);
            }
        }

        fireTableRowsDeleted(row, row);
    }

    public void setValueAt(Object value, int row, int column)
    {
        // The cast assumes the editor hands back a String; if the write is interrupted, the
        // value-change listeners are not notified.
        try
        {
            ((TableCellModel[]) _rows.get(row))[column].writeValue((String) value);
                        
            notifyValueChangeListeners();
        }
        catch (InterruptedException e)
        {
        }
    }

}

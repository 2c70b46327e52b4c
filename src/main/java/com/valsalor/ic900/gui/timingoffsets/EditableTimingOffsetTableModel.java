/*
 * Table model for the editable timing offsets, where each row is an array of three cell models:
 * coil number, offset and units. Text, editability and writes for a cell are all delegated to that
 * cell's model. Cell models report changes through onCellUpdate, which fires a Swing cell-update
 * event. Each cell is told its row and column through setIndex, so adding, inserting and removing
 * rows all renumber cells to keep those indexes equal to their positions. dispose and removeRow
 * release cell models.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.ic900.gui.energycontrol.CoilNumberCellModel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class EditableTimingOffsetTableModel
    extends AbstractTableModel implements TableCellUpdateListener
{
    private final ArrayList _rows = new ArrayList();
    private static final int NUM_COLUMNS = 3;
    private static final String[] COLUMN_NAMES =
    {
        "Coil", "Offset", "Units"
    };
    
    public void addRow(int coilNumber, String offsetParamName)
        throws InterruptedException
    {
        TableCellModel[] tableCellModelArray = new TableCellModel[]
        {
            new CoilNumberCellModel(coilNumber, this),
            new TimingOffsetTableCellModel(offsetParamName, true, this),           
            new TimingOffsetUnitsCellModel(offsetParamName, this)
        };
        _rows.add(tableCellModelArray);
        for(int i = 0; i < tableCellModelArray.length; i++)
        {
            // The new row's index is the list size after adding; the fourth row added gets row 3,
            // columns 0 to 2.
            tableCellModelArray[i].setIndex(_rows.size() - 1, i);
        }   
        fireTableRowsInserted(_rows.size() - 1, _rows.size() - 1);
    }

    public void dispose()
    {
        // An interrupted disposal of one cell is ignored so the remaining cells are still
        // disposed.
        for(int j = 0; j < getRowCount(); j++)
        {
            for(int i = 0; i < getColumnCount(); i++)
            {
                try
                {
                    ((TableCellModel[])_rows.get(j))[i].dispose();
                }
                catch(InterruptedException e)
                {
                }
            }
        }
    }
    
    public int getColumnCount()
    {
        return NUM_COLUMNS;
    }
    
    public String getColumnName(int column) 
    {
        // Only columns 0 to 2 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return COLUMN_NAMES[column];
    }

    public int getRowCount()
    {
        return _rows.size();
    }
    
    public Object getValueAt(int row, int column)
    {
        // Every cell, including the coil number, is displayed as its text.
        return ((TableCellModel[])_rows.get(row))[column].getCellText();
    }
    
    public void insertRow(int coilNumber, String offsetParamName, int rowIndex)
        throws InterruptedException
    {
        TableCellModel[] tableCellModelArray = new TableCellModel[]
        {
            new CoilNumberCellModel(coilNumber, this),
            new TimingOffsetTableCellModel(offsetParamName, true, this),            
            new TimingOffsetUnitsCellModel(offsetParamName, this)
        };
        _rows.add(rowIndex, tableCellModelArray);      
        // Inserting shifts every later row down by one, so all rows are renumbered rather than
        // only the new one.
        for(int i = 0; i < _rows.size(); i++)
        {
            for(int j = 0; j < tableCellModelArray.length; j++)
            {
                ((TableCellModel[])_rows.get(i))[j].setIndex(i, j);
            }
        }
        fireTableRowsInserted(rowIndex, rowIndex);
    }
    
    public boolean isCellEditable(int row, int column)
    {
        return ((TableCellModel[])_rows.get(row))[column].isEditable();
    }
    
    public void onCellUpdate(int rowIndex, int valueColumnIndex)
    {
        // The row and column come from the cell's setIndex, which is why every structural change
        // renumbers the cells.
        fireTableCellUpdated(rowIndex, valueColumnIndex);
    }
    
    public void removeRow(int row)
    {
        TableCellModel[] tableCellModelArray = (TableCellModel[])_rows.get(row);
        _rows.remove(row);
        for(int k = 0; k < tableCellModelArray.length; k++)
        {
            // Cells of the removed row are detached so they can no longer fire updates into this
            // model, and disposed.
            tableCellModelArray[k].setCellUpdateListener(null);
            try
            {
                tableCellModelArray[k].dispose();
            }
            catch(InterruptedException e)
            {
            }
        }
        // Rows after the removed one move up by one; for example, removing row 2 turns row 3 into
        // row 2.
        for(int i = 0; i < _rows.size(); i++)
        {
            for(int j = 0 ; j < tableCellModelArray.length; j++)
            {
                ((TableCellModel[])_rows.get(i))[j].setIndex(i, j);
            }
        }
        fireTableRowsDeleted(row, row);
    }
    
    public void setValueAt(Object value, int row, int column)
    {
    System.out.println("setValueAt " + row + "," + column + " to " + value);
        // The value must be a String. This method fires no event itself, so the view refreshes
        // only when the cell calls onCellUpdate, and an interrupted write is ignored.
        try
        {
            ((TableCellModel[])_rows.get(row))[column].writeValue((String)value);
        }
        catch (InterruptedException e2)
        {
        }
    }
}

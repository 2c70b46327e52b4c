/*
 * Holds a Swing table model whose rows are arrays of three cell models: a coil number cell, an
 * offset cell created as editable and a spark duration cell created as read-only, each bound to a
 * parameter by name. Cells report their own changes back through onCellUpdate, which turns them
 * into cell-update events, so each cell must know its current row and column through setIndex.
 * Adding, inserting or removing a row therefore sets the indexes again, and the cell models of
 * removed rows, or of all rows on dispose, are disposed.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class EditableEnergyTableModel extends AbstractTableModel implements TableCellUpdateListener {
  private final String COLUMN_NAMES[] = { "Coil", "Offset \u03bcs", "Spark Duration \u03bcs" };
  private final ArrayList _rows = new ArrayList();
  /**
   * Column count reported to the table, taken from the constructor rather than from the rows or
   * COLUMN_NAMES.
   */
  private final int _numColumns;
  
  public EditableEnergyTableModel(final int numColumns) {
    _numColumns = numColumns;
  }
  
  public void addRow(final int coil, final String paramOffsetName, final String paramDisplayDurationName) throws InterruptedException {
    final TableCellModel[] row = new TableCellModel[3];

    row[0] = new CoilNumberCellModel(coil, this);
    row[1] = new EnergyTableCellModel(paramOffsetName, true, this);
    row[2] = new EnergyTableCellModel(paramDisplayDurationName, false, this);
    _rows.add(row);
    // The new row's indexes are set before the insert event, so a later update from its cells
    // names the right row.
    for(int i = 0; i<row.length; i++) {
      row[i].setIndex(_rows.size()-1, i);
    }
    fireTableRowsInserted(_rows.size()-1, _rows.size()-1);
  }
  public void dispose() {
    // An InterruptedException from any cell ends the whole loop.
    try {
      for(int row=0; row < getRowCount(); row++)
      {
        for(int col=0; col < getColumnCount(); col++)
        {
          ((TableCellModel[])_rows.get(row))[col].dispose();
        }
      }
    }
    catch(InterruptedException e) {
    }
  }
  public int getColumnCount()
  {
    return _numColumns;
  }
  
  public String getColumnName(final int column)
  {
    return COLUMN_NAMES[column];
  }

  public int getRowCount() {
    return _rows.size();
  }
  
  public Object getValueAt(final int row, final int column) {
    return ((TableCellModel[])_rows.get(row))[column].getCellText();
  }
  
  /**
   * Takes the duration name before the offset name, the reverse of addRow, though each lands in
   * the same column as there.
   */
  public void insertRow(final int pulseStart, final String paramDisplayDurationName,
                        final String paramOffsetName, final int index) throws InterruptedException {
    final TableCellModel[] row = new TableCellModel[3];

    row[0] = new CoilNumberCellModel(pulseStart, this);
    row[1] = new EnergyTableCellModel(paramOffsetName, true, this);
    row[2] = new EnergyTableCellModel(paramDisplayDurationName, false, this);
    _rows.add(index, row);
    // Every row is given its indexes again because all rows from index onward move down by one;
    // for example, inserting at 1 turns old row 1 into row 2.
    for (int i = 0; i < _rows.size(); i++) {
      for (int j = 0; j < row.length; j++) {
        ((TableCellModel[])_rows.get(i))[j].setIndex(i, j);
      }
    }
    fireTableRowsInserted(index, index);
  }
  
  public boolean isCellEditable(final int row, final int column)
  {
    return ((TableCellModel[])_rows.get(row))[column].isEditable();
  }

  public void onCellUpdate(final int rowIndex, final int valueColumnIndex)
  {
    fireTableCellUpdated(rowIndex, valueColumnIndex);
  }
  
  public void removeRow(final int index) {
    
    final TableCellModel[] deletedRow = (TableCellModel[])_rows.get(index);

    _rows.remove(index);
    // The removed cells lose their listener, so an update still pending from them cannot fire
    // against the shifted row positions, and are disposed.
    for(int i=0; i<deletedRow.length; i++)
    {
      deletedRow[i].setCellUpdateListener(null);
      try {
        deletedRow[i].dispose();
      } catch(InterruptedException e) {
      }
    }
    // Rows after the removed index move up by one, so the indexes are set again for all remaining
    // rows.
    for(int i=0;i<_rows.size();i++)
    {
      for(int j=0; j<deletedRow.length; j++)
      {
        ((TableCellModel[])_rows.get(i))[j].setIndex(i, j);
      }
    }

    fireTableRowsDeleted(index, index);
  }
  /**
   * The editor's value is cast to String and handed to the cell's writeValue; an interruption is
   * dropped.
   */
  public void setValueAt(final Object value, final int row, final int column)
  {
    try {
      ((TableCellModel[])_rows.get(row))[column].writeValue((String)value);
    } catch (InterruptedException e) {
    }
  }
}

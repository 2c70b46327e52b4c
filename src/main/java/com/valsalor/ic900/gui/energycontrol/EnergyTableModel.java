/*
 * Backs a Swing table with one row per coil, each row an array of four cell models in the column
 * order of COLUMN_NAMES. Each cell keeps its own row and column index and reports changes through
 * onCellUpdate, which becomes a table cell-updated event. Every row change therefore resets any
 * indexes that may have shifted before firing the row event. Reads, edit flags and writes go
 * straight to the cell at that position, and an InterruptedException from disposing or writing a
 * cell is dropped.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class EnergyTableModel extends AbstractTableModel implements TableCellUpdateListener
{
	/**
	 * Raw list of TableCellModel[4] arrays; list order is the row order the table shows.
	 */
	private final ArrayList _rows = new ArrayList();
		
	private final String[] COLUMN_NAMES = {"Coil", "Offset \u03bcs", "Spark Duration \u03bcs", "Energy %"};
	
	public void addRow(int coilNum, String durationParamName, String offsetParamName, String energyParamName)
	{
		TableCellModel[] row = new TableCellModel[4];

		// Column 1 gets the offset name and column 2 the duration name, matching COLUMN_NAMES even
		// though duration comes first in the parameters.
		row[0] = new CoilNumberCellModel(coilNum, this);
		row[1] = new EnergyTableCellModel(offsetParamName, false, this);
		row[2] = new EnergyTableCellModel(durationParamName, false, this);
		row[3] = new EnergyLevelCellModel(energyParamName, false, this);
		_rows.add(row);
		for (int i = 0; i < row.length; i++)
			row[i].setIndex(_rows.size() - 1, i);
		fireTableRowsInserted(_rows.size() - 1, _rows.size() - 1);
	}
	
	public void dispose()
	{
		// Cells are disposed but rows stay in the list, so getRowCount is unchanged afterwards.
		for (int row = 0; row < getRowCount(); row++)
		{
			for (int col = 0; col < getColumnCount(); col++)
			{
				try
				{
					((TableCellModel[]) _rows.get(row))[col].dispose();
				}
				catch (InterruptedException e)
				{
				}
			}
		}
	}

	public int getColumnCount()
	{
		return COLUMN_NAMES.length;
	}
	
	public String getColumnName(int col)
	{
		return COLUMN_NAMES[col];
	}
	
	public int getRowCount()
	{
		return _rows.size();
	}
	
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return ((TableCellModel[]) _rows.get(rowIndex))[columnIndex].getCellText();
	}
	
	public void insertRow(int coilNum, String durationParamName, String offsetParamName, String energyParamName, int insertPos)
		throws InterruptedException
	{
		TableCellModel[] row = new TableCellModel[4];
		
		row[0] = new CoilNumberCellModel(coilNum, this);
		row[1] = new EnergyTableCellModel(offsetParamName, false, this);
		row[2] = new EnergyTableCellModel(durationParamName, false, this);
		row[3] = new EnergyLevelCellModel(energyParamName, false, this);

		_rows.add(insertPos, row);				
		// Every row from insertPos on moves down one, so all cells are re-indexed; inserting at 1
		// into three rows makes the old row 1 report as row 2.
		for (int rowIndex = 0; rowIndex < _rows.size(); rowIndex++)
		{
			for (int colIndex = 0; colIndex < row.length; colIndex++)
			{
				((TableCellModel[]) _rows.get(rowIndex))[colIndex].setIndex(rowIndex, colIndex);
			}
		}
		fireTableRowsInserted(insertPos, insertPos);
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return ((TableCellModel[]) _rows.get(rowIndex))[columnIndex].isEditable();
	}
	
	public void onCellUpdate(int row, int column)
	{
		fireTableCellUpdated(row, column);
	}
	
	public void removeRow(int rowIndex)
	{
		TableCellModel[] row = (TableCellModel[]) _rows.get(rowIndex);
		_rows.remove(rowIndex);
		for (int i = 0; i < row.length; i++)
		{
			// Detached cells stop reporting updates under a row index that now belongs to another
			// row, and are disposed.
			row[i].setCellUpdateListener(null);
			try
			{
				row[i].dispose();
			}
			catch (InterruptedException e)
			{
			}
		}
		// Rows after the removed one move up; removing row 2 makes the old row 3 report as row 2.
		for (int i = 0; i < _rows.size(); i++)
			for (int j = 0; j < row.length; j++)
				((TableCellModel[]) _rows.get(i))[j].setIndex(i, j);
		fireTableRowsDeleted(rowIndex, rowIndex);
	}
	
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		// The editor's value is cast to String and handed to the cell; no event is fired here, so
		// any refresh must come from the cell calling onCellUpdate.
		try
		{
			((TableCellModel[]) _rows.get(rowIndex))[columnIndex].writeValue((String) aValue);
		}
		catch (InterruptedException e)
		{
		}
	}
}

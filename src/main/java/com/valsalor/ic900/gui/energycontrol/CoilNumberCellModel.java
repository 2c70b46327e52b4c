/*
 * A read-only table cell that always shows the fixed coil number it was built with. setIndex and
 * setCellUpdateListener only store their arguments, and dispose and writeValue do nothing.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;

public class CoilNumberCellModel implements TableCellModel 
{
	private int _rowIndex;
	private TableCellUpdateListener _cellUpdateListener;
	private int _columnIndex;
	private final int _coilNumber;

	public CoilNumberCellModel(int coilNumber, TableCellUpdateListener listener) 
	{
		_cellUpdateListener = listener;
		_coilNumber = coilNumber;
	}

	public void dispose() throws InterruptedException 
	{

	}

	public String getCellText() 
	{
		// A coil number of 7 shows as "7".
		return Integer.toString(_coilNumber);
	}

	public boolean isEditable() 
	{
		// Returning false keeps the table from opening an editor on this cell.
		return false;
	}

	public void setCellUpdateListener(TableCellUpdateListener listener) 
	{
		_cellUpdateListener = listener;
	}

	public void setIndex(int rowIndex, int columnIndex) 
	{
		_rowIndex = rowIndex;
		_columnIndex = columnIndex;
	}

	public void writeValue(String value) throws InterruptedException 
	{

	}
}

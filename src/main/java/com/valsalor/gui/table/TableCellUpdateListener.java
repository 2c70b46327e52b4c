package com.valsalor.gui.table;

/**
 * Told when a cell of a table shows a new value.
 */
public interface TableCellUpdateListener
{
	void onCellUpdate(int rowIndex, int columnIndex);
}

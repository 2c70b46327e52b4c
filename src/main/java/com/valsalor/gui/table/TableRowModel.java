package com.valsalor.gui.table;

/**
 * One row of a ParameterTableModel: the text of each of its cells, and what the user enters in
 * them.
 */
public interface TableRowModel
{
	String getCellText(int column);

	boolean isEditable(int column);

	/**
	 * Writes what the user entered in the row's cell of the column.
	 */
	void writeValue(String value, int column) throws InterruptedException;

	void setCellUpdateListener(TableCellUpdateListener cellUpdateListener);

	/**
	 * Sets the row that the row model reports to its TableCellUpdateListener.
	 */
	void setIndex(int rowIndex);
}

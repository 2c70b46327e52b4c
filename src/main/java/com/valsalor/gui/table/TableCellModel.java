package com.valsalor.gui.table;

/**
 * One cell of a table: the text it shows, and what the user enters in it.
 */
public interface TableCellModel
{
	String getCellText();

	boolean isEditable();

	/**
	 * Writes what the user entered in the cell.
	 */
	void writeValue(String value) throws InterruptedException;

	/**
	 * @param cellUpdateListener told when the cell's text changes; null for none
	 */
	void setCellUpdateListener(TableCellUpdateListener cellUpdateListener);

	/**
	 * Sets the row and column that the cell reports to its TableCellUpdateListener.
	 */
	void setIndex(int rowIndex, int columnIndex);

	void dispose() throws InterruptedException;
}

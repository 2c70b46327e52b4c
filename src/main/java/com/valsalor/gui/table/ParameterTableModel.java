package com.valsalor.gui.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A table model whose rows are TableRowModels, of three columns (label, value, units). An edit
 * goes to the row's writeValue.
 */
public class ParameterTableModel extends AbstractTableModel implements TableCellUpdateListener
{
	private static final int COLUMN_COUNT = 3;

	private final List<TableRowModel> _rows = new ArrayList<TableRowModel>();

	/**
	 * Appends the row, which then reports its updates to this model.
	 */
	public void addRow(TableRowModel row)
	{
		int rowIndex = _rows.size();
		_rows.add(row);
		row.setIndex(rowIndex);
		row.setCellUpdateListener(this);
		fireTableRowsInserted(rowIndex, rowIndex);
	}

	public int getRowCount()
	{
		return _rows.size();
	}

	public int getColumnCount()
	{
		return COLUMN_COUNT;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return _rows.get(rowIndex).getCellText(columnIndex);
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return _rows.get(rowIndex).isEditable(columnIndex);
	}

	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		try
		{
			_rows.get(rowIndex).writeValue((String)value, columnIndex);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	public void onCellUpdate(int rowIndex, int columnIndex)
	{
		fireTableCellUpdated(rowIndex, columnIndex);
	}
}

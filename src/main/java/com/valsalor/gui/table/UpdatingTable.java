package com.valsalor.gui.table;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

/**
 * A table whose cells change while the user may be editing one: the editor of that cell, when it
 * is an UpdatingTableCellEditor, is given the cell's new value.
 */
public class UpdatingTable extends JTable
{
	public void tableChanged(TableModelEvent e)
	{
		super.tableChanged(e);
		if (e == null || !isEditing() || !(getCellEditor() instanceof UpdatingTableCellEditor)
				|| e.getType() != TableModelEvent.UPDATE)
		{
			return;
		}
		int row = convertRowIndexToModel(getEditingRow());
		int column = convertColumnIndexToModel(getEditingColumn());
		if (row >= e.getFirstRow() && row <= e.getLastRow()
				&& (e.getColumn() == TableModelEvent.ALL_COLUMNS || e.getColumn() == column))
		{
			((UpdatingTableCellEditor)getCellEditor()).setValue(getModel().getValueAt(row, column));
		}
	}
}

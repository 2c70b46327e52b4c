package com.valsalor.gui.table;

import javax.swing.table.TableCellEditor;

/**
 * A cell editor that an UpdatingTable gives the new value of the cell being edited.
 */
public interface UpdatingTableCellEditor extends TableCellEditor
{
	void setValue(Object value);
}

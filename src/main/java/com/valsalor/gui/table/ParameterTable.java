package com.valsalor.gui.table;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A table of parameter rows (see ParameterTableModel) whose columns are set by setColumns.
 */
public class ParameterTable extends JTable
{
	/**
	 * Puts these columns in place of the present ones; column i shows model column i.
	 *
	 * @param horizontalAlignments SwingConstants.LEFT, CENTER or RIGHT for each column
	 */
	public void setColumns(String[] identifiers, int[] widths, int[] horizontalAlignments)
	{
		while (getColumnCount() > 0)
		{
			removeColumn(getColumnModel().getColumn(0));
		}
		for (int i = 0; i < identifiers.length; i++)
		{
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(horizontalAlignments[i]);
			TableColumn column = new TableColumn(i, widths[i], renderer, null);
			column.setIdentifier(identifiers[i]);
			column.setHeaderValue(identifiers[i]);
			addColumn(column);
		}
	}
}

/*
 * Limits typing in energy table cells to the digits 0 to 9, the default locale's minus sign and
 * character code 8 (backspace).
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.ic900.gui.TableTextCellEditor;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class EnergyTableTextCellEditor extends TableTextCellEditor
{
	public boolean isValidChar(int ch)
	{
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.getDefault());
		if (((ch >= '0') && (ch <= '9')) || (ch == dfs.getMinusSign()) || (ch == 8))
		{
			return true;
		}
		return false;
	}
}

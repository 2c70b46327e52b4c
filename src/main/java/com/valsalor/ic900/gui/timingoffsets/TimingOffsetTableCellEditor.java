/*
 * Limits key entry in timing-offset cells to digits, the default locale's decimal separator and
 * backspace. No minus key is accepted, so only non-negative values can be typed.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.ic900.gui.TableTextCellEditor;

import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TimingOffsetTableCellEditor extends TableTextCellEditor
{

   @Override
   public boolean isValidChar( int keycode )
   {
      DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.getDefault() );

      // number available only #.#
      if( ( keycode >= '0' && keycode <= '9' ) || keycode == symbols.getDecimalSeparator() ||
          ( keycode == KeyEvent.VK_BACK_SPACE) )
         return true;
      return false;
   }   
}

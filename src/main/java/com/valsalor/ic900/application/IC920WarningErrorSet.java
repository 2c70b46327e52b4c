/*
 * Maps coil i to the combined odd- or even-miss parameter that IC920v1 registers for that coil.
 */
package com.valsalor.ic900.application;

public class IC920WarningErrorSet extends WarningErrorSet
{
    @Override
    protected String getErrorString(int i)
    {
        if( i % 2 > 0)
        {
            return "COMBINED_ODD_MISSES.COIL_" + i;
        }
        return "COMBINED_EVEN_MISSES.COIL_" + i;
    }
}

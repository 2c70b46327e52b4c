/*
 * Gives the same status display as its parent with one text replaced: the last entry, for code
 * 0x00FC, gets a longer trigger error description. The parent's lookup calls getErrorString, and
 * the override here reads this class's own array, so indexes still follow the parent's
 * ERROR_CODES.
 */
package com.valsalor.ic900.gui;

import javax.swing.JLabel;

public class IgnitionStatusLabelController_2 extends IgnitionStatusLabelController
{
    /**
     * Must stay index-aligned with the parent's 18 ERROR_CODES; this private array hides the
     * parent's and is reached only through the override below.
     */
    private static final String[] ERROR_STRINGS = new String[] { "Firing",
            "Ready, no MPU's", "Trigger or gear tooth or tooth MPU warning",
            "Reset MPU Warning", "Cam MPU Warning", "Wait for 0 rpm warning/error",
            "Unknown engine application code", "Self test shutdown", "EE checksum error",
            "Self Test", "Burn In", "Overspeed shutdown",
            "Output failure rate exceeded", "Number of teeth error", "SCR fault",
            "CAM error", "Reset error",
            "Trigger error: The Trigger MPU was lost or the tooth count was incorrect by more than 3 teeth." };

    /** The controller must be passed a label that will display the status and its id **/
    public IgnitionStatusLabelController_2(JLabel aLabel, JLabel anIdLabel)
    {
        super(aLabel, anIdLabel);
    }

    protected String getErrorString(final int i)
    {
        return ERROR_STRINGS[i];
    }
}

/*
 * Shared number formats for the panels, each a single static DecimalFormat with one to four fixed
 * decimals and a minus-prefixed negative pattern.
 */
package com.valsalor.ic900.gui;

import java.text.DecimalFormat;

/**
 * These are constants that are common to most of the panels.
 *
 */
public interface Constants
{
    public static final String TWO_DECIMAL_FORMAT_STRING = "##########0.00;-######0.00";
    
    final static DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("##########0.0;-######0.0");
    final static DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat(TWO_DECIMAL_FORMAT_STRING);
    final static DecimalFormat THREE_DECIMAL_FORMAT = new DecimalFormat("##########0.000;-######0.000");
    final static DecimalFormat FOUR_DECIMAL_FORMAT = new DecimalFormat("##########0.0000;-######0.0000");
    /**
     * Same pattern as TWO_DECIMAL_FORMAT and, unlike TotalTimingFormat, applies no scaling.
     */
    final static DecimalFormat TOTAL_TIMING_FORMAT = new DecimalFormat("##########0.00;-######0.00");
}

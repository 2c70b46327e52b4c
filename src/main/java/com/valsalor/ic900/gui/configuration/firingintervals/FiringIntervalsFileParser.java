package com.valsalor.ic900.gui.configuration.firingintervals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/** This class reads and parses the firing intervals file contained in a stream. It looks
 *  for comma delimited fields that represent FiringInterval objects whereby the fields are
 *  in the following order:
 *  1- number of strokes
 *  2- number of coils
 *  3- dual operation mode (0 = not dual, otherwise dual)
 *  4- the firing interval values, one per field
 */
public class FiringIntervalsFileParser
{
    /**
     * Kept as a field so parseFiringInterval can report the current line. parse resets it, so one
     * instance should parse only one stream at a time.
     */
    private int _lineCount;
    
    /** This parses the firing intervals file stream to create a list of
     *  firing intervals.
     *  @param firingIntervalsStream The firing intervals file contained in a stream.
     *  @return Returns a list of firing intervals.
     *  @throws FiringIntervalFileException If reading or parsing the firing intervals
     *  file fails.
     */
    public ArrayList parse(InputStream firingIntervalsStream) throws FiringIntervalFileException
    {
        BufferedReader reader = null;
        ArrayList firingIntervals = new ArrayList();
        
        try
        {
            reader = new BufferedReader(new InputStreamReader(firingIntervalsStream));
            _lineCount = 0;
            
            while (true)
            {
                // Counted before reading, so the count is the 1-based number of the line being
                // parsed.
                ++_lineCount;
                String s = reader.readLine();
                
                // readLine returns null at the end of the stream.
                if (s == null)
                {
                    break;
                }
                
                firingIntervals.add(parseFiringInterval(s));
            }
            
        }
        catch (IOException ioe)
        {
            throw new FiringIntervalFileException(ioe.getMessage(), _lineCount);
        }
        finally
        {
            try {
                reader.close();
            } catch (IOException e) {}
        }

        return firingIntervals;
    }

    /** This parses a single line from the firing intervals file to generate a FiringInterval object.
     *  @param fileLine A single line from the firing intervals file representing a FiringInterval 
     *  whereby the fields (stroke, coil, isDual, interval values) are comma demarked.
     *  @return Returns a single parsed firing interval.
     *  @throws FiringIntervalFileException If the line has fewer than four fields.
     */
    private FiringInterval parseFiringInterval(String fileLine) throws FiringIntervalFileException
    {
        StringTokenizer tokenizer = new StringTokenizer(fileLine, ",");
            
        // A line needs at least strokes, coils, the dual flag and one interval value.
        // StringTokenizer skips empty fields, so "4,6,,90" counts only three. A non-numeric
        // strokes, coils or dual field is reported as a format error too.
        if (tokenizer.countTokens() < 4)
        {
            throw new FiringIntervalFileException("File format incorrect.", _lineCount);
        }
            
        int numStrokes;
        int numCoils;
        boolean isDual;
        try
        {
            numStrokes = Integer.parseInt(tokenizer.nextToken());
            numCoils = Integer.parseInt(tokenizer.nextToken());
            // Any nonzero value, including a negative one, means dual.
            isDual = (Integer.parseInt(tokenizer.nextToken()) == 0) ? false : true;
        }
        catch (NumberFormatException e)
        {
            throw new FiringIntervalFileException("File format incorrect.", _lineCount);
        }
        String interval = tokenizer.nextToken();
    
        while (tokenizer.hasMoreTokens())
        {
            // The line "4,6,0,90,270,90" gives 4 strokes, 6 coils, not dual and the interval
            // "90-270-90".
            interval += "-" + tokenizer.nextToken();
        }
        
        return new FiringInterval(interval, numStrokes, numCoils, isDual);
    }
}

package com.valsalor.ic900.gui.configuration.firingintervals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** This class represents the firing intervals as it is read in from the
 *  firing intervals file. Internally the intervals are stored in a hash map
 *  keyed by FiringIntervalKey.
 */
public class FiringIntervals
{
    /**
     * Maps each FiringIntervalKey to an ArrayList of interval strings in file order. It relies on
     * the value-based equals and hashCode of FiringIntervalKey.
     */
    private final HashMap _firingIntervals = new HashMap(); 
    
    /** This constructs the firing intervals object from the parsed file.
     *  @param firingIntervals The firing intervals read in from the firing
     *  interval file to be stored for future lookup.
     */
    public FiringIntervals(ArrayList firingIntervals)
    {
        for (Iterator iter = firingIntervals.iterator(); iter.hasNext(); )
        {
            FiringInterval firingInterval = (FiringInterval)iter.next();
            // A lookup by value finds the list of any earlier line with the same strokes, coils
            // and dual flag. Duplicate strings are kept.
            ArrayList firingIntervalStrings = (ArrayList)_firingIntervals.get(firingInterval.getKey());
            
            if (firingIntervalStrings == null)
            {
                firingIntervalStrings = new ArrayList();
                firingIntervalStrings.add(firingInterval.getInterval());
                _firingIntervals.put(firingInterval.getKey(), firingIntervalStrings);
            }
            else
            {
                firingIntervalStrings.add(firingInterval.getInterval());
            }
        }
    }
    
    /** Returns an array of firing interval strings given the key consisting only of the number of coils.
     *  @param numCoils The number of coils the intervals should be looked up on.
     *  @return Returns an array of firing intervals strings that contains all of the firing interval
     *  strings corresponding to the coil value for 2 and 4 strokes, dual or not.
     */
    public Object[] getFiringIntervalStrings(int numCoils)
    {
        ArrayList firingIntervalStrings = new ArrayList();
        
        // Visits only i = 2 and i = 4, so this overload never returns lists for any other stroke
        // count.
        for (int i = 2; i < 5; i += 2)
        {
            // Result order is 2-stroke non-dual, 2-stroke dual, 4-stroke non-dual, then 4-stroke
            // dual. Keys that are absent are skipped, so the array may be empty.
            FiringIntervalKey key = new FiringIntervalKey(i, numCoils, false);
            ArrayList firingIntervals = (ArrayList)_firingIntervals.get(key);
            if (firingIntervals != null)
            {
                firingIntervalStrings.addAll(firingIntervals);
            }
            
            key = new FiringIntervalKey(i, numCoils, true);
            firingIntervals = (ArrayList)_firingIntervals.get(key);
            if (firingIntervals != null)
            {
                firingIntervalStrings.addAll(firingIntervals);
            }
        }
        
        return firingIntervalStrings.toArray();
    }
    
    /** Returns an array of firing interval strings given the key consisting of the number of coils
     *  and the number of strokes.
     *  @param numCoils The number of coils the intervals should be looked up on.
     *  @param numStrokes The number of strokes the intervals should be looked up on.
     *  @return Returns an array of firing intervals strings that contains all of the firing interval
     *  strings corresponding to the coil value and stroke value, dual or not.
     */
    public Object[] getFiringIntervalStrings(int numCoils, int numStrokes)
    {
        ArrayList firingIntervalStrings = new ArrayList();
        
        // This method takes coils before strokes, but the key constructor takes strokes first.
        FiringIntervalKey key = new FiringIntervalKey(numStrokes, numCoils, false);
        ArrayList firingIntervals = (ArrayList)_firingIntervals.get(key);
        
        if (firingIntervals != null)
        {
            firingIntervalStrings.addAll(firingIntervals);
        }
        
        key = new FiringIntervalKey(numStrokes, numCoils, true);
        firingIntervals = (ArrayList)_firingIntervals.get(key);
        if (firingIntervals != null)
        {
            firingIntervalStrings.addAll(firingIntervals);
        }
        
        return firingIntervalStrings.toArray();
    }

    /** This is the specific lookup method that looks up a firing interval key that has all of its
     *  keys configured by the user. 
     *  @return Returns the matching firing interval strings, or an empty array if there are none.
     */
    public Object[] getFiringIntervalStrings(int numStrokes, int numCoils, boolean isDual)
    {
        FiringIntervalKey key = new FiringIntervalKey(numStrokes, numCoils, isDual);
        ArrayList firingIntervals = (ArrayList)_firingIntervals.get(key);
        
        if (firingIntervals == null)
        {
            // An empty array instead of null lets callers pass the result straight to a list
            // without a check.
            return new String[0];
        }
        
        // toArray gives a new array, so changing it leaves the stored list untouched.
        return firingIntervals.toArray();
    }
    
    /** Looks up the firing interval strings for the given number of coils and operation mode,
     *  collecting them for 2 and 4 strokes.
     */
    public Object[] getFiringIntervalStrings(int numCoils, boolean isDual)
    {
        ArrayList firingIntervalStrings = new ArrayList();
        
        // As in the coils-only overload, only 2 and 4 strokes are searched, with 2-stroke entries
        // first.
        for (int i = 2; i < 5; i += 2)
        {
            FiringIntervalKey key = new FiringIntervalKey(i, numCoils, isDual);
            ArrayList firingIntervals = (ArrayList)_firingIntervals.get(key);
            
            if (firingIntervals != null)
            {
                firingIntervalStrings.addAll(firingIntervals);
            }
        }
        
        return firingIntervalStrings.toArray();
    }
}

package com.valsalor.ic900.gui.configuration.firingintervals;

/** Represents a single firing interval. Consists of a combination of the fixed
 *  firing interval key and a specific firing interval string.    
 */
public class FiringInterval
{   
    private final String _interval; 
    private final FiringIntervalKey _key;
        
    /** Constructs a FiringInterval by combining the firing interval string and the fixed
     *  firing interval key.
     *  @param interval A string representing a valid firing interval.
     *  @param numStrokes The number of strokes for the firing interval.
     *  @param numCoils The number of coils for the firing interval.
     *  @param isDual If true, the firing interval is dual, else it's unique.
     */
    public FiringInterval(String interval, int numStrokes, int numCoils, boolean isDual)
    {
        // The string is kept exactly as given; the file parser builds it by joining values with
        // dashes, such as "90-270-90".
        _interval = interval;
        // Intervals with the same strokes, coils and dual flag get equal keys, so FiringIntervals
        // groups them into one list.
        _key = new FiringIntervalKey(numStrokes, numCoils, isDual);
    }
    
    /** @return The firing interval string (dash demarked values).
     */
    public String getInterval() { return _interval; }
    
    /** @return The fixed firing interval key.
     */
    public FiringIntervalKey getKey() { return _key; }
}

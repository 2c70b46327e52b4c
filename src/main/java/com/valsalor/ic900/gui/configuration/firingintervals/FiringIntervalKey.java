package com.valsalor.ic900.gui.configuration.firingintervals;

/** This class represents a fixed firing interval key in that it is immutable
 *  and its hash code will not change. It is used as the key for looking up
 *  firing interval lists associated with (number of strokes, number of coils, is dual).
 */
public class FiringIntervalKey
{
    private final int _numStrokes;
    private final int _numCoils;
    private final boolean _isDual;
    
    /** This constructs an immutable firing interval key.
     *  @param numStrokes The number of strokes associated with a firing interval.
     *  @param numCoils The number of coils associated with a firing interval.
     *  @param isDual Whether or not the firing interval is categorized as dual.
     */
    public FiringIntervalKey(int numStrokes, int numCoils, boolean isDual)
    {
        _numStrokes = numStrokes;
        _numCoils = numCoils;
        _isDual = isDual;
    }
    
    /** This is specialized to compare the number of strokes, number of coils, and whether
     *  or not the firing intervals are dual to determine if the key objects are equal.
     */
    public boolean equals(Object other)
    {
        // Requiring the exact same class means an instance of a subclass never equals a base key.
        if (other.getClass() != this.getClass())
        {
            return false;
        }
        else if ((((FiringIntervalKey)other)._numStrokes == _numStrokes) &&
                 (((FiringIntervalKey)other)._numCoils == _numCoils) &&
                 (((FiringIntervalKey)other)._isDual == _isDual))
        {
            return true;
        }       
            
        return false;
    }
    
    public int hashCode()
    {
        // Equal keys always give equal hashes. Different keys can collide: 2 strokes with 8 coils
        // and 4 strokes with 6 coils both give 10, and HashMap separates them through equals.
        int result = _numCoils + _numStrokes;
        if (_isDual)
        {
            // Shifts dual keys away from non-dual ones with the same counts, so 4 strokes and 8
            // coils give 12 non-dual and 112 dual.
            result += 100;
        }

        return result;
    }
    
    /** @return Returns the number of coils.
     */
    public int numCoils() { return _numCoils; }
}

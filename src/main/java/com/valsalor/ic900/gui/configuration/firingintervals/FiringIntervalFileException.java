package com.valsalor.ic900.gui.configuration.firingintervals;

/** This class represents an exception specific to the firing intervals file.
 */ 
public class FiringIntervalFileException extends Exception
{
    private final int _lineNumber;
    
    /** This constructs an exception given only a message. The line number
     *  will be ignored.
     *  @param message A string describing the exception.
     */
    public FiringIntervalFileException(String message)
    {
        super(message);
        // -1 marks an unknown line, and getMessage adds a line only for positive numbers.
        _lineNumber = -1;
    }
    
    /** This constructs an exception with a message and a line number that caused
     *  the exception.
     *  @param message A string describing the exception.
     *  @param lineNumber A line number to aid in finding the cause of the error.
     */
    public FiringIntervalFileException(String message, int lineNumber)
    {
        super(message);
        _lineNumber = lineNumber;
    }
    
    /** @return Returns the message, followed by the line that caused the error if it is known.
     */
    public String getMessage()
    {
        String result = super.getMessage();
        // The parser counts lines from 1, so only a positive value refers to a real line. Zero and
        // -1 add nothing to the message.
        if (_lineNumber > 0)
        {
            result += "Error at line " + _lineNumber;
        }
        
        return result;
    }
}

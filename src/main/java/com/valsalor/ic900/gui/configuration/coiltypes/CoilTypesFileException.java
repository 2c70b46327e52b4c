/*
 * Reports a coil types file error that can carry the line it occurred on. getMessage adds the line
 * only when it is above zero, so the one-argument constructor's -1 leaves the message as given.
 */
package com.valsalor.ic900.gui.configuration.coiltypes;

public class CoilTypesFileException extends Exception {

    private final int _lineNumber;

    public CoilTypesFileException(String message) {
        super(message);
        _lineNumber = -1;
    }

    public CoilTypesFileException(String message, int lineNumber) {
        super(message);
        _lineNumber = lineNumber;
    }

    public String getMessage() {
        String result = super.getMessage();

        if (_lineNumber > 0) {
            return new StringBuilder(String.valueOf(result)).append("Error at line ").append(_lineNumber).toString(); // NON-NLS-N$
        }

        return result;
    }
}

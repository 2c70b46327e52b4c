package com.valsalor.sidfile;

/**
 * A SID specification file holds a line that is not in the spec file format.
 */
public class InvalidSidSpecFileException extends Exception
{
	public InvalidSidSpecFileException(String message)
	{
		super(message);
	}
}

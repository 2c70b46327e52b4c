package com.valsalor.sidspecification;

/**
 * The named SID specification file is not on the classpath.
 */
public class SidSpecificationFileNotFoundException extends Exception
{
	public SidSpecificationFileNotFoundException(String message)
	{
		super(message);
	}
}

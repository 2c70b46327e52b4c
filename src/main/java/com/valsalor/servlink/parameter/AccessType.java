package com.valsalor.servlink.parameter;

/**
 * Whether a parameter may be written.
 */
public enum AccessType
{
	READ, READ_WRITE
}

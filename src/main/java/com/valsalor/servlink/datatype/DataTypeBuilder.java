package com.valsalor.servlink.datatype;

/**
 * Makes values of one data type from numbers; a spec file names the type by its text.
 */
public enum DataTypeBuilder
{
	BOOLEAN("Boolean", 0, 1),
	CHARACTER("Character", 0, 255),
	UNSIGNED_SHORT("UnsignedShort", 0, 65535),
	SIGNED_SHORT("SignedShort", -32768, 32767),
	FLOAT("Float", -Float.MAX_VALUE, Float.MAX_VALUE);

	private final String _name;
	private final double _min;
	private final double _max;

	private DataTypeBuilder(String name, double min, double max)
	{
		_name = name;
		_min = min;
		_max = max;
	}

	/**
	 * @return the builder of the type a spec file names, or null for an unknown name
	 */
	public static DataTypeBuilder forName(String name)
	{
		for (DataTypeBuilder builder : values())
		{
			if (builder._name.equals(name))
			{
				return builder;
			}
		}
		return null;
	}

	/**
	 * @return true when the number is a value of this type
	 */
	public boolean holds(Number number)
	{
		double d = number.doubleValue();
		return d >= _min && d <= _max && (this == FLOAT || d == Math.rint(d));
	}

	public DataType build(Number number)
	{
		switch (this)
		{
			case BOOLEAN:
				return BooleanDataType.valueOf(number.intValue() != 0);
			case CHARACTER:
				return new CharacterDataType((short)number.intValue());
			case UNSIGNED_SHORT:
				return new UnsignedShortDataType(number.intValue());
			case SIGNED_SHORT:
				return new SignedShortDataType((short)number.intValue());
			default:
				return new FloatDataType(number.floatValue());
		}
	}

	public DataType minimum()
	{
		return build(Double.valueOf(_min));
	}

	public DataType maximum()
	{
		return build(Double.valueOf(_max));
	}
}

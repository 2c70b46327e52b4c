/*
 * Tests an OfflineParameter of character type with a write range of 0 to 105 and a starting value
 * of 75. The tests cover writes from text and from typed values, clamping to the range, and which
 * listeners are told of which values.
 */
package com.valsalor.servlink.parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.DataTypeBuilder;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ParameterTest
{
	private static final RangeWriteConstraint LIMITS = new RangeWriteConstraint(
		new CharacterDataType((short)0), new CharacterDataType((short)105));

	/**
	 * A fresh parameter for each test, so listeners and written values never carry over from one
	 * test to the next.
	 */
	private static OfflineParameter limit()
	{
		return new OfflineParameter("ENERGY_WARN", AccessType.READ_WRITE, DataTypeBuilder.CHARACTER,
			LIMITS, new CharacterDataType((short)75));
	}

	@Test
	void typedValueIsWrittenAndReachesListeners() throws Exception
	{
		OfflineParameter p = limit();
		List<DataType> heard = new ArrayList<DataType>();
		p.addValueChangedListener(() ->
		{
			heard.add(p.value());
			return false;
		});
		// "80" is parsed with a US number format. "8.5" must then throw ParseException, because it
		// is not a whole character value.
		p.writeValue("80", NumberFormat.getInstance(Locale.US));
		assertEquals(List.of(new CharacterDataType((short)80)), heard);
		assertThrows(ParseException.class, () -> p.writeValue("8.5", NumberFormat.getInstance(Locale.US)));
	}

	@Test
	void valueOutsideTheRangeIsClampedToIt() throws Exception
	{
		OfflineParameter p = limit();
		// validate maps 200 to the range's maximum of 105 instead of rejecting it, and writeValue
		// stores that clamped value.
		assertEquals(LIMITS.getMax(), LIMITS.validate(new CharacterDataType((short)200)));
		p.writeValue(new CharacterDataType((short)200));
		assertEquals(new CharacterDataType((short)105), p.value());
	}

	@Test
	void eachListenerHearsEachValueOnce() throws Exception
	{
		OfflineParameter p = limit();
		List<String> heard = new ArrayList<String>();
		// ArrayList.add returns true, so the listener records its name and returns false.
		p.addValueChangedListener(() -> !heard.add("first"));
		p.updateValue();
		p.updateValue();
		p.addValueChangedListener(() -> !heard.add("later"));
		p.updateValue();
		p.writeValue(new CharacterDataType((short)80));
		// Trace: the first updateValue tells "first" of 75, and the second updates the same 75
		// again, so no one is told. The third tells only "later", which has not yet heard 75. The
		// write of 80 then tells both.
		assertEquals(List.of("first", "later", "first", "later"), heard);
	}

	@Test
	void aListenerRemovedDuringANotificationIsNotTold() throws Exception
	{
		OfflineParameter p = limit();
		List<String> heard = new ArrayList<String>();
		ParameterValueChangedListener second = () -> !heard.add("second");
		p.addValueChangedListener(() ->
		{
			// The first listener removes the second while they are being notified, so the second
			// must hear nothing.
			p.removeValueChangedListener(second);
			return false;
		});
		p.addValueChangedListener(second);
		p.updateValue();
		assertEquals(List.of(), heard);
	}
}

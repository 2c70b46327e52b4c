/*
 * Checks that a LogicalOrParameter built from two offline boolean flags is true while either
 * source is true and false once both are, and that it tells its listener when it turns true.
 */
package com.valsalor.ic900.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.DataTypeBuilder;
import com.valsalor.servlink.parameter.AccessType;
import com.valsalor.servlink.parameter.OfflineParameter;
import com.valsalor.servlink.parameter.Parameter;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class LogicalOrParameterTest
{
	private static OfflineParameter flag(String name)
	{
		// A readable boolean flag that starts FALSE.
		return new OfflineParameter(name, AccessType.READ, DataTypeBuilder.BOOLEAN, null, BooleanDataType.FALSE);
	}

	@Test
	void combinedFlagFollowsEitherSource() throws Exception
	{
		OfflineParameter odd = flag("ODD_MISSS.COIL_3");
		OfflineParameter odd2 = flag("ODD2_MISSS.COIL_3");
		LogicalOrParameter combined = new LogicalOrParameter(new Parameter[] {odd, odd2},
			"COMBINED_ODD_MISSES.COIL_3");
		// Counts notifications; the first write below must bring exactly one.
		AtomicInteger heard = new AtomicInteger();
		combined.addValueChangedListener(() ->
		{
			heard.incrementAndGet();
			return false;
		});
		assertEquals(BooleanDataType.FALSE, combined.value());

		odd2.writeValue(BooleanDataType.TRUE);
		assertEquals(BooleanDataType.TRUE, combined.value());
		assertEquals(1, heard.get());

		// Turning odd2 off and odd on in turn keeps the combination true.
		odd2.writeValue(BooleanDataType.FALSE);
		odd.writeValue(BooleanDataType.TRUE);
		assertEquals(BooleanDataType.TRUE, combined.value());
		odd.writeValue(BooleanDataType.FALSE);
		// With both sources false the combination is false again.
		assertEquals(BooleanDataType.FALSE, combined.value());
	}
}

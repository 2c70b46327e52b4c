/*
 * Checks that each control type's SID spec loads with its SIDs in order and a plausible number of
 * parameters. It also checks that a missing file and a malformed line are reported as their own
 * exceptions.
 */
package com.valsalor.sidspecification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.sidfile.InvalidSidSpecFileException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SidSpecificationTest
{
	@Test
	void eachControlTypeSpecLoadsWithItsSids() throws Exception
	{
		// Each row holds a spec's base name, followed by the SIDs it must list, in order.
		String[][] specs = {
			{"TIS910v1", "TIS-910 170007 Rev B", "TIS-910 170007 Rev C"},
			{"IC920v1", "IC-900 Series 5418-1898, Rev A"},
			{"IC920v1_2", "IC-900 Series 5418-1898, Rev B"},
			{"IC920v2", "IC-900 Series J1939CAN, 5418-2639 Rev A"},
			{"IC920v2_CANopen", "IC-900 Series with CAN, 5418-2639 Rev B"},
			{"IC920v3_CANopen", "IC-900 Series with CAN, 5418-2639 Rev C"}};
		for (String[] spec : specs)
		{
			SidSpecification loaded = SidSpecification.load(spec[0] + ".sid_spec");
			// subList(1, length) drops the name and keeps the SIDs. List equality then checks
			// their order as well.
			List<String> sids = Arrays.asList(spec).subList(1, spec.length);
			assertEquals(sids, loaded.getSids(), spec[0]);
			// A count over 100 only guards against a spec that was cut short. It does not check
			// the exact number of parameters.
			assertTrue(loaded.getParameters().size() > 100, spec[0]);
		}
	}

	@Test
	void missingSpecFileIsReported()
	{
		assertThrows(SidSpecificationFileNotFoundException.class,
			() -> SidSpecification.load("NoSuchControl.sid_spec"));
	}

	@Test
	void malformedLineIsReportedWithFileAndLine()
	{
		InvalidSidSpecFileException e = assertThrows(InvalidSidSpecFileException.class,
			() -> SidSpecification.load("Malformed.sid_spec"));
		assertTrue(e.getMessage().contains("Malformed.sid_spec line 3"), e.getMessage());
	}
}

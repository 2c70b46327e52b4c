/*
 * Checks the firing-interval archive and its parser. The shipped CSV is unzipped from the working
 * directory, parsed and wrapped in FiringIntervals, whose first string for each common coil count
 * must be the even spacing. Inline texts check that a short row, or a field that is not a number,
 * throws FiringIntervalFileException naming its line.
 */
package com.valsalor.ic900.gui.configuration.firingintervals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Collections;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

class FiringIntervalsArchiveTest
{
	/**
	 * The archive the engine panels open from the working directory lists the even firing order of
	 * the common coil counts for two- and four-stroke engines.
	 */
	@Test
	void shippedArchiveHoldsEvenIntervals() throws Exception
	{
		FiringIntervals intervals;
		try (ZipFile zip = new ZipFile(new File("TIS910.FiringIntervals")))
		{
			intervals = new FiringIntervals(new FiringIntervalsFileParser().parse(
				zip.getInputStream(zip.getEntry("TIS910FiringIntervals.csv"))));
		}
		for (int coils : new int[] { 4, 6, 8, 12, 16 })
		{
			// A four-stroke cycle spans 720 degrees and a two-stroke one 360, so 6 coils give
			// 120-120-… and 60-60-…; index 0 picks the first string offered.
			assertEquals(evenInterval(720.0 / coils, coils), intervals.getFiringIntervalStrings(4, coils, false)[0]);
			assertEquals(evenInterval(360.0 / coils, coils), intervals.getFiringIntervalStrings(2, coils, false)[0]);
		}
	}

	@Test
	void shortRowIsReportedWithItsLine()
	{
		String rows = "4,6,0,120,120,120,120,120,120\n4,6,0\n";
		FiringIntervalFileException e = assertThrows(FiringIntervalFileException.class,
			() -> new FiringIntervalsFileParser().parse(new ByteArrayInputStream(rows.getBytes())));
		assertEquals("File format incorrect.Error at line 2", e.getMessage());
	}

	@Test
	void nonNumericFieldIsReportedWithItsLine()
	{
		String rows = "4, 6,0,120,120,120,120,120,120\n";
		FiringIntervalFileException e = assertThrows(FiringIntervalFileException.class,
			() -> new FiringIntervalsFileParser().parse(new ByteArrayInputStream(rows.getBytes())));
		assertEquals("File format incorrect.Error at line 1", e.getMessage());
	}

	/** The text the controller builds from SEQ_DATA: whole degrees without ".0". */
	private static String evenInterval(double degrees, int coils)
	{
		// For 720 / 16 = 45.0 this gives "45", while 360 / 16 = 22.5 stays "22.5".
		String value = degrees == Math.rint(degrees) ? String.valueOf((long)degrees) : String.valueOf(degrees);
		return String.join("-", Collections.nCopies(coils, value));
	}
}

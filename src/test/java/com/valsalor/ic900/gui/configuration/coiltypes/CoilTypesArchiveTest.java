/*
 * Checks the coil-type archive and its parser. The shipped archive is unzipped from the working
 * directory, parsed into rows and wrapped in a CoilTypes lookup, and each row must come back as
 * the very same object by either key. Two inline CSV texts check that a malformed line makes the
 * parser throw CoilTypesFileException naming that line.
 */
package com.valsalor.ic900.gui.configuration.coiltypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

class CoilTypesArchiveTest
{
	/**
	 * The engine panel and the summary look a coil type up both ways, first match winning, so every
	 * row of the shipped archive must be found again by its number and constants and by its names.
	 */
	@Test
	void shippedArchiveRowsAreFoundBothWays() throws Exception
	{
		ArrayList rows;
		// The archive path is relative, so the test must run in the directory holding
		// TIS910.CoilTypes; try-with-resources closes the zip once parsing is done.
		try (ZipFile zip = new ZipFile(new File("TIS910.CoilTypes")))
		{
			rows = new CoilTypesFileParser().parse(zip.getInputStream(zip.getEntry("TIS910CoilTypes.csv")));
		}
		assertFalse(rows.isEmpty());
		CoilTypes coilTypes = new CoilTypes(rows);
		for (Object row : rows)
		{
			CoilType coilType = (CoilType)row;
			// assertSame rather than assertEquals: since the first match wins, an earlier row with
			// the same keys would be returned instead and fail here.
			assertSame(coilType, coilTypes.getCoilType(coilType.getCoilTypeNumber(), coilType.getConstants()));
			assertSame(coilType, coilTypes.getCoilType(coilType.getVendor(), coilType.getDescription()));
		}
	}

	@Test
	void shortRowIsReportedWithItsLine()
	{
		String rows = "Acme Coils,Model A,1,100,200,300\n";
		CoilTypesFileException e = assertThrows(CoilTypesFileException.class,
			() -> new CoilTypesFileParser().parse(new ByteArrayInputStream(rows.getBytes())));
		assertEquals("File format incorrect.Error at line 1", e.getMessage());
	}

	@Test
	void nonNumericFieldIsReportedWithItsLine()
	{
		String rows = "Acme Coils,Model A,1,100,200,300,400\nAcme Coils,Model B, 2,100,200,300,400\n";
		CoilTypesFileException e = assertThrows(CoilTypesFileException.class,
			() -> new CoilTypesFileParser().parse(new ByteArrayInputStream(rows.getBytes())));
		assertEquals("File format incorrect.Error at line 2", e.getMessage());
	}
}

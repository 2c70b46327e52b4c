/*
 * Parses a spec file from the classpath, line by line, into a list of SIDs and a list of
 * ParameterSpecs, both in file order; the private constructor leaves load() as the way to build
 * one. OfflineParameterNamespace and ServlinkParameterNamespace each turn every ParameterSpec into
 * a parameter. Every parameter line gets a RangeWriteConstraint, from its own min and max or else
 * from its type's full range. The first line that does not parse stops loading with an
 * InvalidSidSpecFileException naming the file and the line.
 */
package com.valsalor.sidspecification;

import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.DataTypeBuilder;
import com.valsalor.servlink.parameter.AccessType;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.sidfile.InvalidSidSpecFileException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SIDs and parameters of one control type, read from its spec file on the classpath:
 * <pre>
 * SID=&lt;sid&gt;
 * &lt;name&gt; &lt;type&gt; &lt;R|RW&gt; &lt;default&gt; [&lt;min&gt; &lt;max&gt;]
 * </pre>
 * Text after # is a comment.
 */
public class SidSpecification
{
	/**
	 * One parameter line of a spec file.
	 */
	public static class ParameterSpec
	{
		public final String name;
		public final DataTypeBuilder builder;
		public final AccessType accessType;
		/**
		 * Built by the line's type, so it lies within that type's range.
		 */
		public final DataType defaultValue;
		/**
		 * Set for every parsed line; the type's full range when the line gives no bounds.
		 */
		public final RangeWriteConstraint writeConstraint;

		ParameterSpec(String name, DataTypeBuilder builder, AccessType accessType,
				DataType defaultValue, RangeWriteConstraint writeConstraint)
		{
			this.name = name;
			this.builder = builder;
			this.accessType = accessType;
			this.defaultValue = defaultValue;
			this.writeConstraint = writeConstraint;
		}
	}

	private final String _fileName;
	private final List<String> _sids = new ArrayList<String>();
	private final List<ParameterSpec> _parameters = new ArrayList<ParameterSpec>();

	private SidSpecification(String fileName)
	{
		_fileName = fileName;
	}

	/**
	 * @exception SidSpecificationFileNotFoundException if no such file is on the classpath
	 * @exception InvalidSidSpecFileException naming the file and line of a malformed line
	 */
	public static SidSpecification load(String fileName)
		throws SidSpecificationFileNotFoundException, InvalidSidSpecFileException
	{
		// The leading slash makes the name absolute from the classpath root rather than relative
		// to this class's package.
		InputStream in = SidSpecification.class.getResourceAsStream("/" + fileName);
		if (in == null)
		{
			throw new SidSpecificationFileNotFoundException(
				"The SID specification file " + fileName + " was not found.");
		}
		SidSpecification spec = new SidSpecification(fileName);
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			String line;
			// Counts every line from 1, blank and comment lines too, so a reported number matches
			// the line in the file.
			int lineNumber = 0;
			while ((line = reader.readLine()) != null)
			{
				lineNumber++;
				spec.readLine(line, lineNumber);
			}
		}
		catch (IOException e)
		{
			// A read failure is reported as an invalid file, naming only the file;
			// try-with-resources closes the stream either way.
			throw new InvalidSidSpecFileException(fileName + ": " + e.getMessage());
		}
		return spec;
	}

	private void readLine(String line, int lineNumber) throws InvalidSidSpecFileException
	{
		int comment = line.indexOf('#');
		// Everything from the first '#' is dropped, so "RPM UnsignedShort R 0 # speed" leaves four
		// fields.
		String text = (comment < 0 ? line : line.substring(0, comment)).trim();
		if (text.length() == 0)
		{
			return;
		}
		if (text.startsWith("SID="))
		{
			// The SID is the trimmed text after "SID="; repeats are kept in order.
			_sids.add(text.substring(4).trim());
			return;
		}
		// The text is trimmed, so splitting on runs of whitespace leaves no empty first field.
		String[] fields = text.split("\\s+");
		// A short line gets null here, which the check below rejects instead of indexing past the
		// array.
		DataTypeBuilder builder = fields.length > 1 ? DataTypeBuilder.forName(fields[1]) : null;
		AccessType access = fields.length > 2 ? accessType(fields[2]) : null;
		// R lines need 4 or 6 fields, RW lines exactly 6: "X Float R 0" passes, while "X Float RW
		// 0" fails, as an RW line must give its min and max.
		if (builder == null || access == null
				|| fields.length != (access == AccessType.READ_WRITE ? 6 : 4) && fields.length != 6)
		{
			throw invalid(lineNumber, line);
		}
		try
		{
			// value() throws NumberFormatException for text that is not a number or not of this
			// type, caught below.
			DataType defaultValue = value(builder, fields[3]);
			// Without bounds a SignedShort gets -32768 to 32767.
			RangeWriteConstraint constraint = fields.length == 6
				? new RangeWriteConstraint(value(builder, fields[4]), value(builder, fields[5]))
				: new RangeWriteConstraint(builder.minimum(), builder.maximum());
			// Names are not checked for repeats; ParameterNamespace.addParameter keeps the later
			// parameter of a name.
			_parameters.add(new ParameterSpec(fields[0], builder, access, defaultValue, constraint));
		}
		catch (NumberFormatException e)
		{
			throw invalid(lineNumber, line);
		}
	}

	private static AccessType accessType(String text)
	{
		// Case-sensitive: only "R" and "RW" match, anything else gives null.
		return text.equals("R") ? AccessType.READ : text.equals("RW") ? AccessType.READ_WRITE : null;
	}

	private static DataType value(DataTypeBuilder builder, String text)
	{
		// For UnsignedShort, "70000" parses but fails holds(), as does "1.5", which is not whole;
		// "abc" fails in Double.valueOf itself.
		Double number = Double.valueOf(text);
		if (!builder.holds(number))
		{
			throw new NumberFormatException(text);
		}
		return builder.build(number);
	}

	private InvalidSidSpecFileException invalid(int lineNumber, String line)
	{
		return new InvalidSidSpecFileException(
			_fileName + " line " + lineNumber + " is not valid: " + line);
	}

	public String getFileName()
	{
		return _fileName;
	}

	public List<String> getSids()
	{
		return Collections.unmodifiableList(_sids);
	}

	public List<ParameterSpec> getParameters()
	{
		return Collections.unmodifiableList(_parameters);
	}
}

package com.valsalor.gui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.gui.timingoffsets.ReadOnlyTimingTableRowModel;
import com.valsalor.ic900.gui.timingoffsets.TimingOffsetTableCellModel;
import com.valsalor.servlink.datatype.FloatDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.OfflineParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.sidspecification.SidSpecification;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableModelsTest
{
	private ParameterNamespace _namespace;

	@BeforeEach
	void setUp() throws Exception
	{
		new Application(); // the ic900 cell and row models register with it
		_namespace = new OfflineParameterNamespace(SidSpecification.load("GuiTest.sid_spec"));
	}

	/**
	 * A timing offset cell shows the magnitude of its parameter, and an edit keeps the sign.
	 */
	@Test
	void cellShowsItsParameterAndWritesAnEdit() throws Exception
	{
		List<String> updates = new ArrayList<String>();
		TimingOffsetTableCellModel cell = new TimingOffsetTableCellModel("I_TIMING[1]", true,
			(row, column) -> updates.add(row + "," + column));
		cell.setIndex(3, 1);
		Parameter param = _namespace.parameter("I_TIMING[1]");
		cell.setParameter(param);
		flush();
		assertEquals("1.50", cell.getCellText());

		cell.writeValue("2.25");
		flush();
		assertEquals(new FloatDataType(-2.25f), param.value());
		assertEquals("2.25", cell.getCellText());
		assertTrue(updates.contains("3,1"));
	}

	/**
	 * A row bound before it joins the table, as the global timing table builds its rows, shows
	 * its value once it is in the table.
	 */
	@Test
	void rowBoundBeforeItJoinsTheTableShowsItsValue() throws Exception
	{
		ParameterTableModel model = new ParameterTableModel();
		ReadOnlyTimingTableRowModel row = new ReadOnlyTimingTableRowModel("TOT_TIMG", "Total Timing:", "");
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				row.setParameter(_namespace.parameter("TOT_TIMG"));
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
			model.addRow(row);
		});
		flush();
		assertEquals("20.00", model.getValueAt(0, 1));
		assertEquals("\u00b0Advance", model.getValueAt(0, 2));
	}

	private static void flush() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}
}

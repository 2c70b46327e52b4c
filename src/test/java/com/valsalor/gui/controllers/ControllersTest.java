/*
 * Binds single controllers to a PanelWithControllers and an offline namespace loaded from
 * GuiTest.sid_spec, then checks what the Swing components show and what entries write. Each test
 * adds a controller and calls parametersAvailable, then flushes the event thread before reading a
 * label or field. Entries are typed on the event thread and committed with an action event.
 */
package com.valsalor.gui.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.gui.ContactALabelController;
import com.valsalor.ic900.gui.configuration.MaxMisfireRateTextFieldController;
import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameternamespace.OfflineParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.sidspecification.SidSpecification;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Controllers of the ic900 panels, bound by a PanelWithControllers to a configuration's
 * parameters.
 */
class ControllersTest
{
	/**
	 * Rebuilt before each test, so values written in one test start over in the next.
	 */
	private ParameterNamespace _namespace;
	/**
	 * JUnit makes a new test instance for each test, so the panel and field are fresh every time
	 * as well.
	 */
	private final PanelWithControllers _panel = new PanelWithControllers();
	private final JTextField _field = new JTextField("?");

	@BeforeEach
	void setUp() throws Exception
	{
		// Constructed before each test, ahead of any controller.
		new Application();
		_namespace = new OfflineParameterNamespace(SidSpecification.load("GuiTest.sid_spec"));
	}

	@Test
	void labelShowsItsParameterAsItChanges() throws Exception
	{
		JLabel label = new JLabel("?");
		_panel.addController(new ContactALabelController(label), "P7_REGISTER.CONTACT_A", false);
		_panel.parametersAvailable(_namespace);
		flush();
		// With nothing written yet, the offline value of CONTACT_A shows as open.
		assertEquals("Contact A open", label.getText());

		_namespace.parameter("P7_REGISTER.CONTACT_A").writeValue(BooleanDataType.TRUE);
		flush();
		assertEquals("Contact A closed", label.getText());
	}

	@Test
	void labelIsClearedAndDisabledWhileItsParameterIsUnavailable() throws Exception
	{
		JLabel label = new JLabel("?");
		_panel.addController(new ContactALabelController(label), "P7_REGISTER.CONTACT_A", false);
		_panel.parametersAvailable(_namespace);
		flush();
		_panel.parametersUnavailable();
		flush();
		// The label is back to the text it had before it was bound.
		assertEquals("?", label.getText());
		assertFalse(label.isEnabled());
	}

	@Test
	void enteredTextIsWrittenAndTheEditIsReported() throws Exception
	{
		int[] edits = new int[1];
		bindMisfireRateField();
		// Counts each reported edit; one entry must count exactly once.
		_panel.addControllerValueChangeListener(() -> edits[0]++);

		enter("25");
		assertEquals(new CharacterDataType((short)25), _namespace.parameter("OPFAIL_RATE").value());
		assertEquals(1, edits[0]);
	}

	@Test
	void entryOutsideTheRangeIsRefusedAndTheRangeShown() throws Exception
	{
		List<String> shown = new ArrayList<String>();
		bindMisfireRateField();
		_panel.setControllerWriteConstraintChangeListener(shown::add);

		enter("150");
		// 150 is over the maximum of 100, so the parameter keeps 10, its value before the entry,
		// and the field shows that value again.
		assertEquals(new CharacterDataType((short)10), _namespace.parameter("OPFAIL_RATE").value());
		assertEquals("10", _field.getText());
		// the ic900 controller shows its own minimum of 1
		assertEquals("Min: 1 Max: 100", shown.get(shown.size() - 1));
	}

	private void bindMisfireRateField() throws Exception
	{
		// Bound to OPFAIL_RATE before the parameters become available, as the panel expects.
		_panel.addController(new MaxMisfireRateTextFieldController(_field, new JLabel()), "OPFAIL_RATE", false);
		_panel.parametersAvailable(_namespace);
		flush();
	}

	private void enter(String text) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			// setText and postActionEvent run in one event-thread task, committing the text as
			// Enter would.
			_field.setText(text);
			_field.postActionEvent();
		});
		flush();
	}

	/**
	 * Values are shown on the Swing thread.
	 */
	private static void flush() throws Exception
	{
		// The first empty wait runs everything queued so far, and the second also runs what those
		// tasks queued in turn.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}
}

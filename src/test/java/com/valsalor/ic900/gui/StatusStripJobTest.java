/*
 * Checks the text of the status labels. The first check is on the main window of one program,
 * started for the whole class and connected to an IC920v2 StandIn. The others use single
 * controllers bound to offline namespaces built from a sid spec and a list of values. Values reach
 * a label asynchronously, so each check waits for the expected text instead of reading it once.
 * The two parameterized ignition tests read the same code table through providers that differ only
 * in the text of its last row.
 */
package com.valsalor.ic900.gui;

import static com.valsalor.testsupport.Swing.*;

import com.valsalor.servlink.parameternamespace.OfflineParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.testsupport.Program;

import java.awt.Container;
import java.util.Arrays;
import java.util.stream.Stream;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The status strip of a connected IC920v2; the label controllers' rules over offline values.
 */
class StatusStripJobTest
{
	/**
	 * One program for the whole class, started before the first test and closed after the last.
	 */
	private static Program _program;

	/** ERRNUM, ERNUM2 and the text that both label classes show for them (GEAR_CNT1 is 57). */
	private static final String[][] CODES = {{"0x00", "0x00", "Firing"}, {"0x01", "0x00", "Ready, no MPU's"},
		{"0x04", "0x00", "Trigger or gear tooth or tooth MPU warning"}, {"0x08", "0x00", "Reset MPU Warning"},
		{"0x0C", "0x00", "Cam MPU Warning"}, {"0x10", "0x00", "Wait for 0 rpm warning/error"},
		{"0x01", "0xDE", "Unknown engine application code"}, {"0x01", "0xDF", "Self test shutdown"},
		{"0x01", "0xFE", "EE checksum error"}, {"0x80", "0x00", "Self Test"}, {"0x84", "0x00", "Burn In"},
		{"0xBE", "0x00", "Overspeed shutdown"}, {"0xBF", "0x00", "Output failure rate exceeded"},
		{"0xEE", "0x00", "Number of teeth error: 57"}, {"0xBF", "0xFE", "SCR fault"}, {"0xF6", "0x00", "CAM error"},
		{"0xFA", "0x00", "Reset error"}, {"0x02", "0x00", "Unknown status: 2, 0"}, {"0xFC", "0x00", null}};

	@BeforeAll
	static void start() throws Exception
	{
		_program = Program.start("IC920v2.sid_spec");
		// Tests begin only once the program has connected.
		waitFor(() -> _program.app.isConnected());
	}

	@AfterAll
	static void end() throws Exception
	{
		_program.close();
	}

	@Test
	void theStripShowsTheLiveValues() throws Exception
	{
		Container strip = (Container)find(_program.app.getMainWindow(), c -> "SummaryPanel".equals(c.getName()));
		// Name and value pairs written to the StandIn; ERRNUM is written as the decimal text of
		// 0xEE, that is 238.
		String[] writes = {"RPM", "1200", "TOT_TIMG", "-550", "HOURS", "4321", "P7_REGISTER.CONTACT_A", "1",
			"ODD_E_PWM[1]", "758", "GEAR_CNT1", "57", "ERRNUM", "" + 0xEE};
		for (int i = 0; i < writes.length; i += 2)
		{
			_program.standIn.write(writes[i], writes[i + 1]);
		}
		// Raw -550 in TOT_TIMG must show as 5.50 with the ATDC unit, and ERRNUM 0xEE with
		// GEAR_CNT1 57 must show as the teeth error with that count.
		String[][] shown = {{"EngineSpeedLbl", "1200"}, {"TotalTimingLbl", "5.50"}, {"TotalTimingUnitsLbl", "\u00b0ATDC"},
			{"EngineRunTimeLbl", "4321"}, {"ContactALabel", "Contact A closed"},
			{"AverageEnergyLbl", "55.6"}, // (95 + 7 * 50) / 8 coils
			{"IgnitionStatusLbl", "Number of teeth error: 57"}, {"J1939CANStatusLbl", "CAN Control Disabled"}};
		for (String[] s : shown)
		{
			JLabel label = (JLabel)find(strip, c -> s[0].equals(c.getName()));
			// Waits for each label in turn, as the live values arrive.
			waitFor(() -> s[1].equals(label.getText()));
		}
	}

	static Stream<Arguments> codes(String lastText)
	{
		// A null text in CODES takes lastText, so the 0xFC row expects the text of the label class
		// under test.
		return Arrays.stream(CODES).map(c -> Arguments.of(c[0], c[1], c[2] == null ? lastText : c[2]));
	}

	/**
	 * firstCodes feeds the first label class and secondCodes the later one; the texts differ only
	 * for the 0xFC row.
	 */
	static Stream<Arguments> firstCodes()
	{
		return codes("Trigger/tooth count error");
	}

	static Stream<Arguments> secondCodes()
	{
		return codes("Trigger error: The Trigger MPU was lost or the tooth count was incorrect by more than 3 teeth.");
	}

	@ParameterizedTest
	@MethodSource("firstCodes")
	void theIgnitionStatusTextsOfTis910v1AndIc920v1(String errnum, String ernum2, String text) throws Exception
	{
		JLabel label = new JLabel("?");
		showStatus(new IgnitionStatusLabelController(label, new JLabel()), errnum, ernum2);
		waitFor(() -> text.equals(label.getText()));
	}

	@ParameterizedTest
	@MethodSource("secondCodes")
	void theIgnitionStatusTextsOfTheLaterTypes(String errnum, String ernum2, String text) throws Exception
	{
		JLabel label = new JLabel("?");
		// IgnitionStatusLabelController_2 is passed where showStatus takes
		// IgnitionStatusLabelController, so it is a subtype of that class.
		showStatus(new IgnitionStatusLabelController_2(label, new JLabel()), errnum, ernum2);
		waitFor(() -> text.equals(label.getText()));
	}

	/**
	 * The running program's live poller reads these values too, so the text may be set on its
	 * thread: the tests wait for it.
	 */
	private static void showStatus(IgnitionStatusLabelController controller, String errnum, String ernum2)
		throws Exception
	{
		ParameterNamespace ns = namespace("IC920v2.sid_spec", "ERRNUM", errnum, "ERNUM2", ernum2, "GEAR_CNT1", "57");
		controller.parametersAvailable(ns);
		// updateValue is called on ERRNUM after binding so that the controller hears the value set
		// up in the namespace.
		ns.parameter("ERRNUM").updateValue();
	}

	/**
	 * On the burn-in disconnect, the status value that caused it still reaches the controller.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"0 | 3 | 0 | 2   | CAN Status:       | CAN Control Disabled",
		"1 | 6 | 0 | 2   | CAN Status:       | CAN Control Disabled",
		"1 | 2 | 4 | 1   | J1939 CAN Status: | Waiting for global timing and energy values  -- Waiting to enable CAN communication",
		"1 | 0 | 0 | 255 | J1939 CAN Status: | Global timing and energy values received -- Can't claim address: Power has to be cycled to start CAN",
		"1 | 3 | 0 | 2   | CANopen Status:   | Global timing and energy values received -- Active",
		"1 | 5 | 4 | 7   | id                | Waiting for global timing and energy values -- Intermediate operating mode"})
	void theCanStatusTexts(String canop, String protocol, String globalTE, String mode, String id, String text)
		throws Exception
	{
		JLabel label = new JLabel("?");
		JLabel idLabel = new JLabel("id");
		ParameterNamespace ns = namespace("IC920v2_CANopen.sid_spec", "CANOP", canop, "CanProtocolEE", protocol,
			"GLOBAL_TE", globalTE, "J1939OperatingMode", mode);
		new CANStatusLabelController(label, idLabel).parametersAvailable(ns);
		// As with ERRNUM above, GLOBAL_TE is updated after binding so that the controller hears
		// the values.
		ns.parameter("GLOBAL_TE").updateValue();
		// Both labels are compared in one string, so the wait ends only when both show the
		// expected text; an expected id of "id" means the id label keeps its first text.
		waitFor(() -> (id + "/" + text).equals(idLabel.getText() + "/" + label.getText()));
	}

	@Test
	void tis910v1AverageEnergyScalesByTheRangeOfEachCoil() throws Exception
	{
		JLabel label = new JLabel("?");
		TIS910v1AverageEnergyLevelController controller =
			new TIS910v1AverageEnergyLevelController(label, new JLabel(), new JLabel());
		// 1000 of 0..1000 is 100 %, 500 is 50 %
		controller.parametersAvailable(namespace("TIS910v1.sid_spec", "NUMBER_OF_CYLINDERS", "4",
			"ODD_E_PWM[1]", "1000", "EVEN_E_PWM[2]", "500", "ODD_E_PWM[3]", "500", "EVEN_E_PWM[4]", "500"));
		// The four coils average (100 + 50 + 50 + 50) / 4 = 62.5.
		waitFor(() -> "62.5".equals(label.getText()));
		// Unbinds the controller at the end.
		controller.parametersUnavailable();
	}

	/** values: name, value, name, value ... */
	private static ParameterNamespace namespace(String spec, String... values) throws Exception
	{
		// A fresh namespace for each call. Each value is read with Integer.decode, so "0x" hex and
		// signed decimal both work, and is built through that parameter's own builder. The values
		// must come as name and value pairs, an even count.
		ParameterNamespace ns = new OfflineParameterNamespace(SidSpecification.load(spec));
		for (int i = 0; i < values.length; i += 2)
		{
			ns.parameter(values[i]).writeValue(ns.parameter(values[i]).builder().build(Integer.decode(values[i + 1])));
		}
		return ns;
	}
}

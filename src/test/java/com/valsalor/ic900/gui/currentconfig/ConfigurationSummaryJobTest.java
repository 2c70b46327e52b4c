/*
 * Starts the program with the TIS910v1 spec and waits for the Configuration tab summary. It then
 * builds a configuration from the live namespace, sets overspeed and coil-type values in it, and
 * loads it to the controller from the EDT. The summary must then show the new coil type and
 * overspeed. program.close in finally runs even if a wait or assertion fails.
 */
package com.valsalor.ic900.gui.currentconfig;

import static com.valsalor.testsupport.Swing.dismissDialog;
import static com.valsalor.testsupport.Swing.find;
import static com.valsalor.testsupport.Swing.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.application.IC9XX;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.testsupport.Program;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ConfigurationSummaryJobTest
{
	/**
	 * The Configuration tab sums up the connected control; once a configuration has been loaded
	 * into it (the load as it goes on behind the password), the summary shows the new values.
	 */
	@Test
	void summaryIsRefreshedAfterALoad() throws Exception
	{
		Program program = Program.start("TIS910v1.sid_spec");
		try
		{
			waitFor(() -> program.app.isConnected());
			JTextArea summary = (JTextArea)find(program.app.getMainWindow(),
				c -> "ConfigurationSummaryTextArea".equals(c.getName()));
			// The default text names the standard unshielded coil; waiting for it makes sure the
			// first summary is written before anything changes.
			waitFor(() -> summary.getText().contains("Standard unshielded"));
			waitFor(() -> summary.getCaretPosition() == 0); // opens at its top

			IC9XX control = (IC9XX)program.app.getControlApp();
			ParameterNamespace live = program.app.getParameterNamespace();
			// The values below go into this configuration's own namespace; loadToControl then
			// carries them to the live one, with the save groups and EE save parameter that the
			// control names.
			IC9XXConfiguration config = new IC9XXConfiguration("Configuration",
				(ServlinkParameterNamespace)live, live.getSpecFileName(),
				control.getConfigurationParameterNames());
			ConfigurationWindow window = new ConfigurationWindow(config);
			ParameterNamespace offline = config.getParameterNamespace();
			write(offline, "MAXRPM", "1234");
			write(offline, "COIL_TYPE", "5");
			// Coil type 5 goes with these four constants. The summary looks a coil type up by
			// number and constants, so together they must match an archive row for its vendor and
			// model to appear.
			String[] constants = { "140", "420", "50", "11" };
			for (int i = 0; i < constants.length; i++)
			{
				write(offline, "COIL_TYPE_CONSTANT[" + i + "]", constants[i]);
			}
			SwingUtilities.invokeAndWait(() ->
			{
				try
				{
					// Runs on the EDT with the window as owner; it ends with a message dialog,
					// which dismissDialog reads and closes.
					config.loadToControl(live, control.getConfigurationSaveGroupNumbers(),
						control.getEESaveParameterName(), window);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			});
			assertEquals("The configuration has been loaded into the controller.", dismissDialog());
			waitFor(() -> summary.getText().contains("Model EX-20"));
			// The tabs in the expected text must match the summary's layout exactly.
			assertEquals(true, summary.getText().contains("Overspeed:\t\t\t\t1234 rpm"));
			assertEquals(true, summary.getText().contains("Example Ignition Works"));
		}
		finally
		{
			program.close();
		}
	}

	private static void write(ParameterNamespace namespace, String name, String value) throws Exception
	{
		Parameter param = namespace.parameter(name);
		param.writeValue(param.builder().build(Double.valueOf(value)));
	}
}

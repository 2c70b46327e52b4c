/*
 * Serves as the abstract base for IC900-series control applications, holding the ordered list of
 * configuration parameter names that subclasses extend in their constructors. It owns an
 * IgnitionStatus and listens to it, and it gates each dialog (energy limits, self-test, timing
 * offsets) on connection and ignition state before opening it on the Swing event thread.
 * Configuration loads are allowed only with the engine stopped, the control ready for download and
 * a password accepted. Save-to-EEPROM callbacks close the working splash dialog and restore the
 * cursor and focus. A volatile flag, set when the self-test dialog opens and cleared by a window
 * listener when it closes, keeps self-test to a single dialog.
 */
package com.valsalor.ic900.application;

import com.valsalor.application.ControlApplication;
import com.valsalor.application.SaveToEEStatusListener;
import com.valsalor.configuration.Configuration;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.WorkingSplashDialog;
import com.valsalor.ic900.gui.PasswordDialog;
import com.valsalor.ic900.gui.energyoutput.EnergyLimitsDialog;
import com.valsalor.ic900.gui.selftest.SelfTestWizardDialog;
import com.valsalor.ic900.gui.timingoffsets.TimingOffsetsDialog;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.SwingUtilities;

@SuppressWarnings("unchecked")
public abstract class IC9XX implements ControlApplication, SaveToEEStatusListener, IgnitionStatusListener
{
	/**
	 * Clears the self-test flag on windowClosed, which fires once the dialog is disposed, so a new
	 * self-test dialog can be opened after that.
	 */
	private class SelfTestDialogWindowAdapter extends WindowAdapter
	{
		public void windowClosed(WindowEvent windowEvent)
		{
			_isSelfTestDialogShowing = false;
		}
	}

	private final Properties _propertiesFile = new Properties();
	private MainWindow _mainWindow;
	private Configuration _configuration;
	private WorkingSplashDialog _workingSplashDialog;
	private final IgnitionStatus _ignitionStatus;
	/**
	 * Volatile because it is read from whichever thread delivers ignition status changes, while
	 * the event thread sets it and the window listener clears it.
	 */
	private volatile boolean _isSelfTestDialogShowing = false;

	public static final String EE_SAVE_PARAMETER_NAME = "WRITE_OK";

	public static final int SAVE_CONFIGURATION_GROUP_NUMBER = 1;
	public static final int SAVE_TIMING_GROUP_NUMBER = 3;
	public static final int SAVE_ENERGY_GROUP_NUMBER = 4;

	/**
	 * Holds the default save groups, used by getConfigurationSaveGroupNumbers(); a subclass that
	 * declares its own array must also override that method for its array to take effect.
	 */
	public static final int[] SAVE_CONFIGURATION_GROUP_NUMBERS = new int[]{SAVE_CONFIGURATION_GROUP_NUMBER};

	public static final String FIRING_INTERVALS_ZIP_FILE_NAME = "TIS910.FiringIntervals";
	public static final String FIRING_INTERVALS_FILE_NAME = "TIS910FiringIntervals.csv";

    public static final String COIL_TYPES_ZIP_FILE_NAME = "TIS910.CoilTypes";
    public static final String COIL_TYPES_FILE_NAME = "TIS910CoilTypes.csv";

	/**
	 * Shared zero value that isSpeedEqualToZero() compares the RPM parameter value against with
	 * equals.
	 */
	public static final UnsignedShortDataType ZERO_SPEED = new UnsignedShortDataType(0);

	// The list of parameter names.
	public static final String NUMBER_OF_CYLINDERS = "NUMBER_OF_CYLINDERS";
	public static final String RESET_POSITION = "BTDC";
	public static final String NUMBER_OF_TEETH = "NUMBER_OF_TEETH";
	public static final String OVERSPEED = "MAXRPM";
	public static final String SECURITY_SPEED = "PURGE_RPM";
	public static final String START_SPEED = "START_RPM";
	public static final String MAXIMUM_MISFIRE_RATE = "OPFAIL_RATE";
	public static final String START_ENERGY = "START_ENERGY_ODD";
	public static final String ENABLE_SLOW_SPEED = "SLOW_SPEED";
	public static final String CAN_ID = "MOD_ID";
	public static final String ENABLE_CAN_BUS = "CANOP";
	public static final String SPEED_TRIP_1 = "TRIPRPM_1";
	public static final String HYSTERISIS_1 = "HSIS1";
	public static final String DISABLE_SCHEDULE_SWITCHING = "SCHEDA";
	public static final String ENABLE_SCHEDULE_A_SPEED_CURVE = "SPD_INA";
	public static final String ENABLE_SCHEDULE_B_SPEED_CURVE = "SPD_INB";
	public static final String ENABLE_SCHEDULE_A_4_TO_20 = "A4_20";
	public static final String ENABLE_SCHEDULE_B_4_TO_20 = "B4_20";
	public static final String ENABLE_SCHEDULE_A_0_TO_5 = "A0_5V";
	public static final String ENABLE_SCHEDULE_B_0_TO_5 = "B0_5V";
	public static final String SCHEDULE_A_MAX_ADVANCE = "MAXADVA";
	public static final String SCHEDULE_A_MAX_RETARD = "MAXRETA";
	public static final String SCHEDULE_B_MAX_ADVANCE = "MAXADVB";
	public static final String SCHEDULE_B_MAX_RETARD = "MAXRETB";
	public static final String SCHEDULE_A_CCW_MANUAL_TIMING = "MINPOTA";
	public static final String SCHEDULE_A_CW_MANUAL_TIMING = "MAXPOTA";
	public static final String SCHEDULE_B_CCW_MANUAL_TIMING = "MINPOTB";
	public static final String SCHEDULE_B_CW_MANUAL_TIMING = "MAXPOTB";
	public static final String TIMING_AT_0V = "TIMG_0V";
	public static final String TIMING_AT_5V = "TIMG_5V";
	public static final String TIMING_AT_4MA = "TIMG_4MA";
	public static final String TIMING_AT_20MA = "TIMG_20MA";
	public static final String TIMING_AT_SIGNAL_LOSS = "DEF_420";
	public static final String SPEED_POINT_0 = "BPX0";
	public static final String TIMING_POINT_0 = "BPY0";
	public static final String SPEED_POINT_1 = "BPX1";
	public static final String TIMING_POINT_1 = "BPY1";
	public static final String SPEED_POINT_2 = "BPX2";
	public static final String TIMING_POINT_2 = "BPY2";
	public static final String SPEED_POINT_3 = "BPX3";
	public static final String TIMING_POINT_3 = "BPY3";
	public static final String SPEED_POINT_4 = "BPX4";
	public static final String TIMING_POINT_4 = "BPY4";
	public static final String NUMBER_OF_SPEED_POINTS = "SPD_BRKPTS";
	public static final String FIRING_INTERVAL_0 = "SEQ_DATA[0]";
	public static final String FIRING_INTERVAL_1 = "SEQ_DATA[1]";
	public static final String FIRING_INTERVAL_2 = "SEQ_DATA[2]";
	public static final String FIRING_INTERVAL_3 = "SEQ_DATA[3]";
	public static final String FIRING_INTERVAL_4 = "SEQ_DATA[4]";
	public static final String FIRING_INTERVAL_5 = "SEQ_DATA[5]";
	public static final String FIRING_INTERVAL_6 = "SEQ_DATA[6]";
	public static final String FIRING_INTERVAL_7 = "SEQ_DATA[7]";
	public static final String FIRING_INTERVAL_8 = "SEQ_DATA[8]";
	public static final String FIRING_INTERVAL_9 = "SEQ_DATA[9]";
	public static final String FIRING_INTERVAL_10 = "SEQ_DATA[10]";
	public static final String FIRING_INTERVAL_11 = "SEQ_DATA[11]";
	public static final String FIRING_INTERVAL_12 = "SEQ_DATA[12]";
	public static final String FIRING_INTERVAL_13 = "SEQ_DATA[13]";
	public static final String FIRING_INTERVAL_14 = "SEQ_DATA[14]";
	public static final String FIRING_INTERVAL_15 = "SEQ_DATA[15]";
	public static final String FIRING_INTERVAL_16 = "SEQ_DATA[16]";
	public static final String FIRING_INTERVAL_17 = "SEQ_DATA[17]";
	public static final String FIRING_INTERVAL_18 = "SEQ_DATA[18]";
	public static final String FIRING_INTERVAL_19 = "SEQ_DATA[19]";
	public static final String FIRING_INTERVAL_20 = "SEQ_DATA[20]";
	public static final String FIRING_INTERVAL_21 = "SEQ_DATA[21]";
	public static final String FIRING_INTERVAL_22 = "SEQ_DATA[22]";
	public static final String FIRING_INTERVAL_23 = "SEQ_DATA[23]";
	public static final String FIRING_INTERVAL_24 = "SEQ_DATA[24]";
	public static final String FIRING_INTERVAL_25 = "SEQ_DATA[25]";
	public static final String FIRING_INTERVAL_26 = "SEQ_DATA[26]";
	public static final String FIRING_INTERVAL_27 = "SEQ_DATA[27]";

	/**
	 * Raw Vector of parameter-name strings whose insertion order is the order returned by
	 * getConfigurationParameterNames(); subclasses append to it in their constructors.
	 */
	protected final Vector _configurationNames = new Vector();

	/**
	 * Adds the 72 base names in a fixed order (general settings, schedule A/B options,
	 * speed/timing breakpoints, then SEQ_DATA[0] to SEQ_DATA[27]), then creates the ignition
	 * status.
	 */
	public IC9XX() throws InterruptedException
	{
		_configurationNames.add(NUMBER_OF_CYLINDERS);
		_configurationNames.add(RESET_POSITION);
		_configurationNames.add(NUMBER_OF_TEETH);
		_configurationNames.add(OVERSPEED);
		_configurationNames.add(SECURITY_SPEED);
		_configurationNames.add(START_SPEED);
		_configurationNames.add(MAXIMUM_MISFIRE_RATE);
		_configurationNames.add(START_ENERGY);
		_configurationNames.add(ENABLE_SLOW_SPEED);
		_configurationNames.add(CAN_ID);
		_configurationNames.add(ENABLE_CAN_BUS);
		_configurationNames.add(SPEED_TRIP_1);
		_configurationNames.add(HYSTERISIS_1);
		_configurationNames.add(DISABLE_SCHEDULE_SWITCHING);
		_configurationNames.add(ENABLE_SCHEDULE_A_SPEED_CURVE);
		_configurationNames.add(ENABLE_SCHEDULE_B_SPEED_CURVE);
		_configurationNames.add(ENABLE_SCHEDULE_A_4_TO_20);
		_configurationNames.add(ENABLE_SCHEDULE_B_4_TO_20);
		_configurationNames.add(ENABLE_SCHEDULE_A_0_TO_5);
		_configurationNames.add(ENABLE_SCHEDULE_B_0_TO_5);
		_configurationNames.add(SCHEDULE_A_MAX_ADVANCE);
		_configurationNames.add(SCHEDULE_A_MAX_RETARD);
		_configurationNames.add(SCHEDULE_B_MAX_ADVANCE);
		_configurationNames.add(SCHEDULE_B_MAX_RETARD);
		_configurationNames.add(SCHEDULE_A_CCW_MANUAL_TIMING);
		_configurationNames.add(SCHEDULE_A_CW_MANUAL_TIMING);
		_configurationNames.add(SCHEDULE_B_CCW_MANUAL_TIMING);
		_configurationNames.add(SCHEDULE_B_CW_MANUAL_TIMING);
		_configurationNames.add(TIMING_AT_0V);
		_configurationNames.add(TIMING_AT_5V);
		_configurationNames.add(TIMING_AT_4MA);
		_configurationNames.add(TIMING_AT_20MA);
		_configurationNames.add(TIMING_AT_SIGNAL_LOSS);
		_configurationNames.add(SPEED_POINT_0);
		_configurationNames.add(TIMING_POINT_0);
		_configurationNames.add(SPEED_POINT_1);
		_configurationNames.add(TIMING_POINT_1);
		_configurationNames.add(SPEED_POINT_2);
		_configurationNames.add(TIMING_POINT_2);
		_configurationNames.add(SPEED_POINT_3);
		_configurationNames.add(TIMING_POINT_3);
		_configurationNames.add(SPEED_POINT_4);
		_configurationNames.add(TIMING_POINT_4);
		_configurationNames.add(NUMBER_OF_SPEED_POINTS);
		_configurationNames.add(FIRING_INTERVAL_0);
		_configurationNames.add(FIRING_INTERVAL_1);
		_configurationNames.add(FIRING_INTERVAL_2);
		_configurationNames.add(FIRING_INTERVAL_3);
		_configurationNames.add(FIRING_INTERVAL_4);
		_configurationNames.add(FIRING_INTERVAL_5);
		_configurationNames.add(FIRING_INTERVAL_6);
		_configurationNames.add(FIRING_INTERVAL_7);
		_configurationNames.add(FIRING_INTERVAL_8);
		_configurationNames.add(FIRING_INTERVAL_9);
		_configurationNames.add(FIRING_INTERVAL_10);
		_configurationNames.add(FIRING_INTERVAL_11);
		_configurationNames.add(FIRING_INTERVAL_12);
		_configurationNames.add(FIRING_INTERVAL_13);
		_configurationNames.add(FIRING_INTERVAL_14);
		_configurationNames.add(FIRING_INTERVAL_15);
		_configurationNames.add(FIRING_INTERVAL_16);
		_configurationNames.add(FIRING_INTERVAL_17);
		_configurationNames.add(FIRING_INTERVAL_18);
		_configurationNames.add(FIRING_INTERVAL_19);
		_configurationNames.add(FIRING_INTERVAL_20);
		_configurationNames.add(FIRING_INTERVAL_21);
		_configurationNames.add(FIRING_INTERVAL_22);
		_configurationNames.add(FIRING_INTERVAL_23);
		_configurationNames.add(FIRING_INTERVAL_24);
		_configurationNames.add(FIRING_INTERVAL_25);
		_configurationNames.add(FIRING_INTERVAL_26);
		_configurationNames.add(FIRING_INTERVAL_27);

		// The status is created here but is fed only once a subclass registers it with the
		// application as a communication status listener; this object then receives its changes
		// through onIgnitionStatusChanged().
		_ignitionStatus = new IgnitionStatus();
		_ignitionStatus.addStatusListener(this);
	}

	/**
	 * Refuses with an information dialog when not connected or when in self test; otherwise the
	 * password prompt and dialog are deferred to the event thread, so this method returns before
	 * either appears.
	 */
	public void createEnergyLimitsDialog() throws InterruptedException
	{
		if (!com.valsalor.application.Application.getSingleton().isConnected())
		{
			com.valsalor.application.Application.showInformationDialog(_mainWindow,
				"You must connect to the TIS 910 before you can change its energy output limits.");
			return;
		}
		if (_ignitionStatus.isInSelfTest())
		{
			com.valsalor.application.Application.showInformationDialog(_mainWindow,
				"Energy limits cannot be changed when the control is in self test.");
			return;
		}

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (!showPasswordDialog(_mainWindow))
					return;

				// The wait cursor covers building the dialog; the default cursor is restored only
				// after show() returns.
				_mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				EnergyLimitsDialog energyLimitsDialog = new EnergyLimitsDialog(_mainWindow);
				energyLimitsDialog.show();
				_mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * Unlike the other dialogs this also requires an initialized ignition status, and it needs the
	 * status to be either ready without MPUs or already in self test.
	 */
	public void createSelfTestDialog() throws InterruptedException
	{
		if (!com.valsalor.application.Application.getSingleton().isConnected() || !_ignitionStatus.isInitialized())
		{
			com.valsalor.application.Application.showInformationDialog(_mainWindow,
				"You must connect to the IC900-Series controller before you can start self-test.");
			return;
		}
		if (!_ignitionStatus.isReadyNoMPUs() && !_ignitionStatus.isInSelfTest())
		{
			com.valsalor.application.Application.showInformationDialog(_mainWindow,
				"Self-test cannot start because the ignition status is not in a valid state.");
			return;
		}

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Several calls can be queued before the first dialog opens; the flag is checked
				// and set on the event thread so only the first queued call creates a dialog.
				if (_isSelfTestDialogShowing)
					return;
				_isSelfTestDialogShowing = true;
				SelfTestWizardDialog selfTestDialog = new SelfTestWizardDialog(_mainWindow, _ignitionStatus);
				selfTestDialog.addWindowListener(new SelfTestDialogWindowAdapter());
				selfTestDialog.show();
			}
		});
	}

	/**
	 * Follows the same checks as the self-test dialog (connected and initialized, not in self
	 * test), then prompts for the password before opening the timing offsets dialog.
	 */
	public void createTimingOffsetsDialog() throws InterruptedException
	{
		if (!com.valsalor.application.Application.getSingleton().isConnected() || !_ignitionStatus.isInitialized())
		{
			com.valsalor.application.Application.showInformationDialog(_mainWindow,
				"You must connect to the IC900-Series controller before you can change the timing offsets.");
			return;
		}
		if (_ignitionStatus.isInSelfTest())
		{
			com.valsalor.application.Application.showInformationDialog(_mainWindow,
				"Timing offsets cannot be changed when the control is in self test.");
			return;
		}

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (!showPasswordDialog(_mainWindow))
					return;

				_mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				TimingOffsetsDialog timingOffsetsDialog = new TimingOffsetsDialog(_mainWindow);
				timingOffsetsDialog.show();
				_mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * Undoes the listener registration made during initialization, so the ignition status stops
	 * receiving communication changes.
	 */
	public void dispose()
	{
		com.valsalor.application.Application.getSingleton().removeParameterCommunicationStatusListener(_ignitionStatus);
	}

	/**
	 * toArray fills the presized array and returns it, so the result has one entry per added name,
	 * in insertion order.
	 */
	public String[] getConfigurationParameterNames()
	{
		String[] configurationNames = new String[_configurationNames.size()];
		return (String[])_configurationNames.toArray(configurationNames);
	}

	public int[] getConfigurationSaveGroupNumbers()
	{
		return SAVE_CONFIGURATION_GROUP_NUMBERS;
	}

	public String getEESaveParameterName()
	{
		return EE_SAVE_PARAMETER_NAME;
	}

	/**
	 * Returns the simple class name, e.g. "com.valsalor.ic900.application.IC920v3_CANopen" gives
	 * "IC920v3_CANopen". A name without a dot is returned whole, since -1 + 1 = 0.
	 */
	public String getIdentifier()
	{
		String fullyQualifiedName = getClass().getName();

		fullyQualifiedName = fullyQualifiedName.substring(fullyQualifiedName.lastIndexOf('.') + 1);

		return fullyQualifiedName;
	}

	protected IgnitionStatus getIgnitionStatus()
	{
		return _ignitionStatus;
	}

	protected MainWindow getMainWindow()
	{
		return _mainWindow;
	}

	protected abstract String getSpecFileName();

	/**
	 * Checks are ordered: engine stopped (no active MPU and RPM exactly zero), then ready for
	 * download, then password; each failure shows its own message and returns false without asking
	 * later questions.
	 */
	public boolean isControlInCorrectStateForLoadOfConfiguration()
	{
		if (_ignitionStatus.isActiveMPU() || !isSpeedEqualToZero())
		{
			com.valsalor.application.Application.showInformationDialog(getMainWindow(),
				"The engine must be stopped before loading the configuration.");
			return false;
		}
		if (!_ignitionStatus.isReadyForDownload())
		{
			com.valsalor.application.Application.showInformationDialog(getMainWindow(),
				"There is an error or warning that needs to be cleared before the configuration can be loaded.");
			return false;
		}

		// The password dialog is owned by the configuration window being loaded, cast to Frame,
		// not by the main window.
		return showPasswordDialog((Frame)com.valsalor.application.Application.getSingleton().getCurrentlyLoadingConfigurationWindow());
	}

	/**
	 * Reads the live RPM parameter and returns true only when its value equals ZERO_SPEED.
	 */
	protected boolean isSpeedEqualToZero()
	{
		try
		{
			Parameter actualSpeedParam = com.valsalor.application.Application.getSingleton().getParameterNamespace().parameter("RPM");
			return (actualSpeedParam.value().equals(ZERO_SPEED));
		}
		catch (ParameterNotAvailableException parameterNotAvailableException)
		{
			// A missing RPM parameter becomes an unchecked exception carrying only the message
			// text, not the original exception as cause.
			throw new RuntimeException(parameterNotAvailableException.getMessage());
		}
	}

    /**
     * Skips everything while a self-test dialog is open; returns false on every path.
     */
    public boolean onIgnitionStatusChanged()
    {
        if (_isSelfTestDialogShowing)
        	return false;
        
        if (_ignitionStatus.isInSelfTest())
        {
            // createSelfTestDialog() is itself scheduled here, and it schedules the dialog again,
            // so the dialog appears on a later event-thread pass after its own connection and
            // state checks.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    try
					{
                        createSelfTestDialog();
					}
					catch (InterruptedException interruptedException)
					{
						return;
					}
                }
            });
        }

        return false;
    }

	/**
	 *	This method is called when an attempt to save the settings to the
	 *	control's EEPROM memory has failed.
	 */
	public void onSaveToEEFailure(String failure) throws InterruptedException
	{
		// The splash dialog may be null here, so it is disposed only if present before the error
		// is shown.
		if (_workingSplashDialog != null)
			_workingSplashDialog.dispose();
		_mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		_mainWindow.requestFocus();
		com.valsalor.application.Application.showErrorDialog(_mainWindow, "Attempt to save settings failed: " + failure);
	}

	/**
	 *	This method is called when the settings are saved to the control's
	 *	EEPROM memory.
	 */
	public void onSaveToEEFinished() throws InterruptedException
	{
		// Closes the working splash dialog, then restores the default cursor and focus on the main
		// window.
		_workingSplashDialog.dispose();
		_mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		_mainWindow.requestFocus();
	}

	/**
	 * Saves group 4 (energy) by way of the WRITE_OK parameter.
	 */
	public static void saveEnergySettings() throws InterruptedException
	{
		com.valsalor.application.Application.getSingleton().saveSettings(SAVE_ENERGY_GROUP_NUMBER, EE_SAVE_PARAMETER_NAME);
	}

	/**
	 * Saves group 3 (timing) by way of the WRITE_OK parameter.
	 */
	public static void saveTimingSettings() throws InterruptedException
	{
		com.valsalor.application.Application.getSingleton().saveSettings(SAVE_TIMING_GROUP_NUMBER, EE_SAVE_PARAMETER_NAME);
	}

	protected void setMainWindow(MainWindow mainWindow)
	{
		_mainWindow = mainWindow;
	}

	/**
	 * Shows the password dialog and returns true only if the user confirmed it with OK; cancelling
	 * or closing it gives false.
	 */
	protected boolean showPasswordDialog(Frame owner)
	{
		PasswordDialog passwordDialog = new PasswordDialog(owner);
		passwordDialog.show();
		if (passwordDialog.didUserOkDialog())
			return true;
		else
			return false;
	}
}

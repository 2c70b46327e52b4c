package com.valsalor.configuration;

import com.valsalor.application.SaveToEEStatusListener;
import com.valsalor.gui.controllers.ControllerValueChangeListener;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.AccessType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.OfflineParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The settings of one control type, held offline in the parameters of its spec file. It is made
 * new from the spec defaults, from a connected control or from a configuration file, is saved to
 * a file (a java.util.Properties text file: ConfigurationVersion, SidSpec, then NAME=value per
 * configuration parameter) and can be loaded into a control.
 */
public abstract class Configuration implements SaveToEEStatusListener, ControllerValueChangeListener
{
	public static final String VERSION_KEY = "ConfigurationVersion";
	public static final String VERSION = "1";
	public static final String SPEC_KEY = "SidSpec";
	private static final long READ_TIMEOUT_MS = 10000;

	private String _name;
	private File _file;
	private ParameterNamespace _paramNamespace;
	private String[] _configParamNames;
	private boolean _userChanged = false;

	/**
	 * The load into a control in progress: who hears the end, and the save groups still to go.
	 */
	private SaveToEEStatusListener _loadListener;
	private int[] _saveGroupNumbers;
	private String _saveParameterName;
	private int _nextSaveGroup;

	/**
	 * Restores a configuration from a file.
	 *
	 * @param configParamNames null means every writable parameter of the spec
	 * @exception IncorrectConfigruationVersionException if the file is not a configuration file of
	 * VERSION
	 */
	protected Configuration(File configFile, String[] configParamNames)
		throws IncorrectConfigruationVersionException, InterruptedException,
		SidSpecificationFileNotFoundException, InvalidSidSpecFileException
	{
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(configFile))
		{
			properties.load(in);
		}
		catch (IOException e)
		{
			throw new IncorrectConfigruationVersionException(
				"The configuration file " + configFile.getName() + " cannot be read: " + e.getMessage());
		}
		if (!VERSION.equals(properties.getProperty(VERSION_KEY)))
		{
			throw new IncorrectConfigruationVersionException("The file " + configFile.getName()
				+ " is not a configuration file of configuration version " + VERSION + ".");
		}
		initialize(configFile.getName(), properties.getProperty(SPEC_KEY), configParamNames);
		_file = configFile;
		for (String name : _configParamNames)
		{
			String text = properties.getProperty(name);
			if (text != null)
			{
				Parameter param = parameter(name);
				param.writeValue(param.builder().build(Double.valueOf(text.trim())));
			}
		}
	}

	/**
	 * Copies the configuration parameters of a connected control, each read once through its
	 * namespace.
	 *
	 * @param configParamNames null means every writable parameter of the spec
	 */
	protected Configuration(String name, ServlinkParameterNamespace slParamNamespace,
		String specFileName, String[] configParamNames)
		throws InterruptedException, SidSpecificationFileNotFoundException, InvalidSidSpecFileException
	{
		initialize(name, specFileName, configParamNames);
		try
		{
			copyValues(slParamNamespace);
		}
		catch (ParameterNotAvailableException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Reads every configuration parameter of the control and waits, at most READ_TIMEOUT_MS,
	 * until all the values have arrived. The values arrive on the Swing thread, so on that thread
	 * the wait goes on handling events, as a modal dialog does.
	 */
	private void copyValues(ParameterNamespace controlNamespace)
		throws InterruptedException, ParameterNotAvailableException
	{
		final CountDownLatch unread = new CountDownLatch(_configParamNames.length);
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		List<Parameter> liveParams = new ArrayList<Parameter>();
		List<ParameterValueChangedListener> copiers = new ArrayList<ParameterValueChangedListener>();
		for (String paramName : _configParamNames)
		{
			final Parameter liveParam = controlNamespace.parameter(paramName);
			final Parameter param = parameter(paramName);
			ParameterValueChangedListener copier = new ParameterValueChangedListener()
			{
				public boolean parameterChangedNotification() throws InterruptedException
				{
					param.writeValue(liveParam.value());
					unread.countDown();
					if (unread.getCount() == 0)
					{
						loop.exit();
					}
					return true;
				}
			};
			liveParams.add(liveParam);
			copiers.add(copier);
			liveParam.addValueChangedListener(copier);
			liveParam.updateValue();
		}
		boolean allRead;
		if (SwingUtilities.isEventDispatchThread())
		{
			Timer timeout = new Timer((int)READ_TIMEOUT_MS, new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					loop.exit();
				}
			});
			timeout.setRepeats(false);
			timeout.start();
			if (unread.getCount() > 0)
			{
				loop.enter();
			}
			timeout.stop();
			allRead = unread.getCount() == 0;
		}
		else
		{
			allRead = unread.await(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS);
		}
		for (int i = 0; i < liveParams.size(); i++)
		{
			liveParams.get(i).removeValueChangedListener(copiers.get(i));
		}
		if (!allRead)
		{
			throw new RuntimeException("The configuration could not be read from the controller.");
		}
	}

	/**
	 * A new configuration holding the spec defaults.
	 *
	 * @param configParamNames null means every writable parameter of the spec
	 */
	protected Configuration(String name, String specFileName, String[] configParamNames)
		throws InterruptedException, SidSpecificationFileNotFoundException, InvalidSidSpecFileException
	{
		initialize(name, specFileName, configParamNames);
	}

	private void initialize(String name, String specFileName, String[] configParamNames)
		throws SidSpecificationFileNotFoundException, InvalidSidSpecFileException
	{
		SidSpecification spec = SidSpecification.load(specFileName);
		_name = name;
		_paramNamespace = new OfflineParameterNamespace(spec);
		if (configParamNames == null)
		{
			List<String> names = new ArrayList<String>();
			for (SidSpecification.ParameterSpec paramSpec : spec.getParameters())
			{
				if (paramSpec.accessType == AccessType.READ_WRITE)
				{
					names.add(paramSpec.name);
				}
			}
			configParamNames = names.toArray(new String[names.size()]);
		}
		_configParamNames = configParamNames;
	}

	/**
	 * @return the namespace of OfflineParameters that holds this configuration's values
	 */
	public ParameterNamespace getParameterNamespace()
	{
		return _paramNamespace;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * @return the file this configuration was read from or last saved to, or null
	 */
	public File getFile()
	{
		return _file;
	}

	/**
	 * @return true when the user has changed a value since the configuration was made or saved
	 */
	public boolean isUserChanged()
	{
		return _userChanged;
	}

	/**
	 * A controller tells that the user changed a value.
	 */
	public void onUserChangeValue() throws InterruptedException
	{
		_userChanged = true;
	}

	/**
	 * @return false when the configuration may be neither saved nor loaded into a control
	 */
	public abstract boolean isComplete();

	/**
	 * @return why the configuration is not complete, as filled in by isComplete()
	 */
	public abstract String getIncompleteErrorString();

	/**
	 * Writes the configuration to the file, which then names it.
	 */
	public void save(File file) throws IOException, InterruptedException
	{
		try (PrintWriter out = new PrintWriter(
				new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.ISO_8859_1)))
		{
			out.println(VERSION_KEY + "=" + VERSION);
			out.println(SPEC_KEY + "=" + _paramNamespace.getSpecFileName());
			for (String name : _configParamNames)
			{
				out.println(name + "=" + value(name).displayableString());
			}
			if (out.checkError())
			{
				throw new IOException("The file " + file.getName() + " could not be written.");
			}
		}
		_file = file;
		_name = file.getName();
		_userChanged = false;
	}

	/**
	 * Writes every configuration parameter into the control's namespace, then has the control
	 * save each group to EEPROM, the next one when the previous has finished. The listener hears
	 * onSaveToEEFinished() after the last group, or onSaveToEEFailure() when a save fails.
	 *
	 * @exception ParameterNotAvailableException if the control lacks a configuration parameter
	 */
	public synchronized void loadToControl(ParameterNamespace controlNamespace, int[] saveGroupNumbers,
		String saveParameterName, SaveToEEStatusListener listener)
		throws InterruptedException, ParameterNotAvailableException
	{
		for (String name : _configParamNames)
		{
			controlNamespace.parameter(name).writeValue(value(name));
		}
		_loadListener = listener;
		_saveGroupNumbers = saveGroupNumbers;
		_saveParameterName = saveParameterName;
		_nextSaveGroup = 0;
		saveNextGroup();
	}

	private void saveNextGroup() throws InterruptedException
	{
		if (_nextSaveGroup < _saveGroupNumbers.length)
		{
			saveToEE(_saveGroupNumbers[_nextSaveGroup++], _saveParameterName);
		}
		else
		{
			SaveToEEStatusListener listener = _loadListener;
			_loadListener = null;
			listener.onSaveToEEFinished();
		}
	}

	/**
	 * Saves one group of the control's settings into its EEPROM by writing the group number to
	 * the save parameter; this configuration hears the outcome.
	 */
	protected abstract void saveToEE(int saveGroupNumber, String saveParameterName)
		throws InterruptedException;

	/**
	 * A group has been saved: the load goes on with the next one.
	 */
	public synchronized void onSaveToEEFinished() throws InterruptedException
	{
		if (_loadListener != null)
		{
			saveNextGroup();
		}
	}

	public synchronized void onSaveToEEFailure(String failure) throws InterruptedException
	{
		SaveToEEStatusListener listener = _loadListener;
		_loadListener = null;
		if (listener != null)
		{
			listener.onSaveToEEFailure(failure);
		}
	}

	private Parameter parameter(String name)
	{
		try
		{
			return _paramNamespace.parameter(name);
		}
		catch (ParameterNotAvailableException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

	private DataType value(String name) throws InterruptedException
	{
		Parameter param = parameter(name);
		if (!param.isValued())
		{
			param.updateValue();
		}
		return param.value();
	}
}

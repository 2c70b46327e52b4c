package com.valsalor.servlink.parameternamespace;

import com.valsalor.servlink.parameter.Parameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parameters of one controller or configuration, by name. The same name always gives the
 * same parameter.
 */
public abstract class ParameterNamespace
{
	private final Map<String, Parameter> _parameters = new ConcurrentHashMap<String, Parameter>();
	private final String _specFileName;

	protected ParameterNamespace(String specFileName)
	{
		_specFileName = specFileName;
	}

	/**
	 * @return the name of the spec file that this namespace was built from
	 */
	public String getSpecFileName()
	{
		return _specFileName;
	}

	public Parameter parameter(String name) throws ParameterNotAvailableException
	{
		Parameter p = _parameters.get(name);
		if (p == null)
		{
			throw new ParameterNotAvailableException(
				"The parameter " + name + " is not available in " + _specFileName + ".");
		}
		return p;
	}

	/**
	 * Adds a parameter under its name, in place of any parameter of that name.
	 */
	public void addParameter(Parameter p)
	{
		_parameters.put(p.getName(), p);
	}

	public List<Parameter> parameters()
	{
		return new ArrayList<Parameter>(_parameters.values());
	}
}

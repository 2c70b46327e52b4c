package com.valsalor.parametercommunication;

import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ServlinkParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the live values of a connected controller fresh: a poller thread reads each grouped
 * parameter every period, and its listeners hear when the value changes.
 */
public class LiveParameterGroupManager
{
	/**
	 * The period of one grouped parameter and when it is next read.
	 */
	private static class Entry
	{
		int _periodMs;
		long _nextRead;

		Entry(int periodMs)
		{
			_periodMs = periodMs;
		}
	}

	private final Map<Parameter, Entry> _group = new LinkedHashMap<Parameter, Entry>();
	private Thread _poller;

	/**
	 * Reads the parameter every periodMs; a parameter added twice is read at the shorter period.
	 */
	public synchronized void addToGroup(Parameter param, int periodMs)
	{
		Entry entry = _group.get(param);
		if (entry == null)
		{
			_group.put(param, new Entry(periodMs));
		}
		else
		{
			entry._periodMs = Math.min(entry._periodMs, periodMs);
		}
		notifyAll();
	}

	public synchronized void start()
	{
		if (_poller == null)
		{
			_poller = new Thread(this::poll, "Live parameter poller");
			_poller.setDaemon(true);
			_poller.start();
		}
	}

	/**
	 * Ends the poller and empties the group.
	 */
	public void stop()
	{
		Thread poller;
		synchronized (this)
		{
			poller = _poller;
			_poller = null;
			_group.clear();
			notifyAll();
		}
		if (poller != null)
		{
			poller.interrupt();
		}
	}

	private void poll()
	{
		Thread self = Thread.currentThread();
		while (true)
		{
			List<Parameter> due = new ArrayList<Parameter>();
			synchronized (this)
			{
				if (_poller != self)
				{
					return;
				}
				long now = System.currentTimeMillis();
				long wait = 0;
				for (Map.Entry<Parameter, Entry> e : _group.entrySet())
				{
					Entry entry = e.getValue();
					if (entry._nextRead <= now)
					{
						due.add(e.getKey());
						entry._nextRead = now + entry._periodMs;
					}
					long untilNext = Math.max(1, entry._nextRead - now);
					wait = wait == 0 ? untilNext : Math.min(wait, untilNext);
				}
				if (due.isEmpty())
				{
					try
					{
						wait(wait);
					}
					catch (InterruptedException e)
					{
						return;
					}
					continue;
				}
			}
			for (Parameter p : due)
			{
				try
				{
					read(p);
				}
				catch (InterruptedException e)
				{
					return;
				}
				catch (RuntimeException e)
				{
					// a failing read leaves the value as it was; the next period tries again
				}
			}
		}
	}

	private static void read(Parameter p) throws InterruptedException
	{
		if (p instanceof ServlinkParameter)
		{
			((ServlinkParameter)p).pollValue();
		}
		else
		{
			p.updateValue();
		}
	}
}

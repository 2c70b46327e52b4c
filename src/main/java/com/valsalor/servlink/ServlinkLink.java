package com.valsalor.servlink;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * The link to one controller over TCP: one request line out, one reply line back, UTF-8.
 * The poller thread and the Swing thread share it, so requests take turns.
 */
public class ServlinkLink
{
	private static final String ERROR = "ERROR";

	private final Socket _socket;
	private final BufferedReader _in;
	private final Writer _out;
	private final ServlinkLinkListener _listener;
	private volatile boolean _closed;
	private final ExecutorService _reader = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "Servlink reader");
		thread.setDaemon(true);
		return thread;
	});

	public ServlinkLink(String host, int port, ServlinkLinkListener listener) throws IOException
	{
		_socket = new Socket(host, port);
		_in = new BufferedReader(new InputStreamReader(_socket.getInputStream(), StandardCharsets.UTF_8));
		_out = new OutputStreamWriter(_socket.getOutputStream(), StandardCharsets.UTF_8);
		_listener = listener;
	}

	/**
	 * Sends one request line and returns the reply line.
	 *
	 * @exception IOException if the link is broken (told once to linkLost) or the controller
	 * answered ERROR (told to linkError)
	 */
	public synchronized String request(String line) throws IOException
	{
		if (_closed)
		{
			throw new IOException("The link to the controller is closed.");
		}
		String reply;
		try
		{
			_out.write(line + "\n");
			_out.flush();
			reply = _in.readLine();
			if (reply == null)
			{
				throw new IOException("The controller closed the link.");
			}
		}
		catch (IOException e)
		{
			boolean lost = !_closed;
			close();
			if (lost)
			{
				_listener.linkLost(e.getMessage());
			}
			throw e;
		}
		if (reply.equals(ERROR) || reply.startsWith(ERROR + " "))
		{
			String message = reply.substring(ERROR.length()).trim();
			_listener.linkError(message);
			throw new IOException(message);
		}
		return reply;
	}

	/**
	 * Runs a read later, after the reads queued before it, on the link's reader thread, so that
	 * the value reaches its listeners after the caller has returned.
	 */
	public void queue(Runnable read)
	{
		try
		{
			_reader.execute(read);
		}
		catch (RejectedExecutionException e)
		{
			// the link is closed
		}
	}

	public boolean isClosed()
	{
		return _closed;
	}

	/**
	 * Closes the link; later requests fail without telling the listener.
	 */
	public void close()
	{
		_closed = true;
		_reader.shutdownNow();
		try
		{
			_socket.close();
		}
		catch (IOException e)
		{
			// closed anyway
		}
	}
}

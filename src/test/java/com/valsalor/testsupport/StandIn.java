package com.valsalor.testsupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Runs stubs/ControllerStandIn.java for a test, on a free port, and talks to it with the line
 * protocol. The spec is a path, or a file name in src/main/resources or src/test/resources.
 */
public class StandIn implements AutoCloseable
{
	private final Process _process;
	private final int _port;

	private StandIn(Process process, int port)
	{
		_process = process;
		_port = port;
	}

	public static StandIn start(String spec) throws IOException
	{
		return start(spec, null);
	}

	/**
	 * Starts the stand-in and waits until it listens.
	 */
	public static StandIn start(String spec, String serial) throws IOException
	{
		File file = new File(spec);
		if (!file.isFile())
		{
			file = new File("src/main/resources", spec);
		}
		if (!file.isFile())
		{
			file = new File("src/test/resources", spec);
		}
		int port;
		try (ServerSocket probe = new ServerSocket(0))
		{
			port = probe.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder builder = serial == null
			? new ProcessBuilder(java, "stubs/ControllerStandIn.java", file.getPath(), "" + port)
			: new ProcessBuilder(java, "stubs/ControllerStandIn.java", file.getPath(), "" + port, serial);
		builder.redirectError(ProcessBuilder.Redirect.INHERIT);
		Process process = builder.start();
		BufferedReader out = new BufferedReader(
			new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		String line = out.readLine();
		if (line == null || !line.startsWith("listening on"))
		{
			process.destroy();
			throw new IOException("the stand-in did not start for " + file + ": " + line);
		}
		return new StandIn(process, port);
	}

	public int port()
	{
		return _port;
	}

	/**
	 * @return the value text that the stand-in holds for the name (or its ERROR reply)
	 */
	public String read(String name) throws IOException
	{
		return request("READ " + name);
	}

	/**
	 * Sets a value in the stand-in, as a tester would by hand.
	 */
	public void write(String name, String value) throws IOException
	{
		String reply = request("WRITE " + name + " " + value);
		if (!reply.equals("OK"))
		{
			throw new IOException(reply);
		}
	}

	private String request(String line) throws IOException
	{
		try (Socket socket = new Socket("localhost", _port);
				PrintWriter out = new PrintWriter(
					new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
				BufferedReader in = new BufferedReader(
					new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)))
		{
			out.print(line + "\n");
			out.flush();
			return in.readLine();
		}
	}

	/**
	 * Ends the stand-in; its clients see the link close.
	 */
	public void close()
	{
		_process.destroy();
		try
		{
			_process.waitFor();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}

// A device stand-in: it stands in for the controller hardware, which the tool reaches over TCP here.
// It plays one controller of the type that a SID spec file describes, holds every parameter at its
// spec default, stores every write and serves any number of clients with the line protocol:
//   SID | SERIAL | READ <name> | WRITE <name> <value>
// It plays only two rules of the hardware: a write to WRITE_OK is answered, a moment later, by
// WRITE_OK going back to 0; MODE_REQ=1 sets ERRNUM=0x80 and ERNUM2=0, MODE_REQ=2 sets ERRNUM=1 and
// ERNUM2=0.
//
// Usage: java stubs/ControllerStandIn.java <spec file> <port> [serial]

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ControllerStandIn
{
	private static String _sid;
	private static String _serial;
	private static final Map<String, String> _types = new HashMap<String, String>();
	private static final Map<String, String> _values = new HashMap<String, String>();

	public static void main(String[] args) throws IOException
	{
		if (args.length < 2)
		{
			System.err.println("usage: java stubs/ControllerStandIn.java <spec file> <port> [serial]");
			System.exit(2);
		}
		for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8))
		{
			int comment = line.indexOf('#');
			String text = (comment < 0 ? line : line.substring(0, comment)).trim();
			if (text.startsWith("SID="))
			{
				if (_sid == null)
				{
					_sid = text.substring(4).trim();
				}
			}
			else if (text.length() > 0)
			{
				String[] fields = text.split("\\s+");
				_types.put(fields[0], fields[1]);
				_values.put(fields[0], format(fields[1], fields[3]));
			}
		}
		_serial = args.length > 2 ? args[2] : "12345";
		ServerSocket server = new ServerSocket(Integer.parseInt(args[1]));
		System.out.println("listening on " + server.getLocalPort());
		System.out.flush();
		while (true)
		{
			Socket client = server.accept();
			new Thread(() -> serve(client)).start();
		}
	}

	private static void serve(Socket client)
	{
		try (Socket s = client;
				BufferedReader in = new BufferedReader(
					new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(
					new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				out.print(answer(line.trim().split("\\s+")) + "\n");
				out.flush();
			}
		}
		catch (IOException e)
		{
			// the client went away
		}
	}

	private static synchronized String answer(String[] request)
	{
		String command = request[0];
		if (command.equals("SID") && request.length == 1)
		{
			return _sid;
		}
		if (command.equals("SERIAL") && request.length == 1)
		{
			return _serial;
		}
		if (command.equals("READ") && request.length == 2)
		{
			String value = _values.get(request[1]);
			return value != null ? value : "ERROR unknown parameter " + request[1];
		}
		if (command.equals("WRITE") && request.length == 3)
		{
			String name = request[1];
			String type = _types.get(name);
			if (type == null)
			{
				return "ERROR unknown parameter " + name;
			}
			String value;
			try
			{
				value = format(type, request[2]);
			}
			catch (NumberFormatException e)
			{
				return "ERROR not a number: " + request[2];
			}
			_values.put(name, value);
			playRules(name, value);
			return "OK";
		}
		return "ERROR unknown request: " + String.join(" ", request);
	}

	private static void playRules(String name, String value)
	{
		if (name.equals("WRITE_OK"))
		{
			new Thread(() ->
			{
				try
				{
					Thread.sleep(200);
				}
				catch (InterruptedException e)
				{
					return;
				}
				synchronized (ControllerStandIn.class)
				{
					_values.put("WRITE_OK", "0");
				}
			}).start();
		}
		else if (name.equals("MODE_REQ") && (value.equals("1") || value.equals("2")))
		{
			_values.put("ERRNUM", value.equals("1") ? "128" : "1");
			_values.put("ERNUM2", "0");
		}
	}

	/**
	 * @return the value as decimal text of its type
	 */
	private static String format(String type, String text)
	{
		if (type.equals("Float"))
		{
			return String.valueOf(Float.parseFloat(text));
		}
		double d = Double.parseDouble(text);
		if (d != Math.rint(d) || Double.isInfinite(d))
		{
			throw new NumberFormatException(text);
		}
		return String.valueOf((long)d);
	}
}

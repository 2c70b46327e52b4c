package com.valsalor.testsupport;

import com.valsalor.application.Application;

import javax.swing.SwingUtilities;

/**
 * The program as main() starts it, connected to a controller stand-in as Communication >
 * Connect... connects it.
 */
public class Program implements AutoCloseable
{
	public final StandIn standIn;
	public final Application app;

	private Program(StandIn standIn, Application app)
	{
		this.standIn = standIn;
		this.app = app;
	}

	/**
	 * Starts a stand-in of the spec and the program, connects them and waits for the connection.
	 */
	public static Program start(String spec) throws Exception
	{
		StandIn standIn = StandIn.start(spec);
		com.valsalor.ic900.application.Application.main(new String[0]);
		Application app = Application.getSingleton();
		SwingUtilities.invokeLater(() ->
		{
			try
			{
				app.connect("localhost", standIn.port());
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		});
		return new Program(standIn, app);
	}

	/**
	 * Disconnects, closes every window and stops the stand-in.
	 */
	public void close() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				app.disconnect();
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		});
		Swing.closeWindows();
		standIn.close();
	}
}

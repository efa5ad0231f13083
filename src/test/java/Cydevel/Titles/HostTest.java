package Cydevel.Titles;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import host.ConsoleHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the console host in a clean plugins/Titles and reads what it prints, as its console shows it.
 */
abstract class HostTest
{
	protected final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	protected ConsoleHost host;
	
	@BeforeEach
	void clean() throws IOException
	{
		Files.deleteIfExists( Path.of( "plugins", "Titles", "config.yml" ) );
		Files.deleteIfExists( Path.of( "plugins", "Titles", "strings.yml" ) );
		System.setOut( new PrintStream( out, true, StandardCharsets.UTF_8 ) );
	}
	
	@AfterEach
	void restore()
	{
		System.setOut( systemOut );
	}
	
	/** Runs the console lines and returns what they printed. */
	protected String run( String... lines )
	{
		out.reset();
		for ( String line : lines )
			host.handle( line );
		return out.toString( StandardCharsets.UTF_8 );
	}
	
	protected static Path file( String name )
	{
		return Path.of( "plugins", "Titles", name );
	}
}

/*
 * Tests the update check against a local forum server whose redirect carries a chosen newest
 * version, both through the notice an op gets on joining and by calling Util.checkForUpdates
 * directly.
 */
package Cydevel.Titles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import host.ConsoleHost;
import host.Forum;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Points the update check at the forum stand-in through the JVM's proxy setting. */
class UpdateTest extends HostTest
{
	private HttpServer forum;
	
	private void startForum( String version ) throws Exception
	{
		// A running server is stopped first, so each case in a loop gets a new port and a new
		// version.
		if ( forum != null )
			forum.stop( 0 );
		forum = Forum.start( 0, version );
		System.setProperty( "http.proxyHost", "127.0.0.1" );
		System.setProperty( "http.proxyPort", String.valueOf( forum.getAddress().getPort() ) );
	}
	
	@AfterEach
	void stopForum()
	{
		forum.stop( 0 );
		System.clearProperty( "http.proxyHost" );
		System.clearProperty( "http.proxyPort" );
	}
	
	@Test
	void opWhoJoinsHearsOfANewerVersion() throws Exception
	{
		startForum( "1.3.0" );
		host = new ConsoleHost( true );
		assertEquals( "[Spout] Above Player2: §fPlayer2\n", run( "join Player2" ) );
		run( "join Player1 op" );
		String notice = "[Player1] §e[Titles] A newer version is out on the forum.\n";
		// The notice can arrive after run has returned, so this polls the output every 100 ms for
		// about ten seconds at most.
		for ( int i = 0; i < 100 && !out.toString( StandardCharsets.UTF_8 ).contains( notice ); i++ )
			Thread.sleep( 100 );
		// The non-op Player2 joined first and got no notice, and the op's join output ends with
		// the notice.
		assertEquals( "[Spout] Above Player1: §fPlayer1\n" + notice, out.toString( StandardCharsets.UTF_8 ) );
	}
	
	@Test
	void checkForUpdatesComparesPartByPart() throws Exception
	{
		host = new ConsoleHost( true );
		// "1.10.0" counting as newer shows that the versions are compared part by part as numbers
		// and not as text, while "1.2.5" and anything lower count as not newer.
		String[][] cases = { { "1.3.0", "true" }, { "1.10.0", "true" }, { "1.2.5", "false" }, { "1.2.4", "false" }, { "0.9.9", "false" } };
		for ( String[] c : cases )
		{
			startForum( c[0] );
			assertEquals( Boolean.parseBoolean( c[1] ), Util.checkForUpdates(), c[0] );
		}
	}
}

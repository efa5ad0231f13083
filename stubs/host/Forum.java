// Stand-in for the forum that the update check asks: on 127.0.0.1, it redirects the thread to an address that carries the newest version.
package host;

import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class Forum
{
	/** Answers the thread's path with a redirect to …/threads/v1-3-0.40548/ for version 1.3.0. */
	public static HttpServer start( int port, String newestVersion ) throws IOException
	{
		HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", port ), 0 );
		server.createContext( "/threads/40548/", exchange ->
		{
			exchange.getResponseHeaders().set( "Location", "/threads/v" + newestVersion.replace( '.', '-' ) + ".40548/" );
			exchange.sendResponseHeaders( 301, -1 );
			exchange.close();
		} );
		server.start();
		return server;
	}
	
	/** java host.Forum PORT VERSION */
	public static void main( String[] args ) throws IOException
	{
		start( Integer.parseInt( args[0] ), args[1] );
		System.out.println( "Forum stand-in on 127.0.0.1:" + args[0] + ", newest version " + args[1] );
	}
}

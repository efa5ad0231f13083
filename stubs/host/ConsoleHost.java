// Stand-in for a Bukkit server: starts the plug-in of plugin.yml and plays its players and console from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleHost
{
	private final Server server = new Server();
	private final CommandSender console = new CommandSender( true );
	private final JavaPlugin plugin;
	
	/** Sets the server, registers a Spout plugin when asked, then loads and enables the plug-in of plugin.yml. */
	public ConsoleHost( boolean spout ) throws Exception
	{
		Bukkit.setServer( server );
		if ( spout )
		{
			Plugin spoutPlugin = new Plugin();
			spoutPlugin.initialize( new PluginDescriptionFile( Map.of( "name", "Spout" ) ) );
			server.getPluginManager().addPlugin( spoutPlugin );
		}
		try ( InputStream in = ConsoleHost.class.getResourceAsStream( "/plugin.yml" ) )
		{
			PluginDescriptionFile description = new PluginDescriptionFile( new Yaml().load( in ) );
			plugin = (JavaPlugin)Class.forName( description.getMain() ).getDeclaredConstructor().newInstance();
			plugin.initialize( description );
		}
		server.getPluginManager().addPlugin( plugin );
		plugin.onEnable();
	}
	
	/** Runs one console line: join NAME [op], grant NAME NODE, NAME: /command, or a console command. */
	public void handle( String line )
	{
		String[] words = line.trim().split( " " );
		if ( words[0].equals( "join" ) && words.length >= 2 )
		{
			Player player = new Player( words[1], words.length > 2 && words[2].equals( "op" ) );
			server.getOnlinePlayers().add( player );
			server.getPluginManager().callEvent( new PlayerJoinEvent( player ) );
		}
		else if ( words[0].equals( "grant" ) && words.length == 3 )
		{
			Player player = Bukkit.getPlayerExact( words[1] );
			if ( player == null )
				System.out.println( words[1] + " is not online." );
			else
				player.addPermission( words[2] );
		}
		else if ( words[0].endsWith( ":" ) && words.length >= 2 && words[1].startsWith( "/" ) )
		{
			Player player = Bukkit.getPlayerExact( words[0].substring( 0, words[0].length() - 1 ) );
			if ( player == null )
				System.out.println( words[0] + " is not online." );
			else
				dispatch( player, line.substring( line.indexOf( '/' ) + 1 ) );
		}
		else if ( !words[0].isEmpty() )
		{
			dispatch( console, line.trim() );
		}
	}
	
	private void dispatch( CommandSender sender, String commandLine )
	{
		String[] words = commandLine.split( " " );
		// Only names declared under commands in plugin.yml are found here, whereas Bukkit would
		// also accept the aliases declared there.
		PluginCommand command = plugin.getCommand( words[0].toLowerCase() );
		if ( command == null )
		{
			sender.sendMessage( "Unknown command." );
			return;
		}
		try
		{
			// A false result from the executor shows nothing here, whereas Bukkit would then send
			// the command's usage text.
			command.execute( sender, words[0], Arrays.copyOfRange( words, 1, words.length ) );
		}
		catch ( RuntimeException e )
		{
			sender.sendMessage( "An internal error occurred while attempting to perform this command" );
			e.printStackTrace();
		}
	}
	
	public void stop()
	{
		plugin.onDisable();
	}
	
	public static void main( String[] args ) throws Exception
	{
		System.setProperty( "java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n" );
		ConsoleHost host = new ConsoleHost( !Arrays.asList( args ).contains( "--no-spout" ) );
		BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
		String line;
		while ( ( line = in.readLine() ) != null && !line.trim().equals( "stop" ) )
			host.handle( line );
		host.stop();
	}
}

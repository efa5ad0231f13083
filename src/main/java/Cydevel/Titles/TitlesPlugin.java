package Cydevel.Titles;

import Cydevel.Titles.commands.TitleCommands;
import Cydevel.Titles.hooks.Spout;
import Cydevel.Titles.listeners.TitlesPlayerListener;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class TitlesPlugin extends JavaPlugin
{
	/**One listener instance for general event coverage*/
	private static final TitlesPlayerListener 		playerListener 		= new TitlesPlayerListener();
	
	/**The plugin's configuration*/
	public static Configuration config = null;
	
	/**
	 * Plugin's onDisable() method.
	 */
	@Override
	public void onDisable()
	{
		Bukkit.getServer().getLogger().log( Level.INFO, "[" + this.getDescription().getFullName() + "] has been disabled." );
	}

	/**
	 * Plugin's onEnable() method.
	 */
	@Override
	public void onEnable()
	{
		// Load the plugin's configuration.
		reload();
		
		// Config and strings are loaded above, before the listener and command can use them.
		PluginManager pluginManager = Bukkit.getPluginManager();
		pluginManager.registerEvent( Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Normal, this );
		
		// Register the executor for the title command.
		this.getCommand( "title" ).setExecutor( new TitleCommands() );
		
		Bukkit.getServer().getLogger().log( Level.INFO, "[" + this.getDescription().getFullName() + "] has been enabled." );
	}
	
	/**
	 * Reloads the Titles configuration and updates the Strings class
	 */
	public static void reload()
	{
		// Construct the Title directory
		File directory = new File( "plugins" + File.separator + "Titles" );
		// The directory must exist before config.yml is loaded and before Strings.load() writes
		// strings.yml into it.
		if (!directory.exists() )
			directory.mkdirs();
		
		// Create/Load the Configuration.
		config = new Configuration(new File(directory, "config.yml"));
		config.load();
		
		// Load the Strings
		Strings.load();
		
		// Reload player titles.
		if ( Spout.isInstalled() )
		{
			// A reload re-applies titles to everyone already online, since the listener only
			// reacts to players joining.
			for ( Player player : Bukkit.getOnlinePlayers() )
			{
				Spout.loadPlayerTitle( player );
			}
		}
	}
}

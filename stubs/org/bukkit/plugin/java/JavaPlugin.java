// Stand-in for the Bukkit server API: a plugin's main class, with the commands of its plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin extends Plugin
{
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	
	@Override
	public void initialize( PluginDescriptionFile description )
	{
		super.initialize( description );
		for ( String name : description.getCommands() )
			commands.put( name, new PluginCommand() );
	}
	
	/** The command declared under this name in plugin.yml, or null. */
	public PluginCommand getCommand( String name )
	{
		return commands.get( name );
	}
	
	public abstract void onEnable();
	
	public abstract void onDisable();
}

// Stand-in for the Bukkit server API: the server's logger, plugins and online players.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server
{
	private final Logger logger = Logger.getLogger( "Minecraft" );
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<Player>();
	
	public Logger getLogger()
	{
		return logger;
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public List<Player> getOnlinePlayers()
	{
		return onlinePlayers;
	}
}

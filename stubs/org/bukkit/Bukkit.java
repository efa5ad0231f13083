// Stand-in for the Bukkit server API: the static door to the one running server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static Server server;
	
	public static Server getServer()
	{
		return server;
	}
	
	public static void setServer( Server newServer )
	{
		server = newServer;
	}
	
	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}
	
	public static List<Player> getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}
	
	/** The online player with this whole name, ignoring case. */
	public static Player getPlayerExact( String name )
	{
		for ( Player player : getOnlinePlayers() )
		{
			if ( player.getName().equalsIgnoreCase( name ) )
				return player;
		}
		return null;
	}
	
	/** The first online player whose name begins with this one, ignoring case. */
	public static Player getPlayer( String name )
	{
		for ( Player player : getOnlinePlayers() )
		{
			if ( player.getName().toLowerCase().startsWith( name.toLowerCase() ) )
				return player;
		}
		return null;
	}
}

// Stand-in for the Bukkit server API: the plugins that are loaded and the listeners they register.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class PluginManager
{
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<PlayerListener> joinListeners = new ArrayList<PlayerListener>();
	
	public void addPlugin( Plugin plugin )
	{
		plugins.add( plugin );
	}
	
	/** The plugin whose description bears this name, or null. */
	public Plugin getPlugin( String name )
	{
		for ( Plugin plugin : plugins )
		{
			if ( plugin.getDescription().getName().equals( name ) )
				return plugin;
		}
		return null;
	}
	
	public void registerEvent( Event.Type type, PlayerListener listener, Event.Priority priority, Plugin plugin )
	{
		if ( type == Event.Type.PLAYER_JOIN )
			joinListeners.add( listener );
	}
	
	/** Hands the join to each listener registered for PLAYER_JOIN. */
	public void callEvent( PlayerJoinEvent event )
	{
		for ( PlayerListener listener : joinListeners )
			listener.onPlayerJoin( event );
	}
}

// Stand-in for the Bukkit server API: a plugin overrides the player events it listens to.
package org.bukkit.event.player;

public class PlayerListener
{
	public void onPlayerJoin( PlayerJoinEvent event )
	{
	}
}

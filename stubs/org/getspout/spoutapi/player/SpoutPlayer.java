// Stand-in for the Spout API: a player as Spout sees them.
package org.getspout.spoutapi.player;

import org.bukkit.entity.Player;

public class SpoutPlayer
{
	private final Player player;
	
	public SpoutPlayer( Player player )
	{
		this.player = player;
	}
	
	public String getName()
	{
		return player.getName();
	}
}

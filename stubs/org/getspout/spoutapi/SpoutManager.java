// Stand-in for the Spout API: the door to Spout's players and their appearance.
package org.getspout.spoutapi;

import org.bukkit.entity.Player;
import org.getspout.spoutapi.player.AppearanceManager;
import org.getspout.spoutapi.player.SpoutPlayer;

public final class SpoutManager
{
	private static final AppearanceManager appearanceManager = new AppearanceManager();
	
	public static SpoutPlayer getPlayer( Player player )
	{
		return new SpoutPlayer( player );
	}
	
	public static AppearanceManager getAppearanceManager()
	{
		return appearanceManager;
	}
}

/*
 * When a player joins and Spout is present, sets that player's title and, for operators, checks
 * for updates on a new thread.
 */
package Cydevel.Titles.listeners;

import Cydevel.Titles.Strings;
import Cydevel.Titles.Util;
import Cydevel.Titles.hooks.Spout;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class TitlesPlayerListener extends PlayerListener  {


	public void onPlayerJoin(PlayerJoinEvent event) {
		// Without Spout, the join does nothing, and the update check is skipped too.
		if (Spout.isInstalled()) {
			Spout.loadPlayerTitle(event.getPlayer());
			
			// Check for updates
			final Player player = event.getPlayer();
			if (player.isOp()) {
				// The check runs off the event thread, so the join is not held up while it runs.
				new Thread() {
					@Override
					public void run() {
						try {
							if (Util.checkForUpdates()) {
								Util.sendMessage(player,Strings.UPDATE_AVAILABLE);
							}
						} catch (Exception ex) {
							// Failures of the update check are ignored.
						}
					}
				}.start();
			}
		}
	}
	
	
}

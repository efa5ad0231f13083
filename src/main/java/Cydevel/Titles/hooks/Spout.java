/*
 * Builds the name shown above a player from the config entries users.<name>.title and
 * users.<name>.color, and sets it through Spout's appearance manager as a global title. Callers
 * should check isInstalled first, since loadPlayerTitle calls Spout directly.
 */
package Cydevel.Titles.hooks;

import Cydevel.Titles.Strings;
import Cydevel.Titles.TitlesPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.player.SpoutPlayer;

public abstract class Spout {



	public static boolean isInstalled() {
		if (Bukkit.getServer().getPluginManager().getPlugin("Spout") != null) return true;
		return false;
	}

	public static void loadPlayerTitle(Player player) {
		String title = TitlesPlugin.config.getString("users."+player.getName()+".title", "");
		String color = TitlesPlugin.config.getString("users."+player.getName()+".color", "");
		// Fall back to white unless the color is a single hex digit
		if (!color.matches(Strings.REGEX_COLOR)) {
			color = "f";
		}
		SpoutPlayer sPlayer = SpoutManager.getPlayer(player);
		String full;
		// A title made only of color codes counts as empty, so just the colored name is shown.
		if (ChatColor.stripColor(title).equals("")) {
			full = "§"+color+player.getName();
		} else {
			// The newline places the title on its own line above the colored name.
			full = title+"\n§"+color+player.getName();
		}
		SpoutManager.getAppearanceManager().setGlobalTitle(sPlayer, full);
	}
}

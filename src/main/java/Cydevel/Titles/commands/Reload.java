/*
 * Handles the reload command: a sender with Titles.reload or operator status triggers
 * TitlesPlugin.reload, which rereads config.yml and strings.yml and refreshes online players'
 * titles.
 */
package Cydevel.Titles.commands;

import Cydevel.Titles.Strings;
import Cydevel.Titles.TitlesPlugin;
import Cydevel.Titles.Util;

import org.bukkit.command.CommandSender;

public abstract class Reload
{
	
	public static void execute( CommandSender sender, String[] args )
	{
		// permission check
		if ( sender.hasPermission( "Titles.reload" ) == false && sender.isOp() == false )
		{
			Util.sendMessage( sender, Strings.NO_PERMISSION );
			return;
		}

		TitlesPlugin.reload();
		
		// This is read after the reload, so the sender sees the newly loaded text.
		Util.sendMessage( sender, Strings.RELOAD_COMPLETE );
	}
}

/*
 * Handles the help command: a sender with Titles.help receives HELP_MESSAGE, split into lines by
 * Util.sendMessage; anyone else gets NO_PERMISSION.
 */
package Cydevel.Titles.commands;

import Cydevel.Titles.Strings;
import Cydevel.Titles.Util;

import org.bukkit.command.CommandSender;

public abstract class Help
{
	public static void execute( CommandSender sender, String[] args )
	{
		if ( !sender.hasPermission( "Titles.help" ) )
		{
			Util.sendMessage( sender, Strings.NO_PERMISSION );
			return;
		}

		Util.sendMessage( sender, Strings.HELP_MESSAGE );
	}
}

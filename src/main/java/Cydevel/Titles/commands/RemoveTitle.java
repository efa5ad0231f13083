package Cydevel.Titles.commands;

import Cydevel.Titles.Strings;
import Cydevel.Titles.TitlesPlugin;
import Cydevel.Titles.Util;
import Cydevel.Titles.hooks.Spout;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class RemoveTitle 
{
	public static void execute( CommandSender sender, String[] args )
	{
		Player target = null;
		
		// Titles are only shown through Spout, so the command does nothing else without it.
		if ( Spout.isInstalled() == false )
		{
			Util.sendMessage( sender, Strings.NO_SPOUT_CANT_USE_COMMAND );
			return;
		}
			
			
		// Parse players.
		if ( args.length < 1 )
		{
			// With no argument a player targets themself. From the console the target stays null.
			if ( sender instanceof Player )
			{
				target = (Player)sender;
			}
		}
		else
		{
			// We're going to use the exact name as the default as it is more accurate.
			target = Bukkit.getPlayerExact( args[0] );
			// Falls back to a partial-name match when no exact name is online.
			if ( target == null )
			{
				target = Bukkit.getPlayer( args[0] );
			}
		}
			
		// Verify permissions
		if ( sender == target )
		{
			if ( sender.hasPermission( "Titles.set.own" ) == false && sender.isOp() == false )
			{
				Util.sendMessage( sender, Strings.NO_PERMISSION );
				return;
			}
			
			Util.sendMessage( sender, Strings.TITLE_REMOVED_OWN );
		}
		else
		{
			if ( sender.hasPermission( "Titles.set.other" ) == false && sender.isOp() == false )
			{
				Util.sendMessage( sender, Strings.NO_PERMISSION );
				return;
			}
			
			// Is the player found?
			if ( target == null )
			{
				// "$" is escaped to "\$" because replaceAll reads "$" in a replacement as a group
				// reference. That way "a$b" is inserted literally.
				Util.sendMessage( sender, Strings.PLAYER_NOT_FOUND.replaceAll( "\\[PLAYER]", args[0].replaceAll( "\\$", "\\\\\\$" ) ) );
				return;
			}
			
			String user = sender instanceof Player ? ((Player)sender).getName() : Strings.CONSOLE_ADMIN;
			
			Util.sendMessage( sender, Strings.TITLE_REMOVED_OTHER.replaceAll( "\\[USER]", user.replaceAll( "\\$", "\\\\\\$" ) ).replaceAll( "\\[TARGET]", target.getName().replaceAll( "\\$", "\\\\\\$" ) ) );
			Util.sendMessage( target, Strings.TITLE_REMOVED_SELF.replaceAll( "\\[USER]", user.replaceAll( "\\$", "\\\\\\$" ) ).replaceAll( "\\[TARGET]", target.getName().replaceAll( "\\$", "\\\\\\$" ) ) );
		}
		
		// Set the configuration value(s)...
		TitlesPlugin.config.setProperty( "users." + target.getName() + ".title", "" );
		// Empty strings clear the title and color but keep the keys.
		TitlesPlugin.config.setProperty( "users." + target.getName() + ".color", "" );

		// Saved before the visible title is refreshed.
		TitlesPlugin.config.save();
		
		// Reload visible titles.
		Spout.loadPlayerTitle( target );
	}
}

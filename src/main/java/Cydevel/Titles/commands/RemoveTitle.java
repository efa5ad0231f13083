package Cydevel.Titles.commands;

import java.util.regex.Matcher;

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
			// With no argument a player targets themself. The console has no self to target.
			if ( sender instanceof Player )
			{
				target = (Player)sender;
			}
			else
			{
				Util.sendMessage( sender, Strings.NOT_ENOUGH_ARGUMENTS );
				return;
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
				// Names are quoted because replaceAll reads "$" and "\" in a replacement as special.
				// That way "a$b" is inserted literally.
				Util.sendMessage( sender, Strings.PLAYER_NOT_FOUND.replaceAll( "\\[PLAYER]", Matcher.quoteReplacement( args[0] ) ) );
				return;
			}
			
			String user = sender instanceof Player ? ((Player)sender).getName() : Strings.CONSOLE_ADMIN;
			
			Util.sendMessage( sender, Strings.TITLE_REMOVED_OTHER.replaceAll( "\\[USER]", Matcher.quoteReplacement( user ) ).replaceAll( "\\[TARGET]", Matcher.quoteReplacement( target.getName() ) ) );
			Util.sendMessage( target, Strings.TITLE_REMOVED_SELF.replaceAll( "\\[USER]", Matcher.quoteReplacement( user ) ).replaceAll( "\\[TARGET]", Matcher.quoteReplacement( target.getName() ) ) );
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

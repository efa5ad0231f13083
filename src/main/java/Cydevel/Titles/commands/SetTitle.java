/*
 * Sets a player's title and color, and needs Spout. fetchArguments turns the raw arguments into a
 * target name, a color-converted title and a single hex color code. The target is found by exact
 * name, then by Bukkit's partial match. The sender must hold Titles.set.own or Titles.set.other
 * unless they are an operator. Both parties are then messaged with placeholders filled in, the
 * values are stored under users.<name> in TitlesPlugin.config and saved, and Spout reloads the
 * visible title.
 */
package Cydevel.Titles.commands;

import java.util.regex.Matcher;

import Cydevel.Titles.Strings;
import Cydevel.Titles.TitlesPlugin;
import Cydevel.Titles.Util;
import Cydevel.Titles.hooks.Spout;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class SetTitle
{
	public static void execute( CommandSender sender, String[] args )
	{
		if ( Spout.isInstalled() == false )
		{
			Util.sendMessage( sender, Strings.NO_SPOUT_CANT_USE_COMMAND );
			return;
		}
		
		// Make sure we have @least 2 args.
		if ( args.length < 2 )
		{
			Util.sendMessage( sender, Strings.NOT_ENOUGH_ARGUMENTS );
			return;
		}
		
		// Fetch the player, title, and color.
		args = fetchArguments( args );
		if ( args.length == 0 )
		{
			Util.sendMessage( sender, Strings.INVALID_ARGUMENTS );
			return;
		}
		
		// We're going to use the exact name as the default as it is more accurate.
		Player target = Bukkit.getPlayerExact( args[0] );
		if ( target == null )
		{
			target = Bukkit.getPlayer( args[0] );
			if ( target == null )
			{
				sender.sendMessage( Strings.PLAYER_NOT_FOUND.replaceAll( "\\[PLAYER]", Matcher.quoteReplacement( args[0] ) ) );
				return;
			}
		}
		
		String title = args[1];
		// fetchArguments returns three elements, so index 2 exists.
		String color = args[2];
		
		// Verify permissions
		if ( sender == target )
		{
			// Operators pass even without the permission node.
			if ( sender.hasPermission( "Titles.set.own" ) == false && sender.isOp() == false )
			{
				Util.sendMessage( sender, Strings.NO_PERMISSION );
				return;
			}
			
			// "$" and "\" in the title are quoted so replaceAll inserts them literally.
			Util.sendMessage( sender, Strings.TITLE_CHANGED_OWN.replaceAll( "\\[TITLE]", Matcher.quoteReplacement( title ) ).replaceAll( "\\[COLOR]", Util.getColor( color ) ) );
		}
		else
		{
			if ( sender.hasPermission( "Titles.set.other" ) == false && sender.isOp() == false )
			{
				Util.sendMessage( sender, Strings.NO_PERMISSION );
				return;
			}
			
			// The console has no player name, so CONSOLE_ADMIN fills [USER].
			String user = sender instanceof Player ? Matcher.quoteReplacement( ((Player)sender).getName() ) : Strings.CONSOLE_ADMIN;
			
			// [COLOR] becomes the configured color string from Util.getColor, which falls back to
			// COLOR_F for unknown codes.
			Util.sendMessage( target, Strings.TITLE_CHANGED_SELF.replaceAll( "\\[USER]", user ).replaceAll( "\\[TARGET]", Matcher.quoteReplacement( target.getName() ) ).replaceAll( "\\[TITLE]", Matcher.quoteReplacement( title ) ).replaceAll( "\\[COLOR]", Util.getColor( color ) ) );
			Util.sendMessage( sender, Strings.TITLE_CHANGED_OTHER.replaceAll( "\\[USER]", user ).replaceAll( "\\[TARGET]", Matcher.quoteReplacement( target.getName() ) ).replaceAll("\\[TITLE]", Matcher.quoteReplacement( title ) ).replaceAll( "\\[COLOR]", Util.getColor( color ) ) );
		}
		
		// Set the configuration value(s)...
		TitlesPlugin.config.setProperty( "users." + target.getName() + ".title", title );
		// The raw code such as "c" is stored, not the color string.
		TitlesPlugin.config.setProperty( "users." + target.getName() + ".color", color );
		
		TitlesPlugin.config.save();
		
		// Reload visible titles.
		Spout.loadPlayerTitle( target );
	}
	
	/**
	 * Returns {target, title, color}. A title starting with a quote joins words up to the one
	 * ending in a quote, and the following word is the color if it is one hex digit. Example: Bob
	 * "Big Boss" c gives title Big Boss and color c. An unquoted title is one word: Bob King zz
	 * gives title King and color f, because zz fails REGEX_COLOR.
	 */
	private static String[] fetchArguments( String[] args )
	{
		String target = args[0];
		String color = "f";
		String title = "";
		
		int next;
		if ( args[1].startsWith( "\"" ) )
		{
			next = 0;
			
			title += args[1].replace( "\"",  "" );
			// A quoted title may span several arguments until the closing quote.
			if ( args[1].length() > 1 && args[1].endsWith( "\"" ) )
			{
				// A one-word quoted title such as "King" ends at once, so the color is looked for
				// at index 2.
				next = 2;
			}
			else
			{
				for ( int i = 2; i < args.length; i++ )
				{
					// next points just past the last word used. With no closing quote every
					// remaining word is taken, next equals args.length, and the color stays f.
					next = i + 1;
					title += " " + args[i].replace( "\"", "" );
					if ( args[i].endsWith( "\"" ) )
						break;
				}
			}
			
			color = ( next < args.length && args[next].matches( Strings.REGEX_COLOR ) ? args[next] : "f" );
		}
		else
		{
			title = args[1];
			if ( args.length >= 3 )
				color = ( args[2].matches( Strings.REGEX_COLOR ) ? args[2] : "f" );
		}
		
		// Color codes written with & are converted before the title is messaged and stored.
		title = Util.convertColors( title );
		
		return new String[] { target, title, color };
	}
}

// Stand-in for the Bukkit server API: chat colour codes.
package org.bukkit;

public final class ChatColor
{
	/** Removes every § colour code, such as §c, from the text. */
	public static String stripColor( String text )
	{
		return text.replaceAll( "§[0-9a-fA-F]", "" );
	}
}

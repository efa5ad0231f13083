package Cydevel.Titles;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public abstract class Util
{
	/**
	 * Sends the recipient a message (or multiple if they include the \n or \\n regular expression).
	 * 
	 * @param   receiver	the CommandSender to send the message to.
	 * @param	message		the String to send to the receiver.
	 */
	public static void sendMessage( CommandSender receiver, String message )
	{
		// Split apart the message if it contains \n lines.
		for ( String part : message.split("\n|\\\\n") )
		{
			// A message is split on a real newline or on the two characters backslash and n, so
			// "Line1\nLine2" arrives as two messages.
			receiver.sendMessage( part );
		}
	}
	
	/**
	 * Checks the forum page for new updates.
	 * @return boolean value indicating whether or not a new update was found.
	 */
	public static boolean checkForUpdates()
	{
		try
		{
			URI baseURI = new URI( "http://forums.bukkit.org/threads/40548/" );
			HttpURLConnection con = (HttpURLConnection)baseURI.toURL().openConnection();
			con.setConnectTimeout( 5000 );
			// Redirects are not followed, so the Location header gives the target address, whose
			// path carries the version.
			con.setInstanceFollowRedirects( false );
			
			String header = con.getHeaderField( "Location" );
			if ( header == null ) 
				return false;
			
			String url = new URI( header ).toString();
			
			// Matches a version such as "v1-3-0"; the leading "v" is dropped below.
			Pattern regex = Pattern.compile( "v([0-9]+-)*[0-9]+" );
			Matcher matcher = regex.matcher( url );
			
			if ( matcher.find() == false )
				return false;
			
			String[] forumVersion = matcher.group().substring( 1 ).split( "-" );
			String[] thisVersion = Bukkit.getPluginManager().getPlugin( "Titles" ).getDescription().getVersion().split( "\\." );
			
			// Keeps only the first character of the third part, so "2b" becomes "2". A version
			// with fewer than three parts throws, and the method returns false.
			thisVersion[2] = thisVersion[2].substring( 0, 1 );
			
			// Compares part by part up to the shorter length. Forum 1-3-0 against 1.2.5 returns
			// true at the second part, and all-equal parts return false.
			for ( int i = 0; i < Math.min( forumVersion.length, thisVersion.length ); i++ )
			{
				if ( Integer.parseInt(forumVersion[i]) > Integer.parseInt( thisVersion[i] ) )
					return true;
				if ( Integer.parseInt(forumVersion[i]) < Integer.parseInt( thisVersion[i] ) )
					return false;
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Converts a string's color codes from the &# notation to the § code.
	 * 
	 * @param 	s			the string to convert.
	 * @return	String 		the converted string.
	 */
	public static String convertColors( String s )
	{
		// Codes 0-9 and a-f in either case become a section-sign code in lower case, so "&Ahi"
		// becomes "§ahi".
		for ( int i = 0; i < 10; i++ )
		{
			s = s.replaceAll( "&" + i, "§" + i );
		}
		
		s = s.replaceAll( "&[aA]", "§a" );
		s = s.replaceAll( "&[bB]", "§b" );
		s = s.replaceAll( "&[cC]", "§c" );
		s = s.replaceAll( "&[dD]", "§d" );
		s = s.replaceAll( "&[eE]", "§e" );
		s = s.replaceAll( "&[fF]", "§f" );
		
		return s;
	}
	
	/**
	 * Returns the color string associated with this color code.
	 * @param s	the color code
	 * @return	the color string, COLOR_F for unknown codes
	 */
	public static String getColor( String s )
	{
		// Returns the configured color string, not the code. "f" and any unrecognised code both
		// give COLOR_F.
		if ( s.equalsIgnoreCase( "0" ) )
		{
			return Strings.COLOR_0;
		}
		else if ( s.equalsIgnoreCase( "1" ) )
		{
			return Strings.COLOR_1;
		}
		else if ( s.equalsIgnoreCase( "2" ) )
		{
			return Strings.COLOR_2;
		}
		else if ( s.equalsIgnoreCase( "3" ) )
		{
			return Strings.COLOR_3;
		}
		else if ( s.equalsIgnoreCase( "4" ) )
		{
			return Strings.COLOR_4;
		}
		else if ( s.equalsIgnoreCase( "5" ) )
		{
			return Strings.COLOR_5;
		}
		else if ( s.equalsIgnoreCase( "6" ) )
		{
			return Strings.COLOR_6;
		}
		else if ( s.equalsIgnoreCase( "7" ) )
		{
			return Strings.COLOR_7;
		}
		else if ( s.equalsIgnoreCase( "8" ) )
		{
			return Strings.COLOR_8;
		}
		else if ( s.equalsIgnoreCase( "9" ) )
		{
			return Strings.COLOR_9;
		}
		else if ( s.equalsIgnoreCase( "a" ) )
		{
			return Strings.COLOR_A;
		}
		else if ( s.equalsIgnoreCase( "b" ) )
		{
			return Strings.COLOR_B;
		}
		else if ( s.equalsIgnoreCase( "c" ) )
		{
			return Strings.COLOR_C;
		}
		else if ( s.equalsIgnoreCase( "d" ) )
		{
			return Strings.COLOR_D;
		}
		else if ( s.equalsIgnoreCase( "e" ) )
		{
			return Strings.COLOR_E;
		}
		else
		{
			return Strings.COLOR_F;
		}
	}
}

/*
 * Holds the plugin's player-facing messages and color strings as public static fields that stay
 * null until load() fills them from plugins/Titles/strings.yml. If that file is absent, load first
 * copies the bundled /strings.yml resource out to it, then reads it with a Bukkit Configuration
 * and uses reflection to set every non-final public field from the key named exactly like the
 * field. TitlesPlugin.reload creates the plugins/Titles directory before calling load, which the
 * copy step needs in order to open its output file.
 */
package Cydevel.Titles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.util.config.Configuration;

public abstract class Strings
{
	/**
	 * Used with String.matches, which must match the whole string, so only a single hex digit
	 * passes: "c" or "C" do, "cc" and "g" do not. Being final, load skips it.
	 */
	public static final String REGEX_COLOR = "[0-9a-fA-F]";
	
	// Title Strings
	public static String HELP_MESSAGE 					= null;
	/**
	 * Each non-final field's name is its key in strings.yml, so renaming a field changes which key
	 * it reads.
	 */
	public static String UPDATE_AVAILABLE 				= null;
	public static String RELOAD_COMPLETE 				= null;
	public static String CONSOLE_ADMIN 					= null;
	public static String NOT_ENOUGH_ARGUMENTS  			= null;
	public static String INVALID_ARGUMENTS				= null;
	public static String NO_SPOUT_CANT_USE_COMMAND 		= null;
	public static String NO_PERMISSION					= null;
	public static String PLAYER_NOT_FOUND				= null;
	public static String TITLE_REMOVED_OTHER			= null;
	public static String TITLE_REMOVED_SELF				= null;
	public static String TITLE_REMOVED_OWN				= null;
	public static String TITLE_CHANGED_OTHER			= null;
	public static String TITLE_CHANGED_SELF				= null;
	public static String TITLE_CHANGED_OWN				= null;
	
	// Color Codes
	public static String COLOR_0						= null;
	public static String COLOR_1						= null;
	public static String COLOR_2						= null;
	public static String COLOR_3						= null;
	public static String COLOR_4						= null;
	public static String COLOR_5						= null;
	public static String COLOR_6						= null;
	public static String COLOR_7						= null;
	public static String COLOR_8						= null;
	public static String COLOR_9						= null;
	public static String COLOR_A						= null;
	public static String COLOR_B						= null;
	public static String COLOR_C						= null;
	public static String COLOR_D						= null;
	public static String COLOR_E						= null;
	public static String COLOR_F						= null;
	
	public static void load()
	{
		// A relative path, resolved against the server's working directory, the same directory
		// TitlesPlugin.reload creates.
		File fileName = new File( "plugins" + File.separator + "Titles", "strings.yml" );
		
		// Copying happens only when the file is missing, so edits to an existing strings.yml are
		// never overwritten.
		if ( !fileName.exists() )
		{
			InputStream is = null;
			FileOutputStream fos = null;
			
			try
			{
				is = TitlesPlugin.class.getResourceAsStream( "/strings.yml" );
				// With no bundled resource nothing is written and loading goes on with whatever
				// file exists.
				if ( is != null )
				{
					fos = new FileOutputStream( fileName );
					int len = 0;
					byte[] buffer = new byte[1024];
					// read returns -1 at end of stream, which ends the copy loop.
					while ( ( len = is.read( buffer ) ) > 0 )
					{
						fos.write( buffer, 0, len );
					}
					
					fos.flush();
				}
			}
			catch ( IOException e )
			{
				// The failure is only logged; loading still continues below.
				Bukkit.getServer().getLogger().log( Level.SEVERE, "[Titles] Failed to create strings.yml!" );
			}
			finally
			{
				if ( fos != null )
				{
					try{ fos.close(); } catch (IOException e) {} 
				}
				
				if ( is != null )
				{
					try{ is.close(); } catch (IOException e) {} 
				}
			}
		}
		
		Configuration config = new Configuration( fileName );
		config.load();
		
		// Fill every non-final String field from the strings.yml.
		for ( Field field : Strings.class.getFields() )
		{
			// getFields lists only public fields; the final check leaves out REGEX_COLOR.
			if ( Modifier.isFinal( field.getModifiers() ) == false )
			{	
				
				String value = config.getString( field.getName(), null );
				// An empty value counts as missing, just like an absent key.
				if ( value != null && value.length() >= 1 )
				{
					// Message found in string file
					value = Util.convertColors( value );
				}
				else
				{
					// For example, a missing NO_PERMISSION key yields a red-coded text ending in
					// "Missing string: (NO_PERMISSION)", so the gap shows in game instead of a
					// null.
					value = "§c[Titles] Missing string: (" + field.getName() + ")";
				}
				
				try
				{
					// The target object is null because every field set here is static.
					field.set( null, value );
				}
				catch ( Exception e )
				{
					e.printStackTrace();
				}
			}
		}
	}
}

// Stand-in for the Bukkit server API: a YAML file read and written through SnakeYAML, with dotted paths into its maps.
package org.bukkit.util.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration
{
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	
	public Configuration( File file )
	{
		this.file = file;
	}
	
	/** Reads the file; one that isn't there loads as empty. */
	public void load()
	{
		root = new LinkedHashMap<String, Object>();
		if ( !file.exists() )
			return;
		try ( Reader reader = Files.newBufferedReader( file.toPath(), StandardCharsets.UTF_8 ) )
		{
			Object loaded = new Yaml().load( reader );
			if ( loaded instanceof Map )
				root = asMap( loaded );
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
	}
	
	public void save()
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle( DumperOptions.FlowStyle.BLOCK );
		try ( Writer writer = Files.newBufferedWriter( file.toPath(), StandardCharsets.UTF_8 ) )
		{
			new Yaml( options ).dump( root, writer );
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
	}
	
	/** The value at a path such as users.Player1.title as text, or def when there is none. */
	public String getString( String path, String def )
	{
		Object node = root;
		for ( String key : path.split( "\\." ) )
		{
			if ( !( node instanceof Map ) )
				return def;
			node = asMap( node ).get( key );
		}
		return node == null ? def : node.toString();
	}
	
	/** Sets the value at a dotted path, making the maps on the way. */
	public void setProperty( String path, Object value )
	{
		Map<String, Object> node = root;
		String[] keys = path.split( "\\." );
		for ( int i = 0; i < keys.length - 1; i++ )
		{
			if ( !( node.get( keys[i] ) instanceof Map ) )
				node.put( keys[i], new LinkedHashMap<String, Object>() );
			node = asMap( node.get( keys[i] ) );
		}
		node.put( keys[keys.length - 1], value );
	}
	
	@SuppressWarnings( "unchecked" )
	private static Map<String, Object> asMap( Object node )
	{
		return (Map<String, Object>)node;
	}
}

// Stand-in for the Bukkit server API: what a plugin.yml says of its plugin.
package org.bukkit.plugin;

import java.util.Map;
import java.util.Set;

public class PluginDescriptionFile
{
	private final Map<String, Object> yaml;
	
	/** Takes the map that plugin.yml loads as. */
	public PluginDescriptionFile( Map<String, Object> yaml )
	{
		this.yaml = yaml;
	}
	
	public String getName()
	{
		return String.valueOf( yaml.get( "name" ) );
	}
	
	public String getVersion()
	{
		return String.valueOf( yaml.get( "version" ) );
	}
	
	public String getFullName()
	{
		return getName() + " v" + getVersion();
	}
	
	public String getMain()
	{
		return String.valueOf( yaml.get( "main" ) );
	}
	
	@SuppressWarnings( "unchecked" )
	public Set<String> getCommands()
	{
		return ( (Map<String, Object>)yaml.get( "commands" ) ).keySet();
	}
}

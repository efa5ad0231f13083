// Stand-in for the Bukkit server API: a plugin and its description.
package org.bukkit.plugin;

public class Plugin
{
	private PluginDescriptionFile description;
	
	public void initialize( PluginDescriptionFile description )
	{
		this.description = description;
	}
	
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
}

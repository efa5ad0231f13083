// Stand-in for the Bukkit server API: a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;
	
	public PluginCommand( String name )
	{
		super( name );
	}
	
	public void setExecutor( CommandExecutor executor )
	{
		this.executor = executor;
	}
	
	/** Hands the command to its executor; false when it has none. */
	public boolean execute( CommandSender sender, String label, String[] args )
	{
		return executor != null && executor.onCommand( sender, this, label, args );
	}
}

// Stand-in for the Bukkit server API: a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;
	
	public void setExecutor( CommandExecutor executor )
	{
		this.executor = executor;
	}
	
	/** Hands the command to its executor, if it has one. */
	public void execute( CommandSender sender, String label, String[] args )
	{
		if ( executor != null )
			executor.onCommand( sender, this, label, args );
	}
}

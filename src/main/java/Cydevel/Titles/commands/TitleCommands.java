package Cydevel.Titles.commands;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TitleCommands implements CommandExecutor
{
	/**
	 * Hands /title on to its subcommand with the arguments after it. No argument or an unknown
	 * one gives the help.
	 */
	public boolean onCommand( CommandSender sender, Command command, String label, String[] args )
	{
		String subcommand = args.length == 0 ? "help" : args[0];
		String[] rest = args.length == 0 ? args : Arrays.copyOfRange( args, 1, args.length );
		
		if ( subcommand.equalsIgnoreCase( "reload" ) )
		{
			Reload.execute( sender, rest );
		}
		else if ( subcommand.equalsIgnoreCase( "set" ) )
		{
			SetTitle.execute( sender, rest );
		}
		else if ( subcommand.equalsIgnoreCase( "remove" ) )
		{
			RemoveTitle.execute( sender, rest );
		}
		else
		{
			Help.execute( sender, rest );
		}
		
		return true;
	}
}

// Stand-in for the Bukkit server API: the console or a player who sends commands and reads messages.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender
{
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	
	public CommandSender( boolean op )
	{
		this.op = op;
	}
	
	/** The console prints a message as it is. */
	public void sendMessage( String message )
	{
		System.out.println( message );
	}
	
	public boolean isOp()
	{
		return op;
	}
	
	/** An op holds every node, as on a server where the nodes aren't declared. */
	public boolean hasPermission( String node )
	{
		return op || permissions.contains( node );
	}
	
	public void addPermission( String node )
	{
		permissions.add( node );
	}
}

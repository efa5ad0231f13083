// Stand-in for the Bukkit server API: a player who is online.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	private final String name;
	
	public Player( String name, boolean op )
	{
		super( op );
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	/** A message to a player prints as [NAME] text. */
	@Override
	public void sendMessage( String message )
	{
		System.out.println( "[" + name + "] " + message );
	}
}

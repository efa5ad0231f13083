// Stand-in for the Bukkit server API: the kinds of event and their priorities.
package org.bukkit.event;

public abstract class Event
{
	public enum Type
	{
		PLAYER_JOIN
	}
	
	public enum Priority
	{
		Normal
	}
}

// Stand-in for the Bukkit server API: a command, handed to its executor.
package org.bukkit.command;

public class Command
{
}

// Stand-in for the Spout API: shows the title above a player by printing it on the console.
package org.getspout.spoutapi.player;

public class AppearanceManager
{
	public void setGlobalTitle( SpoutPlayer target, String title )
	{
		System.out.println( "[Spout] Above " + target.getName() + ": " + title.replace( "\n", " | " ) );
	}
}

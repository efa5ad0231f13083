/*
 * Runs the plug-in end to end through the console host, compares the printed lines with the
 * expected text and then reads config.yml to see what was stored. Before each test, HostTest
 * deletes config.yml and strings.yml and the test builds a new host, so every test starts with the
 * copied defaults. A message to a player prints with their name in brackets. A [Spout] line is
 * what is shown above a player, with " | " where the title and the coloured name are split onto
 * two lines.
 */
package Cydevel.Titles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;

import host.ConsoleHost;

import org.junit.jupiter.api.Test;

class TitlesTest extends HostTest
{
	@Test
	void enablingCopiesStringsAndLoadsEveryMessage() throws Exception
	{
		host = new ConsoleHost( true );
		assertTrue( Files.readString( file( "strings.yml" ) ).contains( "HELP_MESSAGE:" ) );
		// Reads every public static field of Strings with a null receiver, so a message that
		// failed to load shows up by the field's name.
		for ( Field field : Strings.class.getFields() )
			assertFalse( ( (String)field.get( null ) ).contains( "Missing string" ), field.getName() );
	}
	
	@Test
	void helpAnswersNoWordHelpAndAnyOtherWord() throws Exception
	{
		host = new ConsoleHost( true );
		String help = run( "title" );
		// The help is four lines long, and "title", "title help" and an unknown word must all give
		// exactly the same text.
		assertEquals( 4, help.split( "\n" ).length );
		assertTrue( help.startsWith( "§6/title help §f- shows this help\n" ) );
		assertEquals( help, run( "title help" ) );
		assertEquals( help, run( "title whatever" ) );
	}
	
	@Test
	void playerWithTheOwnNodeSetsTheirOwnTitle() throws Exception
	{
		host = new ConsoleHost( true );
		// With only Titles.set.own, Player1 may title themselves. The player gets the reply first,
		// then the Spout line, and config.yml holds the raw title with the colour letter.
		run( "join Player1", "grant Player1 Titles.set.own" );
		assertEquals( "[Player1] §a[Titles] Your title is now Master of Arms§a, name in §cred§a.\n"
			+ "[Spout] Above Player1: Master of Arms | §cPlayer1\n", run( "Player1: /title set Player1 \"Master of Arms\" c" ) );
		assertEquals( "users:\n  Player1:\n    title: Master of Arms\n    color: c\n", Files.readString( file( "config.yml" ) ) );
	}
	
	@Test
	void consoleSetsAndRemovesAnotherPlayersTitle() throws Exception
	{
		host = new ConsoleHost( true );
		run( "join Player1" );
		// "Play" is only a prefix, yet the title lands on Player1, and in the next command the
		// lower-case "player1" still finds them. Removing a title leaves empty strings in
		// config.yml and does not delete the keys.
		assertEquals( "[Player1] §a[Titles] The console gave you, Player1, the title Hero§a, name in §4dark red§a.\n"
			+ "§a[Titles] The console gave Player1 the title Hero§a, name in §4dark red§a.\n"
			+ "[Spout] Above Player1: Hero | §4Player1\n", run( "title set Play Hero 4" ) );
		assertEquals( "§a[Titles] The console removed the title of Player1.\n"
			+ "[Player1] §a[Titles] The console removed your title, Player1.\n"
			+ "[Spout] Above Player1: §fPlayer1\n", run( "title remove player1" ) );
		assertEquals( "users:\n  Player1:\n    title: ''\n    color: ''\n", Files.readString( file( "config.yml" ) ) );
	}
	
	@Test
	void playerRemovesTheirOwnTitleWithNoArgument() throws Exception
	{
		host = new ConsoleHost( true );
		// The console sets the title before the grant, so the player's own remove works on a title
		// they did not set.
		run( "join Player1", "title set Player1 Hero 4", "grant Player1 Titles.set.own" );
		assertEquals( "[Player1] §a[Titles] Your title is removed.\n[Spout] Above Player1: §fPlayer1\n", run( "Player1: /title remove" ) );
	}
	
	@Test
	void storedTitleIsShownOnJoiningAfterARestart() throws Exception
	{
		host = new ConsoleHost( true );
		run( "join Player1", "title set Player1 \"&eOld Hand\" 2" );
		// Stopping and building a new host forces the titles to be read back from config.yml. A
		// player with no stored title shows only their name in §f, and the stored &e comes back as
		// §e.
		host.stop();
		host = new ConsoleHost( true );
		assertEquals( "[Spout] Above Player2: §fPlayer2\n", run( "join Player2" ) );
		assertEquals( "[Spout] Above Player1: §eOld Hand | §2Player1\n", run( "join Player1" ) );
	}
	
	@Test
	void reloadReadsEditedFilesAndReappliesTitles() throws Exception
	{
		host = new ConsoleHost( true );
		run( "join Player1" );
		Files.writeString( file( "config.yml" ), "users:\n  Player1:\n    title: Edited\n    color: 9\n" );
		Files.writeString( file( "strings.yml" ), Files.readString( file( "strings.yml" ) ).replace( "config.yml and strings.yml reloaded", "&bfresh" ) );
		// The edited title is shown before the reload message. The replaced message text also
		// proves that strings.yml is read again and that its & codes are converted.
		assertEquals( "[Spout] Above Player1: Edited | §9Player1\n§a[Titles] §bfresh.\n", run( "title reload" ) );
	}
	
	@Test
	void withoutSpoutSetAndRemoveRefuseAndJoinShowsNothing() throws Exception
	{
		// Without the Spout plugin registered, joining prints nothing, and set and remove refuse
		// before anything is written.
		host = new ConsoleHost( false );
		assertEquals( "", run( "join Player1" ) );
		String noSpout = "§c[Titles] Spout isn't installed, so titles can't be shown.\n";
		assertEquals( noSpout, run( "title set Player1 Hero" ) );
		assertEquals( noSpout, run( "title remove Player1" ) );
		assertFalse( Files.exists( file( "config.yml" ) ) );
	}
	
	@Test
	void mistakesAreAnswered() throws Exception
	{
		host = new ConsoleHost( true );
		run( "join Player1" );
		String notEnough = "§c[Titles] Not enough arguments; see /title help.\n";
		assertEquals( notEnough, run( "title set Player1" ) );
		assertEquals( notEnough, run( "title remove" ) );
		assertEquals( "§c[Titles] Nobody is not online.\n", run( "title set Nobody Hero" ) );
		// The name is echoed exactly as it was typed, even with a character no player name has.
		assertEquals( "§c[Titles] a$b is not online.\n", run( "title remove a$b" ) );
	}
	
	@Test
	void nodesNotHeldAreRefused() throws Exception
	{
		host = new ConsoleHost( true );
		run( "join Player1", "join Player2" );
		String refused = "[Player1] §c[Titles] You don't have permission to do that.\n";
		// A non-op with no nodes is refused every subcommand, help included, and nothing is
		// written. Granting Titles.set.other then lets them title another player.
		for ( String command : new String[] { "help", "reload", "set Player1 Hero", "set Player2 Hero", "remove", "remove Player2" } )
			assertEquals( refused, run( "Player1: /title " + command ), command );
		assertFalse( Files.exists( file( "config.yml" ) ) );
		run( "grant Player1 Titles.set.other" );
		assertTrue( run( "Player1: /title set Player2 Hero 4" ).startsWith( "[Player2] §a[Titles] Player1 gave you, Player2, the title Hero" ) );
	}
}

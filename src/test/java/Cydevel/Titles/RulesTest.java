/*
 * Checks how /title set splits its arguments into a title and a colour, how & codes become § codes
 * and colour names, and what an empty entry in strings.yml prints.
 */
package Cydevel.Titles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import host.ConsoleHost;

import org.junit.jupiter.api.Test;

class RulesTest extends HostTest
{
	@Test
	void setTitleParsesQuotesCodesAndColors() throws Exception
	{
		host = new ConsoleHost( true );
		run( "join Player1" );
		// Each row holds the arguments, the stored title and the stored colour. An unknown or
		// missing code stores f, and a quote that is never closed takes the rest of the line as
		// the title.
		String[][] cases = {
			{ "\"Master of Arms\" c", "Master of Arms", "c" },
			{ "\"Hero\" B", "Hero", "B" },
			{ "\"&cRed Knight\"", "§cRed Knight", "f" },
			{ "&aHero Z", "§aHero", "f" },
			{ "\"Never closed 5", "Never closed 5", "f" },
		};
		for ( String[] c : cases )
		{
			run( "title set Player1 " + c[0] );
			assertEquals( c[1], TitlesPlugin.config.getString( "users.Player1.title", null ), c[0] );
			assertEquals( c[2], TitlesPlugin.config.getString( "users.Player1.color", null ), c[0] );
		}
	}
	
	@Test
	void colorsConvertAndName() throws Exception
	{
		host = new ConsoleHost( true );
		// A capital code such as &A comes out in lower case, while &g, which is not a colour code,
		// stays as it is.
		assertEquals( "§ahi§0x§fy&g", Util.convertColors( "&Ahi&0x&fy&g" ) );
		assertEquals( "§0black", Util.getColor( "0" ) );
		assertEquals( "§cred", Util.getColor( "C" ) );
		assertEquals( "§fwhite", Util.getColor( "z" ) );
	}
	
	@Test
	void missingOrEmptyStringsFallBack() throws Exception
	{
		host = new ConsoleHost( true );
		// An empty HELP_MESSAGE must print the missing-string line in its place, just as a key
		// that isn't there would.
		Files.writeString( file( "strings.yml" ), "HELP_MESSAGE: \"\"\n" );
		run( "title reload" );
		assertEquals( "§c[Titles] Missing string: (HELP_MESSAGE)\n", run( "title help" ) );
	}
}

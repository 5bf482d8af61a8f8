/*
 * Holds the game's tunable values: menu texts, screen and playfield sizes, speeds, panel offsets
 * and background image names, plus two tone helpers. The playfield is WIDTH minus PANELWIDTH wide,
 * with the score panel taking the rest on the right. Ball, Level and Player read these sizes when
 * they are built, so changes must be made before those objects exist.
 */
package belvolix;

import com.nokia.mid.sound.Sound;

import javax.microedition.lcdui.Canvas;

public class Config {

	// Menu String Configuration
	public static final String START = "Start";

	public static final String OPTIONS = "Game Options";

	public static final String LOCAL_SCORES = "Local Scores";

	public static final String GLOBAL_SCORES = "Global Scores";

	public static final String SYNC_SCORE = "Sync Score";

	public static final String SPEED = "Speed";

	public static final String NAME = "Name";

	public static final String LOCATION = "Location";

	public static final String LOST_LIVE = "Lost Live";

	public static final String NEXT_LEVEL = "Next Level";

	public static final String GAME_OVER = "Game Over";

	public static final String ABORT = "Abort";

	public static final String YOU_TAKE_PLACE = "You take place";

	public static final String RANK = "Rank";
	
	public static final String LIVES = "Lives";

	public static final String EXIT = "Exit";

	public static final boolean GENERIC = false;

	public static boolean REGISTERED = true;

	public static String GAMENAME = "hotshot";

	/**
	 * Prefixed to every image name in Level, so the images are loaded from the root of the
	 * application's resources.
	 */
	public static String RESOURCE = "/";

	// Canvas Properties
	public static int SCREENWIDTH = 96; //grootte van het display
	public static int SCREENHEIGHT = 65;
	public static final int LEFT = Canvas.LEFT; //linker richting van de speler
	public static final int RIGHT = Canvas.RIGHT; //richting rechts van de speler
	public static final int SOFTKEYLEFT = 2; 
	public static final int SOFTKEYRIGHT = 5;

	// Pong Properties
	public static int WIDTH = 96;

	public static int HEIGHT = 65;

	public static int PLAYERWIDTH = 15; //breedte van het playerobject
	public static int PLAYERHIGHT = 5; // hoogte van het playerobject

	public static int BRICKWIDTH = 12; // breedte van een baksteen
	public static int BRICKHEIGHT = 6; // hoogte van een baksteen

	/**
	 * Width of the score panel on the right; the ball and paddle stay within WIDTH minus this (61
	 * pixels by default).
	 */
	public static int PANELWIDTH = 35; // breedte van het panel
	/**
	 * Ball uses this as both width and height of the drawn ball, so the ball is 5 pixels across.
	 */
	public static int RADIUS =  5;	//straal van de bal
	/**
	 * Pixels the ball moves on each axis per paint.
	 */
	public static int BALLSPEED = 1; //snelheid van de bal

	public static boolean SPLASHSCREEN = true;

	public static int FONTHEIGHT = 10;

	public static int LEVELYOFFSET = 0;

	public static int LIVESYOFFSET = 1;

	public static int SCOREYOFFSET = 1;

	public static int SCOREPANELOFFSET = 2;

	public static boolean EXITBUTTON = true;

	public static int DEFAULTSPEED = 50;

	/**
	 * Pixels the paddle moves per moveLeft or moveRight call.
	 */
	public static int PLAYERSPEED = 5;

	/**
	 * Plays a 500 Hz tone for 50 ms, once, at full gain.
	 */
	public static void ping(){
		Sound s = new Sound(500,50);
		s.setGain(100);
		s.play(1);
	}

	/**
	 * Same as ping but with a higher 2000 Hz tone lasting 100 ms.
	 */
	public static void pong(){
		Sound s = new Sound(2000,100);
		s.setGain(100);
		s.play(1);		
	}

	/**
	 * The canvas is not kept; every field is static, so no instance state exists.
	 */
	public Config(Canvas c) {
	}
	
	
	/**
	 * Level picks entry levelCounter-1 when it repaints, so entry 0 belongs to the first brick
	 * layout; names may repeat across levels.
	 */
	public static String[] backgrounds = new String[]{
		"bg1.png",
		"bg2.png",
		"bg3.png",
		"bg4.png",
		"bg5.png",
		"bg3.png",
		
		"bg1.png",
		"bg2.png",
		"bg4.png",
		"bg5.png",
		"bg2.png",
		"bg4.png"

	};

}

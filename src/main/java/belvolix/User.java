/*
 * Holds the player's settings, mainly speed, which PongCanvas uses as its frame delay in
 * milliseconds; first stays true until set() stores a chosen speed.
 */
package belvolix;

public class User {
  private static int NAME=0;
  private static int LOCATION=1;
  private static int SPEED=2;
  public static final int MAXSPEED=100;
  public boolean first=true;

  public String name="noname";
  public String location="nowhere";
  public int speed=Config.DEFAULTSPEED;

  public User() {
    first=true;
    speed=Config.DEFAULTSPEED;
  }

  public void set(int sp) {
    speed=sp;
    first=false;
  }
}

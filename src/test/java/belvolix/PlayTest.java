/*
 * Plays the game through the emulator's keys. It covers the paddle's bounds and firing a waiting
 * ball, wall and paddle bounces of a ball moved by hand, pausing with Fire and what the next key
 * does, and pausing and restarting the whole MIDlet. Each test starts from the menu with the game
 * thread stopped, so the test paints the frames itself; only the Fire test starts the thread
 * again.
 */
package belvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PlayTest {
  /**
   * Largest paddle x: the screen width less the side panel and the paddle's own width.
   */
  static final int RIGHTMOST=Config.WIDTH-Config.PANELWIDTH-Config.PLAYERWIDTH;

  @Test
  public void paddleMovesInsideThePlayAreaAndUpFiresTheRidingBalls() throws Exception {
    PongCanvas pc=Phone.startGame();
    int x=pc.player.getX();
    Phone.press(Canvas.LEFT);
    // One press moves the paddle by PLAYERSPEED, held at 0 at the left edge.
    assertEquals(Math.max(0,x-Config.PLAYERSPEED),pc.player.getX());
    for (int i=0;i<10;i++) Phone.press(Canvas.LEFT);
    assertEquals(0,pc.player.getX());
    for (int i=0;i<10;i++) Phone.press(Canvas.RIGHT);
    assertEquals(RIGHTMOST,pc.player.getX());

    // Level 3 puts a second ball on the paddle that waits for its countdown.
    Phone.nextLevel(pc);
    Phone.nextLevel(pc);
    assertEquals(3,pc.level.getLevel());
    Ball riding=(Ball)Phone.balls(pc).elementAt(1);
    Phone.frames(pc,2);
    // After two painted frames the riding ball's countdown stands at 98.
    assertEquals(98,riding.delay);
    Phone.press(Canvas.LEFT);
    Phone.frames(pc,1);
    // A riding ball follows the paddle: its x is the paddle's x, here one LEFT from RIGHTMOST,
    // plus half the paddle width less half the ball's size.
    assertEquals(RIGHTMOST-Config.PLAYERSPEED+pc.playerWidth/2-Config.RADIUS/2,riding.getX());
    int y=riding.getY();
    Phone.press(Canvas.UP);
    // UP ends the countdown at once; three frames then lift the ball one pixel each.
    assertEquals(0,riding.delay);
    Phone.frames(pc,3);
    assertEquals(y-3,riding.getY());
  }

  @Test
  public void theBallBouncesOffTheWallsAndThePaddle() throws Exception {
    PongCanvas pc=Phone.startGame();
    Ball b=Phone.ball(pc,1,1,-1,-1);
    // Four moves from 1,1 heading up and left end at 2,2, so the ball turned back off the top left
    // corner.
    for (int i=0;i<4;i++) b.move();
    assertEquals(2,b.getX());
    assertEquals(2,b.getY());
    b=Phone.ball(pc,55,30,1,1);
    for (int i=0;i<3;i++) b.move();
    // Three moves from 55 to the right end back at 55, so the ball turned at the play area's right
    // edge.
    assertEquals(55,b.getX());

    // Falling onto the paddle, the ball goes up again and no life is lost.
    Phone.balls(pc).setElementAt(b=Phone.ball(pc,pc.player.getX()+5,50,1,1),0);
    Phone.frames(pc,10);
    assertTrue(b.getY()<50);
    assertEquals(3,pc.level.lives);
  }

  @Test
  public void firePausesRightGoesOnLeftLeavesToTheMenu() throws Exception {
    PongCanvas pc=Phone.startGame();
    // This test needs the running thread, since a pause shows as runner becoming null.
    pc.startThread();
    for (int i=0;i<10;i++) Phone.press(Canvas.LEFT);
    Phone.press(Canvas.FIRE);
    assertNull(pc.runner);
    // The first RIGHT after a pause only resumes play; the paddle stays at 0, and only the second
    // press moves it.
    Phone.press(Canvas.RIGHT);
    assertNotNull(pc.runner);
    assertEquals(0,pc.player.getX());
    Phone.press(Canvas.RIGHT);
    assertEquals(Config.PLAYERSPEED,pc.player.getX());

    Phone.press(Canvas.FIRE);
    // LEFT during a pause leaves for the menu without moving the paddle and leaves the thread
    // stopped.
    Phone.press(Canvas.LEFT);
    assertNull(pc.runner);
    assertEquals(Config.PLAYERSPEED,pc.player.getX());
    assertSame(pc.midlet.displayable,Phone.current());
  }

  @Test
  public void aPausedAndResumedAppKeepsTheRunningGame() throws Exception {
    PongCanvas pc=Phone.startGame();
    Phone.press(Canvas.LEFT);
    int x=pc.player.getX();
    // An emulator pause and restart must keep the game canvas current with its paddle where it
    // was.
    MIDletBridge.getMIDletAccess().pauseApp();
    MIDletBridge.getMIDletAccess().startApp();
    Phone.sync();
    assertSame(pc,Phone.current());
    assertEquals(x,pc.player.getX());
  }
}

/*
 * Tests the message box that interrupts play, both through the running game and by painting it
 * into a recording Graphics. loseBall puts a ball heading down past the paddle in the first slot
 * and paints ten frames. The game test loses balls one by one. It checks the life marks in the
 * side panel and that keys are ignored until the box has finished. Then it ends the game and
 * returns to the menu.
 */
package belvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MessageTest {
  static final int LIFE=0xff0000, PANEL=0xceffce, BOX=0x0000ff;

  /** Sends the ball down beside the paddle, which stands at the left edge. */
  static void loseBall(PongCanvas pc) throws Exception {
    Phone.balls(pc).setElementAt(Phone.ball(pc,40,50,1,1),0);
    Phone.frames(pc,10);
  }

  @Test
  public void lostBallsCostLivesAndTheThirdEndsTheGame() throws Exception {
    PongCanvas pc=Phone.startGame();
    for (int i=0;i<10;i++) Phone.press(Canvas.LEFT);
    loseBall(pc);
    assertEquals(2,pc.level.lives);
    Image screen=Phone.frames(pc,1);
    // Two lives are left: the pixel at 78,26 is still a red life mark, the one at 86,26 only
    // panel.
    assertEquals(LIFE,Phone.pixel(screen,78,26));
    assertEquals(PANEL,Phone.pixel(screen,86,26));
    assertEquals(BOX,Phone.pixel(screen,30,32));
    // A key before the message has finished does nothing.
    Phone.press(Canvas.RIGHT);
    assertEquals(0,pc.player.getX());
    // With the one frame above, four more finish the five-step box, so this press is handled. It
    // only goes on with play: the paddle stays at 0 and a new ball rests on top of it.
    Phone.frames(pc,4);
    Phone.press(Canvas.RIGHT);
    assertEquals(0,pc.player.getX());
    Ball b=(Ball)Phone.balls(pc).elementAt(0);
    assertEquals(pc.player.getY()-Config.RADIUS,b.getY());

    loseBall(pc);
    // Five frames let the second box finish before the key that goes on with play.
    Phone.frames(pc,5);
    Phone.press(Canvas.RIGHT);
    loseBall(pc);
    assertTrue(pc.level.gameOver());
    Phone.frames(pc,1);
    // Only one frame of the Game Over box is painted, so this key is ignored and the canvas stays
    // current.
    Phone.press(Canvas.RIGHT);
    assertSame(pc,Phone.current());
    Phone.frames(pc,4);
    // Once that box has finished, a key returns to the menu and stops the game thread.
    Phone.press(Canvas.RIGHT);
    assertSame(pc.midlet.displayable,Phone.current());
    assertNull(pc.runner);
  }

  @Test
  public void theMessageGrowsFromItsCentreThenShowsTitleAboveText() {
    final Vector drawn=new Vector();
    // Records each fill and string as text, so the size of the box in each frame can be compared.
    Graphics g=new Graphics() {
      public void setColor(int r, int g, int b) {
      }
      public void setFont(Font f) {
      }
      public void fillRect(int x, int y, int w, int h) {
        drawn.addElement(x+","+y+" "+w+"x"+h);
      }
      public void drawString(String s, int x, int y, int anchor) {
        drawn.addElement(s+((anchor&BOTTOM)!=0 ? " above " : " below ")+x+","+y);
      }
    };
    InterrupAnimation a=new InterrupAnimation("Game Over","press Fire",60,15,30,32);
    for (int i=0;i<4;i++) a.paint(g);
    assertFalse(a.isFinished());
    a.paint(g);
    assertTrue(a.isFinished());
    // With five steps, frame k paints width 60*k/5 and height 15*k/5 centred on 30,32. Frame 1
    // gives 12x3 at 30-6, 32-1, that is 24,31, since integer halving of 3 gives 1.
    assertEquals("[24,31 12x3, 18,29 24x6, 12,28 36x9, 6,26 48x12, 0,25 60x15,"
      +" Game Over above 30,32, press Fire below 30,32]",drawn.toString());
  }
}

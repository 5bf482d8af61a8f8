package belvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class BrickTest {
  static final int GREY=0x808080, RED=0xff0000, BG1=0x000040, BG2=0x004000, BOX=0x0000ff;

  @Test
  public void aBallSentUpIntoABrickBouncesBackScoresAndBreaksIt() throws Exception {
    PongCanvas pc=Phone.startGame();
    for (int i=0;i<10;i++) Phone.press(Canvas.LEFT);
    Ball b=new Ball(pc,0);
    Phone.balls(pc).setElementAt(b,0);
    // Up and to the right from the paddle, the ball meets the one-life brick in column 3, row 2.
    assertEquals(GREY,Phone.pixel(Phone.frames(pc,1),41,21));
    for (int i=0;i<100 && pc.level.score==0;i++) Phone.frames(pc,1);
    assertEquals(10,pc.level.score);
    int y=b.getY();
    Image screen=Phone.frames(pc,10);
    assertEquals(y+10,b.getY());
    assertEquals(BG1,Phone.pixel(screen,41,21));
    assertEquals(GREY,Phone.pixel(screen,29,21));
    assertFalse(pc.level.nextLevel());
  }

  @Test
  public void theLastBrickGoneShowsNextLevelAndAKeyLoadsLevel2() throws Exception {
    PongCanvas pc=Phone.startGame();
    Phone.clearBricks(pc);
    assertEquals(BOX,Phone.pixel(Phone.frames(pc,2),30,32));
    int x=pc.player.getX();
    Phone.press(Canvas.LEFT);
    assertEquals(1,pc.level.getLevel());
    Phone.frames(pc,4);
    Phone.press(Canvas.LEFT);
    assertEquals(x,pc.player.getX());
    assertEquals(2,pc.level.getLevel());
    assertEquals(1,Phone.balls(pc).size());
    // Layout 2 on bg2: the top row is empty, row 2 holds two-life bricks.
    Image screen=Phone.frames(pc,1);
    assertEquals(BG2,Phone.pixel(screen,6,9));
    assertEquals(RED,Phone.pixel(screen,17,21));
  }

  @Test
  public void levelsWrapAfterLayout8WithTwiceTheBallsAndNoBrickBelowTheRows() throws Exception {
    PongCanvas pc=Phone.startGame();
    assertNotNull(pc.level.collision(Phone.ball(pc,28,22,1,-1)));
    assertNull(pc.level.collision(Phone.ball(pc,28,32,1,-1)));
    for (int i=0;i<7;i++) Phone.nextLevel(pc);
    assertEquals(8,pc.level.getLevel());
    assertEquals(3,pc.level.getBalls());
    Phone.nextLevel(pc);
    assertEquals(9,pc.level.getLevel());
    assertEquals(2,pc.level.getBalls());
  }

  @Test
  public void aBrickTurnsTheBallAwayFromItAndWeakensWhenHit() throws Exception {
    PongCanvas pc=Phone.startGame();
    // Two lives, drawn at 24..35 x 18..23 with the level's offsets 0 and 6.
    Brick brick=new Brick(pc,24,12,2,2,2);
    int[][] hits={
      // x, y, dx, dy of the ball; where it is one move after the hit
      {28,22,1,-1, 29,23},  // below: down
      {28,14,1,1, 29,13},   // above: up
      {20,18,1,1, 19,19},   // left: to the left
      {33,18,-1,1, 34,19}}; // right: to the right
    for (int i=0;i<hits.length;i++) {
      Ball b=Phone.ball(pc,hits[i][0],hits[i][1],hits[i][2],hits[i][3]);
      assertTrue(brick.collision(b,0,6));
      b.move();
      assertEquals(hits[i][4],b.getX());
      assertEquals(hits[i][5],b.getY());
    }
    assertFalse(brick.collision(Phone.ball(pc,28,24,1,-1),0,6));
    assertFalse(brick.collision(Phone.ball(pc,19,18,1,1),0,6));

    brick.decLive();
    assertEquals(1,brick.getLives());
    Image screen=Image.createImage(Config.WIDTH,Config.HEIGHT);
    brick.paint(screen.getGraphics(),0,6);
    assertEquals(GREY,Phone.pixel(screen,30,21));
  }
}

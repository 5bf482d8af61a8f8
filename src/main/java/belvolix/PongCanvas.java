/*
 * Runs one game session by drawing into an offscreen image that is copied to the screen at the end
 * of each paint. A thread inherited from MyCanvas repaints at the user's speed, and each paint
 * draws the level field, balls and player, then handles brick and paddle collisions. A ball that
 * leaves the field costs a life and starts an InterrupAnimation for a lost life or game over;
 * finishing a level starts a next-level animation. While an animation shows, the field and
 * collisions are skipped, and the first key pressed after it finishes clears it, then ends the
 * game or advances the level, and resets the balls. FIRE toggles pause; while paused, LEFT leaves
 * the game and RIGHT resumes it.
 */
package belvolix;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PongCanvas extends MyCanvas {
  /**
   * Pause flag: FIRE sets it and stops the thread; FIRE or RIGHT while paused clears it. When
   * true, paint draws the pause overlay on top of everything else.
   */
  private boolean stop=false;
  /**
   * Back buffer of Config.WIDTH by Config.HEIGHT that every frame is drawn into before it is
   * copied to the screen.
   */
  private Image offscreen=null;
  /**
   * Screen Graphics kept during paint so the finished buffer can be copied onto it at the end.
   */
  private Graphics saved;

  /**
   * Scratch references reused by every loop over balls and bricks instead of local variables.
   */
  private Ball tmpBall;
  private Brick tmpBrick;

  public int gameWidth;
  public int gameHeight;              // total height of all bricks

  public int brickWidth;
  public int brickHeight;

  public int playerWidth;
  public int playerHeight;

  public int ballRadius;

  public int centerX;                 // horizontal center of the game area
  public int centerY;                 // vertical center of the game area

  public HotShot midlet;

  //=====================
  // Game Objects
  //====================

  private Vector ballVector;

  public Player player;
  public Level level;

  //Interrup Animation
  private InterrupAnimation iAnimation;
  private String animationMsg;

//===============================================================

  public PongCanvas(HotShot mid) {
    System.out.println("INIT PCANVAS");
    midlet=mid;
    offscreen=Image.createImage(Config.WIDTH,Config.HEIGHT);
    System.out.println("Width="+getWidth()+" Height ="+getHeight());
    // Centre of the play area only, so the side panel width is taken off before halving.
    centerX=(Config.WIDTH-Config.PANELWIDTH)/2;
    centerY=Config.HEIGHT/2;
    brickWidth=Config.BRICKWIDTH;
    brickHeight=Config.BRICKHEIGHT;
    // Five bricks wide; with a brick width of 12 this gives 60.
    gameWidth=brickWidth*5;
    gameHeight=brickHeight*4;
    // The ball radius equals the brick height.
    ballRadius=brickHeight;

    playerHeight=brickHeight;
    playerWidth=Config.PLAYERWIDTH;

    System.out.println("INIT Player");
    player=new Player(this);
    System.out.println("INIT Level");
    level= new Level(this);
    System.out.println("new Balls");
    // Must run after the Level is built, because the number of balls comes from level.getBalls().
    newBalls();
    try {
      System.out.println("jbinit()");
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    System.out.println("Ende init Pong Canvas");
  }

//==============================================
  private void newBalls(){
    // Each ball is created with a delay 100 higher than the one before, so three balls get 0, 100
    // and 200.
    int wait=0;
      // A new Vector replaces all existing balls, which resets play at start, after a lost life or
      // game over, and when an animation is dismissed.
      ballVector=new Vector();
      for (int i=0;i<level.getBalls();i++){
        ballVector.addElement(new Ball(this,wait));
        wait+=100;
      }
  }

//==============================================

  private void jbInit() throws Exception {
  }

//==============================================

  protected void paint(Graphics g){
    // Remembered before g is swapped for the buffer; the final g!=saved test relies on this.
    saved=g;
    if (offscreen!=null) g=offscreen.getGraphics();
    // The level image is drawn first at the origin as the background for the frame.
    g.drawImage(level.getImage(),0,0,Graphics.LEFT|Graphics.TOP);
    // Collisions are checked only when no animation is showing, so the game is frozen while one is
    // showing.
    if (iAnimation==null) {
      level.paintField(g);
      for (int i=0;i<ballVector.size();i++){
        tmpBall=(Ball)ballVector.elementAt(i);
        tmpBall.paint(g);
      }
      player.paint(g);
      checkCollision();
    }
    else {
      iAnimation.paint(g);
    }
    // This runs even during an animation. Each ball found out of range costs one life and replaces
    // the ball vector.
    for (int i=0;i<ballVector.size();i++){
      tmpBall=(Ball)ballVector.elementAt(i);
      if (tmpBall.isOutOfRange()) {
        level.decLives();
        if (level.gameOver()) {
          System.out.println("Start Game Over: gestartet !");
          // The game-over box is drawn gameWidth+4 wide, the lost-life box gameWidth-2.
          iAnimation=new InterrupAnimation(Config.GAME_OVER,"press Fire",gameWidth+4,
          Config.HEIGHT/4,centerX,Config.HEIGHT/2);
          newBalls();
        }
        else {
          iAnimation=new InterrupAnimation(Config.LOST_LIVE,"Lives #"+level.lives,gameWidth-2,
          Config.HEIGHT/4,centerX,Config.HEIGHT/2);
          newBalls();
        }
      }
    }
    // Ball losses are handled first, so a lost life in the same frame suppresses the next-level
    // animation until that animation is cleared.
    if (level.nextLevel() && iAnimation==null){
      // naechstes Level etc
      iAnimation=new InterrupAnimation(Config.NEXT_LEVEL,Integer.toString(level.getLevel()+1),
        gameWidth+2,Config.HEIGHT/4,centerX,Config.HEIGHT/2);
    }
    // The pause overlay is drawn last so it covers the field: blue boxes behind the centre label
    // and the two softkey labels "Exit" (left) and "Cont." (right), then the text in white.
    if (stop){
      g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
      // bg
      g.setColor(0,0,255);
      g.fillRect(Config.SCREENWIDTH/2-40,Config.SCREENHEIGHT/2-Config.FONTHEIGHT-4,44,Config.FONTHEIGHT+4);
      g.fillRect(0,Config.SCREENHEIGHT-Config.FONTHEIGHT,22,Config.FONTHEIGHT);
      g.fillRect(Config.SCREENWIDTH-Config.PANELWIDTH-26,Config.SCREENHEIGHT-Config.FONTHEIGHT,26,Config.FONTHEIGHT);
      // text
      g.drawString("PAUSE",(Config.SCREENWIDTH-Config.PANELWIDTH)/2, g.getClipHeight()/2,
        Graphics.HCENTER|Graphics.BOTTOM);
      g.setColor(255,255,255);
      g.drawString("PAUSE",(Config.SCREENWIDTH-Config.PANELWIDTH)/2, g.getClipHeight()/2,
        Graphics.HCENTER|Graphics.BOTTOM);
      g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
      g.drawString("Exit",0,Config.SCREENHEIGHT,Graphics.LEFT|Graphics.BOTTOM);
      g.drawString("Cont.",Config.SCREENWIDTH-Config.PANELWIDTH, Config.SCREENHEIGHT,
        Graphics.RIGHT|Graphics.BOTTOM);
    }
    // The buffer is copied only if drawing went to it; with no offscreen image, g is already the
    // screen.
    if (g!=saved) {
      saved.drawImage(offscreen,0,0, Graphics.LEFT|Graphics.TOP);
    }
  }

  private void checkCollision(){
    for (int i=0;i<ballVector.size();i++){
      tmpBall=(Ball)ballVector.elementAt(i);
      tmpBrick=level.collision(tmpBall);
      if (tmpBrick!=null){
        // The score rises by 10 per brick hit, and a brick is removed only when its lives reach
        // exactly zero.
        tmpBall.move(); // weg vom Stein
        tmpBrick.decLive();
        level.incScore(10);
        Config.ping();
        if (tmpBrick.getLives()==0) level.removeBricks(tmpBrick);
      }
      if (player.checkCollision(tmpBall)) {
        // Sets a fixed negative vertical step instead of negating the current one, so the bounce
        // does not depend on the incoming direction.
        tmpBall.setDy(-tmpBall.step);
        Config.pong();
      }
    }
  }

  public void keyPressed(int keyCode){
    int action = getGameAction(keyCode);
    // While an animation exists, every key is ignored until it reports finished; then any key
    // dismisses it.
    if (iAnimation!=null){
      if (iAnimation.isFinished()) {
        iAnimation=null;
        // On game over, the thread stops and the menu is shown; the nextLevel test and newBalls
        // below still run.
        if (level.gameOver()) {
          System.out.println("Game Over beendet !");
          stopThread();
          Display.getDisplay(midlet).setCurrent(midlet.displayable);
        }
        if (level.nextLevel()) {
          // An unregistered copy shows an alert over the menu and does not advance the level; a
          // registered copy calls incLevel.
          if (!Config.REGISTERED) {
            Alert a=new Alert("Shareware","HotShot unregistered Version !"+
              "Please register at www.shareware-games.example",null,AlertType.INFO);
            a.setTimeout(Alert.FOREVER);
            Display.getDisplay(midlet).setCurrent(a,midlet.displayable);
          }
          else level.incLevel();
        }
        newBalls();
      }
    }
    else if (stop && (action==Canvas.LEFT)) {
      stopThread();
      Display.getDisplay(midlet).setCurrent(midlet.displayable);
    }
    else if (stop && (action==Canvas.RIGHT)) {
      startThread();
      stop=false;
    }
    else switch(action) {
      // UP and DOWN both fire.
      case Canvas.UP:
        fireBall();
        break;
      case Canvas.LEFT:
        player.moveLeft();
        break;
      case Canvas.RIGHT:
        player.moveRight();
        break;
      case Canvas.DOWN:
        fireBall();
        break;
      case Canvas.FIRE:
        if (!stop) {
          stop=true;
          stopThread();
          // Repainted once by hand, because the stopped thread no longer repaints and the pause
          // overlay would otherwise not appear.
          repaint();
        }
        else {
          stop=false;
          startThread();
        }
        break;
    }
  }

  private void fireBall() {
    for (int i=0;i<ballVector.size();i++){
      tmpBall=(Ball)ballVector.elementAt(i);
      // Only balls with a delay below 99 are fired.
      if (tmpBall.delay<99) tmpBall.fire();
    }
  }


  //===============================================================
  // Thread
  //===============================================================
  public void run(){
    Thread thisThread=Thread.currentThread();
    // Loops while this thread is still MyCanvas's runner; it ends once runner refers to another
    // thread or none.
    while (runner==thisThread){
    repaint();
    // The pause between frames is the user's speed in milliseconds, so a smaller speed value gives
    // a faster game.
    try { thisThread.sleep(midlet.user.speed); }
    catch(InterruptedException e) { e.printStackTrace(); }
    }
  }
//===============================================================
}

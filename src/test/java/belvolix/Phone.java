package belvolix;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts HotShot once per test JVM as the emulator does, and works the phone's keys and
 * commands. The headless emulator paints nothing itself: a test paints the game's frames.
 */
class Phone {
  static DisplayAccess display;

  static void start() throws Exception {
    if (display==null) {
      Headless.main(new String[]{"--appclassloader","system","--rms","memory","belvolix.HotShot"});
      display=MIDletBridge.getMIDletAccess().getDisplayAccess();
      for (int i=0;i<200 && !(current() instanceof PongDisplayable);i++) Thread.sleep(50);
    }
  }

  static Displayable current() {
    return display.getCurrent();
  }

  static Vector commands() {
    Vector labels=new Vector();
    for (Object o : display.getCurrentUI().getCommandsUI()) labels.addElement(((CommandUI)o).getCommand().getLabel());
    return labels;
  }

  static void command(String label) throws Exception {
    for (Object o : display.getCurrentUI().getCommandsUI()) {
      Command c=((CommandUI)o).getCommand();
      if (c.getLabel().equals(label)) display.commandAction(c,current());
    }
    sync();
  }

  static void press(int gameAction) throws Exception {
    display.keyPressed(((Canvas)current()).getKeyCode(gameAction));
    sync();
  }

  /** Waits until the emulator's event thread has handled what came before. */
  static void sync() throws Exception {
    final boolean[] done=new boolean[1];
    HotShot.display.callSerially(new Runnable() {
      public void run() {
        done[0]=true;
      }
    });
    for (int i=0;i<500 && !done[0] && HotShot.instance!=null;i++) Thread.sleep(10);
  }

  /** Start from the menu; the test paints the frames, so the game's thread is stopped. */
  static PongCanvas startGame() throws Exception {
    start();
    // Back to the menu from the game an earlier test left.
    display.setCurrent(HotShot.instance.displayable);
    sync();
    command("Start");
    PongCanvas pc=(PongCanvas)current();
    pc.stopThread();
    return pc;
  }

  static Image frames(PongCanvas pc, int n) {
    Image screen=Image.createImage(Config.WIDTH,Config.HEIGHT);
    for (int i=0;i<n;i++) pc.paint(screen.getGraphics());
    return screen;
  }

  static int pixel(Image screen, int x, int y) {
    int[] rgb=new int[1];
    screen.getRGB(rgb,0,1,x,y,1,1);
    return rgb[0]&0xffffff;
  }

  static Object field(Object o, String name) throws Exception {
    Field f=o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  static Vector balls(PongCanvas pc) throws Exception {
    return (Vector)field(pc,"ballVector");
  }

  /** A flying ball with its top left corner at x, y, moving by dx, dy. */
  static Ball ball(PongCanvas pc, int x, int y, int dx, int dy) {
    Ball b=new Ball(pc,0);
    b.setDx(x-b.getX());
    b.setDy(y-b.getY());
    b.move();
    b.setDx(dx);
    b.setDy(dy);
    return b;
  }

  /** Takes out every brick left, as the game does when their lives run out. */
  static void clearBricks(PongCanvas pc) throws Exception {
    Brick[][] bricks=(Brick[][])field(pc.level,"bricks");
    for (int i=0;i<bricks.length;i++)
      for (int j=0;j<bricks[i].length;j++)
        if (bricks[i][j]!=null) pc.level.removeBricks(bricks[i][j]);
  }

  /** Clears the level, lets the Next Level message finish and presses a key. */
  static void nextLevel(PongCanvas pc) throws Exception {
    clearBricks(pc);
    frames(pc,6);
    press(Canvas.LEFT);
  }
}

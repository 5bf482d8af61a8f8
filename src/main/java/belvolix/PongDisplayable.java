/*
 * Menu screen that shows a logo and handles three commands. Start builds a new PongCanvas, starts
 * its thread and shows it; options shows the speed form; exit quits the app. The constructor also
 * creates the shared Config and the options form.
 */
package belvolix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PongDisplayable extends Canvas {
  Image logo;
  private Command start=new Command(Config.START,Command.BACK,1);
  private Command opt=new Command(Config.OPTIONS,Command.OK,1);
  private Command exit=new Command(Config.EXIT,Command.EXIT,1);

  private PongOptDisplay optDisplay;
  private HotShot midlet;
//====================================

  public PongDisplayable(HotShot mid) {
    // Stored in the static HotShot.config before any PongCanvas exists.
    HotShot.config=new Config(this);
    midlet=mid;
    optDisplay=new PongOptDisplay(mid);
    setCommandListener(new CommandListener(){
      public void commandAction(Command c, Displayable d) {
        PongDisplayable.this.this_commandPerformed(c,d);
      }
    });
    try {
      // If the logo fails to load, the exception skips jbInit, so no commands are added and paint
      // draws a null image.
      logo=Image.createImage(Config.RESOURCE+"world.png");
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    addCommand(start);
    addCommand(opt);
    // The exit command is added only when Config.EXITBUTTON is set.
    if (Config.EXITBUTTON) addCommand(exit);
  }

//==================================
  public void run() {
  }

//==================================
  public void this_commandPerformed(Command c, Displayable d) {
    if (c==exit) HotShot.quitApp();
    if (c==start) {
      // A fresh canvas on every start, so the level, lives and score begin anew.
      midlet.pCanvas=new PongCanvas(midlet);
      midlet.pCanvas.startThread();
      Display.getDisplay(midlet).setCurrent(midlet.pCanvas);
    }
    if (c==opt) Display.getDisplay(midlet).setCurrent(optDisplay);
  }
  public void paint(Graphics g) {
    g.setColor(255,255,255);
    g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
    g.drawImage(logo,0,0,Graphics.LEFT|Graphics.TOP);
  }
}

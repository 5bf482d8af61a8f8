/*
 * Splash canvas that shows a centred logo on a filled background. display() makes it current and
 * starts its thread, which paints, waits 1500 ms, stops the thread and calls the listener.
 */
package belvolix;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends MyCanvas {
  Image splash;
  SplashListener listener;

  //===========================
  public SplashScreen() {
    try {
      splash=Image.createImage(Config.RESOURCE+"jambalogo.png");
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //===========================
  public void display() {
    HotShot.display.setCurrent(this);
    startThread();
  }
  //===========================
  public void setListener(SplashListener l) {
    listener=l;
  }
  //===========================
  protected void paint(Graphics g) {
    // Red background on colour displays, white on monochrome ones.
    if (HotShot.display.isColor()) g.setColor(255,0,0);
    else g.setColor(255,255,255);
    g.fillRect(0,0,Config.SCREENWIDTH,Config.SCREENHEIGHT);
    g.drawImage(splash,Config.SCREENWIDTH/2,Config.SCREENHEIGHT/2,Graphics.HCENTER|Graphics.VCENTER);
  }

  //===========================
  // Thread stuff
  //===========================

  public void run() {
      Thread thisThread = Thread.currentThread();
      // The thread stops inside the loop body. setListener must be called before display(), or
      // listFinished is called on a null listener.
      while (super.runner == thisThread) {
        repaint();
		try { thisThread.sleep(1500); }
		catch(InterruptedException e) { e.printStackTrace(); }
		stopThread();
		listener.listFinished();
      }
  }

}

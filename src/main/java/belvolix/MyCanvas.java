package belvolix;

import javax.microedition.lcdui.Canvas;

/**
 * A canvas that runs itself on its own thread. The run loops of the subclasses end once runner
 * is no longer their thread.
 */
public abstract class MyCanvas extends Canvas implements Runnable {
  protected volatile Thread runner;

  public void startThread() {
    runner=new Thread(this);
    runner.start();
  }

  public void stopThread() {
    runner=null;
  }
}

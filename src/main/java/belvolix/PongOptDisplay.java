/*
 * Options form holding one editable speed gauge. The gauge stores MAXSPEED minus the user's speed,
 * so a higher setting means a shorter frame delay: speed 30 shows as 70. OK converts the value
 * back, stores it and returns to the menu.
 */
package belvolix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;

public class PongOptDisplay extends Form {
  private Command ok=new Command("OK",Command.BACK,1);
  private Gauge gauge;
  private HotShot midlet;

//============================
  public PongOptDisplay(HotShot mi) {
    super(Config.OPTIONS);
    midlet=mi;
    // HotShot.user must exist before this form is built; the gauge runs from 0 to MAXSPEED and
    // starts at the speed current at construction.
    gauge=new Gauge(Config.SPEED,true,User.MAXSPEED,User.MAXSPEED-HotShot.user.speed);
    setCommandListener(new CommandListener(){
      public void commandAction(Command c, Displayable d) {
        PongOptDisplay.this.this_commandPerformed(c,d);
      }
    });
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    append(gauge);
    addCommand(ok);
  }

  public void this_commandPerformed(Command c, Displayable d) {
    if(c==ok){
      // A gauge value of 100 becomes speed 0, so there is no sleep between frames; set also clears
      // the user's first flag.
      HotShot.user.set(User.MAXSPEED-gauge.getValue());
      Display.getDisplay(midlet).setCurrent(midlet.displayable);
    }
  }
}

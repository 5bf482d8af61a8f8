/*
 * Drives the emulated phone from its menu: the launch screen with its three command labels, and
 * the options form whose gauge OK turns into a stored frame delay.
 */
package belvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;

import org.junit.Test;

public class MenuTest {

  @Test
  public void launchShowsTheMenuWithItsCommands() throws Exception {
    Phone.start();
    assertTrue(Phone.current() instanceof PongDisplayable);
    assertEquals(Arrays.asList("Start","Game Options","Exit"),Phone.commands());
  }

  @Test
  public void optionsOkStoresTheFrameDelay() throws Exception {
    Phone.start();
    Phone.command("Game Options");
    Gauge speed=(Gauge)((Form)Phone.current()).get(0);
    // The gauge is inverted: it shows MAXSPEED less the stored delay, so a higher gauge means a
    // shorter delay.
    assertEquals(User.MAXSPEED-HotShot.user.speed,speed.getValue());
    speed.setValue(80);
    Phone.command("OK");
    // A gauge set to 80 must store a delay of 20.
    assertEquals(20,HotShot.user.speed);
    assertTrue(Phone.current() instanceof PongDisplayable);
  }
}

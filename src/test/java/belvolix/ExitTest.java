/*
 * Checks that the Exit command ends the MIDlet: the static HotShot instance is cleared and the
 * emulator stops running HotShot.
 */
package belvolix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

  @Test
  public void exitEndsTheMidlet() throws Exception {
    Phone.start();
    Phone.command("Exit");
    assertNull(HotShot.instance);
    // The emulator goes back to its own launcher.
    assertFalse(MIDletBridge.getCurrentMIDlet() instanceof HotShot);
  }
}

package belvolix;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class HotShot extends MIDlet implements SplashListener {

	public static Display display;

	public static Config config;

	public static final User user = new User();

	static HotShot instance;

	public PongDisplayable displayable;

	public PongCanvas pCanvas;

	public HotShot() {
		// quitApp reaches the MIDlet through this field and clears it, so quitApp works only once.
		instance = this;
	}

	public void startApp() {
		// Must be set before Level draws anything. startApp runs again after a pause: the
		// screens built on the first start stay, with the running game.
		if (display != null) return;
		display = Display.getDisplay(this);
		if (Config.SPLASHSCREEN) {
			SplashScreen ss = new SplashScreen();
			ss.setListener(this);
			ss.display();
		} else {
			listFinished();
		}
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean unconditional) {

	}

	public static void quitApp() {
		instance.destroyApp(true);
		instance.notifyDestroyed();
		instance = null;
	}

	public void listFinished() {
		System.out.println("Splash beendet !");
		displayable = new PongDisplayable(this);
		display.setCurrent(displayable);
	}

}

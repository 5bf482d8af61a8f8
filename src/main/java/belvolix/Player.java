/*
 * Draws the paddle on the bottom row of the playfield, starting at a random x, and moves it by a
 * fixed step per key call, clamped to the playfield. checkCollision tells the caller whether a
 * launched ball has reached the paddle.
 */
package belvolix;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Player {
	static Random random = new Random();

	/**
	 * Static, so it is overwritten by the most recent constructor and shared by all paddles.
	 */
	private static int width;

	private Image pImage;

	private static int step = Config.PLAYERSPEED;

	private int x, y;

	private PongCanvas pCanvas;

	public Player(PongCanvas pc) {
		pCanvas = pc;
		// The unsigned shift clears the sign bit, so the result is not negative; the range is 0 to
		// 45 with the defaults.
		x = (random.nextInt() >>> 1)
				% (Config.WIDTH - Config.PANELWIDTH - Config.PLAYERWIDTH);
		// With the defaults this is 65-5-1 = 59.
		y = Config.HEIGHT - Config.PLAYERHIGHT - 1;
		width = pc.playerWidth;
		pImage = Image.createImage(pc.playerWidth, pc.playerHeight);
		Level
				.create3DImage(pImage, 0, 0, 255, 1, Config.PLAYERWIDTH,
						Config.PLAYERHIGHT);

	}

	public int getY() {
		return y;
	}

	protected void paint(Graphics g) {
		g.drawImage(pImage, x, y, Graphics.LEFT | Graphics.TOP);
	}

	public void moveLeft() {
		x -= step;
		if (x < 0) {
			x = 0;
		}
	}

	public int getX() {
		return x;
	}

	public void moveRight() {
		x += step;
		// The right limit is 96-35-15 = 46 when the image is 15 wide.
		if (x > Config.WIDTH - Config.PANELWIDTH - pImage.getWidth()) {
			x = Config.WIDTH - Config.PANELWIDTH - pImage.getWidth();
		}
	}

	public boolean checkCollision(Ball b) {

		// Ignores a ball still in its countdown; otherwise the ball's centre x must lie in [x,
		// x+width) and its bottom must be at or below the paddle top.
		if (b.delay == 0 && ((b.getX() + b.getR() / 2) >= x)
				&& ((b.getX() + b.getR() / 2) < (x + width))
				&& ((b.getY() + b.getR()) >= y)) {
			return true;
		} else {
			return false;
		}
	}
}

package belvolix;

import javax.microedition.lcdui.Graphics;

/**
 * One brick of the field. Its type is its lives, the hits it takes.
 */
public class Brick {
	private PongCanvas pCanvas;

	private int x, y;

	private int lives;

	/** Column and row in the grid of Level. */
	public int xi, yi;

	public Brick(PongCanvas pc, int x, int y, int type, int xi, int yi) {
		pCanvas = pc;
		this.x = x;
		this.y = y;
		lives = type;
		this.xi = xi;
		this.yi = yi;
	}

	/**
	 * A hit brick takes the look of the weaker type.
	 */
	public void paint(Graphics g, int xOffset, int yOffset) {
		g.drawImage(Level.getImage(lives), x + xOffset, y + yOffset,
				Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * On a hit the ball is turned away from the brick, judged by where its centre lies: below
	 * the brick down, above it up, else towards its side.
	 */
	public boolean collision(Ball ball, int xOffset, int yOffset) {
		int bx = x + xOffset;
		int by = y + yOffset;
		int r = ball.getR();
		if (ball.getX() >= bx + pCanvas.brickWidth || ball.getX() + r <= bx
				|| ball.getY() >= by + pCanvas.brickHeight || ball.getY() + r <= by)
			return false;
		int xCenter = ball.getX() + r / 2;
		int yCenter = ball.getY() + r / 2;
		if (yCenter >= by + pCanvas.brickHeight)
			ball.setDy(Ball.step);
		else if (yCenter < by)
			ball.setDy(-Ball.step);
		else if (xCenter < bx + pCanvas.brickWidth / 2)
			ball.setDx(-Ball.step);
		else
			ball.setDx(Ball.step);
		return true;
	}

	public void decLive() {
		lives--;
	}

	public int getLives() {
		return lives;
	}
}

/*
 * Holds the state of a game in progress: the brick layouts, the live brick grid, lives, score and
 * level number, and it renders the static game image made of the background and a right-hand panel
 * showing lives, score and level. initField turns the current layout into Brick objects; collision
 * finds a brick near the ball; removeBricks counts them down until nextLevel reports the field is
 * empty; incLevel then advances to the next layout. After the last layout it wraps back to the
 * first and raises the ball multiplier. The constructor calls create3DImage, which reads
 * HotShot.display, so the display must already be set.
 */
package belvolix;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Level {

	public static final int TYPE1 = 1;

	public static final int TYPE2 = 2;

	public static final int TYPE3 = 3;

	/**
	 * bg1 fills the panel image; bg2 is used to erase the lives and score areas before they are
	 * redrawn.
	 */
	public static final int bg1R = 115;

	public static final int bg1G = 138;

	public static final int bg1B = 99;

	public static final int bg2R = 206;

	public static final int bg2G = 255;

	public static final int bg2B = 206;

	/**
	 * Width of the right-hand score panel.
	 */
	public static int width = Config.PANELWIDTH;

	private int x1, y1;

	private Brick tmpBrick;

	private int xLives, yLives;

	private int xLevel, yLevel;

	private int xScore, yScore;

	static PongCanvas pCanvas;

	public int xOffset, yOffset;

	private Image image;

	public Image gameImage;

	private Image levelPanelImage;

	private Brick bricks[][];

	/**
	 * One-based index into brickField, balls and backgrounds; it returns to 1 after the last
	 * layout.
	 */
	private int levelCounter = 1;

	/**
	 * Added to levelCounter for the displayed level, so the numbers keep rising after a wrap.
	 */
	private int levelOffset = 0;

	/**
	 * Raised by one on each wrap and multiplied into getBalls.
	 */
	private int multiplikator = 1;

	public int lives = 3;

	public long score = 0;

	/**
	 * The grid has five columns and four rows, which matches every layout's row length and row
	 * count.
	 */
	private final int spalten = 5;

	private final int zeilen = 4;

	private int maxLevel;

	private int numberBricks;

	/**
	 * Ball count for each layout, in the same order as brickField.
	 */
	private byte[] balls = { 1, 1, 2, 2, 2, 2, 2, 3 };

	private static Image image1, image2, image3;

	Image levelTopImage;

	Image levelButtomImage;

	/**
	 * Indexed [layout][row][column]; 0 means no brick, and any other value is passed to Brick as
	 * its type, matching TYPE1 to TYPE3 in getImage.
	 */
	private byte[][][] brickField = {
			{
					{ 1, 1, 2, 1, 1 },
					{ 0, 1, 1, 1, 0 },
					{ 0, 1, 1, 1, 0 },
					{ 0, 0, 0, 0, 0 }
			},
			{
					{ 0, 0, 0, 0, 0 },
					{ 0, 1, 1, 1, 0 },
					{ 1, 2, 2, 2, 1 },
					{ 0, 1, 1, 1, 0 }
			},
			{
					{ 1, 0, 0, 0, 1 },
					{ 1, 2, 0, 2, 1 },
					{ 2, 2, 0, 2, 2 },
					{ 0, 0, 0, 0, 0 }
			},
			{
					{ 0, 0, 2, 0, 0 },
					{ 0, 2, 2, 2, 0 },
					{ 2, 2, 2, 2, 2 },
					{ 0, 0, 2, 0, 0 }
			},

			{
					{ 3, 3, 3, 3, 3 },
					{ 2, 1, 0, 1, 2 },
					{ 2, 1, 0, 1, 2 },
					{ 1, 1, 0, 1, 1 }
			},
			{
					{ 0, 3, 3, 3, 0 },
					{ 0, 3, 1, 3, 0 },
					{ 0, 3, 3, 3, 0 },
					{ 0, 0, 0, 0, 0 }
			},
			{
					{ 2, 2, 2, 2, 2 },
					{ 0, 2, 0, 2, 0 },
					{ 0, 2, 0, 2, 0 },
					{ 1, 2, 1, 2, 1 }
			},
			{
					{ 2, 2, 2, 2, 2 },
					{ 3, 1, 3, 1, 3 },
					{ 3, 1, 3, 1, 3 },
					{ 0, 1, 3, 1, 0 }
			} };

	public Level(PongCanvas pC) {
		pCanvas = pC;
		// Centres a gameWidth-wide grid on centerX and leaves one brick height free above it.
		xOffset = pCanvas.centerX - pCanvas.gameWidth / 2;
		yOffset = pCanvas.brickHeight;
		maxLevel = brickField.length;

		// The brick images are static and shared, and they are rebuilt each time a Level is
		// constructed.
		image1 = Image.createImage(Config.BRICKWIDTH, Config.BRICKHEIGHT);
		image2 = Image.createImage(Config.BRICKWIDTH, Config.BRICKHEIGHT);
		image3 = Image.createImage(Config.BRICKWIDTH, Config.BRICKHEIGHT);

		create3DImage(image1, 128, 128, 128, 1, Config.BRICKWIDTH,
				Config.BRICKHEIGHT);
		create3DImage(image2, 255, 0, 0, 2, Config.BRICKWIDTH, Config.BRICKHEIGHT);
		create3DImage(image3, 255, 255, 0, 3, Config.BRICKWIDTH, Config.BRICKHEIGHT);

		try {
			image = Image.createImage(Config.RESOURCE + "lives.png");
		} catch (IOException iox) {
			iox.printStackTrace();
		}
		// Column-major [column][row], the opposite of brickField's row-major order.
		bricks = new Brick[spalten][zeilen];
		initField();
		createPanelImage();
		gameImage = Image.createImage(Config.WIDTH, Config.HEIGHT);
		// Must come after createPanelImage and gameImage, since it draws levelPanelImage into
		// gameImage.
		repaintImage();
	}

	/**
	 * Zeichnet ein Bild mit 3D-Rand in der angegebenen Farbe; auf
	 * Schwarz-Weiß-Displays abhängig vom bwtype.
	 */
	public static void create3DImage(Image i, int r, int g, int b, int bwtype,
			int w, int h) {
		// On a monochrome display it draws a white image with a black outline, and any bwtype
		// other than 1 is filled solid black; in colour it fills the image and adds a light top
		// and left edge and a dark bottom and right edge for a raised look.
		Graphics gr = i.getGraphics();

		if (!HotShot.display.isColor()) {
			gr.setColor(255, 255, 255);
			gr.fillRect(0, 0, gr.getClipWidth(), gr.getClipHeight());
			gr.setColor(0, 0, 0);
			gr.drawRect(0, 0, w - 1, h - 1);
			if (bwtype != 1)
				gr.fillRect(0, 0, w, h);
		} else {
			gr.setColor(r, g, b);
			gr.fillRect(0, 0, gr.getClipWidth(), gr.getClipHeight());
			gr.setColor(255, 255, 255);
			gr.drawLine(0, 0, gr.getClipWidth(), 0);
			gr.drawLine(0, 0, 0, gr.getClipHeight());
			gr.setColor(50, 50, 50);
			gr.drawLine(gr.getClipWidth() - 1, 0, gr.getClipWidth() - 1, gr
					.getClipHeight() - 1);
			gr.drawLine(0, gr.getClipHeight() - 1,
					gr.getClipWidth() - 1, gr.getClipHeight() - 1);

		}

	}

	public static Image getImage(int mode) {
		if (mode == TYPE1)
			return image1;
		if (mode == TYPE2)
			return image2;
		if (mode == TYPE3)
			return image3;
		// Returns null for any mode other than 1, 2 or 3.
		return null;
	}

	private void createPanelImage() {
		try {
			levelTopImage = Image.createImage(Config.RESOURCE
					+ "scorePanelOben.png");
			levelButtomImage = Image.createImage(Config.RESOURCE
					+ "scorePanelUnten.png");
			levelPanelImage = Image.createImage(width, Config.HEIGHT);
			Graphics gr = levelPanelImage.getGraphics();
			gr.setColor(0, 0, 0);
			gr.setColor(bg1R, bg1G, bg1B);
			gr.fillRect(0, 0, gr.getClipWidth(), gr.getClipHeight());
			gr.drawImage(levelTopImage, width / 2, 2, Graphics.TOP
					| Graphics.HCENTER);
			// With HEIGHT 65 and SCOREPANELOFFSET 2 the lower panel's bottom sits at y 62.
			gr.drawImage(levelButtomImage, width / 2, gr.getClipHeight() - 5
					+ Config.SCOREPANELOFFSET, Graphics.BOTTOM
					| Graphics.HCENTER);
			// These are positions in gameImage coordinates; the lives start at 96-35+8 = 69.
			xLives = Config.WIDTH - width + 8;
			yLives = 23 + Config.LIVESYOFFSET;
			xLevel = xLives;
			yLevel = 15 + Config.LEVELYOFFSET;
			xScore = xLevel - 5;

			// Score baseline at 65-5+1 = 61.
			yScore = Config.HEIGHT - 5 + Config.SCOREYOFFSET;
		} catch (IOException iox) {
			iox.printStackTrace();
		}
	}

	/**
	 * True once every brick that initField counted has been reported through removeBricks.
	 */
	public boolean nextLevel() {
		if (numberBricks != 0) {
			return false;
		} else
			return true;
	}

	public int getBalls() {
		// For example, on the second pass (multiplier 2), layout 3 gives 2*2 = 4 balls.
		return balls[levelCounter - 1] * multiplikator;
	}

	public int getLevel() {
		return levelCounter + levelOffset;
	}

	public void decLives() {
		lives--;
		drawLives();
	}

	private void drawLives() {
		Graphics g = gameImage.getGraphics();
		int x = xLives;
		g.setColor(bg2R, bg2G, bg2B);
		// The lives are drawn into the persistent gameImage, so the old icons are erased first;
		// the cleared area fits three icons with one-pixel gaps.
		g.fillRect(xLives, yLives, image.getWidth() * 3 + 3, image.getHeight());
		for (int i = 0; i < lives; i++) {
			g.drawImage(image, x, yLives, Graphics.LEFT | Graphics.TOP);
			x = x + image.getWidth() + 1;
		}

	}

	private void drawLevel() {
		Graphics g = gameImage.getGraphics();
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		g.drawString(Integer.toString(getLevel()), xLevel, yLevel,
				Graphics.BASELINE | Graphics.LEFT);
	}

	private void drawScore() {
		String s = Long.toString(score);
		Graphics g = gameImage.getGraphics();
		g.setColor(bg2R, bg2G, bg2B);
		// Erases the old score first, because gameImage keeps everything drawn into it.
		g.fillRect(xScore, yScore - 8, levelButtomImage.getWidth() - 8, 10);
		g.setColor(0, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		g.drawString(s, xScore, yScore, Graphics.BASELINE | Graphics.LEFT);
	}

	public Image getImage() {
		return gameImage;
	}

	public void repaintImage() {

		Graphics g = gameImage.getGraphics();
		
		try{
			// If the background file cannot be loaded, the exception is swallowed and only the
			// panel and texts are drawn.
			Image backgroundImage = Image.createImage(Config.RESOURCE+Config.backgrounds[levelCounter-1]);
			g.drawImage(backgroundImage, pCanvas.centerX,pCanvas.centerY,Graphics.VCENTER | Graphics.HCENTER );
		}catch (IOException e) {
		
		}
		// The panel is anchored to the right edge of gameImage.
		g.drawImage(levelPanelImage, g.getClipWidth(), 0, Graphics.RIGHT
				| Graphics.TOP);

		// These come after the panel so that they are drawn on top of it.
		drawLives();
		drawScore();
		drawLevel();

	}

	public void incScore(int offset) {
		score += offset;
		drawScore();
	}

	public void incLevel() {
		levelCounter++;
		if (levelCounter > maxLevel) {
			// After layout 8, levelCounter becomes 9 and so exceeds 8: the offset grows by 8 and
			// the counter resets to 1, so getLevel shows 9; the next wrap makes the offset 16.
			levelOffset = levelOffset + levelCounter - 1;
			levelCounter = 1;
			multiplikator++;
		}
		initField();
		repaintImage();
		drawLevel();
	}

	public void removeBricks(Brick b) {
		numberBricks--;
		// xi and yi are the column and row set in initField; call this once per brick, or
		// numberBricks goes out of step with the grid.
		bricks[b.xi][b.yi] = null;
	}

	public boolean gameOver() {
		return lives == 0;
	}

	public void initField() {
		byte[][] tmpBrickField = brickField[levelCounter - 1];
		numberBricks = 0;
		int xPos = 0;
		int yPos = 0;
		for (int xp = 0; xp < spalten; xp++) {
			// yPos advances for empty cells too, so each brick's pixel position matches its grid
			// cell.
			for (int yp = 0; yp < tmpBrickField.length; yp++) {
				if (tmpBrickField[yp][xp] != 0) {
					Brick b = new Brick(pCanvas, xPos, yPos,
							tmpBrickField[yp][xp], xp, yp);
					numberBricks++;
					bricks[xp][yp] = b;
				}
				yPos += pCanvas.brickHeight;
			}
			xPos += pCanvas.brickWidth;
			yPos=0;
		}
	}

	protected void paintField(Graphics g) {
		for (int i = 0; i < spalten; i++) {
			for (int j = 0; j < zeilen; j++) {
				if (bricks[i][j] != null) {
					// The offsets are passed in so that bricks store positions relative to the
					// grid origin.
					bricks[i][j].paint(g, xOffset, yOffset);
				}
			}
		}
	}

	public Brick collision(Ball ball) {
		// A ball whose lower edge is below gameHeight plus two brick heights cannot touch a brick,
		// so no lookup is made.
		if (ball.getY() + ball.getR() > pCanvas.gameHeight + 2
				* pCanvas.brickHeight)
			return null;
		// Grid cell of the ball's centre, moved back one so that the four checks cover that cell
		// and the cells above and to the left. With xOffset 0 and x 30: (30+2)/12 = 2, then 1, so
		// columns 1 and 2 are tested.
		x1 = (ball.getX() + Config.RADIUS / 2 - xOffset) / Config.BRICKWIDTH;
		y1 = (ball.getY() + Config.RADIUS / 2 - yOffset) / Config.BRICKHEIGHT;
		x1--;
		y1--;
		
		// The cells are tried in this fixed order, and the first brick that reports a hit is
		// returned.
		tmpBrick = getBrick(x1,y1);
		if (tmpBrick != null){
			if(tmpBrick.collision(ball,xOffset,yOffset)){
				return tmpBrick;					
			}
		}
		
		tmpBrick = getBrick(x1+1,y1);
		if (tmpBrick != null){
			if(tmpBrick.collision(ball,xOffset,yOffset)) {
				return tmpBrick;					
			}

		}

		tmpBrick = getBrick(x1,y1+1);
		if (tmpBrick != null){
			if(tmpBrick.collision(ball,xOffset,yOffset)) {
				return tmpBrick;					
			}

		}

		tmpBrick = getBrick(x1+1,y1+1);
		if (tmpBrick != null){
			if(tmpBrick.collision(ball,xOffset,yOffset)) {
				return tmpBrick;					
			}

		}
		return null;
	}


	private Brick getBrick(int xi, int yi){
		try{
			// Indexes off the grid, such as -1 at the left or top edge, throw and are turned into
			// null.
			return bricks[xi][yi];
		}catch(ArrayIndexOutOfBoundsException ab){
			return null;
		}

	}

}

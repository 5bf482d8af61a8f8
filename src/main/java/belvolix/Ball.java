/*
 * Keeps one ball resting on the paddle while `delay` counts down, then moves it by `dx`/`dy` on
 * every paint and bounces it off the left, top and right walls. `paint` drives it: each call draws
 * the ball and then either counts down or calls `move`. Hits on the bottom, paddle and bricks are
 * left to callers, through `isOutOfRange`, `setDx` and `setDy`.
 */
package belvolix;

import javax.microedition.lcdui.Graphics;

public class Ball {
	private int x, y, oldx, oldy;	
	public int delay;
	/**
	 * Static, so it is shared by every ball and is reset by each constructor.
	 */
	private static int r = Config.RADIUS;
	public static int step = Config.BALLSPEED;
	private int dx = step, dy = -step;
	private int width, height;
	private int xCenter, yCenter;
	private PongCanvas pCanvas;
	
	public Ball(PongCanvas pc, int wait) {
		pCanvas = pc;
		delay = wait;
		r = Config.RADIUS;		
		// Largest left-edge x the ball may reach; with the defaults this is 96-35-5 = 56.
		width = Config.WIDTH - Config.PANELWIDTH - r;
		height = Config.HEIGHT - r;
		xCenter = pc.centerX;
		yCenter = pc.centerY;
		x = pc.player.getX()+pc.playerWidth/2;
		oldx = x;		
		// Starts one radius above the paddle top, so the ball rests on it.
		y = pc.player.getY() -r;
		oldy = y; 
	}
	
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
	
	public int getR() {
		return r;
	}
	
	public void fire(){
		delay = 0;
	}
	
	public void setDy(int theDy){
		dy = theDy;
	}
	
	public void setDx(int theDx){
		dx = theDx;
	}
	
	
	protected void paint(Graphics g) {
		if (delay != 0){
			// During the countdown x follows the paddle; with playerWidth 15 and r 5 that is
			// paddle x + 7 - 2.
			x = pCanvas.player.getX()+pCanvas.playerWidth/2 - r/2;
			// While delay is nonzero the ball rides the paddle and counts down once per paint. The
			// digit shown is delay/10, so 89 shows 8.
			if (delay<90){
				g.setColor(255,255,255);
				g.fillRect(x, y-r-10, 10, 10);
				g.setColor(0,0,0);
				g.drawString(Integer.toString(delay/10),x+5,y-r-2, Graphics.BASELINE | Graphics.HCENTER);
			}
			delay--;
		}		
		g.setColor(255,0,0);
		g.fillRoundRect(x,y,r,r,2*r,2*r);
		g.setColor(64,64,64);
		g.drawRoundRect(x,y,r,r,2*r,2*r);		
		// Runs in the same paint in which delay reaches 0, so the ball moves at once.
		if (delay == 0){
			move();
		}
	}

	public boolean isOutOfRange(){
		// With the defaults both sides add 10, so this is true once the ball's y passes the
		// paddle's y (59).
		return y+2*r > pCanvas.player.getY()+Config.PLAYERHIGHT+r;
	}

	public void move() {
		oldx = x;
		oldy = y;
		x+=dx;
		y+=dy;
	
		// Each wall clamps the position and forces the matching direction away from it; there is
		// no bottom wall here.
		if (x<0){
			x = 0;
			dx = step;
		}
		
		if (y<0){
			y = 0;
			dy = step;			
		}
		
		if (x>width) {
			x = width;
			dx = -step;
		}
		
	}
}

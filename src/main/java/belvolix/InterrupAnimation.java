package belvolix;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Message box that interrupts the game: it grows from its centre to its full size, one step a
 * frame, then shows the title above the text.
 */
public class InterrupAnimation {
  private static final int STEPS=5;

  private String title;
  private String text;
  private int width, height;
  private int centerX, centerY;
  private int frame=0;

  public InterrupAnimation(String title, String text, int width, int height, int centerX, int centerY) {
    this.title=title;
    this.text=text;
    this.width=width;
    this.height=height;
    this.centerX=centerX;
    this.centerY=centerY;
  }

  public void paint(Graphics g) {
    if (frame<STEPS) frame++;
    int w=width*frame/STEPS;
    int h=height*frame/STEPS;
    g.setColor(0,0,255);
    g.fillRect(centerX-w/2,centerY-h/2,w,h);
    if (frame==STEPS) {
      g.setColor(255,255,255);
      g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
      g.drawString(title,centerX,centerY,Graphics.HCENTER|Graphics.BOTTOM);
      g.drawString(text,centerX,centerY,Graphics.HCENTER|Graphics.TOP);
    }
  }

  /**
   * True once the full box with its lines has been painted.
   */
  public boolean isFinished() {
    return frame==STEPS;
  }
}

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

class RectangleCanvas
	extends Canvas
	implements CommandListener {

	private Command cmdExit;
	private RectangleAnimator midlet;

	private int iStartx = 0;
	private int iStarty = 0;
	public int iEndx = 0;
	public int iEndy = 0;

	public int iRectanglesDrawn = 0;

	private static final int MAX_RECTANGLES = 100;

	public int iRed = 75;
	public int iGreen = 150;
	public int iBlue = 225;

	public RectangleCanvas(RectangleAnimator midlet) {
		super();
		this.midlet = midlet;
		cmdExit = new Command("Exit", Command.EXIT, 1);
		addCommand(cmdExit);
		setCommandListener(this);
	}

	public synchronized void paint(Graphics g) {
		// RectangleTimer advances the counter, so after 101 ticks the canvas is flooded in the
		// current colour and chaining restarts from the origin.
		if (iRectanglesDrawn > MAX_RECTANGLES) {
			iRectanglesDrawn = 0;
			g.setColor(iRed, iGreen, iBlue);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());

			iStartx = 0;
			iStarty = 0;
			iEndx = 0;
			iEndy = 0;
		}
	
		// Make sure we cannot force any colours to their
		// upper/lower limit. i.e. force them to rotate!
		if (iRed > 205) {
			// Timer steps of 50 send red 75, 125, 175, 225, which wraps here to 50; green and blue
			// wrap to 205 once below 10, before setColor sees them.
			iRed = 50;
		}
		if (iGreen < 10) {
			iGreen = 205;
		}
		if (iBlue < 10) {
			iBlue = 205;
		}

		// Set the colour after we've ensured integrity!
		g.setColor(iRed, iGreen, iBlue);
		
		// Draw the actual rectangle, from the start point to the end point
		g.drawRoundRect(Math.min(iStartx, iEndx), Math.min(iStarty, iEndy),
			Math.abs(iEndx - iStartx), Math.abs(iEndy - iStarty), 5, 5);

		// Set the starting location (for the next iteration
		// to the end value of the current iteration.
		iStartx = iEndx;
		iStarty = iEndy;
	}

	public void commandAction(Command c, Displayable d) {
		if (c == cmdExit) {
			midlet.exitAnimator();
		}
	}

	public void keyPressed(int keyCode) {
		// just exit for now
		// we should probably do more than this!
		midlet.exitAnimator();
	}
}

import java.util.Random;
import java.util.TimerTask;

public class RectangleTimer extends TimerTask {
	// Reference to Canvas, to allow
	// update + access to its data
	private RectangleCanvas canvas;
	private Random random;
	
	public RectangleTimer(RectangleCanvas canvas) {
		this.canvas = canvas;
		random = new Random();
	}

	public void run() {
		synchronized (canvas) {
		    // Advance the rectangle counter
	        canvas.iRectanglesDrawn++;

//	    Pick a random end point within the canvas
		    canvas.iEndx = ((random.nextInt() >>> 1) % canvas.getWidth());
		    // For both coordinates, >>> 1 clears the sign bit, so results fall in 0 to getWidth() - 1
		    // and 0 to getHeight() - 1.
		    canvas.iEndy = ((random.nextInt() >>> 1) % canvas.getHeight());

//	    Adjust the colours
	        canvas.iRed += 50;
	        canvas.iGreen -= 50;
	        canvas.iBlue -= 50;
		}
		
		canvas.repaint();
	}
	
}

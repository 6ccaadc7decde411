import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class RectangleAnimator extends MIDlet {
	private Display display;
	private Timer timer;
	private RectangleTimer task;
	private RectangleCanvas canvas;
	
	public RectangleAnimator() {
		super();
		display = Display.getDisplay(this);
		canvas = new RectangleCanvas(this);
		timer = new Timer();
		// The timer starts here, not in startApp, so ticks run before the canvas is shown.
		task = new RectangleTimer(canvas);
		
		// Start running the task after
		// zero delay, scheduling twice
		// a second
		timer.schedule(task, 0, 500);
	}
	
	public void startApp() throws MIDletStateChangeException {
		display.setCurrent(canvas);
	}
	
	public void pauseApp() {
	 	// Leave Blank.
	}
	
	public void destroyApp(boolean unconditional)
		throws MIDletStateChangeException {
		timer.cancel();
	}
	
	// Method is just a wrapper for destroyApp
	// that also notifies of the destruction
	public void exitAnimator() {
		// notifyDestroyed runs even if destroyApp throws; the platform does not call destroyApp
		// after notifyDestroyed.
		try {
			this.destroyApp(true);
		} catch (MIDletStateChangeException e) {}
		this.notifyDestroyed();
	}		
}

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class CircleAnimator extends MIDlet {
    private Display display;
    private Timer timer;
    private CircleTimer task;
    private circleCanvas canvas;

    public CircleAnimator() {
        super();
        display = Display.getDisplay(this);
        canvas = new circleCanvas(this);
        timer = new Timer();
        task = new CircleTimer(canvas);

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
        try {
            this.destroyApp(true);
        } catch (MIDletStateChangeException e) {}
        this.notifyDestroyed();
    }
}

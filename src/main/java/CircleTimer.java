import java.util.TimerTask;

public class CircleTimer extends TimerTask {
    // Reference to Canvas, to allow
    // update + access to its data
    private circleCanvas canvas;

    public CircleTimer(circleCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        synchronized (canvas) {
//		    Advance the circle counter
            canvas.iCirclesDrawn++;
//		    Adjust the colours
            canvas.iRed = canvas.iRed + 50;
            canvas.iGreen = canvas.iGreen - 50;
            canvas.iBlue = canvas.iBlue - 50;
        }

        canvas.repaint();
        canvas.i++;
    }

}

/*
 * Draws an animated pattern of outlined circles that grow a little each time the canvas is
 * painted, then wipes the screen and starts over. CircleTimer changes the public counter and
 * colour fields while holding the lock on this canvas and then calls repaint, and paint is
 * synchronized on the same object, so the two never interleave. paint wraps the colours back into
 * range, draws every circle at the current size and then grows the size for the next call. The
 * Exit command and any key press both go to the midlet's exitAnimator.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

class circleCanvas
        extends Canvas
        implements CommandListener {

    /**
     * These serve both as the starting circle size and as the amount it grows on every paint.
     */
    private int INIT_WIDTH = 5;
    private int INIT_HEIGHT = 5;

    private Command cmdExit;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    //  Attributes
    /////////////////////////////////////////////////////////////////////////////////

    private CircleAnimator midlet;

    /**
     * Field initializers run in the order they are written, so INIT_WIDTH and INIT_HEIGHT must be
     * declared above these for them to start at 5.
     */
    private int iStartCircleWidth = INIT_WIDTH;
    private int iStartCircleHeight = INIT_HEIGHT;

    /**
     * CircleTimer increments this once per tick; paint resets it to 0 once it passes MAX_CIRCLES,
     * which happens on the 21st tick.
     */
    public int iCirclesDrawn = 0;
    private static final int MAX_CIRCLES = 20;
    /**
     * CircleTimer adds 50 to red and subtracts 50 from green and blue on each tick; for example
     * red goes 50, 100, 150, 200, 250, and paint then wraps it back to 50.
     */
    public int iRed = 50;
    public int iGreen = 200;
    public int iBlue = 225;

    public int i = 2;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    //  Methods
    /////////////////////////////////////////////////////////////////////////////////
    //  Constructor
    public circleCanvas(CircleAnimator midlet) {
        super();
        this.midlet = midlet;
        cmdExit = new Command("Exit", Command.EXIT, 1);
        addCommand(cmdExit);
        // Registering this canvas as its own listener is what routes the Exit command to
        // commandAction.
        setCommandListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //  paint method
    public synchronized void paint(Graphics g) {
        // On wrap, the whole canvas is filled to cover the old circles, and the size goes back to
        // 5 so the growth starts again.
        if (iCirclesDrawn > MAX_CIRCLES) {
            iCirclesDrawn = 0;
            g.setColor(iRed, iGreen, iBlue);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());

            iStartCircleWidth = INIT_WIDTH;
            iStartCircleHeight = INIT_HEIGHT;
        }
        // Make sure we cannot force any colours to the extreme of their
        // upper/lower limit. i.e. force them to rotate!
        if (iRed > 205) {
            iRed = 50;
        }
        if (iGreen < 10) {
            iGreen = 205;
        }
        if (iBlue < 10) {
            iBlue = 205;
        }
        g.setColor(iRed, iGreen, iBlue);
        // Draw three rows of full circles (0 to 360 degrees)
        g.drawArc((this.getWidth() - (iStartCircleWidth + 75)), (this.getHeight() / 2) - (iStartCircleHeight / 2), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth() - (iStartCircleWidth + 100)), (this.getHeight() / 2) - (iStartCircleHeight / 2), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth() - (iStartCircleWidth + 125)), (this.getHeight() / 2) - (iStartCircleHeight / 2), iStartCircleWidth, iStartCircleHeight, 0, 360);

        g.drawArc((this.getWidth() / 2) - (iStartCircleWidth / 2), (this.getHeight() / 2) - (iStartCircleHeight / 2), iStartCircleWidth, iStartCircleHeight, 0, 360);
        // These subtract the full size rather than half of it, so their left edges move left by 5
        // on each paint while the centred circle above moves left by only 2 or 3.
        g.drawArc(((this.getWidth() / 2) - (iStartCircleWidth) + 25), (this.getHeight() / 2) - (iStartCircleHeight / 2), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc(((this.getWidth() / 2) - (iStartCircleWidth) + 50), (this.getHeight() / 2) - (iStartCircleHeight / 2), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc(((this.getWidth() / 2) - (iStartCircleWidth) + 75), (this.getHeight() / 2) - (iStartCircleHeight / 2), iStartCircleWidth, iStartCircleHeight, 0, 360);

        // Taking height - (size + 10) keeps the bottom edge 10 pixels above the canvas bottom as
        // the circles grow; the first circle sits flush with the right edge.
        g.drawArc((this.getWidth()) - (iStartCircleWidth), (this.getHeight()) - (iStartCircleHeight + 10), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth() - (iStartCircleWidth + 125)), (this.getHeight() - (iStartCircleHeight + 10)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth() - (iStartCircleWidth + 100)), (this.getHeight() - (iStartCircleHeight + 10)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth() - (iStartCircleWidth + 75)), (this.getHeight() - (iStartCircleHeight + 10)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth() - (iStartCircleWidth + 50)), (this.getHeight() - (iStartCircleHeight + 10)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth() - (iStartCircleWidth + 25)), (this.getHeight() - (iStartCircleHeight + 10)), iStartCircleWidth, iStartCircleHeight, 0, 360);

        // This row keeps its bottom edge 90 pixels above the canvas bottom.
        g.drawArc((this.getWidth()) - (iStartCircleWidth), (this.getHeight() - (iStartCircleHeight + 90)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth()) - (iStartCircleWidth + 125), (this.getHeight() - (iStartCircleHeight + 90)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth()) - (iStartCircleWidth + 100), (this.getHeight() - (iStartCircleHeight + 90)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth()) - (iStartCircleWidth + 75), (this.getHeight() - (iStartCircleHeight + 90)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth()) - (iStartCircleWidth + 50), (this.getHeight() - (iStartCircleHeight + 90)), iStartCircleWidth, iStartCircleHeight, 0, 360);
        g.drawArc((this.getWidth()) - (iStartCircleWidth + 25), (this.getHeight() - (iStartCircleHeight + 90)), iStartCircleWidth, iStartCircleHeight, 0, 360);

        //increment the size of the circle
        iStartCircleWidth += INIT_WIDTH;

        //symmetry
        iStartCircleHeight += INIT_HEIGHT;
    }

    /////////////////////////////////////////////////////////////////////////////////
    //  commandAction method
    public void commandAction(Command c, Displayable d) {
        // Any other command is ignored.
        if (c == cmdExit)
            midlet.exitAnimator();
    }

    /////////////////////////////////////////////////////////////////////////////////
    //  keyPressed method
    public void keyPressed(int keyCode) {    //  just exit for now     //  we should probably do more than this!
        // Every key code leads to the same exit path as the Exit command.
        midlet.exitAnimator();
    }

}

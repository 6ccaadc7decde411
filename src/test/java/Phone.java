import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.DisplayRepaintListener;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: starts one MIDlet of the suite in MicroEmulator, headless, by its class name, and
 * keeps the canvas's pixels and fields as each paint leaves them. The emulator loads the MIDlet's
 * classes itself, so the fields are reached by name.
 */
class Phone implements DisplayRepaintListener {
    final Vector<int[]> screens = new Vector<int[]>();
    final Vector<int[]> states = new Vector<int[]>();
    private final String[] fields;
    private final Object midlet;
    final int width;
    final int height;

    Phone(String midlet, String... fields) throws Exception {
        this.fields = fields;
        Headless.main(new String[] {midlet});
        this.midlet = MIDletBridge.getCurrentMIDlet();
        // The device, and the emulator context that paints it, outlive each start
        Field context = J2SEDeviceDisplay.class.getDeclaredField("context");
        context.setAccessible(true);
        ((EmulatorContext) context.get(device())).getDisplayComponent().addDisplayRepaintListener(this);
        width = device().getWidth();
        height = device().getHeight();
    }

    static J2SEDeviceDisplay device() {
        return (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /**
     * The emulator calls this after each paint, in the thread that painted; a listener of an
     * earlier start may still hear the next MIDlet's first paints, and lets them be.
     */
    public synchronized void repaintInvoked(MutableImage image) {
        Displayable current = MIDletBridge.getCurrentMIDlet() == midlet ? display().getCurrent() : null;
        if (current instanceof Canvas) {
            int[] screen = new int[width * height];
            image.getRGB(screen, 0, width, 0, device().getDisplayPaintable().y, width, height);
            int[] state = new int[fields.length];
            try {
                for (int i = 0; i < fields.length; i++) {
                    state[i] = field(current, fields[i]).getInt(current);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            screens.add(screen);
            states.add(state);
            notifyAll();
        }
    }

    static Field field(Displayable canvas, String name) throws Exception {
        Field field = canvas.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    synchronized void awaitPaints(int paints) throws InterruptedException {
        while (screens.size() < paints) {
            wait();
        }
    }

    /** Waits for a paint that leaves the field at this value. */
    synchronized void awaitState(int field, int value) throws InterruptedException {
        while (states.isEmpty() || states.lastElement()[field] != value) {
            wait();
        }
    }

    int pixel(int paint, int x, int y) {
        return screens.get(paint)[y * width + x] & 0xffffff;
    }

    /** The colour of a paint whose state starts with red, green and blue. */
    static int colour(int[] state) {
        return (state[0] << 16) | (state[1] << 8) | state[2];
    }

    /**
     * Runs the MIDlet past its limit: after tick 7, past tick 5 whose blue of -25 only the wrap
     * check mends, the counter is set one short of the limit; paints are kept until the counter
     * reads {@code after} again, and then Exit is picked.
     */
    void runPastLimit(String counter, int limit, int after) throws Exception {
        awaitState(3, 7);
        Displayable canvas = display().getCurrent();
        field(canvas, counter).setInt(canvas, limit - 1);
        awaitState(3, after);
        command("Exit");
    }

    /**
     * Whether a paint follows a tick, checked against the paint before it: the counter (state[3])
     * goes up by one, or to 0 past the limit; red goes up 50 and green and blue down 50, wrapped
     * by paint. A paint made again as the canvas was shown, or the one after the counter was set
     * ahead, is passed over.
     */
    boolean ticked(int paint, int limit) {
        int[] before = states.get(paint - 1);
        int[] after = states.get(paint);
        if (after[3] == before[3] || after[3] == limit) {
            return false;
        }
        assertEquals(before[3] == limit ? 0 : before[3] + 1, after[3]);
        assertEquals(before[0] + 50 > 205 ? 50 : before[0] + 50, after[0]);
        assertEquals(before[1] - 50 < 10 ? 205 : before[1] - 50, after[1]);
        assertEquals(before[2] - 50 < 10 ? 205 : before[2] - 50, after[2]);
        return true;
    }

    /** Flooded in the colour before its wrap, with nothing older left on top. */
    void assertFlooded(int paint) {
        int[] before = states.get(paint - 1);
        int flood = colour(new int[] {before[0] + 50, before[1] - 50, before[2] - 50});
        int colour = colour(states.get(paint));
        for (int i = 0; i < width * height; i++) {
            int pixel = screens.get(paint)[i] & 0xffffff;
            assertTrue(pixel == flood || pixel == colour);
        }
    }

    /** Picks the command as a soft key does. */
    static void command(String label) {
        Vector<?> commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI) commands.get(i)).getCommand();
            if (command.getLabel().equals(label)) {
                display().commandAction(command, display().getCurrent());
            }
        }
    }

    /** Once the MIDlet is destroyed, the emulator shows its launcher; keys reach it in another thread. */
    static boolean ended() throws InterruptedException {
        Thread.sleep(500);
        return MIDletBridge.getMIDletContext().isLauncher();
    }
}

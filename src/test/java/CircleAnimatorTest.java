import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class CircleAnimatorTest {
    @Test(timeout = 30000)
    public void circlesGrowBy5StepColoursAndFloodAfter20() throws Exception {
        Phone phone = new Phone("CircleAnimator", "iRed", "iGreen", "iBlue", "iCirclesDrawn");
        // The flood then comes at tick 9, where blue wraps, so circles and flood differ
        phone.runPastLimit("iCirclesDrawn", 20, 3);
        int size = 0;
        for (int i = 1; i < phone.states.size(); i++) {
            if (!phone.ticked(i, 20)) {
                continue;
            }
            int[] q = phone.states.get(i);
            if (q[3] == 0) {
                phone.assertFlooded(i);
            }
            // From the flood on, the sizes are known: 5 by 5, then 5 more each paint
            size = q[3] == 0 ? 5 : size > 0 ? size + 5 : 0;
            if (size > 0) {
                // Top and left of the centred circle, left of the bottom row's rightmost one
                int top = phone.height / 2 - size / 2;
                assertEquals(Phone.colour(q), phone.pixel(i, phone.width / 2, top));
                assertEquals(Phone.colour(q), phone.pixel(i, phone.width / 2 - size / 2, top + size / 2));
                assertEquals(Phone.colour(q), phone.pixel(i, phone.width - size, phone.height - size - 10 + size / 2));
            }
        }
        assertEquals(20, size);
    }

    @Test(timeout = 30000)
    public void exitCommandAndAnyKeyEndTheMidlet() throws Exception {
        new Phone("CircleAnimator").awaitPaints(1);
        Phone.command("Exit");
        assertTrue(Phone.ended());
        new Phone("CircleAnimator").awaitPaints(1);
        Phone.display().keyPressed(Canvas.KEY_NUM5);
        assertTrue(Phone.ended());
    }
}

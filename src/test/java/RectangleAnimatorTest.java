/*
 * Starts the rectangle MIDlet in the emulator through Phone and checks its paints against the
 * fields each paint leaves: each tick steps the colours and draws a rectangle from the last end
 * point to a new one, and the tick past the limit floods the screen and restarts the chain at the
 * origin. The second test checks that Exit or a key press ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class RectangleAnimatorTest {
	@Test(timeout = 30000)
	public void rectanglesChainStepColoursAndFloodAfter100() throws Exception {
		Phone phone = new Phone("RectangleAnimator", "iRed", "iGreen", "iBlue", "iRectanglesDrawn", "iEndx", "iEndy");
		// Sets the counter to 99 after tick 7, so exactly one flood comes before the run stops at
		// counter 2.
		phone.runPastLimit("iRectanglesDrawn", 100, 2);
		int checked = 0;
		int floods = 0;
		for (int i = 1; i < phone.states.size(); i++) {
			if (!phone.ticked(i, 100)) {
				continue;
			}
			int[] p = phone.states.get(i - 1);
			int[] q = phone.states.get(i);
			if (q[3] == 0) {
				// The chain goes on from the origin
				assertEquals(0, q[4] + q[5]);
				phone.assertFlooded(i);
				floods++;
			} else if (Math.abs(q[4] - p[4]) >= 6 && Math.abs(q[5] - p[5]) >= 6) {
				// Starts where the last one ended; rounded, it leaves that corner as it was
				int x = p[4];
				int y = p[5];
				assertEquals(phone.pixel(i - 1, x, y), phone.pixel(i, x, y));
				// and its sides run from there to the new end point
				assertEquals(Phone.colour(q), phone.pixel(i, (x + q[4]) / 2, y));
				assertEquals(Phone.colour(q), phone.pixel(i, (x + q[4]) / 2, q[5]));
				assertEquals(Phone.colour(q), phone.pixel(i, x, (y + q[5]) / 2));
				assertEquals(Phone.colour(q), phone.pixel(i, q[4], (y + q[5]) / 2));
				checked++;
			}
		}
		// Only one flood fits between the counter being set ahead and Exit.
		assertEquals(1, floods);
		assertTrue(checked > 0);
	}

	@Test(timeout = 30000)
	public void exitCommandAndAnyKeyEndTheMidlet() throws Exception {
		new Phone("RectangleAnimator").awaitPaints(1);
		Phone.command("Exit");
		assertTrue(Phone.ended());
		// A second start in the same run; the first Phone's listener ignores this MIDlet's paints.
		new Phone("RectangleAnimator").awaitPaints(1);
		Phone.display().keyPressed(Canvas.KEY_NUM5);
		assertTrue(Phone.ended());
	}
}

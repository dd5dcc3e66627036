/*
 * Checks the round pipe screen, which takes a wall thickness, an outer diameter and a length.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class MarupaipuTest {

	private static Screen pipe(String t, String d, String h) {
		return Screen.open(marupaipu.class).material(0, R.string.sp_2).enter(R.id.b_t, t).enter(R.id.b_d, d)
				.enter(R.id.b_h, h);
	}

	@Test
	public void computesTheRoundPipe() {
		// A 2 mm wall on a 50 mm outer diameter leaves π/4 × (50² − 46²) ≈ 301.6 mm², about 301.6
		// cm³ over 1000 mm and 2367.5 g a piece; two pieces give 4.735 Kg and 473.5 yen.
		Screen s = pipe("2", "50", "1000").enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		assertEquals("4.735 Kg", s.text(R.id.edittext));
		assertEquals("4.73", s.text(R.id.goukei));
		assertEquals("473.5 yen", s.text(R.id.tanka));
		assertTrue(s.text(R.id.l_1).startsWith("\nRound pipe\n (History)\n"));
		assertTrue(s.text(R.id.l_1).contains("\n      2.0 x 50.0 x 1000.0 = 4.735 Kg"));
		s.clearsTotals();
	}

	@Test
	public void inchModeGivesPounds() {
		Screen.setting("Switch_preference", "20");
		// In inch mode a 0.1 wall on a 2 inch pipe 40 long is read in inches and weighed in
		// pounds.
		assertEquals("6.77 _lb", pipe("0.1", "2", "40").click(R.id.button1).text(R.id.edittext));
	}
}

/*
 * Checks the L angle screen, which takes two thicknesses, a height, a width and a length, and
 * checks that Clear resets the length and the total.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class LTest {

	private static Screen angle(Screen s) {
		return s.enter(R.id.b_t, "10").enter(R.id.b_t2, "5").enter(R.id.b_h, "30").enter(R.id.b_w, "100");
	}

	@Test
	public void computesTheAngle() {
		// These inputs give 1100 cm³ of steel over the 1000 mm length, 8.635 kg a piece, so two
		// pieces show 17.27 Kg and 1727.0 yen at 100 a kg.
		Screen s = angle(Screen.open(l.class).material(0, R.string.sp_2)).enter(R.id.b_d, "1000")
				.enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		assertEquals("17.27 Kg", s.text(R.id.edittext));
		assertEquals("17.27", s.text(R.id.goukei));
		assertEquals("1727.0 yen", s.text(R.id.tanka));
		assertTrue(s.text(R.id.l_1).startsWith("\nL angle\n (History)\n"));
		assertTrue(s.text(R.id.l_1).contains("\n      (10.0)(5.0) x 30.0 x 100.0 x 1000.0 = 17.27 Kg"));
	}

	@Test
	public void clearEmptiesTheLengthToo() {
		Screen s = angle(Screen.open(l.class).material(0, R.string.sp_2)).enter(R.id.b_d, "1000").click(R.id.button1);
		s.clear();
		// After Clear the length button shows its prompt again, so the next calculation lacks a
		// length and gives "??".
		assertEquals("Set D", s.text(R.id.b_d));
		assertEquals("0", s.text(R.id.goukei));
		assertEquals("??", angle(s).click(R.id.button1).text(R.id.edittext));
	}
}

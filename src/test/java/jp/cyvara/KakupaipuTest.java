/*
 * Checks the square pipe screen: the weight of a hollow rectangular section, its price and history
 * row, and that Clear also empties the length.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class KakupaipuTest {

	private static Screen hollow(Screen s) {
		return s.enter(R.id.b_t, "2").enter(R.id.b_h, "100").enter(R.id.b_w, "50");
	}

	@Test
	public void computesTheHollowSection() {
		// A 2 mm wall on a 100 × 50 section leaves 5000 − 96 × 46 = 584 mm², which over 1000 mm is
		// 584 cm³, about 4584 g a piece; two pieces show 9.168 Kg, and the total is cut to 9.16.
		Screen s = hollow(Screen.open(kakupaipu.class).material(0, R.string.sp_2)).enter(R.id.b_d, "1000")
				.enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		assertEquals("9.168 Kg", s.text(R.id.edittext));
		assertEquals("9.16", s.text(R.id.goukei));
		assertEquals("916.8 yen", s.text(R.id.tan_10));
		assertTrue(s.text(R.id.l_1).startsWith("\nSquare pipe\n (History)\n"));
		assertTrue(s.text(R.id.l_1).contains("\n      2.0 x 1000.0 x 100.0 x 50.0 = 9.168 Kg\n      2  x  ( 100.0 ) =  916.8 yen"));
		s.clearsTotals();
	}

	@Test
	public void clearAlsoEmptiesTheLength() {
		Screen s = hollow(Screen.open(kakupaipu.class).material(0, R.string.sp_2)).enter(R.id.b_d, "1000");
		s.clear();
		assertEquals("", s.text(R.id.edittext6));
		// Clear emptied the length, so recalculating with only the section gives "??".
		assertEquals("??", hollow(s).click(R.id.button1).text(R.id.edittext));
	}
}

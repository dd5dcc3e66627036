/*
 * Checks the triangle screen, whose weight uses half of thickness × height × width.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class SankakuTest {

	@Test
	public void computesTheTriangle() {
		Screen s = Screen.open(sankaku.class).material(0, R.string.sp_2).enter(R.id.b_t, "10").enter(R.id.b_h, "100")
				.enter(R.id.b_w, "50").enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		// 10 × 100 × 50 / 2 = 25000 mm³, or 25 cm³ and 196.25 g a piece at 7.85; two pieces stay
		// under a kilogram, so the unit is g while the total remains in kilograms.
		assertEquals("392.5 g", s.text(R.id.edittext));
		assertEquals("0.39", s.text(R.id.goukei));
		assertEquals("39.2 yen", s.text(R.id.tanka));
		assertTrue(s.text(R.id.l_1).startsWith("\nTriangle\n (History)\n"));
		assertTrue(s.text(R.id.l_1).contains("\n      10.0 x 100.0 x 50.0 = 392.5 g"));
		s.clearsTotals();
	}
}

/*
 * Checks the regular polygon screen, whose side count comes from the "takakukei_preference"
 * setting and is six when that setting is not stored.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class RokuKakukeiTest {

	private static Screen polygon() {
		Screen s = Screen.open(roku_kakukei.class).material(0, R.string.sp_2);
		// For six sides a width of 100 gives a side of 100/√3 ≈ 57.73, which the calculation shows
		// in a toast.
		return s.enter(R.id.b_w, "100").enter(R.id.b_h, "1000");
	}

	@Test
	public void computesTheHexagonByDefault() {
		Screen s = polygon();
		assertEquals("6-sided regular polygon", s.text(R.id.top_msg));
		s.enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		assertEquals("Side length = 57.73", ShadowToast.getTextOfLatestToast());
		// The hexagon is (√3/2) × 100² ≈ 8660 mm², about 8660 cm³ over 1000 mm and 67983 g a
		// piece; two pieces give 135.965 Kg.
		assertEquals("135.965 Kg", s.text(R.id.edittext));
		assertEquals("13596.5 yen", s.text(R.id.tan_10));
		assertTrue(s.text(R.id.l_1).contains("\n      1000.0 x 100.0 = 135.965 Kg\n      2  x  ( 100.0 ) =  13596.5 yen"));
		s.clearsTotals();
	}

	@Test
	public void sideCountComesFromTheSetting() {
		Screen.setting("takakukei_preference", "4");
		Screen s = polygon().click(R.id.button1);
		assertEquals("Side length = 100.0", ShadowToast.getTextOfLatestToast());
		// A square 100 wide has a side of 100 and an area of 10000 mm², so 10000 cm³ over 1000 mm
		// gives 78.5 Kg with the default count of one.
		assertEquals("78.5 Kg", s.text(R.id.edittext));
		assertTrue(s.text(R.id.l_1).startsWith("\n4-sided regular polygon\n (History)\n"));
	}
}

/*
 * Drives the cone screen with steel chosen and checks its weight, price, total and history in
 * metric and inch mode.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class EnsuiTest {

	private static Screen cone(String d, String h) {
		return Screen.open(ensui.class).material(0, R.string.sp_2).enter(R.id.b_d, d).enter(R.id.b_h, h);
	}

	@Test
	public void computesTheCone() {
		// 100 mm across and 200 mm high is about 523.6 cm³, or about 4110 g a piece at 7.85, so
		// two pieces show 8.22 Kg and 8.22 × 100 gives 822.0 yen.
		Screen s = cone("100", "200").enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		assertEquals("8.22 Kg", s.text(R.id.edittext));
		assertEquals("8.22", s.text(R.id.goukei));
		assertEquals("822.0 yen", s.text(R.id.tanka));
		assertTrue(s.text(R.id.l_1).startsWith("\nCone\n (History)\n"));
		assertTrue(s.text(R.id.l_1).contains("\n      100.0 x 200.0 = 8.22 Kg"));
		s.clearsTotals();
	}

	@Test
	public void inchModeGivesPounds() {
		// Stored before the screen opens, so inch mode holds from the first calculation.
		Screen.setting("Switch_preference", "20");
		Screen s = cone("4", "10").click(R.id.button1);
		assertEquals("11.878 _lb", s.text(R.id.edittext));
		assertEquals("_lb", s.text(R.id.gou_kg));
	}
}

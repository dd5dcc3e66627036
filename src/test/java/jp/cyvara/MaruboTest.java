/*
 * Checks the round bar screen in metric and inch mode.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class MaruboTest {

	@Test
	public void computesTheRoundBar() {
		// 50 mm across and 1000 mm long is about 1963.5 cm³, or 15413 g a piece at 7.85; two
		// pieces show 30.826 Kg, and the running total keeps two decimals, 30.82.
		Screen s = Screen.open(marubo.class).material(0, R.string.sp_2).enter(R.id.b_d, "50").enter(R.id.b_h, "1000")
				.enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		assertEquals("30.826 Kg", s.text(R.id.edittext));
		assertEquals("30.82", s.text(R.id.goukei));
		assertEquals("3082.6 yen", s.text(R.id.tanka));
		assertTrue(s.text(R.id.l_1).startsWith("\nRound bar\n (History)\n"));
		assertTrue(s.text(R.id.l_1).contains("\n      50.0 x 1000.0 = 30.826 Kg"));
		s.clearsTotals();
	}

	@Test
	public void inchModeGivesPounds() {
		// "20" selects inch mode, so the diameter 2 and length 40 are read as inches and the
		// weight is shown in pounds.
		Screen.setting("Switch_preference", "20");
		Screen s = Screen.open(marubo.class).material(0, R.string.sp_2).enter(R.id.b_d, "2").enter(R.id.b_h, "40")
				.click(R.id.button1);
		assertEquals("35.637 _lb", s.text(R.id.edittext));
		assertEquals("35.63", s.text(R.id.goukei));
	}
}

/*
 * Checks the sphere screen, which needs one diameter: 100 mm gives about 523.6 cm³, 4110 g a piece
 * at 7.85, so two pieces show 8.22 Kg.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class KyuTest {

	@Test
	public void computesTheSphere() {
		Screen s = Screen.open(kyu.class).material(0, R.string.sp_2).enter(R.id.b_h, "100")
				.enter(R.id.b_kazu, "2").enter(R.id.b_tanka, "100").click(R.id.button1);
		assertEquals("8.22 Kg", s.text(R.id.edittext));
		assertEquals("8.22", s.text(R.id.goukei));
		assertEquals("822.0 yen", s.text(R.id.tan_10));
		assertTrue(s.text(R.id.l_1).startsWith("\nSphere\n (History)\n"));
		// The sphere takes a single size, so the history row has nothing after its "x".
		assertTrue(s.text(R.id.l_1).contains("\n      100.0 x  = 8.22 Kg\n      2  x  ( 100.0 ) =  822.0 yen"));
		s.clearsTotals();
	}
}

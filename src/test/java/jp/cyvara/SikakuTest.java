/*
 * Checks the square bar screen in depth: weight and price from three sizes, running totals and
 * numbered history rows, and a unit that follows the size of the weight. It covers inch mode, "??"
 * for a missing size or a material with no gravity, sharing the history, what Clear resets, and
 * the other buttons and keys. Each test builds on steel(), which opens the screen and picks steel.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class SikakuTest {

	private static Screen steel() {
		return Screen.open(sikaku.class).material(0, R.string.sp_2);
	}

	private static Screen calculate(Screen s, String d, String h, String w) {
		return s.enter(R.id.b_d, d).enter(R.id.b_h, h).enter(R.id.b_w, w).click(R.id.button1);
	}

	@Test
	public void computesWeightPriceTotalAndHistoryRows() {
		Screen s = steel().enter(R.id.b_kazu, "3").enter(R.id.b_tanka, "120");
		assertEquals("Specific gravity__Steel", s.text(R.id.text01_id));
		assertEquals("7.85", s.text(R.id.text05_id));
		// 100 × 50 × 10 mm is 50 cm³, or 392.5 g a piece at 7.85; three pieces weigh 1177.5 g,
		// shown as 1.177 Kg, and 1.1775 × 120 ≈ 141.2 yen.
		calculate(s, "100", "50", "10");
		assertEquals("1.177 Kg", s.text(R.id.edittext));
		assertEquals("1.17", s.text(R.id.goukei));
		assertEquals("_kg", s.text(R.id.gou_kg));
		assertEquals("141.2 yen", s.text(R.id.tan_10));
		assertEquals("141.2 yen", s.text(R.id.tanka));
		assertEquals("\nSquare bar\n (History)\n\n------(01)------\n    Steel   =    7.85"
				+ "\n      100.0 x 50.0 x 10.0 = 1.177 Kg\n      3  x  ( 120.0 ) =  141.2 yen", s.text(R.id.l_1));
		// The first row goes only to l_1, and l_2 stays "0" until a second row is made.
		assertEquals("0", s.text(R.id.l_2));
		s.click(R.id.button1);
		// The total adds the two-decimal value again, 1.17 + 1.17 = 2.34, while tanka keeps only
		// the price of the last row.
		assertEquals("2.34", s.text(R.id.goukei));
		assertEquals("281.6 yen", s.text(R.id.tan_10));
		assertEquals("141.2 yen", s.text(R.id.tanka));
		assertTrue(s.text(R.id.l_2).startsWith("\n------(02)------\n    Steel   =    7.85"));
		assertEquals("3", s.text(R.id.koutei));
		// After two rows koutei reads 3, one past the row count, and the Calculate button shows
		// how many rows were made.
		assertEquals("2_rows   =   Calculate            ", s.text(R.id.button1));
	}

	@Test
	public void unitFollowsTheWeightAndInchModeGivesPounds() {
		Screen s = steel();
		// A 10 mm cube is 1 cm³ and shows 7.85 g, a 1 mm cube shows 7.85 mg, and a 1000 mm cube
		// weighs 7850 kg and shows 7.85 ton.
		assertEquals("7.85 g", calculate(s, "10", "10", "10").text(R.id.edittext));
		assertEquals("7.85 mg", calculate(s, "1", "1", "1").text(R.id.edittext));
		assertEquals("7.85 ton", calculate(s, "1000", "1000", "1000").text(R.id.edittext));
		// The total is kept in kilograms cut to two decimals, so the two small rows add nothing
		// visible beside 7850.
		assertEquals("7850.0", s.text(R.id.goukei));
		// The setting is read again on the next calculation, without reopening the screen.
		Screen.setting("Switch_preference", "20");
		assertEquals("0.282 _lb", calculate(s, "1", "1", "1").text(R.id.edittext));
		assertEquals("_lb", s.text(R.id.gou_kg));
		// The carried 7850 kg total now shows in pounds, about 17306.3, plus the new 0.282 lb row.
		assertEquals("17306.56", s.text(R.id.goukei));
		assertEquals("1inch = (D)", s.text(R.id.b_d));
		assertEquals("inch mode: weight in lb", s.text(R.id.top_msg));
	}

	@Test
	public void missingDimensionOrNeutralMaterialShowsQuestionMarks() {
		Screen s = steel().enter(R.id.b_d, "100").enter(R.id.b_h, "50").click(R.id.button1);
		// With no width the result is "??" and no row is counted, so koutei stays at 1.0.
		assertEquals("??", s.text(R.id.edittext));
		assertEquals("1.0", s.text(R.id.koutei));
		s.material(0, R.string.sp_1);
		// sp_1 has no specific gravity, so even a full set of sizes gives "??".
		assertEquals("", s.text(R.id.text05_id));
		assertEquals("??", calculate(s, "100", "50", "10").text(R.id.edittext));
	}

	@Test
	public void historySharesClearsAndScreenOffersReferenceSettingsAndQuit() {
		Screen s = calculate(steel(), "100", "50", "10");
		String row = s.text(R.id.l_1);
		s.click(R.id.b_send);
		Intent share = shadowOf(s.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text is the history exactly as shown, with "\nEND" appended.
		assertEquals(row + "\nEND", share.getStringExtra(Intent.EXTRA_TEXT));

		s.clear();
		assertEquals("", s.text(R.id.edittext1));
		assertEquals("Set D", s.text(R.id.b_d));
		// Clear resets the count to 1 and the row counter to 1.0, empties the history and sets the
		// share button's text to 1 sp.
		assertEquals("1", s.text(R.id.edittext4));
		assertEquals("0", s.text(R.id.tanka_1));
		assertEquals("1.0", s.text(R.id.koutei));
		assertEquals("0", s.text(R.id.l_1));
		assertEquals(1f, ((TextView) s.activity.findViewById(R.id.b_send)).getTextSize() / s.activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
		assertEquals("Result", s.text(R.id.edittext));
		calculate(s, "100", "50", "10");
		assertTrue(s.text(R.id.l_1).contains("------(01)------"));
		// Numbering starts again at 01, and with the count back at 1 the total is a single piece,
		// 0.3925 kg cut to 0.39.
		assertEquals("0.39", s.text(R.id.goukei));

		s.click(R.id.button5);
		assertEquals(s.activity.getString(R.string.item6a),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		s.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(s.activity.getString(R.string.back), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(s.activity).clickMenuItem(2));
		assertEquals(Preference.class.getName(),
				shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
		s.click(R.id.button2);
		// The negative button of the Clear dialog closes the screen, while clear() presses the
		// positive button to reset it.
		Screen.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(s.activity.isFinishing());
	}
}

/*
 * Starts the top screen in Robolectric and checks its nine shape buttons and their colours from
 * the kg_tool settings. It also checks the update notice driven by "VersionCode" in the default
 * preferences, the About, Exit and Settings menu items, and whether a shape button opens its
 * screen or a buy dialog. The dialog() helper returns the last alert Robolectric saw, so each
 * dialog check must follow the action that opened it.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class MainFormTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private main_form start() {
		return Robolectric.buildActivity(main_form.class).setup().get();
	}

	private AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void topScreenShowsNineLabelledButtonsColouredBySettings() {
		// Colours are stored before the screen starts because the buttons take them while it is
		// created; b2 has no setting here and shows black.
		Screen.setting("sikaku_color", "1");
		Screen.setting("l_color", "12");
		main_form top = start();
		int[] ids = {R.id.b1_id, R.id.b2_id, R.id.b3_id, R.id.b4_id, R.id.b5_id, R.id.b6_id,
				R.id.b7_id, R.id.b8_id, R.id.b9_id};
		int[] labels = {R.string.b1_label, R.string.b2_label, R.string.b3_label, R.string.b4_label,
				R.string.b5_label, R.string.b6_label, R.string.b7_label, R.string.b8_label, R.string.b9_label};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(app.getString(labels[i]), ((Button) top.findViewById(ids[i])).getText().toString());
			// A height of zero would mean the button is not laid out on screen.
			assertTrue(top.findViewById(ids[i]).getHeight() > 0);
		}
		assertEquals(app.getColor(R.color.quad), background(top, R.id.b1_id));
		assertEquals(app.getColor(R.color.white), background(top, R.id.b9_id));
		assertEquals(app.getColor(R.color.black), background(top, R.id.b2_id));
	}

	private static int background(main_form top, int id) {
		return ((ColorDrawable) top.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void updateNoticeShowsOnlyWhenStoredVersionIsOlder() {
		// A stored version of 0 is older than the app's, so the first start shows the notice; the
		// second start shows none, so the first start must have stored the current version.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("VersionCode", 0).commit();
		start();
		AlertDialog notice = dialog();
		assertNotNull(notice);
		assertTrue(notice.isShowing());
		// Forgets the last dialog so that a null after the second start proves no new notice was
		// made.
		ShadowAlertDialog.reset();
		start();
		assertNull(dialog());
	}

	@Test
	public void menuOpensAboutExitAndSettings() {
		main_form top = start();
		// Menu item 2 opens About, 3 asks to exit and 4 opens the settings screen.
		assertTrue(shadowOf(top).clickMenuItem(2));
		assertEquals(app.getString(R.string.item12), shadowOf(dialog()).getTitle().toString());
		assertTrue(shadowOf(top).clickMenuItem(3));
		AlertDialog exit = dialog();
		assertEquals(app.getString(R.string.item5a), shadowOf(exit).getMessage().toString());
		Screen.press(exit, DialogInterface.BUTTON_POSITIVE);
		// The positive button of the exit dialog keeps the screen open; only the negative button,
		// pressed at the end, finishes it.
		assertFalse(top.isFinishing());
		assertTrue(shadowOf(top).clickMenuItem(4));
		assertEquals(Preference.class.getName(),
				shadowOf(top).getNextStartedActivity().getComponent().getClassName());
		shadowOf(top).clickMenuItem(3);
		Screen.press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(top.isFinishing());
	}

	@Test
	public void shapeButtonsOpenTheirScreensAndKeyScreensAskToBuy() {
		main_form top = start();
		top.findViewById(R.id.b1_id).performClick();
		assertEquals(sikaku.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
		top.findViewById(R.id.b7_id).performClick();
		// b7 starts no screen directly but shows the buy dialog, and that dialog's positive button
		// opens an https page with ACTION_VIEW.
		assertNull(shadowOf(top).getNextStartedActivity());
		AlertDialog buy = dialog();
		assertEquals(app.getString(R.string.dialog_msg), shadowOf(buy).getMessage().toString());
		Screen.press(buy, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(top).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https", store.getData().getScheme());
	}
}

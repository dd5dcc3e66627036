/*
 * Opens the settings screen and checks that every list setting the screens use offers only
 * whole-number values. It then checks that a choice is written to "kg_tool" and not to the default
 * preferences file, and that the top screen shows the stored colour on its next start.
 */
package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.Renvemex.R;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

	@Test
	public void choiceLandsInKgToolAndTheScreensReadIt() {
		Context app = RuntimeEnvironment.getApplication();
		Preference settings = Robolectric.buildActivity(Preference.class).setup().get();
		String[] keys = {"sikaku_color", "kakupaipu_color", "marubo_color", "marupaipu_color", "kyu_color",
				"ensui_color", "sankaku_color", "roku_kakukei_color", "l_color", "Switch_preference",
				"kekka_color", "kekka_size", "takakukei_preference"};
		for (String key : keys) {
			ListPreference list = (ListPreference) settings.findPreference(key);
			for (CharSequence value : list.getEntryValues()) {
				// Fails the test with NumberFormatException if any entry value is not an integer
				// string.
				Integer.parseInt(value.toString());
			}
		}
		ListPreference colour = (ListPreference) settings.findPreference("kakupaipu_color");
		// The fourth entry is stored as "4", and since this setting colours b4, that button must
		// then show the square colour.
		colour.setValue(colour.getEntryValues()[3].toString());
		assertEquals("4", app.getSharedPreferences("kg_tool", Context.MODE_PRIVATE).getString("kakupaipu_color", null));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("kakupaipu_color"));
		main_form top = Robolectric.buildActivity(main_form.class).setup().get();
		assertEquals(app.getColor(R.color.square),
				((ColorDrawable) top.findViewById(R.id.b4_id).getBackground()).getColor());
	}
}

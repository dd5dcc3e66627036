package jp.cyvara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.Renvemex.R;

/** Drives a calculator screen as a person would: spinners, input dialogs and buttons. */
class Screen {

	final Activity activity;

	private Screen(Activity activity) {
		this.activity = activity;
	}

	static void setting(String key, String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("kg_tool", Context.MODE_PRIVATE)
				.edit().putString(key, value).commit();
	}

	static Screen open(Class<? extends Activity> screen) {
		Screen s = new Screen(Robolectric.buildActivity(screen).setup().get());
		idle();
		return s;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Chooses a category of R.array.parent, then the material whose text is given. */
	Screen material(int category, int material) {
		Spinner parent = activity.findViewById(R.id.spinner_parent);
		parent.setSelection(category);
		idle();
		Spinner child = activity.findViewById(R.id.spinner);
		String name = activity.getString(material);
		for (int i = 0; i < child.getCount(); i++) {
			if (name.equals(child.getItemAtPosition(i))) {
				child.setSelection(i);
			}
		}
		idle();
		assertEquals(name, text(R.id.text1_id));
		return this;
	}

	/** Presses an input button, types the value into its dialog and confirms it. */
	Screen enter(int button, String value) {
		click(button);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(value);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		return this;
	}

	Screen click(int id) {
		activity.findViewById(id).performClick();
		idle();
		return this;
	}

	/** Presses Clear (button2) and confirms it in its dialog. */
	Screen clear() {
		click(R.id.button2);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		return this;
	}

	/** Presses Clear and checks that the running total and the total price start again. */
	Screen clearsTotals() {
		clear();
		assertEquals("0", text(R.id.goukei));
		assertEquals("", text(R.id.tan_10));
		return this;
	}

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

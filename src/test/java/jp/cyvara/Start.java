/*
 * Finds the app's launcher activity through the package manager, starts it in Robolectric with the
 * launch intent and prints the label of each of its nine buttons. The test asserts nothing and
 * fails only on an exception, such as a button that is not found.
 */
package jp.cyvara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.Renvemex.R;

/** The start (see README): opens the launcher's activity in Robolectric and prints the top screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name comes from the launcher entry, and asSubclass throws at once if that
		// class is not an Activity.
		Class<? extends Activity> screen =
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the launch intent gives the activity the same intent a launcher would.
		Activity top = Robolectric.buildActivity(screen, launcher).setup().get();
		int[] buttons = {R.id.b1_id, R.id.b2_id, R.id.b3_id, R.id.b4_id, R.id.b5_id, R.id.b6_id,
				R.id.b7_id, R.id.b8_id, R.id.b9_id};
		System.out.println(top.getClass().getName() + " shows:");
		for (int id : buttons) {
			System.out.println("  [" + ((Button) top.findViewById(id)).getText() + "]");
		}
	}
}

package jp.cyvara;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import jp.Renvemex.R;

/**
 * Settings screen opened from every screen's menu. It stores into "kg_tool", the file that every
 * screen reads, and not into the default preferences file.
 */
public class Preference extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("kg_tool");
		addPreferencesFromResource(R.xml.preference);
	}
}

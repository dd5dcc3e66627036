/*
 * Computes a weight and a cost from dimensions typed into dialogs, a factor chosen from two linked
 * spinners, a count and a unit price. Each input dialog writes its raw number into a hidden
 * TextView, and the child spinner writes the factor into text05_id. The calculate button reads all
 * of these back and computes in millimetres or inches, depending on Switch_preference in the
 * kg_tool preferences. It adds the result to a running total in goukei and fills the next of
 * twenty history views, indexed by a counter kept as text in koutei. The send button shares the
 * joined history, and the clear button resets all of this view state.
 */
package jp.cyvara;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import jp.Renvemex.R;

/**
 * All working state is stored as text in the views of R.layout.l, not in fields: entered values,
 * the factor, the running total with its unit label, and the history counter. Listeners talk to
 * each other only through what they last wrote into those views, so changing a view id or the
 * format of its text affects every handler that reads it back.
 */
public class l extends Activity {
	/**
	 * Menu.FIRST is 1, so this id is 2. onOptionsItemSelected matches on it to open the Preference
	 * screen; it is the only item this activity adds.
	 */
	private static final int MENU_ID_MENU10 = Menu.FIRST + 1;
	/**
	 * Assigned in onCreate to the calculate button; the same view is looked up again by id inside
	 * the handlers to relabel it with the history count.
	 */
	private Button button1;
	public EditText edtInput;
	/**
	 * mSelect and mArray are static, so they are shared by every instance of this activity.
	 */
	private static String mSelect;
	private Spinner mSpinner;
	private static String[] mArray;

	/**
	 * Builds the whole screen in one pass. It wires the two spinners, applies the colour theme
	 * from preferences, and attaches listeners to the seven input buttons and to the calculate,
	 * clear and help buttons. Nothing is computed here; results appear only once those listeners
	 * run.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the activity opens, since every value is typed into
		// a dialog's own EditText rather than into the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// requestWindowFeature has to come before setContentView, which Android enforces; done in
		// this order, it removes the title bar from the content set next.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.l);

		// The parent spinner lists the entries of R.array.parent, drawn with the app's own item
		// layout here and its own drop-down layout set below.
		mSpinner = (Spinner) findViewById(R.id.spinner_parent);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.parent, R.layout.spinner_item);

		adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
		mSpinner.setAdapter(adapter);

		// Selecting a parent entry rebuilds the child spinner and its listener. Android also
		// reports the initial selection once the spinner is laid out, so the child list is filled
		// at start without the user touching the parent.
		mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The selected text doubles as a resource name. getIdentifier looks up a
				// string-array with exactly that name in this package, so each entry of
				// R.array.parent must match an array name character for character; otherwise rID
				// is 0 and there is no array to load.
				mSelect = arg0.getSelectedItem().toString();
				int rID = getResources().getIdentifier(mSelect, "array",
						getPackageName());
				mArray = getResources().getStringArray(rID);
				// From here on mSpinner refers to the child spinner R.id.spinner, not
				// the parent.
				mSpinner = (Spinner) findViewById(R.id.spinner);
				// A fresh adapter is built on every parent change, so the child list never keeps
				// items from the previous category. It is created with the base context and uses
				// the same item and drop-down layouts as the parent.
				ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(
						getBaseContext(), R.layout.spinner_item);
				// Copies the names one by one in array order, so the child list shows them in the
				// order the resource defines.
				for (int i = 0; i < mArray.length; i++) {
					mAdapter.add(mArray[i]);
				}

				mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
				mSpinner.setAdapter(mAdapter);
				// The child listener is replaced together with the adapter. It shows the chosen
				// name, stores the factor that the calculation reads, and shows a toast; selecting
				// in the child never touches the parent list.
				mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Spinner spinner = (Spinner) parent;
						// The cast to String holds because this adapter was filled only from a
						// String array.
						String item = (String) spinner.getSelectedItem();
						String omo = getString(R.string.omosa);

						TextView textA = (TextView) findViewById(R.id.text1_id);
						// text1_id keeps the chosen name; the calculate button later copies it
						// into every history entry as sp.
						textA.setText(item);

						// text05_id receives the factor as text and text01_id a caption built from
						// init_msg5, two underscores and the chosen name.
						TextView text5 = (TextView) findViewById(R.id.text05_id);
						TextView text1 = (TextView) findViewById(R.id.text01_id);

						// All 88 names are loaded on every selection and matched by their text,
						// not by list position, so a child array can list them in any order and in
						// any category, and each still finds its factor.
						String ss = getString(R.string.init_msg5);
						String sp_1 = getString(R.string.sp_1);
						String sp_2 = getString(R.string.sp_2);
						String sp_3 = getString(R.string.sp_3);
						String sp_4 = getString(R.string.sp_4);
						String sp_5 = getString(R.string.sp_5);
						String sp_6 = getString(R.string.sp_6);
						String sp_7 = getString(R.string.sp_7);
						String sp_8 = getString(R.string.sp_8);
						String sp_9 = getString(R.string.sp_9);
						String sp_10 = getString(R.string.sp_10);
						String sp_11 = getString(R.string.sp_11);
						String sp_12 = getString(R.string.sp_12);
						String sp_13 = getString(R.string.sp_13);
						String sp_14 = getString(R.string.sp_14);
						String sp_15 = getString(R.string.sp_15);
						String sp_16 = getString(R.string.sp_16);
						String sp_17 = getString(R.string.sp_17);
						String sp_18 = getString(R.string.sp_18);
						String sp_19 = getString(R.string.sp_19);
						String sp_20 = getString(R.string.sp_20);
						String sp_21 = getString(R.string.sp_21);
						String sp_22 = getString(R.string.sp_22);
						String sp_23 = getString(R.string.sp_23);
						String sp_24 = getString(R.string.sp_24);
						String sp_25 = getString(R.string.sp_25);
						String sp_26 = getString(R.string.sp_26);
						String sp_27 = getString(R.string.sp_27);
						String sp_28 = getString(R.string.sp_28);
						String sp_29 = getString(R.string.sp_29);
						String sp_30 = getString(R.string.sp_30);
						String sp_31 = getString(R.string.sp_31);
						String sp_32 = getString(R.string.sp_32);
						String sp_33 = getString(R.string.sp_33);
						String sp_34 = getString(R.string.sp_34);
						String sp_35 = getString(R.string.sp_35);
						String sp_36 = getString(R.string.sp_36);
						String sp_37 = getString(R.string.sp_37);
						String sp_38 = getString(R.string.sp_38);
						String sp_39 = getString(R.string.sp_39);
						String sp_40 = getString(R.string.sp_40);
						String sp_41 = getString(R.string.sp_41);
						String sp_42 = getString(R.string.sp_42);
						String sp_43 = getString(R.string.sp_43);
						String sp_44 = getString(R.string.sp_44);
						String sp_45 = getString(R.string.sp_45);
						String sp_46 = getString(R.string.sp_46);
						String sp_47 = getString(R.string.sp_47);
						String sp_48 = getString(R.string.sp_48);
						String sp_49 = getString(R.string.sp_49);
						String sp_50 = getString(R.string.sp_50);
						String sp_51 = getString(R.string.sp_51);
						String sp_52 = getString(R.string.sp_52);
						String sp_53 = getString(R.string.sp_53);
						String sp_54 = getString(R.string.sp_54);
						String sp_55 = getString(R.string.sp_55);
						String sp_56 = getString(R.string.sp_56);
						String sp_57 = getString(R.string.sp_57);
						String sp_58 = getString(R.string.sp_58);
						String sp_59 = getString(R.string.sp_59);
						String sp_60 = getString(R.string.sp_60);
						String sp_61 = getString(R.string.sp_61);
						String sp_62 = getString(R.string.sp_62);
						String sp_63 = getString(R.string.sp_63);
						String sp_64 = getString(R.string.sp_64);
						String sp_65 = getString(R.string.sp_65);
						String sp_66 = getString(R.string.sp_66);
						String sp_67 = getString(R.string.sp_67);
						String sp_68 = getString(R.string.sp_68);
						String sp_69 = getString(R.string.sp_69);
						String sp_70 = getString(R.string.sp_70);
						String sp_71 = getString(R.string.sp_71);
						String sp_72 = getString(R.string.sp_72);
						String sp_73 = getString(R.string.sp_73);
						String sp_74 = getString(R.string.sp_74);
						String sp_75 = getString(R.string.sp_75);
						String sp_76 = getString(R.string.sp_76);
						String sp_77 = getString(R.string.sp_77);
						String sp_78 = getString(R.string.sp_78);
						String sp_79 = getString(R.string.sp_79);
						String sp_80 = getString(R.string.sp_80);
						String sp_81 = getString(R.string.sp_81);
						String sp_82 = getString(R.string.sp_82);
						String sp_83 = getString(R.string.sp_83);
						String sp_84 = getString(R.string.sp_84);
						String sp_85 = getString(R.string.sp_85);
						String sp_86 = getString(R.string.sp_86);
						String sp_87 = getString(R.string.sp_87);
						String sp_88 = getString(R.string.sp_88);

						// sp_1 blanks the factor instead of setting one. With text05_id empty,
						// parsing f in the calculate handler throws NumberFormatException and the
						// result shows "??" until another entry is chosen.
						if (item.equals(sp_1)) {
							text5.setText("");
							text1.setText(ss + "__" + sp_1);

						} else {
							// Every selection other than sp_1 first shows a toast: omo is appended
							// to the format string and the chosen name fills its %s.
							Toast.makeText(l.this,
									String.format("%s" + omo, item),
									Toast.LENGTH_SHORT).show();

							// The chain tests sp_88 down to sp_24 and then sp_2 up to sp_23, and
							// the first equal name wins. If two resources held the same text, the
							// one tested first decides the factor. Example: choosing the text of
							// sp_43 stores "4.00" in text05_id and sets text01_id to init_msg5 +
							// "__" + that name.
							if (item.equals(sp_88)) {
								text5.setText("1.50");
								text1.setText(ss + "__" + sp_88);
							} else if (item.equals(sp_87)) {
								text5.setText("1.56");
								text1.setText(ss + "__" + sp_87);
							} else if (item.equals(sp_86)) {
								text5.setText("1.33");
								text1.setText(ss + "__" + sp_86);
							} else if (item.equals(sp_85)) {
								text5.setText("1.32");
								text1.setText(ss + "__" + sp_85);
							} else if (item.equals(sp_84)) {
								text5.setText("1.52");
								text1.setText(ss + "__" + sp_84);
							} else if (item.equals(sp_83)) {
								text5.setText("0.87");
								text1.setText(ss + "__" + sp_83);
							} else if (item.equals(sp_82)) {
								text5.setText("1.71");
								text1.setText(ss + "__" + sp_82);
							} else if (item.equals(sp_81)) {
								text5.setText("2.03");
								text1.setText(ss + "__" + sp_81);
							} else if (item.equals(sp_80)) {
								text5.setText("1.77");
								text1.setText(ss + "__" + sp_80);
							} else if (item.equals(sp_79)) {
								text5.setText("2.13");
								text1.setText(ss + "__" + sp_79);
							} else if (item.equals(sp_78)) {
								text5.setText("1.61");
								text1.setText(ss + "__" + sp_78);
							} else if (item.equals(sp_77)) {
								// Factors are stored as text with the precision written here; the
								// calculation parses them with Double.parseDouble, so trailing
								// zeros such as "1.110" or "4.00" make no difference to the
								// result.
								text5.setText("0.595");
								text1.setText(ss + "__" + sp_77);
							} else if (item.equals(sp_76)) {
								text5.setText("0.91");
								text1.setText(ss + "__" + sp_76);
							} else if (item.equals(sp_75)) {
								text5.setText("1.83");
								text1.setText(ss + "__" + sp_75);
							} else if (item.equals(sp_74)) {
								text5.setText("2.80");
								text1.setText(ss + "__" + sp_74);
							} else if (item.equals(sp_73)) {
								text5.setText("2.20");
								text1.setText(ss + "__" + sp_73);
							} else if (item.equals(sp_72)) {
								text5.setText("0.922");
								text1.setText(ss + "__" + sp_72);
							} else if (item.equals(sp_71)) {
								text5.setText("3.07");
								text1.setText(ss + "__" + sp_71);
							} else if (item.equals(sp_70)) {
								text5.setText("1.60");
								text1.setText(ss + "__" + sp_70);
							} else if (item.equals(sp_69)) {
								text5.setText("0.20");
								text1.setText(ss + "__" + sp_69);
							} else if (item.equals(sp_68)) {
								text5.setText("1.50");
								text1.setText(ss + "__" + sp_68);
							} else if (item.equals(sp_67)) {
								text5.setText("0.441");
								text1.setText(ss + "__" + sp_67);
							} else if (item.equals(sp_66)) {
								text5.setText("1.110");
								text1.setText(ss + "__" + sp_66);
							} else if (item.equals(sp_65)) {
								text5.setText("0.240");
								text1.setText(ss + "__" + sp_65);
							} else if (item.equals(sp_64)) {
								text5.setText("0.560");
								text1.setText(ss + "__" + sp_64);
							} else if (item.equals(sp_63)) {
								text5.setText("0.673");
								text1.setText(ss + "__" + sp_63);
							} else if (item.equals(sp_62)) {
								text5.setText("0.626");
								text1.setText(ss + "__" + sp_62);
							} else if (item.equals(sp_61)) {
								text5.setText("0.288");
								text1.setText(ss + "__" + sp_61);
							} else if (item.equals(sp_60)) {
								text5.setText("0.481");
								text1.setText(ss + "__" + sp_60);
							} else if (item.equals(sp_59)) {
								text5.setText("0.944");
								text1.setText(ss + "__" + sp_59);
							} else if (item.equals(sp_58)) {
								text5.setText("0.433");
								text1.setText(ss + "__" + sp_58);
							} else if (item.equals(sp_57)) {
								text5.setText("0.593");
								text1.setText(ss + "__" + sp_57);
							} else if (item.equals(sp_56)) {
								text5.setText("2.70");
								text1.setText(ss + "__" + sp_56);
							} else if (item.equals(sp_55)) {
								text5.setText("1.27");
								text1.setText(ss + "__" + sp_55);
							} else if (item.equals(sp_54)) {
								text5.setText("1.97");
								text1.setText(ss + "__" + sp_54);
							} else if (item.equals(sp_53)) {
								text5.setText("2.21");
								text1.setText(ss + "__" + sp_53);
							} else if (item.equals(sp_52)) {
								text5.setText("2.61");
								text1.setText(ss + "__" + sp_52);
							} else if (item.equals(sp_51)) {
								text5.setText("0.84");
								text1.setText(ss + "__" + sp_51);
							} else if (item.equals(sp_50)) {
								text5.setText("2.20");
								text1.setText(ss + "__" + sp_50);
							} else if (item.equals(sp_49)) {
								text5.setText("2.70");
								text1.setText(ss + "__" + sp_49);
							} else if (item.equals(sp_48)) {
								text5.setText("2.20");
								text1.setText(ss + "__" + sp_48);
							} else if (item.equals(sp_47)) {
								text5.setText("2.80");
								text1.setText(ss + "__" + sp_47);
							} else if (item.equals(sp_46)) {
								text5.setText("2.68");
								text1.setText(ss + "__" + sp_46);
							} else if (item.equals(sp_45)) {
								text5.setText("2.66");
								text1.setText(ss + "__" + sp_45);
							} else if (item.equals(sp_44)) {
								text5.setText("3.52");
								text1.setText(ss + "__" + sp_44);
							} else if (item.equals(sp_43)) {
								text5.setText("4.00");
								text1.setText(ss + "__" + sp_43);
							} else if (item.equals(sp_42)) {
								text5.setText("1.73");
								text1.setText(ss + "__" + sp_42);
							} else if (item.equals(sp_41)) {
								text5.setText("8.94");
								text1.setText(ss + "__" + sp_41);
							} else if (item.equals(sp_40)) {
								text5.setText("8.01");
								text1.setText(ss + "__" + sp_40);
							} else if (item.equals(sp_39)) {
								text5.setText("19.84");
								text1.setText(ss + "__" + sp_39);
							} else if (item.equals(sp_38)) {
								text5.setText("1.738");
								text1.setText(ss + "__" + sp_38);
							} else if (item.equals(sp_37)) {
								text5.setText("7.44");
								text1.setText(ss + "__" + sp_37);
							} else if (item.equals(sp_36)) {
								text5.setText("0.534");
								text1.setText(ss + "__" + sp_36);
							} else if (item.equals(sp_35)) {
								text5.setText("6.757");
								text1.setText(ss + "__" + sp_35);
							} else if (item.equals(sp_34)) {
								text5.setText("7.31");
								text1.setText(ss + "__" + sp_34);
							} else if (item.equals(sp_33)) {
								text5.setText("13.54");
								text1.setText(ss + "__" + sp_33);
							} else if (item.equals(sp_32)) {
								text5.setText("8.90");
								text1.setText(ss + "__" + sp_32);
							} else if (item.equals(sp_31)) {
								text5.setText("5.32");
								text1.setText(ss + "__" + sp_31);
							} else if (item.equals(sp_30)) {
								text5.setText("5.904");
								text1.setText(ss + "__" + sp_30);
							} else if (item.equals(sp_29)) {
								text5.setText("8.65");
								text1.setText(ss + "__" + sp_29);
							} else if (item.equals(sp_28)) {
								text5.setText("18.95");
								text1.setText(ss + "__" + sp_28);
							} else if (item.equals(sp_27)) {
								text5.setText("7.31");
								text1.setText(ss + "__" + sp_27);
							} else if (item.equals(sp_26)) {
								text5.setText("19.3");
								text1.setText(ss + "__" + sp_26);
							} else if (item.equals(sp_25)) {
								text5.setText("7.13");
								text1.setText(ss + "__" + sp_25);
							} else if (item.equals(sp_24)) {
								text5.setText("7.21");
								text1.setText(ss + "__" + sp_24);
							} else if (item.equals(sp_2)) {
								text5.setText("7.85");
								text1.setText(ss + "__" + sp_2);
							} else if (item.equals(sp_3)) {
								text5.setText("2.71");
								text1.setText(ss + "__" + sp_3);
							} else if (item.equals(sp_4)) {
								text5.setText("7.93");
								text1.setText(ss + "__" + sp_4);
							} else if (item.equals(sp_5)) {
								text5.setText("8.45");
								text1.setText(ss + "__" + sp_5);
							} else if (item.equals(sp_6)) {
								text5.setText("21.37");
								text1.setText(ss + "__" + sp_6);
							} else if (item.equals(sp_7)) {
								text5.setText("19.30");
								text1.setText(ss + "__" + sp_7);
							} else if (item.equals(sp_8)) {
								text5.setText("10.50");
								text1.setText(ss + "__" + sp_8);
							} else if (item.equals(sp_9)) {
								text5.setText("8.93");
								text1.setText(ss + "__" + sp_9);
							} else if (item.equals(sp_10)) {
								text5.setText("4.51");
								text1.setText(ss + "__" + sp_10);
							} else if (item.equals(sp_11)) {
								text5.setText("11.34");
								text1.setText(ss + "__" + sp_11);
							} else if (item.equals(sp_12)) {
								text5.setText("8.90");
								text1.setText(ss + "__" + sp_12);
							} else if (item.equals(sp_13)) {
								text5.setText("2.79");
								text1.setText(ss + "__" + sp_13);
							} else if (item.equals(sp_14)) {
								text5.setText("2.48");
								text1.setText(ss + "__" + sp_14);
							} else if (item.equals(sp_15)) {
								text5.setText("1.19");
								text1.setText(ss + "__" + sp_15);
							} else if (item.equals(sp_16)) {
								text5.setText("1.20");
								text1.setText(ss + "__" + sp_16);
							} else if (item.equals(sp_17)) {
								text5.setText("1.15");
								text1.setText(ss + "__" + sp_17);
							} else if (item.equals(sp_18)) {
								text5.setText("1.51");
								text1.setText(ss + "__" + sp_18);
							} else if (item.equals(sp_19)) {
								text5.setText("1.60");
								text1.setText(ss + "__" + sp_19);
							} else if (item.equals(sp_20)) {
								text5.setText("1.43");
								text1.setText(ss + "__" + sp_20);
							} else if (item.equals(sp_21)) {
								text5.setText("1.80");
								text1.setText(ss + "__" + sp_21);
							} else if (item.equals(sp_22)) {
								text5.setText("1.36");
								text1.setText(ss + "__" + sp_22);
							} else if (item.equals(sp_23)) {
								text5.setText("2.30");
								text1.setText(ss + "__" + sp_23);
							} else {
								Toast.makeText(l.this,
										String.format("%s" + omo, item),
										Toast.LENGTH_SHORT).show();
							}
						}
					}

					// Runs when the child spinner loses its selection, as when its adapter becomes
					// empty; the factor and name already stored stay as they are.
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						Toast.makeText(l.this,
								"onNothingSelected", Toast.LENGTH_LONG).show();
					}
				});
			}

			// The parent losing its selection leaves the child list, the stored factor and the
			// chosen name unchanged.
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// The theme is stored as a string under l_color in the kg_tool preferences and parsed to
		// an int here; the default "11" selects the background6 and back_black set.
		SharedPreferences pref = getSharedPreferences("kg_tool",
				MODE_PRIVATE);
		String bk_color = pref.getString("l_color", "11");
		int l_color = Integer.parseInt(bk_color);
		LinearLayout v = (LinearLayout) this.findViewById(R.id.v_msg);
		TextView sansyou = (TextView) this.findViewById(R.id.button5);
		TextView keisan = (TextView) this.findViewById(R.id.button1);
		TextView kuria = (TextView) this.findViewById(R.id.button2);
		// Values 1 to 6, 11 and 12 each pick one drawable for the three buttons and one for the
		// v_msg layout. Any other number matches no branch, so the layout's own backgrounds stay.
		// The checks are separate ifs, but at most one can match a single value.
		if (l_color == 1) {
			sansyou.setBackgroundResource(R.drawable.background);
			keisan.setBackgroundResource(R.drawable.background);
			kuria.setBackgroundResource(R.drawable.background);
			v.setBackgroundResource(R.drawable.back_sikaku);
		}
		if (l_color == 2) {
			sansyou.setBackgroundResource(R.drawable.background4);
			keisan.setBackgroundResource(R.drawable.background4);
			kuria.setBackgroundResource(R.drawable.background4);
			v.setBackgroundResource(R.drawable.back_kyu);
		}
		if (l_color == 3) {
			sansyou.setBackgroundResource(R.drawable.background5);
			keisan.setBackgroundResource(R.drawable.background5);
			kuria.setBackgroundResource(R.drawable.background5);
			v.setBackgroundResource(R.drawable.back_ensui);
		}
		if (l_color == 4) {
			sansyou.setBackgroundResource(R.drawable.background2);
			keisan.setBackgroundResource(R.drawable.background2);
			kuria.setBackgroundResource(R.drawable.background2);
			v.setBackgroundResource(R.drawable.back_kakupaipu);
		}
		if (l_color == 5) {
			sansyou.setBackgroundResource(R.drawable.background3);
			keisan.setBackgroundResource(R.drawable.background3);
			kuria.setBackgroundResource(R.drawable.background3);
			v.setBackgroundResource(R.drawable.back_marupaipu);
		}
		if (l_color == 6) {
			sansyou.setBackgroundResource(R.drawable.background1);
			keisan.setBackgroundResource(R.drawable.background1);
			kuria.setBackgroundResource(R.drawable.background1);
			v.setBackgroundResource(R.drawable.back_marubo);
		}
		if (l_color == 11) {
			sansyou.setBackgroundResource(R.drawable.background6);
			keisan.setBackgroundResource(R.drawable.background6);
			kuria.setBackgroundResource(R.drawable.background6);
			v.setBackgroundResource(R.drawable.back_black);
		}
		if (l_color == 12) {
			sansyou.setBackgroundResource(R.drawable.background7);
			keisan.setBackgroundResource(R.drawable.background7);
			kuria.setBackgroundResource(R.drawable.background7);
			v.setBackgroundResource(R.drawable.back_white);
		}
		// t1 input. Each input button opens a dialog holding a new EditText limited to decimal
		// numbers. Switch_preference is read when the dialog opens, so the title and the unit
		// suffix reflect the setting at that moment, not at the time of a later calculation.
		Button button_t = (Button) findViewById(R.id.b_t);
		button_t.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("kg_tool",
						MODE_PRIVATE);
				// "10" means millimetres and "20" inches. Any other value leaves the dialog
				// without a title, while the unit suffix on the button label falls back to
				// init_mm.
				String su = pref.getString("Switch_preference", "10");
				int Switch_mm = Integer.parseInt(su);

				// A new EditText is created for each opening, so the dialog never shows the
				// previous entry; the last value survives only in the hidden view.
				final EditText t_View = new EditText(l.this);
				String ms_t = getString(R.string.top_t1);
				String di_ms = getString(R.string.top_di_ms);
				String di_inc = getString(R.string.top_di_inc);
				t_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				Builder dlg = new AlertDialog.Builder(l.this);
				if (Switch_mm == 10) {
					dlg.setTitle("(t_1)=" + di_ms);
				}
				if (Switch_mm == 20) {
					dlg.setTitle("(t_1)=" + di_inc);
				}
				// All input dialogs share the R.drawable.l icon; the positive button is labelled
				// with the button's own resource text.
				dlg.setIcon(R.drawable.l);
				dlg.setView(t_View);
				dlg.setPositiveButton(ms_t,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// The text is stored as typed. An empty entry stores "", which
								// makes the next calculation fail to parse and show "??".
								final String t = t_View.getText().toString();

								// Switch_mm here is the value captured when the dialog opened, not
								// when OK is tapped.
								String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
								// The button label shows the entered value and the unit suffix,
								// while edittext1 keeps the bare number that the calculation reads
								// as t1.
								button_t.setText(t + mm + " = (t1)");
								TextView editText1 = (TextView) findViewById(R.id.edittext1);
								editText1.setText(t);
								// A duration of 0 is Toast.LENGTH_SHORT.
								Toast.makeText(l.this,
										"(t_1)=" + t, 0).show();
							}
						});
				// Cancel only closes the dialog; the button label and the stored value keep what
				// they held.
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
			}
		});
		// t2 input, following the t1 pattern: the number goes to edittext_t2, which the
		// calculation reads as a2.
		Button button_t2 = (Button) findViewById(R.id.b_t2);
		button_t2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("kg_tool",
						MODE_PRIVATE);
				String su = pref.getString("Switch_preference", "10");
				int Switch_mm = Integer.parseInt(su);

				final EditText t2_View = new EditText(l.this);
				String ms_t2 = getString(R.string.top_t2);

				String di_ms = getString(R.string.top_di_ms);
				String di_inc = getString(R.string.top_di_inc);
				t2_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				Builder dlg = new AlertDialog.Builder(l.this);
				if (Switch_mm == 10) {
					dlg.setTitle("(t_2)=" + di_ms);
				}
				if (Switch_mm == 20) {
					dlg.setTitle("(t_2)=" + di_inc);
				}
				dlg.setIcon(R.drawable.l);
				dlg.setView(t2_View);
				dlg.setPositiveButton(ms_t2,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								final String t = t2_View.getText().toString();

								String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
								// The label format is the entered value, the unit string and the
								// symbol, for example "5" plus init_mm plus " = (t2)".
								button_t2.setText(t + mm + " = (t2)");
								TextView editText_t2 = (TextView) findViewById(R.id.edittext_t2);

								editText_t2.setText(t);
								Toast.makeText(l.this,
										"(t_2)=" + t, 0).show();
							}
						});
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
			}
		});
		// H input; the number goes to edittext2, which the calculation reads as c.
		Button button_h = (Button) findViewById(R.id.b_h);
		button_h.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("kg_tool",
						MODE_PRIVATE);
				String su = pref.getString("Switch_preference", "10");
				int Switch_mm = Integer.parseInt(su);

				final EditText h_View = new EditText(l.this);
				String ms_h = getString(R.string.top_h);
				String di_ms = getString(R.string.top_di_ms);
				String di_inc = getString(R.string.top_di_inc);
				h_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				Builder dlg = new AlertDialog.Builder(l.this);
				if (Switch_mm == 10) {
					dlg.setTitle("(H)=" + di_ms);
				}
				if (Switch_mm == 20) {
					dlg.setTitle("(H)=" + di_inc);
				}
				dlg.setIcon(R.drawable.l);
				dlg.setView(h_View);
				dlg.setPositiveButton(ms_h,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								final String h = h_View.getText().toString();

								String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
								button_h.setText(h + mm + " = (H)");
								TextView editText2 = (TextView) findViewById(R.id.edittext2);
								editText2.setText(h);
								Toast.makeText(l.this,
										"(H)=" + h, 0).show();
							}
						});
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
			}
		});
		// W input; the number goes to edittext3, which the calculation reads as b. Note the
		// pairing: editText3 holds W while editText2 holds H, which is the reverse of the variable
		// letters b and c.
		Button button_w = (Button) findViewById(R.id.b_w);
		button_w.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				/* Preferenceからデータを読み込む */
				SharedPreferences pref = getSharedPreferences("kg_tool",
						MODE_PRIVATE);
				String su = pref.getString("Switch_preference", "10");
				int Switch_mm = Integer.parseInt(su);

				final EditText w_View = new EditText(l.this);
				String ms_w = getString(R.string.top_w);
				String di_ms = getString(R.string.top_di_ms);
				String di_inc = getString(R.string.top_di_inc);
				w_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				Builder dlg = new AlertDialog.Builder(l.this);
				if (Switch_mm == 10) {
					dlg.setTitle("(W)=" + di_ms);
				}
				if (Switch_mm == 20) {
					dlg.setTitle("(W)=" + di_inc);
				}
				dlg.setIcon(R.drawable.l);
				dlg.setView(w_View);
				dlg.setPositiveButton(ms_w,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								final String w = w_View.getText().toString();

								String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
								button_w.setText(w + mm + " = (W)");
								TextView editText3 = (TextView) findViewById(R.id.edittext3);

								editText3.setText(w);
								Toast.makeText(l.this,
										"(W)=" + w, 0).show();
							}
						});
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
			}
		});

		// D input; the number goes to edittext6, which the calculation reads as d_w and which
		// multiplies both terms of the sum.
		Button button_d = (Button) findViewById(R.id.b_d);
		button_d.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				/* Preferenceからデータを読み込む */
				SharedPreferences pref = getSharedPreferences("kg_tool",
						MODE_PRIVATE);
				String su = pref.getString("Switch_preference", "10");
				int Switch_mm = Integer.parseInt(su);

				final EditText d_View = new EditText(l.this);
				String ms_d = getString(R.string.top_d);
				String di_ms = getString(R.string.top_di_ms);
				String di_inc = getString(R.string.top_di_inc);
				d_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				Builder dlg = new AlertDialog.Builder(l.this);
				if (Switch_mm == 10) {
					dlg.setTitle("(D)=" + di_ms);
				}
				if (Switch_mm == 20) {
					dlg.setTitle("(D)=" + di_inc);
				}
				dlg.setIcon(R.drawable.l);
				dlg.setView(d_View);
				dlg.setPositiveButton(ms_d,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								final String d = d_View.getText().toString();
								String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
								button_d.setText(d + mm + " = (D)");
								// The local name repeats the one in the t1 handler, but this view
								// is edittext6, not edittext1.
								TextView editText1 = (TextView) findViewById(R.id.edittext6);
								editText1.setText(d);
								Toast.makeText(l.this,
										"(D)=" + d, 0).show();
							}
						});
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
			}
		});

		// Count input. Unlike the dimension dialogs it does not read Switch_preference and shows
		// no unit; the number goes to edittext4, which the calculation reads as d.
		Button button_su = (Button) findViewById(R.id.b_kazu);
		button_su.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final EditText kazu_View = new EditText(l.this);
				String ms_kasu = getString(R.string.top_kazu);
				String di_kazu = getString(R.string.top_di_kazu);
				kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				new AlertDialog.Builder(l.this)
						.setIcon(R.drawable.l)
						.setTitle("" + di_kazu)
						.setView(kazu_View)
						.setPositiveButton(ms_kasu,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// The entered text goes unchanged into both the label
										// (followed by top_su) and edittext4; a decimal count such
										// as 2.5 is allowed here.
										String kazu = kazu_View.getText()
												.toString();
										String su = getString(R.string.top_su);
										button_su.setText(kazu + " =" + su);
										TextView editText4 = (TextView) findViewById(R.id.edittext4);

										editText4.setText(kazu);
										Toast.makeText(
												l.this,
												su + "=" + kazu, 0).show();
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).show();
			}
		});

		// Unit-price input. Only the dialog title depends on the unit mode; the stored value in
		// tanka_1 is the same either way, and the calculation multiplies it by kg in millimetre
		// mode and by lb in inch mode.
		Button button_ta = (Button) findViewById(R.id.b_tanka);
		button_ta.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("kg_tool",
						MODE_PRIVATE);
				String su = pref.getString("Switch_preference", "10");
				int Switch_mm = Integer.parseInt(su);

				final EditText tanka_View = new EditText(
						l.this);
				String ms_tanka = getString(R.string.top_tanka);
				String di_tanka = getString(R.string.top_di_tanka);
				String di_ruikei = getString(R.string.top_di_tanka_inc);
				tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				Builder dlg = new AlertDialog.Builder(l.this);
				if (Switch_mm == 10) {
					dlg.setTitle("" + di_tanka);
				}
				if (Switch_mm == 20) {
					dlg.setTitle("" + di_ruikei);
				}
				dlg.setIcon(R.drawable.l);
				dlg.setView(tanka_View);
				dlg.setPositiveButton(ms_tanka,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Stored as typed in tanka_1; the clear dialog resets it to "0",
								// so a price of 0 is the start value.
								final String ta = tanka_View.getText()
										.toString();

								String tan = getString(R.string.top_tan);
								button_ta.setText(ta + " =" + tan);

								TextView editText10 = (TextView) findViewById(R.id.tanka_1);
								editText10.setText(ta);

								Toast.makeText(l.this,
										tan + "=" + ta, 0).show();
							}
						});
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
			}
		});

		// Calculate. It reads every stored input as text and computes the piece weight for the
		// current unit mode. It then adds the weight to the running total in goukei, prices both,
		// and writes the next history slot. Finally it attaches the send button's listener.
		button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				double x1a = 0;
				double x2a = 0;
				// Every input is read from the hidden views the dialogs and spinners wrote, never
				// from the dialogs themselves.
				final TextView editText1 = (TextView) findViewById(R.id.edittext1);
				final TextView edittext_t2 = (TextView) findViewById(R.id.edittext_t2);
				final TextView editText2 = (TextView) findViewById(R.id.edittext2);
				final TextView editText3 = (TextView) findViewById(R.id.edittext3);
				final TextView editText6 = (TextView) findViewById(R.id.edittext6);
				final TextView resultView = (TextView) findViewById(R.id.edittext);
				final TextView editText4 = (TextView) findViewById(R.id.edittext4);
				final TextView text5 = (TextView) findViewById(R.id.text05_id);
				final TextView editText10 = (TextView) findViewById(R.id.tanka_1);
				final String text1 = editText1.getText().toString();
				final String text_t2 = edittext_t2.getText().toString();
				final String text3 = editText3.getText().toString();
				final String text2 = editText2.getText().toString();
				final String text6 = editText6.getText().toString();
				final String text4 = editText4.getText().toString();
				final String t5 = text5.getText().toString();
				final String text10 = editText10.getText().toString();
				// tanka_a is appended to both price figures as their suffix.
				final String en = getString(R.string.tanka_a);
				TextView goukei = (TextView) findViewById(R.id.goukei);
				TextView t_10 = (TextView) findViewById(R.id.tan_10);
				TextView tanka = (TextView) findViewById(R.id.tanka);
				// goukei is parsed before the try block, so its text has to be a number on every
				// click; the clear dialog writes "0" and each successful calculation writes a
				// truncated number back.
				final String go = goukei.getText().toString();
				final double g1 = Double.parseDouble(go);

				// Any input that is empty or not numeric throws NumberFormatException at its
				// parse; the catch only shows "??", so total, prices, history and counter keep
				// their previous values for that click.
				try {
					final double a = Double.parseDouble(text1);
					final double a2 = Double.parseDouble(text_t2);
					final double b = Double.parseDouble(text3);
					final double c = Double.parseDouble(text2);
					final double d_w = Double.parseDouble(text6);
					final double d = Double.parseDouble(text4);
					final double f = Double.parseDouble(t5);
					final double ta = Double.parseDouble(text10);
					/* Preferenceからデータを読み込む */
					SharedPreferences pref = getSharedPreferences("kg_tool",
							MODE_PRIVATE);
					String su = pref.getString("Switch_preference", "10");
					int Switch_mm = Integer.parseInt(su);

					// Millimetre mode. The variables map as a = t1, a2 = t2, b = W, c = H, d_w =
					// D, d = count, f = factor and ta = unit price.
					if (Switch_mm == 10) {/* mm */
						TextView top1 = (TextView) findViewById(R.id.top_msg);
						String top = getString(R.string.top_msg1);
						top1.setText(top + "");

						// gou_kg is the unit label of the running total; it is read to convert the
						// previous total and then overwritten with this mode's unit.
						TextView kg_view = (TextView) findViewById(R.id.gou_kg);
						// The sum is t1·W·D plus (H − t1)·t2·D. Example: t1=10, t2=5, H=100, W=50,
						// D=1000 gives x1a = 500000 and x2a = 450000, so the sum is 950000.
						x1a = a * b * d_w;
						x2a = (c - a) * a2 * d_w;
						// Dividing by 1,000,000 and multiplying by factor and count gives x.
						// Continuing the example with f = 4.00 and d = 2 gives 0.95 × 4 × 2 = 7.6,
						// so k0 = 7.6 and the result reads "7.6 Kg".
						double x = (x1a + x2a) / 1000000 * f * d;
						// Building the BigDecimal from String.valueOf uses the double's short
						// decimal form, not its exact binary expansion. ROUND_DOWN then truncates
						// toward zero, so for example 1.2349 becomes 1.234.
						BigDecimal bi = new BigDecimal(String.valueOf(x));
						double k0 = bi.setScale(3, BigDecimal.ROUND_DOWN)
								.doubleValue();
						// Running total in kg. If the label still says "_lb" from an inch-mode
						// calculation, the old total is converted at 0.45359237 kg per lb before
						// k0 is added. Example: a total of 10 labelled "_lb" becomes about 4.536,
						// plus 7.6 gives about 12.136, shown as 12.13.
						double gou = (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1) + k0 ;
						BigDecimal gou_a = new BigDecimal(String.valueOf(gou));
						double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN)
								.doubleValue();
						goukei.setText(gou_a1 + "");
						// Marking the total as "_kg" tells the next calculation, in either mode,
						// whether the total needs converting.
						kg_view.setText("_kg");

						// k10 is the same truncation of the same value as k0. tk uses the
						// untruncated total gou and tk1 the piece weight, each multiplied by the
						// unit price and truncated to one decimal. With the example, 7.6 × 100
						// gives "760.0" followed by tanka_a.
						double k10 = bi.setScale(3, BigDecimal.ROUND_DOWN)
								.doubleValue();
						double tk = gou * ta;
						double tk1 = k10 * ta;

						BigDecimal tk_a = new BigDecimal(String.valueOf(tk));
						double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN)
								.doubleValue();
						BigDecimal tk1_a = new BigDecimal(String.valueOf(tk1));
						double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN)
								.doubleValue();
						t_10.setText(tk_a1 + en);
						tanka.setText(tk1_a1 + en);

						// The display unit follows k0: from 1 to 1000 as Kg, from 0.001 up to
						// below 1 as g, below 0.001 as mg, and above 1000 as ton. A k0 of exactly
						// 1 takes the first branch, and a negative k0 falls into the mg branch.
						if (k0 >= 1.0 && k0 <= 1000) {
							resultView.setText(k0 + " Kg");
						} else if (k0 <= 1 && k0 >= 0.001) {
							// Each smaller unit recomputes from the raw sum with a divisor 1000
							// times smaller and truncates again. So x = 0.4567891 shows k0 as
							// 0.456 but displays 456.789 g, keeping digits that k0 lost.
							double x2 = (x1a + x2a) / 1000 * f * d;
							BigDecimal b2 = new BigDecimal(String.valueOf(x2));
							double k2 = b2.setScale(3, BigDecimal.ROUND_DOWN)
									.doubleValue();
							resultView.setText(k2 + " g");
						} else if (k0 < 0.001) {
							// Dividing by 1 gives the value a million times x, so a k0 of 0.0005
							// shows as 500.0 mg.
							double x3 = (x1a + x2a) / 1 * f * d;
							BigDecimal b3 = new BigDecimal(String.valueOf(x3));
							double k3 = b3.setScale(3, BigDecimal.ROUND_DOWN)
									.doubleValue();
							resultView.setText(k3 + " mg");
						} else {
							// Tons divide by 1,000,000,000, so a piece of 2500 kg displays as "2.5
							// ton"; the total and prices still use k0 in kg.
							double x1 = (x1a + x2a) / 1000000000 * f * d;
							BigDecimal b1 = new BigDecimal(String.valueOf(x1));
							double k1 = b1.setScale(3, BigDecimal.ROUND_DOWN)
									.doubleValue();
							resultView.setText(k1 + " ton");
						}

					}

					// Inch mode. Every length, including both thicknesses, is multiplied by 25.4
					// and the same formula is applied. That gives kilograms, which are then
					// converted to pounds; the count and factor are not converted.
					if (Switch_mm == 20) { /* inch */
						TextView top1 = (TextView) findViewById(R.id.top_msg);
						String top2 = getString(R.string.top_msg2);
						top1.setText(top2 + "");

						final double inch_a = a * 25.4;
						final double inch_a2 = a2 * 25.4;
						final double inch_b = b * 25.4;
						final double inch_c = c * 25.4;
						final double inch_d_w = d_w * 25.4;

						x1a = inch_a * inch_b * inch_d_w;
						x2a = ((inch_c - inch_a) * inch_a2 * inch_d_w);

						double x = (x1a + x2a) / 1000000 * f * d;
						BigDecimal bi = new BigDecimal(String.valueOf(x));
						// The kg value is truncated to three decimals first and only then divided
						// by 0.45359237, and the pound figure is truncated again for display.
						// Example: 1 kg gives about 2.2046 lb, shown as "2.204 _lb".
						double lb = (bi.setScale(3, BigDecimal.ROUND_DOWN)
								.doubleValue()) / 0.45359237;
						BigDecimal lb1 = new BigDecimal(String.valueOf(lb));
						double lb2 = lb1.setScale(3, BigDecimal.ROUND_DOWN)
								.doubleValue();
						resultView.setText(lb2 + " _lb");
						TextView kg_view = (TextView) findViewById(R.id.gou_kg);
						// Running total in pounds. A total still labelled "_kg" is divided by
						// 0.45359237, and the untruncated lb is added, unlike the millimetre
						// branch, which adds the truncated k0.
						double gou = lb + (kg_view.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1);
						BigDecimal gou_a = new BigDecimal(String.valueOf(gou));
						double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN)
								.doubleValue();
						goukei.setText(gou_a1 + "");
						kg_view.setText("_lb");

						// Both prices multiply pounds here, so the same unit price yields
						// different figures in the two modes for the same piece.
						double tk = gou * ta;
						double tk1 = lb * ta;
						BigDecimal tk_a = new BigDecimal(String.valueOf(tk));
						double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN)
								.doubleValue();
						BigDecimal tk1_a = new BigDecimal(String.valueOf(tk1));
						double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN)
								.doubleValue();
						t_10.setText(tk_a1 + en);
						tanka.setText(tk1_a1 + en);
					}

					// Twenty fixed views l_1 to l_20 form the history; the one written on this
					// click is chosen by the number held in koutei.
					TextView l1 = (TextView) findViewById(R.id.l_1);
					TextView l2 = (TextView) findViewById(R.id.l_2);
					TextView l3 = (TextView) findViewById(R.id.l_3);
					TextView l4 = (TextView) findViewById(R.id.l_4);
					TextView l5 = (TextView) findViewById(R.id.l_5);
					TextView l6 = (TextView) findViewById(R.id.l_6);
					TextView l7 = (TextView) findViewById(R.id.l_7);
					TextView l8 = (TextView) findViewById(R.id.l_8);
					TextView l9 = (TextView) findViewById(R.id.l_9);
					TextView l10 = (TextView) findViewById(R.id.l_10);
					TextView l11 = (TextView) findViewById(R.id.l_11);
					TextView l12 = (TextView) findViewById(R.id.l_12);
					TextView l13 = (TextView) findViewById(R.id.l_13);
					TextView l14 = (TextView) findViewById(R.id.l_14);
					TextView l15 = (TextView) findViewById(R.id.l_15);
					TextView l16 = (TextView) findViewById(R.id.l_16);
					TextView l17 = (TextView) findViewById(R.id.l_17);
					TextView l18 = (TextView) findViewById(R.id.l_18);
					TextView l19 = (TextView) findViewById(R.id.l_19);
					TextView l20 = (TextView) findViewById(R.id.l_20);
					String ri = getString(R.string.rireki);

					// koutei holds the next slot number as text; the clear dialog sets it to
					// "1.0", which parses to 1.
					TextView et3 = (TextView) findViewById(R.id.koutei);
					String koutei = et3.getText().toString();
					// i is the count rounded half up for the history text, so 2.5 prints as 3,
					// while the weight above used the unrounded d.
					int i = (new BigDecimal(d)).setScale(0,
							BigDecimal.ROUND_HALF_UP).intValue();
					TextView t_id_1 = (TextView) findViewById(R.id.text1_id);
					String sp = t_id_1.getText().toString();
					// The history copies the result and piece price as displayed, so a line shows
					// "??" neither for the result nor here, because a failed parse never reaches
					// this point.
					String kg = resultView.getText().toString();
					String tan = tanka.getText().toString();
					TextView btn = (TextView) findViewById(R.id.button1);
					String ko = getString(R.string.ko);

					String ke = getString(R.string.btn_label);
					String ti = getString(R.string.l);
					// k1 is the slot number plus one, rounded to an int; it is written back to
					// koutei only when a slot from 1 to 20 is filled.
					double ca = Double.parseDouble(koutei);
					double k = ca + 1;
					final int k1 = (new BigDecimal(k)).setScale(0,
							BigDecimal.ROUND_HALF_UP).intValue();
					// i1 to i20 are all built on every click and differ only in their header; only
					// the one whose number equals ca is shown. Each entry holds the chosen name
					// and factor, the dimensions in the order (t1)(t2) x H x W x D, the displayed
					// result, and the count times the unit price equal to the piece price.
					final String i1 = "\n" + ti + "\n (" + ri + ")\n"
							+ "\n------(01)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i2 = "\n------(02)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i3 = "\n------(03)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i4 = "\n------(04)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i5 = "\n------(05)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i6 = "\n------(06)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i7 = "\n------(07)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i8 = "\n------(08)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i9 = "\n------(09)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					final String i10 = "\n------(10)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i11 = "\n------(11)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i12 = "\n------(12)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i13 = "\n------(13)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i14 = "\n------(14)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i15 = "\n------(15)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i16 = "\n------(16)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i17 = "\n------(17)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i18 = "\n------(18)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					final String i19 = "\n------(19)------\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					// The twentieth header marks the end of the list, matching the twenty
					// available slots.
					final String i20 = "\n----(20)--END----\n    " + sp + "   =    " + f
							+ "\n      " + "(" + a + ")" + "(" + a2 + ")"
							+ " x " + c + " x " + b + " x " + d_w + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					// 結果の表示
					String kekka_co = pref.getString("kekka_color", "7");
					// Result text colour and size come from kekka_color (default "7") and
					// kekka_size (default "28") in the same kg_tool preferences, both stored as
					// strings.
					int kekka_color = Integer.parseInt(kekka_co);

					String siz = pref.getString("kekka_size", "28");
					int kekka_size = Integer.parseInt(siz);

					// ARGB constants used for kekka_color 1 to 8 in this order; a value outside 1
					// to 8 leaves the slot's current text colour unchanged.
					int bl_color = 0xFF000000;
					int wh_color = 0xFFFFFFFF;
					int bu_color = 0xFF00FFFF;
					int pa_color = 0xFF9900FF;
					int ye_color = 0xFFFFFF00;
					int gu_color = 0xFFC0C0C0;
					int li_color = 0XFF00FF00;
					int pi_color = 0XFFFF0066;

					// Slot 1 also makes the send button visible with size 28, the spinner
					// background and a coloured text. That undoes the way the clear dialog hides
					// it, and later slots do not repeat it.
					if (ca == 1) {
						if (kekka_color == 1) {
							l1.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l1.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l1.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l1.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l1.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l1.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l1.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l1.setTextColor(pi_color);
						}
						// The size restores the slot from the 1-unit size the clear dialog gives
						// it, so a written slot becomes readable while unused ones stay hidden.
						l1.setTextSize(kekka_size);
						l1.setText(i1);
						l1.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						// This advances the counter and relabels button1 with k1 − 1, which equals
						// the slot just written; after slot 1 the counter reads 2 and the label
						// starts with "1_".
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");

						TextView e = (TextView) findViewById(R.id.b_send);
						e.setTextSize(28);
						e.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.spinner));

						e.setTextColor(0XFFFF3300);
					}

					// Slots 2 to 20 repeat slot 1 on their own views without touching the send
					// button. After slot 20 the counter is 21 and no branch matches. Later
					// calculations still update the result, total and prices, but add no history
					// and leave the counter at 21.
					if (ca == 2) {
						if (kekka_color == 1) {
							l2.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l2.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l2.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l2.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l2.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l2.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l2.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l2.setTextColor(pi_color);
						}
						l2.setTextSize(kekka_size);
						l2.setText(i2);
						l2.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 3) {
						if (kekka_color == 1) {
							l3.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l3.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l3.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l3.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l3.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l3.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l3.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l3.setTextColor(pi_color);
						}
						l3.setTextSize(kekka_size);
						l3.setText(i3);
						l3.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 4) {
						if (kekka_color == 1) {
							l4.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l4.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l4.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l4.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l4.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l4.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l4.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l4.setTextColor(pi_color);
						}
						l4.setTextSize(kekka_size);
						l4.setText(i4);
						l4.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 5) {
						if (kekka_color == 1) {
							l5.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l5.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l5.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l5.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l5.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l5.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l5.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l5.setTextColor(pi_color);
						}
						l5.setTextSize(kekka_size);
						l5.setText(i5);
						l5.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 6) {
						if (kekka_color == 1) {
							l6.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l6.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l6.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l6.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l6.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l6.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l6.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l6.setTextColor(pi_color);
						}
						l6.setTextSize(kekka_size);
						l6.setText(i6);
						l6.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 7) {
						if (kekka_color == 1) {
							l7.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l7.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l7.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l7.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l7.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l7.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l7.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l7.setTextColor(pi_color);
						}
						l7.setTextSize(kekka_size);
						l7.setText(i7);
						l7.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 8) {
						if (kekka_color == 1) {
							l8.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l8.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l8.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l8.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l8.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l8.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l8.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l8.setTextColor(pi_color);
						}
						l8.setTextSize(kekka_size);
						l8.setText(i8);
						l8.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 9) {
						if (kekka_color == 1) {
							l9.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l9.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l9.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l9.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l9.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l9.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l9.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l9.setTextColor(pi_color);
						}
						l9.setTextSize(kekka_size);
						l9.setText(i9);
						l9.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 10) {
						if (kekka_color == 1) {
							l10.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l10.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l10.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l10.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l10.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l10.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l10.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l10.setTextColor(pi_color);
						}
						l10.setTextSize(kekka_size);
						l10.setText(i10);
						l10.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 11) {
						if (kekka_color == 1) {
							l11.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l11.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l11.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l11.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l11.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l11.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l11.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l11.setTextColor(pi_color);
						}
						l11.setTextSize(kekka_size);
						l11.setText(i11);
						l11.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 12) {
						if (kekka_color == 1) {
							l12.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l12.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l12.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l12.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l12.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l12.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l12.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l12.setTextColor(pi_color);
						}
						l12.setTextSize(kekka_size);
						l12.setText(i12);
						l12.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 13) {
						if (kekka_color == 1) {
							l13.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l13.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l13.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l13.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l13.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l13.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l13.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l13.setTextColor(pi_color);
						}
						l13.setTextSize(kekka_size);
						l13.setText(i13);
						l13.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 14) {
						if (kekka_color == 1) {
							l14.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l14.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l14.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l14.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l14.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l14.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l14.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l14.setTextColor(pi_color);
						}
						l14.setTextSize(kekka_size);
						l14.setText(i14);
						l14.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 15) {
						if (kekka_color == 1) {
							l15.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l15.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l15.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l15.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l15.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l15.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l15.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l15.setTextColor(pi_color);
						}
						l15.setTextSize(kekka_size);
						l15.setText(i15);
						l15.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 16) {
						if (kekka_color == 1) {
							l16.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l16.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l16.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l16.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l16.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l16.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l16.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l16.setTextColor(pi_color);
						}
						l16.setTextSize(kekka_size);
						l16.setText(i16);
						l16.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 17) {
						if (kekka_color == 1) {
							l17.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l17.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l17.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l17.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l17.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l17.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l17.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l17.setTextColor(pi_color);
						}
						l17.setTextSize(kekka_size);
						l17.setText(i17);
						l17.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 18) {
						if (kekka_color == 1) {
							l18.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l18.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l18.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l18.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l18.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l18.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l18.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l18.setTextColor(pi_color);
						}
						l18.setTextSize(kekka_size);
						l18.setText(i18);
						l18.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 19) {
						if (kekka_color == 1) {
							l19.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l19.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l19.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l19.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l19.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l19.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l19.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l19.setTextColor(pi_color);
						}
						l19.setTextSize(kekka_size);
						l19.setText(i19);
						l19.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}
					if (ca == 20) {
						if (kekka_color == 1) {
							l20.setTextColor(bl_color);
						}
						if (kekka_color == 2) {
							l20.setTextColor(wh_color);
						}
						if (kekka_color == 3) {
							l20.setTextColor(bu_color);
						}
						if (kekka_color == 4) {
							l20.setTextColor(pa_color);
						}
						if (kekka_color == 5) {
							l20.setTextColor(ye_color);
						}
						if (kekka_color == 6) {
							l20.setTextColor(gu_color);
						}
						if (kekka_color == 7) {
							l20.setTextColor(li_color);
						}
						if (kekka_color == 8) {
							l20.setTextColor(pi_color);
						}
						l20.setTextSize(kekka_size);
						l20.setText(i20);
						l20.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
						et3.setText(k1 + "");
						btn.setText((k1 - 1) + "_" + ko + "   =   " + ke
								+ "            ");
					}

				} catch (NumberFormatException e) {
					resultView.setText("??");
				}

				// The send listener is attached inside the calculate handler, so the send button
				// does nothing until button1 has been clicked once. Each later click replaces it
				// with an equivalent listener, which happens even when that calculation failed
				// with "??".
				Button button_send = (Button) findViewById(R.id.b_send);
				button_send.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						TextView l1 = (TextView) findViewById(R.id.l_1);
						TextView l2 = (TextView) findViewById(R.id.l_2);
						TextView l3 = (TextView) findViewById(R.id.l_3);
						TextView l4 = (TextView) findViewById(R.id.l_4);
						TextView l5 = (TextView) findViewById(R.id.l_5);
						TextView l6 = (TextView) findViewById(R.id.l_6);
						TextView l7 = (TextView) findViewById(R.id.l_7);
						TextView l8 = (TextView) findViewById(R.id.l_8);
						TextView l9 = (TextView) findViewById(R.id.l_9);
						TextView l10 = (TextView) findViewById(R.id.l_10);
						TextView l11 = (TextView) findViewById(R.id.l_11);
						TextView l12 = (TextView) findViewById(R.id.l_12);
						TextView l13 = (TextView) findViewById(R.id.l_13);
						TextView l14 = (TextView) findViewById(R.id.l_14);
						TextView l15 = (TextView) findViewById(R.id.l_15);
						TextView l16 = (TextView) findViewById(R.id.l_16);
						TextView l17 = (TextView) findViewById(R.id.l_17);
						TextView l18 = (TextView) findViewById(R.id.l_18);
						TextView l19 = (TextView) findViewById(R.id.l_19);
						TextView l20 = (TextView) findViewById(R.id.l_20);
						
						// The history is read back from the views at send time, so the shared text
						// reflects what is on screen, including entries from earlier calculations.
						String c1 = l1.getText().toString();
						String c2 = l2.getText().toString();
						String c3 = l3.getText().toString();
						String c4 = l4.getText().toString();
						String c5 = l5.getText().toString();
						String c6 = l6.getText().toString();
						String c7 = l7.getText().toString();
						String c8 = l8.getText().toString();
						String c9 = l9.getText().toString();
						String c10 = l10.getText().toString();
						String c11 = l11.getText().toString();
						String c12 = l12.getText().toString();
						String c13 = l13.getText().toString();
						String c14 = l14.getText().toString();
						String c15 = l15.getText().toString();
						String c16 = l16.getText().toString();
						String c17 = l17.getText().toString();
						String c18 = l18.getText().toString();
						String c19 = l19.getText().toString();
						String c20 = l20.getText().toString();
						
						// Slots still holding the "0" the clear dialog writes contribute nothing,
						// and an unused twentieth slot contributes a newline followed by END, so
						// the shared text holds only filled entries plus that marker.
						if(c1.equals("0")){c1="";}
						if(c2.equals("0")){c2="";}
						if(c3.equals("0")){c3="";}
						if(c4.equals("0")){c4="";}
						if(c5.equals("0")){c5="";}
						if(c6.equals("0")){c6="";}
						if(c7.equals("0")){c7="";}
						if(c8.equals("0")){c8="";}
						if(c9.equals("0")){c9="";}
						if(c10.equals("0")){c10="";}
						if(c11.equals("0")){c11="";}
						if(c12.equals("0")){c12="";}
						if(c13.equals("0")){c13="";}
						if(c14.equals("0")){c14="";}
						if(c15.equals("0")){c15="";}
						if(c16.equals("0")){c16="";}
						if(c17.equals("0")){c17="";}
						if(c18.equals("0")){c18="";}
						if(c19.equals("0")){c19="";}
						if(c20.equals("0")){c20="\nEND";}
						
						TextView clp = (TextView) findViewById(R.id.clp);
						String msg = c1 + c2 + c3 + c4 + c5 + c6 + c7 + c8
								+ c9 + c10 + c11 + c12 + c13 + c14 + c15 + c16
								+ c17 + c18 + c19 + c20;

						// The joined text is kept in clp as well, and the intent reads it back
						// from that view.
						clp.setText("" + msg);
						// ACTION_SEND with text/plain lets the user pick any app that accepts
						// plain text. Any exception from startActivity, such as no app being able
						// to handle it, is caught and nothing further happens.
						try {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_SEND);
							intent.setType("text/plain");
							intent.putExtra(Intent.EXTRA_TEXT, clp.getText()
									.toString());
							startActivity(intent);
						} catch (Exception e) {
						}
					}
				});
			}
		});

		// Clear button. After confirmation it restores every stored input, label, price, total,
		// counter and history slot to its start state; the spinners keep their selection.
		final Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				AlertDialog.Builder g4 = new AlertDialog.Builder(
						l.this);
				g4.setIcon(R.drawable.l);
				g4.setTitle(R.string.d_t);
				g4.setPositiveButton(R.string.d_y,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								// Each button label goes back to its resource text and each stored
								// dimension to "". The next calculation therefore shows "??" until
								// t1, t2, H, W and D are entered again.
								TextView bd = (TextView) findViewById(R.id.b_d);
								bd.setText(R.string.top_d);
								((TextView) findViewById(R.id.edittext6)).setText("");

								TextView e1 = (TextView) findViewById(R.id.edittext1);
								e1.setText("");

								TextView b1 = (TextView) findViewById(R.id.b_t);
								b1.setText(R.string.top_t1);

								TextView e2 = (TextView) findViewById(R.id.edittext2);
								e2.setText("");

								TextView bt2 = (TextView) findViewById(R.id.b_t2);
								bt2.setText(R.string.top_t2);

								TextView et2 = (TextView) findViewById(R.id.edittext_t2);
								et2.setText("");

								TextView b2 = (TextView) findViewById(R.id.b_h);
								b2.setText(R.string.top_h);

								TextView e3 = (TextView) findViewById(R.id.edittext3);
								e3.setText("");

								TextView b3 = (TextView) findViewById(R.id.b_w);
								b3.setText(R.string.top_w);

								// Count resets to "1" and unit price to "0", so these two need not
								// be re-entered. The factor in text05_id and the chosen name in
								// text1_id are not touched.
								TextView e4 = (TextView) findViewById(R.id.edittext4);
								e4.setText("1");

								TextView e10 = (TextView) findViewById(R.id.tanka_1);
								e10.setText("0");
								TextView e11 = (TextView) findViewById(R.id.tanka);
								e11.setText("****");
								
								// The result view shows the btn2_label text instead of a number;
								// the calculation never parses this view, so the placeholder is
								// harmless to it.
								String cl = getString(R.string.btn2_label);
								TextView e5 = (TextView) findViewById(R.id.edittext);
								e5.setText(cl);

								// The counter goes back to slot 1 and the total to 0. The gou_kg
								// label is not changed, so a following calculation may still
								// convert the zero total, which leaves it 0.
								TextView et3 = (TextView) findViewById(R.id.koutei);
								et3.setText("1.0");
								TextView goukei = (TextView) findViewById(R.id.goukei);
								goukei.setText("0");
								TextView tan_a = (TextView) findViewById(R.id.tan_10);
								tan_a.setText("");

								TextView l1 = (TextView) findViewById(R.id.l_1);
								TextView l2 = (TextView) findViewById(R.id.l_2);
								TextView l3 = (TextView) findViewById(R.id.l_3);
								TextView l4 = (TextView) findViewById(R.id.l_4);
								TextView l5 = (TextView) findViewById(R.id.l_5);
								TextView l6 = (TextView) findViewById(R.id.l_6);
								TextView l7 = (TextView) findViewById(R.id.l_7);
								TextView l8 = (TextView) findViewById(R.id.l_8);
								TextView l9 = (TextView) findViewById(R.id.l_9);
								TextView l10 = (TextView) findViewById(R.id.l_10);
								TextView l11 = (TextView) findViewById(R.id.l_11);
								TextView l12 = (TextView) findViewById(R.id.l_12);
								TextView l13 = (TextView) findViewById(R.id.l_13);
								TextView l14 = (TextView) findViewById(R.id.l_14);
								TextView l15 = (TextView) findViewById(R.id.l_15);
								TextView l16 = (TextView) findViewById(R.id.l_16);
								TextView l17 = (TextView) findViewById(R.id.l_17);
								TextView l18 = (TextView) findViewById(R.id.l_18);
								TextView l19 = (TextView) findViewById(R.id.l_19);
								TextView l20 = (TextView) findViewById(R.id.l_20);

								// Each slot is hidden by a text size of 1 and holds "0", the value
								// the send handler treats as an empty slot.
								l1.setTextColor(0XFF00FFFF);
								l1.setTextSize(1f);
								l1.setText("0");
								l2.setTextColor(0XFF00FFFF);
								l2.setTextSize(1f);
								l2.setText("0");
								l3.setTextColor(0XFF00FFFF);
								l3.setTextSize(1f);
								l3.setText("0");
								l4.setTextColor(0XFF00FFFF);
								l4.setTextSize(1f);
								l4.setText("0");
								l5.setTextColor(0XFF00FFFF);
								l5.setTextSize(1f);
								l5.setText("0");
								l6.setTextColor(0XFF00FFFF);
								l6.setTextSize(1f);
								l6.setText("0");
								l7.setTextColor(0XFF00FFFF);
								l7.setTextSize(1f);
								l7.setText("0");
								l8.setTextColor(0XFF00FFFF);
								l8.setTextSize(1f);
								l8.setText("0");
								l9.setTextColor(0XFF00FFFF);
								l9.setTextSize(1f);
								l9.setText("0");
								l10.setTextColor(0XFF00FFFF);
								l10.setTextSize(1f);
								l10.setText("0");
								l11.setTextColor(0XFF00FFFF);
								l11.setTextSize(1f);
								l11.setText("0");
								l12.setTextColor(0XFF00FFFF);
								l12.setTextSize(1f);
								l12.setText("0");
								l13.setTextColor(0XFF00FFFF);
								l13.setTextSize(1f);
								l13.setText("0");
								l14.setTextColor(0XFF00FFFF);
								l14.setTextSize(1f);
								l14.setText("0");
								l15.setTextColor(0XFF00FFFF);
								l15.setTextSize(1f);
								l15.setText("0");
								l16.setTextColor(0XFF00FFFF);
								l16.setTextSize(1f);
								l16.setText("0");
								l17.setTextColor(0XFF00FFFF);
								l17.setTextSize(1f);
								l17.setText("0");
								l18.setTextColor(0XFF00FFFF);
								l18.setTextSize(1f);
								l18.setText("0");
								l19.setTextColor(0XFF00FFFF);
								l19.setTextSize(1f);
								l19.setText("0");
								l20.setTextColor(0XFF00FFFF);
								l20.setTextSize(1f);
								l20.setText("0");

								// button1 loses its history count and shows only its base label
								// again.
								TextView btn = (TextView) findViewById(R.id.button1);
								String ke = getString(R.string.btn_label);
								btn.setText(ke);

								Button button_su = (Button) findViewById(R.id.b_kazu);
								String ms_kasu = getString(R.string.top_kazu);
								button_su.setText(ms_kasu + "");

								Button button_ta = (Button) findViewById(R.id.b_tanka);
								String tan = getString(R.string.top_tanka);
								button_ta.setText(tan + "");

								TextView clp = (TextView) findViewById(R.id.clp);
								clp.setText("");

								// Shrinking the send button and making its background and text
								// transparent hides it until slot 1 is filled again; its listener,
								// once attached, stays.
								TextView e = (TextView) findViewById(R.id.b_send);
								e.setTextSize(1f);
								e.setBackgroundColor(0x00000000);
								e.setTextColor(0x00000000);
							}
						});
				// The negative choice does more than cancel: it finishes the activity and then
				// kills the app's whole process.
				g4.setNegativeButton(R.string.d_n,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
								android.os.Process
										.killProcess(android.os.Process.myPid());
							}
						});
				g4.show();
			}
		});

		// Help button: shows the item6a message under the item6b title with a single button that
		// closes the dialog.
		Button button5 = (Button) findViewById(R.id.button5);
		button5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(l.this)
						.setIcon(R.drawable.l).setTitle(R.string.item6b)
						.setMessage(R.string.item6a)
						.setPositiveButton("closes.", null).show();
			}
		});
	}

	/**
	 * Shows the back message for the Back key. It returns false for every key and does not call
	 * the superclass, so no key is marked as handled here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			String ms_5 = getString(R.string.back);
			Toast.makeText(this, ms_5 + "", Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}

		return false;
	}

	/**
	 * Adds the single settings item with its icon under MENU_ID_MENU10; returning the superclass
	 * result keeps the default menu behaviour.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		CharSequence ms1 = getString(R.string.item6);
		menu.add(Menu.NONE, MENU_ID_MENU10, Menu.NONE, ms1 + "").setIcon(
				R.drawable.sinkinou);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Opens the Preference activity for the settings item. FLAG_ACTIVITY_CLEAR_TOP closes
	 * activities above an existing instance rather than stacking a new one, and any other item
	 * goes to the default handler.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		boolean ret = true;

		switch (item.getItemId()) {

		case MENU_ID_MENU10:
			intent = new Intent(this, Preference.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}
}

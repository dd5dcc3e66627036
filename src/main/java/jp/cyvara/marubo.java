/*
 * Estimates the weight and cost of solid cylinders on a single screen. Diameter D, length H, piece
 * count and unit price are typed into dialogs, and a multiplying factor is set by picking a
 * material in a two-level spinner. The calculate button parses these back from their views, works
 * out one entry's weight with its own display unit, adds it to a running total, and applies the
 * price. It then writes a numbered line into the next of twenty history TextViews, using a counter
 * kept as text in the koutei view. The send button shares the joined history through an
 * ACTION_SEND intent, and RESET returns inputs, total and history to their starting text. Settings
 * come from the private "kg_tool" preferences: Switch_preference picks mm/kg (10) or inch/lb (20)
 * mode on each click, while marubo_color, kekka_color and kekka_size pick the backgrounds and the
 * history styling.
 */
package jp.cyvara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class marubo extends Activity {

	/**
	 * Item id of the only options-menu entry; onOptionsItemSelected compares against it to start
	 * the Preference activity, and any other id falls through to Activity's default handling.
	 */
	private static final int MENU_ID_MENU10 = Menu.FIRST + 1;

	// ↑メニュー毎の識別用ユニークID

	public EditText edtInput;

	/**
	 * Assigned in onCreate to the R.id.button1 view. Its click runs the whole calculation and also
	 * installs the send button's listener, so the two buttons depend on each other in that order.
	 */
	private Button button1;

	/**
	 * Holds the parent spinner at first. The parent listener reassigns it to the child spinner
	 * R.id.spinner, so after the first parent selection this field no longer points at
	 * spinner_parent.
	 */
	private Spinner mSpinner;

	/**
	 * Entries of the child array loaded for the current parent choice. Being static, it is shared
	 * by every instance of this activity and keeps whichever array was loaded last.
	 */
	private static String[] mArray;

	/**
	 * Text of the selected parent entry, used as the name of an array resource when the child list
	 * is built. Static like mArray, so it outlives a single activity instance.
	 */
	private static String mSelect;

	/**
	 * Builds the screen and attaches every listener. No handler keeps references between clicks;
	 * each one finds its views again by id and reads the current values from their text.
	 */
	@Override

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Numbers are typed in the dialogs' own EditText views rather than in the layout, so the
		// window's keyboard has nothing to serve when the screen first appears.
		this.getWindow().setSoftInputMode(

		WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 初期状態でキーボード非表示

		// requestWindowFeature must run before setContentView; Android throws if a window feature
		// is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Every id looked up below must exist in R.layout.marubo. findViewById returns null for an
		// id that is not in the layout, and the first call on that view would then throw.
		setContentView(R.layout.marubo);

		mSpinner = (Spinner) findViewById(R.id.spinner_parent);

		// Parent entries come from the string array R.array.parent. Each entry's text must also be
		// the exact name of an array resource, because the selection listener below loads the
		// child list by that name.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(

		this, R.array.parent,

		R.layout.spinner_item);

		adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);

		mSpinner.setAdapter(adapter);

		// Choosing a parent entry rebuilds the child spinner from the matching array resource and
		// installs a fresh child listener, replacing whatever list and listener the child had
		// before.
		mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,

			int position, long id) {

				mSelect = parent.getSelectedItem().toString();

				// getIdentifier returns 0 when no array resource has this name, and
				// getStringArray(0) then throws Resources.NotFoundException. A parent entry that
				// does not match an array name therefore ends this callback with an exception.
				int rID = getResources().getIdentifier(mSelect, "array",

				getPackageName());

				mArray = getResources().getStringArray(rID);

				// From here on the field refers to the child spinner. Any later code that uses
				// mSpinner expects the child, not spinner_parent.
				mSpinner = (Spinner) findViewById(R.id.spinner);

				ArrayAdapter<String> mAdapter = new ArrayAdapter<String>

				(getBaseContext(),

				R.layout.spinner_item);

				// Copies every entry of the loaded array into the new adapter in order. An empty
				// array leaves the child spinner with no items at all.
				for (int i = 0; i < mArray.length; i++)

				{

					mAdapter.add(mArray[i]);

				}

				mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);

				// Setting a new adapter resets the child's selection. A Spinner normally reports
				// its first item through onItemSelected once it lays out, so the factor is updated
				// for the first child without a tap.
				mSpinner.setAdapter(mAdapter);

				// A new listener object is attached on every parent selection. It maps the chosen
				// child text to the factor written into text05_id, which the calculate button
				// later parses as f.
				mSpinner.setOnItemSelectedListener(new OnItemSelectedListener()

				{

					@Override

					public void onItemSelected(AdapterView<?> parent,

					View view, int position, long id)

					{

						// parent is the child spinner this listener was attached to, so the cast
						// holds.
						Spinner spinner = (Spinner) parent;

						String item = (String) spinner.getSelectedItem();

						// omosa is appended after the item text in the toasts shown below.
						String omo = getString(R.string.omosa);

						// text1_id receives the raw item text. The calculate button copies it into
						// each history line, so it names the material in the shared history.
						TextView textA = (TextView) findViewById(R.id.text1_id);

						textA.setText(item);

						// text05_id carries the factor as text, and text01_id carries a caption
						// made of init_msg5 and the item text joined by "__".
						TextView text5 = (TextView) findViewById(R.id.text05_id);

						TextView text1 = (TextView) findViewById(R.id.text01_id);

						String ss = getString(R.string.init_msg5);

						// All 88 sp_ strings are fetched on every selection, and the item is then
						// compared with them using exact String.equals. The spinner arrays and
						// these string resources must therefore hold identical text for a factor
						// to be found.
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

						// The sp_1 item blanks the factor instead of setting a number.
						// Double.parseDouble("") then throws in the calculate button, so the
						// result shows "??" until another item is picked.
						if (item.equals(sp_1)) {

							text5.setText("");

							text1.setText("" + ss + "__" + sp_1);

						} else {

							// Every item other than sp_1 first shows this toast, made of the item
							// followed by the omosa text. The item is the only argument filled
							// into the format.
							Toast.makeText(marubo.this,

							String.format("%s" + omo, item), Toast.LENGTH_SHORT)

							.show();

						// Items are tested from sp_88 down to sp_24, then from sp_2 up to sp_23,
						// and the first equal string wins. If two resources held the same text,
						// the one tested earlier would decide the factor.
						if (item.equals(sp_88)) {

							// Each branch stores its factor as literal text, such as "1.50" or
							// "0.595". It is only read later through Double.parseDouble, so
							// trailing zeros make no difference to any result.
							text5.setText("1.50");

							text1.setText("" + ss + "__" + sp_88);

						}

						else if (item.equals(sp_87)) {

							text5.setText("1.56");

							text1.setText("" + ss + "__" + sp_87);

						}

						else if (item.equals(sp_86)) {

							text5.setText("1.33");

							text1.setText("" + ss + "__" + sp_86);

						}

						else if (item.equals(sp_85)) {

							text5.setText("1.32");

							text1.setText("" + ss + "__" + sp_85);

						}

						else if (item.equals(sp_84)) {

							text5.setText("1.52");

							text1.setText("" + ss + "__" + sp_84);

						}

						else if (item.equals(sp_83)) {

							text5.setText("0.87");

							text1.setText("" + ss + "__" + sp_83);

						}

						else if (item.equals(sp_82)) {

							text5.setText("1.71");

							text1.setText("" + ss + "__" + sp_82);

						}

						else if (item.equals(sp_81)) {

							text5.setText("2.03");

							text1.setText("" + ss + "__" + sp_81);

						}

						else if (item.equals(sp_80)) {

							text5.setText("1.77");

							text1.setText("" + ss + "__" + sp_80);

						}

						else if (item.equals(sp_79)) {

							text5.setText("2.13");

							text1.setText("" + ss + "__" + sp_79);

						}

						else if (item.equals(sp_78)) {

							text5.setText("1.61");

							text1.setText("" + ss + "__" + sp_78);

						} else if (item.equals(sp_77)) {

							text5.setText("0.595");

							text1.setText("" + ss + "__" + sp_77);

						} else if (item.equals(sp_76)) {

							text5.setText("0.91");

							text1.setText("" + ss + "__" + sp_76);

						} else if (item.equals(sp_75)) {

							text5.setText("1.83");

							text1.setText("" + ss + "__" + sp_75);

						} else if (item.equals(sp_74)) {

							text5.setText("2.80");

							text1.setText("" + ss + "__" + sp_74);

						} else if (item.equals(sp_73)) {

							text5.setText("2.20");

							text1.setText("" + ss + "__" + sp_73);

						}

						else if (item.equals(sp_72)) {

							text5.setText("0.922");

							text1.setText("" + ss + "__" + sp_72);

						} else if (item.equals(sp_71)) {

							text5.setText("3.07");

							text1.setText("" + ss + "__" + sp_71);

						} else if (item.equals(sp_70)) {

							text5.setText("1.60");

							text1.setText("" + ss + "__" + sp_70);

						} else if (item.equals(sp_69)) {

							// A small factor scales the weight down in proportion. With D 10, H
							// 1000 and count 1 in mm mode, 0.20 gives 0.0157 kg. That falls in the
							// gram range and shows "15.707 g".
							text5.setText("0.20");

							text1.setText("" + ss + "__" + sp_69);

						} else if (item.equals(sp_68)) {

							text5.setText("1.50");

							text1.setText("" + ss + "__" + sp_68);

						} else if (item.equals(sp_67)) {

							text5.setText("0.441");

							text1.setText("" + ss + "__" + sp_67);

						} else if (item.equals(sp_66)) {

							text5.setText("1.110");

							text1.setText("" + ss + "__" + sp_66);

						} else if (item.equals(sp_65)) {

							text5.setText("0.240");

							text1.setText("" + ss + "__" + sp_65);

						} else if (item.equals(sp_64)) {

							text5.setText("0.560");

							text1.setText("" + ss + "__" + sp_64);

						} else if (item.equals(sp_63)) {

							text5.setText("0.673");

							text1.setText("" + ss + "__" + sp_63);

						} else if (item.equals(sp_62)) {

							text5.setText("0.626");

							text1.setText("" + ss + "__" + sp_62);

						} else if (item.equals(sp_61)) {

							text5.setText("0.288");

							text1.setText("" + ss + "__" + sp_61);

						} else if (item.equals(sp_60)) {

							text5.setText("0.481");

							text1.setText("" + ss + "__" + sp_60);

						} else if (item.equals(sp_59)) {

							text5.setText("0.944");

							text1.setText("" + ss + "__" + sp_59);

						} else if (item.equals(sp_58)) {

							text5.setText("0.433");

							text1.setText("" + ss + "__" + sp_58);

						} else if (item.equals(sp_57)) {

							text5.setText("0.593");

							text1.setText("" + ss + "__" + sp_57);

						} else if (item.equals(sp_56)) {

							text5.setText("2.70");

							text1.setText("" + ss + "__" + sp_56);

						} else if (item.equals(sp_55)) {

							text5.setText("1.27");

							text1.setText("" + ss + "__" + sp_55);

						} else if (item.equals(sp_54)) {

							text5.setText("1.97");

							text1.setText("" + ss + "__" + sp_54);

						} else if (item.equals(sp_53)) {

							text5.setText("2.21");

							text1.setText("" + ss + "__" + sp_53);

						} else if (item.equals(sp_52)) {

							text5.setText("2.61");

							text1.setText("" + ss + "__" + sp_52);

						} else if (item.equals(sp_51)) {

							text5.setText("0.84");

							text1.setText("" + ss + "__" + sp_51);

						} else if (item.equals(sp_50)) {

							text5.setText("2.20");

							text1.setText("" + ss + "__" + sp_50);

						} else if (item.equals(sp_49)) {

							text5.setText("2.70");

							text1.setText("" + ss + "__" + sp_49);

						} else if (item.equals(sp_48)) {

							text5.setText("2.20");

							text1.setText("" + ss + "__" + sp_48);

						} else if (item.equals(sp_47)) {

							text5.setText("2.80");

							text1.setText("" + ss + "__" + sp_47);

						} else if (item.equals(sp_46)) {

							text5.setText("2.68");

							text1.setText("" + ss + "__" + sp_46);

						} else if (item.equals(sp_45)) {

							text5.setText("2.66");

							text1.setText("" + ss + "__" + sp_45);

						} else if (item.equals(sp_44)) {

							text5.setText("3.52");

							text1.setText("" + ss + "__" + sp_44);

						} else if (item.equals(sp_43)) {

							text5.setText("4.00");

							text1.setText("" + ss + "__" + sp_43);

						} else if (item.equals(sp_42)) {

							text5.setText("1.73");

							text1.setText("" + ss + "__" + sp_42);

						} else if (item.equals(sp_41)) {

							text5.setText("8.94");

							text1.setText("" + ss + "__" + sp_41);

						} else if (item.equals(sp_40)) {

							text5.setText("8.01");

							text1.setText("" + ss + "__" + sp_40);

						} else if (item.equals(sp_39)) {

							text5.setText("19.84");

							text1.setText("" + ss + "__" + sp_39);

						} else if (item.equals(sp_38)) {

							text5.setText("1.738");

							text1.setText("" + ss + "__" + sp_38);

						} else if (item.equals(sp_37)) {

							text5.setText("7.44");

							text1.setText("" + ss + "__" + sp_37);

						} else if (item.equals(sp_36)) {

							text5.setText("0.534");

							text1.setText("" + ss + "__" + sp_36);

						} else if (item.equals(sp_35)) {

							text5.setText("6.757");

							text1.setText("" + ss + "__" + sp_35);

						} else if (item.equals(sp_34)) {

							text5.setText("7.31");

							text1.setText("" + ss + "__" + sp_34);

						} else if (item.equals(sp_33)) {

							text5.setText("13.54");

							text1.setText("" + ss + "__" + sp_33);

						} else if (item.equals(sp_32)) {

							text5.setText("8.90");

							text1.setText("" + ss + "__" + sp_32);

						} else if (item.equals(sp_31)) {

							text5.setText("5.32");

							text1.setText("" + ss + "__" + sp_31);

						} else if (item.equals(sp_30)) {

							text5.setText("5.904");

							text1.setText("" + ss + "__" + sp_30);

						} else if (item.equals(sp_29)) {

							text5.setText("8.65");

							text1.setText("" + ss + "__" + sp_29);

						} else if (item.equals(sp_28)) {

							text5.setText("18.95");

							text1.setText("" + ss + "__" + sp_28);

						} else if (item.equals(sp_27)) {

							text5.setText("7.31");

							text1.setText("" + ss + "__" + sp_27);

						} else if (item.equals(sp_26)) {

							// "19.3" here and "19.30" for sp_7 parse to the same double, so both
							// items produce identical weights and costs.
							text5.setText("19.3");

							text1.setText("" + ss + "__" + sp_26);

						} else if (item.equals(sp_25)) {

							text5.setText("7.13");

							text1.setText("" + ss + "__" + sp_25);

						} else if (item.equals(sp_24)) {

							text5.setText("7.21");

							text1.setText("" + ss + "__" + sp_24);

						} else if (item.equals(sp_2)) {

							// Worked case used below: with factor 7.85, D 10, H 1000 and count 1
							// in mm mode, the calculate button shows "616.537 g".
							text5.setText("7.85");

							text1.setText("" + ss + "__" + sp_2);

						} else if (item.equals(sp_3)) {

							text5.setText("2.71");

							text1.setText("" + ss + "__" + sp_3);

						} else if (item.equals(sp_4)) {

							text5.setText("7.93");

							text1.setText("" + ss + "__" + sp_4);

						} else if (item.equals(sp_5)) {

							text5.setText("8.45");

							text1.setText("" + ss + "__" + sp_5);

						} else if (item.equals(sp_6)) {

							text5.setText("21.37");

							text1.setText("" + ss + "__" + sp_6);

						} else if (item.equals(sp_7)) {

							text5.setText("19.30");

							text1.setText("" + ss + "__" + sp_7);

						} else if (item.equals(sp_8)) {

							text5.setText("10.50");

							text1.setText("" + ss + "__" + sp_8);

						} else if (item.equals(sp_9)) {

							text5.setText("8.93");

							text1.setText("" + ss + "__" + sp_9);

						} else if (item.equals(sp_10)) {

							text5.setText("4.51");

							text1.setText("" + ss + "__" + sp_10);

						} else if (item.equals(sp_11)) {

							text5.setText("11.34");

							text1.setText("" + ss + "__" + sp_11);

						} else if (item.equals(sp_12)) {

							text5.setText("8.90");

							text1.setText("" + ss + "__" + sp_12);

						} else if (item.equals(sp_13)) {

							text5.setText("2.79");

							text1.setText("" + ss + "__" + sp_13);

						} else if (item.equals(sp_14)) {

							text5.setText("2.48");

							text1.setText("" + ss + "__" + sp_14);

						} else if (item.equals(sp_15)) {

							text5.setText("1.19");

							text1.setText("" + ss + "__" + sp_15);

						} else if (item.equals(sp_16)) {

							text5.setText("1.20");

							text1.setText("" + ss + "__" + sp_16);

						} else if (item.equals(sp_17)) {

							text5.setText("1.15");

							text1.setText("" + ss + "__" + sp_17);

						} else if (item.equals(sp_18)) {

							text5.setText("1.51");

							text1.setText("" + ss + "__" + sp_18);

						} else if (item.equals(sp_19)) {

							text5.setText("1.60");

							text1.setText("" + ss + "__" + sp_19);

						} else if (item.equals(sp_20)) {

							text5.setText("1.43");

							text1.setText("" + ss + "__" + sp_20);

						} else if (item.equals(sp_21)) {

							text5.setText("1.80");

							text1.setText("" + ss + "__" + sp_21);

						} else if (item.equals(sp_22)) {

							text5.setText("1.36");

							text1.setText("" + ss + "__" + sp_22);

						} else if (item.equals(sp_23)) {

							text5.setText("2.30");

							text1.setText("" + ss + "__" + sp_23);

						} else {

							// Reached when the item equals none of sp_2 to sp_88. text05_id and
							// text01_id keep their previous values, so the last matched factor
							// still applies, and the same toast appears a second time.
							Toast.makeText(marubo.this,

							String.format("%s" + omo, item), Toast.LENGTH_SHORT)

							.show();

						}

						}

					}

					// Losing the child selection only shows a diagnostic toast. text05_id keeps
					// its last factor, so a later calculation still uses it.
					@Override

					public void onNothingSelected(AdapterView<?> parent)

					{

						Toast.makeText(marubo.this, "onNothingSelected",

						Toast.LENGTH_LONG).show();

					}

				});

			}

			// An empty parent selection changes nothing, and the child spinner keeps its last list
			// and listener.
			@Override

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// ここまで スピナーの追加

		SharedPreferences pref = getSharedPreferences("kg_tool",

		Context.MODE_PRIVATE);

		// The missing key yields "11". parseInt throws NumberFormatException here, during
		// onCreate, if the stored text is not an integer.
		String bk_color = pref.getString("marubo_color", "11");

		int marubo_color = Integer.parseInt(bk_color);

		// The layout v and the three button views share one style choice. This value is read only
		// here, so a changed setting shows only when onCreate runs again.
		LinearLayout v = (LinearLayout) findViewById(R.id.v_msg);

		TextView sansyou = (TextView) findViewById(R.id.button5);

		TextView keisan = (TextView) findViewById(R.id.button1);

		TextView kuria = (TextView) findViewById(R.id.button2);

		// The tests are separate ifs, but at most one can match a value. Each value pairs one
		// button drawable with one panel drawable, for example 1 gives background and back_sikaku.
		// Values other than 1 to 6, 11 and 12 leave the backgrounds set by the layout.
		if (marubo_color == 1) {

			sansyou.setBackgroundResource(R.drawable.background);

			keisan.setBackgroundResource(R.drawable.background);

			kuria.setBackgroundResource(R.drawable.background);

			v.setBackgroundResource(R.drawable.back_sikaku);

		}

		if (marubo_color == 2) {

			sansyou.setBackgroundResource(R.drawable.background4);

			keisan.setBackgroundResource(R.drawable.background4);

			kuria.setBackgroundResource(R.drawable.background4);

			v.setBackgroundResource(R.drawable.back_kyu);

		}

		if (marubo_color == 3) {

			sansyou.setBackgroundResource(R.drawable.background5);

			keisan.setBackgroundResource(R.drawable.background5);

			kuria.setBackgroundResource(R.drawable.background5);

			v.setBackgroundResource(R.drawable.back_ensui);

		}

		if (marubo_color == 4) {

			sansyou.setBackgroundResource(R.drawable.background2);

			keisan.setBackgroundResource(R.drawable.background2);

			kuria.setBackgroundResource(R.drawable.background2);

			v.setBackgroundResource(R.drawable.back_kakupaipu);

		}

		if (marubo_color == 5) {

			sansyou.setBackgroundResource(R.drawable.background3);

			keisan.setBackgroundResource(R.drawable.background3);

			kuria.setBackgroundResource(R.drawable.background3);

			v.setBackgroundResource(R.drawable.back_marupaipu);

		}

		if (marubo_color == 6) {

			sansyou.setBackgroundResource(R.drawable.background1);

			keisan.setBackgroundResource(R.drawable.background1);

			kuria.setBackgroundResource(R.drawable.background1);

			v.setBackgroundResource(R.drawable.back_marubo);

		}

		// 11 is also the value used when the preference was never stored, so it is the look on a
		// first start.
		if (marubo_color == 11) {

			sansyou.setBackgroundResource(R.drawable.background6);

			keisan.setBackgroundResource(R.drawable.background6);

			kuria.setBackgroundResource(R.drawable.background6);

			v.setBackgroundResource(R.drawable.back_black);

		}

		if (marubo_color == 12) {

			sansyou.setBackgroundResource(R.drawable.background7);

			keisan.setBackgroundResource(R.drawable.background7);

			kuria.setBackgroundResource(R.drawable.background7);

			v.setBackgroundResource(R.drawable.back_white);

		}

		// D input: the accepted text goes into edittext1, where the calculate button reads it as
		// a, and it is echoed on this button with a unit suffix.
		final Button button_d = (Button) findViewById(R.id.b_d);

		button_d.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				SharedPreferences pref = getSharedPreferences("kg_tool",

				Context.MODE_PRIVATE);

				// Switch_preference is read again on every click, so a mode change applies to the
				// next dialog. Only 10 and 20 set a title; any other value leaves the dialog
				// untitled.
				String s_mm = pref.getString("Switch_preference", "10");

				int Switch_mm = Integer.parseInt(s_mm);

				final EditText d_View = new EditText(marubo.this);

				String ms_d = getString(R.string.top_d);

				String di_ms = getString(R.string.top_di_ms);

				String di_inc = getString(R.string.top_di_inc);

				// The keyboard allows digits and a decimal point, but the text is stored without
				// checks. An empty entry or a lone "." reaches the calculation and ends in "??".
				d_View.setInputType(InputType.TYPE_CLASS_NUMBER

				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

				AlertDialog.Builder dlg = new AlertDialog.Builder(marubo.this);

				if (Switch_mm == 10) {

					dlg.setTitle("(D)=" + di_ms);

				}

				if (Switch_mm == 20) {

					dlg.setTitle("(D)=" + di_inc);

				}

				dlg.setIcon(R.drawable.round);

				dlg.setView(d_View);

				dlg.setPositiveButton(ms_d,

				new DialogInterface.OnClickListener() {

					// OKボタンクリック時の処理

					public void onClick(DialogInterface dialog,

					int whichButton) {

						// Kept exactly as typed. Only the calculate button parses it, so this
						// dialog never rejects a value.
						String d = d_View.getText().toString();

						// The suffix follows the mode read when the dialog opened. 20 gives
						// init_inc and any other value gives init_mm, so an unknown mode is still
						// labelled with init_mm.
						String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);

						// For example, typing 10 sets the label to "10", then the chosen unit
						// suffix, then " = (D)". The view edittext1 alone holds the number used in
						// the calculation.
						button_d.setText(d + mm + " = (D)");

						TextView editText1 = (TextView) findViewById(R.id.edittext1);

						editText1.setText(d);

						Toast.makeText(marubo.this, "(D)=" + d,

						Toast.LENGTH_SHORT).show();

					}

				});

				// Cancel leaves both edittext1 and this button's label unchanged.
				dlg.setNegativeButton("Cancel",

				// キャンセルボタンクリック時の処理

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,

					int whichButton) {

					}

				}).show();

			}

		});

		// H input mirrors the D dialog. The value is written to edittext2 and read by the
		// calculate button as c, the length in the volume formula.
		final Button button_h = (Button) findViewById(R.id.b_h);

		button_h.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				SharedPreferences pref = getSharedPreferences("kg_tool",

				Context.MODE_PRIVATE);

				String s_mm = pref.getString("Switch_preference", "10");

				int Switch_mm = Integer.parseInt(s_mm);

				final EditText h_View = new EditText(marubo.this);

				String ms_h = getString(R.string.top_h);

				String di_ms = getString(R.string.top_di_ms);

				String di_inc = getString(R.string.top_di_inc);

				h_View.setInputType(InputType.TYPE_CLASS_NUMBER

				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

				AlertDialog.Builder dlg = new AlertDialog.Builder(marubo.this);

				if (Switch_mm == 10) {

					dlg.setTitle("(H)=" + di_ms);

				}

				if (Switch_mm == 20) {

					dlg.setTitle("(H)=" + di_inc);

				}

				dlg.setIcon(R.drawable.round);

				dlg.setView(h_View);

				dlg.setPositiveButton(ms_h,

				new DialogInterface.OnClickListener() {

					// OKボタンクリック時の処理

					public void onClick(DialogInterface dialog,

					int whichButton) {

						String h = h_View.getText().toString();

						String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);

						button_h.setText(h + mm + " = (H)");

						TextView editText2 = (TextView) findViewById(R.id.edittext2);

						// RESET empties edittext2, so H must be entered again after a reset before
						// the calculation can parse it.
						editText2.setText(h);

						Toast.makeText(marubo.this, "(H)=" + h,

						Toast.LENGTH_SHORT).show();

					}

				});

				dlg.setNegativeButton("Cancel",

				// キャンセルボタンクリック時の処理

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,

					int whichButton) {

					}

				}).show();

			}

		});

		// Count input has no mode check. Its text goes to edittext4 and is read by the calculate
		// button as d, which multiplies the single-piece weight; RESET puts "1" back there.
		final Button button_su = (Button) findViewById(R.id.b_kazu);

		button_su.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				final EditText kazu_View = new EditText(marubo.this);

				String ms_kasu = getString(R.string.top_kazu);

				String di_kazu = getString(R.string.top_di_kazu);

				// Decimal entry is allowed, so a fractional count multiplies the weight as it is.
				// The history line shows the count rounded half-up to a whole number, so 2.5
				// appears as 3.
				kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER

				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

				new AlertDialog.Builder(marubo.this)

				.setIcon(R.drawable.round)

				.setTitle("" + di_kazu)

				.setView(kazu_View)

				.setPositiveButton(ms_kasu,

				new DialogInterface.OnClickListener() {

					// OKボタンクリック時の処理

					public void onClick(DialogInterface dialog,

					int whichButton) {

						String kazu = kazu_View.getText()

						.toString();

						String su = getString(R.string.top_su);

						button_su.setText(kazu + " =" + su);

						TextView editText4 = (TextView) findViewById(R.id.edittext4);

						editText4.setText(kazu);

						Toast

						.makeText(marubo.this,

						"" + su + "=" + kazu,

						Toast.LENGTH_SHORT)

						.show();

					}

				})

				.setNegativeButton(

				"Cancel",

				// キャンセルボタンクリック時の処理

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,

					int whichButton) {

					}

				}).show();

			}

		});

		// Price input, stored in tanka_1 and read by the calculate button as ta. The dialog title
		// depends on the mode, but the value is used unchanged in both modes.
		final Button button_ta = (Button) findViewById(R.id.b_tanka);

		button_ta.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				SharedPreferences pref = getSharedPreferences("kg_tool",

				Context.MODE_PRIVATE);

				String s_mm = pref.getString("Switch_preference", "10");

				int Switch_mm = Integer.parseInt(s_mm);

				final EditText tanka_View = new EditText(marubo.this);

				String ms_tanka = getString(R.string.top_tanka);

				String di_tanka = getString(R.string.top_di_tanka);

				String di_ruikei = getString(R.string.top_di_tanka_inc);

				tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER

				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

				AlertDialog.Builder dlg = new AlertDialog.Builder(marubo.this);

				// 10 and 20 pick different title texts; any other mode leaves the dialog untitled,
				// while the entered value is stored the same way.
				if (Switch_mm == 10) {

					dlg.setTitle("" + di_tanka);

				}

				if (Switch_mm == 20) {

					dlg.setTitle("" + di_ruikei);

				}

				dlg.setIcon(R.drawable.round);

				dlg.setView(tanka_View);

				dlg.setPositiveButton(ms_tanka,

				new DialogInterface.OnClickListener() {

					// OKボタンクリック時の処理

					public void onClick(DialogInterface dialog,

					int whichButton) {

						String ta = tanka_View.getText().toString();

						String tan = getString(R.string.top_tan);

						button_ta.setText(ta + " =" + tan);

						TextView editText10 = (TextView) findViewById(R.id.tanka_1);

						// RESET writes "0" here, so after a reset without a new price both cost
						// views show zero.
						editText10.setText(ta);

						Toast.makeText(marubo.this, "" + tan + "=" + ta,

						Toast.LENGTH_SHORT).show();

					}

				});

				dlg.setNegativeButton("Cancel",

				// キャンセルボタンクリック時の処理

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,

					int whichButton) {

					}

				}).show();

			}

		});

		/**
		 * Basic function
		 */

		button1 = (Button) findViewById(R.id.button1);

		// Calculate: parses the five inputs, computes this entry's weight for the current mode,
		// updates the running total and both costs, fills the next history slot, then attaches the
		// send listener. Send gets its listener only from here.
		button1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				TextView resultView = (TextView) findViewById(R.id.edittext);

				TextView editText1 = (TextView) findViewById(R.id.edittext1);

				TextView editText2 = (TextView) findViewById(R.id.edittext2);

				TextView editText4 = (TextView) findViewById(R.id.edittext4);

				TextView text5 = (TextView) findViewById(R.id.text05_id);

				TextView editText10 = (TextView) findViewById(R.id.tanka_1);

				// The dialogs and the spinner store their values only as view text, so the inputs
				// are collected from those views.
				final String text1 = editText1.getText().toString();

				final String text2 = editText2.getText().toString();

				final String text4 = editText4.getText().toString();

				final String t5 = text5.getText().toString();

				final String text10 = editText10.getText().toString();

				// tanka_a is the suffix appended to both cost views.
				final String en = getString(R.string.tanka_a);

				TextView goukei = (TextView) findViewById(R.id.goukei);

				TextView tan_a = (TextView) findViewById(R.id.tan_10);

				TextView tanka = (TextView) findViewById(R.id.tanka);

				// goukei holds the running total as text, in the unit named by gou_kg. It is
				// parsed before the try, so it must already hold a number; RESET writes "0" and
				// each calculation writes a truncated number back.
				String go = goukei.getText().toString();

				double g1 = Double.parseDouble(go);

				// An empty or non-numeric value in any of the five inputs throws before anything
				// is written. The catch then shows "??" and leaves the total, costs and history as
				// they were.
				try {

					String s;

					final double a = Double.parseDouble(text1);

					final double c = Double.parseDouble(text2);

					final double d = Double.parseDouble(text4);

					final double f = Double.parseDouble(t5);

					final double ta = Double.parseDouble(text10);

					final double pi = Math.PI;

					SharedPreferences pref = getSharedPreferences("kg_tool",

					Context.MODE_PRIVATE);

					// Mode is read again at click time. 10 runs the metric block and 20 the inch
					// block; any other value runs neither, so the weight, total and costs keep
					// their old text, which the history below still records.
					String s_mm = pref.getString("Switch_preference", "10");

					int Switch_mm = Integer.parseInt(s_mm);

					if (Switch_mm == 10) {

						// マルボ

						TextView top1 = (TextView) findViewById(R.id.top_msg);

						String top = getString(R.string.top_msg1);

						s = String.valueOf(top);

						top1.setText("" + s);

						// gou_kg holds the unit label of the running total, "_kg" or "_lb" as
						// written by these blocks. The label decides whether the old total needs
						// converting before the new weight is added.
						TextView kg_view = (TextView) findViewById(R.id.gou_kg);

						// cyo is the radius, and cyo²·π·c is the cylinder volume from D and H.
						// Dividing by 1,000,000 and multiplying by factor f and count d gives the
						// kg value; the unit branches below change only this divisor.
						double cyo = a / 2;

						// With a=10, c=1000, f=7.85 and d=1: 5·5·π·1000 = 78539.816, divided by
						// 1,000,000 gives 0.0785398, and times 7.85 gives 0.6165376.
						double x = cyo * cyo * pi * c / 1000000 * f * d;

						s = String.valueOf(x);

						// The double goes through its decimal string into BigDecimal so that
						// setScale can cut digits. ROUND_DOWN truncates toward zero, so 0.6165376
						// becomes 0.616.
						BigDecimal bi = new BigDecimal(s);

						double k0 = bi.setScale(3, BigDecimal.ROUND_DOWN)

						.doubleValue();

						// A total that inch mode left in lb (gou_kg reads "_lb") is turned into kg
						// before adding; any other label is taken as kg. For example, a stored
						// 2.22 lb adds 1.00697 kg.
						final double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1);

						s = String.valueOf(gou);

						BigDecimal gou_a = new BigDecimal(s);

						// The stored total is cut to two decimals, so a first entry of 0.616 shows
						// as "0.61". The untruncated gou is still what the cost below uses.
						double gou_a1 = gou_a.setScale(2,

						BigDecimal.ROUND_DOWN).doubleValue();

						s = String.valueOf(gou_a1);

						goukei.setText("" + s);

						// Marks the total as kg, so a later inch-mode click knows to convert it to
						// lb.
						kg_view.setText("_kg");

						// Repeats k0's truncation, so the cost of this entry uses the same
						// three-decimal weight as the display.
						double k10 = bi.setScale(3, BigDecimal.ROUND_DOWN)

						.doubleValue();

						final double d1 = k10 + g1;

						// tk prices the whole running total and tk1 only this entry. With a first
						// entry of 2.5 kg at price 4 and a total of 0, both are 10.0; a second
						// identical entry makes the total 5.0, so tan_10 shows 20.0 while tanka
						// stays 10.0.
						final double tk = gou * ta;

						final double tk1 = k10 * ta;

						s = String.valueOf(tk);

						BigDecimal tk_a = new BigDecimal(s);

						// Costs are truncated to one decimal through their decimal string, so
						// 61.65 becomes 61.6.
						double tk_a1 = tk_a.setScale(1,

						BigDecimal.ROUND_DOWN).doubleValue();

						s = String.valueOf(tk1);

						BigDecimal tk1_a = new BigDecimal(s);

						double tk1_a1 = tk1_a.setScale(1,

						BigDecimal.ROUND_DOWN).doubleValue();

						s = String.valueOf(tk_a1);

						// tan_10 shows the running cost and tanka this entry's cost. The history
						// below copies tanka's text, so each line carries its own entry cost.
						tan_a.setText("" + s + en);

						s = String.valueOf(tk1_a1);

						tanka.setText("" + s + en);

						// ここで分析

						if (k0 >= 1 && k0 <= 1000) {

							// The display unit is chosen from the truncated kg value k0. The range
							// 1 to 1000 inclusive shows kg as it is, so exactly 1 shows "1.0 Kg"
							// and not grams.
							s = String.valueOf(k0);

							resultView.setText("" + s + " Kg");

						}

						else if (k0 <= 1 && k0 >= 0.001) {

							// For 0.001 ≤ k0 < 1 the formula runs again with divisor 1000 to give
							// grams, truncated to three decimals. The 0.6165376 kg case shows as
							// "616.537 g".
							double x2 = cyo * cyo * pi * c / 1000 * f * d;

							s = String.valueOf(x2);

							BigDecimal b2 = new BigDecimal(s);

							double k2 = b2.setScale(3, BigDecimal.ROUND_DOWN)

							.doubleValue();

							s = String.valueOf(k2);

							resultView.setText("" + s + " g");

						}

						else if (k0 < 0.001) {

							// k0 below 0.001, which includes zero and negative results, runs again
							// with divisor 1 to give mg. A zero diameter shows "0.0 mg".
							double x3 = cyo * cyo * pi * c / 1 * f * d;

							s = String.valueOf(x3);

							BigDecimal b3 = new BigDecimal(s);

							double k3 = b3.setScale(3, BigDecimal.ROUND_DOWN)

							.doubleValue();

							s = String.valueOf(k3);

							resultView.setText("" + s + " mg");

						}

						else {

							// Only k0 above 1000 reaches this branch. Divisor 1,000,000,000 gives
							// tonnes, so a weight of 1500 kg shows as "1.5 ton".
							double x1 = cyo * cyo * pi * c / 1000000000 * f * d;

							s = String.valueOf(x1);

							BigDecimal b1 = new BigDecimal(s);

							double k1 = b1.setScale(3, BigDecimal.ROUND_DOWN)

							.doubleValue();

							s = String.valueOf(k1);

							resultView.setText("" + s + " ton");

						}

					}

					// Inch mode converts a and c to mm with 25.4, runs the same kg formula, and
					// turns the three-decimal kg value into lb. Unlike mode 10 it never switches
					// units; the result is always shown in lb.
					if (Switch_mm == 20) {

						TextView top1 = (TextView) findViewById(R.id.top_msg);

						String top2 = getString(R.string.top_msg2);

						s = String.valueOf(top2);

						top1.setText("" + s);

						double inch_a = a * 25.4;

						double inch_c = c * 25.4;

						double cyo = inch_a / 2;

						// With a=1, c=10, f=7.85 and d=1: the radius is 12.7 mm, and
						// 12.7²·π·254/1,000,000 = 0.1287037. Times 7.85 this gives 1.0103 kg, cut
						// to 1.010.
						double x = cyo * cyo * pi * inch_c / 1000000 * f * d;

						s = String.valueOf(x);

						BigDecimal bi = new BigDecimal(s);

						double k1 = bi.setScale(3, BigDecimal.ROUND_DOWN)

						.doubleValue();

						// 1.010 / 0.45359237 = 2.22667 lb, cut to 2.226 for display. kg_lb itself
						// stays uncut and feeds the total and the costs.
						double kg_lb = k1 / 0.45359237;

						s = String.valueOf(kg_lb);

						BigDecimal lb = new BigDecimal(s);

						double lb1 = lb.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();

						s = String.valueOf(lb1);

						resultView.setText("" + s + " _lb");

						TextView kg_view = (TextView) findViewById(R.id.gou_kg);

						// The lb value is added before its 3-decimal cut. A total that mm mode
						// left in kg is turned into lb first.
						double gou = kg_lb + (kg_view.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1);

						// If metric mode left 1.5 kg in goukei, 1.5 / 0.45359237 = 3.30693 lb is
						// added to 2.22667, giving 5.53 after the two-decimal cut.
						s = String.valueOf(gou);

						BigDecimal gou_a = new BigDecimal(s);

						double gou_a1 = gou_a.setScale(2,

						BigDecimal.ROUND_DOWN).doubleValue();

						s = String.valueOf(gou_a1);

						goukei.setText("" + s);

						// Marks the total as lb, so a following mode-10 click converts it back to
						// kg before adding.
						kg_view.setText("_lb");

						// Here the price multiplies lb values, the lb total and this entry's lb
						// weight, whereas mode 10 multiplies kg values.
						double tk = gou * ta;

						double tk1 = kg_lb * ta;

						s = String.valueOf(tk);

						BigDecimal tk_a = new BigDecimal(s);

						double tk_a1 = tk_a.setScale(1,

						BigDecimal.ROUND_DOWN).doubleValue();

						s = String.valueOf(tk1);

						BigDecimal tk1_a = new BigDecimal(s);

						double tk1_a1 = tk1_a.setScale(1,

						BigDecimal.ROUND_DOWN).doubleValue();

						s = String.valueOf(tk_a1);

						tan_a.setText("" + s + en);

						s = String.valueOf(tk1_a1);

						tanka.setText("" + s + en);

					}

					// l_1 to l_20 are the twenty history slots. Only the slot whose number equals
					// the counter in koutei is written on this click.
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

					// rireki is the caption placed in the first history line only.
					String ri = getString(R.string.rireki);

					TextView et3 = (TextView) findViewById(R.id.koutei);

					String koutei = et3.getText().toString();

					// The count is rounded half-up to a whole number for the history text only.
					// new BigDecimal(double) takes the exact value, so 2.5 gives 3 and 2.4 gives
					// 2.
					int i = new BigDecimal(d).setScale(0, BigDecimal.ROUND_HALF_UP)

					.intValue();

					TextView s_id = (TextView) findViewById(R.id.text1_id);

					String sp = s_id.getText().toString();

					// kg and tan are read back from views that were updated just above. Each line
					// therefore carries the unit chosen by the weight branch, or the older text
					// when the mode matched neither 10 nor 20.
					String kg = resultView.getText().toString();

					String tan = tanka.getText().toString();

					// The same view as button1, found again by id; its label is replaced with the
					// entry count.
					TextView btn = (TextView) findViewById(R.id.button1);

					String ko = getString(R.string.ko);

					String ke = getString(R.string.btn_label);

					String ti = getString(R.string.marubu_3);

					String i1, i2, i3, i4, i5, i6, i7, i8, i9, i10, i11, i12, i13, i14, i15, i16, i17, i18, i19, i20;

						// koutei holds the counter as text, and RESET writes "1.0", which parses
						// to 1 and selects l1. This parse is still inside the try, so non-numeric
						// text shows "??" in resultView after the results above were already
						// written.
						double ca = Double.parseDouble(koutei);

						// k1 is the next slot number. Counter 3.0 gives 4, which is written back
						// to koutei after slot 3 is filled.
						double k = ca + 1;

						int k1 = new BigDecimal(k).setScale(0,

						BigDecimal.ROUND_HALF_UP).intValue();

						// All twenty lines are built on every click, though only one is used. i1
						// alone begins with the marubu_3 title and the rireki caption, so the
						// joined history has one heading. Each line shows item = factor, then D x
						// H = weight, then count x (price) = cost.
						i1 = "\n" + ti + "\n (" + ri + ")\n"

						+ "\n------(01)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i2 = "\n------(02)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i3 = "\n------(03)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i4 = "\n------(04)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i5 = "\n------(05)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i6 = "\n------(06)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i7 = "\n------(07)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i8 = "\n------(08)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i9 = "\n------(09)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i10 = "\n------(10)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i11 = "\n------(11)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i12 = "\n------(12)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i13 = "\n------(13)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i14 = "\n------(14)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i15 = "\n------(15)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i16 = "\n------(16)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i17 = "\n------(17)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i18 = "\n------(18)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						i19 = "\n------(19)------\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						// The twentieth line is tagged END. After it is written the counter reads
						// 21 and no slot matches, so further calculations update the results but
						// not the history.
						i20 = "\n----(20)--END----\n"

						+ "    " + sp + "   =    " + f + "\n      " + a

						+ " x " + c + " = " + kg + "\n      " + i

						+ "  x  ( " + ta + " ) =  " + tan;

						// kekka_color picks one of the eight colours below and defaults to 7; any
						// other number leaves the slot's current colour, which RESET sets to cyan.
						// kekka_size defaults to 28 and becomes the slot's text size.
						String kekka_color = pref.getString("kekka_color", "7");

						int key_color = Integer.parseInt(kekka_color);

						String kekka_size = pref.getString("kekka_size", "28");

						int key_size = Integer.parseInt(kekka_size);

						// Each colour is ARGB with the top byte 0xFF, which makes it fully opaque.
						int bl_color = 0xFF000000; // 黒

						int wh_color = 0xFFFFFFFF; // 白

						int bu_color = 0xFF00FFFF; // 水色

						int pa_color = 0xFF9900FF; // パープル

						int ye_color = 0xFFFFFF00; // 黄色

						int gu_color = 0xFFC0C0C0; // グレー

						int li_color = 0xFF00FF00; // 緑色

						int pi_color = 0xFFFF0066; // ピンク

						// Comparing the double counter with an int is exact because this code only
						// ever writes whole numbers to koutei. A text such as "1.5" would match no
						// slot.
						if (ca == 1) {

							if (key_color == 1) {

								l1.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l1.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l1.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l1.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l1.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l1.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l1.setTextColor(li_color);

							}

							if (key_color == 8) {

								l1.setTextColor(pi_color);

							}

							// RESET left the slot at size 1, which keeps unused slots almost
							// invisible. Filling the slot raises it to the chosen size.
							l1.setTextSize(key_size);

							l1.setText(i1);

							l1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							// Advances the counter, so the next calculation fills the following
							// slot.
							s = String.valueOf(k1);

							et3.setText("" + s);

							// 文字列連結中のK値を文字へ 処理結果
							s = String.valueOf(k1 - 1);

							// The label shows k1 - 1, the number of the slot just filled and so
							// the count of stored entries. After slot 1 it reads "1_" followed by
							// ko and the btn_label text.
							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

							// Only the first entry restyles the send button into view. RESET
							// shrinks it to size 1 and makes it transparent, so it stays hidden
							// until the history has at least one line.
							TextView button_send = (TextView) findViewById(R.id.b_send);

							button_send.setTextSize(28);

							button_send.setBackgroundDrawable(getResources()

							.getDrawable(R.drawable.spinner));

							button_send.setTextColor(0xFFFF3300);

						}

						// Slots 2 to 20 repeat slot 1's steps without touching the send button,
						// which is already visible by then.
						if (ca == 2) {

							if (key_color == 1) {

								l2.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l2.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l2.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l2.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l2.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l2.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l2.setTextColor(li_color);

							}

							if (key_color == 8) {

								l2.setTextColor(pi_color);

							}

							l2.setTextSize(key_size);

							l2.setText(i2);

							l2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							// After slot 2, koutei reads "3" and the button label starts with
							// "2_".
							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 3) {

							if (key_color == 1) {

								l3.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l3.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l3.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l3.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l3.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l3.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l3.setTextColor(li_color);

							}

							if (key_color == 8) {

								l3.setTextColor(pi_color);

							}

							l3.setTextSize(key_size);

							l3.setText(i3);

							l3.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 4) {

							if (key_color == 1) {

								l4.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l4.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l4.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l4.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l4.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l4.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l4.setTextColor(li_color);

							}

							if (key_color == 8) {

								l4.setTextColor(pi_color);

							}

							l4.setTextSize(key_size);

							l4.setText(i4);

							l4.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 5) {

							if (key_color == 1) {

								l5.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l5.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l5.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l5.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l5.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l5.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l5.setTextColor(li_color);

							}

							if (key_color == 8) {

								l5.setTextColor(pi_color);

							}

							l5.setTextSize(key_size);

							l5.setText(i5);

							l5.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 6) {

							if (key_color == 1) {

								l6.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l6.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l6.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l6.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l6.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l6.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l6.setTextColor(li_color);

							}

							if (key_color == 8) {

								l6.setTextColor(pi_color);

							}

							l6.setTextSize(key_size);

							l6.setText(i6);

							l6.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 7) {

							if (key_color == 1) {

								l7.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l7.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l7.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l7.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l7.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l7.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l7.setTextColor(li_color);

							}

							if (key_color == 8) {

								l7.setTextColor(pi_color);

							}

							l7.setTextSize(key_size);

							l7.setText(i7);

							l7.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 8) {

							if (key_color == 1) {

								l8.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l8.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l8.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l8.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l8.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l8.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l8.setTextColor(li_color);

							}

							if (key_color == 8) {

								l8.setTextColor(pi_color);

							}

							l8.setTextSize(key_size);

							l8.setText(i8);

							l8.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 9) {

							if (key_color == 1) {

								l9.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l9.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l9.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l9.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l9.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l9.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l9.setTextColor(li_color);

							}

							if (key_color == 8) {

								l9.setTextColor(pi_color);

							}

							l9.setTextSize(key_size);

							l9.setText(i9);

							l9.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						// Slot 10's header reads (10); only the headers for 1 to 9 are
						// zero-padded, which keeps every header two digits wide.
						if (ca == 10) {

							if (key_color == 1) {

								l10.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l10.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l10.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l10.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l10.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l10.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l10.setTextColor(li_color);

							}

							if (key_color == 8) {

								l10.setTextColor(pi_color);

							}

							l10.setTextSize(key_size);

							l10.setText(i10);

							l10.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 11) {

							if (key_color == 1) {

								l11.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l11.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l11.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l11.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l11.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l11.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l11.setTextColor(li_color);

							}

							if (key_color == 8) {

								l11.setTextColor(pi_color);

							}

							l11.setTextSize(key_size);

							l11.setText(i11);

							l11.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}
						// From slot 12 onward the counter label keeps counting as k1 - 1, so after
						// this slot it starts with "12_".
						if (ca == 12) {

							if (key_color == 1) {

								l12.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l12.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l12.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l12.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l12.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l12.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l12.setTextColor(li_color);

							}

							if (key_color == 8) {

								l12.setTextColor(pi_color);

							}

							l12.setTextSize(key_size);

							l12.setText(i12);

							l12.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 13) {

							if (key_color == 1) {

								l13.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l13.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l13.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l13.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l13.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l13.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l13.setTextColor(li_color);

							}

							if (key_color == 8) {

								l13.setTextColor(pi_color);

							}

							l13.setTextSize(key_size);

							l13.setText(i13);

							l13.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 14) {

							if (key_color == 1) {

								l14.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l14.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l14.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l14.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l14.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l14.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l14.setTextColor(li_color);

							}

							if (key_color == 8) {

								l14.setTextColor(pi_color);

							}

							l14.setTextSize(key_size);

							l14.setText(i14);

							l14.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 15) {

							if (key_color == 1) {

								l15.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l15.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l15.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l15.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l15.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l15.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l15.setTextColor(li_color);

							}

							if (key_color == 8) {

								l15.setTextColor(pi_color);

							}

							l15.setTextSize(key_size);

							l15.setText(i15);

							l15.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 16) {

							if (key_color == 1) {

								l16.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l16.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l16.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l16.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l16.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l16.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l16.setTextColor(li_color);

							}

							if (key_color == 8) {

								l16.setTextColor(pi_color);

							}

							l16.setTextSize(key_size);

							l16.setText(i16);

							l16.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}

						if (ca == 17) {

							if (key_color == 1) {

								l17.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l17.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l17.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l17.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l17.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l17.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l17.setTextColor(li_color);

							}

							if (key_color == 8) {

								l17.setTextColor(pi_color);

							}

							l17.setTextSize(key_size);

							l17.setText(i17);

							l17.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}
						if (ca == 18) {

							if (key_color == 1) {

								l18.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l18.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l18.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l18.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l18.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l18.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l18.setTextColor(li_color);

							}

							if (key_color == 8) {

								l18.setTextColor(pi_color);

							}

							l18.setTextSize(key_size);

							l18.setText(i18);

							l18.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke

							+ "            ");

						}
						// Slot 19 is the last one before the END line.
						if (ca == 19) {

							if (key_color == 1) {

								l19.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l19.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l19.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l19.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l19.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l19.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l19.setTextColor(li_color);

							}

							if (key_color == 8) {

								l19.setTextColor(pi_color);

							}

							l19.setTextSize(key_size);

							l19.setText(i19);

							l19.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke
									+ "            ");

						}

						// Writing the last slot leaves koutei at "21", which matches no slot on
						// later clicks.
						if (ca == 20) {

							if (key_color == 1) {

								l20.setTextColor(bl_color);

							}

							if (key_color == 2) {

								l20.setTextColor(wh_color);

							}

							if (key_color == 3) {

								l20.setTextColor(bu_color);

							}

							if (key_color == 4) {

								l20.setTextColor(pa_color);

							}

							if (key_color == 5) {

								l20.setTextColor(ye_color);

							}

							if (key_color == 6) {

								l20.setTextColor(gu_color);

							}

							if (key_color == 7) {

								l20.setTextColor(li_color);

							}

							if (key_color == 8) {

								l20.setTextColor(pi_color);

							}

							l20.setTextSize(key_size);

							l20.setText(i20);

							l20.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

							// Within this activity, only RESET brings the counter back down from
							// 21.
							s = String.valueOf(k1);

							et3.setText("" + s);

							s = String.valueOf(k1 - 1);

							btn.setText("" + s + "_" + ko + "   =   " + ke
									+ "            ");

						}

				} catch (NumberFormatException e) {

					// Only the result view changes on a parse failure. Which other views were
					// already updated depends on which parse threw.
					resultView.setText("??"); // エラーメッセージ

				}

				// The send listener is replaced on each calculate click. It reads the slots when
				// send is tapped, so it always shares the current history rather than a copy from
				// calculate time.
				Button button_send = (Button) findViewById(R.id.b_send);

				/**
				 * 「send」送信ボタンクリックメッセージ処理
				 */

				button_send.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {

						// The slots are looked up again at send time instead of being captured, so
						// entries added after this listener was set are still included.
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

						// Each slot holds either "0", written by RESET, or a history line. A slot
						// that was never reset or filled keeps its layout text, which is sent
						// unless it equals "0".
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

						// "0" marks an unused slot and is dropped from the shared text. A real
						// entry always begins with a newline, so it can never equal "0".
						if (c1.equals("0")) {

							c1 = ("");

						}

						if (c2.equals("0")) {

							c2 = ("");

						}

						if (c3.equals("0")) {

							c3 = ("");

						}

						if (c4.equals("0")) {

							c4 = ("");

						}

						if (c5.equals("0")) {

							c5 = ("");

						}

						if (c6.equals("0")) {

							c6 = ("");

						}

						if (c7.equals("0")) {

							c7 = ("");

						}

						if (c8.equals("0")) {

							c8 = ("");

						}

						if (c9.equals("0")) {

							c9 = ("");

						}

						if (c10.equals("0")) {

							c10 = ("");

						}

						if (c11.equals("0")) {

							c11 = ("");

						}

						if (c12.equals("0")) {

							c12 = ("");

						}

						if (c13.equals("0")) {

							c13 = ("");

						}

						if (c14.equals("0")) {

							c14 = ("");

						}

						if (c15.equals("0")) {

							c15 = ("");

						}
						if (c16.equals("0")) {

							c16 = ("");

						}

						if (c17.equals("0")) {

							c17 = ("");

						}

						if (c18.equals("0")) {

							c18 = ("");

						}

						if (c19.equals("0")) {

							c19 = ("");

						}

						// An unused last slot becomes "\nEND", so the shared text still ends with
						// an END marker. A filled slot 20 carries its own END header instead.
						if (c20.equals("0")) {

							c20 = ("\nEND");

						}

						// clp shows the joined history on screen, and its text is exactly what the
						// intent sends.
						TextView clp = (TextView) findViewById(R.id.clp);

						clp.setText(c1 + c2 + c3 + c4 + c5 + c6 + c7 + c8 + c9

						+ c10

						+ c11 + c12 + c13 + c14 + c15 + c16 + c17 + c18 + c19 + c20

						);

						// ACTION_SEND with text/plain lets the user pick any app that accepts
						// shared text. Any exception from startActivity, such as no app accepting
						// it, is caught, and no message is shown.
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

				}); // End onClickListener

			}

		}); // end of listener

		/**
		 * 「RESET」ボタンクリックメッセージ処理
		 */

		Button button2 = (Button) findViewById(R.id.button2);

		// RESET asks before clearing. The positive answer clears D and H, so calc shows "??" until
		// both are entered again. It also sets count to 1, price to 0 and koutei to 1.0 so the
		// next entry goes to l1, blanks all twenty history slots and puts goukei back to "0".
		button2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				AlertDialog.Builder g4 = new AlertDialog.Builder(marubo.this);

				g4.setIcon(R.drawable.round);

				// Title d_t and the answers d_y and d_n come from resources; the two answers have
				// very different effects, described below.
				g4.setTitle(R.string.d_t);

				g4.setPositiveButton(R.string.d_y,

				new DialogInterface.OnClickListener() {

					// OKボタンクリック時

					public void onClick(DialogInterface dialog, int id) {

						TextView editText1 = (TextView) findViewById(R.id.edittext1);

						editText1.setText(""); // 変数「(d)=mm」確認＆計算

						TextView b_d = (TextView) findViewById(R.id.b_d);

						b_d.setText(R.string.top_d);

						TextView editText2 = (TextView) findViewById(R.id.edittext2);

						editText2.setText("");

						TextView b_h = (TextView) findViewById(R.id.b_h);

						b_h.setText(R.string.top_h);

						TextView editText10 = (TextView) findViewById(R.id.tanka_1);

						editText10.setText("0"); // 単価確認＆計算

						TextView tan_11 = (TextView) findViewById(R.id.tanka);

						tan_11.setText("****"); // 単価確認＆計算

						TextView editText4 = (TextView) findViewById(R.id.edittext4);

						// With the count back at 1, the next entry weighs a single piece unless
						// the count is changed.
						editText4.setText("1");

						String cl = getString(R.string.btn2_label);

						TextView value = (TextView) findViewById(R.id.edittext);

						// edittext shows the btn2_label text in place of the last weight.
						value.setText(cl);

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

						// Each slot returns to cyan, size 1 and text "0". The "0" is the unused
						// marker the send handler drops, and size 1 keeps the slot nearly out of
						// sight.
						l1.setTextColor(0xFF00FFFF); // l1水色

						l1.setTextSize(1);

						l1.setText("0");

						l2.setTextColor(0xFF00FFFF); // l2水色

						l2.setTextSize(1);

						l2.setText("0");

						l3.setTextColor(0xFF00FFFF); // l3水色

						l3.setTextSize(1);

						l3.setText("0");

						l4.setTextColor(0xFF00FFFF); // l4水色

						l4.setTextSize(1);

						l4.setText("0");

						l5.setTextColor(0xFF00FFFF); // l5水色

						l5.setTextSize(1);

						l5.setText("0");

						l6.setTextColor(0xFF00FFFF); // l6水色

						l6.setTextSize(1);

						l6.setText("0");

						l7.setTextColor(0xFF00FFFF); // l7水色

						l7.setTextSize(1);

						l7.setText("0");

						l8.setTextColor(0xFF00FFFF); // l8水色

						l8.setTextSize(1);

						l8.setText("0");

						l9.setTextColor(0xFF00FFFF); // l9水色

						l9.setTextSize(1);

						l9.setText("0");

						l10.setTextColor(0xFF00FFFF); // l10水色

						l10.setTextSize(1);

						l10.setText("0");

						l11.setTextColor(0xFF00FFFF); // l11水色

						l11.setTextSize(1);

						l11.setText("0");

						l12.setTextColor(0xFF00FFFF); // l12水色

						l12.setTextSize(1);

						l12.setText("0");

						l13.setTextColor(0xFF00FFFF); // l13水色

						l13.setTextSize(1);

						l13.setText("0");

						l14.setTextColor(0xFF00FFFF); // l14水色

						l14.setTextSize(1);

						l14.setText("0");

						l15.setTextColor(0xFF00FFFF); // l15水色

						l15.setTextSize(1);

						l15.setText("0");

						l16.setTextColor(0xFF00FFFF); // l16水色

						l16.setTextSize(1);

						l16.setText("0");

						l17.setTextColor(0xFF00FFFF); // l17水色

						l17.setTextSize(1);

						l17.setText("0");

						l18.setTextColor(0xFF00FFFF); // l18水色

						l18.setTextSize(1);

						l18.setText("0");

						l19.setTextColor(0xFF00FFFF); // l19水色

						l19.setTextSize(1);

						l19.setText("0");

						l20.setTextColor(0xFF00FFFF); // l20水色

						l20.setTextSize(1);

						l20.setText("0");

						String ke = getString(R.string.btn_label);

						TextView btn = (TextView) findViewById(R.id.button1);

						// Button labels return to their resource texts, dropping the values and
						// counts shown since the last entry.
						btn.setText(ke);

						Button button_su = (Button) findViewById(R.id.b_kazu);

						String ms_kasu = getString(R.string.top_kazu);

						button_su.setText("" + ms_kasu);

						Button button_ta = (Button) findViewById(R.id.b_tanka);

						String tan = getString(R.string.top_tanka);

						button_ta.setText("" + tan);

						TextView clp = (TextView) findViewById(R.id.clp);

						clp.setText("");

						// Hides the send button again; filling slot 1 makes it visible.
						TextView button_send = (TextView) findViewById(R.id.b_send);

						button_send.setTextSize(1);

						button_send.setBackgroundColor(Color.TRANSPARENT);

						button_send.setTextColor(Color.TRANSPARENT);

					}

				}); // end listener

				// The negative answer does not simply close the dialog. It finishes the activity
				// and kills the app's own process, which ends the whole app.
				g4.setNegativeButton(R.string.d_n,

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}

				});

				g4.show();

			}

		});

		/**
		 * 「info」ボタンタップ情報メッセージ処理
		 */

		Button button5 = (Button) findViewById(R.id.button5);

		// Shows the item6b and item6a texts in a dialog whose single button only dismisses it.
		button5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				new AlertDialog.Builder(marubo.this)

				.setIcon(R.drawable.round)

				.setTitle(R.string.item6b)

				.setMessage(R.string.item6a)

				.setPositiveButton("closes.", null)

				.show();

			}

		});

	}

	/* Try backing button */

	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Activity.onKeyDown is not called for any key. Back only shows a toast with the back
		// string, and false is returned, reporting the key as not handled here.
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:

			String back = getString(R.string.back);

			Toast.makeText(this, "" + back, Toast.LENGTH_LONG)

			.show();

			break;

		}

		return false;

	}

	/* Create Menu for setting */

	@Override

	public boolean onCreateOptionsMenu(Menu menu) {

		CharSequence ms1 = getString(R.string.item6);

		// Adds the only menu entry, labelled with item6 and using the sinkinou icon, under
		// MENU_ID_MENU10.
		menu.add(Menu.NONE, MENU_ID_MENU10, Menu.NONE, "" + ms1).setIcon(

		R.drawable.sinkinou);

		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * メニュー項目選択
	 */

	@Override

	public boolean onOptionsItemSelected(MenuItem item) {

		// ret stays true for the settings entry, which tells Android the selection was handled
		// here.
		boolean ret = true;

		switch (item.getItemId()) {

		case MENU_ID_MENU10:

			Intent intent = new Intent(this, Preference.class);

			// FLAG_ACTIVITY_CLEAR_TOP means that if a Preference activity is already in the task,
			// the activities above it are closed and it is brought forward instead of stacking
			// another copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent);

			break;

		default:

			// Any other item goes to Activity's default handling, and its result is returned.
			ret = super.onOptionsItemSelected(item);

			break;

		}

		return ret;

	}

}

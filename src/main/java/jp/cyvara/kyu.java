/*
 * Runs one screen that works out the weight and price of balls from a diameter, a count, a
 * per-item factor and a unit price, and keeps a running total and a history of up to twenty rows
 * that can be shared as text. Picking an entry in the parent spinner loads a child list from the
 * array resource named by that entry, and picking a child item writes its factor into text05_id.
 * Three dialog buttons store the diameter, count and price as text in other views. The calculate
 * button reads them back with Double.parseDouble and writes the result, totals, prices and the
 * next history row. Working state lives in views between clicks: the koutei row counter, the
 * goukei total and its gou_kg unit label; the kg_tool preferences choose mm or inch input, colours
 * and text size.
 */
package jp.cyvara;

import android.app.Activity;
import android.app.AlertDialog;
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

/**
 * All wiring happens in onCreate; the other overrides handle the back key and an options menu with
 * one item.
 */
public class kyu extends Activity {
	/**
	 * After the first parent selection this field refers to the child spinner
	 * (R.id.spinner), not the parent spinner.
	 */
	private Spinner mSpinner;
	/**
	 * Holds the child items loaded from the array resource named by mSelect. Being static, it is
	 * shared by every instance of this activity, and each parent selection replaces it.
	 */
	private static String[] mArray;
	/**
	 * Text of the last parent selection, used as the resource name for the child list; static like
	 * mArray.
	 */
	private static String mSelect;
	/**
	 * Menu.FIRST + 1, which is 2; the single options item is added with this id and
	 * onOptionsItemSelected matches on it.
	 */
	private static final int MENU_ID_MENU10 = Menu.FIRST + 1;
	/**
	 * Calculate button from R.id.button1; the same view is also looked up as a TextView when the
	 * history count is written into its label.
	 */
	private Button button1;

	public EditText edtInput;

	/**
	 * Builds the screen in a fixed order: window flags, layout, spinners, theme, then the button
	 * listeners. Each listener looks up its views by id when clicked instead of keeping
	 * references.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens; values are typed into the dialogs
		// that the buttons open.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// requestWindowFeature must run before setContentView, because Android rejects feature
		// requests once content has been added; keep this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kyu);
		// 親項目のスピナーを生成
		mSpinner = (Spinner) findViewById(R.id.spinner_parent);
		// Adapter生成、リソースから項目名を生成する
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.parent, R.layout.spinner_item);
		// ドロップダウンの設定（リソースを指定）
		adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
		// 作成したアダプターをスピナーに設定
		mSpinner.setAdapter(adapter);
		// イベントリスナー、mSpinnerがクリックされたときの処理
		mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			// Runs for each parent choice and installs a fresh adapter and listener on the child
			// spinner, replacing those from an earlier choice. The selected text must be the name
			// of an array resource in this package: getIdentifier returns 0 when no such resource
			// exists, and getStringArray(0) then throws.
			public void onItemSelected(AdapterView<?> parent, // 親のViewオブジェクト
					View view, // 選択されたViewオブジェクト
					int position, // 選択されたインデックス
					long id // 選択されたId
			) {

				// 選択された値をmSelectに設定
				mSelect = parent.getSelectedItem().toString();
				// 親項目で選択された文字を名前とする配列のリソースを探し出す
				int rID = getResources().getIdentifier(mSelect, "array",
						getPackageName());

				// リソースの配列の取得
				mArray = getResources().getStringArray(rID);

				// スピナーを生成
				mSpinner = (Spinner) findViewById(R.id.spinner);
				// Adapter生成
				ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(
						getBaseContext(), R.layout.spinner_item);
				// Copies the child items into the new adapter in resource order, so child position
				// n shows mArray[n].
				for (int i = 0; i < mArray.length; i++) {
					// 配列の値をセットする
					mAdapter.add(mArray[i]);
				}
				// ドロップダウンの設定（リソースを指定）
				mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
				// 作成したアダプターをスピナーに設定
				mSpinner.setAdapter(mAdapter);
				// イベントリスナー、mSpinnerがクリックされたときの処理

				mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					// Handles a child choice. It shows the item in text1_id, writes the item's
					// factor into text05_id and writes a label built from init_msg5 and the item
					// into text01_id. The calculate button later reads the factor as f.
					public void onItemSelected(AdapterView parent, View view,
							int position, long id) {
						// The cast holds because this listener is set on the child spinner, which
						// is a Spinner.
						Spinner spinner = (Spinner) parent;
						String item = (String) spinner.getSelectedItem();
						// omo is added after the item name in the toast shown for each choice
						// other than sp_1.
						String omo = getString(R.string.omosa);
						// text1_id gets the item name before any matching, so the history line
						// names the item even when it is sp_1 or matches nothing.
						TextView textA = (TextView) findViewById(R.id.text1_id);
						textA.setText(item);
						TextView text5 = (TextView) findViewById(R.id.text05_id);
						TextView text1 = (TextView) findViewById(R.id.text01_id);
						// ss prefixes the text01_id label, which has the form ss + "__" + item.
						String ss = getString(R.string.init_msg5);

						// All 88 sp_n strings are fetched from resources on every child selection.
						// The chain below compares the item to them by exact text, so a list item
						// gets a factor only if its text equals one of these strings.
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

						// sp_1 empties the factor. A calculation after that fails to parse f,
						// because Double.parseDouble("") throws, and it shows "??" until another
						// item is chosen.
						if (item.equals(sp_1)) {
							text5.setText("");
							text1.setText(ss + "__" + sp_1);
						} else {
							// Shows the item name followed by omo as a short toast.
							Toast.makeText(kyu.this,
									String.format("%s" + omo, item),
									Toast.LENGTH_SHORT).show();
							// 選択された材質の比重をセット
							if (item.equals(sp_88)) {
								// Items are tested from sp_88 down to sp_24, then from sp_2 up to
								// sp_23; if two resource strings share the same text, the one
								// tested first wins. The factor is stored as text, "1.50" here;
								// the calculate button parses it to 1.5, and that double is what
								// the history line prints.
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
								// Factors keep the digits given here; "0.595" becomes f = 0.595
								// and multiplies the volume directly.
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
								// Reached when the item matches no sp_n. The same toast appears a
								// second time, and text05_id and text01_id keep the previous
								// item's values, so the next calculation uses the old factor while
								// text1_id already shows the new name.
								Toast.makeText(kyu.this,
										String.format("%s" + omo, item),
										Toast.LENGTH_SHORT).show();
							}
						}
					}

					// Shows a long toast when the child spinner reports that nothing is selected.
					public void onNothingSelected(AdapterView parent) {
						Toast.makeText(kyu.this, "onNothingSelected",
								Toast.LENGTH_LONG).show();
					}
				});

			} // public void onItemSelect

			// Losing the parent selection does nothing; the child list and its listener stay as
			// they were.
			public void onNothingSelected(AdapterView<?> arg0) {
			} // public void onNothing

		});
		// The theme is read once, here, so a change made in preferences shows only when this
		// activity is created again.
		SharedPreferences pref = getSharedPreferences("kg_tool",
				Activity.MODE_PRIVATE);
		// kyu_color is stored as a string and parsed to int; "11" is used when the key is absent.
		int kyu_color = Integer.parseInt(pref.getString("kyu_color", "11")); // デフォルトの値、背景色
		// v_msg is the layout that gets the matching background drawable for the chosen theme.
		LinearLayout v = (LinearLayout) findViewById(R.id.v_msg);

		TextView sansyou = (TextView) findViewById(R.id.button5);
		TextView keisan = (TextView) findViewById(R.id.button1);
		TextView kuria = (TextView) findViewById(R.id.button2);
		// Values 1 to 6, 11 and 12 each set one drawable on the three buttons and a matching
		// background on v_msg. Any other value leaves the backgrounds from the layout.
		if (kyu_color == 1) {
			sansyou.setBackgroundResource(R.drawable.background);
			keisan.setBackgroundResource(R.drawable.background);
			kuria.setBackgroundResource(R.drawable.background);
			v.setBackgroundResource(R.drawable.back_sikaku);
		}

		if (kyu_color == 2) {
			sansyou.setBackgroundResource(R.drawable.background4);
			keisan.setBackgroundResource(R.drawable.background4);
			kuria.setBackgroundResource(R.drawable.background4);
			v.setBackgroundResource(R.drawable.back_kyu);
		}
		if (kyu_color == 3) {
			sansyou.setBackgroundResource(R.drawable.background5);
			keisan.setBackgroundResource(R.drawable.background5);
			kuria.setBackgroundResource(R.drawable.background5);
			v.setBackgroundResource(R.drawable.back_ensui);
		}
		if (kyu_color == 4) {
			sansyou.setBackgroundResource(R.drawable.background2);
			keisan.setBackgroundResource(R.drawable.background2);
			kuria.setBackgroundResource(R.drawable.background2);
			v.setBackgroundResource(R.drawable.back_kakupaipu);
		}
		if (kyu_color == 5) {
			sansyou.setBackgroundResource(R.drawable.background3);
			keisan.setBackgroundResource(R.drawable.background3);
			kuria.setBackgroundResource(R.drawable.background3);
			v.setBackgroundResource(R.drawable.back_marupaipu);
		}
		if (kyu_color == 6) {
			sansyou.setBackgroundResource(R.drawable.background1);
			keisan.setBackgroundResource(R.drawable.background1);
			kuria.setBackgroundResource(R.drawable.background1);
			v.setBackgroundResource(R.drawable.back_marubo);
		}
		if (kyu_color == 11) {
			sansyou.setBackgroundResource(R.drawable.background6);
			keisan.setBackgroundResource(R.drawable.background6);
			kuria.setBackgroundResource(R.drawable.background6);
			v.setBackgroundResource(R.drawable.back_black);
		}
		if (kyu_color == 12) {
			sansyou.setBackgroundResource(R.drawable.background7);
			keisan.setBackgroundResource(R.drawable.background7);
			kuria.setBackgroundResource(R.drawable.background7);
			v.setBackgroundResource(R.drawable.back_white);
		}

		// 外径の入力
		Button button_h = (Button) findViewById(R.id.b_h);
		// Diameter button: opens a number dialog and stores the entered text for the calculation.
		button_h.setOnClickListener(new OnClickListener() {

			// Reads Switch_preference on each click, so a unit change made in preferences shows up
			// in the next dialog.
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("kg_tool",
						Activity.MODE_PRIVATE);
				// 10 means mm and 20 means inch, the same codes the calculation uses; with any
				// other value the dialog gets no title.
				int Switch_mm = Integer.parseInt(pref.getString(
						"Switch_preference", "10")); // デフォルト mm
				// 外径
				EditText h_View = new EditText(kyu.this);
				String ms_h = getString(R.string.top_h);
				String di_ms = getString(R.string.top_di_ms);
				String di_inc = getString(R.string.top_di_inc);
				// Accepts digits with a decimal point; the signed-number flag is not set.
				h_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);

				// The builder is assembled step by step so that the title can depend on the unit
				// mode before the buttons are added.
				AlertDialog.Builder dlg = new AlertDialog.Builder(kyu.this);
				if (Switch_mm == 10) { // mm
					dlg.setTitle("(H)=" + di_ms);
				} // if
				if (Switch_mm == 20) { // inc
					dlg.setTitle("(H)=" + di_inc);
				} // if
				dlg.setIcon(R.drawable.kyu);
				dlg.setView(h_View);
				dlg.setPositiveButton(ms_h,
						new DialogInterface.OnClickListener() {
							// Stores the raw text without checking it. An empty or malformed value
							// shows up only when the calculate button parses edittext1 and shows
							// "??".
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// EditText から入力されたテキストを取得する．

								String h = h_View.getText().toString();
								// Picks the unit suffix for the button label: init_inc in inch
								// mode (20) and init_mm for every other value.
								String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
								// The button label echoes the value with its unit, for example
								// "25" + mm + " = (H)".
								button_h.setText(h + mm + " = (H)");

								// edittext1 is the view the calculate button reads as the diameter
								// a.
								TextView editText1 = (TextView) findViewById(R.id.edittext1);

								// editTextに測定値を出力する．
								editText1.setText(h);

								// Confirms the stored value in a short toast.
								Toast.makeText(kyu.this, "(H)=" + h,
										Toast.LENGTH_SHORT).show();
							}
						});
				// NoボタンにClickイベントを追加
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();

			}

		});
		// 個数の入力
		Button button_su = (Button) findViewById(R.id.b_kazu);
		// Count button: same dialog pattern as the diameter button, with no unit variant.
		button_su.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				EditText kazu_View = new EditText(kyu.this);
				String ms_kasu = getString(R.string.top_kazu);
				String di_kazu = getString(R.string.top_di_kazu);
				kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				// Built in one chain; the title is top_di_kazu and the confirm button is labelled
				// top_kazu.
				new AlertDialog.Builder(kyu.this)
						.setIcon(R.drawable.kyu)
						.setTitle("" + di_kazu)
						.setView(kazu_View)
						.setPositiveButton(ms_kasu,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										// Kept as text. edittext4 is parsed as d, which multiplies
										// the weight unrounded; it is rounded half-up only for the
										// history line.
										String kazu = kazu_View.getText()
												.toString();
										String su = getString(R.string.top_su);
										// The button label shows the count followed by top_su.
										button_su.setText(kazu + " =" + su);

										TextView editText4 = (TextView) findViewById(R.id.edittext4);

										// editTextに測定値を出力する．
										editText4.setText(kazu);

										Toast.makeText(kyu.this,
												su + "=" + kazu,
												Toast.LENGTH_SHORT).show();
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).show();
			}
		});

		// 単価の入力

		Button button_ta = (Button) findViewById(R.id.b_tanka);
		// Unit price button: only the dialog title depends on the unit mode, and the stored value
		// is the same in either mode.
		button_ta.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("kg_tool",
						Activity.MODE_PRIVATE);
				int Switch_mm = Integer.parseInt(pref.getString(
						"Switch_preference", "10")); // デフォルト mm
				// 単価
				EditText tanka_View = new EditText(kyu.this);
				String ms_tanka = getString(R.string.top_tanka);
				String di_tanka = getString(R.string.top_di_tanka);
				String di_ruikei = getString(R.string.top_di_tanka_inc);
				tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);

				// Title is top_di_tanka for mm (10) or top_di_tanka_inc for inch (20); any other
				// value gives no title.
				AlertDialog.Builder dlg = new AlertDialog.Builder(kyu.this);
				if (Switch_mm == 10) { // mm
					dlg.setTitle("" + di_tanka);
				} // if
				if (Switch_mm == 20) { // inc
					dlg.setTitle("" + di_ruikei);
				} // if
				dlg.setIcon(R.drawable.kyu);
				dlg.setView(tanka_View);
				dlg.setPositiveButton(ms_tanka,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// EditText から入力されたテキストを取得する．

								String ta = tanka_View.getText().toString();
								String tan = getString(R.string.top_tan);
								button_ta.setText(ta + " =" + tan);

								// tanka_1 is read back as ta, which multiplies the kg figures in
								// mm mode and the lb figures in inch mode.
								TextView editText10 = (TextView) findViewById(R.id.tanka_1);

								// editTextに測定値を出力する．
								editText10.setText(ta);

								// Confirms the stored price with top_tan as its label.
								Toast.makeText(kyu.this, tan + "=" + ta,
										Toast.LENGTH_SHORT).show();
							}
						});
				// NoボタンにClickイベントを追加
				dlg.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();

			}

		});

		// keisan

		button1 = (Button) findViewById(R.id.button1);
		// Calculate button: the core of the screen, and the place that attaches the send listener.
		button1.setOnClickListener(new OnClickListener() {

			// Computes one entry. It reads the inputs and the running total from views, updates
			// the result, totals and prices for the current unit mode, then writes the next
			// history row. After the try block it sets the send listener again.
			public void onClick(View v) {

				TextView editText1 = (TextView) findViewById(R.id.edittext1); // 外径
				TextView resultView = (TextView) findViewById(R.id.edittext); // 結果
				TextView editText4 = (TextView) findViewById(R.id.edittext4); // 個数
				TextView text5 = (TextView) findViewById(R.id.text05_id); // 比重
				TextView editText10 = (TextView) findViewById(R.id.tanka_1); // 単価
				// The inputs are read as text here and parsed inside the try below, so a bad value
				// ends in the "??" result.
				String text1 = editText1.getText().toString();
				String text4 = editText4.getText().toString();
				String t5 = text5.getText().toString();
				String text10 = editText10.getText().toString();
				String en = getString(R.string.tanka_a); // 　円を表示
				TextView goukei = (TextView) findViewById(R.id.goukei); // 計
				TextView tan_a = (TextView) findViewById(R.id.tan_10); // 計
				TextView tanka = (TextView) findViewById(R.id.tanka); // tanka
				// goukei holds the total of earlier calculations, in the unit named by gou_kg; the
				// clear action sets it back to "0".
				String go = (goukei.getText().toString());
				double g1 = Double.parseDouble(go);

				// Any NumberFormatException thrown in this block lands in the catch, including
				// those from koutei and the stored preference strings. Work done before the
				// failing parse, such as updated totals, stays on screen.
				try {

					// Parse order is a, d, f, ta. The first one that fails stops the click before
					// any view is changed.
					double a = Double.parseDouble(text1); // 外径
					double d = Double.parseDouble(text4); // kazu
					double f = Double.parseDouble(t5); // 比重
					double ta = Double.parseDouble(text10); // 単価
					// Same value as Math.PI.
					double pi = 3.141592653589793;
					SharedPreferences pref = getSharedPreferences("kg_tool",
							Activity.MODE_PRIVATE);
					// Read again at click time, so the unit mode in force when the button is
					// pressed chooses the branch.
					int Switch_mm = Integer.parseInt(pref.getString(
							"Switch_preference", "10")); // デフォルト mm

					// mm branch: the diameter is in millimetres and the weight is shown in a unit
					// scaled to its size.
					if (Switch_mm == 10) { // mm

						// top_msg shows top_msg1 in mm mode and top_msg2 in inch mode.
						TextView top1 = (TextView) findViewById(R.id.top_msg);
						String top = getString(R.string.top_msg1);
						top1.setText(top);

						// gou_kg names the unit of goukei. It is read before being overwritten, so
						// a total that an inch calculation left in lb is converted before this
						// weight is added.
						TextView kg_view = (TextView) findViewById(R.id.gou_kg);
						// 球の体積 4/3πr³ から重量を求める
						double kyu1 = (a / 2 * (a / 2) * (a / 2));
						// Volume is 4/3·π·r³ in mm³ with r = a/2. Dividing by 1,000,000 and
						// multiplying by f gives kilograms when f is in grams per cm³, and d
						// scales the result by the count. Example: a = 100, f = 7.85, d = 1 gives
						// r³ = 125000, a volume of 523598.78 mm³ and x ≈ 4.11025 kg.
						double x = 4 * pi * kyu1 / 3 / 1000000 * f * d;
						String s1 = String.valueOf(x);
						// Going through String.valueOf and new BigDecimal(String) makes the
						// truncation act on the printed decimal digits of x, not on its binary
						// expansion.
						BigDecimal bi = new BigDecimal(s1);
						// ROUND_DOWN truncates toward zero, so 4.11025… becomes 4.110, and k0 =
						// 4.11.
						double k0 = bi.setScale(3,
								BigDecimal.ROUND_DOWN).doubleValue();
						// Adds this weight to the running total, first turning a total held in lb
						// into kg by multiplying by 0.45359237. Example: k0 = 4.11 with goukei
						// "2.5" labelled "_lb" gives 4.11 + 1.13398… = 5.24398….
						double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1);
						String s2 = String.valueOf(gou);
						BigDecimal gou_a = new BigDecimal(s2);
						// The displayed total is truncated to two decimals, so 5.24398… shows as
						// 5.24; the untruncated gou is still used for the price below.
						double gou_a1 = gou_a.setScale(2,
								BigDecimal.ROUND_DOWN).doubleValue();
						String s3 = String.valueOf(gou_a1);
						goukei.setText(s3);
						// Labels the total as kg so the next calculation knows which unit goukei
						// is in.
						kg_view.setText("_kg");// 　最終合計表示部分で「kg」をセット
						// k10 repeats the k0 computation and has the same value.
						double k10 = bi.setScale(3, BigDecimal.ROUND_DOWN)
								.doubleValue();
						double d1 = k10 + g1; // 最終合計・重量
						// tk prices the whole running total and tk1 prices only this entry. Both
						// are truncated to one decimal below: gou 5.24398… with ta = 100 gives
						// 524.3, and 4.11 × 100 gives 411.0.
						double tk = gou * ta;
						double tk1 = k10 * ta;
						// 小数点
						String s4 = String.valueOf(tk);
						BigDecimal tk_a = new BigDecimal(s4);
						double tk_a1 = tk_a.setScale(1,
								BigDecimal.ROUND_DOWN).doubleValue();
						String s5 = String.valueOf(tk1);
						BigDecimal tk1_a = new BigDecimal(s5);
						double tk1_a1 = tk1_a.setScale(1,
								BigDecimal.ROUND_DOWN).doubleValue();
						String s6 = String.valueOf(tk_a1);
						// tan_10 shows the total price and tanka shows this entry's price, each
						// followed by the tanka_a string.
						tan_a.setText(s6 + en); // 　小計金額　∴　円を表示
						String s7 = String.valueOf(tk1_a1);
						tanka.setText(s7 + en); // 　小計金額　∴　円を表示
						// kg
						if (k0 >= 1 && k0 <= 1000) {
							// The display unit comes from k0. From 1 to 1000 the kilogram value is
							// shown as is, so exactly 1 counts as kg; from 0.001 up to 1 the
							// weight is recomputed in grams; below 0.001 it is recomputed in
							// milligrams; above 1000 it is recomputed in tons.
							String s8 = String.valueOf(k0);
							resultView.setText(s8 + " Kg");
						} else if (k0 <= 1 && k0 >= 0.001) {
							// The gram branch recomputes from the untruncated volume and divides
							// by 1000, so small balls keep three decimals. Example: a = 10, f =
							// 7.85 gives k0 = 0.004, but x2 ≈ 4.1103, shown as "4.11 g".
							double x2 = 4 * pi * kyu1 / 3 / 1000 * f * d;
							String s8 = String.valueOf(x2);
							BigDecimal b2 = new BigDecimal(s8);
							double k2 = b2.setScale(3,
									BigDecimal.ROUND_DOWN).doubleValue();
							String s9 = String.valueOf(k2);
							resultView.setText(s9 + " g");
						} else if (k0 < 0.001) {
							// The milligram branch divides by 1, because mm³ times f in g/cm³ is
							// already milligrams.
							double x3 = 4 * pi * kyu1 / 3 / 1 * f * d;
							String s8 = String.valueOf(x3);
							BigDecimal b3 = new BigDecimal(s8);
							double k3 = b3.setScale(3,
									BigDecimal.ROUND_DOWN).doubleValue();
							String s9 = String.valueOf(k3);
							resultView.setText(s9 + " mg");
						} else {

							// The ton branch divides by 1,000,000,000 and is reached when k0 is
							// above 1000, since the three tests before it cover the smaller
							// values.
							double x1 = 4 * pi * kyu1 / 3 / 1000000000 * f * d;
							String s8 = String.valueOf(x1);
							BigDecimal b1 = new BigDecimal(s8);
							double k1 = b1.setScale(3,
									BigDecimal.ROUND_DOWN).doubleValue();
							String s9 = String.valueOf(k1);
							resultView.setText(s9 + " ton");
						}

					}
					// Inch branch: the diameter is converted to mm, the kg formula above is
					// reused, and the result, total and prices are given in pounds.
					if (Switch_mm == 20) { // inch

						TextView top1 = (TextView) findViewById(R.id.top_msg);
						String top2 = getString(R.string.top_msg2);
						top1.setText(top2);

						// Example: a = 1 becomes 25.4 mm, so r = 12.7 and the volume is about
						// 8580.3 mm³; with f = 7.85 that is 0.06735… kg, truncated to k1 = 0.067.
						double inch_a = (a * 25.4);
						double kyu1 = (inch_a / 2 * (inch_a / 2) * (inch_a / 2));
						double x = 4 * pi * kyu1 / 3 / 1000000 * f * d;
						String s1 = String.valueOf(x);
						BigDecimal bi = new BigDecimal(s1);
						double k1 = bi.setScale(3, BigDecimal.ROUND_DOWN)
								.doubleValue();
						// Pounds are computed from the truncated kg figure: 0.067 / 0.45359237 =
						// 0.1477…, shown as 0.147 after a further truncation.
						double lb = k1 / 0.45359237;
						String s2 = String.valueOf(lb);
						BigDecimal lb1 = new BigDecimal(s2);
						double lb2 = lb1.setScale(3,
								BigDecimal.ROUND_DOWN).doubleValue();
						String s3 = String.valueOf(lb2);
						// No g, mg or ton scaling happens in this branch; the result always ends
						// in " _lb".
						resultView.setText(s3 + " _lb");

						TextView kg_view = (TextView) findViewById(R.id.gou_kg);
						// The untruncated lb value is added to the same goukei field the mm branch
						// uses. A total that the mm branch left in kg is turned into lb first.
						double gou = lb + (kg_view.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1); // 最終合計・重量 lb
						String s4 = String.valueOf(gou);
						BigDecimal gou_a = new BigDecimal(s4);
						double gou_a1 = gou_a.setScale(2,
								BigDecimal.ROUND_DOWN).doubleValue();
						String s5 = String.valueOf(gou_a1);
						goukei.setText(s5);
						// Marks goukei as lb for the next calculation.
						kg_view.setText("_lb");// 　最終合計表示部分で「lb」をセット
						// Prices use the lb figures here: tk for the running total and tk1 for
						// this entry, each truncated to one decimal.
						double tk = gou * ta;
						double tk1 = lb * ta;
						// 小数点
						String s6 = String.valueOf(tk);
						BigDecimal tk_a = new BigDecimal(s6);
						double tk_a1 = tk_a.setScale(1,
								BigDecimal.ROUND_DOWN).doubleValue();
						String s7 = String.valueOf(tk1);
						BigDecimal tk1_a = new BigDecimal(s7);
						double tk1_a1 = tk1_a.setScale(1,
								BigDecimal.ROUND_DOWN).doubleValue();
						String s8 = String.valueOf(tk_a1);
						tan_a.setText(s8 + en); // 円を表示
						String s9 = String.valueOf(tk1_a1);
						tanka.setText(s9 + en);

					}

					// The history section runs after either unit branch. When Switch_preference is
					// neither 10 nor 20 it also runs, and records whatever resultView and tanka
					// already show.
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

					// koutei holds the number of the next history row as text; clear writes "1.0",
					// and each row written moves it up by one.
					TextView et3 = (TextView) findViewById(R.id.koutei);
					String koutei = et3.getText().toString();
					// The count is rounded for the history text only: new BigDecimal(d) rounded
					// half-up shows 2.5 as 3, while the weight above used 2.5.
					BigDecimal bk = new BigDecimal(d);
					int i = bk.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
					// The item name comes from text1_id, which the child spinner sets on every
					// choice.
					String sp = ((TextView) findViewById(R.id.text1_id))
							.getText().toString();
					// kg and tan are read from the views just written, so the history repeats the
					// same truncated, unit-suffixed text the screen shows.
					String kg = resultView.getText().toString();
					String tan = tanka.getText().toString();
					TextView btn = (TextView) findViewById(R.id.button1);
					String ko = getString(R.string.ko);
					String ke = getString(R.string.btn_label);
					String ti = getString(R.string.kyu);

					// 履歴の行番号
					double ca = Double.parseDouble(koutei);
					// k1 is 1 + ca rounded half-up: "1.0" gives 2, which is written back to koutei
					// after row 1 is filled.
					double a1 = 1 + ca;
					BigDecimal bc1 = new BigDecimal(a1);
					int k1 = bc1.setScale(0, BigDecimal.ROUND_HALF_UP)
							.intValue();

					// Row text is the item name and its factor, then the diameter and the
					// displayed weight, then count x (price) = entry price. Row 1 also starts with
					// the ti title and the rireki heading, so a shared history opens with them.
					String i1 = "\n" + ti + "\n (" + ri + ")" + "\n"
							+ "\n------(01)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;

					// Rows 2 to 20 differ only in their header number. All twenty strings are
					// built on each click, and only the one for the current counter is used.
					String i2 = "\n------(02)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i3 = "\n------(03)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i4 = "\n------(04)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i5 = "\n------(05)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i6 = "\n------(06)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i7 = "\n------(07)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i8 = "\n------(08)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i9 = "\n------(09)------\n" + "    " + sp + "   =    "
							+ f + "\n      " + a + " x " + " = " + kg
							+ "\n      " + i + "  x  ( " + ta + " ) =  " + tan;
					String i10 = "\n------(10)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i11 = "\n------(11)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i12 = "\n------(12)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i13 = "\n------(13)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i14 = "\n------(14)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i15 = "\n------(15)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i16 = "\n------(16)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i17 = "\n------(17)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i18 = "\n------(18)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					String i19 = "\n------(19)------\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;
					// Row 20 carries the END marker in its header; it is the last row the counter
					// can reach.
					String i20 = "\n----(20)--END----\n" + "    " + sp
							+ "   =    " + f + "\n      " + a + " x " + " = "
							+ kg + "\n      " + i + "  x  ( " + ta + " ) =  "
							+ tan;

					// Row colour and size come from preferences as strings parsed to int;
					// kekka_color defaults to "7" and kekka_size to "28".
					SharedPreferences pref2 = getSharedPreferences("kg_tool",
							Activity.MODE_PRIVATE);
					int kekka_color = Integer
							.parseInt(pref2.getString("kekka_color", "7")); // デフォルトの値:7緑
					int kekka_size = Integer.parseInt(pref2.getString(
							"kekka_size", "28")); // デフォルトの値:ｻｲｽﾞ28

					// At most one of the twenty blocks below runs, picked by ca; each one styles
					// row l<ca>, writes its text, and advances koutei and the button1 label. When
					// ca is 21 or more, or not a whole number, no block runs: nothing is recorded
					// and the counter stays put, while the totals above still change.
					if (ca == 1) {
						// kekka_color values 1 to 8 each pick a colour, some given as ARGB ints
						// with full alpha; any other value keeps the row's current colour.
						if (kekka_color == 1) {
							l1.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l1.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l1.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l1.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l1.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l1.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l1.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l1.setTextColor(0xffff0066);
						}
						// The size is in TextView's default sp unit. Clear sets rows to size 1, so
						// this makes the row readable again.
						l1.setTextSize(kekka_size);
						l1.setText(i1); // 計算結果計
						// Rows sit at the bottom of their view and are centred horizontally.
						l1.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						// Writes the advanced counter back; with ca = 1, koutei becomes "2".
						String s = String.valueOf(k1);
						et3.setText(s);
						// k1 - 1 equals ca, the number of rows filled so far, so after row 1 the
						// label starts with "1_" followed by ko, "   =   " and ke.
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

						// 送信ボタンを表示
						TextView button_send = (TextView) findViewById(R.id.b_send);
						// Only the first row reveals the send button. Clear shrinks it and makes
						// its colours transparent again.
						button_send.setTextSize(28); // テキストサイズ／ボタン
						button_send
								.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.spinner)); // 背景色
						button_send.setTextColor(0xffff3300); // 文字色

					}

					// Rows 2 to 20 repeat the row-1 styling and counter update but leave the send
					// button alone.
					if (ca == 2) {
						if (kekka_color == 1) {
							l2.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l2.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l2.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l2.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l2.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l2.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l2.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l2.setTextColor(0xffff0066);
						}
						l2.setTextSize(kekka_size);
						l2.setText(i2);
						l2.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");
					}

					if (ca == 3) {
						if (kekka_color == 1) {
							l3.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l3.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l3.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l3.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l3.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l3.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l3.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l3.setTextColor(0xffff0066);
						}
						l3.setTextSize(kekka_size);
						l3.setText(i3);
						l3.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 4) {
						if (kekka_color == 1) {
							l4.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l4.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l4.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l4.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l4.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l4.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l4.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l4.setTextColor(0xffff0066);
						}
						l4.setTextSize(kekka_size);
						l4.setText(i4);
						l4.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 5) {
						if (kekka_color == 1) {
							l5.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l5.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l5.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l5.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l5.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l5.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l5.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l5.setTextColor(0xffff0066);
						}
						l5.setTextSize(kekka_size);
						l5.setText(i5);
						l5.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 6) {
						if (kekka_color == 1) {
							l6.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l6.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l6.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l6.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l6.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l6.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l6.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l6.setTextColor(0xffff0066);
						}
						l6.setTextSize(kekka_size);
						l6.setText(i6);
						l6.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 7) {
						if (kekka_color == 1) {
							l7.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l7.setTextColor(Color.WHITE);
						}

						if (kekka_color == 3) {
							l7.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l7.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l7.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l7.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l7.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l7.setTextColor(0xffff0066);
						}
						l7.setTextSize(kekka_size);
						l7.setText(i7);
						l7.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 8) {
						if (kekka_color == 1) {
							l8.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l8.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l8.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l8.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l8.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l8.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l8.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l8.setTextColor(0xffff0066);
						}
						l8.setTextSize(kekka_size);
						l8.setText(i8);
						l8.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 9) {
						if (kekka_color == 1) {
							l9.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l9.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l9.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l9.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l9.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l9.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l9.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l9.setTextColor(0xffff0066);
						}
						l9.setTextSize(kekka_size);
						l9.setText(i9);
						l9.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 10) {
						if (kekka_color == 1) {
							l10.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l10.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l10.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l10.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l10.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l10.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l10.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l10.setTextColor(0xffff0066);
						}
						l10.setTextSize(kekka_size);
						l10.setText(i10);
						l10.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 11) {
						if (kekka_color == 1) {
							l11.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l11.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l11.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l11.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l11.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l11.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l11.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l11.setTextColor(0xffff0066);
						}
						l11.setTextSize(kekka_size);
						l11.setText(i11);
						l11.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 12) {
						if (kekka_color == 1) {
							l12.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l12.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l12.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l12.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l12.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l12.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l12.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l12.setTextColor(0xffff0066);
						}
						l12.setTextSize(kekka_size);
						l12.setText(i12);
						l12.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 13) {
						if (kekka_color == 1) {
							l13.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l13.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l13.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l13.setTextColor(0xff9900ff);
						} // 紫
						if (kekka_color == 5) {
							l13.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l13.setTextColor(0xffc0c0c0);
						} // 銀
						if (kekka_color == 7) {
							l13.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l13.setTextColor(0xffff0066);
						}
						l13.setTextSize(kekka_size);
						l13.setText(i13);
						l13.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 14) {
						if (kekka_color == 1) {
							l14.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l14.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l14.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l14.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l14.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l14.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l14.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l14.setTextColor(0xffff0066);
						}
						l14.setTextSize(kekka_size);
						l14.setText(i14);
						l14.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 15) {
						if (kekka_color == 1) {
							l15.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l15.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l15.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l15.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l15.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l15.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l15.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l15.setTextColor(0xffff0066);
						}
						l15.setTextSize(kekka_size);
						l15.setText(i15);
						l15.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 16) {
						if (kekka_color == 1) {
							l16.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l16.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l16.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l16.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l16.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l16.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l16.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l16.setTextColor(0xffff0066);
						}
						l16.setTextSize(kekka_size);
						l16.setText(i16);
						l16.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 17) {
						if (kekka_color == 1) {
							l17.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l17.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l17.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l17.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l17.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l17.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l17.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l17.setTextColor(0xffff0066);
						}
						l17.setTextSize(kekka_size);
						l17.setText(i17);
						l17.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 18) {
						if (kekka_color == 1) {
							l18.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l18.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l18.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l18.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l18.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l18.setTextColor(0xffc0c0c0);
						} // 銀
						if (kekka_color == 7) {
							l18.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l18.setTextColor(0xffff0066);
						}
						l18.setTextSize(kekka_size);
						l18.setText(i18);
						l18.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}

					if (ca == 19) {
						if (kekka_color == 1) {
							l19.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l19.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l19.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l19.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l19.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l19.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l19.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l19.setTextColor(0xffff0066);
						}
						l19.setTextSize(kekka_size);
						l19.setText(i19);
						l19.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");
					}

					// Last row: koutei becomes "21" afterwards, so later clicks match no block
					// until clear resets the counter.
					if (ca == 20) {
						if (kekka_color == 1) {
							l20.setTextColor(Color.BLACK);
						}
						if (kekka_color == 2) {
							l20.setTextColor(Color.WHITE);
						}
						if (kekka_color == 3) {
							l20.setTextColor(Color.CYAN);
						}
						if (kekka_color == 4) {
							l20.setTextColor(0xff9900ff);
						}
						if (kekka_color == 5) {
							l20.setTextColor(Color.YELLOW);
						}
						if (kekka_color == 6) {
							l20.setTextColor(0xffc0c0c0);
						}
						if (kekka_color == 7) {
							l20.setTextColor(Color.GREEN);
						}
						if (kekka_color == 8) {
							l20.setTextColor(0xffff0066);
						}
						l20.setTextSize(kekka_size);
						l20.setText(i20);
						l20.setGravity(Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1 - 1);
						btn.setText(s1 + "_" + ko + "   =   " + ke
								+ "            ");

					}
				} catch (NumberFormatException e) {
					// Any parse failure in the try shows "??" as the result; values written
					// earlier in the try stay as they are.
					resultView.setText("??");
				}

				// 送信

				Button button_send = (Button) findViewById(R.id.b_send);
				// Set again on every calculate click, whether or not the try succeeded; each call
				// replaces the earlier listener, so one listener is active.
				button_send.setOnClickListener(new OnClickListener() {

					// Joins the twenty history rows into clp and passes the text to any app that
					// accepts an ACTION_SEND text/plain intent.
					public void onClick(View view) {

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

						// Reads each row's current text; rows not written since the last clear
						// still hold "0".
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

						// 未使用の行（"0"）は送信しない
						if (c1.equals("0")) {
							// A row holding "0" adds nothing to the message.
							c1 = "";
						}
						if (c2.equals("0")) {
							c2 = "";
						}
						if (c3.equals("0")) {
							c3 = "";
						}
						if (c4.equals("0")) {
							c4 = "";
						}
						if (c5.equals("0")) {
							c5 = "";
						}

						if (c6.equals("0")) {
							c6 = "";
						}
						if (c7.equals("0")) {
							c7 = "";
						}
						if (c8.equals("0")) {
							c8 = "";
						}
						if (c9.equals("0")) {
							c9 = "";
						}
						if (c10.equals("0")) {
							c10 = "";
						}

						if (c11.equals("0")) {
							c11 = "";
						}
						if (c12.equals("0")) {
							c12 = "";
						}
						if (c13.equals("0")) {
							c13 = "";
						}
						if (c14.equals("0")) {
							c14 = "";
						}
						if (c15.equals("0")) {
							c15 = "";
						}

						if (c16.equals("0")) {
							c16 = "";
						}
						if (c17.equals("0")) {
							c17 = "";
						}
						if (c18.equals("0")) {
							c18 = "";
						}
						if (c19.equals("0")) {
							c19 = "";
						}
						// An unwritten row 20 becomes "\nEND", so the message still ends with that
						// marker; a written row 20 already has END in its header.
						if (c20.equals("0")) {
							// Only row 20 gets a replacement text instead of an empty string.
							c20 = "\nEND";
						}

						// clp holds the assembled text; it is the source of EXTRA_TEXT below, and
						// the clear action empties it.
						TextView clp = (TextView) findViewById(R.id.clp);
						clp.setText(c1 + c2 + c3 + c4 + c5 + c6 + c7 + c8 + c9
								+ c10 + c11 + c12 + c13 + c14 + c15 + c16 + c17
								+ c18 + c19 + c20);
						// Any exception while building or starting the share intent is caught
						// here, and the click ends with no message.
						try {
							// -----インテントの作成
							Intent intent = new Intent();
							// -----インテントのアクションを指定
							intent.setAction(android.content.Intent.ACTION_SEND);
							// MIMEタイプを指定(テキスト)
							intent.setType("text/plain");
							// ------データをセット
							intent.putExtra(android.content.Intent.EXTRA_TEXT,
									clp.getText().toString());
							// -----起動
							startActivity(intent);

						} catch (Exception e) {
						}

					}

				});

			}
		});
		// クリア
		Button button2 = (Button) findViewById(R.id.button2);
		// Clear button: asks first. Yes resets the inputs, totals, history and send button; the
		// negative button ends the activity and the process.
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder g4 = new AlertDialog.Builder(kyu.this);
				g4.setIcon(R.drawable.kyu);
				// Title and both button labels come from string resources.
				g4.setTitle(R.string.d_t);
				g4.setPositiveButton(R.string.d_y,// OKボタンを表示
						new DialogInterface.OnClickListener() {
							// Resets each view the calculation reads, so the next click starts a
							// fresh run: empty diameter, count "1", price "0", total "0" and
							// counter "1.0".
							public void onClick(DialogInterface dialog, int id) {
								// An empty diameter makes the next calculation show "??" until a
								// new diameter is entered.
								TextView e1 = (TextView) findViewById(R.id.edittext1);
								e1.setText("");
								TextView b2 = (TextView) findViewById(R.id.b_h);
								b2.setText(R.string.top_h);

								// Price "0" parses, so a calculation made without entering a new
								// price shows prices of 0.0.
								TextView e10 = (TextView) findViewById(R.id.tanka_1);
								e10.setText("0");
								TextView e11 = (TextView) findViewById(R.id.tanka);
								e11.setText("****");

								// Count "1" lets a calculation run without opening the count
								// dialog.
								TextView e4 = (TextView) findViewById(R.id.edittext4);
								e4.setText("1");

								String cl = getString(R.string.btn2_label);

								// The result view goes back to the btn2_label text.
								TextView e5 = (TextView) findViewById(R.id.edittext);
								e5.setText(cl);

								TextView et3 = (TextView) findViewById(R.id.koutei);
								// Resetting the counter to "1.0" makes the next calculation write
								// row 1 again.
								et3.setText("1.0");
								// goukei "0" starts the total again. gou_kg keeps its last label,
								// which has no effect because 0 converted is still 0.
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

								// Each row returns to cyan, size 1 and text "0"; the send action
								// treats that "0" text as an empty row.
								l1.setTextColor(Color.CYAN);
								l1.setTextSize(1);
								l1.setText("0");
								l2.setTextColor(Color.CYAN);
								l2.setTextSize(1);
								l2.setText("0");
								l3.setTextColor(Color.CYAN);
								l3.setTextSize(1);
								l3.setText("0");
								l4.setTextColor(Color.CYAN);
								l4.setTextSize(1);
								l4.setText("0");
								l5.setTextColor(Color.CYAN);
								l5.setTextSize(1);
								l5.setText("0");

								l6.setTextColor(Color.CYAN);
								l6.setTextSize(1);
								l6.setText("0");
								l7.setTextColor(Color.CYAN);
								l7.setTextSize(1);
								l7.setText("0");
								l8.setTextColor(Color.CYAN);
								l8.setTextSize(1);
								l8.setText("0");
								l9.setTextColor(Color.CYAN);
								l9.setTextSize(1);
								l9.setText("0");
								l10.setTextColor(Color.CYAN);
								l10.setTextSize(1);
								l10.setText("0");

								l11.setTextColor(Color.CYAN);
								l11.setTextSize(1);
								l11.setText("0");
								l12.setTextColor(Color.CYAN);
								l12.setTextSize(1);
								l12.setText("0");
								l13.setTextColor(Color.CYAN);
								l13.setTextSize(1);
								l13.setText("0");
								l14.setTextColor(Color.CYAN);
								l14.setTextSize(1);
								l14.setText("0");
								l15.setTextColor(Color.CYAN);
								l15.setTextSize(1);
								l15.setText("0");

								l16.setTextColor(Color.CYAN);
								l16.setTextSize(1);
								l16.setText("0");
								l17.setTextColor(Color.CYAN);
								l17.setTextSize(1);
								l17.setText("0");
								l18.setTextColor(Color.CYAN);
								l18.setTextSize(1);
								l18.setText("0");
								l19.setTextColor(Color.CYAN);
								l19.setTextSize(1);
								l19.setText("0");
								l20.setTextColor(Color.CYAN);
								l20.setTextSize(1);
								l20.setText("0");

								// textを標準のリソースに戻す（xmlから取得）
								TextView btn = (TextView) findViewById(R.id.button1);
								// button1 drops the row count and shows btn_label again.
								String ke = getString(R.string.btn_label);
								btn.setText(ke);
								// The count and price buttons get their original labels back; the
								// diameter label was restored above.
								Button button_su = (Button) findViewById(R.id.b_kazu);
								String ms_kasu = getString(R.string.top_kazu);
								button_su.setText("" + ms_kasu);
								Button button_ta = (Button) findViewById(R.id.b_tanka);
								String tan = getString(R.string.top_tanka);
								button_ta.setText("" + tan);

								// Empties the text last shared.
								TextView clp = (TextView) findViewById(R.id.clp);
								clp.setText("");
								TextView button_send = (TextView) findViewById(R.id.b_send);

								// Size 1 and colour 0, which is fully transparent, hide the send
								// button until row 1 is written again; any click listener it
								// already has stays attached.
								button_send.setTextSize(1); // テキストサイズ／ボタン
								button_send.setBackgroundColor(0); // 背景色
								button_send.setTextColor(0); // 文字色

							}

						})
						.setNegativeButton(R.string.d_n,
								// Cancelボタンを表示
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Closes the activity and then kills this app's process,
										// so the state held in views and in the static fields is
										// gone.
										finish();
										android.os.Process
												.killProcess(android.os.Process
														.myPid());
									}
								});
				// show() is called on the builder after both buttons are added.
				g4.show();
			}
		});
		// 参照
		Button button5 = (Button) findViewById(R.id.button5);
		// Information button: shows item6a in a dialog titled item6b; its one button has no
		// listener and only dismisses the dialog.
		button5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(kyu.this).setIcon(R.drawable.kyu)
						.setTitle(R.string.item6b).setMessage(R.string.item6a)
						.setPositiveButton("closes.", null).show();

			}
		});
	}

	// バックキー
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When back is pressed, shows the back string as a long toast. It returns false for every
		// key and does not call the superclass handler.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			String back = getString(R.string.back);
			Toast.makeText(this, back + "", Toast.LENGTH_LONG).show();
			break;

		}
		return false;

	}

	// メニュー親メニュー
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds one options item, id MENU_ID_MENU10, labelled with item6 and showing the sinkinou
		// icon.
		CharSequence ms1 = getString(R.string.item6);
		menu.add(0, MENU_ID_MENU10, 0, "" + ms1).setIcon(R.drawable.sinkinou);
		return super.onCreateOptionsMenu(menu);
	}

	// メニュー子メニュー
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// true marks the item as handled; other ids go to the superclass, whose answer is
		// returned.
		boolean ret = true;
		switch (item.getItemId()) {

		// 最上位メニュー
		case MENU_ID_MENU10:

			// Opens the Preference activity. Values read on each click, such as Switch_preference,
			// kekka_color and kekka_size, take effect on the next click after returning; kyu_color
			// is read only in onCreate.
			Intent intent = new Intent(this, Preference.class);
			// FLAG_ACTIVITY_CLEAR_TOP makes an existing Preference instance in the task come
			// forward and closes the activities above it, instead of stacking a new copy.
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

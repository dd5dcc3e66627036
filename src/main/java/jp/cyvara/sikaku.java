/*
 * Runs a one-screen weight and price estimator. A two-level spinner picks an item and writes its
 * numeric factor into a text view, and dialogs collect D, H, W, quantity and unit price into
 * hidden text views. The calculate button multiplies these into a weight, adds it to a running
 * total and writes two prices. All working state lives in view text rather than in fields:
 * edittext1 to edittext4, tanka_1 and text05_id hold the inputs, goukei and gou_kg hold the
 * running total and its unit, koutei holds the next history row number, and l_1 to l_20 hold the
 * history rows. Switch_preference in the kg_tool preferences chooses millimetre (10) or inch (20)
 * handling and is reread on each click. Each calculation fills one of up to twenty rows, the send
 * button shares the joined rows as text, and the clear dialog either resets every view to what the
 * next calculation expects or ends the process.
 */
package jp.cyvara;

import android.app.Activity;
import android.app.AlertDialog;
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
 * Listeners pass values to each other only through the text of views looked up by ID. Any code
 * that writes one of those views must leave text that its reader can parse.
 */
public class sikaku extends Activity {

	public EditText edtInput;
	private Button button1;
	/**
	 * This is shared by both spinners; see the reassignment in the parent listener.
	 */
	private Spinner mSpinner;
	/**
	 * Text of the current parent spinner item, which is also used as a resource name. Because it
	 * is static, every instance of this activity shares it.
	 */
	private static String mSelect;
	/**
	 * Entries of the string array named by mSelect, copied into the child spinner's adapter.
	 * Because it is static, a second instance of the activity would overwrite it.
	 */
	private static String[] mArray;
	/**
	 * ID of the single options menu item, matched in onOptionsItemSelected to open the preference
	 * screen.
	 */
	private static final int MENU_ID_MENU10 = Menu.FIRST + 1;
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Setup runs in this order: window flags, layout, spinners, theme backgrounds, then button
		// listeners. Every findViewById below depends on setContentView having run first.
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens, since all numeric entry happens
		// inside the dialogs.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// requestWindowFeature must be called before setContentView; the framework throws if
		// window features are requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sikaku);

        //Spinnerの取得１
		mSpinner = (Spinner)findViewById(R.id.spinner_parent);
		// The parent list comes from R.array.parent. Each entry's text must also be the name of
		// another string-array resource, because the listener below looks it up by that name.
		ArrayAdapter<CharSequence> adapter =
			ArrayAdapter.createFromResource(
					this,
					R.array.parent,
					R.layout.spinner_item);

		//ドロップダウンリストの表示を設定
		adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
		// A Spinner reports its initial selection once it is laid out, so the child spinner is
		// filled without the user touching the parent.
		mSpinner.setAdapter(adapter);
		//選択された時の処理
		mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
		// Rebuilds the child spinner for the chosen parent entry: it resolves the array named by
		// the entry text, fills a new adapter and installs a fresh child listener. It runs again
		// on every parent change, replacing the old child adapter and listener.
		public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {

			// 選択したSpinnerの値を取得
			mSelect = parent.getSelectedItem().toString();

			// Spinner連動用の配列を格納する
			int rID = getResources().getIdentifier(
					mSelect,
					"array",
					getPackageName());
			// getIdentifier returns 0 when no array has that name, and getStringArray(0) throws
			// Resources.NotFoundException. Every parent entry therefore needs a string array of
			// exactly the same name, or selecting it throws.
			mArray = getResources().getStringArray(rID);

			// Child Spinner
			mSpinner = (Spinner)findViewById(R.id.spinner);

			// 選択されたSpinnerの値をセット
			ArrayAdapter<String> mAdapter =
				new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item);
			// Copies the entries one by one. An empty array leaves the child spinner without
			// items, and text05 keeps the last factor written.
			for (int i = 0; i < mArray.length; i++) {
				mAdapter.add(mArray[i]);
			}
			mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
			// The child adapter is built on getBaseContext() and uses the same item and drop-down
			// layouts as the parent.
			mSpinner.setAdapter(mAdapter);

			// Child listener: maps the selected label to a factor string in text05_id, which the
			// calculate button parses as f. It also shows the label in text1_id and text01_id.
			mSpinner.setOnItemSelectedListener(new OnItemSelectedListener(){
//選択された時の処理
				public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
//スピナーを取得
				Spinner spinner = (Spinner) parent;
//選択されたアイテムを取得
				String item = (String) spinner.getSelectedItem();
//分類品名 : 以下規格の文字列
				String omo = getString(R.string.omosa);
				// text1_id keeps the bare item label. The calculate button reads it back as sp for
				// every history row.
				TextView textA = (TextView)findViewById(R.id.text1_id);
				textA.setText(item);
//重量表示部取得番号 注意重量用
				TextView text5  = (TextView)findViewById(R.id.text05_id);
				// text01_id receives init_msg5, then "__", then the matched label, for example ss
				// + "__" + sp_2.
				TextView text1  = (TextView)findViewById(R.id.text01_id);
				String ss = getString(R.string.init_msg5);
	
					/* ------------------------
					 * 定数
					 * -----------------------*/
					 String sp_1 = getString(R.string.sp_1);
					 // All 88 labels are read from resources again on every selection and compared
					 // with equals. The child array entries must match them character for
					 // character to get a factor.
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
					
					 // sp_1 is the only label that empties text05. A calculation made afterwards
					 // fails to parse f and shows "??" instead of a weight.
					 if (item.equals(sp_1)) {
						 text5.setText("");
						 text1.setText(ss + "__"+sp_1);
					 } else {
				     // omo is appended to the format pattern itself, so a % in that resource would
				     // be read as a format specifier rather than printed. Every label except sp_1
				     // gets this toast.
				     Toast.makeText(sikaku.this,String.format("%s"+omo, item), Toast.LENGTH_SHORT).show();
				//----------------------------
					 if (item.equals(sp_88)) {
						 // Labels are tested from sp_88 down to sp_24, then from sp_2 up to sp_23.
						 // If two resources hold the same text, the one tested first decides the
						 // factor. The factor is stored as text and parsed later, so "1.50"
						 // becomes 1.5.
						 text5.setText("1.50");
						 text1.setText(ss + "__"+sp_88);
					 } else if (item.equals(sp_87)) {
						 text5.setText("1.56");
						 text1.setText(ss + "__"+sp_87);
					 } else if (item.equals(sp_86)) {
						 text5.setText("1.33");
						 text1.setText(ss + "__"+sp_86);
					 } else  if (item.equals(sp_85)) {
						 text5.setText("1.32");
						 text1.setText(ss + "__"+sp_85);
					 } else  if (item.equals(sp_84)) {
						 text5.setText("1.52");
						 text1.setText(ss + "__"+sp_84);
					 } else  if (item.equals(sp_83)) {
						 text5.setText("0.87");
						 text1.setText(ss + "__"+sp_83);
					 } else  if (item.equals(sp_82)) {
						 text5.setText("1.71");
						 text1.setText(ss + "__"+sp_82);
					 } else  if (item.equals(sp_81)) {
						 text5.setText("2.03");
						 text1.setText(ss + "__"+sp_81);
					 } else  if (item.equals(sp_80)) {
						 text5.setText("1.77");
						 text1.setText(ss + "__"+sp_80);
					 } else  if (item.equals(sp_79)) {
						 text5.setText("2.13");
						 text1.setText(ss + "__"+sp_79);
					 } else  if (item.equals(sp_78)) {
						 text5.setText("1.61");
						 text1.setText(ss + "__"+sp_78);
					 } else  if (item.equals(sp_77)) {
						 text5.setText("0.595");
						 text1.setText(ss + "__"+sp_77);
					 } else  if (item.equals(sp_76)) {
						 text5.setText("0.91");
						 text1.setText(ss + "__"+sp_76);
					 } else  if (item.equals(sp_75)) {
						 text5.setText("1.83");
						 text1.setText(ss + "__"+sp_75);
					 } else  if (item.equals(sp_74)) {
						 text5.setText("2.80");
						 text1.setText(ss + "__"+sp_74);
					 } else  if (item.equals(sp_73)) {
						 text5.setText("2.20");
						 text1.setText(ss + "__"+sp_73);
					 } else  if (item.equals(sp_72)) {
						 text5.setText("0.922");
						 text1.setText(ss + "__"+sp_72);
					 } else  if (item.equals(sp_71)) {
						 text5.setText("3.07");
						 text1.setText(ss + "__"+sp_71);
					 } else  if (item.equals(sp_70)) {
						 text5.setText("1.60");
						 text1.setText(ss + "__"+sp_70);
					 } else  if (item.equals(sp_69)) {
						 text5.setText("0.20");
						 text1.setText(ss + "__"+sp_69);
					 } else  if (item.equals(sp_68)) {
						 text5.setText("1.50");
						 text1.setText(ss + "__"+sp_68);
					 } else  if (item.equals(sp_67)) {
						 text5.setText("0.441");
						 text1.setText(ss + "__"+sp_67);
					 } else  if (item.equals(sp_66)) {
						 text5.setText("1.110");
						 text1.setText(ss + "__"+sp_66);
					 } else  if (item.equals(sp_65)) {
						 text5.setText("0.240");
						 text1.setText(ss + "__"+sp_65);
					 } else  if (item.equals(sp_64)) {
						 text5.setText("0.560");
						 text1.setText(ss + "__"+sp_64);
					 } else  if (item.equals(sp_63)) {
						 text5.setText("0.673");
						 text1.setText(ss + "__"+sp_63);
					 } else  if (item.equals(sp_62)) {
						 text5.setText("0.626");
						 text1.setText(ss + "__"+sp_62);
					 } else  if (item.equals(sp_61)) {
						 text5.setText("0.288");
						 text1.setText(ss + "__"+sp_61);
					 } else  if (item.equals(sp_60)) {
						 text5.setText("0.481");
						 text1.setText(ss + "__"+sp_60);
					 } else  if (item.equals(sp_59)) {
						 text5.setText("0.944");
						 text1.setText(ss + "__"+sp_59);
					 } else  if (item.equals(sp_58)) {
						 text5.setText("0.433");
						 text1.setText(ss + "__"+sp_58);
					 } else  if (item.equals(sp_57)) {
						 text5.setText("0.593");
						 text1.setText(ss + "__"+sp_57);
					 } else  if (item.equals(sp_56)) {
						 text5.setText("2.70");
						 text1.setText(ss + "__"+sp_56);
					 } else  if (item.equals(sp_55)) {
						 text5.setText("1.27");
						 text1.setText(ss + "__"+sp_55);
					 } else  if (item.equals(sp_54)) {
						 text5.setText("1.97");
						 text1.setText(ss + "__"+sp_54);
					 } else  if (item.equals(sp_53)) {
						 text5.setText("2.21");
						 text1.setText(ss + "__"+sp_53);
					 } else  if (item.equals(sp_52)) {
						 text5.setText("2.61");
						 text1.setText(ss + "__"+sp_52);
					 } else  if (item.equals(sp_51)) {
						 text5.setText("0.84");
						 text1.setText(ss + "__"+sp_51);
					 } else  if (item.equals(sp_50)) {
						 text5.setText("2.20");
						 text1.setText(ss + "__"+sp_50);
					 } else  if (item.equals(sp_49)) {
						 text5.setText("2.70");
						 text1.setText(ss + "__"+sp_49);
					 } else  if (item.equals(sp_48)) {
						 text5.setText("2.20");
						 text1.setText(ss + "__"+sp_48);
					 } else  if (item.equals(sp_47)) {
						 text5.setText("2.80");
						 text1.setText(ss + "__"+sp_47);
					 } else  if (item.equals(sp_46)) {
						 text5.setText("2.68");
						 text1.setText(ss + "__"+sp_46);
					 } else  if (item.equals(sp_45)) {
						 text5.setText("2.66");
						 text1.setText(ss + "__"+sp_45);
					 } else  if (item.equals(sp_44)) {
						 text5.setText("3.52");
						 text1.setText(ss + "__"+sp_44);
					 } else  if (item.equals(sp_43)) {
						 text5.setText("4.00");
						 text1.setText(ss + "__"+sp_43);
					 } else  if (item.equals(sp_42)) {
						 text5.setText("1.73");
						 text1.setText(ss + "__"+sp_42);
					 } else  if (item.equals(sp_41)) {
						 text5.setText("8.94");
						 text1.setText(ss + "__"+sp_41);
					 } else  if (item.equals(sp_40)) {
						 text5.setText("8.01");
						 text1.setText(ss + "__"+sp_40);
					 } else  if (item.equals(sp_39)) {
						 text5.setText("19.84");
						 text1.setText(ss + "__"+sp_39);
					 } else  if (item.equals(sp_38)) {
						 text5.setText("1.738");
						 text1.setText(ss + "__"+sp_38);
					 } else  if (item.equals(sp_37)) {
						 text5.setText("7.44");
						 text1.setText(ss + "__"+sp_37);
					 } else  if (item.equals(sp_36)) {
						 text5.setText("0.534");
						 text1.setText(ss + "__"+sp_36);
					 } else  if (item.equals(sp_35)) {
						 text5.setText("6.757");
						 text1.setText(ss + "__"+sp_35);
					 } else  if (item.equals(sp_34)) {
						 text5.setText("7.31");
						 text1.setText(ss + "__"+sp_34);
					 } else  if (item.equals(sp_33)) {
						 text5.setText("13.54");
						 text1.setText(ss + "__"+sp_33);
					 } else  if (item.equals(sp_32)) {
						 text5.setText("8.90");
						 text1.setText(ss + "__"+sp_32);
					 } else  if (item.equals(sp_31)) {
						 text5.setText("5.32");
						 text1.setText(ss + "__"+sp_31);
					 } else  if (item.equals(sp_30)) {
						 text5.setText("5.904");
						 text1.setText(ss + "__"+sp_30);
					 } else  if (item.equals(sp_29)) {
						 text5.setText("8.65");
						 text1.setText(ss + "__"+sp_29);
					 } else  if (item.equals(sp_28)) {
						 text5.setText("18.95");
						 text1.setText(ss + "__"+sp_28);
					 } else  if (item.equals(sp_27)) {
						 text5.setText("7.31");
						 text1.setText(ss + "__"+sp_27);
					 } else  if (item.equals(sp_26)) {
						 text5.setText("19.3");
						 text1.setText(ss + "__"+sp_26);
					 } else  if (item.equals(sp_25)) {
						 text5.setText("7.13");
						 text1.setText(ss + "__"+sp_25);
					 } else  if (item.equals(sp_24)) {
						 text5.setText("7.21");
						 text1.setText(ss + "__"+sp_24);
					 } else  if (item.equals(sp_2)) {
						 // The chain jumps here from sp_24 back to sp_2, so sp_2 is tested only
						 // after every label from sp_88 down to sp_24 has failed to match.
						 text5.setText("7.85");
						 text1.setText(ss + "__"+sp_2);
					 } else  if (item.equals(sp_3)) {
						 text5.setText("2.71");
						 text1.setText(ss + "__"+sp_3);
					 } else  if (item.equals(sp_4)) {
						 text5.setText("7.93");
						 text1.setText(ss + "__"+sp_4);
					 } else  if (item.equals(sp_5)) {
						 text5.setText("8.45");
						 text1.setText(ss + "__"+sp_5);
					 } else  if (item.equals(sp_6)) {
						 text5.setText("21.37");
						 text1.setText(ss + "__"+sp_6);
					 } else  if (item.equals(sp_7)) {
						 text5.setText("19.30");
						 text1.setText(ss + "__"+sp_7);
					 } else  if (item.equals(sp_8)) {
						 text5.setText("10.50");
						 text1.setText(ss + "__"+sp_8);
					 } else  if (item.equals(sp_9)) {
						 text5.setText("8.93");
						 text1.setText(ss + "__"+sp_9);
					 } else  if (item.equals(sp_10)) {
						 text5.setText("4.51");
						 text1.setText(ss + "__"+sp_10);
					 } else  if (item.equals(sp_11)) {
						 text5.setText("11.34");
						 text1.setText(ss + "__"+sp_11);
					 } else  if (item.equals(sp_12)) {
						 text5.setText("8.90");
						 text1.setText(ss + "__"+sp_12);
					 } else  if (item.equals(sp_13)) {
						 text5.setText("2.79");
						 text1.setText(ss + "__"+sp_13);
					 } else  if (item.equals(sp_14)) {
						 text5.setText("2.48");
						 text1.setText(ss + "__"+sp_14);
					 } else  if (item.equals(sp_15)) {
						 text5.setText("1.19");
						 text1.setText(ss + "__"+sp_15);
					 } else  if (item.equals(sp_16)) {
						 text5.setText("1.20");
						 text1.setText(ss + "__"+sp_16);
					 } else  if (item.equals(sp_17)) {
						 text5.setText("1.15");
						 text1.setText(ss + "__"+sp_17);
					 } else  if (item.equals(sp_18)) {
						 text5.setText("1.51");
						 text1.setText(ss + "__"+sp_18);
					 } else  if (item.equals(sp_19)) {
						 text5.setText("1.60");
						 text1.setText(ss + "__"+sp_19);
					 } else  if (item.equals(sp_20)) {
						 text5.setText("1.43");
						 text1.setText(ss + "__"+sp_20);
					 } else  if (item.equals(sp_21)) {
						 text5.setText("1.80");
						 text1.setText(ss + "__"+sp_21);
					 } else  if (item.equals(sp_22)) {
						 text5.setText("1.36");
						 text1.setText(ss + "__"+sp_22);
					 } else  if (item.equals(sp_23)) {
						 // sp_23 is the last label tested. A label that matches no branch leaves
						 // text05 holding the previous item's factor and shows the same toast a
						 // second time.
						 text5.setText("2.30");
						 text1.setText(ss + "__"+sp_23);
					 } else {
					// 注意文字列
				     Toast.makeText(sikaku.this,String.format("%s"+omo, item), Toast.LENGTH_SHORT).show();
						}}}
					// Runs when the child spinner reports no selection. It only shows a long
					// toast; text05 and the labels keep their values.
					public void onNothingSelected(AdapterView<?> parent) {
					// 何も選択されなかった時
					Toast.makeText(sikaku.this, "onNothingSelected", Toast.LENGTH_LONG).show();
					}
				});
			}

			// Does nothing, so the child spinner keeps its last list when the parent reports no
			// selection.
			public void onNothingSelected(AdapterView<?> parent) {
				// 何も選択されなかった時
			}
		});
		


        //背景色選択
		SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
		// Theme number from the kg_tool preferences, stored as a string. The default "11" selects
		// the background6 and back_black pair. A non-numeric stored value makes parseInt throw
		// during onCreate, where nothing catches it.
		int sikaku_color= Integer.parseInt(pref.getString("sikaku_color", "11"));

		
		LinearLayout v;
		// v_msg is the container whose background follows the theme. button5, button1 and button2
		// (text dialog, calculate, clear) share one drawable per theme.
		v = (LinearLayout) findViewById(R.id.v_msg);
		TextView sansyou = (TextView)findViewById(R.id.button5);
		TextView keisan = (TextView) findViewById(R.id.button1);
		TextView kuria = (TextView)findViewById(R.id.button2);
		
		// Themes 1 to 6, 11 and 12 each set the three buttons and the container. Any other number
		// matches no branch and leaves the layout's own backgrounds.
		if (sikaku_color == 1) {
			sansyou.setBackgroundResource( R.drawable.background );
			keisan.setBackgroundResource( R.drawable.background );
			kuria.setBackgroundResource( R.drawable.background );
			v.setBackgroundResource( R.drawable.back_sikaku );
		}
		
		if (sikaku_color == 2) {
			sansyou.setBackgroundResource( R.drawable.background4 );
			keisan.setBackgroundResource( R.drawable.background4 );
			kuria.setBackgroundResource( R.drawable.background4 );
			v.setBackgroundResource( R.drawable.back_kyu );
		}
		
		if (sikaku_color == 3) {
			sansyou.setBackgroundResource( R.drawable.background5 );
			keisan.setBackgroundResource( R.drawable.background5 );
			kuria.setBackgroundResource( R.drawable.background5 );
			v.setBackgroundResource( R.drawable.back_ensui );
		}
		if (sikaku_color == 4) {
			sansyou.setBackgroundResource( R.drawable.background2 );
			keisan.setBackgroundResource( R.drawable.background2 );
			kuria.setBackgroundResource( R.drawable.background2 );
			v.setBackgroundResource( R.drawable.back_kakupaipu );
		}
		if (sikaku_color == 5) {
			sansyou.setBackgroundResource( R.drawable.background3 );
			keisan.setBackgroundResource( R.drawable.background3 );
			kuria.setBackgroundResource( R.drawable.background3 );
			v.setBackgroundResource( R.drawable.back_marupaipu );
		}
		
		if (sikaku_color == 6) {
			sansyou.setBackgroundResource( R.drawable.background1 );
			keisan.setBackgroundResource( R.drawable.background1 );
			kuria.setBackgroundResource( R.drawable.background1 );
			v.setBackgroundResource( R.drawable.back_marubo );
		}
		if (sikaku_color == 11) {
			sansyou.setBackgroundResource( R.drawable.background6 );
			keisan.setBackgroundResource( R.drawable.background6 );
			kuria.setBackgroundResource( R.drawable.background6 );
			v.setBackgroundResource( R.drawable.back_black );
		}
		if (sikaku_color == 12) {

			sansyou.setBackgroundResource( R.drawable.background7 );
			keisan.setBackgroundResource( R.drawable.background7 );
			kuria.setBackgroundResource( R.drawable.background7 );
			v.setBackgroundResource( R.drawable.back_white );

		}

//-------------------------------
		final Button button_d = (Button)findViewById(R.id.b_d);
		// Opens a numeric dialog for D and stores the entered text in edittext1, which the
		// calculate button parses as a.
		button_d.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				//プリファレンス読み込み SWITCH卸しのMMチェック
				SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
				// The unit mode is read on every click, so a change made in the preference screen
				// applies to the next dialog without restarting. The default "10" selects the
				// millimetre title.
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
				// A new, empty EditText is created on every click and captured by the
				// positive-button listener below.
				final EditText d_View = new EditText(sikaku.this);
                String ms_d = getString(R.string.top_d);
                String di_ms = getString(R.string.top_di_ms);
                String di_inc = getString(R.string.top_di_inc);
				// Numeric-decimal input still allows empty text or a lone ".". Either one later
				// fails Double.parseDouble in the calculation and shows "??".
				d_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数点の数値を含む数字と入力指定

				AlertDialog.Builder dlg = new AlertDialog.Builder(sikaku.this);
				
				// Only modes 10 and 20 set a title; any other mode shows the dialog without one.
				if ( Switch_mm == 10) {
		        dlg.setTitle("(D)="+di_ms);
				}
				if ( Switch_mm == 20) {
			    dlg.setTitle("(D)="+di_inc);
				}
				
		        dlg.setIcon(R.drawable.quad);
		        dlg.setView(d_View);
		        // The positive button's label is the top_d string, the same text that Clear puts
		        // back on the D button.
		        dlg.setPositiveButton(ms_d,
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            // The text is stored exactly as typed. Nothing checks it until the calculate
		            // button parses it.
		            String d = d_View.getText().toString();
		            String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
					// The label appends init_inc in inch mode and init_mm otherwise.
					button_d.setText( d + mm +" = (D)");
				    // edittext1 is the store the calculation reads; the button label only mirrors
				    // the value for display.
				    TextView editText1 = (TextView)findViewById(R.id.edittext1);
		            editText1.setText( d );
		            // D=直径の表示
		    		Toast.makeText(sikaku.this, "(D)="+d, Toast.LENGTH_SHORT).show();
		            }
		        })
		        .setNegativeButton("Cancel",
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	// no operation
		            }
		        })
		        .show();

			}
		});

		final Button button_h = (Button)findViewById(R.id.b_h);
		// Same flow as the D button, except that H is stored in edittext2, which the calculation
		// parses as c.
		button_h.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				//プリファレンス読み込み SWITCH卸しのMMチェック
				SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
				
				final EditText h_View = new EditText(sikaku.this);
                String ms_h = getString(R.string.top_h);
                String di_ms = getString(R.string.top_di_ms);
                String di_inc = getString(R.string.top_di_inc);
				h_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数点の数値を含む数字と入力指定
				AlertDialog.Builder dlg = new AlertDialog.Builder(sikaku.this);
				
				if ( Switch_mm == 10) {
		        dlg.setTitle("(H)="+di_ms);
				}
				if ( Switch_mm == 20) {
			    dlg.setTitle("(H)="+di_inc);
				}
				
				dlg.setIcon(R.drawable.quad);
		        dlg.setView(h_View);
		        dlg.setPositiveButton(ms_h,
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            String h = h_View.getText().toString();
		            String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
					button_h.setText( h + mm + " = (H)");
				    TextView editText2 = (TextView)findViewById(R.id.edittext2);
		            editText2.setText( h );
		    		Toast.makeText(sikaku.this, "(H)="+h, Toast.LENGTH_SHORT).show();
		            }
		        })
		        .setNegativeButton("Cancel",
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	// no operation
		            }
		        })
		        .show();

			}
		});

		
		final Button button_w = (Button)findViewById(R.id.b_w);
		// Same flow again for W, stored in edittext3, which the calculation parses as b.
		button_w.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				//プリファレンス読み込み SWITCH卸しのMMチェック
				SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
				
				final EditText w_View = new EditText(sikaku.this);

                String ms_w = getString(R.string.top_w);
                String di_ms = getString(R.string.top_di_ms);
                String di_inc = getString(R.string.top_di_inc);
				w_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数点の数値を含む数字と入力指定
				AlertDialog.Builder dlg = new AlertDialog.Builder(sikaku.this);
				
				if ( Switch_mm == 10) {
		        dlg.setTitle("(W)="+di_ms);
				}
				if ( Switch_mm == 20) {
			    dlg.setTitle("(W)="+di_inc);
				}
				
				dlg.setIcon(R.drawable.quad);
		        dlg.setView(w_View);
		        dlg.setPositiveButton(ms_w,
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            String w = w_View.getText().toString();
		            String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
					button_w.setText( w + mm + " = (W)");
				    TextView editText3 = (TextView)findViewById(R.id.edittext3);
		            editText3.setText( w );
		    		Toast.makeText(sikaku.this, "(W)="+w, Toast.LENGTH_SHORT).show();
		            }
		        })
		        .setNegativeButton("Cancel",
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	// no operation
		            }
		        })
		        .show();

			}
		});

		final Button button_su = (Button)findViewById(R.id.b_kazu);
		// Quantity dialog. It reads no unit mode and writes to edittext4. The calculation parses
		// that value as d and also rounds it to a whole count for the history row.
		button_su.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				final EditText kazu_View = new EditText(sikaku.this);
                String ms_kasu = getString(R.string.top_kazu);
                String di_kazu = getString(R.string.top_di_kazu);
				kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数点の数値を含む数字と入力指定
				new AlertDialog.Builder(sikaku.this)
		        .setIcon(R.drawable.quad)
		        .setTitle(""+di_kazu)
		        .setView(kazu_View)
		        .setPositiveButton(ms_kasu,
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            String kazu = kazu_View.getText().toString();
		            String su = getString(R.string.top_su);
					// The label becomes the quantity, " =" and the top_su string, for example "3
					// =" + su.
					button_su.setText( kazu + " =" + su);
				    TextView editText4 = (TextView)findViewById(R.id.edittext4);
		            editText4.setText( kazu );
		    		Toast.makeText(sikaku.this, su+"="+kazu, Toast.LENGTH_SHORT).show();
		            }
		        })
		        .setNegativeButton("Cancel",
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	// no operation
		            }
		        })
		        .show();

			}
		});
		
		

// 単価入力
		
		final Button button_ta = (Button)findViewById(R.id.b_tanka);
		// Unit price dialog. The mode only chooses the title string; the text goes to tanka_1 and
		// is parsed as ta, the multiplier for both price lines.
		button_ta.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				//プリファレンス読み込み SWITCH切り替え
				SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
				final EditText tanka_View = new EditText(sikaku.this);
                String ms_tanka = getString(R.string.top_tanka);
                String di_tanka = getString(R.string.top_di_tanka);
                String di_ruikei = getString(R.string.top_di_tanka_inc);
				tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数点の数値を含む数字と入力指定
				AlertDialog.Builder dlg = new AlertDialog.Builder(sikaku.this);
				
				if ( Switch_mm == 10) {
		        dlg.setTitle(""+di_tanka);
				}
				if ( Switch_mm == 20) {
			    dlg.setTitle(""+di_ruikei);
				}
				
				
				dlg.setIcon(R.drawable.quad);
		        dlg.setView(tanka_View);
		        dlg.setPositiveButton(ms_tanka,
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            String ta = tanka_View.getText().toString();
		            String tan = getString(R.string.top_tan);
					button_ta.setText( ta + " =" + tan);
				    TextView editText10 = (TextView)findViewById(R.id.tanka_1);
		            editText10.setText( ta );
		    		Toast.makeText(sikaku.this, tan+"="+ta, Toast.LENGTH_SHORT).show();
		            }
		        })
		        .setNegativeButton("Cancel",
		            new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	// no operation
		            }
		        })
		        .show();

			}
		});
//---------------------------		
		
		// 計算ボタン
		button1 = (Button) findViewById(R.id.button1);
		// Calculate. It parses the six inputs, computes one item's weight in the current unit
		// mode, adds it to the running total in goukei and writes both prices. It then fills the
		// next history row and advances koutei. Last, it installs the send button's listener
		// again.
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			    // edittext1, edittext2 and edittext3 hold D, H and W. The parses below map text1
			    // to a, text3 to b and text2 to c.
			    TextView editText1 = (TextView)findViewById(R.id.edittext1);
			    TextView editText2 = (TextView)findViewById(R.id.edittext2);
			    TextView editText3 = (TextView)findViewById(R.id.edittext3);
				TextView resultView = (TextView) findViewById(R.id.edittext);
				TextView editText4 = (TextView)findViewById(R.id.edittext4);
				TextView text5  = (TextView)findViewById(R.id.text05_id);
				TextView editText10 = (TextView)findViewById(R.id.tanka_1);
				String text1 = editText1.getText().toString();
				String text3 = editText3.getText().toString();
				String text2 = editText2.getText().toString();
				String text4 = editText4.getText().toString();
				String t5 = text5.getText().toString();
				String text10 = editText10.getText().toString();
				// en is appended after both price values.
				String en = getString(R.string.tanka_a);
				//合計値
				TextView goukei = (TextView)findViewById(R.id.goukei);
				TextView tan_a = (TextView)findViewById(R.id.tan_10);
				TextView tanka = (TextView)findViewById(R.id.tanka);
				String go = goukei.getText().toString();
				// goukei is parsed outside the try block. It must always hold a number, or this
				// click throws instead of showing "??". Clear puts it back to "0".
				double g1 = (Double.parseDouble(go));
				
				try {
					// An empty or non-numeric input throws here before any view inside the try is
					// changed. The only visible effect is then "??" in the result view.
					double a = Double.parseDouble(text1);
					double b = Double.parseDouble(text3);
					double c = Double.parseDouble(text2);
					double d = Double.parseDouble(text4);
					double f = Double.parseDouble(t5);
					double ta = Double.parseDouble(text10);
					//プリファレンス読み込み
					SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
					// Mode 10 runs the millimetre block and mode 20 runs the inch block. Any other
					// value skips both, so the result, total and prices keep their old text while
					// a history row is still written.
					int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
				
					/*------------------------
					 *ミリの場合の計算式
					 ------------------------*/				
					if ( Switch_mm == 10) {
					// top_msg shows top_msg1 in this mode; the inch block shows top_msg2 instead.
					TextView top1 =  (TextView) findViewById(R.id.top_msg);
					String top = getString(R.string.top_msg1);
					top1.setText(top);
					TextView kg_view = (TextView)findViewById(R.id.gou_kg);
					// Weight in kg is a·b·c in mm³, divided by 1,000,000, times the item factor f
					// and the quantity d. Example: D=1000, W=100, H=10, f=4.00, d=1 gives
					// 1,000,000 / 1,000,000 × 4 × 1 = 4.0, shown as "4.0 Kg".
					double x =(a * b * c /1000000) * f * d;
					
					String s1= String.valueOf(x);
					// The BigDecimal is built from the decimal string, not from the double. new
					// BigDecimal(0.3) holds 0.29999…, which truncates to 0.299, while "0.3"
					// truncates to 0.3. Exponent forms such as "4.0E-6" from String.valueOf also
					// parse.
					BigDecimal bi = new BigDecimal(s1);
					// ROUND_DOWN cuts toward zero, so 0.4567 becomes 0.456. k0 feeds the running
					// total and also chooses the display unit below.
					double k0 = bi.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
		            // gou_kg holds the unit of the stored total. After an inch-mode calculation it
		            // reads "_lb", and the total is converted to kg before adding: a goukei of 10
		            // contributes 4.5359237.
		            double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1);
		            String s2= String.valueOf(gou);
		            BigDecimal gou_a = new BigDecimal(s2);
		            // The total is shown truncated to two decimals, but gou keeps full precision
		            // for the price below. The next click starts from the shown value, so the
		            // truncation repeats on every click.
		            double gou_a1 = gou_a.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
		            String s3= String.valueOf(gou_a1);
		            goukei.setText(s3);
					// The unit label is overwritten only after the old label was read above.
					// Swapping these steps would skip the lb-to-kg conversion.
					kg_view.setText("_kg");
					double k10 = bi.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
					double d1 = k10 + g1;
					// The total price uses the untruncated running total. For example, gou 4.0
					// with ta 250 gives 1000.0, truncated to one decimal for tan_10.
					double tk = gou * ta;
					// The item price uses the truncated weight (k10 equals k0) and goes to the
					// tanka view.
					double tk1= k10 * ta;
					String s4= String.valueOf(tk);
					BigDecimal tk_a = new BigDecimal(s4);
					double tk_a1 = tk_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();
					String s5= String.valueOf(tk1);
					BigDecimal tk1_a = new BigDecimal(s5);
					double tk1_a1 = tk1_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();
					String s6= String.valueOf(tk_a1);
					tan_a.setText(s6 + en );
					String s7= String.valueOf(tk1_a1);
					tanka.setText(s7 + en );
					/*------------------------
					 *ミリ Kg換算
					 ------------------------*/	
					
					if (k0 >= 1 && k0 <= 1000) {
						  	
						// The display unit follows the truncated weight. From 1 to 1000 inclusive
						// it shows Kg. From 0.001 up to just below 1 it shows g. Below 0.001,
						// including zero and negatives, it shows mg. Above 1000 it shows ton. k0
						// equal to 1 takes the Kg branch because that branch is tested first.
						String s8= String.valueOf(k0);
						resultView.setText(s8 + " Kg");
						
						} else if (k0 <= 1 && k0 >= 0.001) {
											
							// The gram branch recomputes from the raw inputs with /1000 instead of
							// /1,000,000. Example: D=100, W=100, H=10, f=4.00, d=1 gives k0 0.4;
							// here 100,000 / 1000 × 4 = 400.0, shown as "400.0 g".
							double x2 =(a * b * c /1000) * f * d;
							String s8= String.valueOf(x2);
							BigDecimal b2 = new BigDecimal(s8);
							double k2 = b2.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();

							String s9= String.valueOf(k2);
							resultView.setText(s9 + " g");
											
						} else if (k0 < 0.001) {
												
							// The milligram branch drops the divisor entirely. Example: D=W=H=1,
							// f=4.00, d=1 gives 4e-6 kg, which truncates to k0 0.0, so this branch
							// shows "4.0 mg".
							double x3 =(a * b * c /1) * f * d;
							String s8= String.valueOf(x3);
							BigDecimal b3 = new BigDecimal(s8);
							double k3 = b3.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();

							String s9= String.valueOf(k3);
							resultView.setText(s9 + " mg");
												
						} else {
						
							// The ton branch divides by 1,000,000,000. Example: D=W=H=1000,
							// f=4.00, d=1 gives k0 4000, and this branch shows "4.0 ton".
							double x1 =(a * b * c /1000000000) * f * d;
							String s8= String.valueOf(x1);
							BigDecimal b1 = new BigDecimal(s8);
							double k1 = b1.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();

							String s9= String.valueOf(k1);
							resultView.setText(s9 + " ton");
							
						}}

					/*------------------------
					 * ＬＢ＝inch用 重量計算 計算定数
					 * 3 1/2 x 3 1/2 x 1/32(3.5 X 3.5 X 0.031)=IINCH
					 * IINCH→MM
					 * 0.45359237=ＬＢ→KG
					 -----------------------*/
					
					
					if ( Switch_mm == 20) {
					TextView top1 =  (TextView) findViewById(R.id.top_msg);
					String top2 = getString(R.string.top_msg2);
					top1.setText(top2);

					// Inch inputs are converted to millimetres with 25.4 before the same kg
					// formula. The quantity and factor are used unchanged.
					double inch_a = a * 25.4;
					double inch_b = b * 25.4;
					double inch_c = c * 25.4;
					double x=(inch_a * inch_b * inch_c / 1000000)*f * d;
					String s1= String.valueOf(x);
					BigDecimal bi = new BigDecimal(s1);
					// Example: D=W=H=1 inch, f=4.00, d=1 gives 16387.064 mm³, about 0.06555 kg,
					// truncated to 0.065.
					double k0 = bi.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
		           
					// Pounds are computed from the already truncated kg value: 0.065 / 0.45359237
					// ≈ 0.1433, truncated again to 0.143.
					double lb = k0/0.45359237;					
					
					String s2= String.valueOf(lb);
					BigDecimal lb1 = new BigDecimal(s2);
					double lb2 = lb1.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();

					String s3= String.valueOf(lb2);
					// Inch mode always shows pounds; unlike the millimetre block, it has no g, mg
					// or ton switch.
					resultView.setText(s3 + " _lb");
								
				//　オプションの数量を計算表示ふくむ
					
					TextView kg_view = (TextView)findViewById(R.id.gou_kg);
		            // The pound value is added to goukei's total; a total that mm mode left in kg
		            // is turned into lb first.
		            double gou = lb + (kg_view.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1);
		            String s4= String.valueOf(gou);
		            BigDecimal gou_a = new BigDecimal(s4);
		            double gou_a1 = gou_a.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
		            String s5= String.valueOf(gou_a1);
		            goukei.setText(s5);
					// Set only after the label was read for the conversion above, so the next
					// click in either mode knows the stored total is in lb.
					kg_view.setText("_lb");
					
					double tk = gou * ta;
		            // The item price uses the untruncated lb value, whereas the millimetre block
		            // uses the truncated kg value.
		            double tk1= lb * ta;
					String s6= String.valueOf(tk);
					BigDecimal tk_a = new BigDecimal(s6);
		            double tk_a1 = tk_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();
					String s7= String.valueOf(tk1);
					BigDecimal tk1_a = new BigDecimal(s7);
		            double tk1_a1 = tk1_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();
					String s8= String.valueOf(tk_a1);
					tan_a.setText(s8 + en );
					String s9= String.valueOf(tk1_a1);
					tanka.setText(s9 + en );
													
				
					}
					
					/*------------------------
					 *リスト表示
					 -----------------------*/

					TextView l_1 =  (TextView) findViewById(R.id.l_1);
					TextView l_2 =  (TextView) findViewById(R.id.l_2);
					TextView l_3 =  (TextView) findViewById(R.id.l_3);
					TextView l_4 =  (TextView) findViewById(R.id.l_4);
					TextView l_5 =  (TextView) findViewById(R.id.l_5);
					TextView l_6 =  (TextView) findViewById(R.id.l_6);
					TextView l_7 =  (TextView) findViewById(R.id.l_7);
					TextView l_8 =  (TextView) findViewById(R.id.l_8);
					TextView l_9 =  (TextView) findViewById(R.id.l_9);
					TextView l_10=  (TextView) findViewById(R.id.l_10);
					TextView l_11 =  (TextView) findViewById(R.id.l_11);
					TextView l_12 =  (TextView) findViewById(R.id.l_12);
					TextView l_13 =  (TextView) findViewById(R.id.l_13);
					TextView l_14 =  (TextView) findViewById(R.id.l_14);
					TextView l_15=  (TextView) findViewById(R.id.l_15);
					TextView l_16=  (TextView) findViewById(R.id.l_16);
					TextView l_17 =  (TextView) findViewById(R.id.l_17);
					TextView l_18 =  (TextView) findViewById(R.id.l_18);
					TextView l_19 =  (TextView) findViewById(R.id.l_19);
					TextView l_20=  (TextView) findViewById(R.id.l_20);
					// ri is the heading that only the first history row carries.
					String ri = getString(R.string.rireki);

		   		    // koutei holds, as text, the number of the history row to write next. Clear
		   		    // sets it to "1.0", and each row written here stores the following integer.
		   		    TextView et3 =(TextView)findViewById(R.id.koutei);
		            String koutei = et3.getText().toString();
		            
		            
		            //数量を整数に丸める

		            BigDecimal dr = new BigDecimal(d);
		            // The quantity is rounded half up to a whole count for the row text: 2.5
		            // becomes 3 and 2.4 becomes 2. This BigDecimal is built from the double
		            // itself, so d's binary value decides the rounding.
		            int i = dr.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		            // 選択された規格名の取得
		            TextView ts1 = (TextView) findViewById(R.id.text1_id);
			    	// sp is the item label that the child spinner wrote into text1_id.
			    	String sp = ts1.getText().toString();
			    	//計算結果
			    	String kg =	resultView.getText().toString();
			    	String tan = tanka.getText().toString();
			    	//ボタンのラベル		     
			    	TextView btn  = (TextView) findViewById(R.id.button1);
		    	    // ko and ke build the calculate button's label, which counts the rows written
		    	    // so far.
		    	    String ko = getString(R.string.ko); 
		    	    String ke = getString(R.string.btn_label);
			    	//挨拶	
		    	    String ti = getString(R.string.hello);
			    	
			    	// 見積りの結果表示
		    	    double ca = Double.parseDouble( koutei );
	    	    	// koutei is parsed only after goukei, the prices and the result were already
	    	    	// written. A non-numeric value here therefore leaves the new total in goukei
	    	    	// while the catch shows "??".
	    	    	double k = ca + 1.0d;
	    	    	//工程数＋１
	    	    	BigDecimal dr_k = new BigDecimal(k);
		            // k1 is the next row number: "1.0" parses to 1.0, plus 1 gives 2.
		            int k1 = dr_k.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
					
		            // 工程を１づつにして結果表示 -----------------------------
					String i1 = "\n"+ti+"\n (" + ri + ")\n"+ "\n------(01)------\n" +"    " 
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;
					
					// Rows 2 to 19 differ only in their number header. All twenty strings are
					// built on every click, even though at most one is used.
					String i2 = "\n------(02)------\n" +"    " 
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i3 = "\n------(03)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i4 = "\n------(04)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
				 		+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;
					
					String i5 = "\n------(05)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i6 = "\n------(06)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i7 = "\n------(07)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i8 = "\n------(08)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i9 = "\n------(09)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i10 = "\n------(10)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i11 = "\n------(11)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i12 = "\n------(12)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i13 = "\n------(13)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i14 = "\n------(14)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i15 = "\n------(15)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i16 = "\n------(16)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i17 = "\n------(17)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;
					
					String i18 = "\n------(18)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					String i19 = "\n------(19)------\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;

					// Row 20 carries an END marker in its header and is the last row this screen
					// can hold.
					String i20 = "\n----(20)--END----\n" +"    "
						+sp+"   =    "+f+"\n      "+a +" x "+c +" x "+ b +" = "+kg 
						+"\n      " +i+ "  x  ( "+ta+" ) =  "+ tan;
					
													
					//--------------------	

		            int kekka_color= Integer.parseInt(pref.getString("kekka_color", "7"));
		            int kekka_size= Integer.parseInt(pref.getString("kekka_size", "28"));

					//結果表示の文字色
					int bl_color, wh_color, bu_color, pa_color,ye_color , gu_color, li_color, pi_color;
					// These are ARGB literals with full alpha. kekka_color 1 to 8 picks bl_color
					// through pi_color in declaration order; any other value leaves the row's
					// colour unchanged.
					bl_color = 0xFF000000;
					wh_color = 0xFFFFFFFF;
					bu_color = 0xFF00FFFF;
					pa_color = 0xFF9900FF;
					ye_color = 0xFFFFFF00;
					gu_color = 0xFFC0C0C0;
					li_color = 0xFF00ff00;
					pi_color = 0xFFFF0066;

					// Only the row matching koutei is written, and only for whole values 1 to 20.
					// A value such as 1.5 or 21 matches no block, so the list, koutei and the
					// button label all stay as they were.
					if (ca == 1){
                         //カラーを品番してリストを表示する文字列色
				    	if (kekka_color ==1){
				    		l_1.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_1.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_1.setTextColor(bu_color);
						}if ( kekka_color ==4){
				    		l_1.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_1.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_1.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_1.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_1.setTextColor(pi_color);
						}
						// setTextSize takes scaled-pixel units. This replaces the size 1 that
						// Clear gives empty rows.
						l_1.setTextSize(kekka_size);
						l_1.setText( i1 );
		   		    	l_1.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	// Advances koutei so the next click fills the next row. k1 is written
		   		    	// without a decimal, for example "2".
		   		    	et3.setText( String.valueOf(k1) );
				     	// The label shows how many rows have been written; after row 1 it reads
				     	// "1_" + ko + "   =   " + ke.
				     	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
				     	
						// The send button is made visible only when row 1 is written. Clear hides
						// it again with size 1 and transparent colours.
						TextView button_send = (TextView) findViewById(R.id.b_send);
						button_send.setTextSize(28);
				     	button_send.setBackgroundDrawable(getResources().getDrawable( R.drawable.spinner ));
				     	button_send.setTextColor(0xFFFF3300);
						}

					// Rows 2 to 20 repeat row 1's steps for their own view but leave the send
					// button alone.
					if (ca == 2){

				    	if (kekka_color ==1){
				    		l_2.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_2.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_2.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_2.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_2.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_2.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_2.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_2.setTextColor(pi_color);
						}
						l_2.setTextSize(kekka_size);
						l_2.setText( i2 );
		   		    	l_2.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 3){

				    	if (kekka_color ==1){
				    		l_3.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_3.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_3.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_3.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_3.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_3.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_3.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_3.setTextColor(pi_color);
						}
						l_3.setTextSize(kekka_size);
						l_3.setText( i3 );
		   		    	l_3.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 4){

				    	if (kekka_color ==1){
				    		l_4.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_4.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_4.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_4.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_4.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_4.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_4.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_4.setTextColor(pi_color);
						}
						l_4.setTextSize(kekka_size);
						l_4.setText( i4 );
		   		    	l_4.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 5){

				    	if (kekka_color ==1){
				    		l_5.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_5.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_5.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_5.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_5.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_5.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_5.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_5.setTextColor(pi_color);
						}
						l_5.setTextSize(kekka_size);
						l_5.setText( i5 );
		   		    	l_5.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 6){

				    	if (kekka_color ==1){
				    		l_6.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_6.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_6.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_6.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_6.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_6.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_6.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_6.setTextColor(pi_color);
						}
						l_6.setTextSize(kekka_size);
						l_6.setText( i6 );
		   		    	l_6.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 7){

				    	if (kekka_color ==1){
				    		l_7.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_7.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_7.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_7.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_7.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_7.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_7.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_7.setTextColor(pi_color);
						}
						l_7.setTextSize(kekka_size);
						l_7.setText( i7 );
		   		    	l_7.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 8){

				    	if (kekka_color ==1){
				    		l_8.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_8.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_8.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_8.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_8.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_8.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_8.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_8.setTextColor(pi_color);
						}
						l_8.setTextSize(kekka_size);
						l_8.setText( i8 );
		   		    	l_8.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 9){

				    	if (kekka_color ==1){
				    		l_9.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_9.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_9.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_9.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_9.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_9.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_9.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_9.setTextColor(pi_color);
						}
						l_9.setTextSize(kekka_size);
						l_9.setText( i9 );
		   		    	l_9.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					
					if (ca == 10){

				    	if (kekka_color ==1){
				    		l_10.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_10.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_10.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_10.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_10.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_10.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_10.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_10.setTextColor(pi_color);
						}
						l_10.setTextSize(kekka_size);
						l_10.setText( i10 );
		   		    	l_10.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 11){

				    	if (kekka_color ==1){
				    		l_11.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_11.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_11.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_11.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_11.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_11.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_11.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_11.setTextColor(pi_color);
						}
						l_11.setTextSize(kekka_size);
						l_11.setText( i11 );
		   		    	l_11.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 12){

				    	if (kekka_color ==1){
				    		l_12.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_12.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_12.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_12.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_12.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_12.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_12.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_12.setTextColor(pi_color);
						}
						l_12.setTextSize(kekka_size);
						l_12.setText( i12 );
		   		    	l_12.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 13){

				    	if (kekka_color ==1){
				    		l_13.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_13.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_13.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_13.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_13.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_13.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_13.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_13.setTextColor(pi_color);
						}
						l_13.setTextSize(kekka_size);
						l_13.setText( i13 );
		   		    	l_13.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}

					if (ca == 14){

				    	if (kekka_color ==1){
				    		l_14.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_14.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_14.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_14.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_14.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_14.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_14.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_14.setTextColor(pi_color);
						}
						l_14.setTextSize(kekka_size);
						l_14.setText( i14 );
		   		    	l_14.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 15){

				    	if (kekka_color ==1){
				    		l_15.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_15.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_15.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_15.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_15.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_15.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_15.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_15.setTextColor(pi_color);
						}
						l_15.setTextSize(kekka_size);
						l_15.setText( i15 );
		   		    	l_15.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					
					if (ca == 16){

				    	if (kekka_color ==1){
				    		l_16.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_16.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_16.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_16.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_16.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_16.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_16.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_16.setTextColor(pi_color);
						}
						l_16.setTextSize(kekka_size);
						l_16.setText( i16 );
		   		    	l_16.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 17){

				    	if (kekka_color ==1){
				    		l_17.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_17.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_17.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_17.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_17.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_17.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_17.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_17.setTextColor(pi_color);
						}
						l_17.setTextSize(kekka_size);
						l_17.setText( i17 );
		   		    	l_17.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 18){

				    	if (kekka_color ==1){
				    		l_18.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_18.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_18.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_18.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_18.setTextColor(ye_color);
						}if (kekka_color ==6){
				    		l_18.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_18.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_18.setTextColor(pi_color);
						}
						l_18.setTextSize(kekka_size);
						l_18.setText( i18 );
		   		    	l_18.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					if (ca == 19){

				    	if (kekka_color ==1){
				    		l_19.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_19.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_19.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_19.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_19.setTextColor(ye_color);
						}if (kekka_color == 6){
				    		l_19.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_19.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_19.setTextColor(pi_color);
						}
						l_19.setTextSize(kekka_size);
						l_19.setText( i19 );
		   		    	l_19.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
						}
					
					// After row 20, koutei holds 21 and no block matches. Further clicks still add
					// to goukei and the prices but write no row until Clear.
					if (ca == 20){

				    	if (kekka_color ==1){
				    		l_20.setTextColor(bl_color);
						}if (kekka_color ==2){
				    		l_20.setTextColor(wh_color);
						}if (kekka_color ==3){
				    		l_20.setTextColor(bu_color);
						}if (kekka_color ==4){
				    		l_20.setTextColor(pa_color);
						}if (kekka_color ==5){
				    		l_20.setTextColor(ye_color);
						}if (kekka_color == 6){
				    		l_20.setTextColor(gu_color);
						}if (kekka_color ==7){
				    		l_20.setTextColor(li_color);
						}if (kekka_color ==8){
				    		l_20.setTextColor(pi_color);
						}
						l_20.setTextSize(kekka_size);
						l_20.setText( i20 );
		   		    	l_20.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		   		    	et3.setText( String.valueOf(k1) );
		   		    	btn.setText(String.valueOf(k1-1) + "_"+ko+"   =   "+ke +"            " );
							}
					
					
					
					}catch( NumberFormatException e) {
						// Catches a NumberFormatException from the inputs, from koutei or from the
						// colour and size preferences. Views written before the failing parse keep
						// their new text.
						resultView.setText("??");
						}
						
				/*------------------------
				 *リスト表示コピーボタン
				 -----------------------*/
					final Button b_send = (Button) findViewById(R.id.b_send);
					// The send listener is installed after every calculate click, including one
					// that failed, and each install replaces the previous listener. The button
					// therefore has a listener only once calculate has been pressed.
					b_send.setOnClickListener( new View.OnClickListener() {
						public void onClick(View view) {
							
							TextView l_1 =  (TextView) findViewById(R.id.l_1);
							TextView l_2 =  (TextView) findViewById(R.id.l_2);
							TextView l_3 =  (TextView) findViewById(R.id.l_3);
							TextView l_4 =  (TextView) findViewById(R.id.l_4);
							TextView l_5 =  (TextView) findViewById(R.id.l_5);
							TextView l_6 =  (TextView) findViewById(R.id.l_6);
							TextView l_7 =  (TextView) findViewById(R.id.l_7);
							TextView l_8 =  (TextView) findViewById(R.id.l_8);
							TextView l_9 =  (TextView) findViewById(R.id.l_9);
							TextView l_10=  (TextView) findViewById(R.id.l_10);
							TextView l_11 =  (TextView) findViewById(R.id.l_11);
							TextView l_12 =  (TextView) findViewById(R.id.l_12);
							TextView l_13 =  (TextView) findViewById(R.id.l_13);
							TextView l_14 =  (TextView) findViewById(R.id.l_14);
							TextView l_15=  (TextView) findViewById(R.id.l_15);
							TextView l_16=  (TextView) findViewById(R.id.l_16);
							TextView l_17 =  (TextView) findViewById(R.id.l_17);
							TextView l_18 =  (TextView) findViewById(R.id.l_18);
							TextView l_19 =  (TextView) findViewById(R.id.l_19);
							TextView l_20=  (TextView) findViewById(R.id.l_20);

							// Each row holds a history entry, the "0" that Clear writes, or its
							// initial layout text.
							String c1 = l_1.getText().toString();
							String c2 = l_2.getText().toString();
							String c3 = l_3.getText().toString();
							String c4 = l_4.getText().toString();
							String c5 = l_5.getText().toString();
							String c6 = l_6.getText().toString();
							String c7 = l_7.getText().toString();
							String c8 = l_8.getText().toString();
							String c9 = l_9.getText().toString();
							String c10 = l_10.getText().toString();
							String c11 = l_11.getText().toString();
							String c12 = l_12.getText().toString();
							String c13 = l_13.getText().toString();
							String c14 = l_14.getText().toString();
							String c15 = l_15.getText().toString();
							String c16 = l_16.getText().toString();
							String c17 = l_17.getText().toString();
							String c18 = l_18.getText().toString();
							String c19 = l_19.getText().toString();
							String c20 = l_20.getText().toString();
							
							// 0はブランク表示
							
							if (c1.equals("0")) {
								   // A row equal to "0" was reset by Clear and not filled again,
								   // so it adds nothing to the shared text.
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
							if (c20.equals("0")) {
								   // Row 20 still at "0" becomes an END line instead of vanishing.
								   // The shared text thus ends with END whenever fewer than twenty
								   // rows were written.
								   c20 = "\nEND";
								}
							                           
							
							TextView clp = (TextView)findViewById(R.id.clp);
							// clp holds the joined text; the intent below reads it back from this
							// view.
							clp.setText(c1+c2+c3+c4+c5+c6+c7+c8+c9+c10+c11+c12+c13+c14+c15+c16+c17+c18+c19+c20);
							try {
								// ACTION_SEND with text/plain lets the user pick any app that
								// accepts shared text. If startActivity throws, for example when
								// no app can handle it, the exception is swallowed and nothing is
								// shown.
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_SEND);
								intent.setType("text/plain");

							// デフォルト文字列を設定する
								intent.putExtra(Intent.EXTRA_TEXT, clp.getText().toString());

							// 送信アプリを起動する
								startActivity(intent);

							} catch (Exception e) {
								// 送信できるアプリが無い場合は何もしない
								}
					}});
			}});
					
		// クリア・終了の確認ダイアログ
		final Button button2 = (Button) findViewById(R.id.button2);
		// Clear-or-exit dialog: the positive button resets the screen for a new estimate, and the
		// negative button ends the activity and its process.
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder g4 = new AlertDialog.Builder(sikaku.this);
				g4.setIcon(R.drawable.quad);
				g4.setTitle(R.string.d_t);
				g4.setPositiveButton(R.string.d_y,
				new DialogInterface.OnClickListener() {
             //クリアボタン
				public void onClick(DialogInterface dialog, int id) {
						// The D, H and W stores are emptied and their buttons get their original
						// labels back.
						TextView e1 = (TextView) findViewById(R.id.edittext1);
						e1.setText("");
	                    TextView b1 = (TextView) findViewById(R.id.b_d);
	                    b1.setText(R.string.top_d);

	                    TextView e2 = (TextView) findViewById(R.id.edittext2);
	                    e2.setText("");
	                    TextView b2 = (TextView) findViewById(R.id.b_h);
	                    b2.setText(R.string.top_h);

	                    TextView e3 = (TextView) findViewById(R.id.edittext3);
	                    e3.setText("");
	                    TextView b3 = (TextView) findViewById(R.id.b_w);
	                    b3.setText(R.string.top_w);

	                    TextView e4 = (TextView) findViewById(R.id.edittext4);
	                    // Quantity is reset to 1 and unit price to 0 so both parse on the next
	                    // calculation. D, H and W are left empty, so calculating before
	                    // re-entering them shows "??". text05 is not touched.
	                    e4.setText("1");

	                    // The unit price becomes "0", so both prices compute to zero until a new
	                    // price is entered.
	                    TextView e10 = (TextView) findViewById(R.id.tanka_1);
	                    e10.setText("0");

	                    TextView e11 = (TextView) findViewById(R.id.tanka);
	                    // The item price view gets a placeholder, and tan_10 below is emptied.
	                    e11.setText("****");

	                    String cl = getString(R.string.btn2_label);
						TextView e5 = (TextView) findViewById(R.id.edittext);
						// The result view gets the btn2_label text in place of the last weight.
						e5.setText(cl);
						
						TextView et3 = (TextView)findViewById(R.id.koutei);
						// Restarts the history at row 1. The calculation compares the parsed
						// number with 1, so "1.0" and "1" both select row 1.
						et3.setText("1.0");
						TextView goukei = (TextView) findViewById(R.id.goukei);
						goukei.setText("0");
						TextView tan_a = (TextView) findViewById(R.id.tan_10);
						tan_a.setText("");
						
					
		                 TextView l_1 =  (TextView) findViewById(R.id.l_1);
		     			 TextView l_2 =  (TextView) findViewById(R.id.l_2);
		     			 TextView l_3 =  (TextView) findViewById(R.id.l_3);
		     			 TextView l_4 =  (TextView) findViewById(R.id.l_4);
		     			 TextView l_5 =  (TextView) findViewById(R.id.l_5);
		     			 TextView l_6 =  (TextView) findViewById(R.id.l_6);
		     			 TextView l_7 =  (TextView) findViewById(R.id.l_7);
		     			 TextView l_8 =  (TextView) findViewById(R.id.l_8);
		     			 TextView l_9 =  (TextView) findViewById(R.id.l_9);
		     			 TextView l_10=  (TextView) findViewById(R.id.l_10);
		     			 TextView l_11 =  (TextView) findViewById(R.id.l_11);
		     			 TextView l_12 =  (TextView) findViewById(R.id.l_12);
		     			 TextView l_13 =  (TextView) findViewById(R.id.l_13);
		     			 TextView l_14 =  (TextView) findViewById(R.id.l_14);
		     			 TextView l_15=  (TextView) findViewById(R.id.l_15);
		     			 TextView l_16=  (TextView) findViewById(R.id.l_16);
		     			 TextView l_17 =  (TextView) findViewById(R.id.l_17);
		     			 TextView l_18 =  (TextView) findViewById(R.id.l_18);
		     			 TextView l_19 =  (TextView) findViewById(R.id.l_19);
		     			 TextView l_20=  (TextView) findViewById(R.id.l_20);
					
							// Each row goes back to the "0" that the send button treats as empty,
							// at text size 1 in bu_color.
							int bu_color = 0xFF00FFFF;
		     			  l_1.setTextColor(bu_color);
		     			  l_1.setTextSize(1);
		     			  l_1.setText("0");
		     			  l_2.setTextColor(bu_color);
		     			  l_2.setTextSize(1);
		     			  l_2.setText("0");
		     			  l_3.setTextColor(bu_color);
		     			  l_3.setTextSize(1);
		     			  l_3.setText("0");
		     			  l_4.setTextColor(bu_color);
		     			  l_4.setTextSize(1);
		     			  l_4.setText("0");
		     			  l_5.setTextColor(bu_color);
		     			  l_5.setTextSize(1);
		     			  l_5.setText("0");
		     			  l_6.setTextColor(bu_color);
		     			  l_6.setTextSize(1);
		     			  l_6.setText("0");
		     			  l_7.setTextColor(bu_color);
		     			  l_7.setTextSize(1);
		     			  l_7.setText("0");
		     			  l_8.setTextColor(bu_color);
		     			  l_8.setTextSize(1);
		     			  l_8.setText("0");
		     			  l_9.setTextColor(bu_color);
		     			  l_9.setTextSize(1);
		     			  l_9.setText("0");
		     			  l_10.setTextColor(bu_color);
		     			  l_10.setTextSize(1);
		     			  l_10.setText("0");
		     			  l_11.setTextColor(bu_color);
		     			  l_11.setTextSize(1);
		     			  l_11.setText("0");
		     			  l_12.setTextColor(bu_color);
		     			  l_12.setTextSize(1);
		     			  l_12.setText("0");
		     			  l_13.setTextColor(bu_color);
		     			  l_13.setTextSize(1);
		     			  l_13.setText("0");
		     			  l_14.setTextColor(bu_color);
		     			  l_14.setTextSize(1);
		     			  l_14.setText("0");
		     			  l_15.setTextColor(bu_color);
		     			  l_15.setTextSize(1);
		     			  l_15.setText("0");
		     			  l_16.setTextColor(bu_color);
		     			  l_16.setTextSize(1);
		     			  l_16.setText("0");
		     			  l_17.setTextColor(bu_color);
		     			  l_17.setTextSize(1);
		     			  l_17.setText("0");
		     			  l_18.setTextColor(bu_color);
		     			  l_18.setTextSize(1);
		     			  l_18.setText("0");
		     			  l_19.setTextColor(bu_color);
		     			  l_19.setTextSize(1);
		     			  l_19.setText("0");
		     			  l_20.setTextColor(bu_color);
		     			  l_20.setTextSize(1);
		     			  l_20.setText("0");

		     			String ke = getString(R.string.btn_label);
		     			 TextView btn  = (TextView) findViewById(R.id.button1);
		     			// The calculate button loses its row-count label.
		     			btn.setText(ke);
		     			
		     			// 数量ボタンに表示の初期化
		     			String ms_kasu = getString(R.string.top_kazu);
		     			 Button button_su = (Button)findViewById(R.id.b_kazu);
		     			// The quantity and price buttons get their prompt labels back; their
		     			// stores were reset above.
		     			button_su.setText( ""+ ms_kasu);
		     		//単価
		     			String tan = getString(R.string.top_tanka);
		     			 Button button_ta = (Button)findViewById(R.id.b_tanka);
		     			button_ta.setText( ""+ tan);
		     		//クリップボードのクリアー	
		     		   TextView clp = (TextView)findViewById(R.id.clp);
		     		   // The shared text is emptied and is rebuilt on the next send.
		     		   clp.setText("");
		     		  //コピーボタンのクリアー
					  TextView button_send = (TextView) findViewById(R.id.b_send);
		     		  // Hides the send button with size 1 and fully transparent background and
		     		  // text. Its listener stays registered.
		     		  button_send.setTextSize(1);
		     		  button_send.setBackgroundColor(0x00000000);
		     		  button_send.setTextColor(0x00000000);
   				
		     		
				}
				}
				);
				// The second choice finishes this activity and then kills the app's own process,
				// which also discards static state such as mSelect and mArray.
				g4.setNegativeButton(R.string.d_n, new DialogInterface.OnClickListener() {
   			//アプリの終了
				public void onClick(DialogInterface dialog, int id) {
   				sikaku.this.finish();
   				android.os.Process.killProcess(android.os.Process.myPid());
   				}});
				g4.show();}});

		// テキストを参照するダイヤログ
		final Button button5 = (Button) findViewById(R.id.button5);
		// Shows the item6a text in a dialog titled item6b with a single close button; nothing else
		// changes.
		button5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(sikaku.this).setIcon(R.drawable.quad)
				.setTitle(R.string.item6b).setMessage(R.string.item6a)
				.setPositiveButton("closes.", null)
				.show();
				}});


		
		}
	/**
	 * Shows the back toast for the back key. It returns false for every key and never calls the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // KeyEvent.KEYCODE_BACK：戻る
			String back = getString(R.string.back);
			Toast.makeText(sikaku.this, back, Toast.LENGTH_LONG).show();
			break; } return false; }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
	    
		

		// Adds one item with the sinkinou icon; onOptionsItemSelected matches its ID.
		CharSequence ms1 = getString (R.string.item6);
		menu.add(0, MENU_ID_MENU10,   0, ""+ms1).setIcon( R.drawable.sinkinou  );
		

		 
	    // Returns the superclass result, which for Activity is true, so the menu is shown.
	    return super.onCreateOptionsMenu(menu); 
	} 

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {

		case MENU_ID_MENU10:
			// Opens the Preference activity. FLAG_ACTIVITY_CLEAR_TOP closes any activities above
			// an existing Preference instance in the task. Mode and colour values are reread on
			// the next click, but the theme is read only in onCreate.
			Intent intent = new Intent(this, Preference.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
			break;

		default:
			// Other items go to the superclass, and its result is returned.
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
	

}

/*
 * Computes a mass from a wall thickness (t), an outer size (D), a length (H), a quantity and a
 * per-item factor chosen through two linked spinners, then keeps a running total, a price and a
 * history of up to twenty calculations. Almost all of that state is held as text in views of the
 * layout rather than in fields. Input dialogs write each typed value into a hidden TextView, and
 * the calculate handler reads those views back, parses them and branches on the unit setting in
 * the "kg_tool" SharedPreferences (10 for mm and kg, 20 for inch and lb). The calculate handler
 * also attaches the send handler, which joins the history into one text for a share intent. The
 * clear dialog puts every view back to the start values that the calculation and the send handler
 * expect.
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
 * The inputs, the running total, the slot counter and the history live in TextViews of
 * R.layout.marupaipu, so every handler below reads its data from views. goukei and koutei must
 * already hold numbers when the calculate button is first pressed.
 */
public class marupaipu extends Activity{
	/**
	 * Menu.FIRST is 1, so this id is 2; onOptionsItemSelected compares the item id with it to open
	 * the preference screen.
	 */
	private static final int MENU_ID_MENU10 = Menu.FIRST+1;
	/**
	 * mArray and mSelect are static, so every instance of this activity shares them and they keep
	 * their values for as long as the process lives.
	 */
	static private String[] mArray;
    /**
     * Must refer to spinner_parent when onCreate calls setAdapter on it. After that, the parent
     * listener points it at another spinner.
     */
    private Spinner mSpinner;
    private static String mSelect;
	/**
	 * The calculate button; its click handler is where every stored input is parsed and every
	 * result view is written.
	 */
	private Button button1;
	public EditText edtInput;
	
	/**
	 * Only wires views and listeners; nothing is computed until an item is chosen and the
	 * calculate button is pressed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ソフトキーボードを常に隠す
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		//タイトルバーを消す。
		requestWindowFeature(Window.FEATURE_NO_TITLE);			// タイトルバーを非表示にするwindow.
		// Every findViewById in this class, including those inside listeners and dialogs, resolves
		// against this layout.
		setContentView(R.layout.marupaipu);
		
	    mSpinner = (Spinner)findViewById(R.id.spinner_parent);
	    // The parent spinner lists R.array.parent, and the listener uses each entry's text as the
	    // name of another string-array resource.
	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.parent, R.layout.spinner_item);
	    adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
	    mSpinner.setAdapter(adapter);
	    // A Spinner also reports its initial selection once it is laid out, which is what first
	    // fills the child spinner without any user action.
	    mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The selected text itself, not its position, becomes the resource key, so entries
				// in R.array.parent must be spelled exactly like array names.
				mSelect = parent.getSelectedItem().toString();
				// getIdentifier returns 0 when no string-array has this exact name, and
				// getStringArray then throws, so each parent entry must match an array in this
				// package.
				int rID = getResources().getIdentifier(mSelect, "array", getPackageName());
				mArray = getResources().getStringArray(rID);
				// From here on mSpinner refers to the child spinner, not
				// spinner_parent. Each parent selection rebuilds the child adapter and listener
				// from the chosen array.
				mSpinner = (Spinner)findViewById(R.id.spinner);
				// A new adapter is built on every parent selection, so the child list never keeps
				// items from the previous parent. Its context is getBaseContext rather than the
				// activity.
				ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item);
				// Copies the chosen array in order. An empty array gives an empty child spinner,
				// and then text05_id and text01_id keep whatever the last child selection wrote.
				for (int i = 0; i < mArray.length; i++) {
			        mAdapter.add(mArray[i]);
				}  
				mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
				// Setting the new adapter resets the child selection, so its listener normally
				// fires again for the first item of the new list.
				mSpinner.setAdapter(mAdapter);
				// Replaces any earlier child listener. The child's selection decides the factor in
				// text05_id, which the calculate handler reads as f, and the label in text01_id.
				mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
						Spinner spnr = (Spinner) parent;
						// The item text, not its position, is compared with the sp_ strings below,
						// so the child arrays and the sp_ resources must use identical text.
						String item = (String)spnr.getSelectedItem();
						String  omo       = getString(R.string.omosa); 
						TextView textA = (TextView)findViewById(R.id.text1_id);
						// text1_id shows the chosen item, and the calculate handler copies it into
						// each history entry as its name.
						textA.setText(item);
						
						TextView text5 = (TextView)findViewById(R.id.text05_id);
						TextView text1 = (TextView)findViewById(R.id.text01_id);
						// ss is the prefix of the label written to text01_id, as ss + "__" + item
						// text.
						String  ss       = getString(R.string.init_msg5);
						// All 88 sp_ strings are fetched on every selection; only their text
						// matters here, since each one is compared with item.
						String  sp_1       = getString(R.string.sp_1); 
						String  sp_2       = getString(R.string.sp_2); 
						String  sp_3       = getString(R.string.sp_3);
						String  sp_4       = getString(R.string.sp_4);
						String  sp_5       = getString(R.string.sp_5);
						String  sp_6       = getString(R.string.sp_6);
						String  sp_7       = getString(R.string.sp_7);
						String  sp_8       = getString(R.string.sp_8); 
						String  sp_9       = getString(R.string.sp_9);
						String  sp_10       = getString(R.string.sp_10); 
						String  sp_11       = getString(R.string.sp_11);
						String  sp_12       = getString(R.string.sp_12);
						String  sp_13       = getString(R.string.sp_13);
						String  sp_14       = getString(R.string.sp_14); 
						String  sp_15       = getString(R.string.sp_15);
						String  sp_16       = getString(R.string.sp_16);
						String  sp_17       = getString(R.string.sp_17); 
						String  sp_18       = getString(R.string.sp_18);
						String  sp_19       = getString(R.string.sp_19); 
						String  sp_20       = getString(R.string.sp_20);
						String  sp_21       = getString(R.string.sp_21); 
						String  sp_22       = getString(R.string.sp_22);
						String  sp_23       = getString(R.string.sp_23); 
						String  sp_24       = getString(R.string.sp_24);
						String  sp_25       = getString(R.string.sp_25); 
						String  sp_26       = getString(R.string.sp_26);
						String  sp_27       = getString(R.string.sp_27); 
						String  sp_28       = getString(R.string.sp_28);
						String  sp_29       = getString(R.string.sp_29); 
						String  sp_30       = getString(R.string.sp_30);
						String  sp_31       = getString(R.string.sp_31); 
						String  sp_32       = getString(R.string.sp_32);
						String  sp_33       = getString(R.string.sp_33); 
						String  sp_34       = getString(R.string.sp_34);
						String  sp_35       = getString(R.string.sp_35); 
						String  sp_36       = getString(R.string.sp_36);
						String  sp_37       = getString(R.string.sp_37); 
						String  sp_38       = getString(R.string.sp_38);
						String  sp_39       = getString(R.string.sp_39); 
						String  sp_40       = getString(R.string.sp_40);
						String  sp_41       = getString(R.string.sp_41); 
						String  sp_42       = getString(R.string.sp_42);
						String  sp_43       = getString(R.string.sp_43); 
						String  sp_44       = getString(R.string.sp_44);
						String  sp_45       = getString(R.string.sp_45); 
						String  sp_46       = getString(R.string.sp_46);
						String  sp_47       = getString(R.string.sp_47); 
						String  sp_48       = getString(R.string.sp_48);
						String  sp_49       = getString(R.string.sp_49); 
						String  sp_50       = getString(R.string.sp_50);
						String  sp_51       = getString(R.string.sp_51); 
						String  sp_52       = getString(R.string.sp_52);
						String  sp_53       = getString(R.string.sp_53); 
						String  sp_54       = getString(R.string.sp_54);
						String  sp_55       = getString(R.string.sp_55); 
						String  sp_56       = getString(R.string.sp_56);
						String  sp_57       = getString(R.string.sp_57); 
						String  sp_58       = getString(R.string.sp_58);
						String  sp_59       = getString(R.string.sp_59); 
						String  sp_60       = getString(R.string.sp_60);
						String  sp_61       = getString(R.string.sp_61); 
						String  sp_62       = getString(R.string.sp_62);
						String  sp_63       = getString(R.string.sp_63); 
						String  sp_64       = getString(R.string.sp_64);
						String  sp_65       = getString(R.string.sp_65); 
						String  sp_66       = getString(R.string.sp_66);
						String  sp_67       = getString(R.string.sp_67); 
						String  sp_68       = getString(R.string.sp_68);
						String  sp_69       = getString(R.string.sp_69); 
						String  sp_70       = getString(R.string.sp_70);
						String  sp_71       = getString(R.string.sp_71); 
						String  sp_72       = getString(R.string.sp_72);
						String  sp_73       = getString(R.string.sp_73); 
						String  sp_74       = getString(R.string.sp_74);
						String  sp_75       = getString(R.string.sp_75); 
						String  sp_76       = getString(R.string.sp_76);
						String  sp_77       = getString(R.string.sp_77); 
						String  sp_78       = getString(R.string.sp_78);
						String  sp_79       = getString(R.string.sp_79); 
						String  sp_80       = getString(R.string.sp_80);
						String  sp_81       = getString(R.string.sp_81); 
						String  sp_82       = getString(R.string.sp_82);
						String  sp_83       = getString(R.string.sp_83); 
						String  sp_84       = getString(R.string.sp_84);
						String  sp_85       = getString(R.string.sp_85); 
						String  sp_86       = getString(R.string.sp_86);
						String  sp_87       = getString(R.string.sp_87); 
						String  sp_88       = getString(R.string.sp_88);
						
						// sp_1 is the one entry with no factor. It empties text05_id, so a
						// calculation made while it is chosen fails to parse f and shows "??" in
						// the result view.
						if (item.equals(sp_1)) {
							text5.setText("");
							text1.setText(ss + "__" + sp_1);
						} else {
							Toast.makeText(marupaipu.this, String.format("%s"+omo, item), Toast.LENGTH_SHORT).show(); 
							// The chain tests sp_88 down to sp_24 and then sp_2 up to sp_23,
							// stopping at the first equal string. If two sp_ resources held the
							// same text, the one earlier in this order would set the factor.
							if (item.equals(sp_88)) {
								// Each match stores its factor as text, for example "1.50" here,
								// and the label ss + "__" + the matching string. The calculate
								// handler parses that text as f.
								text5.setText("1.50");
								text1.setText(ss + "__" + sp_88);
							}  else if (item.equals(sp_87)) {
								text5.setText("1.56");
								text1.setText(ss + "__" + sp_87);
							}else if (item.equals(sp_86)) {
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
							}  else if (item.equals(sp_78)) {
								text5.setText("1.61");
								text1.setText(ss + "__" + sp_78);
							} else if (item.equals(sp_77)) {
								text5.setText("0.595");
								text1.setText(ss + "__" + sp_77);
							} else if (item.equals(sp_76)) {
								text5.setText("0.91");
								text1.setText(ss + "__" + sp_76);
							} else if (item.equals(sp_75)) {
								text5.setText("1.83");
								text1.setText(ss + "__" + sp_75);
							}  else if (item.equals(sp_74)) {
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
								// The factor stays text until the calculate handler parses it, so
								// "1.110" and "1.11" give the same f; trailing zeros only change
								// what text05_id shows.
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
							}  else if (item.equals(sp_55)) {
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
							}  else if (item.equals(sp_48)) {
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
								// Factors vary widely between items, from "0.20" to "21.37", and
								// the mass scales with f, so the unit branch chosen by the
								// calculate handler depends on the item as well as the sizes.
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
							}  else if (item.equals(sp_6)) {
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
							}  else if (item.equals(sp_16)) {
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
								// Reached only when item equals none of sp_1 to sp_88. text05_id
								// and text01_id keep the previous item's values, so a calculation
								// then uses the earlier factor and label.
								Toast.makeText(marupaipu.this, String.format("%s"+omo, item), Toast.LENGTH_SHORT).show(); 
							}
							}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						// Only a literal toast; no view changes, so the last factor and label stay
						// in place.
						Toast.makeText(marupaipu.this, "onNothingSelected", Toast.LENGTH_LONG).show();
					}
				});
			}

			// With no parent selection, the child spinner and mArray are left as they were.
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
	    });

	    // kg_tool is the preference file that the dialogs and the calculate handler also read.
	    // Each of its values is stored as a string and parsed with Integer.parseInt, so it must
	    // hold a whole number.
	    final SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
	    // カラーセット
	    int marupaipu_color = Integer.parseInt(pref.getString("marupaipu_color", "11"));
		// marupaipu_color defaults to "11" and is read only here, so a change in the preference
		// screen shows after the activity is created again.
		LinearLayout v = (LinearLayout)findViewById(R.id.v_msg);
	    // sansyou, keisan and kuria are the button5, button1 and button2 views; they are typed as
	    // TextView because only their backgrounds change here.
	    TextView sansyou = (TextView) findViewById(R.id.button5);
	    TextView keisan = (TextView) findViewById(R.id.button1);
	    TextView kuria = (TextView) findViewById(R.id.button2);
		  // Separate ifs testing distinct values, so at most one matches. Values 1 to 6, 11 and 12
		  // each pair a button drawable with a panel drawable for v_msg; any other number leaves
		  // the layout's own backgrounds.
		  if(marupaipu_color==1) {
			  sansyou.setBackgroundResource(R.drawable.background); 
			  keisan.setBackgroundResource(R.drawable.background); 
			  kuria.setBackgroundResource(R.drawable.background); 
			  v.setBackgroundResource(R.drawable.back_sikaku); 
		  }
		  if(marupaipu_color==2) { 
			  sansyou.setBackgroundResource(R.drawable.background4); 
			  keisan.setBackgroundResource(R.drawable.background4); 
			  kuria.setBackgroundResource(R.drawable.background4); 
			  v.setBackgroundResource(R.drawable.back_kyu); 
		   }
		  if(marupaipu_color==3) { 
			  sansyou.setBackgroundResource(R.drawable.background5); 
			  keisan.setBackgroundResource(R.drawable.background5); 
			  kuria.setBackgroundResource(R.drawable.background5); 
			  v.setBackgroundResource(R.drawable.back_ensui); 
		  }
		  if(marupaipu_color==4) { 
			  sansyou.setBackgroundResource(R.drawable.background2); 
			  keisan.setBackgroundResource(R.drawable.background2); 
			  kuria.setBackgroundResource(R.drawable.background2); 
			  v.setBackgroundResource(R.drawable.back_kakupaipu); 
		   }
		  if(marupaipu_color==5) { 
			  sansyou.setBackgroundResource(R.drawable.background3); 
			  keisan.setBackgroundResource(R.drawable.background3); 
			  kuria.setBackgroundResource(R.drawable.background3); 
			  v.setBackgroundResource(R.drawable.back_marupaipu); 
		   }
		  if(marupaipu_color==6) { 
			  sansyou.setBackgroundResource(R.drawable.background1); 
			  keisan.setBackgroundResource(R.drawable.background1); 
			  kuria.setBackgroundResource(R.drawable.background1); 
			  v.setBackgroundResource(R.drawable.back_marubo); 
		   }
		  if(marupaipu_color==11) { 
			  sansyou.setBackgroundResource(R.drawable.background6); 
			  keisan.setBackgroundResource(R.drawable.background6); 
			  kuria.setBackgroundResource(R.drawable.background6); 
			  v.setBackgroundResource(R.drawable.back_black); 
		   }
		  if(marupaipu_color==12) { 
			  sansyou.setBackgroundResource(R.drawable.background7); 
			  keisan.setBackgroundResource(R.drawable.background7); 
			  kuria.setBackgroundResource(R.drawable.background7); 
			  v.setBackgroundResource(R.drawable.back_white); 
		   }
		
		// (t)情報
		final Button button_t = (Button)findViewById(R.id.b_t);
		// Switch_preference is read on every click, so a unit change takes effect at the next
		// dialog; only 10 and 20 set a title, and any other value shows the dialog without one.
		button_t.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int Switch_mm = Integer.parseInt(getSharedPreferences("kg_tool", MODE_PRIVATE).getString("Switch_preference", "10"));
				// A new EditText per dialog, starting empty, so pressing the positive button
				// without typing stores an empty string, which the calculate handler then rejects
				// with "??".
				final EditText t_View = new EditText(marupaipu.this);
				String ms_t      = getString(R.string.top_t);
				String di_ms      = getString(R.string.top_di_ms);
				String di_inc    = getString(R.string.top_di_inc);
				// Decimal number input limits the keyboard but does not validate the text; the
				// value is parsed only when calculating.
				t_View.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
				AlertDialog.Builder dlg = new AlertDialog.Builder(marupaipu.this);
				if(Switch_mm==10) { dlg.setTitle ("(t)="+di_ms); }
				if(Switch_mm==20) { dlg.setTitle ("(t)="+di_inc); }
				dlg.setIcon(R.drawable.cylinder);
				dlg.setView(t_View);
				dlg.setPositiveButton(ms_t, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The typed text goes to the hidden edittext1 view, which the calculate
						// handler reads as a. The button label echoes it with the unit, so typing
						// 2 in mm mode shows 2 + init_mm + " = (t)".
						String t = t_View.getText().toString();
						// Switch_mm is the value read when the dialog opened. 20 picks the inch
						// unit text and every other value the mm text, unlike the title, which
						// needs exactly 10 or 20.
						String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
						button_t.setText(t+mm+" = (t)");
						TextView editText1 = (TextView)findViewById(R.id.edittext1);
						editText1.setText(t);
						Toast.makeText(marupaipu.this, "(t)="+t, Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					// Cancel only closes the dialog; edittext1 and the button label keep their
					// earlier values.
					public void onClick(DialogInterface dialog, int whichButton) {
			    }
			}).show();
				}
		});

		// (D)情報
		final Button button_d = (Button)findViewById(R.id.b_d);
		// Same flow as the (t) dialog, but the value lands in edittext2, which the calculate
		// handler reads as c and uses as D.
		button_d.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int Switch_mm = Integer.parseInt(getSharedPreferences("kg_tool", MODE_PRIVATE).getString("Switch_preference", "10"));
				final EditText d_View = new EditText(marupaipu.this);
				String ms_d      = getString(R.string.top_d);
				String di_ms      = getString(R.string.top_di_ms);
				String di_inc    = getString(R.string.top_di_inc);
				d_View.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
				AlertDialog.Builder dlg = new AlertDialog.Builder(marupaipu.this);
				if(Switch_mm==10) { dlg.setTitle ("(D)="+di_ms); }
				if(Switch_mm==20) { dlg.setTitle ("(D)="+di_inc); }
				dlg.setIcon(R.drawable.cylinder);
				dlg.setView(d_View);
				dlg.setPositiveButton(ms_d, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
								String d = d_View.getText().toString();
							    String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
							    button_d.setText(d+mm+" = (D)");
								TextView editText2 = (TextView)findViewById(R.id.edittext2);
								// edittext2 is the only place the calculation takes D from; the
								// button text is for display only.
								editText2.setText(d);
								Toast.makeText(marupaipu.this, "(D)="+d, Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
			    }
			}).show();
				}
		});
		
		// (H)情報
		final Button button_h = (Button)findViewById(R.id.b_h);
		// Same flow again for H: the value goes to edittext3, which the calculate handler reads as
		// b.
		button_h.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int Switch_mm = Integer.parseInt(getSharedPreferences("kg_tool", MODE_PRIVATE).getString("Switch_preference", "10"));
				final EditText h_View = new EditText(marupaipu.this);
				String ms_h      = getString(R.string.top_h);
				String di_ms      = getString(R.string.top_di_ms);
				String di_inc    = getString(R.string.top_di_inc);
				h_View.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
				AlertDialog.Builder dlg = new AlertDialog.Builder(marupaipu.this);
				if(Switch_mm==10) { dlg.setTitle ("(H)="+di_ms); }
				if(Switch_mm==20) { dlg.setTitle ("(H)="+di_inc); }
				dlg.setIcon(R.drawable.cylinder);
				dlg.setView(h_View);
				dlg.setPositiveButton( ms_h , new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
							    String h = h_View.getText().toString();
							    String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
							    button_h.setText(h+mm+" = (H)");
								TextView editText3 = (TextView)findViewById(R.id.edittext3);
								// edittext3 supplies b, the length factor that multiplies the mass
								// directly, so doubling H doubles the result.
								editText3.setText(h);
								Toast.makeText(marupaipu.this, "(H)="+h, Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
			    }
			}).show();
				}
		});

		// 数量情報
		final Button button_su = (Button)findViewById(R.id.b_kazu);
		// The quantity has no unit, so this dialog does not read Switch_preference and has a fixed
		// title.
		button_su.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final EditText kazu_View = new EditText(marupaipu.this);
				String ms_kasu      = getString(R.string.top_kazu);
				String di_kazu       = getString(R.string.top_di_kazu);
				kazu_View.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
				new AlertDialog.Builder(marupaipu.this)
					.setIcon(R.drawable.cylinder)
					.setTitle(""+di_kazu)
					.setView(kazu_View)
					.setPositiveButton( ms_kasu , new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							    String kazu = kazu_View.getText().toString();
							    String su = getString(R.string.top_su);
							    button_su.setText(kazu+" ="+su);
								TextView editText4 = (TextView)findViewById(R.id.edittext4);
								// edittext4 becomes d, a plain multiplier on the mass; the history
								// shows it rounded, but the arithmetic uses the exact number
								// typed.
								editText4.setText(kazu);
								Toast.makeText(marupaipu.this, su+"="+kazu, Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
			    }
			}).show();
				}
		});
		
		// 単価情報
		final Button button_ta = (Button)findViewById(R.id.b_tanka);
		// The title follows the unit setting. The value in tanka_1 multiplies the kg total in mm
		// mode and the lb total in inch mode, so it acts as a price per kg or per lb.
		button_ta.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int Switch_mm = Integer.parseInt(getSharedPreferences("kg_tool", MODE_PRIVATE).getString("Switch_preference", "10"));
				final EditText tanka_View = new EditText(marupaipu.this);
				String ms_tanka      = getString(R.string.top_tanka);
				String di_tanka      = getString(R.string.top_di_tanka);
				String di_ruikei    = getString(R.string.top_di_tanka_inc);
				tanka_View.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
				AlertDialog.Builder dlg = new AlertDialog.Builder(marupaipu.this);
				if(Switch_mm==10) { dlg.setTitle (""+di_tanka); }
				if(Switch_mm==20) { dlg.setTitle (""+di_ruikei); }
				dlg.setIcon(R.drawable.cylinder);
				dlg.setView(tanka_View);
				dlg.setPositiveButton( ms_tanka , new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
							    String ta = tanka_View.getText().toString();
							    String tan = getString(R.string.top_tan);
							    button_ta.setText(ta+" ="+tan);
								TextView editText10 = (TextView)findViewById(R.id.tanka_1);
								// tanka_1 holds the price read as ta. Clear resets it to "0", so a
								// calculation works even if this dialog was never used.
								editText10.setText(ta);
								Toast.makeText(marupaipu.this, tan+"="+ta, Toast.LENGTH_SHORT).show();
					}
				
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
			    }
			}).show();
				}
		});
		
		// 計算ボタンの処理
		button1 = (Button) this.findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener(){
			// Reads every input from views rather than fields, so each dialog's last value stays
			// in use until it is changed or cleared.
			public void onClick(View v){
				// (t),(D),(H)を読み込む
				TextView editText1 = (TextView)findViewById(R.id.edittext1);
				TextView editText2 = (TextView)findViewById(R.id.edittext2);
				TextView editText3 = (TextView)findViewById(R.id.edittext3);
				// edittext is the result view; the unit branches write the formatted mass here,
				// and the history reads it back as kg.
				TextView resultView = (TextView)findViewById(R.id.edittext);
				TextView editText4 = (TextView)findViewById(R.id.edittext4);
				TextView text5 = (TextView)findViewById(R.id.text05_id);
				TextView editText10 = (TextView)findViewById(R.id.tanka_1);
				
				// (t),(D),(H)のテキストを取得する
				String text1 = editText1.getText().toString();
				String text3 = editText3.getText().toString();
				String text2 = editText2.getText().toString();
				String text4 = editText4.getText().toString();
				String t5 = text5.getText().toString();
				String text10 = editText10.getText().toString();
				// en is the suffix added to both price texts.
				String en = getString(R.string.tanka_a);
				// goukei is the running total, tan_10 shows the price of that total, and tanka
				// shows the price of this calculation alone.
				TextView goukei = (TextView)findViewById(R.id.goukei); //合計取得
				TextView tan_a = (TextView)findViewById(R.id.tan_10);
				TextView tanka = (TextView)findViewById(R.id.tanka);
				String go = goukei.getText().toString();
				// goukei holds the running total carried between presses. It must hold a parseable
				// number before the first calculation; the clear dialog puts it back to "0".
				double g1 = Double.parseDouble(go);
				
				// a to ta are parsed before any view is written, so an empty or non-numeric t, D,
				// H, quantity, factor or price leaves every view but the result view untouched.
				try {
					// テキストをdouble値に変換する
					double a = Double.parseDouble(text1);
					double b = Double.parseDouble(text3);
					double c = Double.parseDouble(text2);
					double d = Double.parseDouble(text4);
					double f = Double.parseDouble(t5);
					double ta = Double.parseDouble(text10);
					double pi = Math.PI;;
					// 単位設定　・・・ mm / inch
					SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
					// The unit switch is read again here: 10 runs the mm block and 20 the inch
					// block. With any other value neither block runs, and the history below
					// records the entry with the result and price texts left from before.
					int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
					// (mm)丸パイプ
					if(Switch_mm==10) {
						// top_msg gets top_msg1 in mm mode; the inch block writes top_msg2
						// instead.
						TextView top1 = (TextView)findViewById(R.id.top_msg);
						String top = getString(R.string.top_msg1);
						String s = String.valueOf(top);
						top1.setText(s);
						TextView kg_view = (TextView)findViewById(R.id.gou_kg);
						// ita is D − t, and the product ita·t·π·f·H·quantity divided by 1,000,000
						// gives the kg value. For example, t=2, D=50, H=1000, f=7.85 and quantity
						// 1 give 48·2·24.6615·1000/1,000,000 = 2.3675.
						double ita = c-a;
						double x = (ita * a * (f * pi) * b /1000000*d);
						String s1 = String.valueOf(x);
			            // Going through String.valueOf into BigDecimal makes setScale work on the
			            // printed decimal rather than the binary double; ROUND_DOWN truncates, so
			            // 2.3675 becomes 2.367.
			            BigDecimal bi = new BigDecimal(s1);
						double k0 = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
						// gou_kg records the unit goukei is in. A total left in lb by inch mode is
						// multiplied by 0.45359237, the kg per pound, before k0 is added. For
						// example, a 2.36 kg total plus 2.367 gives 4.727.
						double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1);
						String s2 =  String.valueOf(gou);
			            BigDecimal gou_a = new BigDecimal(s2);
						// The stored total is truncated to two decimals, so 4.727 is saved as
						// 4.72, and the next press adds to that truncated value.
						double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
						String s3 =  String.valueOf(gou_a1);
						goukei.setText(s3);
						// The marker is written only after the total is computed, because the
						// conversion above has to read the marker left by the previous press.
						kg_view.setText("_kg");
						// k10 repeats the three-decimal truncation of k0 and serves as this
						// calculation's mass for the single-calculation price.
						double k10 = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
						double d1 = k10 + g1;
						// tk prices the running total before its two-decimal cut and tk1 prices
						// this calculation; both are truncated to one decimal. With price 100, k10
						// = 2.367 gives 236.7 in tanka and gou = 4.727 gives 472.7 in tan_10.
						double tk = gou * ta;
						double tk1 = k10 * ta;
						String s4 =  String.valueOf(tk);
			            BigDecimal tk_a = new BigDecimal(s4);
						double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
						String s5 =  String.valueOf(tk1);
			            BigDecimal tk1_a = new BigDecimal(s5);
						double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
						String s6 =  String.valueOf(tk_a1);
						tan_a.setText(s6+en);
						String s7 =  String.valueOf(tk1_a1);
						tanka.setText(s7+en);
							// The display unit depends on k0, the truncated kg value: 1 to 1000
							// prints kg, 0.001 to 1 prints grams, below 0.001 milligrams, above
							// 1000 tonnes. Exactly 1.0 matches the first test, so it shows as kg.
							if (k0>=1&&k0<=1000) {
								String s8 = String.valueOf(k0);
								resultView.setText(""+s8+" Kg");
							} else if (k0<=1&&k0>=0.001) {
								// Grams come from the raw product divided by 1000 instead of
								// 1,000,000, so the truncation happens at the new scale. A raw
								// 0.5004 kg gives k0 = 0.5 but shows 500.4 g, keeping the digit k0
								// dropped.
								double x2 = (ita * a * (f * pi) * b/ 1000 * d);
								String s8 = String.valueOf(x2);
								BigDecimal b2 = new BigDecimal(s8);
								double k2 = b2.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
								String s9 = String.valueOf(k2);
								resultView.setText(s9+" g");
							} else if (k0<0.001) {
								// Milligrams divide by 1, giving 1,000,000 times the kg value. A
								// zero in any input gives k0 = 0, which lands here and shows 0.0
								// mg.
								double x3 = (ita * a * (f * pi) * b/ 1 * d);
								String s8 = String.valueOf(x3);
								BigDecimal b3 = new BigDecimal(s8);
								double k3 = b3.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
								String s9 = String.valueOf(k3);
								resultView.setText(s9+" mg");
							} else {
								// Tonnes divide by 1,000,000,000, so a raw 2500 kg shows 2.5 ton.
								double x1 = (ita * a * (f * pi) * b/ 1000000000 *d);
								String s8 = String.valueOf(x1);
								BigDecimal b1 = new BigDecimal(s8);
								double k1 = b1.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
								String s9 = String.valueOf(k1);
								resultView.setText(s9+" ton");
							}
					}
					// (インチ)丸パイプ
						if(Switch_mm==20) {
							TextView top1 = (TextView)findViewById(R.id.top_msg);
							String top = getString(R.string.top_msg2);
							String s = String.valueOf(top);
							top1.setText(s);
							double inch_a = a * 25.4;
							double inch_b = b * 25.4;
							double x = (c*25.4-inch_a) *inch_a*(f*pi)*inch_b/1000000*d;
							String s1 = String.valueOf(x);
				            BigDecimal bi = new BigDecimal(s1);
				            // The kg value is truncated first, divided by 0.45359237 to get pounds
				            // and then truncated again. For example, 1.000 kg gives 2.2046… lb and
				            // shows 2.204 _lb. This mode has no g, mg or ton branch.
				            double lb = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue()/0.45359237;
				            String s2 =  String.valueOf(lb);
				            BigDecimal lb1 = new BigDecimal(s2);
				            double lb2 = lb1.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
				            String s3 =  String.valueOf(lb2);
				            resultView.setText(s3+" _lb");
				            TextView kg_view = (TextView)findViewById(R.id.gou_kg);
				            // The untruncated pound value is added to the total and priced below.
				            // A total that mm mode left in kg is turned into lb first.
				            double gou = lb + (kg_view.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1);
				            String s4 =  String.valueOf(gou);
				            BigDecimal gou_a = new BigDecimal(s4);
							double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
							String s5 =  String.valueOf(gou_a1);
				            goukei.setText(s5);
							// Marks goukei as a pound total, which the mm block converts back to
							// kg on its next run.
							kg_view.setText("_lb");
							// tk and tk1 multiply the pound total and this pound result by ta, so
							// tanka_1 acts as a price per pound in this mode.
							double tk = gou * ta;
							double tk1 = lb * ta;
							String s6 =  String.valueOf(tk);
				            BigDecimal tk_a = new BigDecimal(s6);
							double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
							String s7 =  String.valueOf(tk1);
				            BigDecimal tk1_a = new BigDecimal(s7);
							double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
							String s8 =  String.valueOf(tk_a1);
							tan_a.setText(s8+en);
							String s9 =  String.valueOf(tk1_a1);
							tanka.setText(s9+en);
						}
					
						// --------------------------計算記録の開始---------------------------------
						TextView  l_1     = (TextView)findViewById(R.id.l_1);
						TextView  l_2     = (TextView)findViewById(R.id.l_2);
						TextView  l_3     = (TextView)findViewById(R.id.l_3);
						TextView  l_4     = (TextView)findViewById(R.id.l_4);
						TextView  l_5     = (TextView)findViewById(R.id.l_5);
						TextView  l_6     = (TextView)findViewById(R.id.l_6);
						TextView  l_7     = (TextView)findViewById(R.id.l_7);
						TextView  l_8     = (TextView)findViewById(R.id.l_8);
						TextView  l_9     = (TextView)findViewById(R.id.l_9);
						TextView  l_10     = (TextView)findViewById(R.id.l_10);
						TextView  l_11     = (TextView)findViewById(R.id.l_11);
						TextView  l_12     = (TextView)findViewById(R.id.l_12);
						TextView  l_13     = (TextView)findViewById(R.id.l_13);
						TextView  l_14     = (TextView)findViewById(R.id.l_14);
						TextView  l_15     = (TextView)findViewById(R.id.l_15);
						TextView  l_16     = (TextView)findViewById(R.id.l_16);
						TextView  l_17     = (TextView)findViewById(R.id.l_17);
						TextView  l_18     = (TextView)findViewById(R.id.l_18);
						TextView  l_19     = (TextView)findViewById(R.id.l_19);
						TextView  l_20     = (TextView)findViewById(R.id.l_20);
						String ri      = getString(R.string.rireki);
						// koutei holds the 1-based number of the next history slot as text. Clear
						// sets "1.0" and each recorded press writes back an integer such as "2";
						// parseDouble accepts both.
						TextView et3 = (TextView)findViewById(R.id.koutei);
						String koutei = et3.getText().toString();
						// The quantity is rounded half up only for display in the history, so 2.5
						// shows as 3 while the mass above used 2.5.
						int i = (new BigDecimal(d)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
						// sp is the item name shown in text1_id, and kg and tan are the texts the
						// unit block just wrote, with their unit and price suffixes.
						String sp = ((TextView)findViewById(R.id.text1_id)).getText().toString();
						String kg = resultView.getText().toString();
						String tan = tanka.getText().toString();
						TextView btn = (TextView)findViewById(R.id.button1);
						String ko = getString(R.string.ko);
						String ke      = getString(R.string.btn_label);
						String ti      = getString(R.string.pipe);
						double ca = Double.parseDouble(koutei);
						// k is the next slot number rounded to an int; the slot block writes it to
						// koutei and labels the calculate button with k1 − 1, the count of entries
						// made so far.
						double k = 1+ca;
						int k1 = (new BigDecimal(k)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
						
							// All twenty entry texts are built on every press, though only the one
							// matching ca is used. Each has a numbered header, the item name with
							// its factor, t x D x H = result, and rounded quantity x (price) =
							// price text. Only entry 01 adds the pipe title and the rireki
							// heading, so the shared text starts with them.
							String i1 = "\n" +ti +"\n (" +ri +")\n" +"\n------(01)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i2 = "\n------(02)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i3 = "\n------(03)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i4 = "\n------(04)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i5 = "\n------(05)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i6 = "\n------(06)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i7 = "\n------(07)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i8 = "\n------(08)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i9 = "\n------(09)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i10 = "\n------(10)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i11 = "\n------(11)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i12 = "\n------(12)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i13 = "\n------(13)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i14 = "\n------(14)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i15 = "\n------(15)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i16 = "\n------(16)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i17 = "\n------(17)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i18 = "\n------(18)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						String i19 = "\n------(19)------\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						// Entry 20 has an end header. After it, koutei holds "21" and no slot
						// block below matches, so later presses still update the result and totals
						// but add no history and leave koutei and the button label unchanged.
						String i20 = "\n----(20)--END----\n" 
								+"    " +sp +"   =    " +f +"\n      " +a +" x " +c +" x " +b +" = " +kg +"\n      " +i 
								+"  x  ( " +ta +" ) =  " +tan;
						
					// カラーセット
					int kekka_color = Integer.parseInt(pref.getString("kekka_color", "7"));
					// kekka_color, default "7", picks one of eight text colors for the new entry
					// and kekka_size, default "28", its text size; both are read on each press.
					int kekka_size = Integer.parseInt(pref.getString("kekka_size", "28"));
					int bl_color = Color.BLACK;
					int wh_color = Color.WHITE;
					int bu_color = Color.CYAN;
					// These three colors are ARGB literals with full alpha; the others are Color
					// constants.
					int pa_color = 0xFF9900FF;
					int ye_color = Color.YELLOW;
					int gu_color = 0xFFC0C0C0;
					int li_color = Color.GREEN;
					int pi_color = 0xFFFF0066;

					// (01)の合計回数
					if (ca == 1) {
						// Each slot block styles its own slot with the chosen color, the
						// configured size and bottom-centred text, replacing the tiny "0"
						// placeholder that clear sets. A kekka_color outside 1 to 8 keeps the
						// slot's current color.
						if(kekka_color==1) { l_1.setTextColor(bl_color); }
						if(kekka_color==2) { l_1.setTextColor(wh_color); }
						if(kekka_color==3) { l_1.setTextColor(bu_color); }
						if(kekka_color==4) { l_1.setTextColor(pa_color); }
						if(kekka_color==5) { l_1.setTextColor(ye_color); }
						if(kekka_color==6) { l_1.setTextColor(gu_color); }
						if(kekka_color==7) { l_1.setTextColor(li_color); }
						if(kekka_color==8) { l_1.setTextColor(pi_color); }
						l_1.setTextSize(kekka_size);
						l_1.setText(i1);
						l_1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						// Writes the advanced counter back so the next press fills the next slot,
						// and shows the entry count on the calculate button: after the first press
						// koutei holds "2" and the label starts with 1_.
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
						// 送信ボタンぴょこり変化
						TextView button_send = (TextView)findViewById(R.id.b_send);
						// Only the first entry makes the send button readable again after clear
						// has shrunk it and made it transparent; later entries leave it as it is.
						button_send.setTextSize(28);
						button_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner));
						button_send.setTextColor(0xFFFF3300);
					}
					// (02)の合計回数
					if (ca == 2) {
						// Slots 02 to 19 repeat the slot 01 steps without touching the send
						// button. The double ca matches only whole values, which koutei holds
						// after a clear or a recorded press.
						if(kekka_color==1) { l_2.setTextColor(bl_color); }
						if(kekka_color==2) { l_2.setTextColor(wh_color); }
						if(kekka_color==3) { l_2.setTextColor(bu_color); }
						if(kekka_color==4) { l_2.setTextColor(pa_color); }
						if(kekka_color==5) { l_2.setTextColor(ye_color); }
						if(kekka_color==6) { l_2.setTextColor(gu_color); }
						if(kekka_color==7) { l_2.setTextColor(li_color); }
						if(kekka_color==8) { l_2.setTextColor(pi_color); }
						l_2.setTextSize(kekka_size);
						l_2.setText(i2);
						l_2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (03)の合計回数
					if (ca == 3) {
						if(kekka_color==1) { l_3.setTextColor(bl_color); }
						if(kekka_color==2) { l_3.setTextColor(wh_color); }
						if(kekka_color==3) { l_3.setTextColor(bu_color); }
						if(kekka_color==4) { l_3.setTextColor(pa_color); }
						if(kekka_color==5) { l_3.setTextColor(ye_color); }
						if(kekka_color==6) { l_3.setTextColor(gu_color); }
						if(kekka_color==7) { l_3.setTextColor(li_color); }
						if(kekka_color==8) { l_3.setTextColor(pi_color); }
						l_3.setTextSize(kekka_size);
						l_3.setText(i3);
						l_3.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (04)の合計回数
					if (ca == 4) {
						if(kekka_color==1) { l_4.setTextColor(bl_color); }
						if(kekka_color==2) { l_4.setTextColor(wh_color); }
						if(kekka_color==3) { l_4.setTextColor(bu_color); }
						if(kekka_color==4) { l_4.setTextColor(pa_color); }
						if(kekka_color==5) { l_4.setTextColor(ye_color); }
						if(kekka_color==6) { l_4.setTextColor(gu_color); }
						if(kekka_color==7) { l_4.setTextColor(li_color); }
						if(kekka_color==8) { l_4.setTextColor(pi_color); }
						l_4.setTextSize(kekka_size);
						l_4.setText(i4);
						l_4.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (05)の合計回数
					if (ca == 5) {
						if(kekka_color==1) { l_5.setTextColor(bl_color); }
						if(kekka_color==2) { l_5.setTextColor(wh_color); }
						if(kekka_color==3) { l_5.setTextColor(bu_color); }
						if(kekka_color==4) { l_5.setTextColor(pa_color); }
						if(kekka_color==5) { l_5.setTextColor(ye_color); }
						if(kekka_color==6) { l_5.setTextColor(gu_color); }
						if(kekka_color==7) { l_5.setTextColor(li_color); }
						if(kekka_color==8) { l_5.setTextColor(pi_color); }
						l_5.setTextSize(kekka_size);
						l_5.setText(i5);
						l_5.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (06)の合計回数
					if (ca == 6) {
						if(kekka_color==1) { l_6.setTextColor(bl_color); }
						if(kekka_color==2) { l_6.setTextColor(wh_color); }
						if(kekka_color==3) { l_6.setTextColor(bu_color); }
						if(kekka_color==4) { l_6.setTextColor(pa_color); }
						if(kekka_color==5) { l_6.setTextColor(ye_color); }
						if(kekka_color==6) { l_6.setTextColor(gu_color); }
						if(kekka_color==7) { l_6.setTextColor(li_color); }
						if(kekka_color==8) { l_6.setTextColor(pi_color); }
						l_6.setTextSize(kekka_size);
						l_6.setText(i6);
						l_6.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (07)の合計回数
					if (ca == 7) {
						if(kekka_color==1) { l_7.setTextColor(bl_color); }
						if(kekka_color==2) { l_7.setTextColor(wh_color); }
						if(kekka_color==3) { l_7.setTextColor(bu_color); }
						if(kekka_color==4) { l_7.setTextColor(pa_color); }
						if(kekka_color==5) { l_7.setTextColor(ye_color); }
						if(kekka_color==6) { l_7.setTextColor(gu_color); }
						if(kekka_color==7) { l_7.setTextColor(li_color); }
						if(kekka_color==8) { l_7.setTextColor(pi_color); }
						l_7.setTextSize(kekka_size);
						l_7.setText(i7);
						l_7.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (08)の合計回数
					if (ca == 8) {
						if(kekka_color==1) { l_8.setTextColor(bl_color); }
						if(kekka_color==2) { l_8.setTextColor(wh_color); }
						if(kekka_color==3) { l_8.setTextColor(bu_color); }
						if(kekka_color==4) { l_8.setTextColor(pa_color); }
						if(kekka_color==5) { l_8.setTextColor(ye_color); }
						if(kekka_color==6) { l_8.setTextColor(gu_color); }
						if(kekka_color==7) { l_8.setTextColor(li_color); }
						if(kekka_color==8) { l_8.setTextColor(pi_color); }
						l_8.setTextSize(kekka_size);
						l_8.setText(i8);
						l_8.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (09)の合計回数
					if (ca == 9) {
						if(kekka_color==1) { l_9.setTextColor(bl_color); }
						if(kekka_color==2) { l_9.setTextColor(wh_color); }
						if(kekka_color==3) { l_9.setTextColor(bu_color); }
						if(kekka_color==4) { l_9.setTextColor(pa_color); }
						if(kekka_color==5) { l_9.setTextColor(ye_color); }
						if(kekka_color==6) { l_9.setTextColor(gu_color); }
						if(kekka_color==7) { l_9.setTextColor(li_color); }
						if(kekka_color==8) { l_9.setTextColor(pi_color); }
						l_9.setTextSize(kekka_size);
						l_9.setText(i9);
						l_9.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (10)の合計回数
					if (ca == 10) {
						if(kekka_color==1) { l_10.setTextColor(bl_color); }
						if(kekka_color==2) { l_10.setTextColor(wh_color); }
						if(kekka_color==3) { l_10.setTextColor(bu_color); }
						if(kekka_color==4) { l_10.setTextColor(pa_color); }
						if(kekka_color==5) { l_10.setTextColor(ye_color); }
						if(kekka_color==6) { l_10.setTextColor(gu_color); }
						if(kekka_color==7) { l_10.setTextColor(li_color); }
						if(kekka_color==8) { l_10.setTextColor(pi_color); }
						l_10.setTextSize(kekka_size);
						// Each slot keeps its text until clear, so the history shows the entries
						// in press order even when the unit setting changes between presses.
						l_10.setText(i10);
						l_10.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (11)の合計回数
					if (ca == 11) {
						if(kekka_color==1) { l_11.setTextColor(bl_color); }
						if(kekka_color==2) { l_11.setTextColor(wh_color); }
						if(kekka_color==3) { l_11.setTextColor(bu_color); }
						if(kekka_color==4) { l_11.setTextColor(pa_color); }
						if(kekka_color==5) { l_11.setTextColor(ye_color); }
						if(kekka_color==6) { l_11.setTextColor(gu_color); }
						if(kekka_color==7) { l_11.setTextColor(li_color); }
						if(kekka_color==8) { l_11.setTextColor(pi_color); }
						l_11.setTextSize(kekka_size);
						l_11.setText(i11);
						l_11.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (12)の合計回数
					if (ca == 12) {
						if(kekka_color==1) { l_12.setTextColor(bl_color); }
						if(kekka_color==2) { l_12.setTextColor(wh_color); }
						if(kekka_color==3) { l_12.setTextColor(bu_color); }
						if(kekka_color==4) { l_12.setTextColor(pa_color); }
						if(kekka_color==5) { l_12.setTextColor(ye_color); }
						if(kekka_color==6) { l_12.setTextColor(gu_color); }
						if(kekka_color==7) { l_12.setTextColor(li_color); }
						if(kekka_color==8) { l_12.setTextColor(pi_color); }
						l_12.setTextSize(kekka_size);
						l_12.setText(i12);
						l_12.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (13)の合計回数
					if (ca == 13) {
						if(kekka_color==1) { l_13.setTextColor(bl_color); }
						if(kekka_color==2) { l_13.setTextColor(wh_color); }
						if(kekka_color==3) { l_13.setTextColor(bu_color); }
						if(kekka_color==4) { l_13.setTextColor(pa_color); }
						if(kekka_color==5) { l_13.setTextColor(ye_color); }
						if(kekka_color==6) { l_13.setTextColor(gu_color); }
						if(kekka_color==7) { l_13.setTextColor(li_color); }
						if(kekka_color==8) { l_13.setTextColor(pi_color); }
						l_13.setTextSize(kekka_size);
						l_13.setText(i13);
						l_13.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (14)の合計回数
					if (ca == 14) {
						if(kekka_color==1) { l_14.setTextColor(bl_color); }
						if(kekka_color==2) { l_14.setTextColor(wh_color); }
						if(kekka_color==3) { l_14.setTextColor(bu_color); }
						if(kekka_color==4) { l_14.setTextColor(pa_color); }
						if(kekka_color==5) { l_14.setTextColor(ye_color); }
						if(kekka_color==6) { l_14.setTextColor(gu_color); }
						if(kekka_color==7) { l_14.setTextColor(li_color); }
						if(kekka_color==8) { l_14.setTextColor(pi_color); }
						l_14.setTextSize(kekka_size);
						l_14.setText(i14);
						l_14.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (15)の合計回数
					if (ca == 15) {
						if(kekka_color==1) { l_15.setTextColor(bl_color); }
						if(kekka_color==2) { l_15.setTextColor(wh_color); }
						if(kekka_color==3) { l_15.setTextColor(bu_color); }
						if(kekka_color==4) { l_15.setTextColor(pa_color); }
						if(kekka_color==5) { l_15.setTextColor(ye_color); }
						if(kekka_color==6) { l_15.setTextColor(gu_color); }
						if(kekka_color==7) { l_15.setTextColor(li_color); }
						if(kekka_color==8) { l_15.setTextColor(pi_color); }
						l_15.setTextSize(kekka_size);
						l_15.setText(i15);
						l_15.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (16)の合計回数
					if (ca == 16) {
						if(kekka_color==1) { l_16.setTextColor(bl_color); }
						if(kekka_color==2) { l_16.setTextColor(wh_color); }
						if(kekka_color==3) { l_16.setTextColor(bu_color); }
						if(kekka_color==4) { l_16.setTextColor(pa_color); }
						if(kekka_color==5) { l_16.setTextColor(ye_color); }
						if(kekka_color==6) { l_16.setTextColor(gu_color); }
						if(kekka_color==7) { l_16.setTextColor(li_color); }
						if(kekka_color==8) { l_16.setTextColor(pi_color); }
						l_16.setTextSize(kekka_size);
						l_16.setText(i16);
						l_16.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (17)の合計回数
					if (ca == 17) {
						if(kekka_color==1) { l_17.setTextColor(bl_color); }
						if(kekka_color==2) { l_17.setTextColor(wh_color); }
						if(kekka_color==3) { l_17.setTextColor(bu_color); }
						if(kekka_color==4) { l_17.setTextColor(pa_color); }
						if(kekka_color==5) { l_17.setTextColor(ye_color); }
						if(kekka_color==6) { l_17.setTextColor(gu_color); }
						if(kekka_color==7) { l_17.setTextColor(li_color); }
						if(kekka_color==8) { l_17.setTextColor(pi_color); }
						l_17.setTextSize(kekka_size);
						l_17.setText(i17);
						l_17.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (18)の合計回数
					if (ca == 18) {
						if(kekka_color==1) { l_18.setTextColor(bl_color); }
						if(kekka_color==2) { l_18.setTextColor(wh_color); }
						if(kekka_color==3) { l_18.setTextColor(bu_color); }
						if(kekka_color==4) { l_18.setTextColor(pa_color); }
						if(kekka_color==5) { l_18.setTextColor(ye_color); }
						if(kekka_color==6) { l_18.setTextColor(gu_color); }
						if(kekka_color==7) { l_18.setTextColor(li_color); }
						if(kekka_color==8) { l_18.setTextColor(pi_color); }
						l_18.setTextSize(kekka_size);
						l_18.setText(i18);
						l_18.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (19)の合計回数
					if (ca == 19) {
						if(kekka_color==1) { l_19.setTextColor(bl_color); }
						if(kekka_color==2) { l_19.setTextColor(wh_color); }
						if(kekka_color==3) { l_19.setTextColor(bu_color); }
						if(kekka_color==4) { l_19.setTextColor(pa_color); }
						if(kekka_color==5) { l_19.setTextColor(ye_color); }
						if(kekka_color==6) { l_19.setTextColor(gu_color); }
						if(kekka_color==7) { l_19.setTextColor(li_color); }
						if(kekka_color==8) { l_19.setTextColor(pi_color); }
						l_19.setTextSize(kekka_size);
						l_19.setText(i19);
						l_19.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
					// (20)の合計回数
					if (ca == 20) {
						// Slot 20 is the last slot; writing 21 to koutei leaves no block that can
						// match on the next press.
						if(kekka_color==1) { l_20.setTextColor(bl_color); }
						if(kekka_color==2) { l_20.setTextColor(wh_color); }
						if(kekka_color==3) { l_20.setTextColor(bu_color); }
						if(kekka_color==4) { l_20.setTextColor(pa_color); }
						if(kekka_color==5) { l_20.setTextColor(ye_color); }
						if(kekka_color==6) { l_20.setTextColor(gu_color); }
						if(kekka_color==7) { l_20.setTextColor(li_color); }
						if(kekka_color==8) { l_20.setTextColor(pi_color); }
						l_20.setTextSize(kekka_size);
						l_20.setText(i20);
						l_20.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						String s = String.valueOf(k1);
						et3.setText(s);
						String s1 = String.valueOf(k1-1);
						btn.setText(s1+"_"+ko+"   =   "+ke+"            ");
					}
				    // --------------------------計算記録の終り---------------------------------
				
				} catch (NumberFormatException e) {
					// Only the result view shows "??". The send handler below is still attached,
					// because it comes after this catch.
					resultView.setText("??");
				}
				
				// 送信ボタン
				Button button_send = (Button) findViewById(R.id.b_send);
				// The send handler is attached on each calculate press, so b_send has no handler
				// from this class before the first press. Each press replaces the previous handler
				// with an identical one.
				button_send.setOnClickListener(new View.OnClickListener(){
					public void onClick(View view){
						TextView    l_1     = (TextView)findViewById(R.id.l_1);
						TextView    l_2     = (TextView)findViewById(R.id.l_2);
						TextView    l_3     = (TextView)findViewById(R.id.l_3);
						TextView    l_4     = (TextView)findViewById(R.id.l_4);
						TextView    l_5     = (TextView)findViewById(R.id.l_5);
						TextView    l_6     = (TextView)findViewById(R.id.l_6);
						TextView    l_7     = (TextView)findViewById(R.id.l_7);
						TextView    l_8     = (TextView)findViewById(R.id.l_8);
						TextView    l_9     = (TextView)findViewById(R.id.l_9);
						TextView    l_10     = (TextView)findViewById(R.id.l_10);
						TextView    l_11     = (TextView)findViewById(R.id.l_11);
						TextView    l_12     = (TextView)findViewById(R.id.l_12);
						TextView    l_13     = (TextView)findViewById(R.id.l_13);
						TextView    l_14     = (TextView)findViewById(R.id.l_14);
						TextView    l_15     = (TextView)findViewById(R.id.l_15);
						TextView    l_16     = (TextView)findViewById(R.id.l_16);
						TextView    l_17     = (TextView)findViewById(R.id.l_17);
						TextView    l_18     = (TextView)findViewById(R.id.l_18);
						TextView    l_19     = (TextView)findViewById(R.id.l_19);
						TextView    l_20     = (TextView)findViewById(R.id.l_20);
						// The slot texts are read at send time, so the shared message holds every
						// entry still in the history views.
						String c1    =l_1.getText().toString();	
						String c2   =l_2.getText().toString();
						String c3   =l_3.getText().toString();
						String c4    =l_4.getText().toString();
						String c5   =l_5.getText().toString();
						String c6   =l_6.getText().toString();
						String c7   =l_7.getText().toString();
						String c8   =l_8.getText().toString();
						String c9   =l_9.getText().toString();
						String c10    =l_10.getText().toString();
						String c11   =l_11.getText().toString();
						String c12   =l_12.getText().toString();
						String c13   =l_13.getText().toString();
						String c14    =l_14.getText().toString();
						String c15   =l_15.getText().toString();
						String c16   =l_16.getText().toString();
						String c17   =l_17.getText().toString();
						String c18   =l_18.getText().toString();
						String c19   =l_19.getText().toString();
						String c20   =l_20.getText().toString();
						
						// A slot still holding clear's "0" placeholder adds nothing, so unused
						// slots drop out of the shared text.
						if (c1.equals("0")) {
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
							// An unused slot 20 becomes "\nEND", so the shared text ends with an
							// end mark whether or not all twenty slots were filled.
							c20 = "\nEND";
						}
						TextView clp = (TextView)findViewById(R.id.clp);
						// clp keeps the joined text in a view, and the intent reads it back from
						// there, so the view holds the exact message that is shared.
						clp.setText(c1+c2+c3+c4+c5+c6+c7+c8+c9+c10+c11+c12+c13+c14+c15+c16+c17+c18+c19+c20);
						try { 
							 // An implicit ACTION_SEND with type text/plain lets the system offer
							 // any app that accepts plain text. If starting it throws, for example
							 // when no app can take it, the exception is caught and the press has
							 // no visible effect.
							 Intent intent = new Intent();
						      // インテントの作成（暗黙的Intentの呼び出し）
						      intent.setAction(Intent.ACTION_SEND);
						      intent.setType("text/plain");
						      intent.putExtra(Intent.EXTRA_TEXT,clp.getText().toString());
						      startActivity(intent);
						} catch (Exception e) {}
					}
				});
			}
		});
		
		// クリアボタン
		final Button button2 = (Button) this.findViewById(R.id.button2);
		// Asks for confirmation first. The positive choice restores every view to the values that
		// the calculate and send handlers expect at the start.
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder g3 = new AlertDialog.Builder(marupaipu.this);
				g3.setIcon(R.drawable.cylinder);
				g3.setTitle(R.string.d_t);
				
				g3.setPositiveButton(R.string.d_y, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) { 
						
						// (t),(D),(H)初期値化
						TextView editText1 = (TextView)findViewById(R.id.edittext1);
						// t, D and H go back to empty strings, so a calculation right after clear
						// shows "??" until all three are entered again.
						editText1.setText("");
						TextView btn = (TextView)findViewById(R.id.b_t);
						btn.setText(R.string.top_t);
						TextView editText2 = (TextView)findViewById(R.id.edittext2);
						editText2.setText("");
						TextView btn2 = (TextView)findViewById(R.id.b_d);
						btn2.setText(R.string.top_d);
						TextView editText3 = (TextView)findViewById(R.id.edittext3);
						editText3.setText("");
						TextView btn3 = (TextView)findViewById(R.id.b_h);
						btn3.setText(R.string.top_h);
						TextView editText4 = (TextView)findViewById(R.id.edittext4);
						// Quantity resets to "1" and price to "0", so neither needs a dialog
						// before calculating; a price of 0 gives 0.0 for both price texts.
						editText4.setText("1");  
						TextView editText10 = (TextView)findViewById(R.id.tanka_1);
						editText10.setText("0");  
						TextView editText11 = (TextView)findViewById(R.id.tanka);
						editText11.setText("****");  
						
						// 計算結果初期化
						String cl = getString(R.string.btn2_label); 
						TextView editText5 = (TextView)findViewById(R.id.edittext);
						editText5.setText(cl);
						TextView et3 = (TextView)findViewById(R.id.koutei);
						// "1.0" points the counter at slot 01 again, so the next recorded press
						// also shows the send button again.
						et3.setText("1.0");
						TextView goukei = (TextView)findViewById(R.id.goukei);
						// gou_kg is left as it was; converting a 0 total in either direction still
						// gives 0.
						goukei.setText("0");
						TextView tan_a = (TextView)findViewById(R.id.tan_10);
						tan_a.setText("");

						// 計算履歴
						TextView    l_1     = (TextView)findViewById(R.id.l_1);
						TextView    l_2     = (TextView)findViewById(R.id.l_2);
						TextView    l_3     = (TextView)findViewById(R.id.l_3);
						TextView    l_4     = (TextView)findViewById(R.id.l_4);
						TextView    l_5     = (TextView)findViewById(R.id.l_5);
						TextView    l_6     = (TextView)findViewById(R.id.l_6);
						TextView    l_7     = (TextView)findViewById(R.id.l_7);
						TextView    l_8     = (TextView)findViewById(R.id.l_8);
						TextView    l_9     = (TextView)findViewById(R.id.l_9);
						TextView    l_10     = (TextView)findViewById(R.id.l_10);
						TextView    l_11     = (TextView)findViewById(R.id.l_11);
						TextView    l_12     = (TextView)findViewById(R.id.l_12);
						TextView    l_13     = (TextView)findViewById(R.id.l_13);
						TextView    l_14     = (TextView)findViewById(R.id.l_14);
						TextView    l_15     = (TextView)findViewById(R.id.l_15);
						TextView    l_16     = (TextView)findViewById(R.id.l_16);
						TextView    l_17     = (TextView)findViewById(R.id.l_17);
						TextView    l_18     = (TextView)findViewById(R.id.l_18);
						TextView    l_19     = (TextView)findViewById(R.id.l_19);
						TextView    l_20     = (TextView)findViewById(R.id.l_20);
						
						// 質量計算初期化
						l_1.setTextColor (Color.CYAN);
						l_1.setTextSize(1);
						l_1.setText("0");
						l_2.setTextColor (Color.CYAN);
						l_2.setTextSize(1);
						l_2.setText("0");
						 l_3.setTextColor(Color.CYAN);
						l_3.setTextSize(1);
						l_3.setText("0");
						l_4.setTextColor (Color.CYAN);
						l_4.setTextSize(1);
						l_4.setText("0");
						l_5.setTextColor (Color.CYAN);
						l_5.setTextSize(1);
						l_5.setText("0");
						l_6.setTextColor (Color.CYAN);
						l_6.setTextSize(1);
						l_6.setText("0");
						l_7.setTextColor (Color.CYAN);
						l_7.setTextSize(1);
						l_7.setText("0");
						l_8.setTextColor (Color.CYAN);
						l_8.setTextSize(1);
						l_8.setText("0");
						l_9.setTextColor (Color.CYAN);
						l_9.setTextSize(1);
						l_9.setText("0");
						l_10.setTextColor (Color.CYAN);
						l_10.setTextSize(1);
						l_10.setText("0");
						l_11.setTextColor (Color.CYAN);
						l_11.setTextSize(1);
						l_11.setText("0");
						l_12.setTextColor (Color.CYAN);
						l_12.setTextSize(1);
						l_12.setText("0");
						l_13.setTextColor (Color.CYAN);
						l_13.setTextSize(1);
						l_13.setText("0");
						l_14.setTextColor (Color.CYAN);
						l_14.setTextSize(1);
						l_14.setText("0");
						l_15.setTextColor (Color.CYAN);
						l_15.setTextSize(1);
						l_15.setText("0");
						l_16.setTextColor (Color.CYAN);
						l_16.setTextSize(1);
						l_16.setText("0");
						l_17.setTextColor (Color.CYAN);
						l_17.setTextSize(1);
						l_17.setText("0");
						l_18.setTextColor (Color.CYAN);
						l_18.setTextSize(1);
						l_18.setText("0");
						l_19.setTextColor (Color.CYAN);
						l_19.setTextSize(1);
						l_19.setText("0");
						l_20.setTextColor (Color.CYAN);
						l_20.setTextSize(1);
						l_20.setText("0");
						  TextView btn_a = (TextView)findViewById(R.id.button1);
						  String ke      = getString(R.string.btn_label);
						  // The calculate button goes back to its plain label without an entry
						  // count.
						  btn_a.setText(ke);
						  
						Button button_su = (Button) findViewById(R.id.b_kazu); 
					    String ms_kasu = getString(R.string.top_kazu); 
					    button_su.setText(""+ms_kasu);  
					    Button button_ta = (Button) findViewById(R.id.b_tanka); 
					    String tan = getString(R.string.top_tanka); 
					    button_ta.setText(""+tan); 
					    TextView clp = (TextView)findViewById(R.id.clp);
						// Empties the stored share text; the send handler rebuilds it from the
						// slots on its next press.
						clp.setText("");
						TextView button_msg = (TextView)findViewById(R.id.b_send);
						// Shrinks the send button and makes it transparent; the next slot 01 entry
						// styles it again, and its click handler stays attached.
						button_msg.setTextSize(1);
						button_msg.setBackgroundColor(Color.TRANSPARENT);
						button_msg.setTextColor(Color.TRANSPARENT);
					} }).setNegativeButton(R.string.d_n,
					new DialogInterface.OnClickListener() {
						// The negative choice does more than dismiss: it finishes the activity and
						// then kills the app's own process, ending every other activity in that
						// process as well.
						public void onClick(DialogInterface dialog, int id) {
							finish();
							android.os.Process.killProcess(android.os.Process.myPid());
						} });
				g3.show();
			}
		});
		Button button5 = (Button) findViewById(R.id.button5); 
		// Shows the fixed help text item6a under the title item6b; the single button only closes
		// the dialog.
		button5.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View arg0) { 
			new AlertDialog.Builder(marupaipu.this)
			.setIcon(R.drawable.cylinder)
			.setTitle(R.string.item6b)
			.setMessage(R.string.item6a)
				.setPositiveButton( "closes." ,null)
				.show();
				}
			});
	}
	
	// 戻るキーを押すと、R.string.backの文字列が表示されます。
	// show a toast when back is pressed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key gets false and super.onKeyDown is never called; only KEYCODE_BACK also shows
		// the back toast.
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			String back = getString(R.string.back);
			Toast.makeText(this, ""+back, Toast.LENGTH_LONG).show();
			break;
		}
		return false;
	}
	// メニュー項目の作成
	// create menuitem
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			// Adds one item with id MENU_ID_MENU10 before calling super, so the menu holds this
			// item plus whatever super adds.
			CharSequence ms1 = getString(R.string.item6);
			menu.add(0, MENU_ID_MENU10, 0, ""+ms1).setIcon(R.drawable.sinkinou);  
			return super.onCreateOptionsMenu(menu);
	}
	// メニュー項目を選択した時に呼び出される
	// called choice on menuitem
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
			boolean ret = true;
			switch (item.getItemId()) {
			case MENU_ID_MENU10:
				Intent menu10 = new Intent(marupaipu.this, Preference.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing Preference activity in the task is
				// brought forward and the activities above it are closed. Units and result colors
				// changed there apply at the next dialog or calculation, because each of those
				// reads kg_tool again.
				menu10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(menu10);
				break;
			default:
				// Other items go to the default handling, and its result is returned.
				ret = super.onOptionsItemSelected(item);
			}
			return ret;
		}
}

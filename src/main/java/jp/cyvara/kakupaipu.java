/*
 * Computes a weight and a price from dimensions the user enters, keeps a running total, and
 * records up to twenty history entries that can be shared as text. A parent spinner chooses a
 * string-array resource whose items fill a child spinner, and the child choice writes a numeric
 * factor into text05_id from a fixed table. Input buttons open dialogs that store t, D, H, W,
 * quantity and unit price as text in views, and the calculate button reads those views back, so
 * the dialogs must be filled before calculating. Unit mode, colors and sizes come from the
 * "kg_tool" shared preferences, and the history counter lives as text in koutei. The clear dialog
 * either resets every view or ends the process.
 */
package jp.cyvara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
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
 * Most working values travel through view text rather than fields; the fields here hold the
 * spinner, its array and selection, the calculate button and the menu id.
 */
public class kakupaipu extends Activity {
	/**
	 * Item id of the single options menu entry; onOptionsItemSelected matches it to open
	 * Preference.
	 */
	private static final int MENU_ID_MENU10 = 2;
/**
 * Starts as the parent spinner and is reassigned to the child spinner on the first parent
 * selection, so after that it no longer refers to spinner_parent.
 */
private Spinner mSpinner;
/**
 * Static, so the array loaded for the latest parent selection is shared by every instance of this
 * activity; it is reloaded on each parent selection.
 */
private static String[] mArray;
/**
 * The parent item text, which is also used as the resource name of the array to load.
 */
private static String mSelect;
/**
 * The calculate button, looked up in onCreate, where the calculation listener is attached to it.
 */
private Button button1;
public EditText edtInput;

/** 画面起動時に実行される */
public void onCreate(Bundle savedInstanceState) {
	// The soft-input mode and the no-title feature are set before setContentView, because a window
	// feature has to be requested before content is added; every findViewById below also depends
	// on the layout being set first.
	super.onCreate(savedInstanceState);
    /** キーボードを出さない */
	getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);   
     /** タイトルバーを消す */  
	requestWindowFeature(Window.FEATURE_NO_TITLE); 
    /** ビューの登録 */
   setContentView(R.layout.kakupaipu);       
   
   /** スピナーの登録 */
   mSpinner = (Spinner) findViewById(R.id.spinner_parent);
   
	/** アダプターの生成 */
	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, 
			R.array.parent, R.layout.spinner_item);
	/** リストから選択時のレイアウト */
	adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
	/** スピナーにアダプターをセット */
	mSpinner.setAdapter(adapter);
	/** スピナーのアイテムが選択された時 */
	mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		/** アイテムが選択された時 */
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			/** 選択されたアイテムを取得 */
			mSelect = parent.getSelectedItem().toString();
			// The displayed parent text is used as a resource name of type "array" in this
			// package; getIdentifier returns 0 when no such array exists, and getStringArray then
			// throws Resources.NotFoundException, so every parent item must match an array name
			// exactly.
			int rID = 
				getResources().getIdentifier(mSelect, "array", getPackageName());
			mArray = getResources().getStringArray(rID);
			// From here on, mSpinner refers to the child spinner, not the parent. Each
			// parent selection builds a new adapter and sets a new listener on the child.
			mSpinner = (Spinner) findViewById(R.id.spinner);
			/** Array配列　mArrayからadapterを生成 */
			ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getBaseContext(),
					R.layout.spinner_item);
			// A fresh adapter is built and filled on every parent selection, so the child list
			// shows exactly the items of the chosen array, in resource order.
			for (int i = 0; i < mArray.length; i++) {
				mAdapter.add(mArray[i]);
			}
			/** ドロップダウンリストのレイアウト*/
			mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
			/** アダプター設定 */
			mSpinner.setAdapter(mAdapter);
			/** mSpinnerのアイテムが選択された時 */
			mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Runs on each child selection and performs the table lookup whose result the
				// calculate handler parses as its factor f.
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Spinner spinner = (Spinner) parent;
	                String item = (String) spinner.getSelectedItem();
	                // omo is appended to the format pattern, so the toast shows the item text
	                // followed by omo; a percent sign inside omo would be read as a format
	                // specifier.
	                String omo = getString(R.string.omosa);
	                /** 選択されたアイテムを表示 */
	                TextView textA = (TextView) findViewById(R.id.text1_id);
	                // text1_id keeps the item name; the calculate handler later reads it back as
	                // the label of each history entry.
	                textA.setText(item);
	                
	         	   // text05_id receives the factor that the calculation parses as f, and text01_id
	         	   // receives a caption built from ss and the item name.
	         	   TextView text5 = (TextView) findViewById(R.id.text05_id);	               
	               TextView text1 = (TextView) findViewById(R.id.text01_id);
	               String ss = getString(R.string.init_msg5);
	               /**　ここからリソースの読み取り */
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
	    
// sp_1 clears the factor instead of setting one; with text05_id empty, parseDouble in the
// calculate handler throws NumberFormatException and the result shows "??" until another item is
// chosen.
if (item.equals(sp_1)) {	               
	               text5.setText("");
	               text1.setText(ss +"__"+ sp_1);               
               }else {
               // This toast is shown for every item except sp_1, before the lookup; an item that
               // matches none of the cases below reaches the final else and shows the same toast a
               // second time.
               Toast.makeText(kakupaipu.this, 
                       String.format("%s"+omo, item), Toast.LENGTH_SHORT).show();;
              // The chain is tested from sp_88 down to sp_24, then from sp_2 up to sp_23, and the
              // first equal string wins. For example, choosing the sp_2 item sets text05_id to
              // "7.85" and text01_id to ss + "__" + sp_2, so the next calculation uses f = 7.85.
              if (item.equals(sp_88)) {
                           text5.setText("1.50");
	                       text1.setText(ss + "__" + sp_88);            	                        	   	                                                    
            	 }                   
            else if (item.equals(sp_87)) {
                        text5.setText("1.56");
                        text1.setText(ss+ "__" + sp_87); 
            	 }
                    else if(item.equals(sp_86)) {
                    	text5.setText("1.33");
                    	text1.setText(ss+ "__" + sp_86);
                    	}
                    else if(item.equals(sp_85)) {
                    	text5.setText("1.32");
                    	text1.setText(ss+ "__" + sp_85);
            }
                    else if(item.equals(sp_84)) {
                    	text5.setText("1.52");
                    	text1.setText(ss+ "__" + sp_84);
                    	}
                    else if(item.equals(sp_83)) {
                    	text5.setText("0.87");
                    	text1.setText(ss+ "__" + sp_83);
            }
                    else if(item.equals(sp_82)) {
                    	text5.setText("1.71");
                    	text1.setText(ss+ "__" + sp_82);
            	}
                    else if(item.equals(sp_81)) {
                    	text5.setText("2.03");
                    	text1.setText(ss+ "__" + sp_81);
            	}
                    else if(item.equals(sp_80)) {
                    	text5.setText("1.77");
                    	text1.setText(ss+ "__" + sp_80);
            	}
                    else if(item.equals(sp_79)) {
                    	text5.setText("2.13");
                    	text1.setText(ss+ "__" + sp_79);
            }
                    else if(item.equals(sp_78)) {
                    	text5.setText("1.61");
                    	text1.setText(ss+ "__" + sp_78);
        }
                    else if(item.equals(sp_77)) {
                    	text5.setText("0.595");
                    	text1.setText(ss+ "__" + sp_77);
                    	}
                    else if(item.equals(sp_76)) {
                    	text5.setText("0.91");
                    	text1.setText(ss+ "__" + sp_76);
            }
                    else if(item.equals(sp_75)) {
                    	text5.setText("1.83");
                    	text1.setText(ss+ "__" + sp_75);
            }
                    else if(item.equals(sp_74)) {
                    	text5.setText("2.80");
                    	text1.setText(ss+ "__" + sp_74);
            }
                    else if(item.equals(sp_73)) {
                    	text5.setText("2.20");
                    	text1.setText(ss+ "__" + sp_73);
            }
                    else if(item.equals(sp_72)) {
                    	text5.setText("0.922");
                    	text1.setText(ss+ "__" + sp_72);
            }
                    else if(item.equals(sp_71)) {
                    	text5.setText("3.07");
                    	text1.setText(ss+ "__" + sp_71);
            }
                    else if(item.equals(sp_70)) {
                    	text5.setText("1.60");
                    	text1.setText(ss+ "__" + sp_70);
            }
                    else if(item.equals(sp_69)) {
                    	text5.setText("0.20");
                    	text1.setText(ss+ "__" + sp_69);
            }
                    else if(item.equals(sp_68)) {
                    	text5.setText("1.50");
                    	text1.setText(ss+ "__" + sp_68);
            }
                    else if(item.equals(sp_67)) {
                    	text5.setText("0.441");
                    	text1.setText(ss+ "__" + sp_67);
            }
                    else if(item.equals(sp_66)) {
                    	text5.setText("1.110");
                    	text1.setText(ss+ "__" + sp_66);
            }
                    else if(item.equals(sp_65)) {
                    	text5.setText("0.240");
                    	text1.setText(ss+ "__" + sp_65);
            }
                    else if(item.equals(sp_64)) {
                    	text5.setText("0.560");
                    	text1.setText(ss+ "__" + sp_64);
            }
                    else if(item.equals(sp_63)) {
                    	text5.setText("0.673");
                    	text1.setText(ss+ "__" + sp_63);
            }
                    else if(item.equals(sp_62)) {
                    	text5.setText("0.626");
                    	text1.setText(ss+ "__" + sp_62);
            }
                    else if(item.equals(sp_61)) {
                    	text5.setText("0.288");
                    	text1.setText(ss+ "__" + sp_61);
            }
                    else if(item.equals(sp_60)) {
                    	text5.setText("0.481");
                    	text1.setText(ss+ "__" + sp_60);
            }
                    else if(item.equals(sp_59)) {
                    	text5.setText("0.944");
                    	text1.setText(ss+ "__" + sp_59);
            }
                    else if(item.equals(sp_58)) {
                    	text5.setText("0.433");
                    	text1.setText(ss+ "__" + sp_58);
            }
                    else if(item.equals(sp_57)) {
                    	text5.setText("0.593");
                    	text1.setText(ss+ "__" + sp_57);
            }
                    else if(item.equals(sp_56)) {
                    	text5.setText("2.70");
                    	text1.setText(ss+ "__" + sp_56);
            }
                    else if(item.equals(sp_55)) {
                    	text5.setText("1.27");
                    	text1.setText(ss+ "__" + sp_55);
            }
                    else if(item.equals(sp_54)) {
                    	text5.setText("1.97");
                    	text1.setText(ss+ "__" + sp_54);
            }
                    else if(item.equals(sp_53)) {
                    	text5.setText("2.21");
                    	text1.setText(ss+ "__" + sp_53);
        }
                    else if(item.equals(sp_52)) {
                    	text5.setText("2.61");
                    	text1.setText(ss+ "__" + sp_52);
            }
                    else if(item.equals(sp_51)) {
                    	text5.setText("0.84");
                    	text1.setText(ss+ "__" + sp_51);
            }
                    else if(item.equals(sp_50)) {
                    	text5.setText("2.20");
                    	text1.setText(ss+ "__" + sp_50);
            }
                    else if(item.equals(sp_49)) {
                    	text5.setText("2.70");
                    	text1.setText(ss+ "__" + sp_49);
            }
                    else if(item.equals(sp_48)) {
                    	text5.setText("2.20");
                    	text1.setText(ss+ "__" + sp_48);
            }
                    else if(item.equals(sp_47)) {
                    	text5.setText("2.80");
                    	text1.setText(ss+ "__" + sp_47);
            }
                    else if(item.equals(sp_46)) {
                    	text5.setText("2.68");
                    	text1.setText(ss+ "__" + sp_46);
            }
                    else if(item.equals(sp_45)) {
                    	text5.setText("2.66");
                    	text1.setText(ss+ "__" + sp_45);
            }
                    else if(item.equals(sp_44)) {
                    	text5.setText("3.52");
                    	text1.setText(ss+ "__" + sp_44);
     }
                    else if(item.equals(sp_43)) {
                    	text5.setText("4.00");
                    	text1.setText(ss+ "__" + sp_43);
                    	}
                    else if(item.equals(sp_42)) {
                    	text5.setText("1.73");
                    	text1.setText(ss+ "__" + sp_42);
            }
                    else if(item.equals(sp_41)) {
                    	text5.setText("8.94");
                    	text1.setText(ss+ "__" + sp_41);
            }
                    else if(item.equals(sp_40)) {
                    	text5.setText("8.01");
                    	text1.setText(ss+ "__" + sp_40);
            }
                    else if(item.equals(sp_39)) {
                    	text5.setText("19.84");
                    	text1.setText(ss+ "__" + sp_39);
            }
                    else if(item.equals(sp_38)) {
                    	text5.setText("1.738");
                    	text1.setText(ss+ "__" + sp_38);
                    	}
                    else if(item.equals(sp_37)) {
                    	text5.setText("7.44");
                    	text1.setText(ss+ "__" + sp_37);
            }
                    else if(item.equals(sp_36)) {
                    	text5.setText("0.534");
                    	text1.setText(ss+ "__" + sp_36);
            }
                    else if(item.equals(sp_35)) {
                    	text5.setText("6.757");
                    	text1.setText(ss+ "__" + sp_35);
            }
                    else if(item.equals(sp_34)) {
                    	text5.setText("7.31");
                    	text1.setText(ss+ "__" + sp_34);
            }
                    else if(item.equals(sp_33)) {
                    	text5.setText("13.54");
                    	text1.setText(ss+ "__" + sp_33);
            }
                    else if(item.equals(sp_32)) {
                    	text5.setText("8.90");
                    	text1.setText(ss+ "__" + sp_32);
            }
                    else if(item.equals(sp_31)) {
                    	text5.setText("5.32");
                    	text1.setText(ss+ "__" + sp_31);
                    	}
                    else if(item.equals(sp_30)) {
                    	text5.setText("5.904");
                    	text1.setText(ss+ "__" + sp_30);
            }
                    else if(item.equals(sp_29)) {
                    	text5.setText("8.65");
                    	text1.setText(ss+ "__" + sp_29);
            }
                    else if(item.equals(sp_28)) {
                    	text5.setText("18.95");
                    	text1.setText(ss+ "__" + sp_28);
            }
                    else if(item.equals(sp_27)) {
                    	text5.setText("7.31");
                    	text1.setText(ss+ "__" + sp_27);
            }
                    else if(item.equals(sp_26)) {
                    	text5.setText("19.3");
                    	text1.setText(ss+ "__" + sp_26);
                    	}
                    else if(item.equals(sp_25)) {
                    	text5.setText("7.13");
                    	text1.setText(ss+ "__" + sp_25);
            }
                    else if(item.equals(sp_24)) {
                    	text5.setText("7.21");
                    	text1.setText(ss+ "__" + sp_24);
            }
                    else if(item.equals(sp_2)) {
                        text5.setText("7.85");
                        text1.setText(ss+ "__" + sp_2);
            }
                else if(item.equals(sp_3)) {
                	text5.setText("2.71");
                	text1.setText(ss+ "__" + sp_3);
        }
                    else if(item.equals(sp_4)) {
                    	text5.setText("7.93");
                    	text1.setText(ss+ "__" + sp_4);
            }
                        else if(item.equals(sp_5)) {
                		text5.setText("8.45");
                		text1.setText(ss+ "__" + sp_5);
        }
                    else if(item.equals(sp_6)) {
                    	text5.setText("21.37");
                    	text1.setText(ss+ "__" + sp_6);
            }
                    else if(item.equals(sp_7)) {
                		text5.setText("19.30");
                		text1.setText(ss+ "__" + sp_7);
                    	}
                    else if(item.equals(sp_8)) {
                		text5.setText("10.50");
                		text1.setText(ss+ "__" + sp_8);
            }
                    else if(item.equals(sp_9)) {
                		text5.setText("8.93");
                		text1.setText(ss+ "__" + sp_9);
            }
                    else if(item.equals(sp_10)) {
                		text5.setText("4.51");
                		text1.setText(ss+ "__" + sp_10);
                    	}
                    else if(item.equals(sp_11)) {
                    	text5.setText("11.34");
                    	text1.setText(ss+ "__" + sp_11);
            }
                    else if(item.equals(sp_12)) {
                		text5.setText("8.90");
                		text1.setText(ss+ "__" + sp_12);
            }
                    else if(item.equals(sp_13)) {
                		text5.setText("2.79");
                		text1.setText(ss+ "__" + sp_13);
                    	}
                    else if(item.equals(sp_14)) {
                		text5.setText("2.48");
                		text1.setText(ss+ "__" + sp_14);
            }
                    else if(item.equals(sp_15)) {
                		text5.setText("1.19");
                		text1.setText(ss+ "__" + sp_15);
            }
                    else if(item.equals(sp_16)) {
                		text5.setText("1.20");
                		text1.setText(ss+ "__" + sp_16);
            }
                    else if(item.equals(sp_17)) {
                		text5.setText("1.15");
                		text1.setText(ss+ "__" + sp_17);
            }
                    else if(item.equals(sp_18)) {
                		text5.setText("1.51");
                		text1.setText(ss+ "__" + sp_18);
            }
                    else if(item.equals(sp_19)) {
                		text5.setText("1.60");
                		text1.setText(ss+ "__" + sp_19);
            }
                    else if(item.equals(sp_20)) {
                		text5.setText("1.43");
                		text1.setText(ss+ "__" + sp_20);
            }
                    else if(item.equals(sp_21)) {
                		text5.setText("1.80");
                		text1.setText(ss+ "__" + sp_21);
        }
                    else if(item.equals(sp_22)) {
                	text5.setText("1.36");
                	text1.setText(ss+ "__" + sp_22);
            }
                    else if(item.equals(sp_23)) {
                		text5.setText("2.30");
                		text1.setText(ss+ "__" + sp_23);
            }
                    else {
                        // An unmatched item leaves text05_id and text01_id untouched, so the
                        // factor from the previous selection is still the one the calculate button
                        // uses.
                        Toast.makeText(kakupaipu.this, 
                                String.format("%s"+omo, item), Toast.LENGTH_SHORT).show();;            
        }
	}
}
// Child spinner: a long toast reports the empty selection, and the factor views keep their last
// values.
@Override
public void onNothingSelected(AdapterView<?> parent) {
	Toast.makeText(kakupaipu.this, "onNothingSelected", Toast.LENGTH_LONG).show();
	            }
		});
	}
	// The parent spinner ignores an empty selection, so the child list stays as it was.
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}						
});

// Preference values are stored as strings and parsed with Integer.parseInt, so a stored value that
// is not an integer makes onCreate throw. When the key is absent, the default "11" selects
// background6 and back_black. The value is read only here, so a change applies the next time the
// activity is created.
SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
int kakupaipu_color = Integer.parseInt(pref.getString("kakupaipu_color", "11"));

/** 背景色の更新 */
LinearLayout v = (LinearLayout) findViewById(R.id.v_msg);
// Three buttons are handled as TextView, which works because Button extends TextView; they share
// one background drawable per scheme, while the v_msg layout gets its own drawable.
TextView sansyou = (TextView) findViewById(R.id.button5);
TextView keisan = (TextView) findViewById(R.id.button1);
TextView kuria = (TextView) findViewById(R.id.button2);

// Each scheme is a separate if, and only 1 to 6, 11 and 12 change anything; any other number keeps
// the backgrounds the layout defines. For example, 4 gives the three buttons background2 and v_msg
// back_kakupaipu.
if (kakupaipu_color == 1) {  
	sansyou.setBackgroundResource(R.drawable.background);
	keisan.setBackgroundResource(R.drawable.background);
	kuria.setBackgroundResource(R.drawable.background);
	v.setBackgroundResource(R.drawable.back_sikaku);
}
if (kakupaipu_color == 2) {  
	sansyou.setBackgroundResource(R.drawable.background4);
	keisan.setBackgroundResource(R.drawable.background4);
	kuria.setBackgroundResource(R.drawable.background4);
	v.setBackgroundResource(R.drawable.back_kyu);
}
if (kakupaipu_color == 3) {  
	sansyou.setBackgroundResource(R.drawable.background5);
	keisan.setBackgroundResource(R.drawable.background5);
	kuria.setBackgroundResource(R.drawable.background5);
	v.setBackgroundResource(R.drawable.back_ensui);
}
if (kakupaipu_color == 4) { 
	sansyou.setBackgroundResource(R.drawable.background2);
	keisan.setBackgroundResource(R.drawable.background2);
	kuria.setBackgroundResource(R.drawable.background2);
	v.setBackgroundResource(R.drawable.back_kakupaipu);
}
if (kakupaipu_color == 5) { 
	sansyou.setBackgroundResource(R.drawable.background3);
	keisan.setBackgroundResource(R.drawable.background3);
	kuria.setBackgroundResource(R.drawable.background3);
	v.setBackgroundResource(R.drawable.back_marupaipu);
}
if (kakupaipu_color == 6) {  
	sansyou.setBackgroundResource(R.drawable.background1);
	keisan.setBackgroundResource(R.drawable.background1);
	kuria.setBackgroundResource(R.drawable.background1);
	v.setBackgroundResource(R.drawable.back_marubo);
}
if (kakupaipu_color == 11) { 
	sansyou.setBackgroundResource(R.drawable.background6);
	keisan.setBackgroundResource(R.drawable.background6);
	kuria.setBackgroundResource(R.drawable.background6);
	v.setBackgroundResource(R.drawable.back_black);
}
if (kakupaipu_color == 12) { 
	sansyou.setBackgroundResource(R.drawable.background7);
	keisan.setBackgroundResource(R.drawable.background7);
	kuria.setBackgroundResource(R.drawable.background7);
	v.setBackgroundResource(R.drawable.back_white);
}

// -----------------------------------
       // (t)のボタンが押されたら 
       final Button button_t = (Button) this.findViewById( R.id.b_t);
	   // Each input button follows the same steps: read the unit preference at click time, build a
	   // decimal-number EditText, show it in a dialog, and on OK copy the raw text into a view
	   // that the calculate handler parses. This button fills edittext1, which is read there as a.
	   button_t.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		   SharedPreferences pref = getSharedPreferences("kg_tool",
								  MODE_PRIVATE);				
					// Read on every click, so a unit change in the preferences shows in the next
					// dialog; 10 selects the top_di_ms title, 20 selects top_di_inc, and any other
					// value leaves the dialog untitled.
					int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
		   
		   /** 入力数値 受け取り */
		final EditText t_View = new EditText( kakupaipu.this );                  	
		/** トップのボタン メッセージ */
		String ms_t = getString(R.string.top_t);
		String di_ms = getString(R.string.top_di_ms);
		String di_inc = getString(R.string.top_di_inc);
		// The input type brings up a numeric keyboard with a decimal point, but the field can
		// still be left empty; an empty value reaches edittext1 unchanged and makes the next
		// calculation show "??".
		t_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );		   
		AlertDialog.Builder dlg = new AlertDialog.Builder( kakupaipu.this );
		if (Switch_mm == 10) {
			dlg.setTitle("(t)=" + di_ms );
		}
		if (Switch_mm == 20) {
			   dlg.setTitle("(t)=" + di_inc );
	    }
		dlg.setIcon(R.drawable.square);
		dlg.setView(t_View);    
		dlg.setPositiveButton( ms_t, new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog, int whichButton ) {
			/** 数値を文字列変換 */ 
			String t = t_View.getText().toString();
			// Switch_mm was captured when the dialog opened, so the suffix follows that mode: 20
			// gives init_inc and any other value gives init_mm. An entry of 2 in mm mode makes the
			// button read "2" + init_mm + " = (t)".
			String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
			button_t.setText( t + mm + " " + "=" + " (t)" );
			TextView editText1 = (TextView)findViewById(R.id.edittext1);
			// edittext1 holds only the number, without the unit suffix, so the calculation can
			// parse it directly.
			editText1.setText( t );
			Toast.makeText( kakupaipu.this, "(t)" + "=" + t, Toast.LENGTH_SHORT ).show();
								}
						} );
                            // Cancel does nothing, so any value stored by an earlier dialog stays
                            // in effect.
                            dlg.setNegativeButton( "Cancel", new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog, int whichButton ) {
							/** キャンセル時の処理 */
							}
						} ).show();
					}
		} );
		   
	/** (D)のボタンが押されたら */
	final Button button_d = (Button) this.findViewById( R.id.b_d);
	   // Same dialog steps as the (t) button; the value goes to edittext6, which the calculation
	   // parses as h, the last length factor in the weight product.
	   button_d.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		   SharedPreferences pref = getSharedPreferences("kg_tool",
								  MODE_PRIVATE);				
					int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
	   
	    /** 入力数値 受け取り */
		final EditText d_View = new EditText( kakupaipu.this );              	
	    /** トップのボタン メッセージ */
		String ms_d = getString(R.string.top_d);
		String di_ms = getString(R.string.top_di_ms);
		String di_inc = getString(R.string.top_di_inc);
		d_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );		   
		AlertDialog.Builder dlg = new AlertDialog.Builder( kakupaipu.this );
		if (Switch_mm == 10) {
			dlg.setTitle("(D)=" + di_ms );
		}
		if (Switch_mm == 20) {
			   dlg.setTitle("(D)=" + di_inc );
	    }		   
	      dlg.setIcon(R.drawable.square);		   	   
	      dlg.setView(d_View);	
    /** プラスのボタン メッセージ */
	  dlg.setPositiveButton( ms_d, new DialogInterface.OnClickListener() {		
			public void onClick( DialogInterface dialog, int whichButton ) {
			/** 数値を文字列変換 */ 
			String d = d_View.getText().toString();
			String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
			button_d.setText( d + mm + " " + "=" + " " + "(D)" );
			TextView editText6 = (TextView)findViewById(R.id.edittext6);
			// edittext6 keeps the bare number for parsing, while the button caption carries the
			// unit suffix.
			editText6.setText( d );
			Toast.makeText(kakupaipu.this, "(D)" + "=" + d, Toast.LENGTH_SHORT).show();
								}
						} );
                            dlg.setNegativeButton( "Cancel", new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog, int whichButton ) {
							/** キャンセル時の処理 */
							}
						} ).show();
					}
		} );
	   
	/** (H)のボタンが押されたら */
	final Button button_h = (Button) this.findViewById( R.id.b_h);
	   // Same dialog steps; the value goes to edittext2, parsed as c, which appears twice in the
	   // sum that multiplies a.
	   button_h.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
			SharedPreferences pref = getSharedPreferences("kg_tool",
							  MODE_PRIVATE);				
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
   
		/** 入力数値 受け取り */
		final EditText h_View = new EditText( kakupaipu.this );                  	
		/** トップのボタン メッセージ */
		String ms_h = getString(R.string.top_h);
		String di_ms = getString(R.string.top_di_ms);
		String di_inc = getString(R.string.top_di_inc);
		h_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );		   
		AlertDialog.Builder dlg = new AlertDialog.Builder( kakupaipu.this );
	if (Switch_mm == 10) {
		dlg.setTitle("(H)=" + di_ms );
	}
	if (Switch_mm == 20) {
		   dlg.setTitle("(H)=" + di_inc );
	}
	dlg.setIcon(R.drawable.square);
	dlg.setView(h_View);    			   
	dlg.setPositiveButton( ms_h, new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog, int whichButton ) {
			/** 数値を文字列変換 */ 
			String h = h_View.getText().toString();
			String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
			button_h.setText( h + mm + " " + "=" + " " + "(H)" );
			TextView editText2 = (TextView)findViewById(R.id.edittext2);
			editText2.setText( h );
			Toast.makeText( kakupaipu.this, "(H)" + "=" + h, Toast.LENGTH_SHORT).show();
								}
						} );
                            dlg.setNegativeButton( "Cancel", new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog, int whichButton ) {
							/** キャンセル時の処理 */
							}
						} ).show();
					}
		} );		   
 /** (W)のボタンが押されたら */
 final Button button_w = (Button) this.findViewById( R.id.b_w);
    // Same dialog steps; the value goes to edittext3, parsed as b, the other doubled term of that
    // sum.
    button_w.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
		SharedPreferences pref = getSharedPreferences("kg_tool",
						  MODE_PRIVATE);				
			int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));

		/** 入力数値 受け取り */
		final EditText w_View = new EditText( kakupaipu.this );
		/** トップのボタン メッセージ */
		String ms_w = getString(R.string.top_w);
		String di_ms = getString(R.string.top_di_ms);
		String di_inc = getString(R.string.top_di_inc);
		w_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );		   
		AlertDialog.Builder dlg = new AlertDialog.Builder( kakupaipu.this );
		if (Switch_mm == 10) {
			dlg.setTitle("(W)=" + di_ms );
		}				
		if (Switch_mm == 20) {
		   dlg.setTitle("(W)=" + di_inc );
		}				
		dlg.setIcon(R.drawable.square);
		dlg.setView(w_View);    			   
	dlg.setPositiveButton( ms_w, new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog, int whichButton ) {
			/** 数値を文字列変換 */ 
			String w = w_View.getText().toString();
			String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
			button_w.setText( w + mm + " " + "=" + " " + "(W)" );
			TextView editText3 = (TextView)findViewById(R.id.edittext3);
			editText3.setText( w );
			Toast.makeText( kakupaipu.this, "(W)" + "=" + w, Toast.LENGTH_SHORT).show();
								}
						} );
                            dlg.setNegativeButton( "Cancel", new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog, int whichButton ) {
							/** キャンセル時の処理 */
							}
						} ).show();
					}
		} );	
 // -----------------------------------
 // (数量)のボタンが押されたら 
 final Button button_su = (Button) this.findViewById( R.id.b_kazu);
 // The quantity dialog reads no unit preference and always uses the top_di_kazu title. Its value
 // goes to edittext4 and is parsed as d, which multiplies the weight and, rounded half-up, appears
 // in the history line.
 button_su.setOnClickListener(new View.OnClickListener() {
 public void onClick(View v) {
				
 /** 入力数値 受け取り */
 final EditText kazu_View = new EditText( kakupaipu.this );              	
 	/** トップのボタン メッセージ */
 String ms_kasu = getString(R.string.top_kazu);
 String di_kazu = getString(R.string.top_di_kazu);
 
 kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );		   
 AlertDialog.Builder dlg = new AlertDialog.Builder( kakupaipu.this );   
 dlg.setIcon(R.drawable.square);
 dlg.setTitle("" + di_kazu );
 dlg.setView(kazu_View);    			   
 dlg.setPositiveButton( ms_kasu, new DialogInterface.OnClickListener() {
 	public void onClick( DialogInterface dialog, int whichButton ) {
 	/** 数値を文字列変換 */ 
 	String kazu = kazu_View.getText().toString();
 	String su = getString(R.string.top_su);
 	// The button shows the count followed by top_su, while edittext4 keeps only the number for
 	// parsing.
 	button_su.setText( kazu + " " + "=" + su );
 	TextView editText4 = (TextView)findViewById(R.id.edittext4);
 	editText4.setText( kazu );
 	Toast.makeText( kakupaipu.this, su + "=" + kazu, Toast.LENGTH_SHORT).show();
 						}
 				} );
                     dlg.setNegativeButton( "Cancel", new DialogInterface.OnClickListener() {
 				public void onClick( DialogInterface dialog, int whichButton ) {
 					/** キャンセル時の処理 */
 					}
 				} ).show();
 			}
 } );

// 単価
final Button button_ta = (Button) this.findViewById( R.id.b_tanka);
// The unit-price dialog chooses its title by mode (top_di_tanka for 10, top_di_tanka_inc for 20)
// and stores the number as entered in tanka_1, parsed as ta. The same ta multiplies kg values in
// mm mode and lb values in inch mode.
button_ta.setOnClickListener(new View.OnClickListener() {
	
public void onClick(View v) {
		   SharedPreferences pref = getSharedPreferences("kg_tool",
									  MODE_PRIVATE);				
						int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));
			   
		   /** 入力数値 受け取り */
		 final EditText tanka_View = new EditText( kakupaipu.this );              	
		  /** トップのボタン メッセージ */
						String ms_tanka = getString(R.string.top_tanka);
						String di_tanka = getString(R.string.top_di_tanka);
						String di_ruikei = getString(R.string.top_di_tanka_inc);
						
						tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );		   
						AlertDialog.Builder dlg = new AlertDialog.Builder( kakupaipu.this );
						if (Switch_mm == 10) {
							dlg.setTitle("" + di_tanka );
						}	
						if (Switch_mm == 20) {
							dlg.setTitle("" + di_ruikei );
						}
						dlg.setIcon(R.drawable.square);
						dlg.setView(tanka_View);    			   
						dlg.setPositiveButton( ms_tanka, new DialogInterface.OnClickListener() {
								public void onClick( DialogInterface dialog, int whichButton ) {
								/** 数値を文字列変換 */ 
								String ta = tanka_View.getText().toString();
								String tan = getString(R.string.top_tan);
								// The button shows the price followed by top_tan, while tanka_1
								// keeps only the number for parsing.
								button_ta.setText( ta + " " + "=" + tan );
								TextView editText10 = (TextView)findViewById(R.id.tanka_1);
								editText10.setText( ta );
								Toast.makeText( kakupaipu.this, tan + "=" + ta, Toast.LENGTH_SHORT).show();
													}
											} );
		                                    dlg.setNegativeButton( "Cancel", new DialogInterface.OnClickListener() {
											public void onClick( DialogInterface dialog, int whichButton ) {
												/** キャンセル時の処理 */
												}
											} ).show();
										}
							} );
	
/** 計算ボタンが押されたら */
   button1 = (Button) findViewById(R.id.button1);
   // Calculation: parse every input, compute the item weight in the selected unit system, add it
   // to the running total in goukei, compute the total and item prices, then write the next
   // history slot and advance the counter kept in koutei.
   button1.setOnClickListener(new View.OnClickListener() {
	   public void onClick(View v) {
		/** 編集テキストからの入力を数値に代入 */
String s = "";
TextView editText1 = (TextView)findViewById(R.id.edittext1);
TextView editText2 = (TextView)findViewById(R.id.edittext2);
TextView editText3 = (TextView)findViewById(R.id.edittext3);
TextView resultView = (TextView)findViewById(R.id.edittext);
TextView editText4 = (TextView)findViewById(R.id.edittext4);
TextView text5 = (TextView)findViewById(R.id.text05_id);
TextView text6 = (TextView)findViewById(R.id.edittext6);
TextView editText10 = (TextView)findViewById(R.id.tanka_1);
	
// Every input comes back as text from the views the dialogs and the child spinner filled; nothing
// here reads the dialog EditTexts directly.
String text1 = editText1.getText().toString();
String text3 = editText3.getText().toString();
String text2 = editText2.getText().toString();
String text4 = editText4.getText().toString();
String t5 = text5.getText().toString();
String t6 = text6.getText().toString();
String text10 = editText10.getText().toString();
String en = getString(R.string.tanka_a);
TextView goukei = (TextView)findViewById(R.id.goukei);
TextView tan_a = (TextView)findViewById(R.id.tan_10);
TextView tanka = (TextView)findViewById(R.id.tanka);

// goukei is parsed before the try block, so its text must always be a plain number such as "0"; a
// NumberFormatException here is not handled by the catch below.
String go = goukei.getText().toString();
double g1 = Double.parseDouble(go);

		   // If any of the seven values is empty or not a number, control jumps to the catch: the
		   // result shows "??", and the total, prices, history slot and counter keep their
		   // previous values.
		   try{ 	
double a = Double.parseDouble( text1 ); 
double b = Double.parseDouble( text3 ); 
double c = Double.parseDouble( text2 );
double d = Double.parseDouble( text4 );
double f = Double.parseDouble( t5 ); 
double h = Double.parseDouble( t6 ); 
double ta = Double.parseDouble( text10 ); 

SharedPreferences pref = getSharedPreferences("kg_tool",
						  MODE_PRIVATE);				
			// Only 10 and 20 run a formula; with any other stored value no weight is computed, yet
			// the history code below still runs and records whatever resultView and tanka already
			// show.
			int Switch_mm = Integer.parseInt(pref.getString("Switch_preference", "10"));					
/** ミリの計算 */
if (Switch_mm == 10) {
TextView top1 = (TextView)findViewById(R.id.top_msg);
String top = getString(R.string.top_msg1);
		s = "" + top;
		top1.setText(s);
TextView kg_view = (TextView)findViewById(R.id.gou_kg);
		
		// Worked example with a = 2, b = 50, c = 100, h = 1000, f = 7.85, d = 1: sq = 100 + 100 +
		// 50 + 50 − 8 = 292, and x = 2 × 292 × 1000 / 1000000 × 7.85 × 1 = 4.5844.
		double sq = (c + c + b + b - 4 * a);
		double x =  (a * sq * h) / 1000000 * f * d;
		String s1 =  String.valueOf(x);
		// Building the BigDecimal from String.valueOf uses the double's decimal text rather than
		// its full binary expansion, and ROUND_DOWN truncates toward zero, so 4.5844 becomes k0 =
		// 4.584. A non-finite x, for example from an input of "Infinity", makes the BigDecimal
		// constructor throw NumberFormatException, which the catch turns into "??".
		BigDecimal bi = new BigDecimal(s1);
		double k0 = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
	
		// In this branch the running total is kept in kg. When gou_kg still reads "_lb" from an
		// inch-mode run, the old total g1 is first multiplied by 0.45359237. Example: g1 = 10 with
		// "_lb" and k0 = 4.584 gives gou = 4.584 + 4.5359237 = 9.1199237.
		double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1);
		
		String s2 =  String.valueOf(gou);
		BigDecimal gou_a = new BigDecimal(s2);
		// Only the displayed total is truncated to two places (9.11 in the example); gou itself
		// stays untruncated for the price below.
		double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
	    
		String s3 =  String.valueOf(gou_a1);
	    goukei.setText(s3 + "");
        // Marks the stored total as kg, so a following inch-mode calculation knows to convert it
        // to lb.
        kg_view.setText("_kg");
		
		// k10 is the same truncated value as k0 and serves as this item's own weight when its
		// price is computed.
		double k10 = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
		double d1 = k10 + g1;
		
		// tk prices the whole running total and tk1 prices only this item, both with unit price
		// ta, and each is truncated to one decimal. With ta = 100 in the example, tk = 911.99237
		// becomes 911.9 and tk1 becomes 458.4.
		double tk = gou * ta;
		double tk1 = k10 * ta;
		
		String s4 =  String.valueOf(tk);
		BigDecimal tk_a = new BigDecimal(s4);
		double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
		
		String s5 =  String.valueOf(tk1);
		BigDecimal tk1_a = new BigDecimal(s5);
		double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
		
		String s6 =  String.valueOf(tk_a1);
			// tan_10 gets the total price and tanka gets the item price, each followed by the
			// tanka_a string; the history entry later copies tanka's text.
			tan_a.setText(s6 + en);
		String s7 =  String.valueOf(tk1_a1);
            tanka.setText(s7 + en);
			
		// The display unit is chosen from the truncated kg value: from 1 to 1000 it is shown as
		// Kg, and exactly 1 also takes this branch because it is tested first. The other branches
		// recompute x with a different divisor rather than scaling k0, so their digits are
		// truncated at the new scale.
		if (k0 >= 1 && k0 <= 1000) {
			String s8 =  String.valueOf(k0);
			  resultView.setText(s8 + " Kg");
		}
		else if (k0 <= 1 && k0 >= 0.001) {
			 // Dividing by 1000 instead of 1000000 gives the same product times 1000, shown as
			 // grams. With the example dimensions and f = 1, k0 is 0.584 and this writes "584.0
			 // g".
			 double x2 = a * sq * h / 1000 * f * d;
			 String s8 =  String.valueOf(x2);
				BigDecimal b2 = new BigDecimal(s8);
			 double k2 = b2.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
			 String s9 =  String.valueOf(k2);
              resultView.setText(s9 + " g" );  
              }
		else if (k0 < 0.001){
			 // Values below 0.001, including zero and negative results, are shown as the undivided
			 // product with an " mg" suffix.
			 double x3 = a * sq * h / 1 * f * d;
			 String s8 =  String.valueOf(x3);
			    BigDecimal b3 = new BigDecimal(s8);
			 double k3 = b3.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
			 String s9 =  String.valueOf(k3);
	          resultView.setText(s9 + " mg" );		  
		      }
		else {
			 // Reached only when k0 is above 1000, since every smaller number meets one of the
			 // tests above; dividing by 1000000000 shows the value with a " ton" suffix.
			 double x1 = a * sq * h / 1000000000 * f * d;
			 String s8 =  String.valueOf(x1);
				BigDecimal b1 = new BigDecimal(s8);
		     double k1 = b1.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
		     String s9 =  String.valueOf(k1);
		      resultView.setText(s9 + " ton" );
		}      
	}

	/** インチの計算 */
if (Switch_mm == 20) {
	
		TextView top1 = (TextView)findViewById(R.id.top_msg);
		String top2 = getString(R.string.top_msg2);
				s = "" + top2;
		top1.setText(s);
		// Inch mode multiplies a, b, c and h by 25.4 before applying the same formula; f and d are
		// used unchanged. For example, a = 0.1 becomes 2.54.
		double inch_a = 25.4 * a;
		double inch_b = 25.4 * b;
		double inch_c = 25.4 * c;
		double inch_h = 25.4 * h;
		
		   double sq = (inch_c + inch_c + inch_b + inch_b - 4 * inch_a);
	  
		double x = (inch_a * sq * inch_h) / 1000000 * f * d;
		
		
		String s1 =  String.valueOf(x);
			BigDecimal bi = new BigDecimal(s1);
	// The kg result is truncated to three places, divided by 0.45359237 to give lb, and truncated
	// again: 4.584 kg gives 10.1059… and then 10.105.
	double lb = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue() / 0.45359237;
		
	String s2 =  String.valueOf(lb);
		BigDecimal lb1 = new BigDecimal(s2);
		double lb2 = lb1.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
		String s3 =  String.valueOf(lb2);
          // Inch mode always shows the result in lb with " _lb", with none of the magnitude-based
          // unit switching of mm mode.
          resultView.setText(s3 + " _" + "lb" );
        
          TextView kg_view = (TextView)findViewById(R.id.gou_kg);
       		
       		// The total and both prices in this branch are per lb, and they use the untruncated lb
       		// value. g1 is turned into lb first when mm mode left it in kg.
       		double gou = lb + (kg_view.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1);
       		
       		String s4 =  String.valueOf(gou);
       		BigDecimal gou_a = new BigDecimal(s4);
       		// As in mm mode, only the displayed total is cut to two decimals, and gou keeps full
       		// precision for the total price.
       		double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
       	    
       		String s5 =  String.valueOf(gou_a1);
       	    goukei.setText(s5 + "");
                // Marks the stored total as lb, so a following mm-mode calculation converts it
                // back to kg before adding.
                kg_view.setText("_lb");
        	
        	double tk = gou * ta;
        	double tk1 = lb * ta;
        	
        	String s6 =  String.valueOf(tk);
        	BigDecimal tk_a = new BigDecimal(s6);
        	// Both prices are truncated to one decimal with ROUND_DOWN, the same rule as in mm
        	// mode.
        	double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        	
        	String s7 =  String.valueOf(tk1);
        	BigDecimal tk1_a = new BigDecimal(s7);
        	double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        	
        	String s8 =  String.valueOf(tk_a1);
        		tan_a.setText(s8 + en);
        	String s9 =  String.valueOf(tk1_a1);
                    tanka.setText(s9 + en);
        		}
        		
	
	// The twenty history views act as fixed slots; the counter decides which single slot this
	// press fills.
	TextView l_1 = (TextView)findViewById(R.id.l_1);
    TextView l_2 = (TextView)findViewById(R.id.l_2);
       TextView l_3 = (TextView)findViewById(R.id.l_3);
   	TextView l_4 = (TextView)findViewById(R.id.l_4);
           TextView l_5 = (TextView)findViewById(R.id.l_5);
       	TextView l_6 = (TextView)findViewById(R.id.l_6);
               TextView l_7 = (TextView)findViewById(R.id.l_7);
           	TextView l_8 = (TextView)findViewById(R.id.l_8);
                 TextView l_9 = (TextView)findViewById(R.id.l_9);
           	TextView l_10 = (TextView)findViewById(R.id.l_10);
                 TextView l_11 = (TextView)findViewById(R.id.l_11);
              TextView l_12 = (TextView)findViewById(R.id.l_12);
                  TextView l_13 = (TextView)findViewById(R.id.l_13);
             TextView l_14 = (TextView)findViewById(R.id.l_14);
                  TextView l_15 = (TextView)findViewById(R.id.l_15);
              TextView l_16 = (TextView)findViewById(R.id.l_16);
                 TextView l_17 = (TextView)findViewById(R.id.l_17);
              TextView l_18 = (TextView)findViewById(R.id.l_18);
                 TextView l_19 = (TextView)findViewById(R.id.l_19);
              TextView l_20 = (TextView)findViewById(R.id.l_20);
              String ri = getString(R.string.rireki);       
    TextView et3 = (TextView)findViewById(R.id.koutei);
    // koutei holds the next slot number as text: "1.0" after a clear, then integer strings such as
    // "2" written below.
    final String koutei =	et3.getText().toString();
    
    BigDecimal bi4 = new BigDecimal( d );
    // new BigDecimal(double) takes the exact binary value of d, and HALF_UP rounds it to the
    // whole-number quantity shown in the history: 2.5 becomes 3 and 2.4 becomes 2.
    int i = bi4.setScale(0 , BigDecimal.ROUND_HALF_UP).intValue();   
	TextView gang = (TextView)findViewById(R.id.text1_id);
	String sp = gang.getText().toString();
	// kg and tan are copied from views written moments earlier, so the entry shows the unit text
	// chosen above and the item price with its suffix.
	String kg = resultView.getText().toString();
	String tan = tanka.getText().toString();
    TextView btn = (TextView)findViewById(R.id.button1);
    String ke = getString(R.string.btn_label);
    String ko = getString(R.string.ko);
    String ti = getString(R.string.square);
    
    // parseDouble accepts both "1.0" and "2", so ca compares exactly equal to the whole numbers
    // tested below; k1 is ca + 1 rounded, so 1.0 gives 2.
    double ca = Double.parseDouble(koutei);
    double k = 1.0 + ca;

    BigDecimal bi3 = new BigDecimal( k );
    final int k1 = bi3.setScale(0 , BigDecimal.ROUND_HALF_UP).intValue();
    
    // All twenty slot strings are built on every press, although only the one matching ca is
    // written. Only the first carries the ti and rireki header, and the twentieth carries the END
    // marker. The dimensions listed are a, h, c and b as entered, so in inch mode they show inch
    // values rather than the converted mm values.
    final String i1 = "\n" + ti + "\n" + " (" + ri + ")" + "\n" + "\n" + 
    		          "------(01)------" + "\n" + "    " + sp + "   =    " + f 
    +  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
    kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i2 = 
      "\n" + "------(02)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i3 = 
      "\n" + "------(03)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i4 = 
      "\n" + "------(04)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i5 = 
      "\n" + "------(05)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i6 = 
      "\n" + "------(06)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i7 = 
      "\n" + "------(07)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i8 = 
      "\n" + "------(08)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i9 = 
      "\n" + "------(09)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i10 = 
      "\n" + "------(10)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i11 = 
      "\n" + "------(11)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i12 = 
      "\n" + "------(12)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i13 = 
      "\n" + "------(13)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i14 = 
      "\n" + "------(14)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i15 = 
      "\n" + "------(15)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i16 = 
      "\n" + "------(16)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i17 = 
      "\n" + "------(17)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i18 = 
      "\n" + "------(18)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i19 = 
      "\n" + "------(19)------" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
    final String i20 = 
      "\n" + "----(20)--END----" + "\n" + "    " + sp + "   =    " + f 
+  "\n" + "      "+ a + " x " + h + " x " + c + " x " + b + " = " + 
kg + "\n" + "      " + i + "  x  " + "( " + ta + " ) = " + " " + tan;
    
// Text color and size for the new entry are read at each press; kekka_color defaults to 7 and
// kekka_size to 28. A stored value that is not an integer throws NumberFormatException, which the
// catch below turns into "??".
int kekka_color = Integer.parseInt(pref.getString("kekka_color", "7"));
int kekka_size = Integer.parseInt(pref.getString("kekka_size", "28"));
// Color choices 1 to 8 map to these values in the branches below; any other kekka_color keeps the
// slot's existing color, which the clear handler sets to cyan.
int bl_color = Color.BLACK;
int wh_color = Color.WHITE;
int bu_color = Color.CYAN;
int pa_color = Color.rgb(153,0,255);
int ye_color = Color.YELLOW;
int gu_color = Color.rgb(192,192,192);
int li_color = Color.GREEN;
int pi_color = Color.rgb(255,0,102);

// At most one branch matches per press. After writing slot n, it stores n + 1 in koutei and labels
// the calculate button with n entries. Once slot 20 is written, koutei reads "21", no branch
// matches, and later presses still update results and totals but record no history.
if (ca == 1.0) {
	if (kekka_color == 1) {
		l_1.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_1.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_1.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_1.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_1.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_1.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_1.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_1.setTextColor(pi_color);
	}
	// The slot grows from the size 1 set by the clear handler to kekka_size, which makes the entry
	// readable.
	l_1.setTextSize(kekka_size);   	
	l_1.setText(i1);       
	l_1.setGravity(81);		    	
	s = "" + k1;
	et3.setText(s);
	// k1 − 1 equals the number of stored entries, so after the first entry the button reads "1_" +
	// ko followed by the btn_label text.
	s = "" + (k1 - 1);		    
	btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
	// Only the first entry brings back the send button, undoing the clear handler's size 1 and
	// transparent colors; later entries leave it as set here.
	TextView button_send = (TextView)findViewById(R.id.b_send);
	button_send.setTextSize(28);	   
	button_send. setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner));
	button_send.setTextColor(Color.rgb(255,51,0));

}
// Same steps as slot 1 for each further slot, except that the send button is not touched again.
if (ca == 2.0) {
	if (kekka_color == 1) {
		l_2.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_2.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_2.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_2.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_2.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_2.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_2.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_2.setTextColor(pi_color);
	}
		l_2.setTextSize(kekka_size);   	
		l_2.setText(i2);       
		l_2.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
 if (ca == 3.0) {
	 if (kekka_color == 1) {
			l_3.setTextColor(bl_color); 
		}
		if (kekka_color == 2) {
			l_3.setTextColor(wh_color);
		}
		if (kekka_color == 3) {
			l_3.setTextColor(bu_color); 
		}
		if (kekka_color == 4) {
			l_3.setTextColor(pa_color);
		}
		if (kekka_color == 5) {
			l_3.setTextColor(ye_color); 
		}
		if (kekka_color == 6) {
			l_3.setTextColor(gu_color);
		}
		if (kekka_color == 7) {
			l_3.setTextColor(li_color); 
		}
		if (kekka_color == 8) {
			l_3.setTextColor(pi_color);
		}
	  l_3.setTextSize(kekka_size);   	
	  l_3.setText(i3);       
	  l_3.setGravity(81);		    	
	  s = "" + k1;
	  et3.setText(s);
	  s = "" + (k1 - 1);		    
	  btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
	} 
 
 if (ca == 4.0) {
	 if (kekka_color == 1) {
			l_4.setTextColor(bl_color); 
		}
		if (kekka_color == 2) {
			l_4.setTextColor(wh_color);
		}
		if (kekka_color == 3) {
			l_4.setTextColor(bu_color); 
		}
		if (kekka_color == 4) {
			l_4.setTextColor(pa_color);
		}
		if (kekka_color == 5) {
			l_4.setTextColor(ye_color); 
		}
		if (kekka_color == 6) {
			l_4.setTextColor(gu_color);
		}
		if (kekka_color == 7) {
			l_4.setTextColor(li_color); 
		}
		if (kekka_color == 8) {
			l_4.setTextColor(pi_color);
		}
		l_4.setTextSize(kekka_size);   	
		l_4.setText(i4);       
		l_4.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}

if (ca == 5.0) {
	if (kekka_color == 1) {
		l_5.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_5.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_5.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_5.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_5.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_5.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_5.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_5.setTextColor(pi_color);
	}
		l_5.setTextSize(kekka_size);   	
		l_5.setText(i5);       
		l_5.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
 if (ca == 6.0) {
	 
	 if (kekka_color == 1) {
			l_6.setTextColor(bl_color); 
		}
		if (kekka_color == 2) {
			l_6.setTextColor(wh_color);
		}
		if (kekka_color == 3) {
			l_6.setTextColor(bu_color); 
		}
		if (kekka_color == 4) {
			l_6.setTextColor(pa_color);
		}
		if (kekka_color == 5) {
			l_6.setTextColor(ye_color); 
		}
		if (kekka_color == 6) {
			l_6.setTextColor(gu_color);
		}
		if (kekka_color == 7) {
			l_6.setTextColor(li_color); 
		}
		if (kekka_color == 8) {
			l_6.setTextColor(pi_color);
		}
	  l_6.setTextSize(kekka_size);   	
	  l_6.setText(i6);       
	  l_6.setGravity(81);		    	
	  s = "" + k1;
	  et3.setText(s);
	  s = "" + (k1 - 1);		    
	  btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
	} 
 
 if (ca == 7.0) {
	 if (kekka_color == 1) {
			l_7.setTextColor(bl_color); 
		}
		if (kekka_color == 2) {
			l_7.setTextColor(wh_color);
		}
		if (kekka_color == 3) {
			l_7.setTextColor(bu_color); 
		}
		if (kekka_color == 4) {
			l_7.setTextColor(pa_color);
		}
		if (kekka_color == 5) {
			l_7.setTextColor(ye_color); 
		}
		if (kekka_color == 6) {
			l_7.setTextColor(gu_color);
		}
		if (kekka_color == 7) {
			l_7.setTextColor(li_color); 
		}
		if (kekka_color == 8) {
			l_7.setTextColor(pi_color);
		}
	  l_7.setTextSize(kekka_size);   	
	  l_7.setText(i7);       
	  l_7.setGravity(81);		    	
	  s = "" + k1;
	  et3.setText(s);
	  s = "" + (k1 - 1);		    
	  btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
	} 
 if (ca == 8.0) {
	 if (kekka_color == 1) {
			l_8.setTextColor(bl_color); 
		}
		if (kekka_color == 2) {
			l_8.setTextColor(wh_color);
		}
		if (kekka_color == 3) {
			l_8.setTextColor(bu_color); 
		}
		if (kekka_color == 4) {
			l_8.setTextColor(pa_color);
		}
		if (kekka_color == 5) {
			l_8.setTextColor(ye_color); 
		}
		if (kekka_color == 6) {
			l_8.setTextColor(gu_color);
		}
		if (kekka_color == 7) {
			l_8.setTextColor(li_color); 
		}
		if (kekka_color == 8) {
			l_8.setTextColor(pi_color);
		}
	  l_8.setTextSize(kekka_size);   	
	  l_8.setText(i8);       
	  l_8.setGravity(81);		    	
	  s = "" + k1;
	  et3.setText(s);
	  s = "" + (k1 - 1);		    
	  btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
	} 
	
if (ca == 9.0) {
	if (kekka_color == 1) {
		l_9.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_9.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_9.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_9.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_9.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_9.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_9.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_9.setTextColor(pi_color);
	}
		l_9.setTextSize(kekka_size);   	
		l_9.setText(i9);       
		l_9.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
if (ca == 10.0) {
	if (kekka_color == 1) {
		l_10.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_10.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_10.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_10.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_10.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_10.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_10.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_10.setTextColor(pi_color);
	}
	 l_10.setTextSize(kekka_size);   	
	 l_10.setText(i10);       
	 l_10.setGravity(81);		    	
	 s = "" + k1;
	 et3.setText(s);
	 s = "" + (k1 - 1);		    
	 btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}

if (ca == 11.0) {
	if (kekka_color == 1) {
		l_11.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_11.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_11.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_11.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_11.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_11.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_11.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_11.setTextColor(pi_color);
	}
		l_11.setTextSize(kekka_size);   	
		l_11.setText(i11);       
		l_11.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
if (ca == 12.0) {
	if (kekka_color == 1) {
		l_12.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_12.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_12.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_12.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_12.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_12.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_12.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_12.setTextColor(pi_color);
	}
      l_12.setTextSize(kekka_size);   	
      l_12.setText(i12);       
      l_12.setGravity(81);		    	
      s = "" + k1;
      et3.setText(s);
      s = "" + (k1 - 1);		    
      btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}

if (ca == 13.0) {
	if (kekka_color == 1) {
		l_13.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_13.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_13.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_13.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_13.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_13.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_13.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_13.setTextColor(pi_color);
	}
		l_13.setTextSize(kekka_size);   	
		l_13.setText(i13);       
		l_13.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
if (ca == 14.0) {
	if (kekka_color == 1) {
		l_14.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_14.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_14.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_14.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_14.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_14.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_14.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_14.setTextColor(pi_color);
	}
		l_14.setTextSize(kekka_size);   	
		l_14.setText(i14);       
		l_14.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}

if (ca == 15.0) {
	if (kekka_color == 1) {
		l_15.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_15.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_15.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_15.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_15.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_15.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_15.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_15.setTextColor(pi_color);
	}
		l_15.setTextSize(kekka_size);   	
		l_15.setText(i15);       
		l_15.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}

if (ca == 16.0) {
	if (kekka_color == 1) {
		l_16.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_16.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_16.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_16.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_16.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_16.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_16.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_16.setTextColor(pi_color);
	}
		l_16.setTextSize(kekka_size);   	
		l_16.setText(i16);       
		l_16.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}

if (ca == 17.0) {
	if (kekka_color == 1) {
		l_17.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_17.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_17.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_17.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_17.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_17.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_17.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_17.setTextColor(pi_color);
	}
		l_17.setTextSize(kekka_size);   	
		l_17.setText(i17);       
		l_17.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
if (ca == 18.0) {
	if (kekka_color == 1) {
		l_18.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_18.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_18.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_18.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_18.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_18.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_18.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_18.setTextColor(pi_color);
	}
		l_18.setTextSize(kekka_size);   	
		l_18.setText(i18);       
		l_18.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
if (ca == 19.0) {
	if (kekka_color == 1) {
		l_19.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_19.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_19.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_19.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_19.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_19.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_19.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_19.setTextColor(pi_color);
	}
		l_19.setTextSize(kekka_size);   	
		l_19.setText(i19);       
		l_19.setGravity(81);		    	
		s = "" + k1;
		et3.setText(s);
		s = "" + (k1 - 1);		    
		btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}
if (ca == 20.0) {
	if (kekka_color == 1) {
		l_20.setTextColor(bl_color); 
	}
	if (kekka_color == 2) {
		l_20.setTextColor(wh_color);
	}
	if (kekka_color == 3) {
		l_20.setTextColor(bu_color); 
	}
	if (kekka_color == 4) {
		l_20.setTextColor(pa_color);
	}
	if (kekka_color == 5) {
		l_20.setTextColor(ye_color); 
	}
	if (kekka_color == 6) {
		l_20.setTextColor(gu_color);
	}
	if (kekka_color == 7) {
		l_20.setTextColor(li_color); 
	}
	if (kekka_color == 8) {
		l_20.setTextColor(pi_color);
	}
	 l_20.setTextSize(kekka_size);   	
	 l_20.setText(i20);       
	 l_20.setGravity(81);		    	
	 s = "" + k1;
	 et3.setText(s);
	 s = "" + (k1 - 1);		    
	 btn.setText(s + "_" + ko + "   " + "=" + "   " + ke + "            ");
}	
}
 catch (NumberFormatException e) {
		  // Any NumberFormatException inside the try lands here, including one thrown after some
		  // views were already updated; only resultView is overwritten.
		  resultView.setText("??");		      
	 }   	

 // The send listener is attached inside the calculate handler, so the send button gets no listener
 // from this class until the first calculate press; each later press replaces it with an
 // equivalent one.
 final Button button_send = (Button)findViewById(R.id.b_send);
	button_send.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
    TextView l_1 = (TextView)findViewById(R.id.l_1);
    TextView l_2 = (TextView)findViewById(R.id.l_2);
       TextView l_3 = (TextView)findViewById(R.id.l_3);
   	TextView l_4 = (TextView)findViewById(R.id.l_4);
           TextView l_5 = (TextView)findViewById(R.id.l_5);
       	TextView l_6 = (TextView)findViewById(R.id.l_6);
               TextView l_7 = (TextView)findViewById(R.id.l_7);
           	TextView l_8 = (TextView)findViewById(R.id.l_8);
                 TextView l_9 = (TextView)findViewById(R.id.l_9);
           	TextView l_10 = (TextView)findViewById(R.id.l_10);
                 TextView l_11 = (TextView)findViewById(R.id.l_11);
              TextView l_12 = (TextView)findViewById(R.id.l_12);
                  TextView l_13 = (TextView)findViewById(R.id.l_13);
             TextView l_14 = (TextView)findViewById(R.id.l_14);
                  TextView l_15 = (TextView)findViewById(R.id.l_15);
              TextView l_16 = (TextView)findViewById(R.id.l_16);
                 TextView l_17 = (TextView)findViewById(R.id.l_17);
              TextView l_18 = (TextView)findViewById(R.id.l_18);
                 TextView l_19 = (TextView)findViewById(R.id.l_19);
              TextView l_20 = (TextView)findViewById(R.id.l_20);
              // The slot texts are read at send time, so the shared text reflects the history
              // currently on screen.
              String c1 = l_1.getText().toString();			                
              String c2 = l_2.getText().toString();
              String c3= l_3.getText().toString();
              String c4= l_4.getText().toString();
              String c5= l_5.getText().toString();
              String c6 = l_6.getText().toString();
              String c7= l_7.getText().toString();
              String c8= l_8.getText().toString();
              String c9= l_9.getText().toString();
              String c10= l_10.getText().toString();
              String c11= l_11.getText().toString();
              String c12 = l_12.getText().toString();
              String c13= l_13.getText().toString();
              String c14 = l_14.getText().toString();			                
              String c15= l_15.getText().toString();
              String c16= l_16.getText().toString();
              String c17= l_17.getText().toString();
              String c18 = l_18.getText().toString();
              String c19= l_19.getText().toString();
              String c20 = l_20.getText().toString();   
              
              // "0" is the placeholder the clear handler writes, so empty slots drop out of the
              // shared text. For example, after three entries the text is c1 + c2 + c3 followed by
              // "\nEND" from the unused slot 20.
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
              	c19= "";
              }
              // An unused slot 20 contributes "\nEND", while a filled slot 20 contributes its own
              // entry, whose header already contains END.
              if (c20.equals("0")) {
              	c20 = "\nEND";
              }                                
              
               // clp shows the joined text on screen and is also the source of the text put into
               // the share intent.
               TextView clp = (TextView)findViewById(R.id.clp);                
			                clp.setText(c1 + c2 + c3 + c4+ c5 + c6 + c7 + c8 + c9 + c10 + c11 + c12
			                		+ c13 + c14 + c15 + c16+ c17 + c18 + c19 + c20);			               	
			                       try {
			                           Intent intent = new Intent();
			                           // An ACTION_SEND intent of type text/plain offers the text
			                           // to apps that accept shared plain text. Any exception from
			                           // startActivity, such as no app being able to handle it, is
			                           // caught and ignored, and the clp text remains.
			                           intent.setAction(Intent.ACTION_SEND);
			                           intent.setType("text/plain");
			                           intent.putExtra(Intent.EXTRA_TEXT, clp.getText().toString());
			                           
			                           startActivity(intent);
			           
			                           } catch (Exception e) {
			                      
			                       }
			                       }
			                });
		}
	       });
        
   // The clear button first asks for confirmation: the positive answer resets every input, result,
   // total and history slot, and the negative answer ends the app.
   Button button2 = (Button) findViewById(R.id.button2);
   button2.setOnClickListener(new View.OnClickListener() {
/** (クリア)のボタンが押されたら */
public void onClick(View v) {
  // ボタンが押されたらダイアログ表示   
 final AlertDialog.Builder g4 = new AlertDialog.Builder(kakupaipu.this);
 g4.setIcon(R.drawable.square);
// d_tはタイトルのメッセージ
 g4.setTitle(R.string.d_t);
// d_yはいのメッセージ
 g4.setPositiveButton(R.string.d_y, new DialogInterface.OnClickListener() {                     
  @Override
  public void onClick(DialogInterface dialog, int id)
  {
     // Each input view is emptied and its button caption returns to its resource label, so the
     // next calculation shows "??" until t, H, W and D are entered again.
     final TextView e1 = (TextView)findViewById(R.id.edittext1);
     final String e10 = "";
     e1.setText(e10);
     final TextView b4 = (TextView)findViewById(R.id.b_t);
     final String b5 = getString(R.string.top_t);
     b4.setText(b5);
     final TextView e2 = (TextView)findViewById(R.id.edittext2);
     final String e20 = "";
     e2.setText(e20);
     final TextView b2 = (TextView)findViewById(R.id.b_h);
     final String b3 = getString(R.string.top_h);
     b2.setText(b3);
     final TextView e3 = (TextView)findViewById(R.id.edittext3);
     final String e30 = "";
     e3.setText(e30);
     final TextView b33 = (TextView)findViewById(R.id.b_w);
     final String b34 = getString(R.string.top_w);
     b33.setText(b34);
     final TextView e4 = (TextView)findViewById(R.id.edittext4);
     // Quantity resets to "1" and tanka_1 to "0", so a calculation works without reopening those
     // dialogs and prices at 0 until a unit price is set.
     final String e40 = "1";
     e4.setText(e40);
     final TextView e6 = (TextView)findViewById(R.id.edittext6);
     final String e60 = "";
     e6.setText(e60);
     final TextView b6 = (TextView)findViewById(R.id.b_d);
     final String b7 = getString(R.string.top_d);
     b6.setText(b7);	
     final TextView e10t = (TextView)findViewById(R.id.tanka_1);
     final String e_0 = "0";
     e10t.setText(e_0);
     final TextView e11t = (TextView)findViewById(R.id.tanka);
     // tanka shows "****" until the next calculation writes an item price; text05_id and gou_kg
     // are not touched here, so the chosen factor and the last unit label carry over.
     final String e_1 = "****";
     e11t.setText(e_1);		
      final String cl = getString(R.string.btn2_label);
      final TextView e5 = (TextView)findViewById(R.id.edittext);
      e5.setText(cl);
      final TextView et3 = (TextView)findViewById(R.id.koutei);
      // "1.0" makes the next calculation match ca == 1.0 and write slot 1, which restarts the
      // history.
      final String et30 = "1.0";
      et3.setText(et30);
      final TextView goukei = (TextView)findViewById(R.id.goukei);
      // A total of "0" keeps goukei parseable before the try in the calculate handler, and 0 stays
      // 0 under either kg/lb conversion.
      goukei.setText("0");
      final TextView tan_a = (TextView)findViewById(R.id.tan_10);
      tan_a.setText("");

      final TextView l_1 = (TextView)findViewById(R.id.l_1);
      final TextView l_2 = (TextView)findViewById(R.id.l_2);
      final TextView l_3 = (TextView)findViewById(R.id.l_3);
      final TextView l_4 = (TextView)findViewById(R.id.l_4);
      final TextView l_5 = (TextView)findViewById(R.id.l_5);
      final TextView l_6 = (TextView)findViewById(R.id.l_6);
      final TextView l_7 = (TextView)findViewById(R.id.l_7);
      final TextView l_8 = (TextView)findViewById(R.id.l_8);
      final TextView l_9 = (TextView)findViewById(R.id.l_9);
      final TextView l_10 = (TextView)findViewById(R.id.l_10);
      final TextView l_11 = (TextView)findViewById(R.id.l_11);
      final TextView l_12 = (TextView)findViewById(R.id.l_12);
      final TextView l_13 = (TextView)findViewById(R.id.l_13);
      final TextView l_14 = (TextView)findViewById(R.id.l_14);
      final TextView l_15 = (TextView)findViewById(R.id.l_15);
      final TextView l_16 = (TextView)findViewById(R.id.l_16);
      final TextView l_17 = (TextView)findViewById(R.id.l_17);
      final TextView l_18 = (TextView)findViewById(R.id.l_18);
      final TextView l_19 = (TextView)findViewById(R.id.l_19);
      final TextView l_20 = (TextView)findViewById(R.id.l_20);
      // "0" is the placeholder the send handler removes, and size 1 keeps the emptied slots nearly
      // invisible until a calculation fills them.
      final String le_l = "0";
      
      l_1.setTextColor(Color.CYAN);
      l_1.setTextSize(1);
      l_1.setText(le_l);
      l_2.setTextColor(Color.CYAN);
      l_2.setTextSize(1);
      l_2.setText(le_l);
      l_3.setTextColor(Color.CYAN);
      l_3.setTextSize(1);
      l_3.setText(le_l);
      l_4.setTextColor(Color.CYAN);
      l_4.setTextSize(1);
      l_4.setText(le_l);
      l_5.setTextColor(Color.CYAN);
      l_5.setTextSize(1);
      l_5.setText(le_l);
      l_6.setTextColor(Color.CYAN);
      l_6.setTextSize(1);
      l_6.setText(le_l);
      l_7.setTextColor(Color.CYAN);
      l_7.setTextSize(1);
      l_7.setText(le_l);
      l_8.setTextColor(Color.CYAN);
      l_8.setTextSize(1);
      l_8.setText(le_l);
      l_9.setTextColor(Color.CYAN);
      l_9.setTextSize(1);
      l_9.setText(le_l);
      l_10.setTextColor(Color.CYAN);
      l_10.setTextSize(1);
      l_10.setText(le_l);
      l_11.setTextColor(Color.CYAN);
      l_11.setTextSize(1);
      l_11.setText(le_l);
      l_12.setTextColor(Color.CYAN);
      l_12.setTextSize(1);
      l_12.setText(le_l);
      l_13.setTextColor(Color.CYAN);
      l_13.setTextSize(1);
      l_13.setText(le_l);
      l_14.setTextColor(Color.CYAN);
      l_14.setTextSize(1);
      l_14.setText(le_l);
      l_15.setTextColor(Color.CYAN);
      l_15.setTextSize(1);
      l_15.setText(le_l);
      l_16.setTextColor(Color.CYAN);
      l_16.setTextSize(1);
      l_16.setText(le_l);
      l_17.setTextColor(Color.CYAN);
      l_17.setTextSize(1);
      l_17.setText(le_l);
      l_18.setTextColor(Color.CYAN);
      l_18.setTextSize(1);
      l_18.setText(le_l);
      l_19.setTextColor(Color.CYAN);
      l_19.setTextSize(1);
      l_19.setText(le_l);
      l_20.setTextColor(Color.CYAN);
      l_20.setTextSize(1);
      l_20.setText(le_l);
         
      /** 計算ボタンの表示を戻す */
      final TextView button1 = (TextView)findViewById(R.id.button1);
      String ke = getString(R.string.btn_label);
      // The calculate button goes back to btn_label, dropping the entry count added after each
      // history write.
      button1.setText(ke);
      
      /** トップ画面　数量ボタン表示 */
      final Button button_su = (Button) findViewById( R.id.b_kazu);
      String ms_kasu = getString(R.string.top_kazu);
      button_su.setText(ms_kasu + "");  
      
      final Button button_ta = (Button) findViewById( R.id.b_tanka);
      String tan = getString(R.string.top_tanka);
      button_ta.setText(tan + ""); 
      
      final TextView clp = (TextView)findViewById(R.id.clp);
      // clp is emptied, so nothing from the earlier history remains on screen.
      clp.setText("");
      
      TextView button_send = (TextView)findViewById(R.id.b_send);
 	  // The send button is shrunk and made transparent; writing slot 1 on the next calculation
 	  // restores it.
 	  button_send.setTextSize(1);
 	  button_send.setBackgroundColor(Color.TRANSPARENT); 
 	  button_send.setTextColor(Color.TRANSPARENT); 
  }
});
 g4.setNegativeButton(R.string.d_n, new DialogInterface.OnClickListener() {
  @Override
  public void onClick(DialogInterface dialog, int id)
  {
	   // finish followed by Process.killProcess ends the whole app process, not just this screen.
	   kakupaipu.this.finish();
	   Process.killProcess(Process.myPid());  
	       }
});
// A new dialog is built and shown on every press of the clear button.
g4.show();
}
});
      
Button button5 = (Button) findViewById(R.id.button5);
// Shows the item6a help text under the item6b title; the button with a null listener just closes
// the dialog.
button5.setOnClickListener(new View.OnClickListener() {
/** アプリの簡単な説明 */

public void onClick(View v) {
            // ボタンが押されたらダイアログ表示
    new AlertDialog.Builder(kakupaipu.this)
            .setIcon(R.drawable.square)
            .setTitle(R.string.item6b)
            .setMessage(R.string.item6a)       
            .setPositiveButton("closes.", null)
            .show();
            }
               });	
        }
    /**
     * Back shows the back string as a long toast. The method returns false for every key and does
     * not call super, so it never reports a key as handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch( keyCode ){
        case KeyEvent.KEYCODE_BACK:
    		String back = getString(R.string.back);
    		Toast.makeText(this, back + "", Toast.LENGTH_LONG).show();;

            return false;
        }
        return false;
     }
    /**
     * Adds one item with MENU_ID_MENU10 and the sinkinou icon, then lets super decide the return
     * value.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/** メニューに項目を追加 */
		CharSequence ms1 = getString(R.string.item6);
		MenuItem item = menu.add(0, MENU_ID_MENU10, Menu.NONE, ms1 + "");
		item.setIcon(R.drawable.sinkinou);
		return super.onCreateOptionsMenu(menu);
	}
    /**
     * The settings item starts Preference with FLAG_ACTIVITY_CLEAR_TOP, and any other id goes to
     * super. This activity reads its "kg_tool" values again at each click, so changes show in the
     * next dialog or calculation, while the background scheme is read only in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      boolean ret = true;
      switch (item.getItemId()) {
      case MENU_ID_MENU10:
    	Intent intent = new Intent(kakupaipu.this, Preference.class);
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

/*
 * Computes the weight and cost of triangular plates: a two-level spinner picks a material and
 * writes its specific gravity into a view, and pop-up dialogs collect thickness, height, width,
 * count and unit price into further views. The calculate button parses those view texts, shows a
 * truncated weight with an automatic unit, adds it to a running total and prices both. It then
 * appends a text block to one of twenty history views, choosing the slot from a counter kept as
 * text in the koutei view. The send button joins the filled blocks into a plain-text share intent,
 * and the clear button restores every view to its starting text. Preferences under "kg_tool"
 * choose millimetre or inch entry and the history style on each use, and the colour theme once in
 * onCreate.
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
 * One screen whose working state lives almost entirely in view texts (inputs, gravity, counter,
 * total and its unit label) rather than in fields, so each handler finds its views by id again and
 * parses their current text.
 */
public class sankaku extends Activity {

	public EditText edtInput;
	/**
	 * The calculate button; after each recorded calculation its label is rewritten to show how
	 * many history blocks exist.
	 */
	private Button button1;

	/**
	 * Item id of the single options-menu entry; onOptionsItemSelected matches on it to open the
	 * preferences.
	 */
	private static final int MENU_ID_MENU10 = 2;
	
	/**
	 * It starts as the parent spinner and is reassigned to the child spinner on the first parent
	 * selection, so after that it no longer refers to the parent.
	 */
	private Spinner mSpinner;
	/**
	 * Entries of the child spinner, loaded from the array resource named by the parent selection;
	 * static, so shared by every instance of this activity.
	 */
	private static String[] mArray;
	/**
	 * Text of the selected parent item, used as it stands as the name of an array resource.
	 */
	private static String mSelect;
	
	

	/**
	 * Builds the screen and wires every listener; apart from applying the stored theme nothing is
	 * computed here, so all results come from later selections and taps.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens; values arrive through the pop-up
		// dialogs set up below.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout has to be set before any findViewById below, which would otherwise return
		// null.
		setContentView(R.layout.sankaku);
			
        mSpinner = (Spinner) findViewById(R.id.spinner_parent);
            
        // リソースの配列からアダプタを生成する。
        ArrayAdapter<CharSequence> adapter 
            = ArrayAdapter.createFromResource(this, R.array.parent ,R.layout.spinner_item);
 
        // ドロップダウンビューのスタイルを設定。
        adapter.setDropDownViewResource( R.layout.spinner_drop_down_item );
 
        // スピナーにアダプタを設定。
        mSpinner.setAdapter( adapter );
		
        
        
        // Each parent selection, including the first one the spinner reports once its adapter is
        // laid out, rebuilds the child spinner's entries and registers a new child listener.
        mSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            
			public void onItemSelected( AdapterView<?> parent, View view, int position, long id ) {  
                // 選択されたデータを取得。
                Spinner spin = (Spinner) parent;
                mSelect = spin.getSelectedItem().toString();
                // The selected text must be the name of an array resource in this package:
                // getIdentifier returns 0 for an unknown name and getStringArray(0) then throws,
                // so every entry of the parent array needs a same-named array.
                int rID = getResources().getIdentifier(mSelect, "array",
                getPackageName()); 
                mArray = getResources().getStringArray(rID);  
            
            
            
            // The listener above stays attached to the parent spinner object, so later parent
            // selections keep arriving even though the field now points at the child.
            mSpinner = (Spinner) findViewById(R.id.spinner);
   
            // ArrayAdapter で アダプタを生成する。引数は（コンテキスト、リソースID）
            ArrayAdapter<String> mAdapter = 
                new ArrayAdapter<String>( getBaseContext(), R.layout.spinner_item );
    
            // アダプタに String を追加する
            
            for( int i =0; i < mArray .length ; i++ ) {
                // Entries go in one by one in resource order, so a child position matches the same
                // index in mArray.
                mAdapter.add( mArray [i] );
            }
            
            
            // ドロップダウンビューのスタイルを設定。
            mAdapter.setDropDownViewResource( R.layout.spinner_drop_down_item );
                
            // スピナーにアダプタを設定。
            mSpinner.setAdapter( mAdapter );
            
            
            
            
            // リスナーを登録。
            mSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {

                // Maps the chosen material to a fixed specific gravity: the name goes to text1_id
                // for the history, the gravity as text to text05_id for the calculation, and a
                // heading built from init_msg5 and the matched name to text01_id.
                public void onItemSelected( AdapterView<?> parent, View view, int position, long id ) {  
                    // 選択されたデータを取得。
                    Spinner spin = (Spinner) parent;
                    // The label is compared by equals against the localized strings sp_1 to sp_88,
                    // so a match needs the child array entries to be exactly those strings in the
                    // current locale.
                    final String item = (String) spin.getSelectedItem();
                    final String omo = getString(R.string.omosa);
                    // text1_id is read back by the calculate handler as the material name shown in
                    // each history block.
                    TextView textA = (TextView) findViewById(R.id.text1_id);
                    textA.setText( item );
                    // text05_id is the only place the gravity is kept; the calculation parses it
                    // as f.
                    TextView text5 = (TextView) findViewById(R.id.text05_id);
                    TextView text1 = (TextView) findViewById(R.id.text01_id);
                    
                    final String ss = getString(R.string.init_msg5);
                    final String sp_1 = getString(R.string.sp_1);
                    final String sp_2 = getString(R.string.sp_2);
                    final String sp_3 = getString(R.string.sp_3);
                    final String sp_4 = getString(R.string.sp_4);
                    final String sp_5 = getString(R.string.sp_5);
                    final String sp_6 = getString(R.string.sp_6);
                    final String sp_7 = getString(R.string.sp_7);
                    final String sp_8 = getString(R.string.sp_8);
                    final String sp_9 = getString(R.string.sp_9);
                    final String sp_10 = getString(R.string.sp_10);
                    final String sp_11 = getString(R.string.sp_11);
                    final String sp_12 = getString(R.string.sp_12);
                    final String sp_13 = getString(R.string.sp_13);
                    final String sp_14 = getString(R.string.sp_14);
                    final String sp_15 = getString(R.string.sp_15);
                    final String sp_16 = getString(R.string.sp_16);
                    final String sp_17 = getString(R.string.sp_17);
                    final String sp_18 = getString(R.string.sp_18);
                    final String sp_19 = getString(R.string.sp_19);
                    final String sp_20 = getString(R.string.sp_20);
                    final String sp_21 = getString(R.string.sp_21);
                    final String sp_22 = getString(R.string.sp_22);
                    final String sp_23 = getString(R.string.sp_23);
                    final String sp_24 = getString(R.string.sp_24);
                    final String sp_25 = getString(R.string.sp_25);
                    final String sp_26 = getString(R.string.sp_26);
                    final String sp_27 = getString(R.string.sp_27);
                    final String sp_28 = getString(R.string.sp_28);
                    final String sp_29 = getString(R.string.sp_29);
                    
                    final String sp_30 = getString(R.string.sp_30);
                    final String sp_31 = getString(R.string.sp_31);
                    final String sp_32 = getString(R.string.sp_32);
                    final String sp_33 = getString(R.string.sp_33);
                    final String sp_34 = getString(R.string.sp_34);
                    final String sp_35 = getString(R.string.sp_35);
                    final String sp_36 = getString(R.string.sp_36);
                    final String sp_37 = getString(R.string.sp_37);
                    final String sp_38 = getString(R.string.sp_38);
                    final String sp_39 = getString(R.string.sp_39);
                    final String sp_40 = getString(R.string.sp_40);
                    final String sp_41 = getString(R.string.sp_41);
                    final String sp_42 = getString(R.string.sp_42);
                    final String sp_43 = getString(R.string.sp_43);
                    final String sp_44 = getString(R.string.sp_44);
                    final String sp_45 = getString(R.string.sp_45);
                    final String sp_46 = getString(R.string.sp_46);
                    final String sp_47 = getString(R.string.sp_47);
                    final String sp_48 = getString(R.string.sp_48);
                    final String sp_49 = getString(R.string.sp_49);
                    
                    final String sp_50 = getString(R.string.sp_50);
                    final String sp_51 = getString(R.string.sp_51);
                    final String sp_52 = getString(R.string.sp_52);
                    final String sp_53 = getString(R.string.sp_53);
                    final String sp_54 = getString(R.string.sp_54);
                    final String sp_55 = getString(R.string.sp_55);                    
                    final String sp_56 = getString(R.string.sp_56);
                    final String sp_57 = getString(R.string.sp_57);
                    final String sp_58 = getString(R.string.sp_58);
                    final String sp_59 = getString(R.string.sp_59);
                   
                    final String sp_60 = getString(R.string.sp_60);
                    final String sp_61 = getString(R.string.sp_61);
                    final String sp_62 = getString(R.string.sp_62);
                    final String sp_63 = getString(R.string.sp_63);
                    final String sp_64 = getString(R.string.sp_64);        
                    final String sp_65 = getString(R.string.sp_65);
                    final String sp_66 = getString(R.string.sp_66);
                    final String sp_67 = getString(R.string.sp_67);
                    final String sp_68 = getString(R.string.sp_68);                    
                   
                    final String sp_69 = getString(R.string.sp_69);
                    final String sp_70 = getString(R.string.sp_70);
                    final String sp_71 = getString(R.string.sp_71);
                    final String sp_72 = getString(R.string.sp_72);
                    final String sp_73 = getString(R.string.sp_73);                   
                    final String sp_74 = getString(R.string.sp_74);
                    final String sp_75 = getString(R.string.sp_75);
                    final String sp_76 = getString(R.string.sp_76);                    
                    final String sp_77 = getString(R.string.sp_77);
                   
                    final String sp_78 = getString(R.string.sp_78);
                    final String sp_79 = getString(R.string.sp_79);
                    final String sp_80 = getString(R.string.sp_80);
                    final String sp_81 = getString(R.string.sp_81);
                    final String sp_82 = getString(R.string.sp_82);
                    final String sp_83 = getString(R.string.sp_83);                 
                    final String sp_84 = getString(R.string.sp_84);
                    final String sp_85 = getString(R.string.sp_85);
                    final String sp_86 = getString(R.string.sp_86);                    
                    final String sp_87 = getString(R.string.sp_87);
                    final String sp_88 = getString(R.string.sp_88);
                    // 選択された材質の比重を表示する
                    if ( item.equals(sp_1) ) {
                    	text5.setText("");
                    	text1.setText( ss + "__" + sp_1 );
                   }else{
                    	// The item goes in as a format argument, so a percent sign in it is
                    	// printed as is, while omosa is part of the format string itself and any
                    	// percent sign there would be treated as a specifier.
                    	Toast.makeText( sankaku.this, String.format("%s" + omo, item), Toast.LENGTH_SHORT ).show();
                    	
                    	// The chain tests sp_88 down to sp_24 and then sp_2 up to sp_23; the first
                    	// equal string wins, so if two resources held the same text only the
                    	// earlier-tested gravity could ever appear.
                    	if ( item.equals(sp_88) ) {
                    		// Gravities are stored as text exactly as written; the calculation
                    		// parses them, so "1.50" becomes 1.5 and the history prints it as 1.5.
                    		text5.setText("1.50");
                        	text1.setText( ss + "__" + sp_88 );
                    	}else if( item.equals(sp_87) ) {
                    		text5.setText("1.56");
                        	text1.setText( ss + "__" + sp_87 );
                    	}else if( item.equals(sp_86) ) {
                    		text5.setText("1.33");
                        	text1.setText( ss + "__" + sp_86 );
                    	}else if( item.equals(sp_85) ) {
                    		text5.setText("1.32");
                        	text1.setText( ss + "__" + sp_85 );
                    	}else if( item.equals(sp_84) ) {
                    		text5.setText("1.52");
                        	text1.setText( ss + "__" + sp_84 );
                    	}else if( item.equals(sp_83) ) {
                    		text5.setText("0.87");
                        	text1.setText( ss + "__" + sp_83 );
                    	}else if( item.equals(sp_82) ) {
                    		text5.setText("1.71");
                        	text1.setText( ss + "__" + sp_82 );
                    	}else if( item.equals(sp_81) ) {
                    		text5.setText("2.03");
                        	text1.setText( ss + "__" + sp_81 );
                    	}else if( item.equals(sp_80) ) {
                    		text5.setText("1.77");
                        	text1.setText( ss + "__" + sp_80 );                    	
                    	}else if( item.equals(sp_79) ) {
                    		text5.setText("2.13");
                        	text1.setText( ss + "__" + sp_79 );
                    	}else if( item.equals(sp_78) ) {
                    		text5.setText("1.61");
                        	text1.setText( ss + "__" + sp_78 );
                    	}else if( item.equals(sp_77) ) {
                    		// Three-decimal values such as 0.595 keep full precision through the
                    		// product; only the finished weight is truncated, to three places.
                    		text5.setText("0.595");
                        	text1.setText( ss + "__" + sp_77 );
                    	}else if( item.equals(sp_76) ) {
                    		text5.setText("0.91");
                        	text1.setText( ss + "__" + sp_76 );
                    	}else if( item.equals(sp_75) ) {
                    		text5.setText("1.83");
                        	text1.setText( ss + "__" + sp_75 );
                    	}else if( item.equals(sp_74) ) {
                    		text5.setText("2.80");
                        	text1.setText( ss + "__" + sp_74 );                    	
                    	}else if( item.equals(sp_73) ) {
                    		text5.setText("2.20");
                        	text1.setText( ss + "__" + sp_73 );
                    	}else if( item.equals(sp_72) ) {
                    		text5.setText("0.922");
                        	text1.setText( ss + "__" + sp_72 );
                    	}else if( item.equals(sp_71) ) {
                    		text5.setText("3.07");
                        	text1.setText( ss + "__" + sp_71 );
                    	}else if( item.equals(sp_70) ) {
                    		text5.setText("1.60");
                        	text1.setText( ss + "__" + sp_70 );
                    	}else if( item.equals(sp_69) ) {
                    		text5.setText("0.20");
                        	text1.setText( ss + "__" + sp_69 );
                    	}else if( item.equals(sp_68) ) {
                    		text5.setText("1.50");
                        	text1.setText( ss + "__" + sp_68 );
                    	}else if( item.equals(sp_67) ) {
                    		text5.setText("0.441");
                        	text1.setText( ss + "__" + sp_67 );
                    	}else if( item.equals(sp_66) ) {
                    		text5.setText("1.110");
                        	text1.setText( ss + "__" + sp_66 );
                    	}else if( item.equals(sp_65) ) {
                    		text5.setText("0.240");
                        	text1.setText( ss + "__" + sp_65 );
                    	}else if( item.equals(sp_64) ) {
                    		text5.setText("0.560");
                        	text1.setText( ss + "__" + sp_64 );
                    	}else if( item.equals(sp_63) ) {
                    		text5.setText("0.673");
                        	text1.setText( ss + "__" + sp_63 );
                    	}else if( item.equals(sp_62) ) {
                    		text5.setText("0.626");
                        	text1.setText( ss + "__" + sp_62 );
                    	}else if( item.equals(sp_61) ) {
                           text5.setText("0.288");
                           text1.setText( ss + "__" + sp_61 );                          
                    	}else if( item.equals(sp_60) ) {
                    		text5.setText("0.481");
                        	text1.setText( ss + "__" + sp_60 );                    	
                    	}else if( item.equals(sp_59) ) {
                    		text5.setText("0.944");
                        	text1.setText( ss + "__" + sp_59 );
                    	}else if( item.equals(sp_58) ) {
                    		text5.setText("0.433");
                        	text1.setText( ss + "__" + sp_58 );
                    	}else if( item.equals(sp_57) ) {
                    		text5.setText("0.593");
                        	text1.setText( ss + "__" + sp_57 );
                    	}else if( item.equals(sp_56) ) {
                    		text5.setText("2.70");
                        	text1.setText( ss + "__" + sp_56 );
                    	}else if( item.equals(sp_55) ) {
                    		text5.setText("1.27");
                        	text1.setText( ss + "__" + sp_55 );
                    	}else if( item.equals(sp_54) ) {
                    		text5.setText("1.97");
                        	text1.setText( ss + "__" + sp_54 );
                    	}else if( item.equals(sp_53) ) {
                    		text5.setText("2.21");
                        	text1.setText( ss + "__" + sp_53 );                    	
                    	}else if( item.equals(sp_52) ) {
                    		text5.setText("2.61");
                        	text1.setText( ss + "__" + sp_52 );
                    	}else if( item.equals(sp_51) ) {
                    		text5.setText("0.84");
                        	text1.setText( ss + "__" + sp_51 );
                    	}else if( item.equals(sp_50) ) {
                    		text5.setText("2.20");
                        	text1.setText( ss + "__" + sp_50 );
                    	}else if( item.equals(sp_49) ) {
                    		text5.setText("2.70");
                        	text1.setText( ss + "__" + sp_49 );
                    	}else if( item.equals(sp_48) ) {
                    		text5.setText("2.20");
                        	text1.setText( ss + "__" + sp_48 );
                    	}else if( item.equals(sp_47) ) {
                    		text5.setText("2.80");
                        	text1.setText( ss + "__" + sp_47 );
                    	}else if( item.equals(sp_46) ) {
                    		text5.setText("2.68");
                        	text1.setText( ss + "__" + sp_46 );
                    	}else if( item.equals(sp_45) ) {
                    		text5.setText("2.66");
                        	text1.setText( ss + "__" + sp_45 );                    	
                    	}else if( item.equals(sp_44) ) {
                    		text5.setText("3.52");
                        	text1.setText( ss + "__" + sp_44 );
                    	}else if( item.equals(sp_43) ) {
                    		text5.setText("4.00");
                        	text1.setText( ss + "__" + sp_43 );
                    	}else if( item.equals(sp_42) ) {
                    		text5.setText("1.73");
                        	text1.setText( ss + "__" + sp_42 );
                    	}else if( item.equals(sp_41) ) {
                    		// Large gravities reach the tonne range sooner: a plate of W 1000, H
                    		// 1000, t 100 at 19.84 gives 500000 x 100 / 1000000 x 19.84 = 992 kg,
                    		// still inside the kilogram band.
                    		text5.setText("8.94");
                        	text1.setText( ss + "__" + sp_41 );
                    	}else if( item.equals(sp_40) ) {
                    		text5.setText("8.01");
                        	text1.setText( ss + "__" + sp_40 );
                    	}else if( item.equals(sp_39) ) {
                    		text5.setText("19.84");
                        	text1.setText( ss + "__" + sp_39 );
                    	}else if( item.equals(sp_38) ) {
                    		text5.setText("1.738");
                        	text1.setText( ss + "__" + sp_38 );                    	
                    	}else if( item.equals(sp_37) ) {
                    		text5.setText("7.44");
                        	text1.setText( ss + "__" + sp_37 );
                    	}else if( item.equals(sp_36) ) {
                    		text5.setText("0.534");
                        	text1.setText( ss + "__" + sp_36 );
                    	}else if( item.equals(sp_35) ) {
                    		text5.setText("6.757");
                        	text1.setText( ss + "__" + sp_35 );
                    	}else if( item.equals(sp_34) ) {
                    		text5.setText("7.31");
                        	text1.setText( ss + "__" + sp_34 );
                    	}else if( item.equals(sp_33) ) {
                    		text5.setText("13.54");
                        	text1.setText( ss + "__" + sp_33 );
                    	}else if( item.equals(sp_32) ) {
                    		text5.setText("8.90");
                        	text1.setText( ss + "__" + sp_32 );                    	
                    	}else if( item.equals(sp_31) ) {
                    		text5.setText("5.32");
                        	text1.setText( ss + "__" + sp_31 );
                    	}else if( item.equals(sp_30) ) {
                    		text5.setText("5.904");
                        	text1.setText( ss + "__" + sp_30 );
                    	}else if( item.equals(sp_29) ) {
                    		text5.setText("8.65");
                        	text1.setText( ss + "__" + sp_29 );
                    	}else if( item.equals(sp_28) ) {
                    		text5.setText("18.95");
                        	text1.setText( ss + "__" + sp_28 );
                    	}else if( item.equals(sp_27) ) {
                    		text5.setText("7.31");
                        	text1.setText( ss + "__" + sp_27 );
                    	}else if( item.equals(sp_26) ) {
                    		// "19.3" here and "19.30" further down parse to the same double, so
                    		// both show as 19.3 in the history.
                    		text5.setText("19.3");
                        	text1.setText( ss + "__" + sp_26 );
                    	}else if( item.equals(sp_25) ) {
                    		text5.setText("7.13");
                        	text1.setText( ss + "__" + sp_25 );                    	
                    	}else if(item.equals(sp_24)) {
                    		text5.setText("7.21");
                        	text1.setText( ss + "__" + sp_24 );
                        }else if(item.equals(sp_2)) {
                          	// From here the chain runs upward from sp_2; its position after sp_88
                          	// to sp_24 only matters if names coincide.
                          	text5.setText("7.85");
                          	text1.setText( ss + "__" + sp_2 );
                        }else if(item.equals(sp_3)) {
                           	text5.setText("2.71");
                           	text1.setText( ss + "__" + sp_3 );
                        }else if(item.equals(sp_4)) {
                            text5.setText("7.93"); 
                            text1.setText( ss + "__" + sp_4 );
                        }else if(item.equals(sp_5)) {
                            text5.setText("8.45");
                            text1.setText( ss + "__" + sp_5 );
                        }else if(item.equals(sp_6)) {
                            text5.setText("21.37");
                            text1.setText( ss + "__" + sp_6 );
                        }else if(item.equals(sp_7)) {
                            text5.setText("19.30");
                            text1.setText( ss + "__" + sp_7 );
                        }else if(item.equals(sp_8)) {
                        	text5.setText("10.50");
                            text1.setText( ss + "__" + sp_8 );
                        }else if(item.equals(sp_9)) {
                            text5.setText("8.93");
                            text1.setText( ss + "__" + sp_9 );
                        }else if(item.equals(sp_10)) {  
                            text5.setText("4.51");
                            text1.setText( ss + "__" + sp_10 );
                        }else if(item.equals(sp_11)) {
                            text5.setText("11.34");
                            text1.setText( ss + "__" + sp_11 );
                        }else if(item.equals(sp_12)) {
                            text5.setText("8.90");
                            text1.setText( ss + "__" + sp_12 );
                        }else if(item.equals(sp_13)) {
                            text5.setText("2.79");
                            text1.setText( ss + "__" + sp_13 );
                        }else if(item.equals(sp_14)) {
                            text5.setText("2.48");
                            text1.setText( ss + "__" + sp_14 );
                        }else if(item.equals(sp_15)) {
                            text5.setText("1.19");
                            text1.setText( ss + "__" + sp_15 );
                        }else if(item.equals(sp_16)) {
                            text5.setText("1.20");
                            text1.setText( ss + "__" + sp_16 );
                        }else if(item.equals(sp_17)) {
                            text5.setText("1.15");
                            text1.setText( ss + "__" + sp_17 );
                        }else if(item.equals(sp_18)) {
                            text5.setText("1.51");
                            text1.setText( ss + "__" + sp_18 );
                        }else if(item.equals(sp_19)) {
                            text5.setText("1.60");
                            text1.setText( ss + "__" + sp_19 );
                        }else if(item.equals(sp_20)) {
                           text5.setText("1.43");
                           text1.setText( ss + "__" + sp_20 );                          
                        }else if(item.equals(sp_21)) {
                            text5.setText("1.80");
                            text1.setText( ss + "__" + sp_21 );
                        }else if(item.equals(sp_22)) {
                            text5.setText("1.36");
                            text1.setText( ss + "__" + sp_22 );
                        }else if(item.equals(sp_23)) {
                            text5.setText("2.30");
                            text1.setText( ss + "__" + sp_23 );
                        }else {
                    // No name matched: a second identical toast is shown, and text05_id keeps the
                    // gravity left by the previous selection, which the next calculation then
                    // uses.
                    Toast.makeText( sankaku.this, String.format("%s" + omo, item), Toast.LENGTH_SHORT ).show();
                           }
                       }
                	
                }
                

                
                
                
                // Called when the child spinner's selection disappears; it only shows a fixed
                // diagnostic toast.
                public void onNothingSelected( AdapterView<?> parent ) {
                    Toast.makeText( sankaku.this, "onNothingSelected", Toast.LENGTH_LONG ).show();
                }                
            } ); 
            
        } 

 
			    // The parent losing its selection needs no action; the child keeps the entries it
			    // already has.
			    public void onNothingSelected( AdapterView<?> parent ) {
			        }
			} ); 
        

		    
        // The theme is read only here, so a change made on the Preference screen shows once this
        // activity is created again. The value is stored as a string, hence parseInt; the default
        // "11" picks the background6/back_black pair, and an unlisted number leaves the layout's
        // own backgrounds.
        SharedPreferences pref = getSharedPreferences("kg_tool",MODE_PRIVATE);
        int sankaku_color = Integer.parseInt(pref.getString("sankaku_color", "11"));
        LinearLayout v = (LinearLayout)findViewById(R.id.v_msg);
        TextView sansyou =(TextView)findViewById(R.id.button5);
        TextView keisan =(TextView)findViewById(R.id.button1);
        TextView kuria =(TextView)findViewById(R.id.button2);
        // The three buttons share one drawable and the message area v gets its own; the checks are
        // separate ifs, but the values differ, so at most one applies.
        if (sankaku_color == 1 ) {
        	 sansyou.setBackgroundResource(R.drawable.background);
         	 keisan.setBackgroundResource(R.drawable.background);
         	 kuria.setBackgroundResource(R.drawable.background);
         	 v.setBackgroundResource(R.drawable.back_sikaku);
        } 
        if (sankaku_color == 2 ) {
       	 	sansyou.setBackgroundResource(R.drawable.background4);
       	 	keisan.setBackgroundResource(R.drawable.background4);
       	 	kuria.setBackgroundResource(R.drawable.background4);
       	 	v.setBackgroundResource(R.drawable.back_kyu);
        } 
        if (sankaku_color == 3 ) {
       	 	sansyou.setBackgroundResource(R.drawable.background5);
       	 	keisan.setBackgroundResource(R.drawable.background5);
       	 	kuria.setBackgroundResource(R.drawable.background5);
       	 	v.setBackgroundResource(R.drawable.back_ensui);
       } 
        if (sankaku_color == 4 ) {
       	 	sansyou.setBackgroundResource(R.drawable.background2);
       	 	keisan.setBackgroundResource(R.drawable.background2);
       	 	kuria.setBackgroundResource(R.drawable.background2);
           	v.setBackgroundResource(R.drawable.back_kakupaipu);
       }  
        if (sankaku_color == 5 ) {
          	 sansyou.setBackgroundResource(R.drawable.background3);
          	 keisan.setBackgroundResource(R.drawable.background3);
          	 kuria.setBackgroundResource(R.drawable.background3);
          	 v.setBackgroundResource(R.drawable.back_marupaipu);
       }   
        if (sankaku_color == 6 ) {
          	 sansyou.setBackgroundResource(R.drawable.background1);
          	 keisan.setBackgroundResource(R.drawable.background1);
          	 kuria.setBackgroundResource(R.drawable.background1);
          	 v.setBackgroundResource(R.drawable.back_marubo);
       } 
        if (sankaku_color == 11 ) {
          	 sansyou.setBackgroundResource(R.drawable.background6);
          	 keisan.setBackgroundResource(R.drawable.background6);
          	 kuria.setBackgroundResource(R.drawable.background6);
          	 v.setBackgroundResource(R.drawable.back_black);
       } 
        if (sankaku_color == 12 ) {
          	 sansyou.setBackgroundResource(R.drawable.background7);
          	 keisan.setBackgroundResource(R.drawable.background7);
          	 kuria.setBackgroundResource(R.drawable.background7);
          	 v.setBackgroundResource(R.drawable.back_white);
       }
    
     
        
        
        // Thickness entry: the dialog writes the typed text into edittext1, which the calculate
        // handler later parses as a.
        final Button button_t = (Button)findViewById(R.id.b_t);
        button_t.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {   
			
	   	   SharedPreferences pref = getSharedPreferences("kg_tool",MODE_PRIVATE);
	       // Switch_preference picks the unit mode: "20" gives the top_di_inc title and init_inc
	       // suffix, "10" the top_di_ms title and init_mm suffix; unset means "10", and any other
	       // value leaves the dialog untitled with the init_mm suffix.
	       int Switch_mm =  Integer.parseInt(pref.getString("Switch_preference", "10"));
	       final EditText t_View = new EditText(sankaku.this);
		   final String ms_t = getString(R.string.top_t);
		   final String di_ms = getString(R.string.top_di_ms);
		   final String di_inc = getString(R.string.top_di_inc);
		    // Decimal number keyboard; an empty or lone "." entry still reaches the view and makes
		    // the later Double.parseDouble fail, ending in "??".
		    t_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		    AlertDialog.Builder dlg = new AlertDialog.Builder(sankaku.this);
	           if(Switch_mm==10){
	               dlg.setTitle("(t)="+di_ms);
	           }
	           if(Switch_mm==20){
	               dlg.setTitle("(t)="+di_inc);
	            } 
		   dlg.setIcon(R.drawable.sankaku); 
		   dlg.setView(t_View);
		   dlg.setPositiveButton(ms_t, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String t = t_View.getText().toString();
				// The unit suffix uses the switch value read when the dialog opened, not at the
				// time OK is pressed.
				String mm= getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm); 			
				// The label only echoes the entry, for example "10" + unit text + " = (t)"; the
				// calculation reads edittext1, never this label.
				button_t.setText(t+mm+" = (t)");
				TextView editText1 = (TextView) findViewById(R.id.edittext1); 
				editText1.setText(t);
				// The toast confirms the raw text, even when it is empty.
				Toast.makeText(sankaku.this ,"(t)="+ t, Toast.LENGTH_SHORT).show();
		         			}
				})
		    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
				}).show();
					}
						});
        // Height entry, the same flow as thickness but writing edittext2, which the calculation
        // reads as c.
        final Button button_h = (Button)findViewById(R.id.b_h);
        button_h.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {	

		   	   SharedPreferences pref = getSharedPreferences("kg_tool",MODE_PRIVATE);
		       // Read again on every tap, so a unit change made in the preferences affects the
		       // next dialog at once.
		       int Switch_mm =  Integer.parseInt(pref.getString("Switch_preference", "10"));
	           final EditText h_View = new EditText(sankaku.this);
			   final String ms_h = getString(R.string.top_h); 
			   final String di_ms = getString(R.string.top_di_ms);
			   final String di_inc = getString(R.string.top_di_inc);
			    h_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			    AlertDialog.Builder dlg = new AlertDialog.Builder(sankaku.this);
		           if(Switch_mm==10){
		               dlg.setTitle("(H)="+di_ms);
		           }
		           if(Switch_mm==20){
		               dlg.setTitle("(H)="+di_inc);
		            } 
				   dlg.setIcon(R.drawable.sankaku); 
				   dlg.setView(h_View);		   
				   dlg.setPositiveButton(ms_h, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					
						String h = h_View.getText().toString();
						// Any switch value other than 20 gives the init_mm suffix.
						String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm); 
						button_h.setText(h + mm + " = (H)");
						TextView editText2 = (TextView) findViewById(R.id.edittext2);
						// edittext2 is the value the formula multiplies with the width and halves.
						editText2.setText(h);
						Toast.makeText(sankaku.this ,"(H)="+ h, Toast.LENGTH_SHORT).show();
								}
									})
				    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
							}
								}).show();
				 			}
				});
        // Width entry, writing edittext3, which the calculation reads as b.
        final Button button_w = (Button)findViewById(R.id.b_w);
        button_w.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {		
			
			   	   SharedPreferences pref = getSharedPreferences("kg_tool",MODE_PRIVATE);
			       int Switch_mm =  Integer.parseInt(pref.getString("Switch_preference", "10"));
		           final EditText w_View = new EditText(sankaku.this);
				   final String ms_w = getString(R.string.top_w);
				   final String di_ms = getString(R.string.top_di_ms);
				   final String di_inc = getString(R.string.top_di_inc);
				    w_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				    AlertDialog.Builder dlg = new AlertDialog.Builder(sankaku.this);
			           if(Switch_mm==10){
			               dlg.setTitle("(W)="+di_ms);
			           }
			           if(Switch_mm==20){
			               dlg.setTitle("(W)="+di_inc);
			            } 
			        dlg.setIcon(R.drawable.sankaku); 
			        dlg.setView(w_View);
			        dlg.setPositiveButton(ms_w, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String w = w_View.getText().toString();
						// Same suffix rule as the thickness and height dialogs.
						String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm); 
						button_w.setText(w + mm + " = (W)");
						TextView editText3 = (TextView) findViewById(R.id.edittext3);
						editText3.setText(w);
						Toast.makeText( sankaku.this ,"(W)="+ w, Toast.LENGTH_SHORT).show();
								}
									})
				    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
							}
								}).show();
				 			}
				 				});
       // Count entry; it carries no unit, so the switch is not read. The text goes to edittext4
       // and becomes d, the multiplier of the weight.
       final Button button_su = (Button)findViewById(R.id.b_kazu);
       button_su.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {		
		
	           final EditText kazu_View = new EditText(sankaku.this);
			   final String ms_kasu = getString(R.string.top_kazu);
			   final String di_kazu = getString(R.string.top_di_kazu);
			   
			    // The decimal flag lets a fractional count through; the weight uses it exactly,
			    // while the history prints it rounded half-up to a whole number.
			    kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			    AlertDialog.Builder dlg = new AlertDialog.Builder(sankaku.this);
			    
		           dlg.setIcon(R.drawable.sankaku) ;
		           // The title is fixed to top_di_kazu, unlike the unit-dependent titles of the
		           // other dialogs.
		           dlg.setTitle("" + di_kazu);
		           
		           dlg.setView(kazu_View);
		           dlg.setPositiveButton(ms_kasu, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton){
						String kazu = kazu_View.getText().toString();
						String su = getString(R.string.top_su);
						button_su.setText(kazu + " =" + su);
						TextView editText4 = (TextView) findViewById(R.id.edittext4);
						editText4.setText(kazu);
						Toast.makeText( sankaku.this , su + "=" + kazu, Toast.LENGTH_SHORT).show();
								}
									})
				    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
							}
								}).show();
				 			}
				 				});
       // Unit-price entry; its title follows the unit switch, but the value is stored unchanged in
       // tanka_1 and multiplied by whatever weight is current, in kg or lb.
       final Button button_ta = (Button)findViewById(R.id.b_tanka);
       button_ta.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {		
			
		   	   SharedPreferences pref = getSharedPreferences("kg_tool",MODE_PRIVATE);
		       int Switch_mm =  Integer.parseInt(pref.getString("Switch_preference", "10"));
		       
	           final EditText tanka_View = new EditText(sankaku.this);
			   final String ms_tanka = getString(R.string.top_tanka);
			   final String di_tanka = getString(R.string.top_di_tanka);
			   final String di_ruikei = getString(R.string.top_di_tanka_inc);
			    tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			    AlertDialog.Builder dlg = new AlertDialog.Builder(sankaku.this);
			    
		           if(Switch_mm==10){
		               dlg.setTitle("" + di_tanka);
		           }
		           if(Switch_mm==20){
		               dlg.setTitle("" + di_ruikei);
		            }
		           dlg.setIcon(R.drawable.sankaku); 
		           dlg.setView(tanka_View);
		           dlg.setPositiveButton(ms_tanka, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						
						String ta = tanka_View.getText().toString();
						String tan= getString(R.string.top_tan);
						button_ta.setText(ta+" ="+ tan);
						TextView editText10 = (TextView) findViewById(R.id.tanka_1);
						// tanka_1 is parsed as ta; the clear button resets it to "0", which prices
						// everything at zero.
						editText10.setText(ta);
						Toast.makeText( sankaku.this , tan + "=" + ta, Toast.LENGTH_SHORT).show();
							}
								})
				    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
							}
								}).show();
					 			}
						}); 	
     
        
       
        // Calculate: reads every input as text, computes the weight, updates the running total and
        // both costs, records one history block and attaches the send listener again.
        button1 = (Button)findViewById(R.id.button1);
       button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			
				TextView editText1 = (TextView) findViewById(R.id.edittext1);
				TextView editText2 = (TextView) findViewById(R.id.edittext2);
				TextView editText3 = (TextView) findViewById(R.id.edittext3);
				TextView resultView = (TextView) findViewById(R.id.edittext);
				TextView editText4 = (TextView) findViewById(R.id.edittext4);
				TextView text5 = (TextView) findViewById(R.id.text05_id);
				TextView editText10 = (TextView) findViewById(R.id.tanka_1);
				
				// text1, text3 and text2 hold t, W and H; below they become a, b and c in that
				// crossed order, so b is the width and c the height.
				String text1 = editText1.getText().toString();
				String text3 = editText3.getText().toString();
				String text2 = editText2.getText().toString();
				String text4 = editText4.getText().toString();
				String t5 = text5.getText().toString();
				String text10 = editText10.getText().toString();
	
				String en= getString(R.string.tanka_a);
				
				// goukei holds the running total, tan_a its cost, and tanka this calculation's
				// cost.
				TextView goukei = (TextView)findViewById(R.id.goukei);
				TextView tan_a =(TextView)findViewById(R.id.tan_10);
				TextView tanka =(TextView)findViewById(R.id.tanka);
				String go = goukei.getText().toString();
				// The running total is parsed before the try, so goukei must hold a number before
				// every press; the reset writes "0" and each calculation writes a truncated
				// decimal.
				double g1 = Double.parseDouble(go);
				
				// Any unparsable input (empty, ".", or the gravity cleared by sp_1) jumps to the
				// catch before the total, costs and history change.
				try {
					double a = Double.parseDouble(text1) ;
					double b = Double.parseDouble(text3) ;
					double c = Double.parseDouble(text2) ;
					double d = Double.parseDouble(text4) ;
					double f = Double.parseDouble(t5) ;
					double ta = Double.parseDouble(text10) ;
					
			        SharedPreferences pref = getSharedPreferences("kg_tool",MODE_PRIVATE);
			        // The unit switch is read again here, so the mode used is the one saved at the
			        // moment of the press.
			        int Switch_mm =  Integer.parseInt(pref.getString("Switch_preference", "10"));
			        
					// Millimetre mode: W x H / 2 is the triangle area, times t the volume, then /
					// 1000000 and times the gravity and count gives the kilogram figure. Example W
					// = 100, H = 200, t = 10, gravity 7.85, count 1: 10000 x 10 / 1000000 x 7.85 =
					// 0.785.
					if(Switch_mm==10){
					TextView top1 =(TextView)findViewById(R.id.top_msg);
			        String top = getString(R.string.top_msg1);
					// top_msg records which mode produced the figures now on screen.
					top1.setText(""+top);
					TextView  kg_view =(TextView)findViewById(R.id.gou_kg);
					
					double x = b * c / 2 * a / 1000000 * f * d;
					String s = String.valueOf(x);
					// Going through String.valueOf keeps the shortest decimal form of the double,
					// so truncating to three places cuts 0.7850000000000001 to 0.785 instead of
					// working on its binary expansion.
					BigDecimal bi = new BigDecimal(s);		
				    double k0 = bi.setScale(3,
				    BigDecimal.ROUND_DOWN).doubleValue();
				    
				    // Adds this piece to the stored total, first turning a total last stored in
				    // pounds into kilograms at 0.45359237 kg per lb. Example: a stored 2.0 "_lb"
				    // becomes 0.90718474, plus 0.785 gives 1.69218474, shown as 1.69.
				    double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1); 
			        String s21 = String.valueOf(gou);
					BigDecimal gou_a = new BigDecimal(s21);
					// Only the displayed total is truncated to two places; gou itself stays
					// unrounded for the cost below.
					double gou_a1 = gou_a.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
					String ju1 = String.valueOf(gou_a1);
				
					goukei.setText(""+ju1);
					// The unit label marks the total as kilograms; the next calculation checks it
					// before adding.
					kg_view.setText("_kg");
					// k10 repeats k0's truncation, so this calculation's cost uses the same
					// three-decimal weight as the display.
					double k10 = bi.setScale(3,
							BigDecimal.ROUND_DOWN).doubleValue();
					
                    
				    // tk prices the whole running total, tk1 only this calculation, whose weight
				    // already includes the count.
				    double tk = gou * ta  ;
				    double tk1 = k10 * ta  ;
				    
				   
				    
				    String stk = String.valueOf(tk);
					BigDecimal tk_a = new BigDecimal(stk);
				    // Costs are truncated to one place: with a unit price of 500, 1.69218474 x 500
				    // = 846.09237 gives 846.0 and 0.785 x 500 gives 392.5.
				    double tk_a1 = tk_a.setScale(1,
				        BigDecimal.ROUND_DOWN).doubleValue();
				    String stk1 = String.valueOf(tk1);
					BigDecimal tk1_a = new BigDecimal(stk1);
				    double tk1_a1 = tk1_a.setScale(1,
					     BigDecimal.ROUND_DOWN).doubleValue();
				   
				    
				    String stk2 = String.valueOf(tk_a1);
				    // Each cost text is followed by the tanka_a string.
				    tan_a.setText(""+stk2+en);
				    
				    String stk3 = String.valueOf(tk1_a1);
				    tanka.setText(""+stk3+en); 

			       
			       // Picks a display unit from the kilogram value k0: from 1 to 1000 it stays in
			       // kg, from 0.001 up to 1 it is recomputed in grams, below 0.001 in milligrams,
			       // above 1000 in tonnes. Each branch starts again from the raw product, so small
			       // weights keep three decimals of their own unit.
			       if(k0>=1 &&  k0<=1000) {
			        String ken_1 = String.valueOf(k0); 
			        resultView.setText(""+ken_1+" Kg");
			       	}else if (k0<=1 && k0>=0.001) {
			        // For the example above: 10000 x 10 / 1000 x 7.85 = 785.0, shown as "785.0 g".
			        double x2 = b * c / 2 * a / 1000 * f * d;
			        String s2 = String.valueOf(x2);
					BigDecimal b2 = new BigDecimal(s2);
				    double k2 = b2.setScale(3,
				           BigDecimal.ROUND_DOWN).doubleValue();
				    String ken_2 = String.valueOf(k2); 
				    resultView.setText(""+ken_2+" g");
			       	}else if(k0<0.001) {
				    // Dividing by 1 gives milligrams; a product of zero or below also lands here,
				    // since it is under 0.001.
				    double x3 = b * c / 2 * a / 1 * f * d;
			        String s3 = String.valueOf(x3);
					BigDecimal b3 = new BigDecimal(s3);
				    double k3 = b3.setScale(3,
						BigDecimal.ROUND_DOWN).doubleValue();
				    String ken_3 = String.valueOf(k3); 
				    resultView.setText(""+ken_3+" mg");
			        }else{
				    // Only k0 above 1000 reaches this branch; for example k0 = 2500 shows "2.5
				    // ton".
				    double x1 = b * c / 2 * a / 1000000000 * f * d;
			        String s1 = String.valueOf(x1);
					BigDecimal b1 = new BigDecimal(s1);
				    double k1 = b1.setScale(3,
					       BigDecimal.ROUND_DOWN).doubleValue();
				    String ken_4 = String.valueOf(k1); 
				    resultView.setText(""+ken_4+" ton");
			       	}	
				}
				
				// Inch mode: each dimension is multiplied by 25.4 and fed to the millimetre
				// kilogram formula, and the result is divided by 0.45359237 to show pounds. There
				// is no unit ladder here, so every weight appears in lb.
				if(Switch_mm==20){
			    TextView top1 =(TextView)findViewById(R.id.top_msg);
			    String top2 = getString(R.string.top_msg2);
				top1.setText(""+top2);
				
				double inch_a = a * 25.4 ;
				double inch_b = b * 25.4 ;
				double inch_c = c * 25.4 ;

				double x = inch_b * inch_c / 2 * inch_a / 1000000 * f * d;
				String s = String.valueOf(x);
				BigDecimal bi = new BigDecimal(s);		
			    double k0 = bi.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
			    double kg_z = 0.45359237;
			    
			    // lb comes from the truncated k0 and is truncated again to three places; k0 =
			    // 0.785 gives 1.7306... and is shown as "1.73 _lb".
			    double lb = k0 / kg_z;
			    String s1 = String.valueOf(lb);
				BigDecimal b1 = new BigDecimal(s1);
			    double k1 = b1.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
			    String z = String.valueOf(k1);
		        resultView.setText(""+z+" _lb");
		        TextView  kg_view =(TextView)findViewById(R.id.gou_kg);
		        
		        
		        // A total last stored in kilograms is turned into pounds before the unrounded lb
		        // is added, and the label then switches to "_lb".
		        double gou = lb + (kg_view.getText().toString().equals("_kg") ? g1 / kg_z : g1); 
		        String s21 = String.valueOf(gou);
				BigDecimal gou_a = new BigDecimal(s21);
				double gou_a1 = gou_a.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
				String ju1 = String.valueOf(gou_a1);
				goukei.setText(""+ju1);
				kg_view.setText("_lb");
				
			    // Costs mirror the millimetre mode but use the unrounded lb for this calculation.
			    double tk = gou * ta  ;
			    double tk1 = lb * ta  ;
			    
			   
			    
			    String stk = String.valueOf(tk);
				BigDecimal tk_a = new BigDecimal(stk);
			    double tk_a1 = tk_a.setScale(1,
			        BigDecimal.ROUND_DOWN).doubleValue();
			    String stk1 = String.valueOf(tk1);
				BigDecimal tk1_a = new BigDecimal(stk1);
			    double tk1_a1 = tk1_a.setScale(1,
				     BigDecimal.ROUND_DOWN).doubleValue();
			   
			    String stk2 = String.valueOf(tk_a1);
			    tan_a.setText(""+stk2+en);
			    
			    String stk3 = String.valueOf(tk1_a1);
			    tanka.setText(""+stk3+en);
				}

					// History recording runs in both modes; with a switch value other than 10 or
					// 20 it still runs, and kg and tan then hold the texts left by the previous
					// calculation.
					TextView l1 = (TextView)findViewById(R.id.l_1);
					TextView l2 = (TextView)findViewById(R.id.l_2);
					TextView l3 = (TextView)findViewById(R.id.l_3);
					TextView l4 = (TextView)findViewById(R.id.l_4);
					TextView l5 = (TextView)findViewById(R.id.l_5);
					TextView l6 = (TextView)findViewById(R.id.l_6);
					TextView l7 = (TextView)findViewById(R.id.l_7);
					TextView l8 = (TextView)findViewById(R.id.l_8);
					TextView l9 = (TextView)findViewById(R.id.l_9);
					TextView l10 = (TextView)findViewById(R.id.l_10);
					TextView l11 = (TextView)findViewById(R.id.l_11);
					TextView l12 = (TextView)findViewById(R.id.l_12);
					TextView l13 = (TextView)findViewById(R.id.l_13);
					TextView l14 = (TextView)findViewById(R.id.l_14);
					TextView l15 = (TextView)findViewById(R.id.l_15);
					TextView l16 = (TextView)findViewById(R.id.l_16);
					TextView l17 = (TextView)findViewById(R.id.l_17);
					TextView l18 = (TextView)findViewById(R.id.l_18);
					TextView l19 = (TextView)findViewById(R.id.l_19);
					TextView l20 = (TextView)findViewById(R.id.l_20);
				
				    String ri = getString(R.string.rireki);
				    // koutei holds the number of the next history slot as text; the reset writes
				    // "1.0" and each recorded block writes the following integer.
				    TextView et3 =(TextView)findViewById(R.id.koutei);
				    String koutei = et3.getText().toString(); 
			        // Count shown in the history, rounded half-up: 2.5 gives 3 and 2.4 gives 2.
			        int i = new BigDecimal(d).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
	
					TextView s_textA = (TextView) findViewById(R.id.text1_id);		
					// sp is the material name set by the child spinner; kg and tan are read back
					// from the views just written, so the history shows the same truncated,
					// unit-labelled texts.
					String sp = s_textA.getText().toString();
					String kg=resultView.getText().toString();
					String tan = tanka.getText().toString();
					
	
					TextView btn = (TextView)findViewById(R.id.button1);
					String ko = getString(R.string.ko);
					String ke = getString(R.string.btn_label);
					
					String ti =  getString(R.string.sankaku);
					
					// A non-numeric koutei text throws here and ends in the same "??" path; k1 =
					// ca + 1 rounded is the slot number written back after recording.
					double ca = Double.parseDouble(koutei);
					double k = 1 + ca;
					int k1 = new BigDecimal(k).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
					
				    // All twenty blocks are built on every press, but only the one whose number
				    // equals ca is displayed; each lists material and gravity, t x H x W = weight,
				    // and count x unit price = cost.
				    String i1 = 
							  "\n" + ti + "\n (" + ri + ")\n"  
							+ "\n------(01)------\n"
							+ "    " + sp + "   =    " + f + "\n"
							+ "      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+ "      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 
				String i2 =        
							"\n------(02)------\n"
							+"    " + sp + "   =    " + f + "\n"
							+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i3 =        
							"\n------(03)------\n"
							+"    " + sp + "   =    " + f + "\n"
							+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i4 =        
							"\n------(04)------\n"
							+"    " + sp + "   =    " + f + "\n"
							+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i5 =        
							"\n------(05)------\n"
							+"    " + sp + "   =    " + f + "\n"
							+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i6 =        
							"\n------(06)------\n"
							+"    " + sp + "   =    " + f + "\n"
							+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i7 =
							"\n------(07)------\n"
							+"    " + sp + "   =    " + f + "\n"
							+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i8 =
							"\n------(08)------\n"
							+"    " + sp + "   =    " + f + "\n"
							+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
							+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
	       	     String i9 =
							"\n------(09)------\n"
	     					+"    " + sp + "   =    " + f + "\n"
	     					+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	     					+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
	       	    String i10 = 
				    		"\n------(10)------\n"
	       	    			+"    " + sp + "   =    " + f + "\n"
	       	    			+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    			+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
	       	    String i11 = 
				    		"\n------(11)------\n"
	       	    			+"    " + sp + "   =    " + f + "\n"
	       	    			+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    			+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
	       	    String i12 = 
				    		"\n------(12)------\n"
	       	    			+"    " + sp + "   =    " + f + "\n"
	       	    			+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    			+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i13 =
				    		"\n------(13)------\n"
					        +"    " + sp + "   =    " + f + "\n"
				    		+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
				    		+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				 String i14 = 
				    		 "\n------(14)------\n"
					        +"    " + sp + "   =    " + f + "\n"
					    	+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
					    	+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";					 
	       	     String i15 = 
					    	 "\n------(15)------\n"
	       	    	        +"    " + sp + "   =    " + f + "\n"
	       	    	    	+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    	    	+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";		
	       	     
	       	     String i16 = 
					    	 "\n------(16)------\n"
	       	    	        +"    " + sp + "   =    " + f + "\n"
	       	    	    	+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    	    	+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";		     
	       	    String i17 = 
					    	 "\n------(17)------\n"
	       	    	        +"    " + sp + "   =    " + f + "\n"
	       	    	    	+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    	    	+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";	
	       	    String i18 = 
					    	 "\n------(18)------\n"
	       	    	        +"    " + sp + "   =    " + f + "\n"
	       	    	    	+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    	    	+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
	       	    String i19 = 
					    	 "\n------(19)------\n"
	       	    	        +"    " + sp + "   =    " + f + "\n"
	       	    	   		+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
	       	    		    +"      " + i + "  x  ( " + ta + " ) =  "+tan+"";   	     
	       	    // The last block's header carries END, marking the final slot.
	       	    String i20 = 
					    	 "\n----(20)--END----\n"
	       	    	        +"    " + sp + "   =    " + f + "\n"
		       	    		+"      " +a +" x "+ c +" x " + b+ " = "+kg+"\n"
		       	    		+"      " + i + "  x  ( " + ta + " ) =  "+tan+"";
				     // History colour index and text size come from preferences, defaulting to 7
				     // and 28; an index outside 1 to 8 leaves the slot's current text colour.
				     int kekka_color =  Integer.parseInt(pref.getString("kekka_color", "7"));	
				     int kekka_size =  Integer.parseInt(pref.getString("kekka_size", "28"));
	                 int bl_color = Color.BLACK;
	                 int wh_color = Color.WHITE;
		    	     int bu_color = 0xFF00FFFF;
		    	     int pa_color = 0xFF9900FF;
				     int ye_color = 0xFFFFFF00;
		 	         int gu_color = 0xFFC0C0C0;
				     int li_color = 0xFF00ff00;
				     int pi_color = 0xFFFF0066;
	                
				     // Slot 1 writes the first block and is the only branch that makes the send
				     // button visible, giving it size 28, a drawable and its own text colour; the
				     // reset hides it again.
				     if(ca==1) {
				    	if(kekka_color==1){
		               	 	l1.setTextColor(bl_color); 
						}if(kekka_color==2){
				           	l1.setTextColor(wh_color); 
						}if(kekka_color==3){
				        	l1.setTextColor(bu_color);  
						}if(kekka_color==4){
				           	l1.setTextColor(pa_color);
						}if(kekka_color==5){
				        	l1.setTextColor(ye_color);  
						}if(kekka_color==6){
				         	l1.setTextColor(gu_color);  
						}if(kekka_color==7){
				          	l1.setTextColor(li_color);
						}if(kekka_color==8){
				            l1.setTextColor(pi_color);
						}
                
				        // setTextSize with one argument uses scaled pixels, so the preference
				        // value acts as a size in sp.
				        l1.setTextSize(kekka_size);
						l1.setText(""+i1+"");
						l1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						 
						
						 String s8 = String.valueOf(k1);
						 // Advances the counter: with ca = 1, k1 = 2 is written, so the next press
						 // fills slot 2.
						 et3.setText(""+s8+"");
						
						// The calculate button's label shows how many blocks are recorded (k1 - 1,
						// which equals ca), followed by the ko and btn_label strings.
						int k3 = k1 - 1;
			    		String k5 = String.valueOf(k3);
	                    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
	                    
	                    TextView button_send =(TextView)findViewById(R.id.b_send);
	                    button_send.setTextSize(28);
	                    button_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner));
	                    button_send.setTextColor(0xFFFF3300);
	        }
				     // Slots 2 to 20 repeat the same steps on their own view; when ca exceeds 20,
				     // or is not a whole number, no branch matches, the counter stops and later
				     // presses update the results without adding history.
				     if(ca==2) {
	             	if(kekka_color==1){
                     	l2.setTextColor(bl_color); 
				    }if(kekka_color==2){
				       	l2.setTextColor(wh_color); 
				    }if(kekka_color==3){
				    	l2.setTextColor(bu_color);  
				    }if(kekka_color==4){
				       	l2.setTextColor(pa_color);
                    }if(kekka_color==5){
                    	l2.setTextColor(ye_color);  
				    }if(kekka_color==6){
                     	l2.setTextColor(gu_color);  
			        }if(kekka_color==7){
                      	l2.setTextColor(li_color);
			        }if(kekka_color==8){
                       	l2.setTextColor(pi_color);
				    }
                 	l2.setTextSize(kekka_size);
					l2.setText(""+i2+"");
					l2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
					
	   			    String s8 = String.valueOf(k1);
					et3.setText(""+s8+"");
						
					int k3 = k1 - 1;
			    			String k5 = String.valueOf(k3);
				    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
                                          
                 }
				     if(ca==3) {
					if(kekka_color==1){
                     	l3.setTextColor(bl_color); 
				        }if(kekka_color==2){
				        l3.setTextColor(wh_color); 
				    }if(kekka_color==3){
					 	l3.setTextColor(bu_color);  
					}if(kekka_color==4){
				      	l3.setTextColor(pa_color);
					}if(kekka_color==5){
					 	l3.setTextColor(ye_color);  
					}if(kekka_color==6){
				      	l3.setTextColor(gu_color);  
					}if(kekka_color==7){
				      	l3.setTextColor(li_color);
					}if(kekka_color==8){
				      	l3.setTextColor(pi_color);
					}
					l3.setTextSize(kekka_size);
					l3.setText(""+i3+"");
					l3.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
					
	   			    String s8 = String.valueOf(k1);
					et3.setText(""+s8+"");
						
					int k3 = k1 - 1;
			    			String k5 = String.valueOf(k3);
				    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
				   }
					
              if(ca==4) {
	        	if(kekka_color==1){
	        		l4.setTextColor(bl_color); 
                  }if(kekka_color==2){
		            l4.setTextColor(wh_color); 
				  }if(kekka_color==3){
				    l4.setTextColor(bu_color);  
				  }if(kekka_color==4){
			      	l4.setTextColor(pa_color);
				  }if(kekka_color==5){
					l4.setTextColor(ye_color);  
                  }if(kekka_color==6){
				    l4.setTextColor(gu_color);  
			      }if(kekka_color==7){
			      	l4.setTextColor(li_color);
			      }if(kekka_color==8){
			      	l4.setTextColor(pi_color);
			      }
				l4.setTextSize(kekka_size);
				l4.setText(""+i4+"");
				l4.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
				
				String s8 = String.valueOf(k1);
				et3.setText(""+s8+"");
					
				int k3 = k1 - 1;
		    			String k5 = String.valueOf(k3);
			    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
			   }
           
           
            if(ca==5) {
                if(kekka_color==1){
                   	l5.setTextColor(bl_color); 
			    }if(kekka_color==2){
			       	l5.setTextColor(wh_color); 
			    }if(kekka_color==3){
			    	l5.setTextColor(bu_color);  
			    }if(kekka_color==4){
			       	l5.setTextColor(pa_color);
			    }if(kekka_color==5){
			    	l5.setTextColor(ye_color);  
			    }if(kekka_color==6){
			       	l5.setTextColor(gu_color);  
			    }if(kekka_color==7){
				    l5.setTextColor(li_color);
			    }if(kekka_color==8){
			        l5.setTextColor(pi_color);
			    }
	        l5.setTextSize(kekka_size);
	        l5.setText(""+i5+"");
	        l5.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
	       	        
    			String s8 = String.valueOf(k1);
		        et3.setText(""+s8+"");
	    			
			   int k3 = k1 - 1;
       			String k5 = String.valueOf(k3);
              btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
	    	  }                        
            
           if(ca==6) {
                  if(kekka_color==1){
                	 l6.setTextColor(bl_color); 
			      }if(kekka_color==2){
				    l6.setTextColor(wh_color); 
			      }if(kekka_color==3){
			    	l6.setTextColor(bu_color);  
			      }if(kekka_color==4){
				    l6.setTextColor(pa_color);
			      }if(kekka_color==5){
			    	l6.setTextColor(ye_color);  
				  }if(kekka_color==6){
				    l6.setTextColor(gu_color);  
				  }if(kekka_color==7){
					l6.setTextColor(li_color);
				  }if(kekka_color==8){
					l6.setTextColor(pi_color);
				  }
			    l6.setTextSize(kekka_size);
				l6.setText(""+i6+"");
				l6.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
				
				
				String s8 = String.valueOf(k1);
                et3.setText(""+s8+"");
					
			   int k3 = k1 - 1;
		    			String k5 = String.valueOf(k3);
			    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
			 }
           
            if(ca==7) {
              if(kekka_color==1){
					  l7.setTextColor(bl_color); 
					  }if(kekka_color==2){
					  l7.setTextColor(wh_color); 
			      }if(kekka_color==3){
					l7.setTextColor(bu_color);  
			      }if(kekka_color==4){
					l7.setTextColor(pa_color);
			      }if(kekka_color==5){
					l7.setTextColor(ye_color);  
			      }if(kekka_color==6){
					l7.setTextColor(gu_color);  
			      }if(kekka_color==7){
					l7.setTextColor(li_color);
			      }if(kekka_color==8){
					l7.setTextColor(pi_color);
			      }
			    l7.setTextSize(kekka_size);
				l7.setText(""+i7+"");
				l7.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
				
				

				String s8 = String.valueOf(k1);
                et3.setText(""+s8+"");
					
			   int k3 = k1 - 1;
		    			String k5 = String.valueOf(k3);
			    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
			    }
            
            if(ca==8) {
     		 if(kekka_color==1){
                 l8.setTextColor(bl_color); 
			   }if(kekka_color==2){
				 l8.setTextColor(wh_color); 
			   }if(kekka_color==3){
				 l8.setTextColor(bu_color);  
			   }if(kekka_color==4){				 
			     l8.setTextColor(pa_color);
			   }if(kekka_color==5){
				 l8.setTextColor(ye_color);  
			   }if(kekka_color==6){
				 l8.setTextColor(gu_color);  
			   }if(kekka_color==7){
				 l8.setTextColor(li_color);
			   }if(kekka_color==8){
				 l8.setTextColor(pi_color);
			   }
			 l8.setTextSize(kekka_size);
			 l8.setText(""+i8+"");
			 l8.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
				 
				 

		       String s8 = String.valueOf(k1);
	           et3.setText(""+s8+"");
					
			   int k3 = k1 - 1;
		    			String k5 = String.valueOf(k3);
			    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
			    }
            
            if(ca==9) {
     		 if(kekka_color==1){
                l9.setTextColor(bl_color); 
			  }if(kekka_color==2){
				l9.setTextColor(wh_color); 
			  }if(kekka_color==3){
				l9.setTextColor(bu_color);  
			  }if(kekka_color==4){
				l9.setTextColor(pa_color);
			  }if(kekka_color==5){
				l9.setTextColor(ye_color);  
			  }if(kekka_color==6){
				l9.setTextColor(gu_color);  
			  }if(kekka_color==7){
				l9.setTextColor(li_color);
			  }if(kekka_color==8){
				l9.setTextColor(pi_color);
			  }	
			 l9.setTextSize(kekka_size);
			 l9.setText(""+i9+"");
			 l9.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  

		        String s8 = String.valueOf(k1);
	            et3.setText(""+s8+"");
					
			   int k3 = k1 - 1;
		    			String k5 = String.valueOf(k3);
			    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");

			    }
            
            // Which view is written depends only on the counter value; nothing checks that the
            // earlier slots were filled.
            if(ca==10) {
      		 if(kekka_color==1){
                 l10.setTextColor(bl_color); 
			   }if(kekka_color==2){
				 l10.setTextColor(wh_color); 
			   }if(kekka_color==3){
				 l10.setTextColor(bu_color);  
			   }if(kekka_color==4){
				 l10.setTextColor(pa_color);
			   }if(kekka_color==5){
				 l10.setTextColor(ye_color);  
			   }if(kekka_color==6){
				 l10.setTextColor(gu_color);  
			   }if(kekka_color==7){
				 l10.setTextColor(li_color);
			   }if(kekka_color==8){
				 l10.setTextColor(pi_color);
			   }
			   l10.setTextSize(kekka_size);
			   l10.setText(""+i10+"");
			   l10.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  

			    String s8 = String.valueOf(k1);
	            et3.setText(""+s8+"");
					
			   int k3 = k1 - 1;
		    			String k5 = String.valueOf(k3);
			    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
			  }
            
            if(ca==11) {
      	        if(kekka_color==1){
                  l11.setTextColor(bl_color); 
			      }if(kekka_color==2){
				  l11.setTextColor(wh_color); 
			      }if(kekka_color==3){
			      l11.setTextColor(bu_color);  
			      }if(kekka_color==4){
			      l11.setTextColor(pa_color);
			      }if(kekka_color==5){
			      l11.setTextColor(ye_color);  
			      }if(kekka_color==6){
			      l11.setTextColor(gu_color);  
			      }if(kekka_color==7){
			      l11.setTextColor(li_color);
			      }if(kekka_color==8){
			      l11.setTextColor(pi_color);
			      }              
			      l11.setTextSize(kekka_size);
		          l11.setText(""+i11+"");
		          l11.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
		 
		          String s8 = String.valueOf(k1);
		          et3.setText(""+s8+"");
						
				   int k3 = k1 - 1;
			    			String k5 = String.valueOf(k3);
				    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            "); 

		           }
            
            if(ca==12) {
      		    if(kekka_color==1){
                l12.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l12.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l12.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l12.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l12.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l12.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l12.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l12.setTextColor(pi_color);
  			    }
  			    l12.setTextSize(kekka_size);
  		        l12.setText(""+i12+"");
  		        l12.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
  		 
  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+"");
  						
  			   int k3 = k1 - 1;
			    			String k5 = String.valueOf(k3);
					   btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
  		      }
            
            if(ca==13) {
      		    if(kekka_color==1){
                l13.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l13.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l13.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l13.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l13.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l13.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l13.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l13.setTextColor(pi_color);
  			    }
  			    l13.setTextSize(kekka_size);
  		        l13.setText(""+i13+"");
  		        l13.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  

  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+""); 
  				
		
   			   int k3 = k1 - 1;
	    			String k5 = String.valueOf(k3);
		    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
   		      }
            
            if(ca==14) {
      		    if(kekka_color==1){
                l14.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l14.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l14.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l14.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l14.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l14.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l14.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l14.setTextColor(pi_color);
  			    }

  			    l14.setTextSize(kekka_size);
  		        l14.setText(""+i14+"");
  		        l14.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  

  		       String s8 = String.valueOf(k1);
  		       et3.setText(""+s8+""); 
  						
  		       int k3 = k1 - 1;
   			String k5 = String.valueOf(k3);
	      btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
  		      }
            
            if(ca==15) {
      		    if(kekka_color==1){
                l15.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l15.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l15.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l15.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l15.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l15.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l15.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l15.setTextColor(pi_color);
  			    }
  			    l15.setTextSize(kekka_size);
  		        l15.setText(""+i15+"");
  		        l15.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
  		        
  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+"");
  						
  			   int k3 = k1 - 1;
   			String k5 = String.valueOf(k3);
	      btn.setText(""+k5+"_"+ko+"   =   "+ke+"            "); 

   		      }
            if(ca==16) {
      		    if(kekka_color==1){
                l16.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l16.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l16.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l16.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l16.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l16.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l16.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l16.setTextColor(pi_color);
  			    }
  			    l16.setTextSize(kekka_size);
  		        l16.setText(""+i16+"");
  		        l16.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 

  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+"");
  						
  			    int k3 = k1 - 1;
   			 String k5 = String.valueOf(k3);
	       btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
   		      }
            
            if(ca==17) {
      		    if(kekka_color==1){
                l17.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l17.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l17.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l17.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l17.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l17.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l17.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l17.setTextColor(pi_color);
  			    }
  			    l17.setTextSize(kekka_size);
  		        l17.setText(""+i17+"");
  		        l17.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 

  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+"");
  						
  			    int k3 = k1 - 1;
   			String k5 = String.valueOf(k3);
	      btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
   		      }
            
            if(ca==18) {
      		    if(kekka_color==1){
                l18.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l18.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l18.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l18.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l18.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l18.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l18.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l18.setTextColor(pi_color);
  			    }
  			    l18.setTextSize(kekka_size);
  		        l18.setText(""+i18+"");
  		        l18.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 

  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+"");
  						
  			    int k3 = k1 - 1;
   			String k5 = String.valueOf(k3);
	      btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
   		      }
            
            if(ca==19) {
      		    if(kekka_color==1){
                l19.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l19.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l19.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l19.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l19.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l19.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l19.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l19.setTextColor(pi_color);
  			    }
  			    l19.setTextSize(kekka_size);
  		        l19.setText(""+i19+"");
  		        l19.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); 
  		        
  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+"");

  		        int k3 = k1 - 1;
    		    String k5 = String.valueOf(k3);
    		    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
   		      }
            
            // Slot 20 advances the counter to 21, after which no slot matches until the clear
            // button resets it.
            if(ca==20) {
      		    if(kekka_color==1){
                l20.setTextColor(bl_color); 
  			    }if(kekka_color==2){
				l20.setTextColor(wh_color); 
  			    }if(kekka_color==3){
  			    l20.setTextColor(bu_color);  
  			    }if(kekka_color==4){
  			    l20.setTextColor(pa_color);
  			    }if(kekka_color==5){
  			    l20.setTextColor(ye_color);  
  			    }if(kekka_color==6){
  			    l20.setTextColor(gu_color);  
  			    }if(kekka_color==7){
  			    l20.setTextColor(li_color);
  			    }if(kekka_color==8){
  			    l20.setTextColor(pi_color);
  			    }
  			    l20.setTextSize(kekka_size);
  		        l20.setText(""+i20+"");
  		        l20.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  

  		        String s8 = String.valueOf(k1);
  		        et3.setText(""+s8+"");
  						
  			    int k3 = k1 - 1;
  			    String k5 = String.valueOf(k3);
  			    btn.setText(""+k5+"_"+ko+"   =   "+ke+"            ");
   		      }
				     
				     

				} catch (NumberFormatException e) {
				    // On bad input only the result view changes; total, costs, counter and history
				    // keep their texts, and the send listener below is still attached.
				    resultView.setText("??");
				}
				// The send listener is attached here, inside the calculate handler, so each press
				// replaces it; this activity attaches it nowhere else.
				TextView button_send =(TextView)findViewById(R.id.b_send);
	    	 		button_send.setOnClickListener(new OnClickListener() {
					    public void onClick(View view) {	
					TextView l1 = (TextView)findViewById(R.id.l_1);
					TextView l2 = (TextView)findViewById(R.id.l_2);
					TextView l3 = (TextView)findViewById(R.id.l_3);
					TextView l4 = (TextView)findViewById(R.id.l_4);
					TextView l5 = (TextView)findViewById(R.id.l_5);
					TextView l6 = (TextView)findViewById(R.id.l_6);
					TextView l7 = (TextView)findViewById(R.id.l_7);
					TextView l8 = (TextView)findViewById(R.id.l_8);
					TextView l9 = (TextView)findViewById(R.id.l_9);
					TextView l10 = (TextView)findViewById(R.id.l_10);
					TextView l11 = (TextView)findViewById(R.id.l_11);
					TextView l12 = (TextView)findViewById(R.id.l_12);
					TextView l13 = (TextView)findViewById(R.id.l_13);
					TextView l14 = (TextView)findViewById(R.id.l_14);
					TextView l15 = (TextView)findViewById(R.id.l_15);
					TextView l16 = (TextView)findViewById(R.id.l_16);
					TextView l17 = (TextView)findViewById(R.id.l_17);
					TextView l18 = (TextView)findViewById(R.id.l_18);
					TextView l19 = (TextView)findViewById(R.id.l_19);
					TextView l20 = (TextView)findViewById(R.id.l_20);
				 
					String c1 = l1.getText().toString();
					String c2 = l2.getText().toString();
					String c3 = l3.getText().toString();
					String c4 = l4.getText().toString();
					String c5 = l5.getText().toString();
                    String c6=  l6.getText().toString();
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
	  
                    // 未使用の結果欄 ("0") は送信文に含めない
                    if(c1.equals("0")){
                    	c1=""; 
                    }
                    if(c2.equals("0")){
                    	c2=""; 
                    }
                    if(c3.equals("0")){
                    	c3=""; 
                    }
                    if(c4.equals("0")){
                    	c4=""; 
                    }
                    if(c5.equals("0")){
                    	c5=""; 
                    }
                    if(c6.equals("0")){
                    	c6=""; 
                    }
                    if(c7.equals("0")){
                    	c7=""; 
                    }
                    if(c8.equals("0")){
                    	c8=""; 
                    }
                    if(c9.equals("0")){
                    	c9=""; 
                    }
                    if(c10.equals("0")){
                    	c10=""; 
                    }
                    if(c11.equals("0")){
                    	c11=""; 
                    }
                    if(c12.equals("0")){
                    	c12=""; 
                    }
                    if(c13.equals("0")){
                    	c13=""; 
                    }
                    if(c14.equals("0")){
                    	c14=""; 
                    }
                    if(c15.equals("0")){
                    	c15=""; 
                    }
                    if(c16.equals("0")){
                    	c16=""; 
                    }
                    if(c17.equals("0")){
                    	c17=""; 
                    }
                    if(c18.equals("0")){
                    	c18=""; 
                    }
                    if(c19.equals("0")){
                    	c19=""; 
                    }
                    // Slot 20 left at "0" becomes "\nEND" instead of empty, so a shared text with
                    // fewer than twenty blocks ends with that marker, while a full set ends with
                    // the block whose header holds END.
                    if(c20.equals("0")){
                    	c20="\nEND"; 
                    }
				    
                TextView clp = (TextView) findViewById(R.id.clp);
		        // Blocks are joined in slot order; each already starts with a newline and its
		        // numbered header, so no separator is added.
		        clp.setText(""
			    	+""+c1+""+c2+""+c3+""+c4+""+c5+""
			    	+""+c6+""+c7+""+c8+""+c9+""+c10+"" 
			    	+""+c11+""+c12+""+c13+""+c14+""+c15+""
			    	+""+c16+""+c17+""+c18+""+c19+""+c20+""
			    );
					// The joined text stays in clp until the clear button empties it.
					String msgText1 = clp.getText().toString();
					try {
					Intent intent = new Intent();
					// A plain ACTION_SEND with text/plain lets the user pick any app that takes
					// text; if startActivity throws, for example when no app matches, the catch
					// makes the tap end silently.
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, msgText1);
	 				startActivity(intent);
					}catch (Exception e) {
					}
					    }
					});
							
					}
					});
	 			
		        // Clear button: asks for confirmation; the positive choice resets inputs, results,
		        // total, counter and every history slot, and the negative choice ends the app.
		        final Button button2 = (Button)findViewById(R.id.button2);
		        button2.setOnClickListener(new OnClickListener() {
				 public void onClick( View v ) {
				 AlertDialog.Builder g4 = new AlertDialog.Builder(sankaku.this);		
				 g4.setIcon(R.drawable.sankaku);
				 g4.setTitle(R.string.d_t);
				 g4.setPositiveButton(R.string.d_y, new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int id) {
				 			    TextView e1 = (TextView)findViewById(R.id.edittext1);
						     	e1.setText("");
				 			    TextView b1 = (TextView)findViewById(R.id.b_t);
				 			    b1.setText(R.string.top_t);
				 			   
				 			    TextView e2 = (TextView)findViewById(R.id.edittext2);
						     	e2.setText("");
				 			    TextView b2 = (TextView)findViewById(R.id.b_h);
				 			    b2.setText(R.string.top_h);
				 			    
				 			    TextView e3 = (TextView)findViewById(R.id.edittext3);
						     	e3.setText("");
				 			    TextView b3 = (TextView)findViewById(R.id.b_w);
				 			    b3.setText(R.string.top_w);

				 			    
				 			    TextView e4 = (TextView)findViewById(R.id.edittext4);
						     	// Count and unit price get numeric defaults, so after a reset only
						     	// t, H and W must be entered again; the material and its gravity
						     	// are not touched and carry over.
						     	e4.setText("1");
						     	
				 			    TextView e10 = (TextView)findViewById(R.id.tanka_1);
						     	e10.setText("0");
						     	
				 			    TextView e11 = (TextView)findViewById(R.id.tanka);
						     	// "****" stands in the per-calculation cost until the next
						     	// successful calculation overwrites it.
						     	e11.setText("****"); 
						     	
				 			   String cl = getString(R.string.btn2_label);
				 			   TextView e5 = (TextView)findViewById(R.id.edittext);
						   	   e5.setText(""+cl+"");
						   	   
						   	   TextView et3 =(TextView)findViewById(R.id.koutei);
						   	   // Counter back to slot 1; "1.0" parses to 1, matching the ca == 1
						   	   // branch.
						   	   et3.setText("1.0");
					   	   TextView goukei = (TextView)findViewById(R.id.goukei);
					   	   // The total restarts at 0; its unit label is left as it was, which
					   	   // changes nothing because converting 0 gives 0.
					   	   goukei.setText("0");
					   	   TextView tan_a = (TextView)findViewById(R.id.tan_10);
					   	   tan_a.setText("");
						   	   
				 			   //結果欄を初期状態に戻す
						   	   TextView l1 = (TextView)findViewById(R.id.l_1);
				 			   TextView l2 = (TextView)findViewById(R.id.l_2);
				 			   TextView l3 = (TextView)findViewById(R.id.l_3);
				 			   TextView l4 = (TextView)findViewById(R.id.l_4);
				 			   TextView l5 = (TextView)findViewById(R.id.l_5);
				 			   TextView l6 = (TextView)findViewById(R.id.l_6);
				 			   TextView l7 = (TextView)findViewById(R.id.l_7);
				 			   TextView l8 = (TextView)findViewById(R.id.l_8);
				 			   TextView l9 = (TextView)findViewById(R.id.l_9);
				 			   TextView l10 = (TextView)findViewById(R.id.l_10);
				 			   TextView l11 = (TextView)findViewById(R.id.l_11);
				 			   TextView l12 = (TextView)findViewById(R.id.l_12);
				 			   TextView l13 = (TextView)findViewById(R.id.l_13);
				 			   TextView l14 = (TextView)findViewById(R.id.l_14);
				 			   TextView l15 = (TextView)findViewById(R.id.l_15);
				 			   TextView l16 = (TextView)findViewById(R.id.l_16);
				 			   TextView l17 = (TextView)findViewById(R.id.l_17);
				 			   TextView l18 = (TextView)findViewById(R.id.l_18);
				 			   TextView l19 = (TextView)findViewById(R.id.l_19);
				 			   TextView l20 = (TextView)findViewById(R.id.l_20);
				 			   
				 				// Each slot gets text "0", size 1 and the reset colour; "0" is
				 				// exactly what the send handler drops as an empty slot, so both
				 				// places must use the same text.
				 				l1.setTextColor(0xFF00FFFF); 
				 				l1.setTextSize(1);
				 				l1.setText("0");
				 				
				 				l2.setTextColor(0xFF00FFFF); 
				 				l2.setTextSize(1);
				 				l2.setText("0");
				 				
				 				l3.setTextColor(0xFF00FFFF); 
				 				l3.setTextSize(1);
				 				l3.setText("0");
				 				
				 				l4.setTextColor(0xFF00FFFF); 
				 				l4.setTextSize(1);
				 				l4.setText("0");
				 				
				 				l5.setTextColor(0xFF00FFFF); 
				 				l5.setTextSize(1);
				 				l5.setText("0");
				 				
                                l6.setTextColor(0xFF00FFFF); 
				 				l6.setTextSize(1);
				 				l6.setText("0");
				 				
                                l7.setTextColor(0xFF00FFFF); 
				 				l7.setTextSize(1);
				 				l7.setText("0");
				 				
				 				l8.setTextColor(0xFF00FFFF); 
				 				l8.setTextSize(1);
				 				l8.setText("0");
				 				
                                l9.setTextColor(0xFF00FFFF); 
				 				l9.setTextSize(1);
				 				l9.setText("0");
				 				
                                l10.setTextColor(0xFF00FFFF); 
				 				l10.setTextSize(1);
				 				l10.setText("0");
				 				
                                l11.setTextColor(0xFF00FFFF); 
				 				l11.setTextSize(1);
				 				l11.setText("0");
				 				
                                l12.setTextColor(0xFF00FFFF); 
				 				l12.setTextSize(1);
				 				l12.setText("0");
				 				
                                l13.setTextColor(0xFF00FFFF); 
				 				l13.setTextSize(1);
				 				l13.setText("0");
				 				
				 				l14.setTextColor(0xFF00FFFF); 
				 				l14.setTextSize(1);
				 				l14.setText("0");
				 				
				 				l15.setTextColor(0xFF00FFFF); 
				 				l15.setTextSize(1);
				 				l15.setText("0");
				 				
				 				l16.setTextColor(0xFF00FFFF); 
				 				l16.setTextSize(1);
				 				l16.setText("0");
				 				
				 				l17.setTextColor(0xFF00FFFF); 
				 				l17.setTextSize(1);
				 				l17.setText("0");
				 				
				 				l18.setTextColor(0xFF00FFFF); 
				 				l18.setTextSize(1);
				 				l18.setText("0");
				 				
				 				l19.setTextColor(0xFF00FFFF); 
				 				l19.setTextSize(1);
				 				l19.setText("0");
				 				
				 				l20.setTextColor(0xFF00FFFF); 
				 				l20.setTextSize(1);
				 				l20.setText("0");
				 							 				 				
				 				// Restoring btn_label alone removes the recorded-block count from
				 				// the calculate button.
				 				TextView  btn = (TextView)findViewById(R.id.button1);
				 				String ke = getString(R.string.btn_label);
							    btn.setText(""+ke+"");
							    
				 			    Button button_su = (Button)findViewById(R.id.b_kazu);
			    		    	String ms_kasu = getString(R.string.top_kazu);
					     	    // The count and price buttons get their starting labels back; the
					     	    // t, H and W buttons were reset above.
					     	    button_su.setText(""+ms_kasu+"");
					     	    
				 			    Button button_ta = (Button)findViewById(R.id.b_tanka);
					     	    String tan = getString(R.string.top_tanka);
					     	    button_ta.setText(""+tan+"");
					     	    
					     	    
				 				TextView clp = (TextView)findViewById(R.id.clp);
				 				// Drops the text last built for sharing.
				 				clp.setText("");
				 				// Hides the send button by shrinking its text and making
				 				// background and text transparent; its listener is not removed.
				 				TextView button_send =(TextView)findViewById(R.id.b_send);
				 				button_send.setTextSize(1);
				 				button_send.setBackgroundColor(0x00000000);
				 				button_send.setTextColor(0x00000000);
				 				    			}
				 						}).setNegativeButton(R.string.d_n, new DialogInterface.OnClickListener() {
				 				public void onClick(DialogInterface dialog, int id) {
									// アプリ完全終了
									sankaku.this.finish();
									// After finishing this activity the whole process is killed,
									// so every other activity of the app running in it ends too.
									android.os.Process.killProcess(android.os.Process.myPid());
										}
				 								});
				 		g4.show();	
				 				}
				 				});
	           // Reference button: shows a static dialog with the item6b title and item6a message;
	           // nothing on the screen changes.
	           final Button button5 = (Button)findViewById(R.id.button5);
	           button5.setOnClickListener(new OnClickListener() {
	        
	           public void onClick(View v) {
				
				       new AlertDialog.Builder(sankaku.this)
				            .setIcon(R.drawable.sankaku)
				            .setTitle(R.string.item6b)
				            .setMessage(R.string.item6a)
				            .setPositiveButton("closes.", null).show();
						   }
							});
    }
	  
	/**
	 * Back only shows a toast; for every key the method returns false without calling the
	 * superclass, so it never reports a key as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			 String back = getString(R.string.back);
			 Toast.makeText(this, ""+back+"", Toast.LENGTH_LONG).show();
			break;
		}
		return false;
	}
	
	/**
	 * Adds one menu entry under MENU_ID_MENU10; the superclass's return value decides whether the
	 * menu is shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		CharSequence ms1 = getString(R.string.item6);
		menu.add(Menu.NONE,MENU_ID_MENU10, Menu.NONE,""+ms1).setIcon(R.drawable.sinkinou);
	
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Opens the preferences for the single entry; any other item is passed to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
		case MENU_ID_MENU10:
			Intent intent = new Intent(this,Preference.class);
            // With CLEAR_TOP, a Preference activity already in the task has the activities above
            // it closed instead of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		// true for the handled entry, otherwise whatever the superclass returned.
		return ret;
	}



	
}

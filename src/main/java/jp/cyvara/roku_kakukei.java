/*
 * Runs one calculator screen that turns a side count, a width, a length, a factor, a count and a
 * unit price into a result shown in Kg, g, mg, ton or lb. It also keeps a running total, prices
 * both the total and the single result, and stores up to twenty history records that can be shared
 * as plain text. onCreate wires everything: a parent spinner fills a child spinner whose choice
 * writes the factor into text05_id, and four dialogs store the other inputs as text in views. The
 * calculate button reads those views back, computes, and writes the results, the total and the
 * next record. Handlers share state only through view texts, the static spinner fields and the
 * "kg_tool" preferences, which are re-read each time they are needed; the clear button puts that
 * state back to its starting values.
 */
package jp.cyvara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
 * Activity holding the whole calculator. Nearly all behaviour lives in anonymous listeners created
 * in onCreate, and they pass values to each other only through the text of views looked up by id.
 * Changing an id or the text format a handler writes therefore affects every other handler that
 * reads that view.
 */
public class roku_kakukei extends Activity {
	/**
	 * Calculate button, assigned in onCreate. The same view is found again by R.id.button1 as
	 * keisan for colouring and as btn for relabelling with the record count.
	 */
	private Button button1;	
	public EditText edtInput;
	/**
	 * Id of the single options-menu item, Menu.FIRST + 1 = 2. onOptionsItemSelected matches on it
	 * to start the Preference activity, and any other id falls through to the superclass.
	 */
	private static final int MENU_ID_MENU10 = Menu.FIRST + 1;
	/**
	 * mSelect and mArray are static, so they are shared by every instance of this activity.
	 * mSpinner first holds spinner_parent and is reassigned to the child spinner on the first
	 * parent selection.
	 */
	private Spinner mSpinner;
	private static String mSelect;
	private static String[] mArray;
	
	/**
	 * Builds the screen once: window flags, layout, title text, the two spinners, the colour
	 * scheme and every button listener. Nothing is computed here; the texts set by the layout are
	 * the starting state until a dialog, a spinner choice or the clear button changes them.
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	
		// Keeps the soft keyboard hidden when the screen opens; values are typed into the EditText
		// that each input dialog creates for itself.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must come before setContentView, because Android throws an AndroidRuntimeException when
        // a window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.roku_kakukei);
		
		// Every setting is read from the private "kg_tool" preferences as a string and parsed with
		// Integer.parseInt. A stored value that is not an integer throws NumberFormatException
		// here, and nothing in onCreate catches it.
		SharedPreferences pref = getSharedPreferences("kg_tool",Context.MODE_PRIVATE);
		// k is the polygon side count, default 6. The calculate handler reads the same key again
		// on each press, so a changed count applies to the next calculation even though this title
		// text is built only here and in the clear handler.
		int k = Integer.parseInt(pref.getString("takakukei_preference","6"));
		final TextView top1 = (TextView)findViewById(R.id.top_msg);
		String top = getString(R.string.takaku_top);
		// The title is the side count followed by the takaku_top text, for example "6" plus that
		// text by default. A metric or inch calculation replaces it with top_msg1 or top_msg2, and
		// the clear handler rebuilds it.
		top1.setText(k+ top);
		
		// Parent spinner. Its entries come from R.array.parent, and each entry's text must also be
		// the name of another string-array resource, because that name is looked up when the entry
		// is chosen.
		mSpinner = (Spinner) findViewById(R.id.spinner_parent);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.parent, R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
		mSpinner.setAdapter(adapter);
		// Choosing a parent entry rebuilds the child spinner from the matching array. It also
		// attaches the listener that turns a child item into the factor stored in text05_id.
		mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The entry text itself becomes the resource name used on the next line.
				mSelect = parent.getSelectedItem().toString();
				// getIdentifier returns 0 when this package has no array of that name, and
				// getStringArray(0) then throws Resources.NotFoundException, which is not caught.
				// Every entry of R.array.parent therefore needs a string-array of the same name.
				int rID = getResources().getIdentifier(mSelect, "array", getPackageName());
				mArray = getResources().getStringArray(rID);

				
				// Points the field at the child spinner. The lookup returns the same view on every
				// parent change, so each change replaces that spinner's adapter and listener
				// rather than adding more.
				mSpinner = (Spinner) findViewById(R.id.spinner);
				// A fresh adapter is made for each parent choice and filled item by item from
				// mArray below; getBaseContext supplies the context used to inflate
				// R.layout.spinner_item.
				ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(
						getBaseContext(), R.layout.spinner_item);
				// Copies every string of the chosen array in order. An empty array leaves the
				// child spinner with nothing to pick, so text05_id keeps whatever factor it held
				// before.
				for (int i = 0; i < mArray.length; i++) {
					mAdapter.add(mArray[i]);
				}
				mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);

				mSpinner.setAdapter(mAdapter);
				// Child listener. It maps the chosen item to a factor written into text05_id,
				// which the calculate handler parses as f, and it writes a label into text01_id.
				mSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// parent is the child spinner here. Its adapter holds only Strings, so the
						// selected item can be cast to String.
						Spinner spinner = (Spinner)parent;
						String item = (String) spinner.getSelectedItem();
						String omo = getString(R.string.omosa);
						
				        // text1_id receives the raw item text, and the calculate handler reads it
				        // back as sp to label each history record.
				        TextView textA = (TextView)findViewById(R.id.text1_id);
				    	textA.setText(item);
				    	
				    	
				    	TextView text5 = (TextView)findViewById(R.id.text05_id);
						TextView text1 = (TextView)findViewById(R.id.text01_id);
						// ss is the prefix of the label written into text01_id, which reads ss +
						// "__" + the matched item string.
						final String ss = getString(R.string.init_msg5);
				    	// The sp_ strings are compared by content with the selected item. An item
				    	// gets a factor only if its text equals one of these resources exactly,
				    	// including case and spaces.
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
				    	// sp_1 empties the factor instead of setting one. A later calculation then
				    	// fails Double.parseDouble on the empty text and shows "??" instead of a
				    	// result. This is also the one item for which no toast is shown.
				    	if (item.equals(sp_1))	{
				    		text5.setText("");
					    	text1.setText(ss + "__" + sp_1);
					    	}else {
				    	// Shown before matching for every item other than sp_1: the item text
				    	// followed by the omosa string.
				    	Toast.makeText(roku_kakukei.this, String.format("%s" + omo, item ), Toast.LENGTH_SHORT).show();
				    	// The chain is tested from sp_88 down to sp_24 and then from sp_2 up to
				    	// sp_23, and the first equal string wins. If two of these resources had
				    	// the same text, only the earlier test would apply. The factor is stored
				    	// as text exactly as written here and parsed only at calculation time.
				    	if (item.equals(sp_88))	{
				    		text5.setText("1.50");
					    	text1.setText(ss + "__" + sp_88);
					    	}else if (item.equals(sp_87))	{
				    		text5.setText("1.56");
					    	text1.setText(ss + "__" + sp_87);
					    	}else if (item.equals(sp_86))	{
				    		text5.setText("1.33");
					    	text1.setText(ss + "__" + sp_86);
					    	}else if (item.equals(sp_85))	{
				    		text5.setText("1.32");
					    	text1.setText(ss + "__" + sp_85);
					    	}else if (item.equals(sp_84))	{
				    		text5.setText("1.52");
					    	text1.setText(ss + "__" + sp_84);
					    	}else if (item.equals(sp_83))	{
				    		text5.setText("0.87");
					    	text1.setText(ss + "__" + sp_83);
					    	}else if (item.equals(sp_82))	{
				    		text5.setText("1.71");
					    	text1.setText(ss + "__" + sp_82);
					    	}else if (item.equals(sp_81))	{
				    		text5.setText("2.03");
					    	text1.setText(ss + "__" + sp_81);
					    	}else if (item.equals(sp_80))	{
				    		text5.setText("1.77");
					    	text1.setText(ss + "__" + sp_80);
					    	}else if (item.equals(sp_79))	{
				    		text5.setText("2.13");
					    	text1.setText(ss + "__" + sp_79);
					    	}else if (item.equals(sp_78))	{
				    		text5.setText("1.61");
					    	text1.setText(ss + "__" + sp_78);
					    	}else if (item.equals(sp_77))	{
				    		text5.setText("0.595");
					    	text1.setText(ss + "__" + sp_77);
					    	}else if (item.equals(sp_76))	{
				    		text5.setText("0.91");
					    	text1.setText(ss + "__" + sp_76);
					    	}else if (item.equals(sp_75))	{
				    		text5.setText("1.83");
					    	text1.setText(ss + "__" + sp_75);
					    	}else if (item.equals(sp_74))	{
				    		text5.setText("2.80");
					    	text1.setText(ss + "__" + sp_74);
					    	}else if (item.equals(sp_73))	{
				    		text5.setText("2.20");
					    	text1.setText(ss + "__" + sp_73);
					    	}else if (item.equals(sp_72))	{
				    		text5.setText("0.922");
					    	text1.setText(ss + "__" + sp_72);
					    	}else if (item.equals(sp_71))	{
				    		text5.setText("3.07");
					    	text1.setText(ss + "__" + sp_71);
					    	}else if (item.equals(sp_70))	{
				    		text5.setText("1.60");
					    	text1.setText(ss + "__" + sp_70);
					    	}else if (item.equals(sp_69))	{
				    		text5.setText("0.20");
					    	text1.setText(ss + "__" + sp_69);
					    	}else if (item.equals(sp_68))	{
				    		// Same factor text as sp_88; factor values need not be unique, because
				    		// only the item strings decide which branch runs.
				    		text5.setText("1.50");
					    	text1.setText(ss + "__" + sp_68);
					    	}else if (item.equals(sp_67))	{
				    		text5.setText("0.441");
					    	text1.setText(ss + "__" + sp_67);
					    	}else if (item.equals(sp_66))	{
				    		text5.setText("1.110");
					    	text1.setText(ss + "__" + sp_66);
					    	}else if (item.equals(sp_65))	{
				    		text5.setText("0.240");
					    	text1.setText(ss + "__" + sp_65);
					    	}else if (item.equals(sp_64))	{
				    		text5.setText("0.560");
					    	text1.setText(ss + "__" + sp_64);
					    	}else if (item.equals(sp_63))	{
				    		text5.setText("0.673");
					    	text1.setText(ss + "__" + sp_63);
					    	}else if (item.equals(sp_62))	{
				    		text5.setText("0.626");
					    	text1.setText(ss + "__" + sp_62);
					    	}else if (item.equals(sp_61))	{
				    		text5.setText("0.288");
					    	text1.setText(ss + "__" + sp_61);
					    	}else if (item.equals(sp_60))	{
				    		text5.setText("0.481");
					    	text1.setText(ss + "__" + sp_60);
					    	}else if (item.equals(sp_59))	{
				    		text5.setText("0.944");
					    	text1.setText(ss + "__" + sp_59);
					    	}else if (item.equals(sp_58))	{
				    		text5.setText("0.433");
					    	text1.setText(ss + "__" + sp_58);
					    	}else if (item.equals(sp_57))	{
				    		text5.setText("0.593");
					    	text1.setText(ss + "__" + sp_57);
					    	}else if (item.equals(sp_56))	{
				    		text5.setText("2.70");
					    	text1.setText(ss + "__" + sp_56);
					    	}else if (item.equals(sp_55))	{
				    		text5.setText("1.27");
					    	text1.setText(ss + "__" + sp_55);
					    	}else if (item.equals(sp_54))	{
				    		text5.setText("1.97");
					    	text1.setText(ss + "__" + sp_54);
					    	}else if (item.equals(sp_53))	{
				    		text5.setText("2.21");
					    	text1.setText(ss + "__" + sp_53);
					    	}else if (item.equals(sp_52))	{
				    		text5.setText("2.61");
					    	text1.setText(ss + "__" + sp_52);
					    	}else if (item.equals(sp_51))	{
				    		text5.setText("0.84");
					    	text1.setText(ss + "__" + sp_51);
					    	}else if (item.equals(sp_50))	{
				    		text5.setText("2.20");
					    	text1.setText(ss + "__" + sp_50);
					    	}else if (item.equals(sp_49))	{
				    		text5.setText("2.70");
					    	text1.setText(ss + "__" + sp_49);
					    	}else if (item.equals(sp_48))	{
				    		text5.setText("2.20");
					    	text1.setText(ss + "__" + sp_48);
					    	}else if (item.equals(sp_47))	{
				    		text5.setText("2.80");
					    	text1.setText(ss + "__" + sp_47);
					    	}else if (item.equals(sp_46))	{
				    		text5.setText("2.68");
					    	text1.setText(ss + "__" + sp_46);
					    	}else if (item.equals(sp_45))	{
				    		text5.setText("2.66");
					    	text1.setText(ss + "__" + sp_45);
					    	}else if (item.equals(sp_44))	{
				    		text5.setText("3.52");
					    	text1.setText(ss + "__" + sp_44);
					    	}else if (item.equals(sp_43))	{
				    		text5.setText("4.00");
					    	text1.setText(ss + "__" + sp_43);
					    	}else if (item.equals(sp_42))	{
				    		text5.setText("1.73");
					    	text1.setText(ss + "__" + sp_42);
					    	}else if (item.equals(sp_41))	{
				    		text5.setText("8.94");
					    	text1.setText(ss + "__" + sp_41);
					    	}else if (item.equals(sp_40))	{
				    		text5.setText("8.01");
					    	text1.setText(ss + "__" + sp_40);
					    	}else if (item.equals(sp_39))	{
				    		text5.setText("19.84");
					    	text1.setText(ss + "__" + sp_39);
					    	}else if (item.equals(sp_38))	{
				    		text5.setText("1.738");
					    	text1.setText(ss + "__" + sp_38);
					    	}else if (item.equals(sp_37))	{
				    		text5.setText("7.44");
					    	text1.setText(ss + "__" + sp_37);
					    	}else if (item.equals(sp_36))	{
				    		text5.setText("0.534");
					    	text1.setText(ss + "__" + sp_36);
					    	}else if (item.equals(sp_35))	{
				    		text5.setText("6.757");
					    	text1.setText(ss + "__" + sp_35);
					    	}else if (item.equals(sp_34))	{
				    		text5.setText("7.31");
					    	text1.setText(ss + "__" + sp_34);
					    	}else if (item.equals(sp_33))	{
				    		text5.setText("13.54");
					    	text1.setText(ss + "__" + sp_33);
					    	}else if (item.equals(sp_32))	{
				    		text5.setText("8.90");
					    	text1.setText(ss + "__" + sp_32);
					    	}else if (item.equals(sp_31))	{
				    		text5.setText("5.32");
					    	text1.setText(ss + "__" + sp_31);
					    	}else if (item.equals(sp_30))	{
				    		text5.setText("5.904");
					    	text1.setText(ss + "__" + sp_30);
					    	}else if (item.equals(sp_29))	{
				    		text5.setText("8.65");
					    	text1.setText(ss + "__" + sp_29);
					    	}else if (item.equals(sp_28))	{
				    		text5.setText("18.95");
					    	text1.setText(ss + "__" + sp_28);
					    	}else if (item.equals(sp_27))	{
				    		text5.setText("7.31");
					    	text1.setText(ss + "__" + sp_27);
					    	}else if (item.equals(sp_26))	{
				    		text5.setText("19.3");
					    	text1.setText(ss + "__" + sp_26);
					    	}else if (item.equals(sp_25))	{
				    		text5.setText("7.13");
					    	text1.setText(ss + "__" + sp_25);
					    	}else if (item.equals(sp_24))	{
				    		text5.setText("7.21");
					    	text1.setText(ss + "__" + sp_24);
					    	}else if (item.equals(sp_2))	{
				    		text5.setText("7.85");
					    	text1.setText(ss + "__" + sp_2);
					    	}else if (item.equals(sp_3))	{
				    		text5.setText("2.71");
					    	text1.setText(ss + "__" + sp_3);
					    	}else if (item.equals(sp_4))	{
				    		text5.setText("7.93");
					    	text1.setText(ss + "__" + sp_4);
					    	}else if (item.equals(sp_5))	{
				    		text5.setText("8.45");
					    	text1.setText(ss + "__" + sp_5);
					    	}else if (item.equals(sp_6))	{
				    		text5.setText("21.37");
					    	text1.setText(ss + "__" + sp_6);
					    	}else if (item.equals(sp_7))	{
				    		text5.setText("19.30");
					    	text1.setText(ss + "__" + sp_7);
					    	}else if (item.equals(sp_8))	{
				    		text5.setText("10.50");
					    	text1.setText(ss + "__" + sp_8);
					    	}else if (item.equals(sp_9))	{
				    		text5.setText("8.93");
					    	text1.setText(ss + "__" + sp_9);
					    	}else if (item.equals(sp_10))	{
				    		text5.setText("4.51");
					    	text1.setText(ss + "__" + sp_10);
					    	}else if (item.equals(sp_11))	{
				    		text5.setText("11.34");
					    	text1.setText(ss + "__" + sp_11);
					    	}else if (item.equals(sp_12))	{
				    		text5.setText("8.90");
					    	text1.setText(ss + "__" + sp_12);
					    	}else if (item.equals(sp_13))	{
				    		text5.setText("2.79");
					    	text1.setText(ss + "__" + sp_13);
					    	}else if (item.equals(sp_14))	{
				    		text5.setText("2.48");
					    	text1.setText(ss + "__" + sp_14);
					    	}else if (item.equals(sp_15))	{
				    		text5.setText("1.19");
					    	text1.setText(ss + "__" + sp_15);
					    	}else if (item.equals(sp_16))	{
				    		text5.setText("1.20");
					    	text1.setText(ss + "__" + sp_16);
					    	}else if (item.equals(sp_17))	{
				    		text5.setText("1.15");
					    	text1.setText(ss + "__" + sp_17);
					    	}else if (item.equals(sp_18))	{
				    		text5.setText("1.51");
					    	text1.setText(ss + "__" + sp_18);
					    	}else if (item.equals(sp_19))	{
				    		text5.setText("1.60");
					    	text1.setText(ss + "__" + sp_19);
					    	}else if (item.equals(sp_20))	{
				    		text5.setText("1.43");
					    	text1.setText(ss + "__" + sp_20);
					    	}else if (item.equals(sp_21))	{
				    		text5.setText("1.80");
					    	text1.setText(ss + "__" + sp_21);
					    	}else if (item.equals(sp_22))	{
				    		text5.setText("1.36");
					    	text1.setText(ss + "__" + sp_22);
					    	}else if (item.equals(sp_23))	{
				    		text5.setText("2.30");
					    	text1.setText(ss + "__" + sp_23);
					    	}else {
				    		Toast.makeText(roku_kakukei.this, String.format("%s" + omo, item ), Toast.LENGTH_SHORT).show();
					    	}
				    	}
					}
					// A long toast with the literal text "onNothingSelected" appears when the
					// child spinner reports that no item is selected.
					public void onNothingSelected(AdapterView<?> parent) {
						Toast.makeText(roku_kakukei.this, "onNothingSelected",
								Toast.LENGTH_LONG).show();
					}

				});
			}
			// Nothing is done when the parent loses its selection, and the child spinner keeps its
			// last adapter.
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Colour scheme index, default 11. Each listed value puts one drawable on the three
		// buttons and a matching background on v_msg. An index other than 1 to 6, 11 or 12 changes
		// nothing, so the layout's own backgrounds stay.
		int roku_kakukei_color = Integer.parseInt(pref.getString("roku_kakukei_color","11"));
		final LinearLayout v = (LinearLayout)findViewById(R.id.v_msg);
		// sansyou, keisan and kuria are button5, button1 and button2, the same views that get
		// click listeners further down, styled together here through the TextView type.
		final TextView sansyou = (TextView)findViewById(R.id.button5);
		final TextView keisan = (TextView)findViewById(R.id.button1);
		final TextView kuria = (TextView)findViewById(R.id.button2);
		// These are separate ifs rather than else-ifs, but the values they test are distinct, so
		// at most one scheme applies.
		if(roku_kakukei_color == 1 ){
			sansyou.setBackgroundResource(R.drawable.background);
			keisan.setBackgroundResource(R.drawable.background);
			kuria.setBackgroundResource(R.drawable.background);
            v.setBackgroundResource(R.drawable.back_sikaku);
		}
		if(roku_kakukei_color == 2 ){
			sansyou.setBackgroundResource(R.drawable.background4);
			keisan.setBackgroundResource(R.drawable.background4);
			kuria.setBackgroundResource(R.drawable.background4);
		    v.setBackgroundResource(R.drawable.back_kyu);
		}
		if(roku_kakukei_color == 3 ){
			sansyou.setBackgroundResource(R.drawable.background5);
			keisan.setBackgroundResource(R.drawable.background5);
			kuria.setBackgroundResource(R.drawable.background5);
		    v.setBackgroundResource(R.drawable.back_ensui);		    
		}
		if(roku_kakukei_color == 4 ){
			sansyou.setBackgroundResource(R.drawable.background2);
			keisan.setBackgroundResource(R.drawable.background2);
			kuria.setBackgroundResource(R.drawable.background2);
            v.setBackgroundResource(R.drawable.back_kakupaipu);
		}
		if(roku_kakukei_color == 5 ){
			sansyou.setBackgroundResource(R.drawable.background3);
			keisan.setBackgroundResource(R.drawable.background3);
			kuria.setBackgroundResource(R.drawable.background3);
            v.setBackgroundResource(R.drawable.back_marupaipu);
		}
		if(roku_kakukei_color == 6 ){
			sansyou.setBackgroundResource(R.drawable.background1);
			keisan.setBackgroundResource(R.drawable.background1);
			kuria.setBackgroundResource(R.drawable.background1);
    	    v.setBackgroundResource(R.drawable.back_marubo);
		}
		// Scheme 11 is also what a missing preference gives, because of the default on the parse
		// above.
		if(roku_kakukei_color == 11 ){
			sansyou.setBackgroundResource(R.drawable.background6);
   		    keisan.setBackgroundResource(R.drawable.background6);
		    kuria.setBackgroundResource(R.drawable.background6);
   		    v.setBackgroundResource(R.drawable.back_black);
			}
		if(roku_kakukei_color == 12){
			sansyou.setBackgroundResource(R.drawable.background7);
   		    keisan.setBackgroundResource(R.drawable.background7);
		    kuria.setBackgroundResource(R.drawable.background7);
   		    v.setBackgroundResource(R.drawable.back_white);
			}
				
		// H input. It opens a dialog with a decimal field; on OK the text is shown on this button
		// with a unit suffix and copied into edittext2. The calculate handler reads that view as
		// c, the multiplier applied to the cross-section area.
		final Button button_h = (Button) findViewById(R.id.b_h);
		button_h.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				
				SharedPreferences pref = getSharedPreferences("kg_tool",Context.MODE_PRIVATE);
				// Read on each click, so the dialog follows the current unit setting. The values
				// 10 and 20 select the two titles, any other integer leaves the dialog untitled,
				// and a non-integer throws NumberFormatException uncaught in this listener.
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference","10"));
				final EditText h_View = new EditText(roku_kakukei.this);
				final String ms_h = getString(R.string.top_h);
				final String di_ms = getString(R.string.top_di_ms);
				final String di_inc = getString(R.string.top_di_inc);
	        	// Digits and a decimal point only, with no sign flag. An empty entry is still
	        	// accepted and stored as an empty string, which makes the next calculation show
	        	// "??".
	        	h_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        		AlertDialog.Builder dlg = new AlertDialog.Builder(roku_kakukei.this);
        		if(Switch_mm == 10){
        		dlg.setTitle("(H)="+di_ms);
        		}
        		if(Switch_mm == 20){
        		dlg.setTitle("(H)="+di_inc);
        		}
        		dlg.setIcon(R.drawable.roku_kakukei);
        		dlg.setView(h_View);
        		dlg.setPositiveButton(ms_h, new DialogInterface.OnClickListener() {
	        		public void onClick(DialogInterface dialog, int whichButton) {
	            		String h = h_View.getText().toString();
	    				// 20 picks the init_inc suffix and every other value picks init_mm, so the
	    				// label reads, for example, "25" + suffix + " = (H)".
	    				String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
	            		button_h.setText(h + mm + " = (H)");
	            		final TextView editText2 = (TextView)findViewById(R.id.edittext2);
	            		// The view's text is the only place this value is kept. It is not checked
	            		// here, so text that Double.parseDouble rejects is caught only when
	            		// calculating.
	            		editText2.setText(h);
	            		Toast.makeText(roku_kakukei.this, "(H)=" + h, Toast.LENGTH_SHORT).show();
	            }
	            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	        		   public void onClick(DialogInterface dialog, int whichButton) {
	        		   }
	            }).show();
			}
	    });
		// W input, with the same flow as H, but the value goes to edittext3. The calculate handler
		// reads it as b, the width from which the polygon's side length is derived.
		final Button button_w = (Button) findViewById(R.id.b_w);
		button_w.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("kg_tool",Context.MODE_PRIVATE);
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference","10"));

				final EditText w_View = new EditText(roku_kakukei.this);
				final String ms_w = getString(R.string.top_w);
				final String di_ms = getString(R.string.top_di_ms);
				final String di_inc = getString(R.string.top_di_inc);
				w_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        		AlertDialog.Builder dlg = new AlertDialog.Builder(roku_kakukei.this);
        		if(Switch_mm == 10){
        		dlg.setTitle("(W)="+di_ms);
        		}
        		if(Switch_mm == 20){
        		dlg.setTitle("(W)="+di_inc);
        		}
        		dlg.setIcon(R.drawable.roku_kakukei);
        		dlg.setView(w_View);
        		dlg.setPositiveButton(ms_w, new DialogInterface.OnClickListener() {
	        		public void onClick(DialogInterface dialog, int whichButton) {
	        			String w = w_View.getText().toString();
        				String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
	            		button_w.setText(w + mm + " = (W)");
	            		final TextView editText3 = (TextView)findViewById(R.id.edittext3);
	            		// edittext3 holds W; the clear handler resets it to empty.
	            		editText3.setText(w);
	            		Toast.makeText(roku_kakukei.this, "(W)=" + w, Toast.LENGTH_SHORT).show();
	            }
	            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	        		   public void onClick(DialogInterface dialog, int whichButton) {
	        		   }
	            }).show();
			}
	    });
		
		// Count input, with no unit setting involved. The value goes to edittext4 and becomes d,
		// which multiplies the result and, rounded half-up to a whole number, appears in each
		// history line.
		final Button button_su = (Button) findViewById(R.id.b_kazu);
		button_su.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {

				final EditText kazu_View = new EditText(roku_kakukei.this);
				final String ms_kasu = getString(R.string.top_kazu);
				final String di_kazu = getString(R.string.top_di_kazu);
				kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		        new AlertDialog.Builder(roku_kakukei.this)

		            .setIcon(R.drawable.roku_kakukei)
		            .setTitle(""+ di_kazu)
		            .setView(kazu_View)
		            .setPositiveButton(ms_kasu, new DialogInterface.OnClickListener() {
		        		public void onClick(DialogInterface dialog, int whichButton) {
		        				String kazu = kazu_View.getText().toString();
	            				final String su = getString(R.string.top_su);
		        				button_su.setText(kazu + " =" + su );
		        				final TextView editText4 = (TextView)findViewById(R.id.edittext4);
			            		// The clear handler resets this to "1", so a calculation without
			            		// an entered count uses one piece.
			            		editText4.setText(kazu);
			            		Toast.makeText(roku_kakukei.this, su +"=" + kazu, Toast.LENGTH_SHORT).show();
		        		}
		
		            })
		            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		        		   public void onClick(DialogInterface dialog, int whichButton) {
		        		   }
		            }).show();
			}
	    });

		// Unit price input. It is stored in tanka_1 and used as ta, which multiplies both the
		// single result and the running total; the unit setting changes only the dialog title.
		final Button button_ta = (Button) findViewById(R.id.b_tanka);     
        button_ta.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("kg_tool",Context.MODE_PRIVATE);
                int Switch_mm = Integer.parseInt(pref.getString("Switch_preference","10"));
                                    

				final EditText tanka_View = new EditText(roku_kakukei.this);
				final String ms_tanka = getString(R.string.top_tanka);
				final String di_tanka = getString(R.string.top_di_tanka);
				final String di_ruikei = getString(R.string.top_di_tanka_inc);

                tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                AlertDialog.Builder dlg = new AlertDialog.Builder(roku_kakukei.this);
                // Title chosen by unit setting as in the H and W dialogs; any other value leaves
                // no title.
                if(Switch_mm == 10){
                dlg.setTitle(""+ di_tanka);
                }
                if(Switch_mm == 20){
                dlg.setTitle(""+ di_ruikei);
                }
                dlg.setIcon(R.drawable.roku_kakukei);
                dlg.setView(tanka_View);
                dlg.setPositiveButton(ms_tanka, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                            String ta =tanka_View.getText().toString();
                                            final String tan = getString(R.string.top_tan);
											button_ta.setText(ta + " =" + tan);
                                            final TextView editText10 = (TextView)findViewById(R.id.tanka_1);
                                            // The clear handler resets this to "0". An empty entry
                                            // here makes the next calculation fail and show "??".
                                            editText10.setText(ta);
                                            Toast.makeText(roku_kakukei.this, tan +"=" + ta, Toast.LENGTH_SHORT).show();
                                }
                
                               })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int whichButton) {
                                   }
                    }).show();
            }
        });
		
		
	    	
		// Calculate. It reads the inputs from views, computes the polygon result in the current
		// unit system and adds it to the running total. It then prices both, writes the next
		// history slot, and finally registers the send button's listener.
		button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				TextView editText2 = (TextView)findViewById(R.id.edittext2);
				TextView editText3 = (TextView)findViewById(R.id.edittext3);
				TextView resultView = (TextView)findViewById(R.id.edittext);
				TextView editText4 = (TextView)findViewById(R.id.edittext4);
				TextView text5 = (TextView)findViewById(R.id.text05_id);
				TextView editText10 = (TextView)findViewById(R.id.tanka_1);
                // All inputs are read as text from views filled by the dialogs and the child
                // spinner: W becomes b, H becomes c, the count d, the factor f and the unit price
                // ta below.
                String text3 = editText3.getText().toString();
				String text2 = editText2.getText().toString();
				String text4 = editText4.getText().toString();
				String t5 = text5.getText().toString();
				String text10 = editText10.getText().toString();

				final String en = getString(R.string.tanka_a);

				TextView  goukei = (TextView)findViewById(R.id.goukei);
				TextView    tan_a = (TextView)findViewById(R.id.tan_10);
				TextView    tanka = (TextView)findViewById(R.id.tanka);
				final String hen = getString(R.string.hen);

                String go = goukei.getText().toString();
				// goukei holds the running total. It is parsed outside the try below, so it must
				// always hold a number; a NumberFormatException here is not caught there. The
				// clear handler puts it back to "0".
				double g1 = Double.parseDouble(go);

				try {
						// If any of these five fails to parse (empty text, or text05_id emptied by
						// sp_1), control jumps straight to the catch. No result, total or history
						// is then updated, though the send listener after the catch is still
						// registered.
						double b = Double.parseDouble(text3);
						double c = Double.parseDouble(text2);
						double d = Double.parseDouble(text4);
						double f = Double.parseDouble(t5);
						double ta =Double.parseDouble(text10);
						String s1;
						String s2;
						String s3;
						String s4;
						String s5;
						String s6;
						String s7;
						String s8;
						String s9;
						String s10;
						String s11;

				// The unit setting is read again here rather than kept from onCreate, so switching
				// it between presses changes how the next press computes and converts the total.
				SharedPreferences pref = getSharedPreferences("kg_tool",Context.MODE_PRIVATE);
				int Switch_mm = Integer.parseInt(pref.getString("Switch_preference","10"));

				// Metric branch. The inputs are used as given, and the truncated result k0 is what
				// the Kg label and the running total use.
				if(Switch_mm == 10)	{
					final TextView top1 = (TextView)findViewById(R.id.top_msg);
					final String top = getString(R.string.top_msg1);
					String s = (String.valueOf(top));
					// Replaces the side-count title with top_msg1 until the clear handler rebuilds
					// it.
					top1.setText(s);

 					TextView kg_view = (TextView)findViewById(R.id.gou_kg);

					// Side count n, read again, default 6. With n = 2 the half angle is 0, tan is
					// 0 and kakudo becomes 0/0 = NaN. BigDecimal then rejects "NaN" with a
					// NumberFormatException, which the catch turns into "??".
					int k = Integer.parseInt(pref.getString("takakukei_preference","6"));
					double men = k;
					double w_a = b / 2;
					// Half of the interior angle of a regular n-gon, in degrees: for n = 6,
					// 180*4/6 = 120, halved to 60.
					double naikaku = (180*(men-2)/men) / 2;
					double tan = Math.tan(Math.PI / 180 * naikaku);
					// tan²/(2·tan) simplifies to tan/2. For n = 6, tan 60° ≈ 1.7321, so kakudo ≈
					// 0.8660.
					double kakudo = (tan * tan) / (tan + tan);

					// With w_a = b/2 taken as the distance from the centre to a side, w_b = b /
					// tan(half angle), which is the side length of the regular polygon. For b = 10
					// and n = 6 that gives 10/1.7321 ≈ 5.7735.
					double w_b = w_a / kakudo;
					s1 =  String.valueOf(w_b);
					BigDecimal z = new BigDecimal(s1);
					// Truncated to two places, not rounded, and used only for the toast: 5.7735
					// shows as 5.77. The formula below uses the untruncated w_b.
					double z1 = z.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();

					String s21 = String.valueOf(hen);
					Toast.makeText(roku_kakukei.this,String.format(s21 + z1), Toast.LENGTH_LONG).show();

     			    // n triangles of base w_b and height w_a make the polygon area, which is
     			    // multiplied by c, divided by 1,000,000, and multiplied by f and d. Example: b
     			    // = 10, c = 1000, f = 2 and d = 1 give an area ≈ 86.6025 and x ≈ 0.1732.
     			    double x = (w_a * w_b / 2) * men * c /1000000 * f * d;
				
				    s2 =  String.valueOf(x);
		   			BigDecimal bi = new BigDecimal(s2);
		   			// k0 is x truncated to three places, so 0.1732 becomes 0.173. String.valueOf
		   			// can produce exponent text such as 1.0E-4, which BigDecimal accepts, while
		   			// NaN or Infinity throw NumberFormatException and end in the catch.
		   			double k0 = bi.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();


		   			// The total may still hold a pound figure from the inch mode, marked by gou_kg
		   			// reading "_lb"; it is converted at 1 lb = 0.45359237 kg before k0 is added.
		   			// Example: a total of 2.00 lb and k0 = 0.173 give 0.907 + 0.173 ≈ 1.080.
		   			double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1);

					s6 =  String.valueOf(gou);
		   			BigDecimal gou_a = new BigDecimal(s6);
		   			// The stored total is truncated to two places on every press, so fractions
		   			// below 0.01 are dropped each time instead of being carried forward; the
		   			// example 1.080 is stored as 1.08.
		   			double gou_a1 = gou_a.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();


					s7 =  String.valueOf(gou_a1);
		   			goukei.setText(s7);

			   		// Marks the total as kilograms, so the next press in either mode knows whether
			   		// it must convert it.
			   		kg_view.setText("_kg");

			   		// k10 is computed the same way as k0 and holds the same value.
			   		double k10 = bi.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();

			   		// tk prices the whole running total using the untruncated sum gou, and tk1
			   		// prices only this result. Both are truncated to one place and shown with the
			   		// tanka_a suffix in tan_10 and tanka.
			   		double tk = gou * ta;
					double tk1 = k10 * ta;

					s7 =  String.valueOf(tk);
					   BigDecimal tk_a = new BigDecimal(s7);
					   double tk_a1 = tk_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();

			   		s8 =  String.valueOf(tk1);
			   		BigDecimal tk1_a = new BigDecimal(s8);
			   		double tk1_a1 = tk1_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();

			    	s7 = String.valueOf(tk_a1);
					tan_a.setText(s7 + en);
			   		s8 = String.valueOf(tk1_a1);
					tanka.setText(s8 +en);

			        // The unit is chosen for display only. k0 from 1 to 1000 inclusive is shown as
			        // is in Kg, and the total and prices above have already used k0 whatever
			        // branch runs.
			        if (k0 >= 1 && k0 <= 1000 ){
			         s3 =  String.valueOf(k0);
					   resultView.setText(s3 + " Kg");
			         }
			         
			        else if (k0 <= 1 && k0 >= 0.001) {
					    // Between 0.001 and just under 1 (1 itself went to Kg above), the formula
					    // is redone with /1000 instead of /1,000,000, which is 1000 times x, and
					    // shown in g. The example x ≈ 0.1732 shows as 173.205 g.
					    double x2 = (w_a * w_b / 2) * men * c /1000 * f * d;
					    s4 =  String.valueOf(x2);
					    BigDecimal b2 = new BigDecimal(s4);
					   double k2 = b2.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
					   s5 =  String.valueOf(k2);
			          resultView.setText(s5 + " g");				   
			         }
				else if (k0 < 0.001){
						// Below 0.001, including k0 = 0 after truncation, the formula is redone
						// with no scaling, which is 1,000,000 times x, and shown in mg.
						double x3 = (w_a * w_b / 2) * men * c /1 * f * d;
						s4 =  String.valueOf(x3);
						BigDecimal b3 = new BigDecimal(s4);
						   double k3 = b3.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
						   s5 =  String.valueOf(k3);
					   resultView.setText(s5 + " mg");
				}
				else {
						// Only k0 above 1000 reaches here. Dividing by 1,000,000,000 gives x/1000,
						// shown in ton, so k0 = 2500 shows as 2.5 ton.
						double x1 = (w_a * w_b / 2) * men * c /1000000000 * f * d;
						s4 =  String.valueOf(x1);
						BigDecimal b1 = new BigDecimal(s4);
						   double k1 = b1.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();
						   s5 =  String.valueOf(k1);
					   resultView.setText(s5 + " ton");
				}
			}

			// Inch branch. W and H are multiplied by 25.4 and run through the same polygon
			// formula, and the result is converted to pounds, always labelled "_lb" with no
			// scaling by size. The title becomes top_msg2.
			if(Switch_mm == 20)	{
					final TextView top1 = (TextView)findViewById(R.id.top_msg);
					final String top2 = getString(R.string.top_msg2);
					String s = (String.valueOf(top2));
					top1.setText(s);

					int k = Integer.parseInt(pref.getString("takakukei_preference","6"));
					double men = k;
					// Example: b = 1 and c = 10 become 25.4 and 254.
					double inch_b = b * 25.4;
					double inch_c = c * 25.4;

					double w_a = inch_b / 2;

					double naikaku = (180*(men-2)/men) / 2;
					double tan = Math.tan(Math.PI / 180 * naikaku);
					double kakudo = (tan * tan) / (tan + tan);
					{
					// The same side-length step as the metric branch, on the converted values. For
					// b = 1 and n = 6, w_b ≈ 14.66, and the toast shows 14.66.
					double w_b = w_a / kakudo;
					s1 =  String.valueOf(w_b);
					BigDecimal z = new BigDecimal(s1);
					double z1 = z.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
					
					String s21 = String.valueOf(hen);
					Toast.makeText(roku_kakukei.this,String.format(s21 + z1), Toast.LENGTH_LONG).show();
					// Continuing the example with f = 1 and d = 1: the area ≈ 558.73, times 254
					// and divided by 1,000,000, gives x ≈ 0.1419.
					double x = (w_a * w_b / 2) * men * inch_c /1000000 * f * d;
					s2 =  String.valueOf(x);
					BigDecimal bi = new BigDecimal(s2);
					// x is truncated to three places (0.141) before dividing by 0.45359237, giving
					// lb ≈ 0.31085. lb2 is then truncated again to 0.310 for display, while the
					// total and prices use the untruncated lb.
					double lb = bi.setScale(3,BigDecimal.ROUND_DOWN).doubleValue() / 0.45359237;

					s3 =  String.valueOf(lb);
					BigDecimal lb1 = new BigDecimal(s3);
					double lb2 = lb1.setScale(3,BigDecimal.ROUND_DOWN).doubleValue();

					s4 =  String.valueOf(lb2);
					resultView.setText(s4 + " _lb");
					
					final TextView kg_view = (TextView)findViewById(R.id.gou_kg);

					// A total still marked "_kg" is first converted to pounds by dividing by
					// 0.45359237, the reverse of the metric branch, and "_lb" then marks it.
					double gou = lb + (kg_view.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1);

					s6 =  String.valueOf(gou);
		   			BigDecimal gou_a = new BigDecimal(s6);
		   			double gou_a1 = gou_a.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();


					s7 =  String.valueOf(gou_a1);
					goukei.setText(s7);
					kg_view.setText("_lb");


					// Priced as in the metric branch and truncated to one place; s10 and s11 carry
					// the texts to tan_a and tanka.
					double tk = gou * ta;
					double tk1 = lb * ta;

					s8 =  String.valueOf(tk);
						BigDecimal tk_a = new BigDecimal(s8);
						double tk_a1 = tk_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();

					s9 =  String.valueOf(tk1);
					BigDecimal tk1_a = new BigDecimal(s9);
					double tk1_a1 = tk1_a.setScale(1,BigDecimal.ROUND_DOWN).doubleValue();

					s10 = String.valueOf(tk_a1);
					tan_a.setText(s10 + en);
					s11 = String.valueOf(tk1_a1);
					tanka.setText(s11+en);
					
					}
				}
                // History. This runs after the result views are written whatever Switch_mm holds,
                // and it takes whatever text resultView and tanka show now for the record.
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

				final String ri = getString(R.string.rireki);

				TextView et3 = (TextView)findViewById(R.id.koutei);
				String koutei = et3.getText().toString();

				// koutei holds the next slot number as text, for example "1.0" after clear. A
				// non-number here throws NumberFormatException into the catch, after the results
				// above have already been shown.
				double ca = Double.parseDouble(koutei);
				double k = 1 + ca;

				// k1 is the next slot number: ca = 1.0 gives k = 2.0 and k1 = 2. It is written
				// back to koutei only inside a matching slot block below.
				BigDecimal bii = new BigDecimal(k);
				int k1 = bii.setScale(0,BigDecimal.ROUND_HALF_UP).intValue();


				// The count rounded half-up to a whole number for the record text, so d = 2.5
				// shows as 3.
				BigDecimal di1 = new BigDecimal(d);
				int i = di1.setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
				final TextView textSp = (TextView)findViewById(R.id.text1_id);

			    String sp = textSp.getText().toString();
				String kg = resultView.getText().toString();
				String tan = tanka.getText().toString();

				final TextView btn = (TextView)findViewById(R.id.button1);
				final String ko = getString(R.string.ko);
				String ke = getString(R.string.btn_label);

                final String ti = getString(R.string.takaku_top);
				int kt = Integer.parseInt(pref.getString("takakukei_preference","6"));

				// Only slot 1 starts with a header: the side count kt, the takaku_top text and the
				// rireki text in parentheses. Every slot then shows the item and factor, c x b =
				// result, and count x (unit price) = price.
				String i1 = "\n" +
				kt + ti +"\n (" + ri + ")\n" +"\n------(01)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i2 =
				"\n------(02)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i3 =
				"\n------(03)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i4 =
				"\n------(04)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i5 =
				"\n------(05)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i6 =
				"\n------(06)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i7 =
				"\n------(07)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i8 =
				"\n------(08)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i9 =
				"\n------(09)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i10 =
				"\n------(10)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i11 =
				"\n------(11)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i12 =
				"\n------(12)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i13 =
				"\n------(13)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i14 =
				"\n------(14)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i15 =
				"\n------(15)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i16 =
				"\n------(16)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i17 =
				"\n------(17)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i18 =
				"\n------(18)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				String i19 =
				"\n------(19)------\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;
				// Slot 20's heading carries END. After it, koutei reads 21 and no block matches,
				// so later presses still compute but add no record and leave the counter and the
				// button label unchanged.
				String i20 =
				"\n----(20)--END----\n"
				+"    "+ sp + "   =    "+ f +"\n      "+ c +" x "+ b +" = "+ kg
				+ "\n      "+ i +"  x  ( "+ ta + " ) =  "+ tan;

				// Text colour index (default 7) and text size in scaled pixels (default 28) for
				// the record being written. An index outside 1 to 8 leaves the record's current
				// colour.
				int kekka_color = Integer.parseInt(pref.getString("kekka_color","7"));

		       int kekka_size = Integer.parseInt(pref.getString("kekka_size","28"));
		       // Opaque ARGB colours; kekka_color 1 to 8 picks them in the order declared here.
		       int bl_color   = 0xFF000000;
		       int wh_color   = 0xFFFFFFFF;
		       int bu_color   = 0xFF00FFFF;
		       int pa_color   = 0xFF9900FF;
		       int ye_color   = 0xFFFFFF00;
		       int gu_color   = 0xFFC0C0C0;
		       int li_color   = 0xFF00FF00;
		       int pi_color   = 0xFFFF0066;

		       // Only the block whose number equals ca runs. The comparison is on the double, so a
		       // non-whole ca such as 1.5 matches none, and then no record is written and koutei
		       // is not advanced.
		       if(ca  == 1){

		       if(kekka_color == 1){
		           	l1.setTextColor(bl_color);;
		         	}
		       if(kekka_color == 2){
		           	l1.setTextColor(wh_color);;
		         	}
	           if(kekka_color == 3){
		           	l1.setTextColor(bu_color);;
		         	}
	           if(kekka_color == 4){
		           	l1.setTextColor(pa_color);;
		         	}
	           if(kekka_color == 5){
		           	l1.setTextColor(ye_color);;
		         	}
	           if(kekka_color == 6){
		           	l1.setTextColor(gu_color);;
		         	}
	           if(kekka_color == 7){
		           	l1.setTextColor(li_color);;
		         	}
	           if(kekka_color == 8){
		           	l1.setTextColor(pi_color);;
		         	}
	           // The clear handler shrinks each record to size 1 with the text "0"; writing a
	           // record restores a readable size and replaces that placeholder.
	           l1.setTextSize(kekka_size);
	    	   l1.setText(i1);
		       l1.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       // Advances the counter (koutei becomes "2") and relabels the calculate button with
		       // the number of records written, k1 - 1, as "1_" + ko + " = " + btn_label.
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");

			   // Only the first record restores the send view's look: size 28, the spinner
			   // drawable as background and a text colour, undoing the size-1, transparent state
			   // the clear handler leaves.
			   final TextView button_send = (TextView)findViewById(R.id.b_send);

				button_send.setTextSize(28);
				button_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner));
				button_send.setTextColor(0xFFFF3300);
		       }
		       // Slots 2 to 20 repeat the slot-1 pattern with their own view and text, without the
		       // header and without restyling the send view.
		       if(ca  == 2){
			       if(kekka_color == 1){
			           	l2.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l2.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l2.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l2.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l2.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l2.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l2.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l2.setTextColor(pi_color);;
			         	}
	           
	           l2.setTextSize(kekka_size);
	    	   l2.setText(i2);
		       l2.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 3){
			       if(kekka_color == 1){
			           	l3.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l3.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l3.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l3.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l3.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l3.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l3.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l3.setTextColor(pi_color);;
			         	}
	           
	           l3.setTextSize(kekka_size);
	    	   l3.setText(i3);
		       l3.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
			}
		       if(ca  == 4){
			       if(kekka_color == 1){
			           	l4.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l4.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l4.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l4.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l4.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l4.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l4.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l4.setTextColor(pi_color);;
			         	}
	           
	           l4.setTextSize(kekka_size);
	    	   l4.setText(i4);
		       l4.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 5){
			       if(kekka_color == 1){
			           	l5.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l5.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l5.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l5.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l5.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l5.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l5.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l5.setTextColor(pi_color);;
			         	}
	           
	           l5.setTextSize(kekka_size);
	    	   l5.setText(i5);
		       l5.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 6){
			       if(kekka_color == 1){
			           	l6.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l6.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l6.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l6.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l6.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l6.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l6.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l6.setTextColor(pi_color);;
			         	}
	           
	           l6.setTextSize(kekka_size);
	    	   l6.setText(i6);
		       l6.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 7){
			       if(kekka_color == 1){
			           	l7.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l7.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l7.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l7.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l7.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l7.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l7.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l7.setTextColor(pi_color);;
			         	}
	           
	           l7.setTextSize(kekka_size);
	    	   l7.setText(i7);
		       l7.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 8){
			       if(kekka_color == 1){
			           	l8.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l8.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l8.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l8.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l8.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l8.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l8.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l8.setTextColor(pi_color);;
			         	}
	           
	           l8.setTextSize(kekka_size);
	    	   l8.setText(i8);
		       l8.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 9){
			       if(kekka_color == 1){
			           	l9.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l9.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l9.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l9.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l9.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l9.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l9.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l9.setTextColor(pi_color);;
			         	}
	           
	           l9.setTextSize(kekka_size);
	    	   l9.setText(i9);
		       l9.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 10){
			       if(kekka_color == 1){
			           	l10.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l10.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l10.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l10.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l10.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l10.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l10.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l10.setTextColor(pi_color);;
			         	}
	           
	           l10.setTextSize(kekka_size);
	    	   l10.setText(i10);
		       l10.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 11){
			       if(kekka_color == 1){
			           	l11.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l11.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l11.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l11.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l11.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l11.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l11.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l11.setTextColor(pi_color);;
			         	}
	           
	           l11.setTextSize(kekka_size);
	    	   l11.setText(i11);
		       l11.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 12){
			       if(kekka_color == 1){
			           	l12.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l12.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l12.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l12.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l12.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l12.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l12.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l12.setTextColor(pi_color);;
			         	}
	           
	           l12.setTextSize(kekka_size);
	    	   l12.setText(i12);
		       l12.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 13){
			       if(kekka_color == 1){
			           	l13.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l13.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l13.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l13.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l13.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l13.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l13.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l13.setTextColor(pi_color);;
			         	}
	           
	           l13.setTextSize(kekka_size);
	    	   l13.setText(i13);
		       l13.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
			}
		       if(ca  == 14){
			       if(kekka_color == 1){
			           	l14.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l14.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l14.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l14.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l14.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l14.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l14.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l14.setTextColor(pi_color);;
			         	}
	           
	           l14.setTextSize(kekka_size);
	    	   l14.setText(i14);
		       l14.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 15){
			       if(kekka_color == 1){
			           	l15.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l15.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l15.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l15.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l15.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l15.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l15.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l15.setTextColor(pi_color);;
			         	}
	           
	           l15.setTextSize(kekka_size);
	    	   l15.setText(i15);
		       l15.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 16){
			       if(kekka_color == 1){
			           	l16.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l16.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l16.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l16.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l16.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l16.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l16.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l16.setTextColor(pi_color);;
			         	}
	           
	           l16.setTextSize(kekka_size);
	    	   l16.setText(i16);
		       l16.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 17){
			       if(kekka_color == 1){
			           	l17.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l17.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l17.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l17.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l17.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l17.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l17.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l17.setTextColor(pi_color);;
			         	}
	           
	           l17.setTextSize(kekka_size);
	    	   l17.setText(i17);
		       l17.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 18){
			       if(kekka_color == 1){
			           	l18.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l18.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l18.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l18.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l18.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l18.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l18.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l18.setTextColor(pi_color);;
			         	}
	           
	           l18.setTextSize(kekka_size);
	    	   l18.setText(i18);
		       l18.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 19){
			       if(kekka_color == 1){
			           	l19.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l19.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l19.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l19.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l19.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l19.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l19.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l19.setTextColor(pi_color);;
			         	}
	           
	           l19.setTextSize(kekka_size);
	    	   l19.setText(i19);
		       l19.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
				}
		       if(ca  == 20){
			       if(kekka_color == 1){
			           	l20.setTextColor(bl_color);;
			         	}
			       if(kekka_color == 2){
			           	l20.setTextColor(wh_color);;
			         	}
		           if(kekka_color == 3){
			           	l20.setTextColor(bu_color);;
			         	}
		           if(kekka_color == 4){
			           	l20.setTextColor(pa_color);;
			         	}
		           if(kekka_color == 5){
			           	l20.setTextColor(ye_color);;
			         	}
		           if(kekka_color == 6){
			           	l20.setTextColor(gu_color);;
			         	}
		           if(kekka_color == 7){
			           	l20.setTextColor(li_color);;
			         	}
		           if(kekka_color == 8){
			           	l20.setTextColor(pi_color);;
			         	}
	           
	           l20.setTextSize(kekka_size);
	    	   l20.setText(i20);
		       l20.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		       String s = String.valueOf(k1);
			   et3.setText(s);
			   s = String.valueOf(k1 -1);
			   btn.setText(s + "_" +ko+ "   =   " + ke + "            ");
			}
			
		}catch (NumberFormatException e){
			    // Any parse failure inside the try, whether of inputs, settings or koutei, or a
			    // BigDecimal built from NaN or Infinity, leaves "??" in resultView. Views that
			    // were updated before the failure keep their new text.
			    resultView.setText("??");
		}
				
			// Registered on every press, after the try, so the send button has this listener only
			// after calculate has been pressed once, and each press replaces it with an equivalent
			// one.
			final Button button_send = (Button)findViewById(R.id.b_send);
			button_send.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View view) {
		        	TextView l1  = (TextView)findViewById(R.id.l_1);
		        	TextView l2  = (TextView)findViewById(R.id.l_2);
		        	TextView l3  = (TextView)findViewById(R.id.l_3);
		        	TextView l4  = (TextView)findViewById(R.id.l_4);
		        	TextView l5  = (TextView)findViewById(R.id.l_5);
		        	TextView l6  = (TextView)findViewById(R.id.l_6);
		        	TextView l7  = (TextView)findViewById(R.id.l_7);
		        	TextView l8  = (TextView)findViewById(R.id.l_8);
		        	TextView l9  = (TextView)findViewById(R.id.l_9);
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

		    		// Each record is read at send time, so the shared text matches what the record
		    		// views show now.
		    		String c1  = l1.getText().toString();
		    		String c2  = l2.getText().toString();
		    		String c3  = l3.getText().toString();
		    		String c4  = l4.getText().toString();
		    		String c5  = l5.getText().toString();
		    		String c6  = l6.getText().toString();
		    		String c7  = l7.getText().toString();
		    		String c8  = l8.getText().toString();
		    		String c9  = l9.getText().toString();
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


		    		// A record still holding the "0" placeholder left by clear is dropped from the
		    		// shared text, so slots not written since clearing are left out.
		    		if(c1.equals("0")){
		    			c1 = "";
		    			}
		    		if(c2.equals("0")){
		    			c2 = "";
		    			}
		    		if(c3.equals("0")){
		    			c3 = "";
		    			}
		    		if(c4.equals("0")){
		    			c4 = "";
		    			}
		    		if(c5.equals("0")){
		    			c5 = "";
		    		    }
		    		if(c6.equals("0")){
		    			c6 = "";
		    			}
		    		if(c7.equals("0")){
		    			c7 = "";
		    			}
		    		if(c8.equals("0")){
		    			c8 = "";
		    			}
		    		if(c9.equals("0")){
		    			c9 = "";
		    		    }
		    		if(c10.equals("0")){
		    			c10 = "";
		    			}
		    		if(c11.equals("0")){
		    			c11 = "";
		    			}
		    		if(c12.equals("0")){
		    			c12 = "";
		    			}
		    		if(c13.equals("0")){
		    			c13 = "";
		    		    }
		    		if(c14.equals("0")){
		    			c14 = "";
		    			}
		    		if(c15.equals("0")){
		    			c15 = "";
		    			}
		    		if(c16.equals("0")){
		    			c16 = "";
		    			}
		    		if(c17.equals("0")){
		    			c17 = "";
		    		    }
		    		if(c18.equals("0")){
		    			c18 = "";
		    			}
		    		if(c19.equals("0")){
		    			c19 = "";
		    			}
		    		// An unwritten slot 20 is replaced by a newline followed by END, so the shared
		    		// text always ends with that line when fewer than twenty records exist after a
		    		// clear.
		    		if(c20.equals("0")){
		    			c20 = "\nEND";
		    			}

		    		TextView clp = (TextView)findViewById(R.id.clp);
		    		// The joined text is also kept in clp, which the clear handler empties.
		    		clp.setText(c1 + c2 + c3 + c4 + c5 + c6 + c7 + c8 + c9 + c10 + c11 + c12 + c13 + c14 + c15 + c16 + c17 + c18 + c19 + c20
		        			);
		    		// Hands the text to any app that accepts ACTION_SEND with type text/plain. Any
		    		// exception, such as ActivityNotFoundException when no app accepts it, is
		    		// ignored and nothing is shown.
		    		try{
		    		final Intent intent = new Intent();
		    		intent.setAction(Intent.ACTION_SEND);
		    		intent.setType("text/plain");
		    		intent.putExtra(Intent.EXTRA_TEXT,
		    			clp.getText().toString()
		    			);
		    			startActivity(intent);
		    			}
		    			catch(Exception e){}
		    			}
		    		});				
		}
	});
		
		// Clear asks for confirmation first. The positive choice resets the inputs, results,
		// total, counter and records; the negative choice ends the app's process instead of just
		// closing the dialog.
		Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener(){

	     public void onClick(View arg0) {
	        AlertDialog.Builder g4 = new AlertDialog.Builder(roku_kakukei.this);
	           g4.setIcon(R.drawable.roku_kakukei);
	           g4.setTitle(R.string.d_t);
	           g4.setPositiveButton(R.string.d_y,
	               new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog,int id) {
							// Restores the title with the current side count, replacing the
							// top_msg1 or top_msg2 text a calculation set.
							SharedPreferences pref = getSharedPreferences("kg_tool",Context.MODE_PRIVATE);
							int k = Integer.parseInt(pref.getString("takakukei_preference","6"));
							final TextView top1 = (TextView)findViewById(R.id.top_msg);
							final String top = getString(R.string.takaku_top);
							top1.setText(k+ top);

							// Empties H and W and restores their button labels, so the next
							// calculation shows "??" until both are entered again.
							final TextView e2 = (TextView)findViewById(R.id.edittext2);
							e2.setText("");
							final TextView b2 = (TextView)findViewById(R.id.b_h);
							b2.setText(R.string.top_h);
							final TextView e3 = (TextView)findViewById(R.id.edittext3);
							e3.setText("");
							final TextView b3 = (TextView)findViewById(R.id.b_w);
							b3.setText(R.string.top_w);
							final TextView e4 = (TextView)findViewById(R.id.edittext4);
							// The count goes back to 1 and the unit price to 0, so a calculation
							// right after clearing prices at 0. text05_id is not reset here;
							// goukei and tan_10 are, below.
							e4.setText("1");
							final TextView e10 = (TextView)findViewById(R.id.tanka_1);
							e10.setText("0");
							final TextView e11 = (TextView)findViewById(R.id.tanka);
							// tanka shows asterisks and edittext shows btn2_label until the next
							// calculation overwrites them.
							e11.setText("****");
							String cl = getString(R.string.btn2_label);
							final TextView e5 = (TextView)findViewById(R.id.edittext);
							e5.setText(cl);
							final TextView et3 = (TextView)findViewById(R.id.koutei);
							// Restarts the record counter, so the next calculation writes slot 1
							// again, header included.
							et3.setText("1.0");
							final TextView goukei = (TextView)findViewById(R.id.goukei);
							// gou_kg keeps its last unit marker; with a zero total the conversion
							// it drives has no effect.
							goukei.setText("0");
							final TextView tan_a = (TextView)findViewById(R.id.tan_10);
							tan_a.setText("");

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

							// Each record gets the "0" placeholder at text size 1 and a fixed
							// colour. The send handler recognises "0" to skip a slot, so any other
							// placeholder text would make cleared slots appear in the shared text.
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

		    				final TextView btn = (TextView)findViewById(R.id.button1);
		    				String ke = getString(R.string.btn_label);
		    				// The calculate label loses its record-count prefix; the prefix
		    				// returns with the next recorded calculation.
		    				btn.setText(ke);

		                    final Button button_su = (Button) findViewById(R.id.b_kazu);
		                    String ms_kasu = getString(R.string.top_kazu);
		                    // The count and unit-price buttons get their plain labels back,
		                    // although their stored values are now "1" and "0" rather than empty.
		                    button_su.setText(ms_kasu + "");

							final Button button_ta = (Button) findViewById(R.id.b_tanka);
							String tan = getString(R.string.top_tanka);
							button_ta.setText(tan + "");
							
							TextView clp = (TextView)findViewById(R.id.clp);
							clp.setText("");
							
					    	final TextView button_send = (TextView)findViewById(R.id.b_send);
							    
			            	// Shrinks the send view and makes its background and text transparent.
			            	// A listener set by an earlier calculation stays attached, so a tap
			            	// now would share only the END line.
			            	button_send.setTextSize(1);
			            	button_send.setBackgroundColor(0);
			            	button_send.setTextColor(0);		    		
				            }
					});

				    	// Declining the clear finishes this activity and then kills the app's own
				    	// process.
				    	g4.setNegativeButton(R.string.d_n,
				    		new DialogInterface.OnClickListener() {
				    			public void onClick(DialogInterface dialog,int id) {
						    		roku_kakukei.this.finish();
						    		// killProcess on the process's own pid ends every component
						    		// running in it at once, without further lifecycle callbacks.
						    		android.os.Process.killProcess(android.os.Process.myPid());
				    			}
				    		});
				    	g4.show();
				    }
				});
		// Shows a fixed help dialog built from string resources; the "closes." button has no
		// listener and simply dismisses it.
		final Button button5 = (Button) findViewById(R.id.button5);
		button5.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
                new AlertDialog.Builder(roku_kakukei.this)

                   .setIcon(R.drawable.roku_kakukei)
                   .setTitle(R.string.item6b)
                   .setMessage(R.string.item6a)
                   .setPositiveButton("closes.", null).show();
                                  
			}
		});


	}

	/**
	 * For the back key, a long toast with the back string is shown. The method returns false for
	 * every key and never calls super.onKeyDown.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			String back = getString(R.string.back);
			Toast.makeText(this, back + "",Toast.LENGTH_LONG).show();
			break;
		}
		return false;
	}

	/**
	 * Adds the single item with id MENU_ID_MENU10, the label item6 and the icon sinkinou, then
	 * returns the superclass result.
	 */
	public boolean onCreateOptionsMenu(Menu menu){
		CharSequence ms1 = getString(R.string.item6);
		menu.add(0,MENU_ID_MENU10,Menu.NONE,ms1 + "").setIcon(R.drawable.sinkinou);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Starts the Preference activity with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the
	 * task is brought forward and the activities above it are closed. Unit and side count are
	 * re-read on each calculation, while colours are read only in onCreate.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;

		switch (item.getItemId()) {
		case MENU_ID_MENU10:
			Intent intent = new Intent(this,Preference.class);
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

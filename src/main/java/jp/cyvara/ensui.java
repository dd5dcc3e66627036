/*
 * Estimates the mass and price of solid cones, using π·(D/2)²·H/3 times a factor and a quantity.
 * Two chained spinners put the factor into text05_id, and four input dialogs store D, H, quantity
 * and unit price as text in edittext1, edittext2, edittext4 and tanka_1. The calculate button
 * parses those views and works in millimetres or inches per the kg_tool preference
 * Switch_preference. It adds the mass to a running total in goukei and writes a history line into
 * the slot l_n picked by the counter koutei. Handlers share state only through view text; reset
 * restores it, and send shares the joined history.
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
 * Keeps no calculation state in fields: onCreate attaches anonymous listeners that read and write
 * view text, so the order of user actions matters. D, H and a matching spinner choice must be set
 * before calculating, or a parse fails and the result reads "??". Quantity and price are parsed
 * from whatever text edittext4 and tanka_1 hold at that moment.
 */
public class ensui extends Activity {

    /**
     * Calculate button. Besides starting the calculation it doubles as a label: each filled
     * history slot rewrites its text to the count of entries so far, and reset puts btn_label
     * back.
     */
    private Button button1;

    /**
     * Starts as the parent spinner (spinner_parent). The parent's selection handler reassigns it
     * to the child spinner (spinner), so after the first selection this field no longer reaches
     * the parent.
     */
    private Spinner mSpinner;
    /**
     * Text of the current parent selection, used as the name of a string-array resource. Being
     * static, it is shared by every instance of this activity in the process.
     */
    private static String mSelect;
    /**
     * Entries of the string array named by mSelect. It is replaced on each parent selection and
     * copied into the child spinner's adapter; static like mSelect.
     */
    private static String[] mArray;
    public EditText edtInput;

    /**
     * Item id for the single options-menu entry. menu.add and the switch in onOptionsItemSelected
     * must use the same value for the preference screen to open.
     */
    private static final int MENU_ID_MENU10 = 2;


    /**
     * Builds the screen in one pass: window flags, layout, spinner cascade, background theme, then
     * one click listener per button. No calculation runs here. The listeners read
     * Switch_preference, kekka_color and kekka_size at click time, so changes to them apply on the
     * next click, while ensui_color is read only here and applies only when the activity is
     * created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must run before anything else in onCreate; if it is skipped, the framework throws
        // SuperNotCalledException when creation finishes.
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens. Numbers are typed only into the
        // EditText that each input dialog creates, whose own input type brings up a numeric
        // keyboard.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        //スクリーンモードの指定
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The requestWindowFeature call just above has to come before this one; once content is
        // set, requesting a window feature throws AndroidRuntimeException.
        setContentView(R.layout.ensui);


        mSpinner = (Spinner)findViewById(R.id.spinner_parent);
        // Parent entries come from R.array.parent and are shown with custom item and drop-down
        // layouts. The text of each entry is later looked up as a resource name, so these strings
        // double as keys.
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.parent, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        mSpinner.setAdapter(adapter);
        // Every parent selection rebuilds the child spinner from scratch. A spinner normally
        // reports its initial selection once it is laid out, so the child list is filled on
        // startup without a tap.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The parent choice is read from the AdapterView passed in rather than from
                // mSpinner, because mSpinner is repointed to the child spinner a few steps below.
                mSelect = parent.getSelectedItem().toString();

                // getIdentifier returns 0 when no array resource carries that name, and
                // getStringArray(0) then throws Resources.NotFoundException. Each entry of
                // R.array.parent must therefore exactly match the name of a string-array in this
                // package.
                int rID = getResources().getIdentifier(mSelect, "array", getPackageName());
                mArray = getResources().getStringArray(rID);

                // From here on mSpinner refers to the child spinner, no longer the parent.
                mSpinner = (Spinner)findViewById(R.id.spinner);

                // A new adapter per parent selection, so the child spinner holds only the entries
                // of the chosen array. The loop adds them in array order, keeping child position i
                // equal to mArray[i].
                ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item);
                for (int i=0; i<mArray.length; i++){
                    mAdapter.add(mArray[i]);
                }
                mAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
                // Installing the new adapter discards the child's previous entries and moves its
                // selection to the start of the new list.
                mSpinner.setAdapter(mAdapter);

                // A fresh listener replaces the one set by the previous parent selection, so one
                // child listener is active at a time. It maps the chosen child label to a factor
                // string in text05_id, which the calculate handler later parses as f.
                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Spinner spinner = (Spinner) parent;
                        // The cast to String holds because the child adapter is an
                        // ArrayAdapter<String>.
                        String item = (String) spinner.getSelectedItem();

                        String omo = getString(R.string.omosa);
                        TextView textA = (TextView)findViewById(R.id.text1_id);
                        // text1_id gets the raw label. The calculate handler reads it back as the
                        // name at the start of each history entry, even when the label matches
                        // none of the cases below.
                        textA.setText(item);

                        // 密度の表示
                        TextView text5 = (TextView)findViewById(R.id.text05_id);
                        // text01_id shows the prefix ss joined by "__" to the matched label.
                        // Unlike text1_id, it is rewritten only when a case matches.
                        TextView text1 = (TextView)findViewById(R.id.text01_id);

                        String ss = getString(R.string.init_msg5);

                        // Labels sp_1 to sp_88 are fetched on every child selection and compared
                        // by text, not by position, with the chosen item. Matching uses
                        // String.equals on the resolved strings, so if two labels ever resolve to
                        // the same text, the case tested first in the chain below decides the
                        // factor.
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



                        // sp_1 clears the factor and shows no toast. A calculation right after
                        // choosing it parses an empty text05_id, raises NumberFormatException and
                        // shows "??" instead of a mass.
                        if (item.equals(sp_1)) {
                            text5.setText("");
                            text1.setText(ss + "__" + sp_1);
                        } else {
                            // Every label other than sp_1 gets this toast before matching; a label
                            // that matches no case gets a second identical toast from the final
                            // else.
                            Toast.makeText(ensui.this, String.format("%s" + omo, item), Toast.LENGTH_SHORT).show();

                            // Cases run from sp_88 down to sp_24, then sp_2 up to sp_23. Each
                            // writes a plain decimal string that Double.parseDouble must accept at
                            // calculate time; the values written span 0.20 (sp_69) to 21.37
                            // (sp_6). Mass is linear in this factor, so with the same D and H,
                            // "1.50" gives 1.50 / 7.85 ≈ 0.191 of the mass that "7.85" gives.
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
                                // Three-decimal strings such as "0.595" pass through as written.
                                // The result is truncated only after multiplying, so every digit
                                // of the factor counts.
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
                                // "1.110" parses to 1.11. The history line prints f as a double,
                                // so it appears there as 1.11 while text05_id still shows 1.110.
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
                                // sp_56 and sp_49 both write "2.70". Different labels may share a
                                // factor; only identical label texts compete for the same case.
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
                                // sp_26 writes "19.3" and sp_7 writes "19.30". Both parse to 19.3,
                                // so the masses match and only the text in text05_id differs.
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
                                // No case matched. text05_id and text01_id keep the last matched
                                // item's values, so a calculation now uses that earlier factor
                                // while text1_id and the history entry show the new label.
                                Toast.makeText(ensui.this, String.format("%s" + omo, item), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } //　配列のポジションの選択処理


                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // The child spinner lost its selection. A long toast with the literal text
                        // is shown, and text05_id keeps whatever factor it held.
                        Toast.makeText(ensui.this, "onNothingSelected", Toast.LENGTH_LONG).show();
                    }

                });   //　二次元目の　OnItemSelectedListener


            }

            // Nothing is done when the parent loses its selection, so the child spinner keeps the
            // entries it last received.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });  //　一次元目の　OnItemSelectedListener


        // 背景色
        SharedPreferences pref0  = getSharedPreferences("kg_tool", MODE_PRIVATE);
        // Theme number stored as text under ensui_color, defaulting to "11". Integer.parseInt
        // throws NumberFormatException on non-numeric text and nothing here catches it, so the
        // stored value must be integer text. It is read only in onCreate.
        String str0 = pref0.getString("ensui_color", "11");
        int ensui_color =  Integer.parseInt(str0);

        // v_msg is the layout whose backdrop the theme sets; the three views below get matching
        // button backgrounds.
        LinearLayout v = (LinearLayout) findViewById(R.id.v_msg);
        // button5, button1 and button2 are looked up as TextView, which Button extends, because
        // only setBackgroundResource is needed on them.
        TextView cbutton2 = (TextView) findViewById(R.id.button5);
        TextView cbutton3 = (TextView) findViewById(R.id.button1);
        TextView cbutton4 = (TextView) findViewById(R.id.button2);
        // Values 1 to 6, 11 and 12 each pair one button drawable with one layout backdrop. The
        // tests compare exclusive values, so at most one block runs, and any other number leaves
        // the backgrounds from the layout untouched. With the default 11, the buttons get
        // background6 and the layout back_black.
        if(ensui_color == 1) {     //　四角　表示
            cbutton2.setBackgroundResource( R.drawable.background );
            cbutton3.setBackgroundResource( R.drawable.background );
            cbutton4.setBackgroundResource( R.drawable.background );
            v.setBackgroundResource( R.drawable.back_sikaku  );
        }
        if(ensui_color == 2) {
            cbutton2.setBackgroundResource( R.drawable.background4 );
            cbutton3.setBackgroundResource( R.drawable.background4 );
            cbutton4.setBackgroundResource( R.drawable.background4 );
            v.setBackgroundResource( R.drawable.back_kyu  );
        }
        if(ensui_color == 3) {
            cbutton2.setBackgroundResource( R.drawable.background5 );
            cbutton3.setBackgroundResource( R.drawable.background5 );
            cbutton4.setBackgroundResource( R.drawable.background5 );
            v.setBackgroundResource( R.drawable.back_ensui  );
        }
        if(ensui_color == 4) {
            cbutton2.setBackgroundResource( R.drawable.background2 );
            cbutton3.setBackgroundResource( R.drawable.background2 );
            cbutton4.setBackgroundResource( R.drawable.background2 );
            v.setBackgroundResource( R.drawable.back_kakupaipu  );
        }
        if(ensui_color == 5) {
            cbutton2.setBackgroundResource( R.drawable.background3 );
            cbutton3.setBackgroundResource( R.drawable.background3 );
            cbutton4.setBackgroundResource( R.drawable.background3 );
            v.setBackgroundResource( R.drawable.back_marupaipu  );
        }
        if(ensui_color == 6) {
            cbutton2.setBackgroundResource( R.drawable.background1 );
            cbutton3.setBackgroundResource( R.drawable.background1 );
            cbutton4.setBackgroundResource( R.drawable.background1 );
            v.setBackgroundResource( R.drawable.back_marubo  );
        }

        if(ensui_color == 11) {     // black
            cbutton2.setBackgroundResource( R.drawable.background6 );
            cbutton3.setBackgroundResource( R.drawable.background6 );
            cbutton4.setBackgroundResource( R.drawable.background6 );
            v.setBackgroundResource( R.drawable.back_black  );
        }

        if(ensui_color == 12) {     // white
            cbutton2.setBackgroundResource( R.drawable.background7 );
            cbutton3.setBackgroundResource( R.drawable.background7 );
            cbutton4.setBackgroundResource( R.drawable.background7 );
            v.setBackgroundResource( R.drawable.back_white  );
        }



        // Button　dーdのコマンド処理
        Button button_d = (Button)findViewById(R.id.b_d);
        // Opens a numeric dialog for D. The unit mode is read from Switch_preference on each tap:
        // "10" selects millimetres and "20" selects inches, the same values the calculate handler
        // branches on.
        button_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
                String str = pref.getString("Switch_preference", "10");
                int Switch_mm =  Integer.parseInt(str);

                // ダイアログの表示
                final EditText d_View = new EditText(ensui.this);
                String ms_d = getString(R.string.top_d);
                String di_ms = getString(R.string.top_di_ms);
                String di_inc = getString(R.string.top_di_inc);

                // Decimal number input brings up a numeric keyboard but does not force non-empty
                // text. An empty entry is stored as "" and fails only when the calculate handler
                // parses it.
                d_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);                // 数値のみのキーボード

                AlertDialog.Builder  dlg = new AlertDialog.Builder(ensui.this);
                // Only 10 and 20 set a title. Any other mode leaves the dialog untitled, and the
                // unit label below falls back to init_mm because only 20 selects init_inc.
                if( Switch_mm  == 10){
                    dlg.setTitle("(D)=" + di_ms);
                }
                if( Switch_mm  == 20){
                    dlg.setTitle("(D)=" + di_inc);
                }
                dlg.setIcon(R.drawable.ensui);
                dlg.setView(d_View);
                // The entered text is stored unparsed. For input 12.5 in mm mode the button reads
                // 12.5 followed by the init_mm text and " = (D)", and edittext1 holds "12.5" for
                // the calculate handler.
                dlg.setPositiveButton(ms_d, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String d = d_View.getText().toString();
                        //　TextView テキスト変更
                        String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
                        // button_d is read inside this inner listener, so it has to stay
                        // effectively final. The label confirms the value, but the calculation
                        // reads edittext1, not this text.
                        button_d.setText(d + mm + " = (D)");
                        TextView editText1 = (TextView) findViewById(R.id.edittext1);
                        // edittext1 is the only source of D for the calculate handler. Reset
                        // clears it to "", so D must be entered again after a reset before
                        // calculating.
                        editText1.setText(d);
                        Toast.makeText(ensui.this, "(D)=" + d, Toast.LENGTH_SHORT).show();
                    }
                });

                // Cancel closes the dialog and keeps the previous value in edittext1.
                dlg.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
            }
        });

        // button_h　(H) のコマンド処理
        Button button_h = (Button)findViewById(R.id.b_h);
        // Same flow as the D dialog, but the value goes to edittext2 and the label to button_h;
        // the calculate handler reads it as the height c.
        button_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
                String str = pref.getString("Switch_preference", "10");
                int Switch_mm =  Integer.parseInt(str);

                // ダイアログの表示
                final EditText h_View = new EditText(ensui.this);

                String ms_h = getString(R.string.top_h);
                String di_ms = getString(R.string.top_di_ms);
                String di_inc = getString(R.string.top_di_inc);

                h_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);                // 数値のみのキーボード

                AlertDialog.Builder  dlg = new AlertDialog.Builder(ensui.this);
                if( Switch_mm  == 10){
                    dlg.setTitle("(H)=" + di_ms);
                }
                if( Switch_mm  == 20){
                    dlg.setTitle("(H)=" + di_inc);
                }
                dlg.setIcon(R.drawable.ensui);
                dlg.setView(h_View);
                dlg.setPositiveButton(ms_h, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String h = h_View.getText().toString();
                        //　TextView テキスト変更
                        String mm = getString(Switch_mm == 20 ? R.string.init_inc : R.string.init_mm);
                        button_h.setText(h + mm + " = (H)");
                        TextView editText2 = (TextView) findViewById(R.id.edittext2);
                        // edittext2 holds H as raw text. Reset clears it to "", so H must be
                        // entered again after a reset before calculating, or the next press shows
                        // "??".
                        editText2.setText(h);
                        Toast.makeText(ensui.this, "(H)=" + h, Toast.LENGTH_SHORT).show();
                    }
                });

                dlg.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
            }
        });

        // 数量　Button
        Button button_su = (Button)findViewById(R.id.b_kazu);
        // Quantity dialog. Unlike the D, H and price dialogs it reads no unit mode, since a count
        // has no unit. The value lands in edittext4, which reset sets back to "1".
        button_su.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ダイアログの表示
                final EditText kazu_View = new EditText(ensui.this);

                String ms_kasu = getString(R.string.top_kazu);
                String di_kazu = getString(R.string.top_di_kazu);

                kazu_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);                // 数値のみのキーボード
                new AlertDialog.Builder(ensui.this)
                        .setIcon(R.drawable.ensui)
                        .setTitle("" + di_kazu)
                        .setView(kazu_View)
                        .setPositiveButton(ms_kasu, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Decimal input is accepted. The calculation multiplies the mass
                                // by the raw value, while the history entry shows it rounded
                                // half-up, so 2.5 multiplies by 2.5 but prints as 3.
                                String kazu = kazu_View.getText().toString();
                                //　TextView テキスト変更
                                String su = getString(R.string.top_su);
                                // The label shows the raw quantity text followed by top_su; the
                                // toast repeats the same pair.
                                button_su.setText(kazu + " =" + su);

                                // 項目の個数 TextView個数
                                TextView editText4= (TextView)findViewById(R.id.edittext4);
                                editText4.setText(kazu);

                                Toast.makeText(ensui.this,su  + "=" + kazu , Toast.LENGTH_SHORT).show();
                            }
                        })

                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();
            }
        });


        // 単価 button
        Button button_ta = (Button)findViewById(R.id.b_tanka);
        // Unit price dialog. Switch_preference changes only the title: the stored number is the
        // same in both modes, but the calculate handler multiplies it by kilograms in mm mode and
        // by pounds in inch mode, so it acts as a price per kilogram or per pound respectively.
        button_ta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);
                String str = pref.getString("Switch_preference", "10");
                int Switch_mm =  Integer.parseInt(str);

                // ダイアログの表示
                final EditText tanka_View = new EditText(ensui.this);

                String ms_tanka = getString(R.string.top_tanka);
                String di_tanka = getString(R.string.top_di_tanka);
                String di_ruikei = getString(R.string.top_di_tanka_inc);

                tanka_View.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);                 // 数値のみのキーボード

                AlertDialog.Builder  dlg = new AlertDialog.Builder(ensui.this);

                if( Switch_mm  == 10){
                    dlg.setTitle("" + di_tanka);
                }
                if( Switch_mm  == 20){
                    dlg.setTitle("" + di_ruikei);
                }

                dlg.setIcon(R.drawable.ensui);
                dlg.setView(tanka_View);
                dlg.setPositiveButton(ms_tanka, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String ta = tanka_View.getText().toString();
                        //　TextView テキスト変更
                        String tan = getString(R.string.top_tan);
                        // The label reads the raw price followed by top_tan; the toast repeats it
                        // the other way round.
                        button_ta.setText(ta + " =" + tan);

                        // 項目の単価　TextView単価
                        TextView editText10= (TextView)findViewById(R.id.tanka_1);
                        // tanka_1 is the price source for the calculate handler. Reset writes "0",
                        // which makes every following price zero until a new one is entered.
                        editText10.setText(ta);

                        Toast.makeText(ensui.this,tan  + "=" + ta , Toast.LENGTH_SHORT).show();

                    }
                });

                dlg.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
            }
        });


        // 計算の実行 Button処理
        button1 = (Button)findViewById(R.id.button1);
        // Calculate handler: parses the five inputs, computes this entry's mass and price, updates
        // the running totals, writes one history slot and advances the counter, then registers the
        // send button's listener again.
        button1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                // 問題を取得
                TextView editText1 = (TextView)findViewById(R.id.edittext1);
                // Inputs are read from the views the dialogs and spinners filled: edittext1 is D,
                // edittext2 is H, edittext4 the quantity, text05_id the factor and tanka_1 the
                // unit price.
                TextView editText2 = (TextView)findViewById(R.id.edittext2);
                // resultView is both output and source. The history step copies its text after the
                // unit branches have written it, so whatever it holds at that moment goes into the
                // slot.
                TextView resultView = (TextView)findViewById(R.id.edittext);
                TextView editText4 = (TextView)findViewById(R.id.edittext4);

                TextView text5 = (TextView)findViewById(R.id.text05_id);
                TextView editText10 = (TextView)findViewById(R.id.tanka_1);


                // テキストオブジェクトを取得
                String text1 = editText1.getText().toString();
                String text2 = editText2.getText().toString();
                String text4 = editText4.getText().toString();
                String t5 = text5.getText().toString();
                String text10 = editText10.getText().toString();


                // tanka_a is appended to both price texts as their suffix.
                String en = getString(R.string.tanka_a);

                // 合計キログラム
                TextView goukei = (TextView)findViewById(R.id.goukei);
                // goukei holds the running total from earlier presses. This parse sits before the
                // try block, so its NumberFormatException is not turned into "??"; goukei must
                // hold numeric text, which reset keeps by writing "0".
                String go = goukei.getText().toString();
                double g1 = Double.parseDouble(go);


                // 単価計算
                TextView tan_a = (TextView)findViewById(R.id.tan_10);
                // tan_10 receives the running total price and tanka the price of this entry alone.
                TextView tanka = (TextView)findViewById(R.id.tanka);


                // A NumberFormatException anywhere inside, from the five inputs, the preference
                // strings or koutei, skips the rest of the block and shows "??". The five inputs
                // are parsed first, so a bad input leaves every other view as it was; a bad koutei
                // is met only after the result and totals are written.
                try {
                    // 数字に変換
                    double a = Double.parseDouble(text1);
                    double c = Double.parseDouble(text2);
                    double d = Double.parseDouble(text4);
                    double f = Double.parseDouble(t5);
                    double ta = Double.parseDouble(text10);

                    double pi = Math.PI;

                    SharedPreferences pref = getSharedPreferences("kg_tool", MODE_PRIVATE);

                    // The mode is read on every press. Only "10" and "20" have branches; with any
                    // other number no mass is computed, yet the history step below still runs and
                    // reuses whatever resultView already shows.
                    String str = pref.getString("Switch_preference", "10");
                    int Switch_mm =  Integer.parseInt(str);

                    if( Switch_mm  == 10){      //　ｍｍ表示
                        // 結果を表示
                        TextView top = (TextView) findViewById(R.id.top_msg);
                        String top_msg = getString(R.string.top_msg1);
                        // top_msg is set to the mm-mode message; the inch branch writes top_msg2
                        // there instead.
                        top.setText(top_msg + "");


                        // ＴextView表示
                        TextView kg_view = (TextView) findViewById(R.id.gou_kg);      // 合計の単位


                        // 円錐の体積＝πr²h/3　半径＝A/2
                        double ensui1 = a/2d * (a/2d);
                        // D and H are in millimetres. With f taken as grams per cubic centimetre,
                        // mm³ × f ÷ 1,000,000 is kilograms, matching the Kg label below. Example:
                        // D 100, H 300, f 7.85, quantity 1 gives (100/2)² = 2500, then π × 2500 ×
                        // 300 / 3 = 785398.16 mm³, then ÷ 1,000,000 × 7.85 = 6.16537 kg.
                        double x = pi * ensui1 * c /3d /1000000  * (f) * (d);      //　　比重（f)と個数(d)


                        // 誤差 修正
                        String s = String.valueOf(x);
                        // Building the BigDecimal from String.valueOf uses the double's shortest
                        // printed decimal instead of its full binary expansion, so truncation acts
                        // on the digits that would be displayed.
                        BigDecimal bi = new BigDecimal(s);
                        // ROUND_DOWN drops digits toward zero, so 6.16537 becomes 6.165. k0 is
                        // this entry's mass in kg; it decides the display unit and feeds the
                        // running total.
                        double k0 = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();

                        // g1 is the total left by the previous press, so each press adds this
                        // entry on top of it. The reset handler puts goukei back to "0".
                        double gou = k0 + (kg_view.getText().toString().equals("_lb") ? g1 * 0.45359237 : g1);
                        // If the previous press was in inch mode, gou_kg shows "_lb" and the old
                        // total is turned into kg first. A total of 10 lb becomes 4.5359237 kg, so
                        // 6.165 + 4.5359237 = 10.7009237.
                        String s1 = String.valueOf(gou);
                        BigDecimal gou_a = new BigDecimal(s1);
                        // The total is truncated to two places for display only, giving 10.70 in
                        // the example above; the untruncated gou feeds the total price.
                        double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

                        String s2 = String.valueOf(gou_a1);

                        goukei.setText(s2 + "");
                        // The unit written here is what the next press checks to decide whether
                        // goukei needs converting.
                        kg_view.setText("_kg");

                        // k10 repeats k0's truncation of the same value, so the entry price uses
                        // the three-place mass.
                        double k10 = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();

                        double d1 = k10 + g1;

                        double tk = (gou) * ta;

                        // The entry price uses the truncated entry mass, and the total price uses
                        // the untruncated running total. With price 10 and the 6.165 kg example,
                        // 6.165 × 10 = 61.65, shown as 61.6 after truncating to one place.
                        double tk1 = (k10) * ta;


                        // 単価計算 誤差　修正
                        String s3 = String.valueOf(tk);
                        BigDecimal tk_a = new BigDecimal(s3);
                        // Both prices are cut to one decimal toward zero, never rounded up: 61.65
                        // and 61.69 both show 61.6.
                        double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();

                        String s4 = String.valueOf(tk1);
                        BigDecimal tk1_a = new BigDecimal(s4);
                        double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();


                        String s5 = String.valueOf(tk_a1);
                        // tan_10 shows the total price with the tanka_a suffix. tanka gets this
                        // entry's price, which the history entry copies.
                        tan_a.setText(s5 + en);

                        String s5a = String.valueOf(tk1_a1);
                        tanka.setText(s5a + en);


                        // The display unit is picked from the truncated kg value, and the lower
                        // branches recompute from the unrounded product. A k0 from 1 to 1000 shows
                        // kg, down to 0.001 shows grams, below that milligrams, and above 1000
                        // tonnes; k0 exactly 1 takes this branch. Whatever unit is shown, the
                        // totals above stay in kg.
                        if (k0 >= 1d && k0 <= 1000d) {
                            // 結果を表示
                            String s6 = String.valueOf(k0);
                            // k0 is printed as a double, so trailing zeros vanish after
                            // truncation: 6.100 shows as 6.1 Kg.
                            resultView.setText(s6 + " Kg");

                        } else if (k0 <= 1d && k0 >= 0.001d) {
                            // Same product divided by 1,000 instead of 1,000,000, which gives
                            // grams. With D 10, H 30 and f 7.85 the volume is 785.398 mm³ and k0 =
                            // 0.006 kg, so this branch shows 785.398 ÷ 1000 × 7.85 = 6.165 g.
                            double x1 = pi * ensui1 * c /3d /1000  * (f) * (d);      // 比重（f)と個数(d)
                            String s7 = String.valueOf(x1);
                            BigDecimal b2 = new BigDecimal(s7);
                            double k2 = b2.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();

                            // 結果を表示
                            String s6 = String.valueOf(k2);
                            resultView.setText(s6 + " g");


                        } else if (k0 < 0.001d) {

                            // With no division the value stays in milligrams. D 1, H 3 and f 7.85
                            // give 0.7854 mm³ × 7.85 = 6.165, while k0 truncates to 0.0, so the
                            // result reads 6.165 mg. A negative product also lands here.
                            double x4 = pi * ensui1 * c /3d /1  * (f) * (d);      // 比重（f)と個数(d)
                            String s7 = String.valueOf(x4);
                            BigDecimal b3 = new BigDecimal(s7);
                            double k3 = b3.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();

                            // 結果を表示
                            String s6 = String.valueOf(k3);
                            resultView.setText(s6 + " mg");
                        } else {

                            // Reached when k0 exceeds 1000, or is NaN, which fails every
                            // comparison. Dividing by 1,000,000,000 gives tonnes: D 1000, H 3000
                            // and f 7.85 give 6165.375 kg, displayed as 6.165 ton.
                            double x5 = pi * ensui1 * c /3d /1000000000d  * (f) * (d);      // 比重（f)と個数(d)
                            String s7 = String.valueOf(x5);
                            BigDecimal b4 = new BigDecimal(s7);
                            double k4 = b4.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();

                            // 結果を表示
                            String s6 = String.valueOf(k4);
                            resultView.setText(s6 + " ton");

                        }

                    }  //　mm SW

                    // Inch mode: D and H are converted to millimetres and run through the same kg
                    // formula, then the result and the total are shown in pounds, and the price is
                    // multiplied by pounds.
                    if( Switch_mm  == 20) {

                        // 結果を表示
                        TextView top = (TextView) findViewById(R.id.top_msg);
                        String top_msg = getString(R.string.top_msg2);
                        top.setText(top_msg + "");

                        // インチからｍｍに変換
                        double inch_a = a * 25.4d;
                        double inch_c = c * 25.4d;

                        double ensui1 = (inch_a/2d) * (inch_a/2d);
                        double x = pi * ensui1 * inch_c /3d /1000000  * (f) * (d);

                        // 誤差 修正
                        String s = String.valueOf(x);
                        BigDecimal bi = new BigDecimal(s);
                        // k0 is kilograms truncated to three places, exactly as in mm mode. The
                        // pound figure is derived from this truncated value.
                        double k0 = bi.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();

                        // キロを　ポンドに書き換え
                        double lb = k0 / 0.45359237d;
                        // Kilograms to pounds divides by 0.45359237. A k0 of 4.535 gives 9.99796,
                        // which the next steps truncate to 9.997 for the result text.
                        String s2 = String.valueOf(lb);
                        BigDecimal lb1 = new BigDecimal(s2);
                        double lb2 = lb1.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();


                        // The result text gets " _lb" with a space before the underscore, unlike
                        // the "_lb" unit written to gou_kg.
                        String s3 = String.valueOf(lb2);
                        // ＴextView表示
                        resultView.setText(s3 + " _lb");

                        // 合計の単位
                        TextView gou_kg = (TextView) findViewById(R.id.gou_kg);
                        // The running total here adds pounds, using the untruncated lb. A total
                        // that mm mode left in kg (gou_kg still "_kg") is turned into lb first.
                        double g2 = lb + (gou_kg.getText().toString().equals("_kg") ? g1 / 0.45359237 : g1);
                        // The old total may still be in kg: goukei 6.16 with unit _kg from an mm
                        // press becomes 6.16 ÷ 0.45359237 ≈ 13.580 lb before this entry's
                        // untruncated lb is added. The sum is then truncated to two places for
                        // goukei.
                        String s4 = String.valueOf(g2);

                        BigDecimal gou_a = new BigDecimal(s4);
                        double gou_a1 = gou_a.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

                        String s5 = String.valueOf(gou_a1);

                        goukei.setText(s5 + "");
                        // Marks the total as pounds, so the next mm press converts it back to kg.
                        gou_kg.setText("_lb");



                        double tk = (g2) * ta;

                        // The entry price uses the untruncated lb, while mm mode uses the
                        // truncated kg. For example, 9.99796 lb at price 10 gives 99.9796, shown
                        // as 99.9.
                        double tk1 = (lb) * ta;


                        // 単価計算 誤差　修正
                        String s6 = String.valueOf(tk);
                        BigDecimal tk_a = new BigDecimal(s6);
                        double tk_a1 = tk_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();

                        String s7 = String.valueOf(tk1);
                        BigDecimal tk1_a = new BigDecimal(s7);
                        double tk1_a1 = tk1_a.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();


                        String s8 = String.valueOf(tk_a1);
                        tan_a.setText(s8 + en);

                        String s9 = String.valueOf(tk1_a1);
                        tanka.setText(s9 + en);

                    } //　inch inch SW


                    // 履歴の表示の為のTextView
                    TextView l1 = (TextView)findViewById(R.id.l_1);
                    // All twenty history slots are looked up on every press, but only the one
                    // whose number equals koutei is written.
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

                    // 履歴の表示のための数値
                    // （Reki）履歴
                    String ri = getString(R.string.rireki);

                    // 工程数
                    TextView et3 = (TextView)findViewById(R.id.koutei);
                    // koutei holds, as text, the number of the slot to fill next. Reset writes
                    // "1.0", and each filled slot writes back the next integer.
                    String koutei = et3.getText().toString();
                    // 個数を整数にする
                    int i = new BigDecimal(d).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

                    // 項目名
                    TextView tv = (TextView)findViewById(R.id.text1_id);
                    // Label of the current spinner choice, copied into the first line of the
                    // history entry.
                    String sp = tv.getText().toString();
                    // 計算結果
                    String kg = resultView.getText().toString();
                    // 単価と掛け算後の合計
                    String tan = tanka.getText().toString();
                    // 計算後の部品名と個数
                    TextView btn = (TextView)findViewById(R.id.button1);

                    // ko and btn_label make up the count text put on the calculate button after a
                    // slot is filled.
                    String ko = getString(R.string.ko);

                    String ke = getString(R.string.btn_label);
                    // 加工表示のなまえ(コマンド)円錐
                    String ti = getString(R.string.ensui);

                    // Parsed inside the try, so a non-numeric koutei ends the press with "??"
                    // after the result and totals were already updated.
                    double ca = Double.parseDouble(koutei);
                    // ＋１ をする
                    double k = ca + 1d;
                    // The next slot number, rounded half-up to an int. koutei "1.0" gives 2.0 and
                    // k1 = 2, so et3 then shows "2" and the button shows a count of 1.
                    int k1 = new BigDecimal(k).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();



                    // 分解計算の表示メッセージ
                    // 本体の表示
                    String i1 = "\n" + ti +"\n (" + ri +")\n" + "\n" + "------(01)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    // Each slot text repeats three lines under its own numbered rule: label =
                    // factor, then D x H = result text, then rounded quantity x ( price ) = entry
                    // price. With D 100, H 300, f 7.85, quantity 1 and price 10, the middle line
                    // reads 100.0 x 300.0 = 6.165 Kg, because doubles print with a decimal part.
                    // Only i1 starts with the ensui and rireki strings as headings.
                    String i2 = "\n" + "------(02)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i3 = "\n" + "------(03)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i4 = "\n" + "------(04)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i5 = "\n" + "------(05)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i6 = "\n" + "------(06)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i7 = "\n" + "------(07)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i8 = "\n" + "------(08)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i9 = "\n" + "------(09)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i10 = "\n" + "------(10)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i11 = "\n" + "------(11)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i12 = "\n" + "------(12)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i13 = "\n" + "------(13)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i14 = "\n" + "------(14)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i15 = "\n" + "------(15)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i16 = "\n" + "------(16)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i17 = "\n" + "------(17)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i18 = "\n" + "------(18)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    String i19 = "\n" + "------(19)" + "------\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    // The last slot's rule carries an END marker, so a full list shared by the
                    // send button closes with it.
                    String i20 = "\n" + "----(20)--END----\n" +
                            "    " + sp + "   =    " + f + "\n      " + a + " x " + c + " = " + kg + "\n      " +
                            i + "  x  ( " + ta + " ) =  " + tan;

                    // SharedPrefrenceのキーを作る
                    String str1 = pref.getString("kekka_color", "7");
                    // Slot text colour code, default "7". The parse happens inside the try, so
                    // non-numeric text gives "??" after the mass was already shown.
                    int kekka_color =  Integer.parseInt(str1);

                    String str2 = pref.getString("kekka_size", "28");
                    // Slot text size, default 28. setTextSize with a plain number uses
                    // scaled-pixel units.
                    int kekka_size =  Integer.parseInt(str2);

                    // 履歴の表示文字サイズの変更
                    // 色の変更
                    int bl_color = 0xff000000;
                    // Opaque ARGB colours, with alpha ff. kekka_color values 1 to 8 pick them in
                    // the order declared; any other value leaves the slot's current colour, which
                    // after reset is st_color.
                    int wh_color = 0xffffffff;
                    int bu_color = 0xff00ffff;
                    int pa_color = 0xff9900ff;
                    int ye_color = 0xffffff00;
                    int gu_color = 0xffc0c0c0;
                    int li_color = 0xff00ff00;
                    int pi_color = 0xffff0066;


                    // 加工数字が１個の場合
                    if (ca == 1d){

                        // 色の設定
                        if(kekka_color  == 1) {
                            // The colour tests are separate ifs, but they compare exclusive
                            // values, so at most one setTextColor runs for the slot.
                            l1.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l1.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l1.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l1.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l1.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l1.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l1.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l1.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l1.setTextSize(kekka_size);

                        // 表示文字
                        l1.setText(i1);

                        // 表示位置
                        l1.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        // Advances the counter: once slot 1 is written koutei becomes "2", so the
                        // next press fills l_2.
                        et3.setText(s + "");

                        // The button shows k1 - 1, the number of slots filled so far, followed by
                        // ko, "   =   " and btn_label.
                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");



                        // 「送信」ボタンを表示
                        TextView button_send = (TextView)findViewById(R.id.b_send);
                        // Only the first slot's branch reveals the send button, undoing reset's
                        // size 1 and transparent colours; later branches leave it as it is.
                        button_send.setTextSize(28f);
                        button_send.setBackgroundDrawable(
                                getResources().getDrawable(R.drawable.spinner));
                        button_send.setTextColor(0xffff3300);

                    }

                    // 加工数が２の場合
                    if (ca == 2d){

                        // 色の設定

                        if(kekka_color  == 1) {
                            l2.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l2.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l2.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l2.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l2.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l2.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l2.setTextColor(li_color);
                        }
                        if(kekka_color  == 8) {
                            l2.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l2.setTextSize(kekka_size);

                        // 表示文字
                        l2.setText(i2);

                        // 表示位置
                        l2.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");


                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    // Slots 3 to 20 repeat the slot-2 steps with their own TextView and text:
                    // colour, size, text, bottom-centred gravity, then the counter advance.
                    if (ca == 3d){

                        // 色の設定
                        if(kekka_color  == 1) {
                            l3.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l3.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l3.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l3.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l3.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l3.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l3.setTextColor(li_color);
                        }
                        if(kekka_color  == 8) {
                            l3.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l3.setTextSize(kekka_size);

                        // 表示文字
                        l3.setText(i3);

                        // 表示位置
                        l3.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 4d){

                        // 色の設定
                        if(kekka_color  == 1) {
                            l4.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l4.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l4.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l4.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l4.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l4.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l4.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l4.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l4.setTextSize(kekka_size);

                        // 表示文字
                        l4.setText(i4);

                        // 表示位置
                        l4.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 5d){

                        // 色の設定
                        if(kekka_color  == 1) {
                            l5.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l5.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l5.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l5.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l5.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l5.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l5.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l5.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l5.setTextSize(kekka_size);

                        // 表示文字
                        l5.setText(i5);

                        // 表示位置
                        l5.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 6d){

                        // 色の設定
                        if(kekka_color  == 1) {
                            l6.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l6.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l6.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l6.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l6.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l6.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l6.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l6.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l6.setTextSize(kekka_size);

                        // 表示文字
                        l6.setText(i6);

                        // 表示位置
                        l6.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 7d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l7.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l7.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l7.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l7.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l7.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l7.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l7.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l7.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l7.setTextSize(kekka_size);

                        // 表示文字
                        l7.setText(i7);

                        // 表示位置
                        l7.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 8d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l8.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l8.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l8.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l8.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l8.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l8.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l8.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l8.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l8.setTextSize(kekka_size);

                        // 表示文字
                        l8.setText(i8);

                        // 表示位置
                        l8.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 9d){

                        // 色の設定
                        if(kekka_color  == 1) {
                            l9.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l9.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l9.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l9.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l9.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l9.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l9.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l9.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l9.setTextSize(kekka_size);

                        // 表示文字
                        l9.setText(i9);

                        // 表示位置
                        l9.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 10d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l10.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l10.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l10.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l10.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l10.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l10.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l10.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l10.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l10.setTextSize(kekka_size);

                        // 表示文字
                        l10.setText(i10);

                        // 表示位置
                        l10.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 11d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l11.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l11.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l11.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l11.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l11.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l11.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l11.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l11.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l11.setTextSize(kekka_size);

                        // 表示文字
                        l11.setText(i11);

                        // 表示位置
                        l11.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 12d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l12.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l12.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l12.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l12.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l12.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l12.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l12.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l12.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l12.setTextSize(kekka_size);

                        // 表示文字
                        l12.setText(i12);

                        // 表示位置
                        l12.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 13d){

                        // 色の設定
                        if(kekka_color  == 1) {
                            l13.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l13.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l13.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l13.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l13.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l13.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l13.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l13.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l13.setTextSize(kekka_size);

                        // 表示文字
                        l13.setText(i13);

                        // 表示位置
                        l13.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 14d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l14.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l14.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l14.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l14.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l14.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l14.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l14.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l14.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l14.setTextSize(kekka_size);

                        // 表示文字
                        l14.setText(i14);

                        // 表示位置
                        l14.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 15d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l15.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l15.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l15.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l15.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l15.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l15.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l15.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l15.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l15.setTextSize(kekka_size);

                        // 表示文字
                        l15.setText(i15);

                        // 表示位置
                        l15.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 16d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l16.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l16.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l16.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l16.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l16.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l16.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l16.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l16.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l16.setTextSize(kekka_size);

                        // 表示文字
                        l16.setText(i16);

                        // 表示位置
                        l16.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 17d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l17.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l17.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l17.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l17.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l17.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l17.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l17.setTextColor(li_color);
                        }
                        if(kekka_color  == 8) {
                            l17.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l17.setTextSize(kekka_size);

                        // 表示文字
                        l17.setText(i17);

                        // 表示位置
                        l17.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 18d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l18.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l18.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l18.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l18.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l18.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l18.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l18.setTextColor(li_color);
                        }
                        if(kekka_color  == 8) {
                            l18.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l18.setTextSize(kekka_size);

                        // 表示文字
                        l18.setText(i18);

                        // 表示位置
                        l18.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    if (ca == 19d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l19.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l19.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l19.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l19.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l19.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l19.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l19.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l19.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l19.setTextSize(kekka_size);

                        // 表示文字
                        l19.setText(i19);

                        // 表示位置
                        l19.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                    // After slot 20, koutei reads "21", which matches no branch. Later presses
                    // still compute the result and totals but write no slot and leave the counter
                    // at 21 until reset.
                    if (ca == 20d){
                        // 色の設定
                        if(kekka_color  == 1) {
                            l20.setTextColor(bl_color);
                        }
                        if(kekka_color  == 2) {
                            l20.setTextColor(wh_color);
                        }
                        if(kekka_color  == 3) {
                            l20.setTextColor(bu_color);
                        }
                        if(kekka_color  == 4) {
                            l20.setTextColor(pa_color);
                        }
                        if(kekka_color  == 5) {
                            l20.setTextColor(ye_color);
                        }
                        if(kekka_color  == 6) {
                            l20.setTextColor(gu_color);
                        }
                        if(kekka_color  == 7) {
                            l20.setTextColor(li_color);
                        }

                        if(kekka_color  == 8) {
                            l20.setTextColor(pi_color);
                        }

                        // 文字サイズの設定
                        l20.setTextSize(kekka_size);

                        // 表示文字
                        l20.setText(i20);

                        // 表示位置
                        l20.setGravity(Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL);

                        // 工程数を表示する  小数点削除
                        String s = String.valueOf(k1);
                        et3.setText(s + "");

                        String s2 = String.valueOf(k1 - 1);
                        // コマンドメッセージ
                        btn.setText(s2 + "_" + ko + "   =   " + ke +  "            ");

                    }


                } catch(NumberFormatException e) {
                    // 計算できなかった場合は、画面に"??"と表示する
                    resultView.setText("??");
                }



                // 「送信」ボタンの処理（共有）
                Button button_send = (Button)findViewById(R.id.b_send);
                // The send listener is set inside the calculate handler, so this code attaches
                // none until the first calculation, and each press replaces it with an identical
                // one.
                button_send.setOnClickListener(new View.OnClickListener() {
                    @Override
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

                        // Reset leaves "0" in unused slots. These tests turn that text into "" so
                        // that only filled entries are joined.
                        if(c1.equals("0")){c1 = "";}
                        if(c2.equals("0")){c2 = "";}
                        if(c3.equals("0")){c3 = "";}
                        if(c4.equals("0")){c4 = "";}
                        if(c5.equals("0")){c5 = "";}

                        if(c6.equals("0")){c6 = "";}
                        if(c7.equals("0")){c7 = "";}
                        if(c8.equals("0")){c8 = "";}
                        if(c9.equals("0")){c9 = "";}
                        if(c10.equals("0")){c10 = "";}

                        if(c11.equals("0")){c11 = "";}
                        if(c12.equals("0")){c12 = "";}
                        if(c13.equals("0")){c13 = "";}
                        if(c14.equals("0")){c14 = "";}
                        if(c15.equals("0")){c15 = "";}

                        if(c16.equals("0")){c16 = "";}
                        if(c17.equals("0")){c17 = "";}
                        if(c18.equals("0")){c18 = "";}
                        if(c19.equals("0")){c19 = "";}
                        // An unused last slot becomes "\nEND" instead of empty, so the shared text
                        // ends with an END line whether or not slot 20 was filled; a filled slot
                        // 20 brings its own END rule.
                        if(c20.equals("0")){c20 = "\nEND";}



                        TextView clp = (TextView)findViewById(R.id.clp);
                        // clp holds the joined history in slot order. It is the text the intent
                        // sends, and reset empties it.
                        clp.setText(c1 + c2 + c3 + c4 + c5  + c6 + c7 + c8 + c9 + c10 +
                                c11 + c12 + c13 + c14 + c15 + c16 + c17 + c18 + c19 + c20);


                        try {
                                // Shares the history as plain text with ACTION_SEND. startActivity
                                // throws ActivityNotFoundException if no app accepts it; the catch
                                // below discards that and any other exception, so the tap then has
                                // no visible effect.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, clp.getText().toString());
                                startActivity(intent);
                            } catch (Exception e) {
                            // 失敗したとき
                        }
                    }
                });





            }
        });




        // 「削除」ボタンの処理（クリア）
        Button button2 = (Button)findViewById(R.id.button2);
        // Delete button: a confirmation dialog. Its positive answer restores the working views to
        // their starting text, and its negative answer closes the app.
        button2.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {

                AlertDialog.Builder g4 = new AlertDialog.Builder(ensui.this);
                g4.setIcon(R.drawable.ensui);
                g4.setTitle(R.string.d_t);
                // Nothing is written to preferences here; the reset only rewrites view text and
                // button labels.
                g4.setPositiveButton(R.string.d_y, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // 問題を削除 直径D
                        TextView editText1 = (TextView) findViewById(R.id.edittext1);
                        // With D cleared, the next calculation shows "??" until D is entered
                        // again; H below is cleared the same way.
                        editText1.setText("");

                        // (D)表示のBtn
                        TextView b1 = (TextView) findViewById(R.id.b_d);
                        // The D and H buttons get their plain labels back, so old values are no
                        // longer shown.
                        b1.setText(R.string.top_d );

                        // 問題を削除 長さ　Ｈ
                        TextView editText2 = (TextView) findViewById(R.id.edittext2);
                        editText2.setText("");

                        // (H)表示のBtn　H表示
                        TextView b2 = (TextView) findViewById(R.id.b_h);
                        b2.setText(R.string.top_h );




                        // 単価を０に戻す
                        TextView editText10 = (TextView) findViewById(R.id.tanka_1);
                        // Price "0" makes both prices 0 on later calculations until a new price is
                        // entered; tanka shows "****" in the meantime.
                        editText10.setText("0");         // 単価を０にもどす
                        TextView tanka = (TextView) findViewById(R.id.tanka);
                        tanka.setText("****");

                        // 項目の個数 TextView個数
                        TextView editText4 = (TextView) findViewById(R.id.edittext4);
                        // Quantity goes back to 1, so the next mass is for a single piece.
                        editText4.setText("1");

                        String cl = getString(R.string.btn2_label);

                        // 計算結果の表示
                        TextView editText5 = (TextView) findViewById(R.id.edittext);
                        // The result view shows btn2_label. The history step of a later press
                        // copies whatever resultView holds at that time.
                        editText5.setText(cl);

                        // 工程数を初期状態にもどす
                        TextView et3 = (TextView) findViewById(R.id.koutei);
                        // koutei "1.0" sends the next calculation to l_1, because it parses to 1.0
                        // and matches the ca == 1 branch.
                        et3.setText("1.0");
                        TextView goukei = (TextView) findViewById(R.id.goukei);
                        // The running total restarts at 0. gou_kg keeps its last unit; converting
                        // a total of 0 still gives 0.
                        goukei.setText("0");
                        TextView tan_a = (TextView) findViewById(R.id.tan_10);
                        tan_a.setText("");

                        // 個々の履歴表示テキストの削除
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

                        // Every slot gets the opaque st_color, size 1 and the text "0". The send
                        // handler drops slots that read "0", and size 1 leaves them barely
                        // visible.
                        int st_color = 0xff00ffff;

                        // 履歴表示を初期化
                        l1.setTextColor(st_color);
                        l1.setTextSize(1f);
                        l1.setText("0");
                        l2.setTextColor(st_color);
                        l2.setTextSize(1f);
                        l2.setText("0");
                        l3.setTextColor(st_color);
                        l3.setTextSize(1f);
                        l3.setText("0");
                        l4.setTextColor(st_color);
                        l4.setTextSize(1f);
                        l4.setText("0");
                        l5.setTextColor(st_color);
                        l5.setTextSize(1f);
                        l5.setText("0");
                        l6.setTextColor(st_color);
                        l6.setTextSize(1f);
                        l6.setText("0");
                        l7.setTextColor(st_color);
                        l7.setTextSize(1f);
                        l7.setText("0");
                        l8.setTextColor(st_color);
                        l8.setTextSize(1f);
                        l8.setText("0");
                        l9.setTextColor(st_color);
                        l9.setTextSize(1f);
                        l9.setText("0");
                        l10.setTextColor(st_color);
                        l10.setTextSize(1f);
                        l10.setText("0");

                        l11.setTextColor(st_color);
                        l11.setTextSize(1f);
                        l11.setText("0");
                        l12.setTextColor(st_color);
                        l12.setTextSize(1f);
                        l12.setText("0");
                        l13.setTextColor(st_color);
                        l13.setTextSize(1f);
                        l13.setText("0");
                        l14.setTextColor(st_color);
                        l14.setTextSize(1f);
                        l14.setText("0");
                        l15.setTextColor(st_color);
                        l15.setTextSize(1f);
                        l15.setText("0");
                        l16.setTextColor(st_color);
                        l16.setTextSize(1f);
                        l16.setText("0");
                        l17.setTextColor(st_color);
                        l17.setTextSize(1f);
                        l17.setText("0");
                        l18.setTextColor(st_color);
                        l18.setTextSize(1f);
                        l18.setText("0");
                        l19.setTextColor(st_color);
                        l19.setTextSize(1f);
                        l19.setText("0");
                        l20.setTextColor(st_color);
                        l20.setTextSize(1f);
                        l20.setText("0");

                        // 計算後の工程と個数
                        TextView btn = (TextView)findViewById(R.id.button1);

                        String ke = getString(R.string.btn_label);
                        // The calculate button loses its entry count and shows btn_label again.
                        btn.setText(ke);


                        // 数量のメッセージを戻す
                        Button button_su = (Button)findViewById(R.id.b_kazu);
                        String ms_kasu = getString(R.string.top_kazu);
                        button_su.setText(ms_kasu + "");

                        // (単価)のメッセージを戻す
                        Button button_ta = (Button)findViewById(R.id.b_tanka);
                        String tan = getString(R.string.top_tanka);
                        button_ta.setText(tan + "");


                        // 送信ボタンを隠す
                        TextView clp = (TextView) findViewById(R.id.clp);
                        // Emptying clp and shrinking the send button to size 1 with transparent
                        // text and background hides it. Any click listener set by an earlier
                        // calculation stays attached.
                        clp.setText("");

                        TextView button_send2 = (TextView) findViewById(R.id.b_send);
                        button_send2.setTextSize(1f);
                        button_send2.setBackgroundColor(0x00000000);
                        button_send2.setTextColor(0x00000000);



                    }
                })
                   .setNegativeButton(R.string.d_n, new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int id) {
                             // 終了処理
                             ensui.this.finish();
                             // The negative answer ends the whole process, not just this screen,
                             // so the static list state and anything else held in this process
                             // is gone.
                             android.os.Process.killProcess(android.os.Process.myPid());
                         }
                   });
                   // The dialog is shown from the builder g4, whose buttons were attached above.
                   g4.show();

            }

        });


        // alert disply
        Button button5 = (Button)findViewById(R.id.button5);
        // Info button: a dialog with item6b as title and item6a as message. The null listener on
        // the "closes." button just dismisses it.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ensui.this)
                        .setIcon(R.drawable.ensui)
                        .setTitle(R.string.item6b)
                        .setMessage(R.string.item6a)
                        .setPositiveButton("closes.", null)
                        .show();

            }
        });



    }



    // バックキーを無効にする（抑制）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super.onKeyDown is never called, so the Activity's default key handling is skipped for
        // every key. The back key only shows the back toast and leaves the screen open.
        switch (keyCode) {
            // KEYCODE_BACK・・・バックキー
            case KeyEvent.KEYCODE_BACK:
                String back = getString(R.string.back);
                Toast.makeText(ensui.this, back+"", Toast.LENGTH_LONG).show();
                return false;
        }

        return false;
    }




    // Menu追加
    /*OptionMenu（オプションメニュー）を作る*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Menu1　追加
        CharSequence ms1 = getString(R.string.item6);      // メニューに表示するメッセージ
        // Adds one entry with the id MENU_ID_MENU10, the text item6 and the icon sinkinou. The
        // super result is returned, which is true for a top-level activity, so the menu is shown.
        menu.add(Menu.NONE, MENU_ID_MENU10, Menu.NONE,ms1 + "").setIcon(R.drawable.sinkinou);

        return super.onCreateOptionsMenu(menu);
    }

    /* メニューの選択時の処理をインプリメント */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 定数MENU_ID_で作ったIDを識別する
        switch (item.getItemId()) {
            // Opens the Preference activity. FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in
            // the task, closing the activities above it, instead of stacking a new one.
            case MENU_ID_MENU10:
                // プリファレンス画面を起動
                Intent intent = new Intent(this, Preference.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                return true;
        }

        // Other item ids go to the default handling.
        return super.onOptionsItemSelected(item);
    }







}

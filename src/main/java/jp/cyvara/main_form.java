/*
 * Runs the app's main menu screen. On creation it compares the installed version code with the one
 * saved in default preferences and shows a notice when the code has risen. It colours nine tile
 * buttons from codes saved in the "kg_tool" preferences and wires each button to open its own
 * screen. Three buttons, and the choice of ad view, depend on whether one activity of another
 * package is installed; when it is missing, those buttons offer that package's store page instead.
 * The ad view picked in onCreate is started, stopped and destroyed by the lifecycle callbacks, and
 * the options menu gives an about dialog, an exit confirmation and the settings screen.
 */
package jp.cyvara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import jp.Renvemex.R;

import mediba.ad.sdk.android.openx.MasAdView;

public class main_form extends Activity {

	/**
	 * Ad view chosen in onCreate; onDestroy sets it back to null, which is why onStop and
	 * onRestart check it before use.
	 */
	private MasAdView AdView = null;
	/**
	 * Item ids given to menu.add and matched in onOptionsItemSelected; they must stay distinct,
	 * since the switch tells the items apart only by these values.
	 */
	private static final int MENU_ID_MENU1 = 2;
	private static final int MENU_ID_MENU2 = 3;
	private static final int MENU_ID_MENU3 = 4;

	public final static int PREFERENCE_INIT = 0;
	public final static int PREFERENCE_BOOTED = 1;


	/**
	 * Saves i under the key InitState in the default preferences; commit writes synchronously, so
	 * the value is stored before this method returns.
	 */
	private void setState(int i){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		sp.edit().putInt("InitState",i).commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the platform throws; it
		// removes the title bar from this screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.top);

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor = sp.edit();

		//バージョンコードの読み出し
		int vCode = sp.getInt("VersionCode", 1);
		String vName = sp.getString("VersionName", "1.0");

		//アップデートチェック
		PackageInfo pi = null;
		try {
			// Reads this app's own installed package info, which supplies the current versionCode
			// and versionName.
			pi = getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_META_DATA);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// Saves the current version at once, so the notice below appears only on the first launch
		// after an update; the next launch compares equal codes.
		editor.putInt("VersionCode", pi.versionCode);
		editor.putString("VersionName", pi.versionName);
		editor.commit();//値を保存

		// The notice shows only when the installed code exceeds the saved one. For example, saved
		// 3 with installed 4 shows the dialog, while 4 against 4, or a drop to 2, shows nothing.
		if(pi == null||pi.versionCode <= vCode){
		}
		else {

			AlertDialog.Builder v = new AlertDialog.Builder(this);
			v.setIcon(R.drawable.sinkinou);
			v.setTitle(R.string.item12);
			v.setMessage(R.string.top_a);

			// The handler is empty; pressing the button just dismisses the dialog, as any
			// AlertDialog button does.
			v.setPositiveButton("Start new application.",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(
						DialogInterface dialog, int id) {


				}
			});
			v.setCancelable(true);
			AlertDialog a1 = v.create();
			a1.show();
		}


		// Colour choices live in a separate private preference file, apart from the version values
		// in default preferences. Each is stored as a string and parsed. A missing key gives "11",
		// and a non-numeric value makes parseInt throw NumberFormatException, which ends onCreate.
		SharedPreferences pref = getSharedPreferences("kg_tool", Context.MODE_PRIVATE);

		int sikaku_color = Integer.parseInt(pref.getString("sikaku_color", "11"));
		int kakupaipu_color = Integer.parseInt(pref.getString("kakupaipu_color", "11"));
		int marubo_color = Integer.parseInt(pref.getString("marubo_color", "11"));
		int marupaipu_color = Integer.parseInt(pref.getString("marupaipu_color", "11"));
		int kyu_color = Integer.parseInt(pref.getString("kyu_color", "11"));
		int ensui_color = Integer.parseInt(pref.getString("ensui_color", "11"));
		int sankaku_color = Integer.parseInt(pref.getString("sankaku_color", "11"));
		int roku_kakukei_color = Integer.parseInt(pref.getString("roku_kakukei_color", "11"));
		int l_color = Integer.parseInt(pref.getString("l_color", "11"));

		// The ids do not follow tile order: b2 and b3 are marubo and marupaipu, while b4 is
		// kakupaipu; b5 to b9 follow the order below.
		final TextView  sikaku =  (TextView) findViewById(R.id.b1_id);
		final TextView  kakupaipu =  (TextView) findViewById(R.id.b4_id);
		final TextView  marubo =  (TextView) findViewById(R.id.b2_id);
		final TextView  marupaipu =  (TextView) findViewById(R.id.b3_id);
		final TextView  kyu =  (TextView) findViewById(R.id.b5_id);
		final TextView  ensui =  (TextView) findViewById(R.id.b6_id);
		final TextView  sankaku =  (TextView) findViewById(R.id.b7_id);
		final TextView  roku_kakukei =  (TextView) findViewById(R.id.b8_id);
		final TextView  l =  (TextView) findViewById(R.id.b9_id);

		// Each block tests all nine codes against one value. Codes 1 to 6 map to quad, kyu, ensui,
		// square, cylinder and round, 11 to black and 12 to white, and any other code leaves the
		// layout's own background. For example, sikaku_color "3" matches only the third block and
		// paints tile b1 with R.color.ensui.
		if(sikaku_color == 1){
			sikaku.setBackgroundResource(R.color.quad);
		}
		if(kakupaipu_color == 1){
			kakupaipu.setBackgroundResource(R.color.quad);
		}
		if(marubo_color == 1){
			marubo.setBackgroundResource(R.color.quad);
		}
		if(marupaipu_color == 1){
			marupaipu.setBackgroundResource(R.color.quad);
		}
		if(kyu_color == 1){
			kyu.setBackgroundResource(R.color.quad);
		}
		if(ensui_color == 1){
			ensui.setBackgroundResource(R.color.quad);
		}
		if(sankaku_color == 1){
			sankaku.setBackgroundResource(R.color.quad);
		}
		if(roku_kakukei_color == 1){
			roku_kakukei.setBackgroundResource(R.color.quad);
		}
		if(l_color == 1){
			l.setBackgroundResource(R.color.quad);
		}

		if(sikaku_color == 2){
			sikaku.setBackgroundResource(R.color.kyu);
		}
		if(kakupaipu_color == 2){
			kakupaipu.setBackgroundResource(R.color.kyu);
		}
		if(marubo_color == 2){
			marubo.setBackgroundResource(R.color.kyu);
		}
		if(marupaipu_color == 2){
			marupaipu.setBackgroundResource(R.color.kyu);
		}
		if(kyu_color == 2){
			kyu.setBackgroundResource(R.color.kyu);
		}
		if(ensui_color == 2){
			ensui.setBackgroundResource(R.color.kyu);
		}
		if(sankaku_color == 2){
			sankaku.setBackgroundResource(R.color.kyu);
		}
		if(roku_kakukei_color == 2){
			roku_kakukei.setBackgroundResource(R.color.kyu);
		}
		if(l_color == 2){
			l.setBackgroundResource(R.color.kyu);
		}

		if(sikaku_color == 3){
			sikaku.setBackgroundResource(R.color.ensui);
		}
		if(kakupaipu_color == 3){
			kakupaipu.setBackgroundResource(R.color.ensui);
		}
		if(marubo_color == 3){
			marubo.setBackgroundResource(R.color.ensui);
		}
		if(marupaipu_color == 3){
			marupaipu.setBackgroundResource(R.color.ensui);
		}
		if(kyu_color == 3){
			kyu.setBackgroundResource(R.color.ensui);
		}
		if(ensui_color == 3){
			ensui.setBackgroundResource(R.color.ensui);
		}
		if(sankaku_color == 3){
			sankaku.setBackgroundResource(R.color.ensui);
		}
		if(roku_kakukei_color == 3){
			roku_kakukei.setBackgroundResource(R.color.ensui);
		}
		if(l_color == 3){
			l.setBackgroundResource(R.color.ensui);
		}

		if(sikaku_color == 4){
			sikaku.setBackgroundResource(R.color.square);
		}
		if(kakupaipu_color == 4){
			kakupaipu.setBackgroundResource(R.color.square);
		}
		if(marubo_color == 4){
			marubo.setBackgroundResource(R.color.square);
		}
		if(marupaipu_color == 4){
			marupaipu.setBackgroundResource(R.color.square);
		}
		if(kyu_color == 4){
			kyu.setBackgroundResource(R.color.square);
		}
		if(ensui_color == 4){
			ensui.setBackgroundResource(R.color.square);
		}
		if(sankaku_color == 4){
			sankaku.setBackgroundResource(R.color.square);
		}
		if(roku_kakukei_color == 4){
			roku_kakukei.setBackgroundResource(R.color.square);
		}
		if(l_color == 4){
			l.setBackgroundResource(R.color.square);
		}

		if(sikaku_color == 5){
			sikaku.setBackgroundResource(R.color.cylinder);
		}
		if(kakupaipu_color == 5){
			kakupaipu.setBackgroundResource(R.color.cylinder);
		}
		if(marubo_color == 5){
			marubo.setBackgroundResource(R.color.cylinder);
		}
		if(marupaipu_color == 5){
			marupaipu.setBackgroundResource(R.color.cylinder);
		}
		if(kyu_color == 5){
			kyu.setBackgroundResource(R.color.cylinder);
		}
		if(ensui_color == 5){
			ensui.setBackgroundResource(R.color.cylinder);
		}
		if(sankaku_color == 5){
			sankaku.setBackgroundResource(R.color.cylinder);
		}
		if(roku_kakukei_color == 5){
			roku_kakukei.setBackgroundResource(R.color.cylinder);
		}
		if(l_color == 5){
			l.setBackgroundResource(R.color.cylinder);
		}

		if(sikaku_color == 6){
			sikaku.setBackgroundResource(R.color.round);
		}
		if(kakupaipu_color == 6){
			kakupaipu.setBackgroundResource(R.color.round);
		}
		if(marubo_color == 6){
			marubo.setBackgroundResource(R.color.round);
		}
		if(marupaipu_color == 6){
			marupaipu.setBackgroundResource(R.color.round);
		}
		if(kyu_color == 6){
			kyu.setBackgroundResource(R.color.round);
		}
		if(ensui_color == 6){
			ensui.setBackgroundResource(R.color.round);
		}
		if(sankaku_color == 6){
			sankaku.setBackgroundResource(R.color.round);
		}
		if(roku_kakukei_color == 6){
			roku_kakukei.setBackgroundResource(R.color.round);
		}
		if(l_color == 6){
			l.setBackgroundResource(R.color.round);
		}

		// 11 is also the default for a missing key, so tiles never configured end up black.
		if(sikaku_color == 11){
			sikaku.setBackgroundResource(R.color.black);
		}
		if(kakupaipu_color == 11){
			kakupaipu.setBackgroundResource(R.color.black);
		}
		if(marubo_color == 11){
			marubo.setBackgroundResource(R.color.black);
		}
		if(marupaipu_color == 11){
			marupaipu.setBackgroundResource(R.color.black);
		}
		if(kyu_color == 11){
			kyu.setBackgroundResource(R.color.black);
		}
		if(ensui_color == 11){
			ensui.setBackgroundResource(R.color.black);
		}
		if(sankaku_color == 11){
			sankaku.setBackgroundResource(R.color.black);
		}
		if(roku_kakukei_color == 11){
			roku_kakukei.setBackgroundResource(R.color.black);
		}
		if(l_color == 11){
			l.setBackgroundResource(R.color.black);
		}

		if(sikaku_color == 12){
			sikaku.setBackgroundResource(R.color.white);
		}
		if(kakupaipu_color == 12){
			kakupaipu.setBackgroundResource(R.color.white);
		}
		if(marubo_color == 12){
			marubo.setBackgroundResource(R.color.white);
		}
		if(marupaipu_color == 12){
			marupaipu.setBackgroundResource(R.color.white);
		}
		if(kyu_color == 12){
			kyu.setBackgroundResource(R.color.white);
		}
		if(ensui_color == 12){
			ensui.setBackgroundResource(R.color.white);
		}
		if(sankaku_color == 12){
			sankaku.setBackgroundResource(R.color.white);
		}
		if(roku_kakukei_color == 12){
			roku_kakukei.setBackgroundResource(R.color.white);
		}
		if(l_color == 12){
			l.setBackgroundResource(R.color.white);
		}

		// The tile views are Buttons in the layout, so this cast succeeds; the first six buttons
		// open their screen with no further check.
		Button btn1 = (Button)findViewById(R.id.b1_id);
		btn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Here sikaku.class names the activity class, not the TextView local of the same
				// name, because the name left of .class is always read as a type.
				Intent intent = new Intent(main_form.this,sikaku.class);
				startActivity(intent);
			}
		});

		Button btn4 = (Button)findViewById(R.id.b4_id);
		btn4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(main_form.this,kakupaipu.class);
				startActivity(intent);
			}
		});

		Button btn2 = (Button)findViewById(R.id.b2_id);
		btn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(main_form.this,marubo.class);
				startActivity(intent);
			}
		});

		Button btn3 = (Button)findViewById(R.id.b3_id);
		btn3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(main_form.this,marupaipu.class);
				startActivity(intent);
			}
		});

		Button btn5 = (Button)findViewById(R.id.b5_id);
		btn5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(main_form.this,kyu.class);
				startActivity(intent);
			}
		});

		Button btn6 = (Button)findViewById(R.id.b6_id);
		btn6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(main_form.this,ensui.class);
				startActivity(intent);
			}
		});

		// Opens sankaku only if getActivityInfo finds the named activity of the other package.
		// Otherwise it throws NameNotFoundException, and the catch shows a dialog offering that
		// package's store page.
		Button btn7 = (Button)findViewById(R.id.b7_id);
		btn7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PackageManager mManager = getPackageManager();

				try {
					mManager.getActivityInfo( new ComponentName( "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45", "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45.Khgv54hv536jhv63456jhv63fdg7kjvreze6456bihb634"), 0);

					Intent intent = new Intent(main_form.this,sankaku.class);
					startActivity(intent);

				} catch( NameNotFoundException e ) {
					// 対象のアプリが存在しない場合の処理
					AlertDialog.Builder pk = new AlertDialog.Builder(main_form.this);
					pk.setIcon(R.drawable.icon);
					pk.setTitle(R.string.dialog_betto);
					pk.setMessage(R.string.dialog_msg);
					// はいボタン＆イベントリスナー
					pk.setPositiveButton( R.string.dialog_mar,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialoginterface, int i) {
							// Checks for the Play Store app's main activity. If it is present, the
							// market: URI opens the listing in that app; if not, the catch falls
							// back to the https listing, which a browser can handle.
							PackageManager mManager = getPackageManager();

							try {
								// GooglePlayアプリがインストールされているかどうかを確認します
								mManager.getActivityInfo( new ComponentName( "com.android.vending", "com.google.android.finsky.activities.MainActivity"), 0);
								// market://<パッケージ名>
								Intent bi = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45" ));
								startActivity( bi );
							} catch( NameNotFoundException e ) {
								// GooglePlayアプリがインストールされていない場合はWebブラウザを起動
								// https://play.google.com/store/apps/details?id=<パッケージ名>
								Intent bii = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45") );
								startActivity( bii );
							}
						}
					});
					// いいえボタンイベントリスナー
					pk.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialoginterface, int i) {
						}
					});

					pk.setCancelable(true);
					final AlertDialog alertDialog = pk.create();
					alertDialog.show();
				}
			}
		});

		// Same gate and store dialog as the b7 handler, but opening roku_kakukei on success. A
		// change to the checked package has to be made in all three copies and in the ad choice at
		// the end of onCreate.
		Button btn8 = (Button)findViewById(R.id.b8_id);
		btn8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PackageManager mManager = getPackageManager();

				try {
					mManager.getActivityInfo( new ComponentName( "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45", "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45.Khgv54hv536jhv63456jhv63fdg7kjvreze6456bihb634"), 0);

					Intent intent = new Intent(main_form.this,roku_kakukei.class);
					startActivity(intent);

				} catch( NameNotFoundException e ) {
					// 対象のアプリが存在しない場合の処理
					AlertDialog.Builder pk = new AlertDialog.Builder(main_form.this);
					pk.setIcon(R.drawable.icon);
					pk.setTitle(R.string.dialog_betto);
					pk.setMessage(R.string.dialog_msg);
					// はいボタン＆イベントリスナー
					pk.setPositiveButton( R.string.dialog_mar,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialoginterface, int i) {
							PackageManager mManager = getPackageManager();

							try {
								// GooglePlayアプリがインストールされているかどうかを確認します
								mManager.getActivityInfo( new ComponentName( "com.android.vending", "com.google.android.finsky.activities.MainActivity"), 0);
								// market://<パッケージ名>
								Intent bi = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45" ));
								startActivity( bi );
							} catch( NameNotFoundException e ) {
								// GooglePlayアプリがインストールされていない場合はWebブラウザを起動
								// https://play.google.com/store/apps/details?id=<パッケージ名>
								Intent bii = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45") );
								startActivity( bii );
							}
						}
					});
					// いいえボタンイベントリスナー
					pk.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialoginterface, int i) {
						}
					});

					pk.setCancelable(true);
					final AlertDialog alertDialog = pk.create();
					alertDialog.show();
				}
			}
		});

		// Same gate and store dialog again, opening l on success.
		Button btn9 = (Button)findViewById(R.id.b9_id);
		btn9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PackageManager mManager = getPackageManager();

				try {
					mManager.getActivityInfo( new ComponentName( "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45", "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45.Khgv54hv536jhv63456jhv63fdg7kjvreze6456bihb634"), 0);

					Intent intent = new Intent(main_form.this,l.class);
					startActivity(intent);

				} catch( NameNotFoundException e ) {
					// 対象のアプリが存在しない場合の処理
					AlertDialog.Builder pk = new AlertDialog.Builder(main_form.this);
					pk.setIcon(R.drawable.icon);
					pk.setTitle(R.string.dialog_betto);
					pk.setMessage(R.string.dialog_msg);
					// はいボタン＆イベントリスナー
					pk.setPositiveButton( R.string.dialog_mar,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialoginterface, int i) {
							PackageManager mManager = getPackageManager();

							try {
								// GooglePlayアプリがインストールされているかどうかを確認します
								mManager.getActivityInfo( new ComponentName( "com.android.vending", "com.google.android.finsky.activities.MainActivity"), 0);
								// market://<パッケージ名>
								Intent bi = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45" ));
								startActivity( bi );
							} catch( NameNotFoundException e ) {
								// GooglePlayアプリがインストールされていない場合はWebブラウザを起動
								// https://play.google.com/store/apps/details?id=<パッケージ名>
								Intent bii = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45") );
								startActivity( bii );
							}
						}
					});
					// いいえボタンイベントリスナー
					pk.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialoginterface, int i) {
						}
					});

					pk.setCancelable(true);
					final AlertDialog alertDialog = pk.create();
					alertDialog.show();
				}
			}
		});

		//広告管理
		PackageManager mManager = getPackageManager();

		// The same installed-activity check picks which of two ad views in the layout to drive:
		// adview_no when the activity is found, adview_id otherwise.
		try {
			mManager.getActivityInfo( new ComponentName( "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45", "jp.cyvara.rescission_654kh456hb745ybb435bby6gf8gg654gd7vfhd6ne5ujf7dh65k453j45.Khgv54hv536jhv63456jhv63fdg7kjvreze6456bihb634"), 0);

			AdView = (MasAdView) this.findViewById(R.id.adview_no);

		} catch( NameNotFoundException e ) {

			AdView = (MasAdView) this.findViewById(R.id.adview_id);

		}

		// The ad view is started once here; afterwards onStop and onRestart pause and resume it.
		AdView.setAuid("YOUR_AD_UNIT_ID");
		AdView.start();

	}

	/**
	 * Logs an ad failure at verbose level under the tag AdMaker; arg0 is not included in the
	 * message.
	 */
	public void onFailedToReceiveAdMaker(String arg0) {
		Log.v("AdMaker", "失敗");
	}

	/**
	 * Logs an ad success at verbose level under the same tag.
	 */
	public void onReceiveAdMaker() {
		Log.v("AdMaker", "成功");
	}

	@Override
	protected void onDestroy() {
		// Destroys the ad view and drops the reference, so the null checks in onStop and onRestart
		// skip it afterwards.
		super.onDestroy();
		if (AdView != null) {
			AdView.destroy();
			AdView = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (AdView != null) {
			// Stops the ads while the screen is hidden. onRestart starts them again, because the
			// start in onCreate runs only once per instance.
			AdView.stop();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (AdView != null) {
			AdView.start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu ){
		// The three titles come from string resources; prefixing "" turns each CharSequence into a
		// String for menu.add.
		CharSequence ms1  = getString(R.string.item1);
		CharSequence ms1a = getString(R.string.item4);
		CharSequence ms1b = getString(R.string.item6);
		// All items share group 0 and order 0, so they appear in the order added.
		menu.add(0, MENU_ID_MENU1, 0, "" + ms1).setIcon(R.drawable.icon);//アプリについて
		menu.add(0, MENU_ID_MENU2, 0, "" + ms1a).setIcon(R.drawable.bo);//終了メニュー
		menu.add(0, MENU_ID_MENU3, 0, "" + ms1b).setIcon(R.drawable.sinkinou);//設定メニュー

		// The base implementation returns true, so the menu is shown.
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ret becomes true for the three ids handled here; any other id goes to the base class,
		// which decides the result.
		boolean ret = false;

		CharSequence ms12 = getString(R.string.item12);
		CharSequence ms13 = getString(R.string.top_a);
		//選択されたオプションメニューごとに処理を分岐
		switch(item.getItemId()){
		case MENU_ID_MENU1:
			// The about dialog uses the same title and message strings as the update notice in
			// onCreate.
			AlertDialog.Builder dlg = new AlertDialog.Builder(this);
			dlg.setIcon(R.drawable.icon);
			dlg.setTitle("" + ms12);
			dlg.setMessage("" + ms13);
			dlg.setPositiveButton("It closes.",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id){
					dialog.cancel();
				}
			});
			dlg.show();

			ret = true;

			break;
		// Exit confirmation. The positive button (item5 text) only dismisses, while the negative
		// button (item4 text, also this menu item's title) ends the app.
		case MENU_ID_MENU2:
			//ダイアログで選択

			AlertDialog.Builder dlg1 = new AlertDialog.Builder(this);
			CharSequence ms4  = getString(R.string.item4);
			CharSequence ms5  = getString(R.string.item5);
			CharSequence ms4a = getString(R.string.item4a);
			CharSequence ms5a = getString(R.string.item5a);

			dlg1.setIcon(R.drawable.bo);
			dlg1.setTitle("" + ms4a);
			dlg1.setMessage("" + ms5a);

			// はい選択時のイベントリスナー
			dlg1.setPositiveButton( "" + ms5, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			// いいえ選択時のイベントリスナー
			dlg1.setNegativeButton( "" + ms4, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// アプリを終了
					main_form.this.finish();
					// killProcess ends the whole process right after finish is requested, so other
					// activities in it go too, and onDestroy, with its AdView.destroy, may not get
					// to run.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});

			dlg1.show();

			ret = true;
			break;
		case MENU_ID_MENU3:
			// Opens the settings screen, the Preference activity.
			Intent intent = new Intent(this,Preference.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, if a Preference activity is already in the task, the
			// activities above it are closed instead of a second copy being stacked on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}
}

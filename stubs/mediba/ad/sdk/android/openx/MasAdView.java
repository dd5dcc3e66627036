/*
 * Stand-in for mediba's ad banner view (an ad service, not rebuilt here): a plain empty View with
 * just the members main_form calls. It shows no ads and uses no network.
 */
package mediba.ad.sdk.android.openx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MasAdView extends View {

	public MasAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAuid(String auid) {
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}
}

/*
 * Stand-in for mediba's ad banner view (an ad service, not rebuilt here): a plain empty View with
 * just the members main_form calls. It shows no ads, uses no network and, like an empty banner,
 * takes no height.
 */
package mediba.ad.sdk.android.openx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MasAdView extends View {

	public MasAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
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

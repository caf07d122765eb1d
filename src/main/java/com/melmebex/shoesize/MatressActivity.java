package com.melmebex.shoesize;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Screen showing mattress names beside their inch and centimetre dimensions as a two-column table,
 * with an ad added last to master.
 */
public class MatressActivity extends TemplateActivity {
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Font sizes scale with screen width in raw pixels. For example, width 1080 gives
		// (int)62.64 = 62 for titles and (int)59.4 = 59 for rows.
		int titleFontSize = (int)(width * 0.058);
		int tableFontSize = (int)(width * 0.055);

		ScrollView sv = new ScrollView(this);
		renderView(master, sv, 0, 0, 0, -1, -2);
		sv.setBackgroundColor(0xFFFFFF);

		RelativeLayout rl = new RelativeLayout(this);
		renderView(sv, rl, 0, 0, 0, -1, -2);

		TextView title = new TextView(this);
		renderTextView(rl, title, "Mattress Size", 0, height * 0.04, width * 0.45, -2, 20, 0xFFFFFFFF);
		TextView title2 = new TextView(this);
		renderTextView(rl, title2, "Dimensions", 0, height * 0.04, width * 0.6, -2, 20, 0xFFFFFFFF);
		// COMPLEX_UNIT_PX makes the width-derived sizes apply as pixels, so the user's font-scale
		// setting has no effect here.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);
		title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);

		rightTo(title, title2);

		TextView left8 = new TextView(this);
		renderTextView(rl, left8, "Twin or Single", 0, height * 0.06, width * 0.45, -2, 20, 0xFFFFFFFF);

		TextView right8 = new TextView(this);
		renderTextView(rl, right8, "39x75'' 98x189cm", 0, height * 0.06, width * 0.6, -2, 20, 0xFFFFFFFF);
		
		// Each row is anchored below a view of the row above, so inserting, removing or reordering
		// a row means re-anchoring the row after it.
		belowTo(title, left8);
		belowTo(title, right8);
		rightTo(left8, right8);
		left8.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		right8.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView left75 = new TextView(this);
		renderTextView(rl, left75, "Twin XL", 0, height * 0.06, width * 0.45, -2, 20, 0xFFFFFFFF);

		TextView right75 = new TextView(this);
		renderTextView(rl, right75, "39x80'' 98x202cm", 0, height * 0.06, width * 0.6, -2, 22, 0xFFFFFFFF);
		
		belowTo(left8, left75);
		belowTo(left8, right75);
		rightTo(left75, right75);
		left75.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		right75.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView left7 = new TextView(this);
		renderTextView(rl, left7, "Full or Double", 0, height * 0.06, width * 0.45, -2, 22, 0xFFFFFFFF);

		TextView right7 = new TextView(this);
		renderTextView(rl, right7, "54x75'' 136x189cm", 0, height * 0.06, width * 0.6, -2, 20, 0xFFFFFFFF);
		
		belowTo(right75, left7);
		belowTo(right75, right7);
		rightTo(left7, right7);
		left7.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		right7.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView left65 = new TextView(this);
		renderTextView(rl, left65, "Queen", 0, height * 0.06, width * 0.45, -2, 20, 0xFFFFFFFF);

		TextView right65 = new TextView(this);
		renderTextView(rl, right65, "60x80'' 152x202cm", 0, height * 0.06, width * 0.6, -2, 20, 0xFFFFFFFF);
		
		belowTo(left7, left65);
		belowTo(left7, right65);
		rightTo(left65, right65);
		left65.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		right65.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView left6 = new TextView(this);
		renderTextView(rl, left6, "King", 0, height * 0.06, width * 0.45, -2, 20, 0xFFFFFFFF);

		TextView right6 = new TextView(this);
		renderTextView(rl, right6, "75x80'' 193x202cm", 0, height * 0.06, width * 0.6, -2, 20, 0xFFFFFFFF);
		
		belowTo(left65, left6);
		belowTo(left65, right6);
		rightTo(left6, right6);
		left6.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		right6.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView left55 = new TextView(this);
		renderTextView(rl, left55, "Californa King", 0, height * 0.06, width * 0.45, -2, 20, 0xFFFFFFFF);

		TextView right55 = new TextView(this);
		renderTextView(rl, right55, "72x84'' 183x212cm", 0, height * 0.06, width * 0.6, -2, 20, 0xFFFFFFFF);
		
		belowTo(right6, left55);
		belowTo(right6, right55);
		rightTo(left55, right55);
		left55.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		right55.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		RelativeLayout lineV = new RelativeLayout(this);
		renderView(rl, lineV, 0, width * 0.45, height * 0.03, 1, height * 1);
		lineV.setBackgroundColor(0xFFFFFFFF);

		RelativeLayout lineH = new RelativeLayout(this);
		renderView(rl, lineH, 0, width * 0.04, height * 0.025, width * 0.92, 1);
		lineH.setBackgroundColor(0xFFFFFFFF);
		belowTo(title, lineH);

		RelativeLayout lineH2 = new RelativeLayout(this);
		renderView(rl, lineH2, 0, width * 0.666, height * 0.02, 1, height * 0.21);
		belowTo(lineV, lineH2);
		
		// admob

		RelativeLayout.LayoutParams adPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adView = new AdView(this);
		heightDpi = (int) (height / dens);
		// content height in dp; the large banner is used only if 100dp more than this fits
		int contentDpi = (int) (((height * 0.715) + (height * 0.08)) / dens);
		if (tab) {
			// On tablets the size is always MEDIUM_RECTANGLE (300x250 dp), whatever the height.
			adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		} else {
			// The 100 matches LARGE_BANNER's height of 100 dp. Otherwise the 50 dp BANNER is used.
			if (heightDpi > contentDpi + 100) {
				adView.setAdSize(AdSize.LARGE_BANNER);
			} else {
				adView.setAdSize(AdSize.BANNER);
			}
		}
		// The same ad unit id is used for all three sizes.
		adView.setAdUnitId(getString(R.string.admobid_large));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adPrms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adPrms.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(adPrms);

		master.addView(adView);
	}
}

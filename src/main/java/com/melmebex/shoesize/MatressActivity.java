/*
 * Builds a fixed two-column table of mattress names and their sizes in inches and centimetres,
 * then adds an ad view at the bottom. Every view is created in onCreate and placed through the
 * renderView, renderTextView, rightTo and belowTo helpers inherited from TemplateActivity. Those
 * helpers use the width, height and dens fields that the parent class provides. The table sits in
 * a RelativeLayout inside a ScrollView attached to master, while the ad is added to master
 * directly.
 */
package com.melmebex.shoesize;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MatressActivity extends TemplateActivity {
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Font sizes are in pixels and scale with screen width, so a 1080px-wide screen gets a
		// 62px title and 59px table text.
		int titleFontSize = (int)(width * 0.058);
		int tableFontSize = (int)(width * 0.055);

		ScrollView sv = new ScrollView(this);
		// The -1 and -2 arguments equal the MATCH_PARENT and WRAP_CONTENT constants, so the scroll
		// view fills the width and wraps its content height.
		renderView(master, sv, 0, 0, 0, -1, -2);
		// The alpha byte of this colour is zero, so the scroll view's background is transparent.
		sv.setBackgroundColor(0xFFFFFF);

		RelativeLayout rl = new RelativeLayout(this);
		renderView(sv, rl, 0, 0, 0, -1, -2);

		TextView title = new TextView(this);
		renderTextView(rl, title, "Mattress Size", 0, height * 0.04, width * 0.45, -2, 20, Color.WHITE);
		TextView title2 = new TextView(this);
		renderTextView(rl, title2, "Dimensions", 0, height * 0.04, width * 0.6, -2, 20, Color.WHITE);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);
		title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);

		// Each row pairs a left label with a right value, and every later row is placed below a
		// view of the row before it, so a new row must anchor to a view of the row above.
		rightTo(title, title2);

		TextView leftOne = new TextView(this);
		renderTextView(rl, leftOne, "Twin or Single", 0, height * 0.06, width * 0.45, -2, 20, Color.WHITE);

		TextView rightOne = new TextView(this);
		renderTextView(rl, rightOne, "39x75'' 98x189cm", 0, height * 0.06, width * 0.6, -2, 20, Color.WHITE);
		
		belowTo(title, leftOne);
		belowTo(title, rightOne);
		rightTo(leftOne, rightOne);
		leftOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		rightOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView leftTwo = new TextView(this);
		renderTextView(rl, leftTwo, "Twin XL", 0, height * 0.06, width * 0.45, -2, 20, Color.WHITE);

		TextView rightTwo = new TextView(this);
		renderTextView(rl, rightTwo, "39x80'' 98x202cm", 0, height * 0.06, width * 0.6, -2, 22, Color.WHITE);
		
		belowTo(leftOne, leftTwo);
		belowTo(leftOne, rightTwo);
		rightTo(leftTwo, rightTwo);
		leftTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		rightTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView leftThree = new TextView(this);
		renderTextView(rl, leftThree, "Full or Double", 0, height * 0.06, width * 0.45, -2, 22, Color.WHITE);

		TextView rightThree = new TextView(this);
		renderTextView(rl, rightThree, "54x75'' 136x189cm", 0, height * 0.06, width * 0.6, -2, 20, Color.WHITE);
		
		belowTo(rightTwo, leftThree);
		belowTo(rightTwo, rightThree);
		rightTo(leftThree, rightThree);
		leftThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		rightThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView leftFour = new TextView(this);
		renderTextView(rl, leftFour, "Queen", 0, height * 0.06, width * 0.45, -2, 20, Color.WHITE);

		TextView rightFour = new TextView(this);
		renderTextView(rl, rightFour, "60x80'' 152x202cm", 0, height * 0.06, width * 0.6, -2, 20, Color.WHITE);
		
		belowTo(leftThree, leftFour);
		belowTo(leftThree, rightFour);
		rightTo(leftFour, rightFour);
		leftFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		rightFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView leftFive = new TextView(this);
		renderTextView(rl, leftFive, "King", 0, height * 0.06, width * 0.45, -2, 20, Color.WHITE);

		TextView rightFive = new TextView(this);
		renderTextView(rl, rightFive, "75x80'' 193x202cm", 0, height * 0.06, width * 0.6, -2, 20, Color.WHITE);
		
		belowTo(leftFour, leftFive);
		belowTo(leftFour, rightFive);
		rightTo(leftFive, rightFive);
		leftFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		rightFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		TextView leftSix = new TextView(this);
		renderTextView(rl, leftSix, "Californa King", 0, height * 0.06, width * 0.45, -2, 20, Color.WHITE);

		TextView rightSix = new TextView(this);
		renderTextView(rl, rightSix, "72x84'' 183x212cm", 0, height * 0.06, width * 0.6, -2, 20, Color.WHITE);
		
		belowTo(rightFive, leftSix);
		belowTo(rightFive, rightSix);
		rightTo(leftSix, rightSix);
		leftSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
		rightSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);

		RelativeLayout lineV = new RelativeLayout(this);
		// The one-pixel vertical divider starts at 45% of the width, the same offset given to the
		// left column, and is a full screen height tall so it runs past the last row.
		renderView(rl, lineV, 0, width * 0.45, height * 0.03, 1, height * 1);
		lineV.setBackgroundColor(Color.WHITE);

		RelativeLayout lineH = new RelativeLayout(this);
		// Starting at 4% of the width with 92% width, the horizontal rule leaves equal margins on
		// both sides.
		renderView(rl, lineH, 0, width * 0.04, height * 0.025, width * 0.92, 1);
		lineH.setBackgroundColor(Color.WHITE);
		belowTo(title, lineH);

		RelativeLayout spacer = new RelativeLayout(this);
		// This empty view below the divider adds about a fifth of the screen height to the
		// scrollable content.
		renderView(rl, spacer, 0, width * 0.666, height * 0.02, 1, height * 0.21);
		belowTo(lineV, spacer);
		
		// admob

		RelativeLayout.LayoutParams adPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adView = new AdView(this);
		// With height 1920 and density 3, heightDpi is 640 and contentDpi is 1920*0.795/3,
		// truncated to 508; 640 exceeds 608, so a phone gets LARGE_BANNER.
		heightDpi = (int) (height / dens);
		// content height in dp; the large banner is used only if 100dp more than this fits
		int contentDpi = (int) (((height * 0.715) + (height * 0.08)) / dens);
		// Tablets always get the medium rectangle, whatever the screen height.
		if (tab) {
			adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		} else {
			if (heightDpi > contentDpi + 100) {
				adView.setAdSize(AdSize.LARGE_BANNER);
			} else {
				adView.setAdSize(AdSize.BANNER);
			}
		}
		adView.setAdUnitId(getString(R.string.admobid_large));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adPrms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adPrms.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(adPrms);

		// The ad is added to master rather than to the scrolling layout, so it is not part of the
		// content that scrolls.
		master.addView(adView);
	}
}

/*
 * Builds a scrollable screen of two three-column lookup tables, bra cup sizes and band sizes, each
 * with UK, US and EU columns, followed by an ad banner. All the work happens in onCreate. Each
 * label is a TextView handed to the inherited renderTextView. It is then tied to a cell of the row
 * above through belowTo and chained sideways through rightTo, and every label gets one pixel font
 * size derived from the screen width. White RelativeLayout views passed to renderView form the
 * grid rules. The ad goes into master beside the scroll view, and its size depends on the
 * inherited tab flag and on height divided by dens.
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

/**
 * Declares nothing beyond the ad view. Layout helpers and the screen metrics width, height, dens,
 * tab, heightDpi and master all come from TemplateActivity.
 */
public class BraActivity extends TemplateActivity {


	/**
	 * Kept as a field rather than a local, though onCreate is the only method here that touches
	 * it.
	 */
	private AdView adView;

	/**
	 * Builds the whole view tree in one pass, top to bottom. Each new row names a view created
	 * earlier as its anchor, so a row can only be added after the row it refers to exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires an onCreate override to call through to super. It also comes before the
		// inherited width, height and master are read on the following lines.
		super.onCreate(savedInstanceState);
		// A single pixel size shared by every label, so text scales with screen width. On a 1080
		// px wide screen, 1080 * 0.059 = 63.72, which the int cast truncates to 63 px.
		int fontSize = (int)(width * 0.059);
		
		// The -1 and -2 passed to renderView equal the platform MATCH_PARENT and WRAP_CONTENT
		// constants.
		ScrollView scroll = new ScrollView(this);
		renderView(master, scroll, 0, 0, 0, -1, -2);
		// The alpha byte of 0x00FFFFFF is zero, so the scroll view's background is fully
		// transparent and whatever master shows stays visible.
		scroll.setBackgroundColor(0x00FFFFFF);

		// A ScrollView may hold only one direct child, so every table view goes into this
		// RelativeLayout instead of into scroll.
		RelativeLayout includeScroll = new RelativeLayout(this);
		renderView(scroll, includeScroll, 0, 0, 0, -1, -2);

		TextView t = new TextView(this);
		// The heading is given the full width, while each cell below gets width * 0.333.
		renderTextView(includeScroll, t, "Bra Cup Sizes", width * 0.02d, height*0.04d, 
				width, -2, 22, Color.WHITE);
		// Passing COMPLEX_UNIT_PX makes fontSize a raw pixel count rather than scaled sp.
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		// Header row of the cup table. Its three cells are each width * 0.333 wide, so the three
		// columns together span 0.999 of the screen width.
		TextView t1 = new TextView(this);
		renderTextView(includeScroll, t1, "UK", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t2= new TextView(this);
		renderTextView(includeScroll, t2, "US", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t3= new TextView(this);
		renderTextView(includeScroll, t3, "EU", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		// Each cell of a row is passed to belowTo with the same cell of the row above, and rightTo
		// links them left to right. To add or drop a column, these calls have to change together
		// with the 0.333 widths.
		belowTo(t, t1); belowTo(t, t2); belowTo(t, t3);
		rightTo(t1, t2);rightTo(t2, t3);
		t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		// First data row. Each row holds the matching cup letter in the UK, US and EU columns, and
		// the next row names one of this row's cells as its anchor.
		TextView t11= new TextView(this);
		renderTextView(includeScroll, t11, "A", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t12= new TextView(this);
		renderTextView(includeScroll, t12, "A", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t13= new TextView(this);
		renderTextView(includeScroll, t13, "A", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t1, t11); belowTo(t1, t12); belowTo(t1, t13);
		rightTo(t11, t12);rightTo(t12, t13);
		t11.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t12.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t13.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		TextView t21= new TextView(this);
		renderTextView(includeScroll, t21, "B", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t22= new TextView(this);
		renderTextView(includeScroll, t22, "B", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t23= new TextView(this);
		renderTextView(includeScroll, t23, "B", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t11, t21); belowTo(t11, t22); belowTo(t11, t23);
		rightTo(t21, t22);rightTo(t22, t23);
		t21.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t22.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t23.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		TextView t31= new TextView(this);
		renderTextView(includeScroll, t31, "C", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t32= new TextView(this);
		renderTextView(includeScroll, t32, "C", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t33= new TextView(this);
		renderTextView(includeScroll, t33, "C", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		// The anchor for this row is t22, the middle cell of the B row. A maintainer reordering
		// rows must keep the anchor pointing at a view from the row directly above.
		belowTo(t22, t31); belowTo(t22, t32); belowTo(t22, t33);
		rightTo(t31, t32);rightTo(t32, t33);
		t31.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t32.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t33.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t41= new TextView(this);
		renderTextView(includeScroll, t41, "D", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t42= new TextView(this);
		renderTextView(includeScroll, t42, "D", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t43= new TextView(this);
		renderTextView(includeScroll, t43, "D", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t31, t41); belowTo(t31, t42); belowTo(t31, t43);
		rightTo(t41, t42);rightTo(t42, t43);
		t41.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t42.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t43.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t51= new TextView(this);
		renderTextView(includeScroll, t51, "DD", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t52= new TextView(this);
		renderTextView(includeScroll, t52, "DD", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t53= new TextView(this);
		// From this row on, the EU column stops repeating the UK and US letters; this row reads DD
		// | DD | E.
		renderTextView(includeScroll, t53, "E", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t41, t51); belowTo(t41, t52); belowTo(t41, t53);
		rightTo(t51, t52);rightTo(t52, t53);
		t51.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t52.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t53.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t61= new TextView(this);
		renderTextView(includeScroll, t61, "E", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t62= new TextView(this);
		// The US column continues the D series here, so this row reads E | DDD | F.
		renderTextView(includeScroll, t62, "DDD", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t63= new TextView(this);
		renderTextView(includeScroll, t63, "F", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t52, t61); belowTo(t52, t62); belowTo(t52, t63);
		rightTo(t11, t62);rightTo(t62, t63);
		t61.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t62.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t63.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t71= new TextView(this);
		renderTextView(includeScroll, t71, "F", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t72= new TextView(this);
		// Two US designations share one cell. The 0.333 width must hold the longer text "DDDD/G"
		// at fontSize.
		renderTextView(includeScroll, t72, "DDDD/G", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t73= new TextView(this);
		renderTextView(includeScroll, t73, "G", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t63, t71); belowTo(t63, t72); belowTo(t63, t73);
		rightTo(t71, t72);rightTo(t72, t73);
		t71.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t72.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t73.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		// The rows from here on anchor to the previous row's last or first cell, as the belowTo
		// calls show, not always to the same column.
		TextView t81= new TextView(this);
		renderTextView(includeScroll, t81, "FF", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t82= new TextView(this);
		renderTextView(includeScroll, t82, "H", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t83= new TextView(this);
		renderTextView(includeScroll, t83, "H", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t73, t81); belowTo(t73, t82); belowTo(t73, t83);
		rightTo(t81, t82);rightTo(t82, t83);
		t81.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t82.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t83.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t91= new TextView(this);
		renderTextView(includeScroll, t91, "G", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t92= new TextView(this);
		renderTextView(includeScroll, t92, "I", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t93= new TextView(this);
		renderTextView(includeScroll, t93, "J", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t83, t91); belowTo(t83, t92); belowTo(t83, t93);
		rightTo(t91, t92);rightTo(t92, t93);
		t91.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t92.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t93.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t101= new TextView(this);
		renderTextView(includeScroll, t101, "GG", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t102= new TextView(this);
		renderTextView(includeScroll, t102, "J", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t103= new TextView(this);
		renderTextView(includeScroll, t103, "K", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t91, t101); belowTo(t91, t102); belowTo(t91, t103);
		rightTo(t101, t102);rightTo(t102, t103);
		t101.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t102.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t103.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t111= new TextView(this);
		renderTextView(includeScroll, t111, "H", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t112= new TextView(this);
		renderTextView(includeScroll, t112, "K", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t113= new TextView(this);
		renderTextView(includeScroll, t113, "L", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t101, t111); belowTo(t101, t112); belowTo(t101, t113);
		rightTo(t111, t112);rightTo(t112, t113);
		t111.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t112.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t113.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		// Column rule between UK and US. Its width*0.333 argument equals one cell width, so it
		// lines up with the boundary after the first column.
		RelativeLayout l1 = new RelativeLayout(this);
		renderView(includeScroll, l1, 0, width*0.333, height*0.02, 1, height*1);
		l1.setBackgroundColor(Color.WHITE);
		belowTo(t, l1);

		// width*0.666d equals two cell widths, matching the boundary between the US and EU
		// columns.
		RelativeLayout l2 = new RelativeLayout(this);
		renderView(includeScroll, l2, 0, width*0.666d, height*0.02d, 1, height*1);
		l2.setBackgroundColor(Color.WHITE);
		belowTo(t, l2);

		// A horizontal rule under the header row. An offset of width*0.040 plus a length of
		// width*0.92 leaves 0.04 of the width on each side, so it is centred.
		RelativeLayout l3 = new RelativeLayout(this);
		renderView(includeScroll, l3, 0, width*0.040d, height*0.025d, width*0.92, 1);
		l3.setBackgroundColor(Color.WHITE);
		belowTo(t1, l3);

		// Second table heading. It anchors below t111, the first cell of the last cup row, so any
		// cup row added after that row must also move this anchor.
		TextView t100 = new TextView(this);
		renderTextView(includeScroll, t100, "Bra band Sizes", width * 0.02d, height*0.04d, 
				width, -2, 22, Color.WHITE);
		belowTo(t111, t100);

		t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		// Header row of the band table, with the same three-column layout and widths as the cup
		// table header.
		TextView t114= new TextView(this);
		renderTextView(includeScroll, t114, "UK", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t115= new TextView(this);
		renderTextView(includeScroll, t115, "US", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t116= new TextView(this);
		renderTextView(includeScroll, t116, "EU", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t100, t114); belowTo(t100, t115); belowTo(t100, t116);
		rightTo(t114, t115);rightTo(t115, t116);
		t114.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t115.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t116.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		// Band rows. Each step adds 2 to the UK and US size and 5 to the EU size, running from 28
		// | 28 | 60 to 42 | 42 | 95 over eight rows.
		TextView t117= new TextView(this);
		renderTextView(includeScroll, t117, "28", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t118= new TextView(this);
		renderTextView(includeScroll, t118, "28", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t119= new TextView(this);
		renderTextView(includeScroll, t119, "60", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t114, t117); belowTo(t114, t118); belowTo(t114, t119);
		rightTo(t117, t118);rightTo(t118, t119);
		t117.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t118.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t119.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		TextView t120= new TextView(this);
		renderTextView(includeScroll, t120, "30", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t121= new TextView(this);
		renderTextView(includeScroll, t121, "30", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t122= new TextView(this);
		renderTextView(includeScroll, t122, "65", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t117, t120); belowTo(t117, t121); belowTo(t117, t122);
		rightTo(t120, t121);rightTo(t121, t122);
		t120.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t121.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t122.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		
		TextView t123= new TextView(this);
		renderTextView(includeScroll, t123, "32", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t124= new TextView(this);
		renderTextView(includeScroll, t124, "32", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t125= new TextView(this);
		renderTextView(includeScroll, t125, "70", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		// This row anchors to t125's predecessor t122, the EU cell of the row above, rather than
		// the UK cell used elsewhere in this table.
		belowTo(t122, t123); belowTo(t122, t124); belowTo(t122, t125);
		rightTo(t123, t124);rightTo(t124, t125);
		t123.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t124.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t125.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		
		TextView t126= new TextView(this);
		renderTextView(includeScroll, t126, "34", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t127= new TextView(this);
		renderTextView(includeScroll, t127, "34", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t128= new TextView(this);
		renderTextView(includeScroll, t128, "75", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t125, t126); belowTo(t125, t127); belowTo(t125, t128);
		rightTo(t126, t127); rightTo(t127, t128);
		t126.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t127.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t128.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		
		TextView t129= new TextView(this);
		renderTextView(includeScroll, t129, "36", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t130= new TextView(this);
		renderTextView(includeScroll, t130, "36", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t131= new TextView(this);
		renderTextView(includeScroll, t131, "80", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t126, t129); belowTo(t126, t130); belowTo(t126, t131);
		rightTo(t129, t130);rightTo(t130, t131);
		t129.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t130.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t131.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		TextView t132= new TextView(this);
		renderTextView(includeScroll, t132, "38", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t133= new TextView(this);
		renderTextView(includeScroll, t133, "38", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t134= new TextView(this);
		renderTextView(includeScroll, t134, "85", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t129, t132); belowTo(t129, t133); belowTo(t129, t134);
		rightTo(t132, t133);rightTo(t133, t134);
		t132.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t133.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t134.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t135= new TextView(this);
		renderTextView(includeScroll, t135, "40", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t136= new TextView(this);
		renderTextView(includeScroll, t136, "40", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t137= new TextView(this);
		renderTextView(includeScroll, t137, "90", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t132, t135); belowTo(t132, t136); belowTo(t132, t137);
		rightTo(t135, t136);rightTo(t136, t137);
		t135.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t136.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t137.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		TextView t138= new TextView(this);
		renderTextView(includeScroll, t138, "42", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t139= new TextView(this);
		renderTextView(includeScroll, t139, "42", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		TextView t140= new TextView(this);
		renderTextView(includeScroll, t140, "95", width * 0d, height*0.04d, 
				width * 0.333d, -2, 22, Color.WHITE);
		belowTo(t135, t138); belowTo(t135, t139); belowTo(t135, t140);
		rightTo(t138, t139);rightTo(t139, t140);
		t138.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t139.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		t140.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		// Band table column rule. It is passed height*0.75 where the cup table rules get height*1,
		// since this table has fewer rows.
		RelativeLayout l4 = new RelativeLayout(this);
		renderView(includeScroll, l4, 0, width*0.333, height*0.02, 1, height*0.75);
		l4.setBackgroundColor(Color.WHITE);
		belowTo(t100, l4);

		RelativeLayout l5 = new RelativeLayout(this);
		renderView(includeScroll, l5, 0, width*0.666d, height*0.02d, 1, height*0.75);
		l5.setBackgroundColor(Color.WHITE);
		belowTo(t100, l5);

		// Horizontal rule under the band header, with the same centred 0.04 to 0.96 span as l3.
		RelativeLayout l6 = new RelativeLayout(this);
		renderView(includeScroll, l6, 0, width*0.040d, height*0.025d, width*0.92, 1);
		l6.setBackgroundColor(Color.WHITE);
		belowTo(t114, l6);

		// A view with no background, passed height*0.21 and placed below l4. It lengthens the
		// scrolling content past the end of the band table's rules.
		RelativeLayout spacer = new RelativeLayout(this);
		renderView(includeScroll, spacer, 0, width*0.666d, height*0.02d, 1, height*0.21);
		belowTo(l4, spacer);
		// WRAP_CONTENT on both axes lets the ad view take the size of whichever AdSize is chosen
		// below.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
				(RelativeLayout.LayoutParams.WRAP_CONTENT, 
						RelativeLayout.LayoutParams.WRAP_CONTENT);

		adView = new AdView(this);
		// Writes to the inherited heightDpi field rather than a local, so other code reading that
		// field sees the value computed here.
		heightDpi =(int)(height / dens);
		// Larger banner only when the screen has room beyond the tables
		int contentHeightDpi = (int) ((height * 0.715 + height * 0.08) / dens);
		// When tab is set, the medium rectangle is always used and the height test is skipped.
		if(tab) adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		else {
			// The 100 is a margin on top of the content estimate. In the 1920 / 3 example, 640 >
			// 608, so LARGE_BANNER is chosen; at 600 or less it falls back to BANNER.
			if(heightDpi > contentHeightDpi + 100)
				adView.setAdSize(AdSize.LARGE_BANNER);
			else adView.setAdSize(AdSize.BANNER);
		}
		// The ad unit ID is read from the string resource admobid_large whatever size was picked,
		// so all three sizes share one unit.
		adView.setAdUnitId(getString(R.string.admobid_large));
		// A default request with no targeting. loadAd fetches asynchronously, so the view is
		// attached below while the ad may still be loading.
		AdRequest adRequest = new AdRequest.Builder().build();               
		adView.loadAd(adRequest);

		// These RelativeLayout rules bind the banner to the bottom centre of its parent. They rely
		// on master laying out children with RelativeLayout.LayoutParams.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(params);
		// Added to master, not to includeScroll, so the ad stays fixed while the tables scroll.
		// Being added after scroll, it is drawn above it where the two overlap.
		master.addView(adView);
	}
}

/*
 * Shows a two-column table that pairs wrist-circumference ranges with strap lengths, built in code
 * on top of the base activity's master layout, with an ad banner pinned to the bottom.
 * super.onCreate runs first, so width, height, dens and tab hold the screen measurements before
 * any size is computed. The cells go into a RelativeLayout inside a ScrollView. Each row is
 * chained below the row above with belowTo, and its right cell is placed with rightTo, so the left
 * column takes 60% of the width. White 1-pixel views draw the dividing lines, and the banner size
 * depends on tab and on the height in dp.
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

public class WatchActivity extends TemplateActivity {


    private AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Font sizes are pixels that scale with the screen width: 1080 px gives 62 px for titles
        // and 59 px for table cells.
        int titleFontSize = (int) (width*0.058);
        int tableFontSize = (int) (width*0.055);

        ScrollView scrollView = new ScrollView(this);
        // drawable 0 means no background; width -1 fills master, and height -2 wraps the content.
        renderView(master, scrollView, 0, 0, 0,  -1, -2);
        // 0xFFFFFF has alpha 0, so the background is fully transparent and master's background
        // shows through.
        scrollView.setBackgroundColor(0xFFFFFF);

        RelativeLayout mainGroup = new RelativeLayout(this);
        // mainGroup is the scroll view's only child; every cell and line below goes into it.
        renderView(scrollView, mainGroup, 0, 0, 0,  -1, -2);




        TextView titleOne = new TextView(this);

        // The 20 sp passed here is replaced by the pixel size set further down; the 0.6 width sets
        // the left column's extent.
        renderTextView(mainGroup, titleOne,"Wrist circumference",0,height*0.04,width*0.6,-2,20,Color.WHITE);



        TextView titleTwo = new TextView(this);

        renderTextView(mainGroup, titleTwo,"Strap lenght",0,height*0.04,width*0.4,-2,20,Color.WHITE);


        titleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);

        titleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);

        // titleTwo moves right of titleOne, to 60% of the width; both keep the top margin of 4% of
        // the height.
        rightTo(titleOne,titleTwo);











        TextView txtOne = new TextView(this);

        renderTextView(mainGroup, txtOne,"6.0-6.5\'\' (152-165mm)",0,height*0.06,width*0.6,-2,20,Color.WHITE);



        TextView measOne = new TextView(this);

        renderTextView(mainGroup, measOne,"120-70mm",0,height*0.06,width*0.4,-2,20,Color.WHITE);



        // Both cells of a row sit below a cell of the row above, with a top margin of 6% of the
        // height, and then the right cell goes right of the left one; a new row repeats this
        // triple with its own views.
        belowTo(titleOne,txtOne);
        belowTo(titleOne,measOne);
        rightTo(txtOne,measOne);





        txtOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
        measOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);








        TextView txtTwo = new TextView(this);

        renderTextView(mainGroup, txtTwo,"6.6-7.0\'\' (165-178mm)",0,height*0.06,width*0.6,-2,20,Color.WHITE);



        TextView measTwo = new TextView(this);

        // The 22 sp here, like the 20 sp elsewhere, stops mattering once the pixel size below is
        // set.
        renderTextView(mainGroup, measTwo,"125-75mm",0,height*0.06,width*0.4,-2,22,Color.WHITE);



        belowTo(txtOne,txtTwo);
        belowTo(txtOne,measTwo);
        rightTo(txtTwo,measTwo);

        txtTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
        measTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);














        TextView txtThr = new TextView(this);

        renderTextView(mainGroup, txtThr,"7.1-7.5\'\' (179-190mm)",0,height*0.06,width*0.6,-2,22,Color.WHITE);



        TextView measThr = new TextView(this);

        renderTextView(mainGroup, measThr,"130-80mm",0,height*0.06,width*0.4,-2,20,Color.WHITE);



        // Anchors to measTwo, the right cell of the row above; row six anchors to measFive the
        // same way.
        belowTo(measTwo,txtThr);
        belowTo(measTwo,measThr);
        rightTo(txtThr,measThr);

        txtThr.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
        measThr.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);











        TextView txtFour = new TextView(this);

        renderTextView(mainGroup, txtFour,"7.6-8.0\'\' (191-203mm)",0,height*0.06,width*0.6,-2,20,Color.WHITE);



        TextView measFour = new TextView(this);

        renderTextView(mainGroup, measFour,"135-85mm",0,height*0.06,width*0.4,-2,20,Color.WHITE);



        belowTo(txtThr,txtFour);
        belowTo(txtThr,measFour);
        rightTo(txtFour,measFour);


        txtFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
        measFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);


















        TextView txtFive = new TextView(this);

        renderTextView(mainGroup, txtFive,"8.1-8.5\'\' (204-216mm)",0,height*0.06,width*0.6,-2,20,Color.WHITE);



        TextView measFive = new TextView(this);

        renderTextView(mainGroup, measFive,"140-85mm",0,height*0.06,width*0.4,-2,20,Color.WHITE);



        belowTo(txtFour,txtFive);
        belowTo(txtFour,measFive);
        rightTo(txtFive,measFive);


        txtFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
        measFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);


















        TextView txtSix = new TextView(this);

        renderTextView(mainGroup, txtSix,"8.6-9.0\'\' (217-229mm)",0,height*0.06,width*0.6,-2,20,Color.WHITE);



        TextView measSix = new TextView(this);

        renderTextView(mainGroup, measSix,"145-90mm",0,height*0.06,width*0.4,-2,20,Color.WHITE);



        belowTo(measFive,txtSix);
        belowTo(measFive,measSix);
        rightTo(txtSix,measSix);


        txtSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);
        measSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableFontSize);


































        RelativeLayout verticalPath = new RelativeLayout(this);
        renderView(mainGroup, verticalPath, 0, width*0.6, height*0.03, 1, height*1);
        verticalPath.setBackgroundColor(Color.WHITE);

        RelativeLayout horizontalPath = new RelativeLayout(this);
        renderView(mainGroup, horizontalPath, 0, width*0.04, height*0.025, width*0.92, 1);
        horizontalPath.setBackgroundColor(Color.WHITE);
        belowTo(titleOne,horizontalPath);




        RelativeLayout spacer = new RelativeLayout(this);
        // Has no background; placed below verticalPath, it makes mainGroup's wrapped height reach
        // 0.03 + 1 + 0.02 + 0.21 = 1.26 screen heights of scrollable content.
        renderView(mainGroup, spacer, 0, width*0.666, height*0.02, 1, height*0.21);
        belowTo(verticalPath,spacer);








        //ADMOB//////////////////////////////////////////////

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        adView = new AdView(this);
        // Recomputed the same way as in the base class, giving the same value.
        heightDpi = (int) (height /dens);

        // The content takes about 79.5% of the height. At 1920 px and density 3, heightDpi is 640
        // and contentHeightDpi is 508, so 640 > 608 and the 100 dp LARGE_BANNER is chosen.
        int contentHeightDpi = (int) ((height*0.715 + height*0.08) /dens);



        if (tab) { // if tablet
            // Sizes in dp: MEDIUM_RECTANGLE is 300x250, LARGE_BANNER 320x100 and BANNER 320x50.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        }
        else if (heightDpi > contentHeightDpi+100) { // enough room left below the content for the taller banner
            adView.setAdSize(AdSize.LARGE_BANNER);

        }
        else {
            adView.setAdSize(AdSize.BANNER);

        }
        // The ad size and the unit id both have to be set before loadAd is called.
        adView.setAdUnitId(getString(R.string.admobid_large));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //add banner on the bottom of the screen

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Pins the banner to the bottom center of master. Added after the scroll view, it is drawn
        // on top of it.
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        adView.setLayoutParams(adParams);

        master.addView(adView);







    }

}

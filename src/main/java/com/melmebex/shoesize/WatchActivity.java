package com.melmebex.shoesize;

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


        double d = width;

        // Text sizes are pixels scaled to screen width: 1080 px gives 62 for titles and 59 for
        // body text. These replace the 20 and 22 sp passed to renderTextView.
        int titles = (int) (d*0.058);

        d = width;
        int boodies = (int) (d*0.055);

        ScrollView scrollView = new ScrollView(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; drawable 0 sets no background.
        renderView(master, scrollView, 0, 0, 0,  -1, -2);
        scrollView.setBackgroundColor(0xFFFFFF);

        RelativeLayout mainGroup = new RelativeLayout(this);
        // mainGroup is the ScrollView's only child; every row is added to it.
        renderView(scrollView, mainGroup, 0, 0, 0,  -1, -2);




        TextView titleOne = new TextView(this);

        d = width;
        double x1 = d*0;
        d= height;
        double y1 = d*0.04;
        d = width;
        double x2 = d*0.6;
        double y2 = -2;

        renderTextView(mainGroup, titleOne,"Wrist circumference",x1,y1,x2,y2,20,0xFFFFFFFF);



        TextView titleTwo = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.04;
        d = width;
        x2 = d*0.4;
        y2 = -2;

        renderTextView(mainGroup, titleTwo,"Strap lenght",x1,y1,x2,y2,20,0xFFFFFFFF);


        titleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, titles);

        titleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, titles);

        rightTo(titleOne,titleTwo);











        TextView txtOne = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.6;
        y2 = -2;

        renderTextView(mainGroup, txtOne,"6.0-6.5\'\' (152-165mm)",x1,y1,x2,y2,20,0xFFFFFFFF);



        TextView measOne = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.4;
        y2 = -2;

        renderTextView(mainGroup, measOne,"120-70mm",x1,y1,x2,y2,20,0xFFFFFFFF);



        // Each row hangs below the previous row's view. The 6% height top margin acts as the gap
        // between rows.
        belowTo(titleOne,txtOne);
        belowTo(titleOne,measOne);
        rightTo(txtOne,measOne);





        txtOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);
        measOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);








        TextView txtTwo = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.6;
        y2 = -2;

        renderTextView(mainGroup, txtTwo,"6.6-7.0\'\' (165-178mm)",x1,y1,x2,y2,20,0xFFFFFFFF);



        TextView measTwo = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.4;
        y2 = -2;

        renderTextView(mainGroup, measTwo,"125-75mm",x1,y1,x2,y2,22,0xFFFFFFFF);



        belowTo(txtOne,txtTwo);
        belowTo(txtOne,measTwo);
        rightTo(txtTwo,measTwo);

        txtTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);
        measTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);














        TextView txtThr = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.6;
        y2 = -2;

        renderTextView(mainGroup, txtThr,"7.1-7.5\'\' (179-190mm)",x1,y1,x2,y2,22,0xFFFFFFFF);



        TextView measThr = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.4;
        y2 = -2;

        renderTextView(mainGroup, measThr,"130-80mm",x1,y1,x2,y2,20,0xFFFFFFFF);



        belowTo(measTwo,txtThr);
        belowTo(measTwo,measThr);
        rightTo(txtThr,measThr);

        txtThr.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);
        measThr.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);











        TextView txtFour = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.6;
        y2 = -2;

        renderTextView(mainGroup, txtFour,"7.6-8.0\'\' (191-203mm)",x1,y1,x2,y2,20,0xFFFFFFFF);



        TextView measFour = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.4;
        y2 = -2;

        renderTextView(mainGroup, measFour,"135-85mm",x1,y1,x2,y2,20,0xFFFFFFFF);



        belowTo(txtThr,txtFour);
        belowTo(txtThr,measFour);
        rightTo(txtFour,measFour);


        txtFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);
        measFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);


















        TextView txtFive = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.6;
        y2 = -2;

        renderTextView(mainGroup, txtFive,"8.1-8.5\'\' (204-216mm)",x1,y1,x2,y2,20,0xFFFFFFFF);



        TextView measFive = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.4;
        y2 = -2;

        renderTextView(mainGroup, measFive,"140-85mm",x1,y1,x2,y2,20,0xFFFFFFFF);



        belowTo(txtFour,txtFive);
        belowTo(txtFour,measFive);
        rightTo(txtFive,measFive);


        txtFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);
        measFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);


















        TextView txtSix = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.6;
        y2 = -2;

        renderTextView(mainGroup, txtSix,"8.6-9.0\'\' (217-229mm)",x1,y1,x2,y2,20,0xFFFFFFFF);



        TextView measSix = new TextView(this);

        d = width;
        x1 = d*0;
        d= height;
        y1 = d*0.06;
        d = width;
        x2 = d*0.4;
        y2 = -2;

        renderTextView(mainGroup, measSix,"145-90mm",x1,y1,x2,y2,20,0xFFFFFFFF);



        belowTo(measFive,txtSix);
        belowTo(measFive,measSix);
        rightTo(txtSix,measSix);


        txtSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);
        measSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, boodies);


































        RelativeLayout verticalPath = new RelativeLayout(this);
        double x = width;
        double y = height;
        // A 1 px divider at 60% of the width, matching the 60/40 split of the two text columns.
        renderView(mainGroup, verticalPath, 0, x*0.6, y*0.03, 1, height*1);
        verticalPath.setBackgroundColor(0xFFFFFFFF);

        RelativeLayout horizontalPath = new RelativeLayout(this);
        x = width;
        y = height;
        double xfin = width;
        double yfin;
        // Starting at 4% and spanning 92% leaves equal 4% gaps on each side; at 1080 px that is 43
        // px of margin and 993 px of width.
        renderView(mainGroup, horizontalPath, 0, x*0.04, y*0.025, xfin*0.92, 1);
        horizontalPath.setBackgroundColor(0xFFFFFFFF);
        belowTo(titleOne,horizontalPath);




        RelativeLayout ImG = new RelativeLayout(this);
        x = width;
        y = height;
        yfin = height;
        // The vertical line ends at 1.03 times the screen height. This view sits below it with a
        // 0.02 margin and a 0.21 height, so the scrollable content reaches about 1.26 screen
        // heights.
        renderView(mainGroup, ImG, 0, x*0.666, y*0.02, 1, yfin*0.21);
        belowTo(verticalPath,ImG);








        //ADMOB//////////////////////////////////////////////

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        adView = new AdView(this);
        heightDpi = (int) (height /dens);

        double res = 0;
        // The content takes about 79.5% of the height. At 1920 px and density 3, heightDpi is 640
        // and resite is 508, so 640 > 608 and the 100 dp LARGE_BANNER is chosen.
        res+= height*0.715 + height*0.08;
        res = res /dens;
        int resite = (int) res;



        if (tab) { // if tablet
            // The tablet flag from the base class wins regardless of screen height.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        }
        else if (heightDpi > resite+100) { // enough room left below the content for the taller banner
            adView.setAdSize(AdSize.LARGE_BANNER);

        }
        else {
            adView.setAdSize(AdSize.BANNER);

        }
        // The ad size has to be set before loadAd; AdView will not change it afterward.
        adView.setAdUnitId(getString(R.string.admobid_large));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //add banner on the bottom of the screen

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        adView.setLayoutParams(adParams);

        // Added to master rather than to the scroll content, so the banner stays pinned to the
        // bottom while the rows scroll. Added last, it draws above them.
        master.addView(adView);







    }

}

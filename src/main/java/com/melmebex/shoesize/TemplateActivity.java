/*
 * Serves as a base Activity that sets up a fullscreen screen with no title bar, whose root is the
 * RelativeLayout master, records the screen size in pixels and in dp, and supplies helpers that
 * build layouts in code. Subclasses call onCreate through super first, so that master, width,
 * height, dens and tab are set before they use them. The render helpers create fresh LayoutParams
 * with pixel margins and sizes and add the view to a group. The rule helpers (belowTo, rightTo,
 * addRule and others) then edit those same RelativeLayout params, so they must run after a render
 * call. The bitmap helpers decode images at a reduced size in two passes.
 */
package com.melmebex.shoesize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class TemplateActivity extends Activity {

    /**
     * Root view of the content; subclasses add their own views to it.
     */
    public RelativeLayout master;
    /**
     * width and height are raw display pixels; widthDpi and heightDpi are the same sizes divided
     * by density, so in dp; densityDpi is density times 160, e.g. 480 for density 3.
     */
    int width, height, widthDpi, heightDpi, densityDpi;
    /**
     * Points at this activity; set at the end of onCreate.
     */
    public Activity act;
    float xto;
    /**
     * Display density scale factor, in pixels per dp.
     */
    float dens;
    /**
     * True when the screen is wider than 580 dp; subclasses use it to pick tablet layouts such as
     * the larger ad size.
     */
    boolean tab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        master = new RelativeLayout(this);
        master.setBackgroundResource(R.drawable.fondovermell1);
        // requestWindowFeature must run before setContentView on the line further down, or the
        // platform throws, so this order has to be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        densityDpi = (int) (getResources().getDisplayMetrics().density * 160f);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        dens =this.getResources().getDisplayMetrics().density;
        // The float result is truncated to int: 1080 px at density 2.625 gives 411 dp, which is
        // not a tablet, while 1600 px at density 1.5 gives 1066 dp and sets tab.
        widthDpi = (int) (width /dens);
        tab = false;
        if  (widthDpi > 580) tab = true;
        heightDpi = (int) (height /dens);

        setContentView(master);
        Log.d("altimeterdebug","width height temp " + Integer.toString(width)+" h"+Integer.toString(height)+ " heightDpi "+heightDpi + " wdpi "+widthDpi);

        act = this;
    }

    /**
     * The size is in sp, through the one-argument setTextSize. w and h are pixels truncated to
     * int, where -1 and -2 mean MATCH_PARENT and WRAP_CONTENT, and x and y become the left and top
     * margins. With a null group the params are set but the view is not added, so the caller can
     * add it later.
     */
    public void renderTextView(RelativeLayout group,TextView layoutName, int textSize,
                              double x, double y, double w,
                              double h) {
        layoutName.setTextSize(textSize);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        if (group != null) {
            group.addView(layoutName);
        }
    }
    /**
     * Same as above for a LinearLayout, where the margins space the view from the previous child
     * in the line rather than from the parent's edge.
     */
    public void renderTextView(LinearLayout group,TextView layoutName, int textSize,
                              double x, double y, double w,
                              double h) {
        layoutName.setTextSize(textSize);
        LinearLayout.LayoutParams LB = new LinearLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        if (group != null) {
            group.addView(layoutName);
        }
    }


    /**
     * Edits the view's existing params in place, so the view must already carry
     * RelativeLayout.LayoutParams (for example from renderView), or the cast fails. The right and
     * bottom margins are reset to 0, and any rules already set are kept.
     */
    public void reSettingView( View v,
                               double x, double y, double w,
                               double h) {

        RelativeLayout.LayoutParams vi = (RelativeLayout.LayoutParams)v.getLayoutParams();

        vi.setMargins((int)x, (int)y, 0, 0);
        vi.width = (int)(w);
        vi.height = (int)(h);
        v.setLayoutParams(vi);

    }




    /**
     * Next id to hand out; shared by every instance and starts at 1.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Returns the current counter value and advances it with compareAndSet. If another thread
     * changed the counter between get and compareAndSet, the loop retries with the fresh value. At
     * 0x00FFFFFF it returns that value and stores 1, so ids stay in 1..0x00FFFFFF and are never 0
     * or NO_ID.
     */
    public static int generateViewId() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }


    /**
     * Sets all four margins on the view's existing RelativeLayout params; the same cast
     * precondition as reSettingView applies.
     */
    public void setMarginRightAndOrBottom(View v, double x, double y, double xfin, double yfin) {

        RelativeLayout.LayoutParams vi = (RelativeLayout.LayoutParams) v.getLayoutParams();

        vi.setMargins((int) x, (int) y, (int) xfin, (int) yfin);

    }

    /**
     * Passing 0 as the anchor clears the rule from the view's params.
     */
    public void removeRule(View v, int rule) {

        RelativeLayout.LayoutParams vi = (RelativeLayout.LayoutParams) v.getLayoutParams();
        vi.addRule(rule,0);

    }
    /**
     * Single-argument form, for rules that need no anchor such as ALIGN_PARENT_BOTTOM; anchored
     * rules go through belowTo, rightTo and leftTo.
     */
    public void addRule(View v, int rule) {

        RelativeLayout.LayoutParams vi = (RelativeLayout.LayoutParams) v.getLayoutParams();
        vi.addRule(rule);

    }

    public void belowTo( View v2,  View v) {
        // An anchor needs an id before a rule can point at it. Argument order:
        // belowTo and rightTo take the anchor first, while leftTo takes it second.
        if (v2.getId() == View.NO_ID) {
            // The id must be assigned before the rule is added, because addRule stores the id
            // value at that moment.
            v2.setId(generateViewId());
        }
        RelativeLayout.LayoutParams vi = (RelativeLayout.LayoutParams) v.getLayoutParams();
        vi.addRule(RelativeLayout.BELOW, v2.getId());

    }
    /**
     * Places v to the right of v2; both views should share the same RelativeLayout parent for the
     * rule to resolve.
     */
    public void rightTo( View v2,  View v) {
        if (v2.getId() == View.NO_ID) {
            v2.setId(generateViewId());
        }
        RelativeLayout.LayoutParams vi = (RelativeLayout.LayoutParams) v.getLayoutParams();
        vi.addRule(RelativeLayout.RIGHT_OF, v2.getId());

    }
    /**
     * Places v to the left of v2, giving v2 an id first if it has none.
     */
    public void leftTo( View v,  View v2) {
        if (v2.getId() == View.NO_ID) {
            v2.setId(generateViewId());
        }
        RelativeLayout.LayoutParams vi = (RelativeLayout.LayoutParams) v.getLayoutParams();
        vi.addRule(RelativeLayout.LEFT_OF, v2.getId());

    }

    /**
     * Strips ".jpg" and ".png" from the name and looks up the drawable id by name, e.g. "shoe.png"
     * becomes "shoe". An unknown name yields 0, which renderView passes to setBackgroundResource,
     * leaving the view with no background.
     */
    public void renderViewS(RelativeLayout group, ImageView layoutName, String resource,
                           double x, double y, double w,
                           double h, int rule) {

        resource = resource.replace(".jpg","").replace(".png","");
        int source = getResources().getIdentifier(resource, "drawable", getPackageName());
        renderView(group,layoutName,source,x,y,w,h,rule);
    }

    /**
     * No extension is stripped here, so resource must already be the bare drawable name.
     */
    public void renderViewS(RelativeLayout group, ImageView layoutName, String resource,
                           double x, double y, double w,
                           double h) {
        int source = getResources().getIdentifier(resource, "drawable", getPackageName());
        renderView(group,layoutName,source,x,y,w,h);
    }

    /**
     * Formats with the default locale's symbols. Below one million it keeps up to three fraction
     * digits and drops trailing zeros ('#'), with DecimalFormat's default half-even rounding:
     * 1.23456 gives 1.235 and 12.5 gives 12.5. From one million up no fraction is shown: 2500000.4
     * gives 2500000.
     */
    public static String doubleToStringNoDecimal(BigDecimal d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        // compareTo returns -1 only when d is below one million, so exactly 1000000 takes the else
        // branch.
        if (d.compareTo(BigDecimal.valueOf(1000000)) == -1) {
            formatter.applyPattern("####.###");
        } else {
            formatter.applyPattern("####");
        }
        return formatter.format(d);
    }

    /**
     * drawable 0 leaves the view without a background; with a null group the view is positioned
     * but not added.
     */
    public void renderView(RelativeLayout group, View layoutName, int drawable,
                           double x, double y, double w,
                           double h) {
        layoutName.setBackgroundResource(drawable);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        if (group != null) {
            group.addView(layoutName);
        }
    }
    /**
     * Adding the rule after setLayoutParams still takes effect, because LB is the same object the
     * view now holds. group must not be null here, unlike the overload above.
     */
    public void renderView(RelativeLayout group, View layoutName, int drawable,
                           double x, double y, double w,
                           double h, int rule) {
        layoutName.setBackgroundResource(drawable);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        LB.addRule(rule);
        group.addView(layoutName);
    }
    /**
     * Margins are applied on all sides, with right equal to x and bottom equal to y, which matters
     * with rules such as ALIGN_PARENT_RIGHT or ALIGN_PARENT_BOTTOM.
     */
    public void renderView(RelativeLayout group, View layoutName, int drawable,
                          double x, double y, double w,
                          double h, int rule, int rule2) {
        layoutName.setBackgroundResource(drawable);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, (int) x, (int) y);
        layoutName.setLayoutParams(LB);
        LB.addRule(rule);
        LB.addRule(rule2);
        group.addView(layoutName);
    }

    /**
     * Sets text, size in sp and color, and centers the text horizontally within the w-pixel box;
     * group must not be null.
     */
    public void renderTextView(RelativeLayout group, TextView layoutName, String text, double x, double y, double w,
                              double h, int textSize, int color) {
        layoutName.setText(text);
        layoutName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layoutName.setTextColor(color);
        layoutName.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        group.addView(layoutName);
    }
    /**
     * LinearLayout form; the margins space the view from its previous sibling.
     */
    public void renderTextView(LinearLayout group, TextView layoutName, String text, double x, double y, double w,
                               double h, int textSize, int color) {
        layoutName.setText(text);
        layoutName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layoutName.setTextColor(color);
        layoutName.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams LB = new LinearLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        group.addView(layoutName);
    }
    /**
     * Adds one anchor-free rule after the params are attached.
     */
    public void renderTextView(RelativeLayout group, TextView layoutName, String text, double x, double y, double w,
                              double h, int textSize, int color, int rule) {
        layoutName.setText(text);
        layoutName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layoutName.setTextColor(color);
        layoutName.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        LB.addRule(rule);
        group.addView(layoutName);
    }
    /**
     * Adds two anchor-free rules, e.g. CENTER_HORIZONTAL together with ALIGN_PARENT_BOTTOM.
     */
    public void renderTextView(RelativeLayout group, TextView layoutName, String text, double x, double y, double w,
                              double h, int textSize, int color, int rule, int rule2) {
        layoutName.setText(text);
        layoutName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layoutName.setTextColor(color);
        layoutName.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        LB.addRule(rule);
        LB.addRule(rule2);
        group.addView(layoutName);
    }

    /**
     * Runs the same steps as the matching renderTextView, including horizontally centered gravity.
     */
    public void renderTextViewL(RelativeLayout group, TextView layoutName, String text, double x, double y, double w,
                              double h, int textSize, int color) {
        layoutName.setText(text);
        layoutName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layoutName.setTextColor(color);
        layoutName.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        group.addView(layoutName);
    }
    public void renderTextViewL(RelativeLayout group, TextView layoutName, String text, double x, double y, double w,
                               double h, int textSize, int color, int rule) {
        layoutName.setText(text);
        layoutName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layoutName.setTextColor(color);
        layoutName.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);
        LB.addRule(rule);
        group.addView(layoutName);
    }



    /**
     * A ScrollView accepts only one direct child and throws on a second addView, so this is meant
     * for the single content group.
     */
    public void renderView(ScrollView group, View layoutName, int drawable,
                           double x, double y, double w,
                           double h) {

        layoutName.setBackgroundResource(drawable);
        RelativeLayout.LayoutParams LB = new RelativeLayout.LayoutParams((int) w, (int) h);
        LB.setMargins((int) x, (int) y, 0, 0);
        layoutName.setLayoutParams(LB);

        if (group != null) {
            group.addView(layoutName);
        }
    }

    /**
     * The first pass, with inJustDecodeBounds, reads only the size into outWidth and outHeight
     * without allocating pixels. The same Options object then carries the computed inSampleSize
     * into the real decode.
     */
    public Bitmap decodeScaledBitmapFromResource(int id, int reqWidth, int reqHeight) {

        // Carrega les dimensions de la imatge
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), id, options);

        // Calcula l' inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decodifica el bitmap amb l' inSampleSize calculat
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), id, options);

    }

    /**
     * Same two-pass decode as above, reading from a file path instead of a resource.
     */
    public Bitmap decodeScaledBitmapFromSdCard(String filePath, int reqWidth, int reqHeight) {

        // Carrega les dimensions de la imatge
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calcula l' inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decodifica el bitmap amb l' inSampleSize calculat
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);

    }

    /**
     * Example: for a 2000x1500 image and a 500x500 request, the width ratio is round(4.0) = 4 and
     * the height ratio is round(3.0) = 3. The smaller ratio, 3, is chosen, giving roughly 667x500,
     * so neither side falls below the request.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // LLeu les dimensions de la imatge
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // When both sides already fit, the sample size stays 1 and the image decodes at full size.
        if (height > reqHeight || width > reqWidth) {

            // Calcula els factors d' escalat
            // en alt i ample

            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);

            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Escull el valor mes petit entre els rati d' alt i ample
            // com a inSamplesize per tal que la mida final sigui mes gran
            // que no pas la mida especificada

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }
        // Because the ratios are rounded, a side only up to 1.5 times the request gives 1: 700
        // against 500 is round(1.4) = 1.
        return inSampleSize;
    }

    /**
     * OR sets the given bits and AND with the complement clears only them; every other window flag
     * keeps its value until setAttributes applies the edited params.
     */
    public static void setWindowFlag(Activity activity, final int bits,
                                     boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}

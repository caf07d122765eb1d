/*
 * Converts a belt size picked on one scale into the matching sizes on four scales, on a screen
 * built in code on top of TemplateActivity. loadCharts fills parallel arrays whose entries at the
 * same index describe one size. The left picker chooses which scale labels the right picker, and
 * the right picker chooses that index. Both report to onValueChange, which tells them apart by
 * their tags, updates currentType or currentNumber, rebuilds the right picker when the scale
 * changes and calls showResult to print the row into four text views.
 */
package com.melmebex.shoesize;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

/**
 * Listens to its own two pickers, so picker state and the shown result live in these fields.
 */
public class BeltActivity extends TemplateActivity  implements NumberPicker.OnValueChangeListener {

    NumberPicker picker;
    NumberPicker pickerNumber;
    TextView resultUS;
    TextView resultUK;
    TextView resultEU;
    TextView resultINCH;
    /**
     * currentGender picks which group of four arrays showResult reads, currentNumber is the row
     * index shared by every array of that group, and currentType is the scale chosen in the left
     * picker.
     */
    int currentGender;
    int currentNumber;
    int currentType;
    /**
     * Parallel charts: within one suffix group all four arrays must be at least as long as the
     * picker range, since showResult reads each at currentNumber; loadCharts fills only this
     * unsuffixed group, with 13 entries each.
     */
    String[] stringSizeUS;
    String[] stringSizeUK;
    String[] stringSizeEU;
    String[] stringSizeINCH;
    /**
     * showResult reads the w group for gender 1, y for 2 and k for 3.
     */
    String[] stringSizewUS;
    String[] stringSizewUK;
    String[] stringSizewEU;
    String[] stringSizewINCH;
    String[] stringSizekUS;
    String[] stringSizekUK;
    String[] stringSizekEU;
    String[] stringSizekINCH;
    String[] stringSizeyUS;
    String[] stringSizeyUK;
    String[] stringSizeyEU;
    String[] stringSizeyINCH;

    private AdView adView;
    /**
     * Set in onCreate to 3.8% of the screen height in pixels, e.g. (int)(1920*0.038) = 72.
     */
    static int fontpicker;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        RelativeLayout.LayoutParams params;
        boolean isTablet = false;
        // Screens wider than 500 in widthDpi get the larger picker text style and the
        // medium-rectangle ad.
        if (widthDpi>500){
            isTablet=true;
        }

        currentGender=0;
        currentNumber=0;
        currentType=0;

        String[] types = new String[4];
        types[0]= "US Size(inches)";
        types[1]= "Internat. man";
        types[2]= "Internat. woman";
        types[3]= "Euro sizes(cm)";
        // Must run before the second picker is built, because its range and labels come from
        // stringSizeUS.
        loadCharts();
        ContextThemeWrapper themeWrapper;
        if (isTablet) {
             themeWrapper = new ContextThemeWrapper(this, R.style.NumberPickerTextTab);
        }else{
             themeWrapper = new ContextThemeWrapper(this, R.style.NumberPickerText);
        }
        picker= new NumberPicker(themeWrapper);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The minimum stays at the default 0, so the four types entries map to values 0 to 3,
        // which become currentType.
        picker.setMaxValue(3);
        picker.setDisplayedValues(types);
        picker.setWrapSelectorWheel(true);
        renderView(master,picker, 0, 0,height*0.04,width*0.5,height*0.23);
        picker.setOnValueChangedListener(this);


        pickerNumber= new NumberPicker(themeWrapper);
        pickerNumber.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Range 0 to 12 gives each of the 13 chart rows a value; the value is used directly as the
        // row index.
        pickerNumber.setMaxValue(stringSizeUS.length-1);
        pickerNumber.setDisplayedValues(stringSizeUS);
        pickerNumber.setWrapSelectorWheel(true);
        renderView(master,pickerNumber, 0, width*0.5,height*0.04,width*0.5,height*0.23);
        pickerNumber.setOnValueChangedListener(this);

        // onValueChange unboxes these tags as Integer to tell which picker moved.
        picker.setTag(0);
        pickerNumber.setTag(1);
        TextView labelUS = new TextView(this);
        renderTextView(master,labelUS, "US Size(inches):", width * 0.04, height * 0.04,width * 0.56,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        // Placing a label and its result below the same view keeps them side by side on one row.
        belowTo(picker,labelUS);
        labelUS.setGravity(Gravity.LEFT);

        resultUS = new TextView(this);
        renderTextView(master,resultUS, "8.5", width * 0.6, height * 0.04,width * 0.38,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        belowTo(picker,resultUS);
        resultUS.setGravity(Gravity.LEFT);

        TextView labelMan = new TextView(this);
        renderTextView(master,labelMan, "International man:", width * 0.04, height * 0.04,width * 0.56,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        belowTo(labelUS, labelMan);
        labelMan.setGravity(Gravity.LEFT);

        resultUK = new TextView(this);
        renderTextView(master,resultUK, "7.5", width * 0.6, height * 0.04,width * 0.38,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        belowTo(labelUS, resultUK);
        resultUK.setGravity(Gravity.LEFT);


        TextView labelWoman = new TextView(this);
        renderTextView(master,labelWoman, "International woman:", width * 0.04, height * 0.04,width * 0.56,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        belowTo(labelMan, labelWoman);
        labelWoman.setGravity(Gravity.LEFT);

        resultEU = new TextView(this);
        renderTextView(master,resultEU, "38.5", width * 0.6, height * 0.04,width * 0.38,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        belowTo(labelMan, resultEU);
        resultEU.setGravity(Gravity.LEFT);

        TextView labelEU = new TextView(this);
        renderTextView(master,labelEU, "Euro size(cm):", width * 0.04, height * 0.04,width * 0.56,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        belowTo(labelWoman, labelEU);
        labelEU.setGravity(Gravity.LEFT);

        resultINCH = new TextView(this);
        renderTextView(master,resultINCH, "8.15", width * 0.6, height * 0.04,width * 0.38,
                LayoutParams.WRAP_CONTENT,
                17,
                Color.WHITE);
        belowTo(labelWoman, resultINCH);
        resultINCH.setGravity(Gravity.LEFT);

        // Overwrites the placeholder texts with row 0: 26'', 3XS, XS and 65.
        showResult();
        fontpicker = (int)(height*0.038);

       setNumberPickerTextColor(picker, Color.WHITE);
        setNumberPickerTextColor(pickerNumber, Color.WHITE);
        // The last size set wins, so text is 4% of the screen height in pixels, e.g.
        // (int)(1920*0.04) = 76 px.
        resultUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        resultUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        resultEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        resultINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        labelUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        labelMan.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        labelWoman.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        labelEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));

        params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        adView = new AdView(this);
        this.heightDpi = (int) (height / dens);
        if (isTablet){
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }else {
            // With height 1920 and dens 3, heightDpi is 640 and the threshold is
            // (int)(1526.4/3)+100 = 608, so the phone gets LARGE_BANNER.
            if (heightDpi > (int)((height*0.715 + height*0.08)/dens) + 100) {
                adView.setAdSize(AdSize.LARGE_BANNER);
            } else {
                adView.setAdSize(AdSize.BANNER);
            }
        }

        adView.setAdUnitId(getString(R.string.admobid_large));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(params);
        master.addView(adView);
        // Once setup ends, both wheels stop at their first and last entries instead of wrapping.
        picker.setWrapSelectorWheel(false);
        pickerNumber.setWrapSelectorWheel(false);

    }

    /**
     * The row shown depends only on currentGender and currentNumber, not on currentType, so
     * switching scale relabels the right picker while the same size stays displayed.
     */
    public void showResult(){
        Log.d("shoesizer", "dins showresult " + currentNumber);
        switch(currentGender){
            case 0:
                resultUS.setText(stringSizeUS[currentNumber]);
                resultUK.setText(stringSizeUK[currentNumber]);
                resultEU.setText(stringSizeEU[currentNumber]);
                resultINCH.setText(stringSizeINCH[currentNumber]);
                break;
            case 1:
                resultUS.setText(stringSizewUS[currentNumber]);
                resultUK.setText(stringSizewUK[currentNumber]);
                resultEU.setText(stringSizewEU[currentNumber]);
                resultINCH.setText(stringSizewINCH[currentNumber]);
                break;
            case 2:
                resultUS.setText(stringSizeyUS[currentNumber]);
                resultUK.setText(stringSizeyUK[currentNumber]);
                resultEU.setText(stringSizeyEU[currentNumber]);
                resultINCH.setText(stringSizeyINCH[currentNumber]);
                break;
            case 3:
                resultUS.setText(stringSizekUS[currentNumber]);
                resultUK.setText(stringSizekUK[currentNumber]);
                resultEU.setText(stringSizekEU[currentNumber]);
                resultINCH.setText(stringSizekINCH[currentNumber]);
                break;
        }

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if ((Integer)picker.getTag()==0){
            currentType=newVal;
            Log.d("shoesizer", "dins onvaluechange pickerCOuntry " + newVal);
        }

        if ((Integer)picker.getTag()==1){
            currentNumber=newVal;
            Log.d("shoesizer", "dins onvaluechange NUMBER " + newVal);
        }
        if ((Integer)picker.getTag()==2){
            currentGender=newVal;
            Log.d("shoesizer", "dins onvaluechange  " + newVal);
        }



        // Any picker other than the number picker rebuilds the number picker's range and labels; a
        // number change goes straight to showResult.
        if ((Integer)picker.getTag()!=1) {
            switch (currentGender) {
                case 0:

                    // With 13 entries the maximum briefly becomes 5, and NumberPicker lowers its
                    // value to fit, e.g. row 10 is shown as 5; the row survives in currentNumber.
                    pickerNumber.setMaxValue(stringSizeUS.length - 8);
                    pickerNumber.setWrapSelectorWheel(false);
                    if (currentNumber > 16) {
                        currentNumber = 16;
                    }
                    pickerNumber.setValue(currentNumber);

                    break;
            }
            // Labels follow the types order: 0 inches, 1 man, 2 woman, 3 cm. setDisplayedValues
            // needs an array at least as long as the current range, which the 13-entry arrays
            // give.
            switch (currentType) {
                case 0:
                    if (currentGender == 0)
                        pickerNumber.setDisplayedValues(stringSizeUS);
                    break;
                case 1:
                    if (currentGender == 0)
                        pickerNumber.setDisplayedValues(stringSizeUK);
                    break;
                case 2:
                    if (currentGender == 0)
                        pickerNumber.setDisplayedValues(stringSizeEU);
                    break;
                case 3:
                    if (currentGender == 0)
                        pickerNumber.setDisplayedValues(stringSizeINCH);
                    break;
            }
            // Restores the full 0 to 12 range, relying on stringSizeINCH having the same length as
            // the other three.
            if (currentGender==0){
                pickerNumber.setMaxValue(stringSizeINCH.length - 1);
                pickerNumber.setWrapSelectorWheel(false);
            }
        }
        // Re-applies the stored row, so the 10 lowered to 5 above becomes 10 again before the
        // results refresh.
        pickerNumber.setValue(currentNumber);

        showResult();
    }

    /**
     * Rows line up across arrays: row 4 is 34'' in inches, M on both international scales and 85
     * in centimetres.
     */
    public void loadCharts(){
        stringSizeEU = new String[]{"XS","XS/S","S","S/M","M","M/L","L","L/XL","XL","2XL","3XL","4XL","5XL"};
        stringSizeUS = new String[]{"26''","28''","30''","32''","34''","36''","38''","40''","42''","44''","46''","48''","50''"};
        stringSizeUK = new String[]{"3XS","2XS","XS","S","M","M","L","L","XL","XL","2XL","3XL","4XL"};
        stringSizeINCH = new String[]{"65","70","75","80","85","90","95","100","105","110","115","120","125"};
    }

    /**
     * Colours both the entries drawn on the wheel and the editable centre field.
     */
    public static void setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        // The selector wheel paint is private, so it is reached through reflection.
        try{
            Field selectorWheelPaintField = numberPicker.getClass()
                    .getDeclaredField("mSelectorWheelPaint");
            selectorWheelPaintField.setAccessible(true);
            ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
        }
        catch(NoSuchFieldException e){
        }catch(IllegalAccessException e){
        }catch(IllegalArgumentException e){
        }

        // Whether or not reflection worked, the EditText child that shows the selected value is
        // recoloured directly.
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                ((EditText)child).setTextColor(color);
            }
        }
        // Forces a redraw so the wheel uses the changed paint.
        numberPicker.invalidate();
    }

}

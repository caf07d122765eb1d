/*
 * Shows a clothing size converter screen. Three wheel pickers choose a size system, a size
 * position and a garment category, and four text rows show the size at that position in every
 * system. Each category keeps four parallel arrays filled by loadCharts, one per system, so one
 * index picks matching sizes across all of them. onCreate loads the arrays, builds the pickers,
 * the result rows and a bottom ad. Every picker change goes through onValueChange, which updates
 * the shared currentType, currentNumber and currentGender fields, relabels the size wheel and
 * calls showResult.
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
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

/**
 * Acts as the listener for all three pickers; the tag set on each picker tells onValueChange which
 * one moved.
 */
public class WomanActivity extends TemplateActivity implements NumberPicker.OnValueChangeListener {

    NumberPicker picker, pickerNumber, pickerGender;
    /**
     * Value of pickerGender (0 Outwear, 1 Dresses, 2 Pants); selects which array family showResult
     * reads.
     */
    int currentGender;
    /**
     * Value of the first picker; it only decides which system's labels the size wheel shows, not
     * which results appear.
     */
    int currentType;
    /**
     * Position shared by all four arrays of the current category; it must stay below that
     * category's array length (7 or 9) or showResult indexes past the end.
     */
    int currentNumber;
    private AdView adView;

    /**
     * One result row per system, in the order US, UK, Euro, letters.
     */
    TextView resultUS;
    TextView resultUK;
    TextView resultEU;
    TextView resultINCH;

    static int fontpicker;

    /**
     * Outwear arrays, 7 entries each; the same index is the same size in each, e.g. index 3 gives
     * "8", "10", "42" and "M".
     */
    String[] stringSizeUS;
    String[] stringSizeEU;
    String[] stringSizeUK;
    String[] stringSizeINCH;

    /**
     * Dresses arrays, 9 entries each, the longest family, indexed the same way.
     */
    String[] stringSizewUS;
    String[] stringSizewEU;
    String[] stringSizewUK;
    String[] stringSizewINCH;

    String[] stringSizekUS;
    String[] stringSizekEU;
    String[] stringSizekUK;
    String[] stringSizekINCH;

    /**
     * Pants arrays, 7 entries each; some entries are ranges such as "2-4", kept as display text.
     */
    String[] stringSizeyUS;
    String[] stringSizeyEU;
    String[] stringSizeyUK;
    String[] stringSizeyINCH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean isTablet = false;
        super.onCreate(savedInstanceState);
        // Tablet mode picks the larger picker text style and the medium rectangle ad.
        if (widthDpi > 500) isTablet = true;

        // Starts on Outwear, first size, US labels, matching each wheel's initial value of 0.
        currentGender = 0;
        currentNumber = 0;
        currentType = 0;

        // Order must match the currentType cases 0 to 3 in onValueChange.
        String[] stringNames = {"US Size", "UK Size", "Euro Sizes", "US Letters"};

        // Must run before the size wheel is set up, because its range is read from
        // stringSizeUS.length.
        loadCharts();

        ContextThemeWrapper ctw;
        // The pickers are built from this wrapper so they take the chosen text style.
        if (isTablet)  ctw = new ContextThemeWrapper(this, R.style.NumberPickerTextTab);
        else  ctw = new ContextThemeWrapper(this, R.style.NumberPickerText);

        picker = new NumberPicker(ctw);
        // Blocking descendant focus keeps the picker's inner edit field from taking focus, so
        // values are picked by scrolling, not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Four names give the range 0 to 3; the minimum stays at the default 0.
        picker.setMaxValue(3);
        picker.setDisplayedValues(stringNames);
        picker.setWrapSelectorWheel(true);
        renderView(master, picker, 0, 0, .04 * height, .33 *width, .23 * height);
        picker.setOnValueChangedListener(this);

        pickerNumber = new NumberPicker(ctw);
        pickerNumber.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Seven Outwear entries give a maximum of 6; the range is set before the labels so the
        // label array is never shorter than the range.
        pickerNumber.setMaxValue(stringSizeUS.length - 1);
        pickerNumber.setDisplayedValues(stringSizeUS);
        pickerNumber.setWrapSelectorWheel(true);
        renderView(master, pickerNumber, 0, .33 *width, .04 * height, .33 * width, .23 * height);
        pickerNumber.setOnValueChangedListener(this);

        pickerGender = new NumberPicker(ctw);
        pickerGender.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Range 0 to 2 for the three categories listed below.
        pickerGender.setMaxValue(2);
        String[] stringGender = {"Outwear", "Dresses", "Pants"};
        pickerGender.setDisplayedValues(stringGender);
        pickerGender.setWrapSelectorWheel(true);
        renderView(master, pickerGender, 0, .66 * width, .04 * height, .34 * width, .23 * height);
        pickerGender.setOnValueChangedListener(this);

        // onValueChange reads these tags back and unboxes them to int to tell the pickers apart.
        picker.setTag(0);
        pickerNumber.setTag(1);
        pickerGender.setTag(2);

        TextView textUS = new TextView(this);
        // Labels sit at 0.04 of the width and values at 0.46; both views of a row get the same
        // belowTo anchor so they line up.
        renderTextView(master, textUS, "US Size:", .04 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT, 18, Color.WHITE);
        belowTo(picker, textUS);
        textUS.setGravity(Gravity.LEFT);

        resultUS= new TextView(this);
        // Placeholder only; showResult replaces it before setup ends.
        renderTextView(master, resultUS, "8.5", .46 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT,  18, Color.WHITE);
        belowTo(picker, resultUS);
        resultUS.setGravity(Gravity.LEFT);


        TextView textUK = new TextView(this);
        renderTextView(master, textUK, "UK Size:", .04 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT, 18, Color.WHITE);
        belowTo(textUS, textUK);
        textUK.setGravity(Gravity.LEFT);

        resultUK= new TextView(this);
        renderTextView(master, resultUK, "7.5", .46 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT,  18, Color.WHITE);
        belowTo(textUS, resultUK);
        resultUK.setGravity(Gravity.LEFT);

        TextView textEU = new TextView(this);
        renderTextView(master, textEU, "Euro Size:", .04 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT, 18, Color.WHITE);
        belowTo(textUK, textEU);
        textEU.setGravity(Gravity.LEFT);

        resultEU= new TextView(this);
        renderTextView(master, resultEU, "38.5", .46 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT,  18, Color.WHITE);
        belowTo(textUK, resultEU);
        resultEU.setGravity(Gravity.LEFT);

        TextView textINCH = new TextView(this);
        renderTextView(master, textINCH, "US Letters :", .04 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT, 18, Color.WHITE);
        belowTo(textEU, textINCH);
        textINCH.setGravity(Gravity.LEFT);

        resultINCH= new TextView(this);
        renderTextView(master, resultINCH, "8.15", .46 * width, .04 * height, .38 * width, RelativeLayout.LayoutParams.WRAP_CONTENT,  18, Color.WHITE);
        belowTo(textEU, resultINCH);
        resultINCH.setGravity(Gravity.LEFT);


        // Runs only after all four result views exist, since it writes into them; with the initial
        // state it shows Outwear index 0: "2", "4", "36", "XXS".
        showResult();

        // Stored as 3.8 percent of the screen height in pixels.
        fontpicker= (int)(.038 * height);
        // Each picker is recolored through the helper, which also reaches the wheel's private
        // paint.
        setNumberPickerTextColor(picker, Color.WHITE);
        setNumberPickerTextColor(pickerNumber, Color.WHITE);
        setNumberPickerTextColor(pickerGender, Color.WHITE);

        // Sizes are in raw pixels at 4 percent of the height, so on a 1920 px tall screen (int)
        // 76.8 gives 76 px; pixel units ignore the user's font scale.
        resultUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));
        resultUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));
        resultEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));
        resultINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));

        textUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));
        textUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));
        textEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));
        textINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (.04 * height ));

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        adView = new AdView(this);
        // Overwrites the inherited heightDpi with the screen height in dp before the ad size test
        // below.
        heightDpi = (int) (height / dens);
        // This is 0.795 of the screen height in dp. The large banner is used only when the
        // remaining 0.205 exceeds 100 dp: on a 640 dp screen contentHeightDpi is 508 and
        // 640 > 608, so LARGE_BANNER is chosen.
        int contentHeightDpi = (int)((.08*height + 0.715 *height) /dens);

        // Tablets always get the 300 by 250 dp medium rectangle, whatever their height.
        if (isTablet) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else {
            // LARGE_BANNER is 100 dp tall and BANNER 50 dp, so the taller ad is used only when
            // more than 100 dp remain.
            if (heightDpi  > contentHeightDpi + 100) {
                adView.setAdSize(AdSize.LARGE_BANNER);
            } else {
                adView.setAdSize(AdSize.BANNER);
            }
        }

        // The same ad unit id is used for every ad size.
        adView.setAdUnitId(getString(R.string.admobid_large));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Pinned to the bottom centre of master; being added last, it is drawn above any view it
        // overlaps.
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(adParams);
        master.addView(adView);

        // Wrapping is turned off after setup, so each wheel stops at its first and last entry.
        picker.setWrapSelectorWheel(false);
        pickerNumber.setWrapSelectorWheel(false);
        pickerGender.setWrapSelectorWheel(false);

    }

    /**
     * Reads the current category's four arrays at currentNumber; callers must keep the index in
     * range, e.g. Pants index 2 shows "6-8", "10-12", "36-38", "M".
     */
    public void showResult() {

        Log.d("shoesizer", "dins showresult "+currentNumber);
        switch (currentGender) {

            // Case 0 is Outwear, 1 Dresses, 2 Pants, matching pickerGender's order.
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

        // The tag comes back as an Object; the cast unboxes the Integer stored in onCreate.
        if ((int)picker.getTag() == 0) {
            currentType = newVal;
            Log.d("shoesizer", "dins onvaluechange pickerCOuntry "+newVal);
        }
        if ((int)picker.getTag() == 1) {
            currentNumber = newVal;
            Log.d("shoesizer", "dins onvaluechange NUMBER "+newVal);
        }
        if ((int)picker.getTag() == 2) {
            currentGender = newVal;
            Log.d("shoesizer", "dins onvaluechange  "+newVal);
        }
        // Only the system or category wheels change the size wheel's labels; moving the size wheel
        // just updates currentNumber.
        if ((int)picker.getTag() != 1) {
            // shrink the range first so that the new displayed values always fit it
            if (currentGender == 0) {
                // Seven entries give a temporary maximum of 3. Coming from Dresses, the maximum
                // was 8; giving 7 Outwear labels to a 9 value range would make NumberPicker throw
                // IllegalArgumentException.
                pickerNumber.setMaxValue(stringSizeUS.length-4);
                pickerNumber.setWrapSelectorWheel(false);
                // Outwear indexes stop at 6, so a Dresses position of 7 or 8 is cut to 6, e.g.
                // Dresses "18" at index 8 becomes Outwear "14".
                if (currentNumber>6) currentNumber = 6;
                // With the maximum at 3 and wrapping off, the wheel clamps this to at most 3 for
                // now; the final setValue after the full range is restored puts it back.
                pickerNumber.setValue(currentNumber);
            }
            if (currentGender == 1) {
                // Dresses has 9 entries, so the temporary maximum is 5; no clamp is needed because
                // it is the longest family.
                pickerNumber.setMaxValue(stringSizewUS.length-4);
                pickerNumber.setWrapSelectorWheel(false);
            }
            if (currentGender == 2) {
                // Pants has 7 entries, like Outwear, so it gets the same maximum of 3 and clamp to
                // 6.
                pickerNumber.setMaxValue(stringSizeyUS.length-4);
                pickerNumber.setWrapSelectorWheel(false);
                if (currentNumber>6) currentNumber = 6;
                pickerNumber.setValue(currentNumber);
            }
            // The index is left alone, so changing the system keeps the same size selected and
            // only its label changes, e.g. Outwear index 2 reads "6" in US and "40" in Euro.
            switch(currentType) {
                case 0:
                    if (currentGender == 0) {
                        pickerNumber.setDisplayedValues(stringSizeUS);
                    }
                    if (currentGender == 1) {
                        pickerNumber.setDisplayedValues(stringSizewUS);
                    }
                    if (currentGender == 2) {
                        pickerNumber.setDisplayedValues(stringSizeyUS);
                    }
                    if (currentGender == 3) {
                        pickerNumber.setDisplayedValues(stringSizekUS);
                    }
                    break;
                case 1:
                    if (currentGender == 0) {
                        pickerNumber.setDisplayedValues(stringSizeUK);
                    }
                    if (currentGender == 1) {
                        pickerNumber.setDisplayedValues(stringSizewUK);
                    }
                    if (currentGender == 2) {
                        pickerNumber.setDisplayedValues(stringSizeyUK);
                    }
                    if (currentGender == 3) {
                        pickerNumber.setDisplayedValues(stringSizekUK);
                    }
                    break;
                case 2:
                    if (currentGender == 0) {
                        pickerNumber.setDisplayedValues(stringSizeEU);
                    }
                    if (currentGender == 1) {
                        pickerNumber.setDisplayedValues(stringSizewEU);
                    }
                    if (currentGender == 2) {
                        pickerNumber.setDisplayedValues(stringSizeyEU);
                    }
                    if (currentGender == 3) {
                        pickerNumber.setDisplayedValues(stringSizekEU);
                    }
                    break;
                case 3:
                    if (currentGender == 0) {
                        pickerNumber.setDisplayedValues(stringSizeINCH);
                    }
                    if (currentGender == 1) {
                        pickerNumber.setDisplayedValues(stringSizewINCH);
                    }
                    if (currentGender == 2) {
                        pickerNumber.setDisplayedValues(stringSizeyINCH);
                    }
                    if (currentGender == 3) {
                        pickerNumber.setDisplayedValues(stringSizekINCH);
                    }
                    break;
            }

            // With labels of the right length in place, the full range is restored: maximum 6 for
            // Outwear and Pants, 8 for Dresses.
            if (currentGender == 0) {
                pickerNumber.setMaxValue(stringSizeUS.length-1);
                pickerNumber.setWrapSelectorWheel(false);
            }
            if (currentGender == 1) {
                pickerNumber.setMaxValue(stringSizewUS.length-1);
                pickerNumber.setWrapSelectorWheel(false);
            }
            if (currentGender == 2) {
                pickerNumber.setMaxValue(stringSizeyUS.length-1);
                pickerNumber.setWrapSelectorWheel(false);
            }
        }
        // Reapplies the stored position after the temporary shrink; after a size wheel change it
        // sets the value the wheel already has.
        pickerNumber.setValue(currentNumber);
        showResult();

    }

    /**
     * Rebuilds every chart on each call. Array lengths set the size wheel's range, and the four
     * arrays of one category must stay the same length and in the same order.
     */
    public void loadCharts() {
        stringSizeUS = new String[7];
        stringSizeUS[0] = "2";
        stringSizeUS[1] = "4";
        stringSizeUS[2] = "6";
        stringSizeUS[3] = "8";
        stringSizeUS[4] = "10";
        stringSizeUS[5] = "12";
        stringSizeUS[6] = "14";

        stringSizeEU = new String[7];
        stringSizeEU[0] = "36";
        stringSizeEU[1] = "38";
        stringSizeEU[2] = "40";
        stringSizeEU[3] = "42";
        stringSizeEU[4] = "44";
        stringSizeEU[5] = "46";
        stringSizeEU[6] = "48";

        stringSizeUK = new String[7];
        stringSizeUK[0] = "4";
        stringSizeUK[1] = "6";
        stringSizeUK[2] = "8";
        stringSizeUK[3] = "10";
        stringSizeUK[4] = "12";
        stringSizeUK[5] = "14";
        stringSizeUK[6] = "16";

        stringSizeINCH = new String[7];
        stringSizeINCH[0] = "XXS";
        stringSizeINCH[1] = "XS";
        stringSizeINCH[2] = "S";
        stringSizeINCH[3] = "M";
        stringSizeINCH[4] = "L";
        stringSizeINCH[5] = "XL";
        stringSizeINCH[6] = "XXL";


        stringSizewUS = new String[9];
        stringSizewUS[0] = "2";
        stringSizewUS[1] = "4";
        stringSizewUS[2] = "6";
        stringSizewUS[3] = "8";
        stringSizewUS[4] = "10";
        stringSizewUS[5] = "12";
        stringSizewUS[6] = "14";
        stringSizewUS[7] = "16";
        stringSizewUS[8] = "18";

        stringSizewEU = new String[9];
        stringSizewEU[0] = "32";
        stringSizewEU[1] = "36";
        stringSizewEU[2] = "38";
        stringSizewEU[3] = "40";
        stringSizewEU[4] = "42";
        stringSizewEU[5] = "44";
        stringSizewEU[6] = "46";
        stringSizewEU[7] = "48";
        stringSizewEU[8] = "50";

        stringSizewUK = new String[9];
        stringSizewUK[0] = "6";
        stringSizewUK[1] = "8";
        stringSizewUK[2] = "10";
        stringSizewUK[3] = "12";
        stringSizewUK[4] = "14";
        stringSizewUK[5] = "16";
        stringSizewUK[6] = "18";
        stringSizewUK[7] = "20";
        stringSizewUK[8] = "22";

        // Neighbouring dress sizes share a letter, so letters repeat (S, S, M, M, L, L).
        stringSizewINCH = new String[9];
        stringSizewINCH[0] = "XS";
        stringSizewINCH[1] = "S";
        stringSizewINCH[2] = "S";
        stringSizewINCH[3] = "M";
        stringSizewINCH[4] = "M";
        stringSizewINCH[5] = "L";
        stringSizewINCH[6] = "L";
        stringSizewINCH[7] = "XL";
        stringSizewINCH[8] = "XXL";

        stringSizeyUS = new String[7];
        stringSizeyUS[0] = "0";
        stringSizeyUS[1] = "2-4";
        stringSizeyUS[2] = "6-8";
        stringSizeyUS[3] = "10-12";
        stringSizeyUS[4] = "14";
        stringSizeyUS[5] = "16";
        stringSizeyUS[6] = "18";

        stringSizeyEU = new String[7];
        stringSizeyEU[0] = "30";
        stringSizeyEU[1] = "32-34";
        stringSizeyEU[2] = "36-38";
        stringSizeyEU[3] = "40-42";
        stringSizeyEU[4] = "44";
        stringSizeyEU[5] = "46";
        stringSizeyEU[6] = "48";

        stringSizeyUK = new String[7];
        stringSizeyUK[0] = "4";
        stringSizeyUK[1] = "6-8";
        stringSizeyUK[2] = "10-12";
        stringSizeyUK[3] = "14-16";
        stringSizeyUK[4] = "18";
        stringSizeyUK[5] = "20";
        stringSizeyUK[6] = "22";

        stringSizeyINCH = new String[7];
        stringSizeyINCH[0] = "XS";
        stringSizeyINCH[1] = "S";
        stringSizeyINCH[2] = "M";
        stringSizeyINCH[3] = "L";
        stringSizeyINCH[4] = "XL";
        stringSizeyINCH[5] = "XL";
        stringSizeyINCH[6] = "XL";

    }

    /**
     * Static helper that recolors any NumberPicker, both the drawn wheel entries and the editable
     * selected value.
     */
    public static void setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        // the wheel paint is private, so it is reached through reflection
        try{
            // getDeclaredField looks only in the runtime class itself. If the field is missing or
            // cannot be read, the exception is dropped and only the edit field below is recolored.
            Field selectorWheelPaintField = numberPicker.getClass()
                    .getDeclaredField("mSelectorWheelPaint");
            // Needed before reading a private field.
            selectorWheelPaintField.setAccessible(true);
            ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
        }
        catch(NoSuchFieldException e){
        }
        catch(IllegalAccessException e){
        }
        catch(IllegalArgumentException e){
        }

        // The selected value is a separate EditText child, so it is colored directly instead of
        // through the wheel paint.
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText)
                ((EditText)child).setTextColor(color);
        }
        // Forces a redraw so the wheel uses the new paint color.
        numberPicker.invalidate();
    }
}

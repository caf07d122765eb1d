/*
 * Converts shoe sizes between US, UK, Euro, inch and centimetre scales for four wearer categories,
 * using fixed lookup charts in which the same index in each of a category's five arrays is the
 * same shoe. onCreate loads the charts, builds three number pickers (unit, size, category) and
 * five label and result rows, then places an ad banner sized to the screen. Every picker reports
 * to onValueChange, which tells them apart by tag, updates the shared index fields, reloads the
 * size picker's labels when the unit or category changes, and calls showResult to write all five
 * converted sizes. loadCharts has to run before the size picker is set up, because that picker
 * reads the Men US chart for its range and labels.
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
 * Listens to its own pickers, so all three value changes arrive in onValueChange with the changed
 * picker passed in.
 */
public class ShoeActivity extends TemplateActivity implements
        NumberPicker.OnValueChangeListener {
    NumberPicker picker, pickerNumber, pickerGender;
    /**
     * currentType is the unit index in S_UNIT order (0 US, 1 UK, 2 Euro, 3 inch, 4 CM) and only
     * picks which labels the size picker shows; currentNumber is the row index into the charts;
     * currentGender is 0 Men, 1 Women, 2 Youth, 3 Kids and picks the chart family used by
     * showResult.
     */
    int currentType, currentNumber, currentGender;
    static int fontpicker;
    private AdView adView;
    TextView resultUS, resultUK, resultEU, resultINCH, resultCM;
    /**
     * Men charts, 17 entries each; the row index is shared, so index 4 is US 8, UK 7, Euro 40.5,
     * 9.95 inch and 25.4 cm.
     */
    String[] stringSizeUS, stringSizeEU, stringSizeUK, stringSizeINCH, stringSizeCM;
    /**
     * Women charts, prefix w, 18 entries each, the longest family.
     */
    String[] stringSizewUS, stringSizewEU, stringSizewUK, stringSizewINCH, stringSizewCM;
    /**
     * Youth charts, prefix y, 16 entries each.
     */
    String[] stringSizeyUS, stringSizeyEU, stringSizeyUK, stringSizeyINCH, stringSizeyCM;
    /**
     * Kids charts, prefix k, 14 entries each, the shortest family.
     */
    String[] stringSizekUS, stringSizekEU, stringSizekUK, stringSizekINCH, stringSizekCM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean tablet;
        // Tablet mode depends only on widthDpi being above 500; it selects the larger picker text
        // style and the medium rectangle ad.
        tablet = widthDpi > 500;

        // Start state matches each picker's initial value 0: Men, US units, first row, so the size
        // picker can be filled from stringSizeUS below.
        currentGender = 0;
        currentType = 0;
        currentNumber = 0;

        String[] S_UNIT = {"US Sizes", "UK Sizes", "Euro Sizes", "Inch",
                "CM"};

        // Must come before the size picker setup, which reads stringSizeUS.length; if it ran later
        // that array would still be null and the call would throw a NullPointerException.
        loadCharts();

        ContextThemeWrapper themeWrapper;

        // The chosen style wraps this activity, and all three pickers are built from the same
        // themed context.
        if (tablet) {
            themeWrapper = new ContextThemeWrapper(this, R.style.NumberPickerTextTab);
        } else
            themeWrapper = new ContextThemeWrapper(this, R.style.NumberPickerText);

        picker = new NumberPicker(themeWrapper);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Five units, indices 0..4, in the same order as S_UNIT.
        picker.setMaxValue(4);
        picker.setDisplayedValues(S_UNIT);
        picker.setWrapSelectorWheel(true);
        // The three pickers sit side by side at x 0, 0.33 and 0.66 of the width with widths 0.33,
        // 0.33 and 0.34, so together they span the full width.
        renderView(master, picker, 0, 0, height * 0.04, width * 0.33,
                height * 0.23);

        picker.setOnValueChangedListener(this);

        pickerNumber = new NumberPicker(themeWrapper);
        pickerNumber
                .setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The size picker starts on the Men US chart: 17 labels, so the range is 0 to 16;
        // setDisplayedValues needs at least max minus min plus one labels.
        pickerNumber.setMaxValue(stringSizeUS.length - 1);
        pickerNumber.setDisplayedValues(stringSizeUS);
        pickerNumber.setWrapSelectorWheel(true);

        renderView(master, pickerNumber, 0, width * 0.33, height * 0.04,
                width * 0.33, height * 0.23);

        pickerNumber.setOnValueChangedListener(this);

        pickerGender = new NumberPicker(themeWrapper);
        pickerGender
                .setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Four categories, indices 0 to 3, in the same order as S_GENDER and the cases in
        // showResult.
        pickerGender.setMaxValue(3);

        String[] S_GENDER = {"Men", "Women", "Youth", "Kids"};

        pickerGender.setDisplayedValues(S_GENDER);

        pickerGender.setWrapSelectorWheel(true);

        renderView(master, pickerGender, 0, width * 0.66, height * 0.04,
                width * 0.34, height * 0.23);

        pickerGender.setOnValueChangedListener(this);

        // onValueChange identifies the source picker by these Integer tags, 0 unit, 1 size, 2
        // category, so any picker that reports to it needs one of them.
        picker.setTag(0);
        pickerNumber.setTag(1);
        pickerGender.setTag(2);

        // Each row is a label at 4 percent of the width and a result at 46 percent; both halves of
        // a row are given the previous row's label (the first row the unit picker) in belowTo,
        // giving the order US, UK, Euro, inch, CM.
        TextView tv = new TextView(this);
        renderTextView(master, tv, "US Size:", width * 0.04, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(picker, tv);
        tv.setGravity(Gravity.LEFT);

        // The placeholder text is replaced by the showResult call further down.
        resultUS = new TextView(this);
        renderTextView(master, resultUS, "8.5", width * 0.46, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(picker, resultUS);
        resultUS.setGravity(Gravity.LEFT);

        TextView tv3 = new TextView(this);
        renderTextView(master, tv3, "UK Size:", width * 0.04, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv, tv3);
        tv3.setGravity(Gravity.LEFT);

        resultUK = new TextView(this);
        renderTextView(master, resultUK, "7.5", width * 0.46, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv, resultUK);
        resultUK.setGravity(Gravity.LEFT);

        TextView tv4 = new TextView(this);
        renderTextView(master, tv4, "Euro Size:", width * 0.04, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv3, tv4);
        tv4.setGravity(Gravity.LEFT);

        resultEU = new TextView(this);
        renderTextView(master, resultEU, "38.5", width * 0.46, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv3, resultEU);
        resultEU.setGravity(Gravity.LEFT);

        TextView tv5 = new TextView(this);
        renderTextView(master, tv5, "Inches :", width * 0.04, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv4, tv5);
        tv5.setGravity(Gravity.LEFT);

        resultINCH = new TextView(this);
        renderTextView(master, resultINCH, "8.15", width * 0.46,
                height * 0.04, width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv4, resultINCH);
        resultINCH.setGravity(Gravity.LEFT);

        TextView tv6 = new TextView(this);
        renderTextView(master, tv6, "CM :", width * 0.04, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv5, tv6);
        tv6.setGravity(Gravity.LEFT);

        resultCM = new TextView(this);
        renderTextView(master, resultCM, "18.5", width * 0.46, height * 0.04,
                width * 0.38, LayoutParams.WRAP_CONTENT, 18, Color.WHITE);

        belowTo(tv5, resultCM);
        resultCM.setGravity(Gravity.LEFT);

        // Fills the results from row 0 of the Men charts, so the screen opens on US 6, UK 5, Euro
        // 38, 9.25 inch and 23.5 cm rather than the placeholders.
        showResult();

        fontpicker = (int) (height * 0.038);

        // Turns each picker's wheel white; setNumberPickerTextColor explains the two parts it
        // paints.
        setNumberPickerTextColor(picker, Color.WHITE);
        setNumberPickerTextColor(pickerNumber, Color.WHITE);
        setNumberPickerTextColor(pickerGender, Color.WHITE);

        // Sizes are raw pixels at 4 percent of the height, so on a screen 1920 pixels tall every
        // label and result gets (int) 76.8 = 76 pixels.
        resultUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));
        resultUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));
        resultEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));
        resultINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (height * 0.04));
        resultCM
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));
        tv5.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));
        tv6.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.04));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adView = new AdView(this);

        heightDpi = (int) (height / dens);

        // Height in dp taken by the pickers and results; the large banner is
        // used only when the screen has at least 100dp more than that.
        int contentHeightDpi = (int) ((height * 0.715 + height * 0.08) / dens);

        // Example on a non-tablet screen with height 1920 and dens 3: heightDpi is 640,
        // contentHeightDpi is (int) (1526.4 / 3) = 508, and 640 > 608, so the large banner is
        // chosen; on a tablet the medium rectangle is picked before the height test.
        if (tablet) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else if (heightDpi > (contentHeightDpi + 100)) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else {
            adView.setAdSize(AdSize.BANNER);
        }

        adView.setAdUnitId(getString(R.string.admobid_large));
        AdRequest adRequest = new AdRequest.Builder().
                build();
        adView.loadAd(adRequest);


        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        adView.setLayoutParams(params);
        master.addView(adView);
        // Wrapping is switched off once setup ends, so each wheel stops at its first and last
        // entry instead of cycling; onValueChange keeps it off each time it resets the size range.
        picker.setWrapSelectorWheel(false);
        pickerNumber.setWrapSelectorWheel(false);
        pickerGender.setWrapSelectorWheel(false);

    }

    /**
     * Reads row currentNumber from all five charts of the family in currentGender, whatever unit
     * is selected; currentNumber must be below that family's length (17, 18, 16 or 14), which
     * onValueChange keeps by clamping before calling here. A currentGender outside 0 to 3 matches
     * no case and leaves the previous text in place.
     */
    public void showResult() {
        Log.d("shoesizer", "dins showresult " + currentNumber);
        switch (currentGender) {
            case 0:
                resultUS.setText(stringSizeUS[currentNumber]);

                resultUK.setText(stringSizeUK[currentNumber]);

                resultEU.setText(stringSizeEU[currentNumber]);

                resultINCH.setText(stringSizeINCH[currentNumber]);

                resultCM.setText(stringSizeCM[currentNumber]);

                break;

            case 1:
                resultUS.setText(stringSizewUS[currentNumber]);

                resultUK.setText(stringSizewUK[currentNumber]);

                resultEU.setText(stringSizewEU[currentNumber]);

                resultINCH.setText(stringSizewINCH[currentNumber]);

                resultCM.setText(stringSizewCM[currentNumber]);

                break;

            case 2:
                resultUS.setText(stringSizeyUS[currentNumber]);

                resultUK.setText(stringSizeyUK[currentNumber]);

                resultEU.setText(stringSizeyEU[currentNumber]);

                resultINCH.setText(stringSizeyINCH[currentNumber]);

                resultCM.setText(stringSizeyCM[currentNumber]);

                break;

            case 3:
                resultUS.setText(stringSizekUS[currentNumber]);

                resultUK.setText(stringSizekUK[currentNumber]);

                resultEU.setText(stringSizekEU[currentNumber]);

                resultINCH.setText(stringSizekINCH[currentNumber]);

                resultCM.setText(stringSizekCM[currentNumber]);

                break;

        }

    }

    /**
     * The picker tag decides which field newVal updates. A change of the size picker only stores
     * the row and refreshes the results; a change of unit or category rebuilds the size picker in
     * three steps: shrink its maximum, swap in the labels for the current unit and category, then
     * widen the maximum to the new chart's last index.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if ((Integer) picker.getTag() == 0) {
            currentType = newVal;
            Log.d("shoesizer", "dins onvaluechange pickerCOuntry " + newVal);
        }
        if ((Integer) picker.getTag() == 1) {
            currentNumber = newVal;
            Log.d("shoesizer", "dins onvaluechange NUMBER " + newVal);
        }
        if ((Integer) picker.getTag() == 2) {
            currentGender = newVal;
            Log.d("shoesizer", "dins onvaluechange  " + newVal);
        }

        // Unit and category changes both take this path, since either one can change which chart
        // the size picker shows.
        if ((Integer) picker.getTag() != 1) {
            // Shrink the range first so the new chart's values can be displayed
            if (currentGender == 0) {
                // Each family's maximum is cut to its length minus 8 (9, 10, 8 or 6), well below
                // the shortest chart's 14 entries, so the labels of any chart can be set without
                // setDisplayedValues rejecting an array shorter than the current range.
                pickerNumber.setMaxValue(stringSizeCM.length - 8);
                pickerNumber.setWrapSelectorWheel(false);
                // 16 is the last Men row; a row carried over from the longer Women chart, such as
                // 17, is pulled back so showResult stays inside the 17-entry arrays.
                if (currentNumber > 16)
                    currentNumber = 16;
                pickerNumber.setValue(currentNumber);
            }
            // No clamp for Women: its 18 rows cover every index the other families allow.
            if (currentGender == 1) {
                pickerNumber.setMaxValue(stringSizewCM.length - 8);
                pickerNumber.setWrapSelectorWheel(false);
            }
            if (currentGender == 2) {
                pickerNumber.setMaxValue(stringSizeyCM.length - 8);
                pickerNumber.setWrapSelectorWheel(false);

                // 15 is the last Youth row, so a Men row 16 or a Women row 16 or 17 becomes 15.
                if (currentNumber > 15)
                    currentNumber = 15;
                pickerNumber.setValue(currentNumber);
            }
            if (currentGender == 3) {
                pickerNumber.setMaxValue(stringSizekCM.length - 8);
                pickerNumber.setWrapSelectorWheel(false);

                // 13 is the last Kids row; for example, Men row 16 becomes Kids row 13, shown as
                // US 12.
                if (currentNumber > 13) {
                    Log.d("shoesizer", "dins if>13  " + currentNumber);
                    currentNumber = 13;
                    try {
                        pickerNumber.setValue(13);
                    } catch (Exception e) {

                        pickerNumber.setValue(1);
                        currentNumber = 1;

                    }
                }
            }

            // Picks the label array for unit currentType in family currentGender; this swap runs
            // while the range is still shrunk.
            switch (currentType) {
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

                case 4: {

                    if (currentGender == 0) {

                        pickerNumber.setDisplayedValues(stringSizeCM);
                    }
                    if (currentGender == 1) {

                        pickerNumber.setDisplayedValues(stringSizewCM);
                    }
                    if (currentGender == 2) {

                        pickerNumber.setDisplayedValues(stringSizeyCM);
                    }
                    if (currentGender == 3) {
                        pickerNumber.setDisplayedValues(stringSizekCM);
                    }
                }
                break;

            }// end switch
            // Restores the full range, whose last index is the family length minus 1, now that the
            // picker holds labels of that same length; Kids, for example, gives 13 for 14 labels.
            if (currentGender == 0) {
                pickerNumber.setMaxValue(stringSizeCM.length - 1);
                pickerNumber.setWrapSelectorWheel(false);
            }
            if (currentGender == 1) {
                pickerNumber.setMaxValue(stringSizewCM.length - 1);
                pickerNumber.setWrapSelectorWheel(false);
            }
            if (currentGender == 2) {
                pickerNumber.setMaxValue(stringSizeyCM.length - 1);
                pickerNumber.setWrapSelectorWheel(false);
            }
            if (currentGender == 3) {
                pickerNumber.setMaxValue(stringSizekCM.length - 1);
                pickerNumber.setWrapSelectorWheel(false);
            }
        }
        // Runs for every source picker; setMaxValue on the shrunk range can lower the picker's own
        // value, so it is set again from currentNumber, which still holds the chosen row.
        pickerNumber.setValue(currentNumber);
        showResult();

    }

    /**
     * Fills the twenty chart arrays; within a family all five must keep the same length and row
     * order, since showResult reads one index from each and onValueChange sizes the picker from
     * the CM array alone. Entries are shown exactly as written here.
     */
    public void loadCharts() {
        stringSizeUS = new String[]{"6", "6.5", "7", "7.5", "8", "8.5", "9",
                "9.5", "10", "10.5", "11", "11.5", "12", "12.5", "13", "14",
                "15"};
        stringSizeEU = new String[]{"38", "38.5", "39", "40", "40.5", "41",
                "42", "42.5", "43", "44", "44.5", "45", "46", "47", "48", "49",
                "50"};
        stringSizeUK = new String[]{"5", "5.5", "6", "6.5", "7", "7.5", "8",
                "8.5", "9", "9.5", "10", "10.5", "11", "11.5", "12", "13",
                "14"};
        stringSizeINCH = new String[]{"9.25", "9.5", "9.625", "9.75", "9.95",
                "10.12", "10.25", "10.45", "10.55", "10.75", "10.95", "11.12",
                "11.25", "11.55", "11.87", "12.18", "12.6"};

        stringSizeCM = new String[]{"23.5", "24.1", "24.4", "24.8", "25.4",
                "25.7", "26", "26.7", "27", "27.3", "27.9", "28.3", "28.6",
                "29.4", "30.2", "31", "32"};

        stringSizewUS = new String[]{"4", "4.5", "5", "5.5", "6", "6.5", "7",
                "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5",
                "12", "13"};
        stringSizewEU = new String[]{"34.5", "35", "35.5", "36", "37", "37.5",
                "38", "38.5", "39", "40", "40.5", "41", "42", "42.5", "43",
                "44", "44.5", "46"};
        stringSizewUK = new String[]{"2", "2.5", "3", "3.5", "4", "4.5", "5",
                "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10",
                "11"};
        stringSizewINCH = new String[]{"8.07", "8.25", "8.45", "8.65", "8.75",
                "9", "9.25", "9.45", "9.65", "9.75", "10", "10.25", "10.5",
                "10.65", "10.85", "11", "11.25", "11.45"};
        stringSizewCM = new String[]{"20.5", "21", "21.5", "22", "22.5", "23",
                "23.5", "24", "24.5", "25", "25.5", "26", "26.5", "27", "27.5",
                "28", "28.5", "29"};

        // Youth US and UK sizes run up past 13 and then restart at 1, so the rows follow the
        // rising Euro and CM values rather than numeric order.
        stringSizeyUS = new String[]{"12.5", "13", "13.5", "1", "1.5", "2",
                "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7"};
        stringSizeyEU = new String[]{"30", "31", "31.5", "32", "33", "33.5",
                "34", "34.5", "35", "36", "36.5", "37", "37.5", "38", "38.5",
                "39"};
        stringSizeyUK = new String[]{"11.5", "12", "12.5", "13", "14", "1",
                "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6"};
        stringSizeyINCH = new String[]{"7.25", "7.5", "7.625", "7.75", "8",
                "8.125", "8.25", "8.5", "8.625", "8.75", "9", "9.125", "9.25",
                "9.25", "9.625", "9.75"};
        stringSizeyCM = new String[]{"18.4", "19.1", "19.4", "19.7", "20.3",
                "20.6", "21", "21.6", "21.9", "22.2", "22.9", "23.2", "23.5",
                "24.1", "24.4", "24.8"};

        stringSizekUS = new String[]{"5.5", "6", "6.5", "7", "7.5", "8", "8.5",
                "9", "9.5", "10", "10.5", "11", "11.5", "12"};
        stringSizekEU = new String[]{"21", "22", "22.5", "23", "23.5", "24",
                "25", "25.5", "26", "27", "27.5", "28", "29", "30"};
        stringSizekUK = new String[]{"4.5", "5", "5.5", "6", "6.5", "7", "7.5",
                "8", "8.5", "9", "9.5", "10", "10.5", "11"};
        stringSizekINCH = new String[]{"5", "5.125", "5.25", "5.5", "5.625",
                "5.75", "6", "6.125", "6.25", "6.5", "6.625", "6.75", "7",
                "7.125"};
        stringSizekCM = new String[]{"12.7", "13", "13.3", "14", "14.3", "14.6",
                "15.2", "15.6", "15.9", "16.5", "16.8", "17.1", "17.8", "18.1"};

    }

    /**
     * Paints two parts: the wheel of neighbouring values, drawn with a private Paint, and any
     * EditText child, which holds the typed or selected value. The three reflection exceptions are
     * caught and ignored, so on a picker without that field only the EditText changes colour.
     */
    public static void setNumberPickerTextColor(NumberPicker numberPicker,
                                                int color) {
        // The selector wheel paint is private, so it is reached by reflection
        try {
            Field selectorWheelPaintField = numberPicker.getClass()
                    .getDeclaredField("mSelectorWheelPaint");
            selectorWheelPaintField.setAccessible(true);
            ((Paint) selectorWheelPaintField.get(numberPicker))
                    .setColor(color);
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        } catch (IllegalArgumentException e) {

        }

        // Walks direct children only; each EditText among them gets the colour, other views are
        // left as they are.
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);

            if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
            }
        }
        // Forces a redraw, since changing the Paint object alone does not repaint the wheel.
        numberPicker.invalidate();
    }

}

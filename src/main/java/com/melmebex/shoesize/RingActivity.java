/*
 * A ring size converter screen: two NumberPicker wheels choose the size system and a size index,
 * and five text rows show that index in US, UK, DE, inch and centimetre terms. onCreate loads the
 * charts, builds the wheels, labels, results and an ad banner, then calls showResult once to fill
 * the rows. onValueChange is the shared listener for both wheels; it updates the current indices,
 * swaps the size wheel's labels when the system changes, and calls showResult again. The parallel
 * arrays must share one index, since one value picks a row across all five.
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
 * Acts as the value-change listener for its own wheels; the view tag on each wheel tells
 * onValueChange which one moved.
 */
public class RingActivity extends TemplateActivity implements NumberPicker.OnValueChangeListener {

	
	/**
	 * Size-system wheel, tag 0; its value is stored in currentType.
	 */
	NumberPicker picker;
	/**
	 * Size wheel, tag 1; its value is a row index into the chart arrays, stored in currentNumber.
	 */
	NumberPicker pickerNumber;
	private AdView adView;
	/**
	 * Result rows rewritten by showResult each time a selection changes.
	 */
	TextView resultUS;
	TextView resultUK;
	TextView resultEU;
	TextView resultINCH;
	TextView resultCM;
	
	static int fontpicker;
	/**
	 * Picks which group of chart arrays is read: 0 is the stringSize group, and 1, 2 and 3 are the
	 * w, y and k groups.
	 */
	int currentGender;
	/**
	 * Row index shared by all five arrays of the active group, so it must stay below their length.
	 */
	int currentNumber;
	/**
	 * Index into arrayType in onCreate, and matches the cases of the switch in onValueChange (0 US
	 * up to 4 CM).
	 */
	int currentType;
	
	/**
	 * Base chart, filled by loadCharts with 17 entries per array; the same index in each array is
	 * the same ring.
	 */
	String [] stringSizeUS;
	String [] stringSizeEU;
	String [] stringSizeUK;
	String [] stringSizeINCH;
	String [] stringSizeCM;
	
	/**
	 * Read by showResult and onValueChange only when currentGender is 1.
	 */
	String [] stringSizewUS;
	String [] stringSizewEU;
	String [] stringSizewUK;
	String [] stringSizewINCH;
	String [] stringSizewCM;
	
	/**
	 * Read only when currentGender is 2.
	 */
	String [] stringSizeyUS;
	String [] stringSizeyEU;
	String [] stringSizeyUK;
	String [] stringSizeyINCH;
	String [] stringSizeyCM;
	
	/**
	 * Read only when currentGender is 3.
	 */
	String [] stringSizekUS;
	String [] stringSizekEU;
	String [] stringSizekUK;
	String [] stringSizekINCH;
	String [] stringSizekCM;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean isTabletLayout;
		
		// widthDpi comes from TemplateActivity; above 500 it selects the larger picker text style
		// and the medium-rectangle ad.
		if (widthDpi>500)
			isTabletLayout=true;
		else
			isTabletLayout=false;

    	
    	currentGender = 0;
    	currentNumber = 0;
    	currentType = 0;
    	
		// Order must match the currentType cases in onValueChange, because the wheel value is used
		// as the case number.
		final String[] arrayType = { "US Size", "UK Size", "DE Size","Inch diameter", "CM diameter"};
		
		// Must run before pickerNumber is built, since that wheel takes its max value and labels
		// from stringSizeUS.
		loadCharts();
		
		
		
    	// Wheels are built through this wrapper so they inflate with the picker text style for the
    	// layout size.
    	final ContextThemeWrapper wrapper;
    	if (isTabletLayout)
 		   wrapper = new ContextThemeWrapper( this, R.style.NumberPickerTextTab);
 	   else
 		   wrapper = new ContextThemeWrapper(this, R.style.NumberPickerText);
       
        
		picker = new NumberPicker(wrapper);
		// Blocks focus on the wheel's inner EditText, so a value can only be chosen by scrolling
		// and not typed.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// With min 0 and five labels, the max is 4; NumberPicker needs at least max minus min plus
		// one displayed values.
		picker.setMaxValue(arrayType.length - 1);
	    picker.setDisplayedValues(arrayType);
	    picker.setWrapSelectorWheel(true);
		
	   
		// Position and size are given as fractions of the screen width and height, so the two
		// wheels split the width in half at any resolution.
		renderView(this.master, picker, 0, 0, 0.04*height, 0.5 * width, 0.23*height);
		picker.setOnValueChangedListener(this);
		
		pickerNumber = new NumberPicker(wrapper);
		pickerNumber.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		pickerNumber.setMaxValue( stringSizeUS.length -1 );
	    pickerNumber.setDisplayedValues(stringSizeUS );
	    pickerNumber.setWrapSelectorWheel(true);
	    renderView(this.master, pickerNumber, 0, 0.5 * width, 0.04*height, 0.5*width, 0.23*height);
	    pickerNumber.setOnValueChangedListener(this);
	    
	    // onValueChange unboxes these tags with an int cast to tell the wheels apart.
	    picker.setTag(0);
	    pickerNumber.setTag(1);
		
		 //create US label
	    TextView labelUS = new TextView(this);
	    renderTextView(this.master, labelUS, "US Size:", 0.04*width, 0.04*height, 0.56*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(picker, labelUS);
	    labelUS.setGravity(Gravity.LEFT);
	    
	    //create US result
	    resultUS = new TextView(this);
	    // Placeholder text; showResult at the end of setup overwrites it with row 0 of the active
	    // chart.
	    renderTextView(this.master, resultUS, "8.5", 0.6*width, 0.04*height, 0.38*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(picker, resultUS);
	    resultUS.setGravity(Gravity.LEFT);
	    
	    //create UK label
	    TextView labelUK = new TextView(this);
	    renderTextView(this.master, labelUK, "UK Size:", 0.04*width, 0.04*height, 0.56*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelUS, labelUK);
	    labelUK.setGravity(Gravity.LEFT);
	    
	    //create UK result
	    resultUK = new TextView(this);
	    renderTextView(this.master, resultUK, "7.5", 0.6*width, 0.04*height, 0.38*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelUS, resultUK);
	    resultUK.setGravity(Gravity.LEFT);


	    //create DE label
	    TextView labelEU = new TextView(this);
	    renderTextView(this.master, labelEU, "DE Size:", 0.04*width, 0.04*height, 0.56*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelUK, labelEU);
	    labelEU.setGravity(Gravity.LEFT);
	    
	    //create DE result
	    resultEU = new TextView(this);
	    renderTextView(this.master, resultEU, "38.5", 0.6*width, 0.04*height, 0.38*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelUK, resultEU);
	    resultEU.setGravity(Gravity.LEFT);
	    

	    
	    //create inch label
	    TextView labelINCH = new TextView(this);
	    renderTextView(this.master, labelINCH, "Inches diamter:", 0.04*width, 0.04*height, 0.56*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelEU, labelINCH);
	    labelINCH.setGravity(Gravity.LEFT);
	    
	    
	    
	    //create inch result
	    resultINCH = new TextView(this);
	    renderTextView(this.master, resultINCH, "8.15", 0.6*width, 0.04*height, 0.38*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelEU, resultINCH);
	    resultINCH.setGravity(Gravity.LEFT);
	    
	    
	    //create CM label
	    TextView labelCM = new TextView(this);
	    renderTextView(this.master, labelCM, "CM diamter:", 0.04*width, 0.04*height, 0.56*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelINCH, labelCM);
	    labelCM.setGravity(Gravity.LEFT);
	   
	    
	    
	    //create CM result
	    resultCM = new TextView(this);
	    renderTextView(this.master, resultCM, "18.5", 0.6*width, 0.04*height, 0.38*width, RelativeLayout.LayoutParams.WRAP_CONTENT, 17, Color.WHITE);
	    belowTo(labelINCH, resultCM);
	    resultCM.setGravity(Gravity.LEFT);
	    
	 
	    // Fills the rows from index 0 now that all five result views exist; calling it earlier
	    // would hit null views.
	    showResult();
	    
	    fontpicker = (int) (0.038* height);
	    // Applied after the wheels are laid out; the helper also recolours the wheels' EditText
	    // children.
	    setNumberPickerTextColor(picker, Color.WHITE);
	    setNumberPickerTextColor(pickerNumber, Color.WHITE);

	    
	    
	    // Text size in pixels scaled to screen height, e.g. a 1920 px tall screen gives (int)76.8
	    // = 76 px.
	    int fontsize = (int) (0.04*height);
	    resultUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    resultUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    resultEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    resultINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    resultCM.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    labelUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    labelUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    labelEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    labelINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
	    labelCM.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
		
		
		 RelativeLayout.LayoutParams adviewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		 adView = new AdView(this);
		 // Screen height in dp, compared with the height taken by the content plus a 100 dp margin
		 // to decide whether a large banner fits.
		 heightDpi = (int) (height/dens);
		 // Example: height 1920 and dens 3 give heightDpi 640 and a limit of (int)(1526.4/3)+100 =
		 // 608, so LARGE_BANNER is used.
		 if (isTabletLayout)
			 adView.setAdSize(AdSize.MEDIUM_RECTANGLE);	 
		 else if (heightDpi>(int)((0.715*height+0.08*height)/dens)+100)		 
			 adView.setAdSize(AdSize.LARGE_BANNER);
		 else
		 {
        	 adView.setAdSize(AdSize.BANNER);
        	 // The standard banner gets an explicit pixel height, its dp height times dens,
        	 // instead of wrap content.
        	 adviewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,(int)(AdSize.BANNER.getHeight()*dens));
		 }
         adView.setAdUnitId(getString(R.string.admobid_large));
    	 AdRequest adRequest = new AdRequest.Builder().build();
    	 adView.loadAd(adRequest);
    	 // The ad is pinned to the bottom centre of the master layout, under the result rows.
    	 adviewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	 adviewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	 adView.setLayoutParams(adviewParams);
    	 this.master.addView(adView);
	     
	    
	    // Wrapping is turned off only after setup, so both wheels stop at their first and last
	    // entries.
	    picker.setWrapSelectorWheel(false);
	    pickerNumber.setWrapSelectorWheel(false);
  
	    
	    
	}	

	
	/**
	 * Copies row currentNumber of the active chart group into the five result views. For example,
	 * index 14 of the base group shows US "8 1/2", UK "Q 3/4", DE "18 1/2", inch "0.729" and CM
	 * "18.53".
	 */
	public void showResult()
	{
		Log.d("shoesizer", "dins showresult "+currentNumber);
		// There is no default case, so a currentGender outside 0 to 3 leaves the previous text in
		// place.
		switch (currentGender)
		{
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
	 * Shared listener for both wheels. A change on the size wheel (tag 1) only stores the index
	 * and refreshes the results. A change on any other wheel also rebuilds the size wheel for the
	 * current system and group.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if ((int)picker.getTag()==0)
			{
			currentType = newVal;
			Log.d("shoesizer", "dins onvaluechange pickerCOuntry "+newVal);
			}
		if ((int)picker.getTag()==1)
			{
			currentNumber = newVal;
			Log.d("shoesizer", "dins onvaluechange NUMBER "+newVal);
			}
		if ((int)picker.getTag()==2)
			{
			currentGender = newVal;
			Log.d("shoesizer", "dins onvaluechange  "+newVal);
			}
		
		// Changing the displayed values goes in three steps: lower the max, swap the label array,
		// then set the max to the new array's last index. NumberPicker rejects a label array
		// shorter than the current range, so this order avoids that check when arrays differ in
		// length.
		if ((int)picker.getTag() !=1)
		{
		// The temporarily lowered max is length minus 8; for the 17-entry base chart that is 9, a
		// range of ten values.
		if (currentGender == 0)
			{pickerNumber.setMaxValue(stringSizeCM.length -8);
			pickerNumber.setWrapSelectorWheel(false);
			if (currentNumber>16)
				currentNumber = 16;
			pickerNumber.setValue(currentNumber);
			}
		if (currentGender == 1)
			{pickerNumber.setMaxValue(stringSizewCM.length -8);
			pickerNumber.setWrapSelectorWheel(false);
			}
		if (currentGender == 2)
			{pickerNumber.setMaxValue(stringSizeyCM.length -8);
			pickerNumber.setWrapSelectorWheel(false);
			// The stored index is capped per group before the wheel value is set, so it stays
			// inside the smaller charts.
			if (currentNumber>15)
				currentNumber = 15;
			pickerNumber.setValue(currentNumber);
			}
		if (currentGender == 3)
			{pickerNumber.setMaxValue(stringSizekCM.length -8);
			pickerNumber.setWrapSelectorWheel(false);
			if (currentNumber>13)
			{
				Log.d("shoesizer", "dins if>13  "+currentNumber);
				currentNumber = 13;
				// If setting value 13 throws, the wheel and the stored index both fall back to 1,
				// so they stay in step.
				try{  
				      pickerNumber.setValue(13);		
				}catch (Exception e) {  
			           pickerNumber.setValue(1);  
			           currentNumber = 1;
			         }  
			}
			}
		// Picks the label array for the selected system within the active group; only the
		// displayed text changes, and the index still means the same ring.
		switch (currentType)
			{
			case 0: //US
				if (currentGender == 0)
					pickerNumber.setDisplayedValues( stringSizeUS );
				if (currentGender == 1)
					pickerNumber.setDisplayedValues( stringSizewUS );
				if (currentGender == 2)
					pickerNumber.setDisplayedValues( stringSizeyUS );
				if (currentGender == 3)
					pickerNumber.setDisplayedValues( stringSizekUS );
				break;
			case 1: //UK
				if (currentGender == 0)
					pickerNumber.setDisplayedValues( stringSizeUK );
				if (currentGender == 1)
					pickerNumber.setDisplayedValues( stringSizewUK );
				if (currentGender == 2)
					pickerNumber.setDisplayedValues( stringSizeyUK );
				if (currentGender == 3)
					pickerNumber.setDisplayedValues( stringSizekUK );
				break;
			case 2: //DE
				if (currentGender == 0)
					pickerNumber.setDisplayedValues( stringSizeEU );
				if (currentGender == 1)
					pickerNumber.setDisplayedValues( stringSizewEU );
				if (currentGender == 2)
					pickerNumber.setDisplayedValues( stringSizeyEU );
				if (currentGender == 3)
					pickerNumber.setDisplayedValues( stringSizekEU );
				break;
			case 3: //Inch
				if (currentGender == 0)
					pickerNumber.setDisplayedValues( stringSizeINCH );
				if (currentGender == 1)
					pickerNumber.setDisplayedValues( stringSizewINCH );
				if (currentGender == 2)
					pickerNumber.setDisplayedValues( stringSizeyINCH );
				if (currentGender == 3)
					pickerNumber.setDisplayedValues( stringSizekINCH );
				break;
			case 4: //CM
				if (currentGender == 0)
					pickerNumber.setDisplayedValues( stringSizeCM );
				if (currentGender == 1)
					pickerNumber.setDisplayedValues( stringSizewCM );
				if (currentGender == 2)
					pickerNumber.setDisplayedValues( stringSizeyCM );
				if (currentGender == 3)
					pickerNumber.setDisplayedValues( stringSizekCM );
				break;
			}
		// Restores the full range, e.g. 17 - 1 = 16 for the base chart, so every row of the new
		// labels can be reached.
		if (currentGender == 0)
			{pickerNumber.setMaxValue( stringSizeCM.length -1 );
		 pickerNumber.setWrapSelectorWheel(false);
			}
		if (currentGender == 1)
			{pickerNumber.setMaxValue( stringSizewCM.length -1 );
		 pickerNumber.setWrapSelectorWheel(false);
			}
		if (currentGender == 2)
			{pickerNumber.setMaxValue( stringSizeyCM.length -1 );
		 pickerNumber.setWrapSelectorWheel(false);
			}
		if (currentGender == 3)
			{pickerNumber.setMaxValue( stringSizekCM.length -1 );
		 pickerNumber.setWrapSelectorWheel(false);
			}
		
		}
		
		// Reapplies the stored index after the range and labels change, so the wheel keeps
		// pointing at the same row.
		pickerNumber.setValue(currentNumber);
		
		
		showResult();
	}
	
	/**
	 * Fills only the five base arrays, each with 17 entries in the same ring order; entries at
	 * equal indices are meant to describe one size.
	 */
	public void loadCharts()
	{
		
		stringSizeEU = new String[] { "13 1/2", "13 3/4", "14", "14 1/2",
				"15", "15 1/4", "15 1/2", "15 3/4", "16", "16 1/2", "17",
				"17 1/4", "17 3/4", "18", "18 1/2", "19", "19 1/2"};

		stringSizeUS = new String[] { "2", "2 1/2", "3", "3 1/2","4", "4 1/2", "4 5/8", "5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "8 1/2", "9", "9 1/2"};

		stringSizeUK = new String[] { "D", "E", "F", "G 1/4", "H 1/2",
				"I 1/2", "J", "J 1/2", "L", "M", "N", "O", "P", "Q", "Q 3/4",
				"R 3/4", "S 3/4" };

		stringSizeINCH = new String[] { "0.520", "0.536", "0.553", "0.569",
				"0.585", "0.601", "0.606", "0.618", "0.634", "0.650", "0.666",
				"0.683", "0.699", "0.716", "0.729", "0.748", "0.764" };

		stringSizeCM = new String[] { "13.21", "13.61", "14.05", "14.45",
				"14.86", "15.27", "15.40", "15.70", "16.10", "16.51", "16.92",
				"17.35", "17.75", "18.19", "18.53", "18.89", "19.41" };
	
	}
	
	/**
	 * Sets the text colour of both parts of a NumberPicker: the wheel drawing through its private
	 * paint, and the visible EditText directly.
	 */
	public static void setNumberPickerTextColor(NumberPicker numberPicker, int color)
	{
    	// The private field mSelectorWheelPaint is reached by reflection. If the field is missing
    	// or cannot be read, the exceptions are ignored and only the EditText is recoloured.
    	try
    	{
	        // the selector wheel paint is private, so it is reached by reflection
	        Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
	        selectorWheelPaintField.setAccessible(true);
	        ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
    	}
    	catch (IllegalArgumentException e)
    	{
    	}
    	catch (NoSuchFieldException e1)
    	{
    	}
    	catch (IllegalAccessException e2)
    	{
    	}

        // Any EditText child of the picker gets the colour, which covers the number shown in the
        // middle of the wheel.
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++)
        {
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                ((EditText)child).setTextColor(color);
              }
        }
        // Forces a redraw so the new paint colour shows without waiting for a scroll.
        numberPicker.invalidate();
	}	
}

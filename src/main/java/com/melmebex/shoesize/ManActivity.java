/*
 * Builds a clothing-size converter screen with three wheels: a chart chooser, a size index, and a
 * Shirt/Pants chooser. Below the wheels, four rows show the chosen size in every chart. loadCharts
 * fills index-aligned size tables. onCreate builds the wheels, result rows and a bottom ad.
 * onValueChange stores the changed wheel's value into currentType, currentNumber or currentGender,
 * relabels the size wheel, and calls showResult. showResult reads those three fields to fill the
 * rows. The charts must be loaded before the size wheel is built, and the result views must exist
 * before the first showResult call.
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

public class ManActivity extends TemplateActivity implements NumberPicker.OnValueChangeListener {
	/**
	 * onValueChange tells the wheels apart by tag: 0 is picker (chart), 1 is pickerNumber (size
	 * index) and 2 is pickerGender (Shirt/Pants).
	 */
	NumberPicker picker,pickerNumber,pickerGender;
	TextView resultUS,resultUK,resultEU,resultINCH;
	
	private AdView adView; //admob global
	
	/**
	 * currentType is the chart index (0 to 3), currentNumber is the index shared by every size
	 * array (0 to 7), and currentGender selects the table set (0 Shirt, 1 Pants). All three start
	 * at 0 in onCreate.
	 */
	int currentNumber,currentType,currentGender;
	static int fontpicker;
	
	/**
	 * Index-aligned tables: the same index in the US, UK, EU and letter arrays is the same size.
	 * They must stay equal in length because showResult reads all four with one index.
	 */
	String[] stringSizeUS; 
	String[] stringSizeUK; 
	String[] stringSizeEU; 
	String[] stringSizeINCH;
	
	/**
	 * showResult uses these tables when currentGender is 1, the Pants entry.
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

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isTablet = false; 
        // Screens wider than 500 on the base class's widthDpi count as tablets. Tablets get the
        // larger picker text style and a medium-rectangle ad.
        if (widthDpi>500){isTablet=true;}else{isTablet=false;}
        
        currentGender=0; currentNumber=0; currentType=0;
       
        
        String[] pickerCountry=new String[] {"US Size", "UK Size", "Euro Sizes", "US Letters"};
        
        // Must run before the size wheel below, which reads stringSizeUS for its range and labels.
        loadCharts(); //carga totes les taules
        ContextThemeWrapper newContext = null;        
        if (isTablet) {
        	newContext = new ContextThemeWrapper(this, R.style.NumberPickerTextTab);
        }else{
        	newContext = new ContextThemeWrapper(this, R.style.NumberPickerText);
        }
              
      	//Picker PAIS
        this.picker = new NumberPicker(newContext);
        // Keeps the wheel's inner text field from taking focus, so values change only by
        // scrolling, not by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With the default minimum of 0, a maximum of 3 gives four positions, one for each entry
        // in pickerCountry.
        picker.setMaxValue(3);
        picker.setDisplayedValues(pickerCountry);
        picker.setWrapSelectorWheel(true);
        renderView(this.master, picker, 0, 0, height * 0.04, width* 0.33, height* 0.23); 
        picker.setOnValueChangedListener(this);
        
      	//Picker NUMBER
        this.pickerNumber = new NumberPicker(newContext);
        pickerNumber.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The range is the last index of the US table, 7 for its eight entries, so every position
        // has a displayed label.
        pickerNumber.setMaxValue(stringSizeUS.length-1);
        pickerNumber.setDisplayedValues(stringSizeUS);
        pickerNumber.setWrapSelectorWheel(true);
        renderView(this.master, pickerNumber, 0, width*0.33, height*0.04, width*0.33, height*0.23); 	
        pickerNumber.setOnValueChangedListener(this);

      	//Picker GENERE
        this.pickerGender = new NumberPicker(newContext);
        pickerGender.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerGender.setMaxValue(1);
        String[] pickerSex=new String[] {"Shirt", "Pants"};
        pickerGender.setDisplayedValues(pickerSex);
        pickerGender.setWrapSelectorWheel(true);
        renderView(this.master, pickerGender, 0, width*0.66, height*0.04, width*0.34, height*0.23); 
        pickerGender.setOnValueChangedListener(this);
      	        
        // These tags are the only way onValueChange identifies which wheel fired.
        picker.setTag(0);
        pickerNumber.setTag(1);
        pickerGender.setTag(2);
              
	    TextView labelUS = new TextView(this);        
        // Each row is chained through belowTo to the label of the row above it, so the four rows
        // stack under the wheels.
        renderTextView(this.master, labelUS, "US Size:", width * 0.04, height * 0.04, width * 0.38, -2, 18, Color.WHITE); //margin-top, relatiu
        belowTo(picker,labelUS);
        labelUS.setGravity(Gravity.LEFT);
                
	    resultUS = new TextView(this);        
        // This placeholder text is replaced by showResult before the screen is drawn.
        renderTextView(this.master, resultUS, "8.5", width * 0.46, height * 0.04, width * 0.38, -2, 18, Color.WHITE);
        belowTo(picker,resultUS);
        resultUS.setGravity(Gravity.LEFT);
	    
	    TextView labelUK = new TextView(this);        
        renderTextView(this.master, labelUK, "UK Size:", width * 0.04, height * 0.04, width * 0.38, -2, 18, Color.WHITE); //margin-top, relatiu
        belowTo(labelUS,labelUK);
        labelUK.setGravity(Gravity.LEFT);

	    resultUK = new TextView(this);        
        renderTextView(this.master, resultUK, "7.5", width * 0.46, height * 0.04, width * 0.38, -2, 18, Color.WHITE);
        belowTo(labelUS,resultUK);
        resultUK.setGravity(Gravity.LEFT);
                
	    TextView labelEU = new TextView(this);        
        renderTextView(this.master, labelEU, "Euro Size:", width * 0.04, height * 0.04, width * 0.38, -2, 18, Color.WHITE); //margin-top, relatiu
        belowTo(labelUK,labelEU);
        labelEU.setGravity(Gravity.LEFT);

	    resultEU = new TextView(this);        
        renderTextView(this.master, resultEU, "38.5", width * 0.46, height * 0.04, width * 0.38, -2, 18, Color.WHITE);
        belowTo(labelUK,resultEU);
        resultEU.setGravity(Gravity.LEFT);
                
	    TextView labelINCH = new TextView(this);        
        renderTextView(this.master, labelINCH, "US Letters :", width * 0.04, height * 0.04, width * 0.38, -2, 18, Color.WHITE); //margin-top, relatiu
        belowTo(labelEU,labelINCH);
        labelINCH.setGravity(Gravity.LEFT);

	    resultINCH = new TextView(this);        
        renderTextView(this.master, resultINCH, "8.15", width * 0.46, height * 0.04, width * 0.38, -2, 18, Color.WHITE);
        belowTo(labelEU,resultINCH);
        resultINCH.setGravity(Gravity.LEFT);
        
        // Fills the rows from index 0 of the Shirt tables, for example US "34", UK "34", Euro
        // "44", letters "XS".
        showResult();

        //mida de lletra en funcio de la mida de la pantalla
        
        fontpicker=(int)(height*0.038);
		setNumberPickerTextColor(this.picker, Color.WHITE);
		setNumberPickerTextColor(this.pickerNumber, Color.WHITE);
		setNumberPickerTextColor(this.pickerGender, Color.WHITE);
		
		// Sizes are in raw pixels at 4% of the screen height, for example 76 px on a 1920 px tall
		// screen.
		resultUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
		resultUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
		resultEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
		resultINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
		
		labelUS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
		labelUK.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
		labelEU.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
		labelINCH.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height*0.04));
        
		//ADMOB BOTTOM===========================================================================		
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);			
		adView = new AdView(ManActivity.this);
		heightDpi = (int)(height/dens);
		// Example: height 1920 px with dens 3 gives heightDpi 640 and limit (1372.8 + 153.6) / 3 =
		// 508. Since 640 > 608, a phone gets LARGE_BANNER.
		int limit = (int)((height*0.715+height*0.08)/dens); 
		if (isTablet) {
			adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		}else {
			if (heightDpi > limit + 100) { //poden entrar admob gran situat bottom center
				adView.setAdSize(AdSize.LARGE_BANNER);
			} else{ // 320x50 standard
				adView.setAdSize(AdSize.BANNER);
			}
		}
		
		adView.setAdUnitId(this.getString(R.string.admobid_large));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The ad sits at the bottom centre of master, under the result rows.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); //ABAIX EL MASTER EN RELACIO AL ANCHOR
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(adParams);
		master.addView(adView);
		  
		//acabat Admob===========================================================================

        picker.setWrapSelectorWheel(false); //false no fa bucles
        pickerNumber.setWrapSelectorWheel(false); //false no fa bucles
        pickerGender.setWrapSelectorWheel(false); //false no fa bucles
        
    }
    
    /**
     * Writes index currentNumber of the selected table set into all four rows at once.
     * currentNumber must lie within 0 to 7, or the array read fails. Example: Pants at index 4
     * shows US "36", UK "36", Euro "52", letters "XL".
     */
    public void showResult(){
    	Log.d("shoesizer","dins showresult "+currentNumber);
     	switch (currentGender) {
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
	public void onValueChange(NumberPicker changedPicker, int oldValue, int newValue) {
		if (((Integer)changedPicker.getTag()==0)){
			currentType=newValue;
			Log.d("shoesizer","dins onvaluechange pickerCOuntry "+newValue);
		}
		if (((Integer)changedPicker.getTag()==1)){
			currentNumber=newValue;
			Log.d("shoesizer","dins onvaluechange NUMBER "+newValue);
		}

		if (((Integer)changedPicker.getTag()==2)){
			currentGender=newValue;
			Log.d("shoesizer","dins onvaluechange  "+newValue);
		}
		// Moving the size wheel itself needs no relabelling, only the shared setValue and refresh
		// at the end.
		if (((Integer)changedPicker.getTag()!=1)){ //si ha canviat el NUMBER solament es fa el setValue

	    	if (currentGender==0) {        	
	    		// The range is narrowed to 0 to 4 while the displayed array is swapped. For Shirt,
	    		// currentNumber is also capped at 7 before the value is set.
	    		pickerNumber.setMaxValue(stringSizeUS.length-4); //protecció barres laterals
	    		pickerNumber.setWrapSelectorWheel(false); //false no fa bucles
	    		if (currentNumber > 7)  {currentNumber=7;}
	    		pickerNumber.setValue(currentNumber);
	    	}
	    	if (currentGender==1) {        	
	    		pickerNumber.setMaxValue(stringSizewUS.length-4); //protecció barres laterals
	    		pickerNumber.setWrapSelectorWheel(false); //false no fa bucles
	    	}
	    	// The size wheel's labels switch to the chosen chart for the current table set.
	    	// Example: chart 2 with Shirt shows the Euro labels "44" to "58".
	    	switch (currentType) {
			case 0:        	
	            if (currentGender==0) pickerNumber.setDisplayedValues(stringSizeUS); //predeterminat
	            if (currentGender==1) pickerNumber.setDisplayedValues(stringSizewUS); //predeterminat
	    	break;
			case 1:
	            if (currentGender==0) pickerNumber.setDisplayedValues(stringSizeUK);
	            if (currentGender==1) pickerNumber.setDisplayedValues(stringSizewUK);
	    	break;
			case 2:
	            if (currentGender==0) pickerNumber.setDisplayedValues(stringSizeEU);
	            if (currentGender==1) pickerNumber.setDisplayedValues(stringSizewEU);
	    	break;
			case 3:
	            if (currentGender==0) pickerNumber.setDisplayedValues(stringSizeINCH);
	            if (currentGender==1) pickerNumber.setDisplayedValues(stringSizewINCH);
	    	break;
	    	}
	    	// The range is widened back to the table's last index, so all eight labels can be
	    	// selected again.
	    	if (currentGender==0) {        	
	    		pickerNumber.setMaxValue(stringSizeUS.length-1);
	    		pickerNumber.setWrapSelectorWheel(false); //false no fa bucles
	    	}
	    	if (currentGender==1) {        	
	    		pickerNumber.setMaxValue(stringSizewUS.length-1);
	    		pickerNumber.setWrapSelectorWheel(false); //false no fa bucles

	    	}
		}
    	// Keeps the size wheel on the stored index after its range or labels change.
    	pickerNumber.setValue(currentNumber);
		
		showResult();
	}

	/**
	 * Each array holds eight entries. The number wheel's range is derived from the US arrays'
	 * lengths, so any new entry must be added to all four arrays of a set.
	 */
	public void loadCharts(){
		
		stringSizeUS = new String[] {"34","36","38","40","42","44","46","48"}; 
		stringSizeEU = new String[] {"44","46","48","50","52","54","56","58"}; 
		stringSizeUK = new String[] {"34","36","38","40","42","44","46","48"}; 
		stringSizeINCH = new String[] {"XS","S","M","L","XL","XXL","XXXL","4XL"}; 
		
		stringSizewUS = new String[] {"28","30","32","34","36","38","40","42"}; 
		stringSizewEU = new String[] {"44","46","48","50","52","54","56","58"}; 
		stringSizewUK = new String[] {"28","30","32","34","36","38","40","42"};
		stringSizewINCH = new String[] {"XS","S","M","L","XL","XXL","XXXL","4XL"}; 
		
	}
	
    // Recolors the selector wheel through the private paint field and the inner EditText
    public static void setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        try
        {
    		Field selectorWheelPaintField;
    			// getDeclaredField only looks at fields declared by the runtime class itself. Any
    			// lookup or access failure is ignored, and the method moves on to the child views.
    			selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
	            selectorWheelPaintField.setAccessible(true);
	            ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
        }
        catch (NoSuchFieldException e)
        {
        }
        catch (IllegalAccessException e)
        {
        }
        catch (IllegalArgumentException e)
        {
        }

        // The wheel's visible text field is an EditText child, so it is coloured separately from
        // the wheel paint.
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
             final View child = numberPicker.getChildAt(i);
             if(child instanceof EditText){
            	 ((EditText)child).setTextColor(color);	 
            }
             
        }
        // Forces a redraw, so the new paint colour takes effect without waiting for a scroll.
        numberPicker.invalidate();
    }
}

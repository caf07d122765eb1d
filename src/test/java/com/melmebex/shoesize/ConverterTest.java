/*
 * Checks the five wheel-driven converters by opening each one from its home button, setting its
 * wheels in a set order and reading its result fields. Several cases also check that the number
 * wheel's value or label follows the chosen chart, including clamping when a shorter chart is
 * chosen.
 */
package com.melmebex.shoesize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConverterTest {

    /** Taps home button number index and starts the screen that it asks for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int index) throws Exception {
        MainActivity home = (MainActivity) AppStart.launch();
        HomeScreenTest.children(home, ImageView.class).get(index).performClick();
        // Robolectric only records the intent of a started activity, so the requested screen is
        // built here from that intent, after a fresh launch of the home screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Turns a wheel as NumberPicker does: it takes the value, then tells its listener. */
    static void turn(NumberPicker.OnValueChangeListener screen, NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not call the change listener, so the screen's onValueChange
        // is called by hand with the old and new values.
        screen.onValueChange(wheel, old, value);
    }

    static void assertRows(String[] expected, TextView... results) {
        // Compares only as many fields as expected has entries, in the order given.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], results[i].getText().toString());
        }
    }

    @Test
    public void shoeConverterShowsTheRowAndClampsItToAShorterChart() throws Exception {
        ShoeActivity shoe = open(0);
        turn(shoe, shoe.picker, 1);
        turn(shoe, shoe.pickerGender, 1);
        turn(shoe, shoe.pickerNumber, 8);
        assertRows(new String[]{"8", "6", "39", "9.65", "24.5"},
                shoe.resultUS, shoe.resultUK, shoe.resultEU, shoe.resultINCH, shoe.resultCM);
        assertEquals("6", shoe.pickerNumber.getDisplayedValues()[shoe.pickerNumber.getValue()]);

        // The number wheel is set to 17 while the first chart is shown; switching the gender wheel
        // to 3 then pulls it back to 13 and shows that row.
        turn(shoe, shoe.pickerNumber, 17);
        turn(shoe, shoe.pickerGender, 3);
        assertRows(new String[]{"12", "11", "30", "7.125", "18.1"},
                shoe.resultUS, shoe.resultUK, shoe.resultEU, shoe.resultINCH, shoe.resultCM);
        assertEquals(13, shoe.pickerNumber.getValue());
    }

    @Test
    public void womanConverterShowsTheRowAndClampsItToAShorterChart() throws Exception {
        WomanActivity woman = open(1);
        turn(woman, woman.pickerGender, 1);
        turn(woman, woman.pickerNumber, 8);
        assertRows(new String[]{"18", "22", "50", "XXL"},
                woman.resultUS, woman.resultUK, woman.resultEU, woman.resultINCH);

        turn(woman, woman.pickerGender, 2);
        assertRows(new String[]{"18", "22", "48", "XL"},
                woman.resultUS, woman.resultUK, woman.resultEU, woman.resultINCH);
        // Row 8 does not survive the switch to gender 2: the wheel drops to 6, while the US and UK
        // results stay 18 and 22.
        assertEquals(6, woman.pickerNumber.getValue());
    }

    @Test
    public void manConverterShowsTheRowOfTheChosenGarment() throws Exception {
        ManActivity man = open(2);
        turn(man, man.pickerGender, 1);
        turn(man, man.picker, 2);
        turn(man, man.pickerNumber, 3);
        assertRows(new String[]{"34", "34", "50", "L"},
                man.resultUS, man.resultUK, man.resultEU, man.resultINCH);
        // The label at the wheel's value matches the EU result, 50.
        assertEquals("50", man.pickerNumber.getDisplayedValues()[man.pickerNumber.getValue()]);
    }

    @Test
    public void ringConverterShowsTheRowInEveryScale() throws Exception {
        RingActivity ring = open(4);
        turn(ring, ring.pickerNumber, 16);
        turn(ring, ring.picker, 3);
        assertRows(new String[]{"9 1/2", "S 3/4", "19 1/2", "0.764", "19.41"},
                ring.resultUS, ring.resultUK, ring.resultEU, ring.resultINCH, ring.resultCM);
        // Switching picker to 3 keeps the number at 16, and label 16 now reads 0.764, the inch
        // result.
        assertEquals(16, ring.pickerNumber.getValue());
        assertEquals("0.764", ring.pickerNumber.getDisplayedValues()[16]);
    }

    @Test
    public void beltConverterShowsTheRowUnderItsLabels() throws Exception {
        BeltActivity belt = open(6);
        assertEquals("26''", belt.pickerNumber.getDisplayedValues()[0]);
        turn(belt, belt.picker, 3);
        turn(belt, belt.pickerNumber, 12);
        assertRows(new String[]{"50''", "4XL", "5XL", "125"},
                belt.resultUS, belt.resultUK, belt.resultEU, belt.resultINCH);
        // The wheel's label at value 12 is 125, the same as the fourth result field.
        assertEquals("125", belt.pickerNumber.getDisplayedValues()[belt.pickerNumber.getValue()]);
    }
}

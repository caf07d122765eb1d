/*
 * Reads the text of the bra, watch and mattress charts by collecting the TextViews under each
 * screen's master layout depth first. It checks labels and cell values, and on a tablet-sized
 * screen the bra tables' exact cell count, first row and text size.
 */
package com.melmebex.shoesize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChartScreenTest {

    /**
     * Appends each TextView, Buttons included, in child order and recurses only into ViewGroups,
     * so the list follows the order of the view tree; it returns the same list it was given.
     */
    static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static List<String> shown(TemplateActivity screen) {
        List<String> shown = new ArrayList<>();
        for (TextView text : texts(screen.master, new ArrayList<TextView>())) {
            shown.add(text.getText().toString());
        }
        return shown;
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    public void braScreenShowsBothTablesWithOneSizeForEveryCell() throws Exception {
        BraActivity bra = ConverterTest.open(3);
        List<String> shown = shown(bra);
        assertTrue(shown.containsAll(List.of("Bra Cup Sizes", "DDDD/G", "Bra band Sizes", "42", "95")));
        // Each table has a title, three column headers and three cells per row: 1 + 3 + 33 for 11
        // cup rows, plus 1 + 3 + 24 for 8 band rows, makes 65 texts.
        assertEquals(1 + 3 + 11 * 3 + 1 + 3 + 8 * 3, shown.size());
        int band = shown.indexOf("Bra band Sizes");
        assertEquals(List.of("UK", "US", "EU", "28", "28", "60"), shown.subList(band + 1, band + 7));
        // getTextSize returns pixels, so the expected size is truncated the same way and compared
        // with no tolerance; only the band title is exempt.
        float cellSize = (int) (bra.width * 0.059);
        for (TextView cell : texts(bra.master, new ArrayList<TextView>())) {
            if (!cell.getText().toString().equals("Bra band Sizes")) {
                assertEquals(cell.getText().toString(), cellSize, cell.getTextSize(), 0f);
            }
        }
    }

    @Test
    public void watchScreenShowsItsTable() throws Exception {
        WatchActivity watch = ConverterTest.open(5);
        assertTrue(shown(watch).containsAll(List.of("Wrist circumference", "Strap lenght",
                "6.0-6.5'' (152-165mm)", "120-70mm", "8.6-9.0'' (217-229mm)", "145-90mm")));
    }

    @Test
    public void mattressScreenShowsItsTable() throws Exception {
        MatressActivity mattress = ConverterTest.open(7);
        assertTrue(shown(mattress).containsAll(List.of("Mattress Size", "Dimensions",
                "Twin or Single", "39x75'' 98x189cm", "Californa King", "72x84'' 183x212cm")));
    }
}

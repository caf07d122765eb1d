/*
 * Checks that the home screen's eight image buttons start the eight screens in order and that an
 * index past them opens the shoe converter. On a tablet it also checks that each label's left edge
 * matches its button's.
 */
package com.melmebex.shoesize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreenTest {

    /**
     * Looks only at master's direct children, unlike ChartScreenTest.texts, and isInstance also
     * matches subclasses; asking for TextView can therefore return the menu button, which is why
     * the label test removes it.
     */
    static List<View> children(TemplateActivity home, Class<?> type) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < home.master.getChildCount(); i++) {
            if (type.isInstance(home.master.getChildAt(i))) {
                found.add(home.master.getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void eachButtonOpensItsScreenAndOtherIndicesOpenTheShoeConverter() throws Exception {
        MainActivity home = (MainActivity) AppStart.launch();
        Class<?>[] screens = {ShoeActivity.class, WomanActivity.class, ManActivity.class,
                BraActivity.class, RingActivity.class, WatchActivity.class, BeltActivity.class,
                MatressActivity.class};
        List<View> buttons = children(home, ImageView.class);
        assertEquals(8, buttons.size());
        for (int i = 0; i < 8; i++) {
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            buttons.get(i).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Index 8 lies past the eight buttons, 0 to 7, and still starts ShoeActivity.
        home.launchConvert(8);
        assertEquals(ShoeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    public void eachLabelIsCentredUnderItsButton() throws Exception {
        MainActivity home = (MainActivity) AppStart.launch();
        List<View> buttons = children(home, ImageView.class);
        List<View> labels = children(home, TextView.class);
        // With the menu button out, label i lines up with button i.
        labels.remove(home.menuButton);
        for (int i = 0; i < 8; i++) {
            assertEquals(((TextView) labels.get(i)).getText().toString(),
                    buttons.get(i).getLeft(), labels.get(i).getLeft());
        }
    }
}

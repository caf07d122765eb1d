/*
 * Checks that renderViewS adds a view to the given layout, with the drawable named by a file name
 * as its background and with its size, margins and layout rule taken from the arguments.
 */
package com.melmebex.shoesize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    @Test
    public void renderViewSWithARulePlacesTheNamedDrawable() throws Exception {
        TemplateActivity screen = (TemplateActivity) AppStart.launch();
        ImageView view = new ImageView(screen);
        // The arguments 10, 20, 30, 40 come back as left margin, top margin, width and height, in
        // that order; the file name resolves to R.drawable.ring_button.
        screen.renderViewS(screen.master, view, "ring_button.png", 10, 20, 30, 40,
                RelativeLayout.ALIGN_PARENT_BOTTOM);

        assertSame(screen.master, view.getParent());
        assertEquals(R.drawable.ring_button, shadowOf(view.getBackground()).getCreatedFromResId());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(30, params.width);
        assertEquals(40, params.height);
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }
}

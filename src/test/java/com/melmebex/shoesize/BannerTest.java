/*
 * Opens every converter screen at three screen sizes and checks that each one ends in an AdView
 * that sits flush with the bottom of its master layout and measures as the expected ad size in dp
 * times the density.
 */
package com.melmebex.shoesize;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /** Opens each of the eight screens from its home button and checks its banner, in dp. */
    private static void assertEveryScreenHasABannerAtTheBottom(int widthDp, int heightDp) throws Exception {
        for (int button = 0; button < 8; button++) {
            TemplateActivity screen = ConverterTest.open(button);
            // Takes the first AdView among master's direct children; get(0) fails if the screen
            // has none.
            View banner = HomeScreenTest.children(screen, AdView.class).get(0);
            String name = screen.getClass().getSimpleName();
            assertEquals(name, screen.master.getHeight(), banner.getBottom());
            // Measuring with UNSPECIFIED specs makes resolveSize return AdView's own size, the
            // AdSize in dp times density truncated to int; at xhdpi, density 2, a 320 by 100
            // banner measures 640 by 200.
            banner.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertEquals(name, (int) (widthDp * screen.dens), banner.getMeasuredWidth());
            assertEquals(name, (int) (heightDp * screen.dens), banner.getMeasuredHeight());
        }
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    public void tabletsGetTheMediumRectangle() throws Exception {
        assertEveryScreenHasABannerAtTheBottom(300, 250);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screensWithMoreThan100DpBelowTheContentGetTheLargeBanner() throws Exception {
        assertEveryScreenHasABannerAtTheBottom(320, 100);
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void otherPhonesGetTheBanner() throws Exception {
        assertEveryScreenHasABannerAtTheBottom(320, 50);
    }
}

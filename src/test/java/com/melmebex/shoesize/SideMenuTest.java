/*
 * Tests the side menu after a consenting launch in Germany. The menu button slides the panel
 * between hidden and fully shown, back closes the menu before it finishes the activity, and the
 * share and more-apps entries start the expected intents.
 */
package com.melmebex.shoesize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class SideMenuTest {

    static TextView menuItem(MainActivity home, String text) {
        // Searches every TextView under master, not just direct children, and returns the first
        // whose text matches exactly; a missing item fails the test with its text.
        for (TextView item : ChartScreenTest.texts(home.master, new ArrayList<TextView>())) {
            if (item.getText().toString().equals(text)) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    static int menuMargin(MainActivity home) {
        // The parent of the More apps entry is taken as the menu panel, and its left margin is the
        // slide position.
        View menu = (View) menuItem(home, "More apps").getParent();
        return ((RelativeLayout.LayoutParams) menu.getLayoutParams()).leftMargin;
    }

    /** Taps a view and lets the menu's 300 ms slide run to its end. */
    static void slide(View tapped) {
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private MainActivity home;

    @Before
    public void launchAndConsent() throws Exception {
        // Resetting first makes the form appear, as launchAndConsent asserts; ConsentTest shows
        // that the menu button is hidden where consent is not required.
        ConsentTest.consent().reset();
        home = ConsentTest.launchAndConsent();
    }

    @Test
    public void menuButtonSlidesTheMenuInAndOutAndBackClosesItBeforeLeaving() {
        // The hidden margin pushes a panel three quarters of the width wide fully off the left
        // edge; for a width of 720 it is -540.
        int hidden = -(int) (home.width * 0.75f);
        assertEquals(hidden, menuMargin(home));
        slide(home.menuButton);
        assertEquals(0, menuMargin(home));
        slide(home.menuButton);
        assertEquals(hidden, menuMargin(home));

        slide(home.menuButton);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(hidden, menuMargin(home));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareThisAppSendsTheStoreLink() {
        slide(home.menuButton);
        menuItem(home, "Share this app").performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("market://details?id=com.melmebex.shoesize"));
    }

    @Test
    public void moreAppsOpensTheListThatLeadsToTheStore() {
        slide(home.menuButton);
        menuItem(home, "More apps").performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), opened.getComponent().getClassName());

        // Robolectric does not run the recorded intent, so the screen is built from it here;
        // master's child 1 is the store line.
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, opened).setup().get();
        TextView storeLine = (TextView) moreApps.master.getChildAt(1);
        storeLine.performClick();
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:melmebex", store.getDataString());
    }
}

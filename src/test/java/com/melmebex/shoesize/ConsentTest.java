/*
 * Drives the consent flow that runs on launch. In Germany the form appears and, once accepted, the
 * menu stays visible; in the US no form shows and the menu is hidden. The side menu's reset entry
 * asks again, and launch drops a stored TC string older than 380 days.
 */
package com.melmebex.shoesize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class ConsentTest {

    static ConsentInformation consent() {
        return UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
    }

    @Before
    public void forgetConsent() {
        // requestConsentInfoUpdate leaves an OBTAINED status as it is, so without this reset a
        // consent given in an earlier test could keep the form from showing.
        consent().reset();
    }

    /** Launches the app in the EEA and gives consent on the form that it shows. */
    static MainActivity launchAndConsent() throws Exception {
        MainActivity home = (MainActivity) AppStart.launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets main-thread work queued by the click run before the test checks that the dialog has
        // closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
        return home;
    }

    @Test
    public void inTheEeaTheFormAsksOnceAndTheMenuStays() throws Exception {
        MainActivity home = launchAndConsent();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent().getConsentStatus());
        // The count covers every dialog shown since the test began, so 1 means the form was asked
        // only once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, home.menuButton.getVisibility());
    }

    @Test
    @Config(qualifiers = "en-rUS-w360dp-h640dp-xhdpi")
    public void elsewhereNoFormShowsAndTheMenuIsHidden() throws Exception {
        MainActivity home = (MainActivity) AppStart.launch();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent().getConsentStatus());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(View.INVISIBLE, home.menuButton.getVisibility());
        assertEquals(View.INVISIBLE, ((View) SideMenuTest.menuItem(home, "More apps").getParent()).getVisibility());
    }

    @Test
    public void resetAdsConfigAsksAgainAndClosesTheMenu() throws Exception {
        MainActivity home = launchAndConsent();
        SideMenuTest.slide(home.menuButton);
        SideMenuTest.menuItem(home, "Reset Ads config.").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // requestConsentInfoUpdate never replaces OBTAINED, so REQUIRED here shows that the status
        // was reset and then requested again for Germany; the second dialog is the new form.
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent().getConsentStatus());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(-(int) (home.width * 0.75f), SideMenuTest.menuMargin(home));
    }

    /** A TC string whose creation time, characters 1 to 6 in base 64, lies days ago. */
    static String tcStringCreatedDaysAgo(int days) {
        String digits = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        // Deciseconds since the epoch, moved back by the given days; the L keeps days * 86400000
        // in long arithmetic, since as an int it would overflow from 25 days on (25 * 86400000 =
        // 2,160,000,000).
        long tenths = (System.currentTimeMillis() - days * 86400000L) / 100;
        StringBuilder created = new StringBuilder("C");
        // Six base-64 digits of six bits each, most significant first from shift 30 down to 0,
        // hold the low 36 bits of the deciseconds after the leading C at position 0.
        for (int shift = 30; shift >= 0; shift -= 6) {
            created.append(digits.charAt((int) (tenths >> shift) & 63));
        }
        return created + "AEAAAAAA";
    }

    @Test
    public void launchRemovesATcStringOlderThan380DaysAndKeepsANewerOne() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("IABTCF_TCString", tcStringCreatedDaysAgo(381)).commit();
        AppStart.launch();
        assertNull(prefs.getString("IABTCF_TCString", null));

        String recent = tcStringCreatedDaysAgo(379);
        prefs.edit().putString("IABTCF_TCString", recent).commit();
        AppStart.launch();
        assertEquals(recent, prefs.getString("IABTCF_TCString", null));
    }
}

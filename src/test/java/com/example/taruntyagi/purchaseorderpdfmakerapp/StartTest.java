/*
 * Covers the first screen. The launcher intent resolves to PrivacyPolicy, its start button starts
 * FileName, and its stop button asks for confirmation and then finishes it. It also checks that
 * the install stamps PrivacyPolicy writes to two preference files still round-trip through the
 * English-locale patterns when the device language is Korean. It pins both day-count helpers with
 * fixed timestamps.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsPolicyStartOpensFileNameStopCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PrivacyPolicy.class.getName(), launch.getComponent().getClassName());

        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, launch).setup().get();
        String shown = ((TextView) policy.findViewById(R.id.privacy)).getText().toString();
        assertTrue(shown.contains("device"));

        policy.findViewById(R.id.start).performClick();
        // Robolectric records started intents without running them, so the next one can be read
        // back.
        assertEquals(FileName.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());

        policy.findViewById(R.id.stop).performClick();
        assertEquals("Do you want to close this Application?", Flow.answer(AlertDialog.BUTTON_POSITIVE));
        // Confirming the close dialog must finish the policy screen.
        assertTrue(policy.isFinishing());
    }

    /**
     * Running under a Korean locale shows that a stamp written in that locale's form would fail
     * the English-locale parse or re-format below.
     */
    @Test
    @Config(qualifiers = "ko")
    public void stampsAreStoredInTheFormatTheyAreReadWithInAnyLanguage() throws Exception {
        Robolectric.buildActivity(PrivacyPolicy.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        String stamp = app.getSharedPreferences("MyPref1", Context.MODE_PRIVATE).getString("saveintalleddateDay", "");
        SimpleDateFormat format = new SimpleDateFormat(PrivacyPolicy.DATE_FORMAT1, Locale.ENGLISH);
        // Parsing and then re-formatting must give back the same text. An empty or malformed stamp
        // makes parse throw ParseException.
        assertEquals(stamp, format.format(format.parse(stamp)));
        assertEquals(0, PrivacyPolicy.daycountDay);
        stamp = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("saveintalleddate", "");
        format = new SimpleDateFormat(PrivacyPolicy.DATE_FORMAT, Locale.ENGLISH);
        assertEquals(stamp, format.format(format.parse(stamp)));
    }

    @Test
    public void dayCountsAcrossNoonAndAcrossDays() {
        // The first pair is 22 hours apart and gives 0, though the dates differ. The second pair
        // is 49 hours apart and gives 2.
        assertEquals(0, PrivacyPolicy.getDaysBetweenDatesDay("01/01/2026 13:00:00", "01/02/2026 11:00:00"));
        assertEquals(2, PrivacyPolicy.getDaysBetweenDatesDay("01/01/2026 13:00:00", "01/03/2026 14:00:00"));
        // 1 PM to 11 AM the next day is 22 hours. Whole days (0 here) go into PrivacyPolicy.days
        // and the leftover hours are returned.
        assertEquals(22, PrivacyPolicy.getDaysBetweenDates("01/01/2026 01:00:00 PM", "01/02/2026 11:00:00 AM"));
        assertEquals(0, PrivacyPolicy.days);
        // 9 AM to 2 PM two days later is 53 hours, giving 2 days and 5 hours.
        assertEquals(5, PrivacyPolicy.getDaysBetweenDates("01/01/2026 09:00:00 AM", "01/03/2026 02:00:00 PM"));
        assertEquals(2, PrivacyPolicy.days);
    }
}

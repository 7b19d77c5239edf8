/*
 * Checks two rules without any activity: how SupportedAction.valueFromString matches a label, and
 * how ICSConfiguration judges a URL. The tests run on the plain Application instead of the app's
 * own application class.
 */
package com.tordeno.android.golfer.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tordeno.android.golfer.entities.enums.SupportedAction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rules the launcher and the in-app browser rest on: which action labels the launcher knows, and
 * which links the browser hands to the calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionRulesTest {

    @Test
    public void launcherKnowsItsLabelsInAnyCaseAndNothingElse() {
        // The mixed-case "SsoUrl" must map to SSOURL, so label matching ignores case.
        assertEquals(SupportedAction.SSOURL, SupportedAction.valueFromString("SsoUrl"));
        assertEquals(SupportedAction.MEMBERDOCS, SupportedAction.valueFromString("memberdocs"));
        assertEquals(SupportedAction.NOT_SUPPORTED, SupportedAction.valueFromString("nosuchaction"));
        // Both null and unknown labels fall back to NOT_SUPPORTED rather than throwing.
        assertEquals(SupportedAction.NOT_SUPPORTED, SupportedAction.valueFromString(null));
    }

    @Test
    public void calendarLinksAreIcsFilesOrConfiguredPatterns() throws Exception {
        JSONObject config = new JSONObject().put("urlPatterns", new JSONArray().put("/calendar/export"));
        ICSConfiguration ics = new ICSConfiguration(config);
        // The ".ICS" suffix is upper case and followed by a query string, so the file check
        // ignores both the query and letter case.
        assertTrue(ics.isURLAnICSFile("https://club.example.test/events/42.ICS?download=1"));
        // Matches the configured "/calendar/export" pattern even though the letter case differs.
        assertTrue(ics.isURLAnICSFile("https://club.example.test/Calendar/Export?id=42"));
        assertFalse(ics.isURLAnICSFile("https://club.example.test/events/42"));
        // With a null config only the file suffix counts, so the pattern URL is not treated as a
        // calendar link.
        assertFalse(new ICSConfiguration(null).isURLAnICSFile("https://club.example.test/calendar/export"));
    }
}

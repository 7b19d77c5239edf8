/*
 * Starts the access layer through the HIDMobileAccess singleton and reads its answer string after
 * start-up and after an unlock attempt. It also checks that the API's mobile-keys facade is a
 * single object with device enforcement off.
 */
package com.selbevia.origo.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tordeno.android.util.HIDMobileAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrigoMobileKeysApiTest {

    @Test
    public void hidMobileAccessStartsTheFacadeAndStopsAtTheFirstHiddenNameOnUnlock() {
        HIDMobileAccess.initialize();
        String started = HIDMobileAccess.getInstance().getSdkAnswer();
        assertTrue(started, started.startsWith("Access SDK started"));
        // getMobileKeys and getOrigoMobileKeysImpl return one and the same instance.
        assertSame(OrigoMobileKeysApi.getInstance().getMobileKeys(), OrigoMobileKeysApi.getInstance().getOrigoMobileKeysImpl());
        assertFalse(OrigoMobileKeysApi.getInstance().getMobileKeys().isDeviceEnforcementEnabled());

        // The scan wrapper resolves its members through names kept in the SDK's (empty) string tables.
        HIDMobileAccess.getInstance().attemptUnlock();
        String unlock = HIDMobileAccess.getInstance().getSdkAnswer();
        // A failed unlock does not throw; it is reported through getSdkAnswer.
        assertTrue(unlock, unlock.startsWith("Access SDK error:"));
    }
}

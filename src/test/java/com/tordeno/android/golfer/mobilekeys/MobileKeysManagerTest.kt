/*
 * Checks MobileKeysManager.start against the backend. For member 1001 with the Salto flag, it
 * picks SaltoMobileKeysProvider and saves the key data the backend serves. For member 1002, whose
 * key fetch answers with no content, it clears a saved key, and checkStatus then reports failure
 * with mk_mobile_key_204_error.
 */
package com.tordeno.android.golfer.mobilekeys

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.entities.MobileKey
import com.tordeno.android.golfer.mobilekeys.salto.SaltoMobileKeysProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileKeysManagerTest : MobileKeysTestBase() {

    @Test
    fun startFetchesTheMembersKeyForTheEnabledProvider() {
        signIn("1001", "PacesetterEnableSalto")

        MobileKeysManager.start()
        waitUntil("the key") {
            // The request carries a deviceId query, so only the prefix is matched.
            backend.requests().any { it.startsWith("GET golfers/1001/mobilekey?deviceId=") } &&
                MobileKey.getForGolfer(ApplicationPS.getInstance()) != null
        }

        assertTrue(MobileKeysManager.getInstance().provider is SaltoMobileKeysProvider)
        // The stored string is compared exactly as the backend serves it for member 1001.
        assertEquals("c2FsdG8ta2V5LTEwMDE=", MobileKey.getForGolfer(ApplicationPS.getInstance())!!.keyData)
    }

    @Test
    fun noContentClearsTheSavedKey() {
        signIn("1002", "PacesetterEnableSalto")
        // A key is saved first so that its clearing can be observed.
        MobileKey("stale", MobileKey.Status.REDEEMED).saveForGolfer(ApplicationPS.getInstance())

        MobileKeysManager.start()
        // The app's own start after the configs may have answered already: wait for this fetch's clearing.
        waitUntil("the saved key to clear") {
            // Reads the private static "started" flag by reflection; getBoolean(null) works only
            // because the field is static.
            MobileKeysManager::class.java.getDeclaredField("started").apply { isAccessible = true }.getBoolean(null) &&
                MobileKey.getForGolfer(ApplicationPS.getInstance()) == null
        }
        var answer: Pair<Boolean, String?>? = null
        // The callback's answer is captured in a local and waited for, since it may arrive later.
        MobileKeysManager.checkStatus { success, error -> answer = success to error }
        waitUntil("checkStatus to answer") { answer != null }

        assertFalse(answer!!.first)
        assertEquals(text(R.string.mk_mobile_key_204_error), answer!!.second)
    }
}

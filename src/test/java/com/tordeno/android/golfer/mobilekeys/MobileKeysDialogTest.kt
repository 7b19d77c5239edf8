/*
 * Launches unlock actions with the Salto provider enabled and checks which dialog follows,
 * steering the outcome through the lock JustinBle has in range. The @Before step turns Bluetooth
 * on, clears any lock and signs in member 1001, so each test starts with no lock unless it places
 * one.
 */
package com.tordeno.android.golfer.mobilekeys

import android.bluetooth.BluetoothAdapter
import com.saltosystems.justinmobile.sdk.ble.JustinBle
import com.tordeno.android.golfer.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "unlockdoor" from a screen of the app, with the Salto provider. */
@RunWith(RobolectricTestRunner::class)
class MobileKeysDialogTest : MobileKeysTestBase() {

    @Before
    fun bluetoothOnNoLock() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Placing null with 0 leaves no lock in range, which noLockInRangeTimesOut relies on to
        // reach the timeout.
        JustinBle.placeLock(null, 0)
        signIn("1001", "PacesetterEnableSalto")
    }

    @Test
    fun unlockOpensTheLockInRange() {
        JustinBle.placeLock("front-door", 2)
        val screen = screen()

        launch(screen, "unlockdoor")

        waitForDialogTitle(screen, text(R.string.mk_lock_opened_title))
    }

    @Test
    fun aRevokedKeyIsRefusedAndForgotten() {
        // The lock is placed with 11 instead of 2, and this case expects the revoked-key message.
        // It goes through "mobilekeys" "unlock" rather than "unlockdoor".
        JustinBle.placeLock("front-door", 11)
        val screen = screen()

        launch(screen, "mobilekeys", "unlock")

        val dialog = waitForDialogTitle(screen, text(R.string.error))
        assertEquals("Your key has been revoked.", dialog.message())
    }

    @Test
    fun noLockInRangeTimesOut() {
        val screen = screen()

        launch(screen, "unlockdoor")

        val dialog = waitForDialogTitle(screen, text(R.string.mk_timeout_title))
        assertEquals(text(R.string.mk_error_timeout), dialog.message())
    }
}

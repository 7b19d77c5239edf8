/*
 * Runs manual unlock and "unlockdoor" with the Avigilon Alta provider enabled, using
 * OpenpathMobileAccessCore to place a reader in range with a given answer value before each
 * launch. The @Before step makes Bluetooth and location usable, clears readers, signs in member
 * 1001 and waits for READY_TO_USE. Every test therefore starts with a ready provider and no reader
 * in range. Each test then launches the action from a screen and waits for the dialog title its
 * case leads to.
 */
package com.tordeno.android.golfer.mobilekeys

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.widget.Button
import com.openpath.mobileaccesscore.OpenpathMobileAccessCore
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.entities.MobileKey
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Manual unlock of an Avigilon Alta item ("mobilekeys" manualunlock type~itemId), and "unlockdoor". */
@RunWith(RobolectricTestRunner::class)
class AvigilonAltaManualUnlockTest : MobileKeysTestBase() {

    @Before
    fun readyProvider() {
        val app = ApplicationPS.getInstance()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Clearing readers here means anItemOutOfRangeIsNotUnlocked starts with no reader in
        // range.
        OpenpathMobileAccessCore.clearReadersInRange()
        signIn("1001", "PacesetterEnableAvigilonAlta")
        // Waiting here keeps each test's launch from racing the provider's setup.
        waitUntil("the provider to be ready") { MobileKeysManager.getProviderStatus() == MobileKeysProviderStatus.READY_TO_USE }
    }

    @Test
    fun manualUnlockOpensTheItemInRange() {
        OpenpathMobileAccessCore.placeReaderInRange(12, 200)
        val screen = screen()

        // The last argument has the form type~itemId; "reader~12" names reader 12, the one placed
        // above.
        launch(screen, "mobilekeys", "manualunlock", "reader~12")

        waitForDialogTitle(screen, text(R.string.mk_lock_opened_title))
    }

    @Test
    fun anItemOutOfRangeIsNotUnlocked() {
        val screen = screen()

        // No reader is placed in this test, so reader 12 is out of range.
        launch(screen, "mobilekeys", "manualunlock", "reader~12")

        val dialog = waitForDialogTitle(screen, text(R.string.mk_aa_unable_manual_unlock_title))
        assertEquals(text(R.string.mk_aa_manual_unlock_error), dialog.message())
    }

    @Test
    fun aReaderThatRefusesGivesTheAccessError() {
        // The reader is placed with 474 instead of 200, and this case expects the generic error
        // title with the mk_aa_474_error message.
        OpenpathMobileAccessCore.placeReaderInRange(12, 474)
        val screen = screen()

        launch(screen, "mobilekeys", "manualunlock", "reader~12")

        val dialog = waitForDialogTitle(screen, text(R.string.error))
        assertEquals(text(R.string.mk_aa_474_error), dialog.message())
    }

    @Test
    fun aSuccessAfterAFailedAttemptShowsLockOpened() {
        OpenpathMobileAccessCore.placeReaderInRange(12, 474)
        val screen = screen()
        launch(screen, "mobilekeys", "manualunlock", "reader~12")
        val failed = waitForDialogTitle(screen, text(R.string.error))
        // Clicks the error dialog's secondary button before the retry.
        failed.requireView().findViewById<Button>(R.id.mk_secondary_button).performClick()

        // Placing reader 12 again, now with 200, sets up the successful retry.
        OpenpathMobileAccessCore.placeReaderInRange(12, 200)
        launch(screen, "mobilekeys", "manualunlock", "reader~12")

        // The key fetched on the way is the one the app set up: it is not set up again, and the
        // dialog stays on the unlock's result.
        waitUntil("the redeemed key") { MobileKey.getForGolfer(ApplicationPS.getInstance())?.keyStatus == MobileKey.Status.REDEEMED }
        // The lock-opened title must be the one showing after the retry, not the earlier error.
        waitForDialogTitle(screen, text(R.string.mk_lock_opened_title))
    }

    @Test
    fun unlockDoorAsksToWave() {
        val screen = screen()

        launch(screen, "unlockdoor")

        waitForDialogTitle(screen, text(R.string.mk_wave_to_unlock_title))
    }
}

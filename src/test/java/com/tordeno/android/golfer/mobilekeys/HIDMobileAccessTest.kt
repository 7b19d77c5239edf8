/*
 * Checks the HID provider. After sign-in with PacesetterEnableHID and a started MobileKeysManager,
 * "unlockdoor" must toast exactly the answer HIDMobileAccess holds. "hidmobile" with admin
 * arguments must start HIDDiagnosticActivity, with its report and its send button shown.
 */
package com.tordeno.android.golfer.mobilekeys

import android.view.View
import android.widget.TextView
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.mobilekeys.hid.HIDDiagnosticActivity
import com.tordeno.android.util.HIDMobileAccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** HID: "unlockdoor" reaches the access SDK and shows its answer; "hidmobile" opens the diagnostic. */
@RunWith(RobolectricTestRunner::class)
class HIDMobileAccessTest : MobileKeysTestBase() {

    @Test
    fun unlockDoorShowsTheAccessSdksAnswer() {
        signIn("1001", "PacesetterEnableHID")
        MobileKeysManager.start()
        // The answer must exist before the launch; otherwise the toast comparison below would be
        // against null.
        assertNotNull(HIDMobileAccess.getInstance().sdkAnswer)

        launch(screen(), "unlockdoor")

        assertEquals(HIDMobileAccess.getInstance().sdkAnswer, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hidDiagnosticOpensForAnAdmin() {
        signIn("1001", "PacesetterEnableHID")
        val screen = screen()

        // The arguments are passed as given, including the trailing space in "Admin ".
        launch(screen, "hidmobile", "Admin ", "it@club.example")

        val intent = nextStartedActivity(screen)
        assertEquals(HIDDiagnosticActivity::class.java.name, intent.component!!.className)
        val diagnostic = Robolectric.buildActivity(HIDDiagnosticActivity::class.java, intent).setup().get()
        val report = diagnostic.findViewById<TextView>(R.id.hid_report_text_view)!!.text.toString()
        // The whole report is passed as the failure message, so a mismatch shows the full text.
        assertTrue(report, report.contains(text(R.string.hid_ble_supported)))
        assertEquals(View.VISIBLE, diagnostic.findViewById<View>(R.id.hid_send_report_button)!!.visibility)
    }
}

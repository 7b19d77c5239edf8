/*
 * Drives the mobile-key sharing screens under Robolectric against the stub backend, always signing
 * in with no lock provider enabled. Each feature is opened as the app's menus open it: a launcher
 * action runs from a plain screen, the intent it started is captured, and the target activity is
 * built from that intent. Results are checked in the stub's stored shared keys, its request log,
 * the latest toast, or the text a screen settles on.
 */
package com.tordeno.android.golfer.mobilekeys

import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.sharemobilekey.MobileKeyGuestCredentialsActivity
import com.tordeno.android.golfer.sharemobilekey.PendingMobileKeysActivity
import com.tordeno.android.golfer.sharemobilekey.ShareMobileKeyActivity
import com.tordeno.android.golfer.sharemobilekey.ShareMobileKeyViewModel
import com.tordeno.android.golfer.sharemobilekey.data.FingerprintMatchResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sharing a mobile key with a guest, the pending shared keys, and a guest's view of its key. */
@RunWith(RobolectricTestRunner::class)
class ShareMobileKeyTest : MobileKeysTestBase() {

    /**
     * Robolectric records the activity the launcher asked for but does not start it, so the form
     * is built here from the captured intent and taken through setup.
     */
    private fun openShareForm(): ShareMobileKeyActivity {
        val screen = screen()
        launch(screen, "sharemobilekey")
        val intent = nextStartedActivity(screen)
        return Robolectric.buildActivity(ShareMobileKeyActivity::class.java, intent).setup().get()
    }

    private fun ShareMobileKeyActivity.fill(first: String, last: String, email: String) {
        findViewById<EditText>(R.id.smk_first_name)!!.setText(first)
        findViewById<EditText>(R.id.smk_last_name)!!.setText(last)
        findViewById<EditText>(R.id.smk_email)!!.setText(email)
        findViewById<TextView>(R.id.smk_share_button)!!.performClick()
    }

    @Test
    fun shareAKeyWithAGuest() {
        signIn("1001", null)
        val form = openShareForm()
        // The form's view model travels in its starting intent, so the custom field's title can be
        // read before anything is typed.
        val viewModel = form.intent.getSerializableExtra("smk_view_model") as ShareMobileKeyViewModel
        assertEquals("Relationship to you", viewModel.customFieldTitle)

        form.fill("Sam", "Visitor", "sam@example.com")

        // The toast and the stub's last shared key are read only after the form closes.
        waitUntil("the form to close") { form.isFinishing }
        assertEquals("Mobile key shared with Sam Visitor.", ShadowToast.getTextOfLatestToast())
        val stored = backend.store().getAsJsonArray("sharedMobileKeys").last().asJsonObject
        assertEquals("pending", stored.get("status").asString)
        // The test never types the relationship, so "Friend" is the value that reaches the stub
        // without input on that field.
        assertEquals("Friend", stored.get("customField").asString)
    }

    @Test
    fun aGuestWithoutEmailIsNotSent() {
        signIn("1001", null)
        val form = openShareForm()
        // Counting the requests made so far lets the check below look only at traffic caused by
        // this submit; "sam" has no @ or domain.
        val asked = backend.requests().size

        form.fill("Sam", "Visitor", "sam")

        assertFalse(form.isFinishing)
        assertEquals(text(R.string.smk_fields_required), ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests().drop(asked).none { it.startsWith("POST") })
    }

    @Test
    fun pendingKeysListsOnlyUnredeemedKeys() {
        signIn("1001", null)
        val screen = screen()

        launch(screen, "managesharedmobilekeys")

        val pending = Robolectric.buildActivity(PendingMobileKeysActivity::class.java, nextStartedActivity(screen)).setup().get()
        val list = pending.findViewById<ListView>(R.id.pmk_list_view)!!
        waitUntil("the list") { list.adapter.count > 0 }
        // The base class reseeds sharedMobileKeys before each test, so a share made by another
        // test never adds a row here.
        assertEquals(1, list.adapter.count)
        assertTrue(list.adapter.getItem(0).toString().startsWith("Pat Pending"))
    }

    @Test
    fun aGuestSeesTheKeyItsHostShared() {
        signIn("2002", null)
        // what Home opens for a stored mobile-key fingerprint match
        val match = FingerprintMatchResponse().apply {
            golferId = "2002"; hostGolferId = 1001; matchType = FingerprintMatchResponse.FingerprintMatchType.MOBILE_KEY
        }
        // The intent is used only as the start of the guest screen, which is built from it
        // directly rather than reached through a launcher.
        val intent = Intent(screen(), MobileKeyGuestCredentialsActivity::class.java).putExtra("fingerprint_response", match)

        val guest = Robolectric.buildActivity(MobileKeyGuestCredentialsActivity::class.java, intent).setup().get()

        val credentials = guest.findViewById<TextView>(R.id.mkgc_credentials_text_view)!!
        waitUntil("the credentials") { credentials.text.startsWith("Gina Guest") }
    }
}

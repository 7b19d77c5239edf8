package com.tordeno.android.golfer.mobilekeys

import android.content.Intent
import android.widget.TextView
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.testing.BackendTestBase
import com.tordeno.android.util.LauncherFactory
import com.tordeno.android.util.Resource
import com.tordeno.android.util.storeIntoSecuredPreferences
import com.tordeno.android.widget.ProgressDialogActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.MobileKeysHandler

/**
 * Signs a member in with one lock provider enabled in the club's configs, and opens features the
 * way the app's menus do (LauncherFactory actions) from a screen of the app.
 */
abstract class MobileKeysTestBase : BackendTestBase() {

    @Before
    @After
    fun forgetProviderOfLastTest() {
        // MobileKeysManager keeps its provider for the life of the process (one test here); it is
        // cleared after the test too, so that no later test class starts with a lock provider.
        for (name in listOf("instance", "providerType"))
            MobileKeysManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        MobileKeysManager::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Before
    fun restoreSeededKeys() {
        // The backend lives for the whole class: drop what earlier tests shared or redeemed.
        val seed = MobileKeysHandler.seed()
        synchronized(backend) { for (key in listOf("mobileKeys", "sharedMobileKeys")) backend.store().add(key, seed.get(key)) }
    }

    protected fun signIn(golferId: String, provider: String?) {
        val configs = backend.store().getAsJsonObject("configs").getAsJsonObject("1")
        for (flag in listOf("PacesetterEnableSalto", "PacesetterEnableAvigilonAlta", "PacesetterEnableHID"))
            configs.addProperty(flag, flag == provider)
        storeIntoSecuredPreferences("golfer_id", golferId)
        ApplicationPS.getInstance().fetchConfigs(false)
        waitUntil("the configs") {
            ApplicationPS.getInstance().configMLD.value?.status == Resource.Status.SUCCESS &&
                (provider == null || ApplicationPS.getInstance().getBool(provider))
        }
    }

    protected fun screen(): ProgressDialogActivity =
        Robolectric.buildActivity(ProgressDialogActivity::class.java).setup().get()

    protected fun launch(screen: ProgressDialogActivity, action: String, vararg args: String) =
        LauncherFactory.CreateLauncher(screen, null, false, null, null, action, *args).run()

    /** The unlock dialog's title once it reads [title]. */
    protected fun waitForDialogTitle(screen: ProgressDialogActivity, title: String): MobileKeysDialog {
        var shown: MobileKeysDialog? = null
        waitUntil("the dialog to read \"$title\"") {
            shown = screen.supportFragmentManager.findFragmentByTag(MobileKeysDialog.TAG) as MobileKeysDialog?
            shown?.view?.findViewById<TextView>(R.id.mk_top_text_view)?.text?.toString() == title
        }
        return shown!!
    }

    protected fun MobileKeysDialog.message() =
        requireView().findViewById<TextView>(R.id.mk_message_text_view)!!.text.toString()

    /** The screen the last launch started, from the screen or the application. */
    protected fun nextStartedActivity(screen: ProgressDialogActivity): Intent {
        var next: Intent? = null
        waitUntil("a screen to open") {
            next = shadowOf(screen).nextStartedActivity ?: shadowOf(ApplicationPS.getInstance()).nextStartedActivity
            next != null
        }
        return next!!
    }

    protected fun text(id: Int) = ApplicationPS.getInstance().getString(id)
}

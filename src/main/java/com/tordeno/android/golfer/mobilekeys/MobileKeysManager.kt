/*
 * Chooses one door-access provider from the app's enable flags, keeps the golfer's mobile key in
 * sync with the server, and forwards unlock, diagnose and shutdown calls to that provider. Callers
 * use the static companion functions, which check that the feature is enabled and the user is
 * signed in, then act on a lazily created single instance. start must run first: it loads the
 * stored key into the provider and fetches a fresh one, and checkStatus does nothing until that
 * first fetch reports back. Each fetch runs in a background coroutine, saves the returned key,
 * passes it to the provider and reports through a (success, message) callback. The HID provider
 * skips all of this and is only initialized through HIDMobileAccess.
 */
package com.tordeno.android.golfer.mobilekeys

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.installations.FirebaseInstallations
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.api.ApiManager
import com.tordeno.android.golfer.entities.MobileKey
import com.tordeno.android.golfer.mobilekeys.avigilonalta.AvigilonAltaMobileKeysProvider
import com.tordeno.android.golfer.mobilekeys.salto.SaltoMobileKeysProvider
import com.tordeno.android.util.Common
import com.tordeno.android.util.HIDMobileAccess
import com.tordeno.android.util.getLocalizableString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

class MobileKeysManager {
    /**
     * SupervisorJob keeps one failed or cancelled fetch from cancelling the whole scope, so later
     * fetches can still launch here; completions therefore run on an IO thread, not the main
     * thread.
     */
    private val fetchMobileKeyScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Stays null for HID and NONE, so every provider call below is a no-op for those types.
     */
    var provider : MobileKeysProvider?

    private constructor() {
        // Uses the cached provider type, so the provider is fixed for the life of the single
        // instance.
        provider = when(getMobileKeysProviderType()) {
                    MobileKeysProviderName.SALTO -> SaltoMobileKeysProvider()
                    MobileKeysProviderName.AVIGILONALTA -> AvigilonAltaMobileKeysProvider()
                    else -> null
        }
    }

    private fun initializeMobileKeys(mobileKey: MobileKey) {
        this.provider?.initialize(mobileKey)
    }

    /**
     * Gives the provider the stored key first, so it can work while the network fetch runs, then
     * refreshes from the server.
     */
    private fun setupMobileKey(completion: ((Boolean, String?) -> Unit)?) {
        val mobileKey = MobileKey.getForGolfer(ApplicationPS.getInstance())

        if (mobileKey != null) {
            this.initializeMobileKeys(mobileKey)
        }

        this.updateMobileKey(completion)
    }

    private fun updateMobileKey(completion: ((Boolean, String?) -> Unit)? = null) {
        // Once started, cancels any fetch still in flight so only the latest request reports back.
        // A cancelled fetch does not reach its completion unless it has already passed the request.
        if (started && fetchMobileKeyScope.coroutineContext.job.children.count() > 0) {
            fetchMobileKeyScope.coroutineContext.cancelChildren()
        }
        // If the installation id cannot be read, the request still goes out with an empty
        // deviceId.
        val firebaseInstallations = FirebaseInstallations.getInstance()
        firebaseInstallations.id.addOnCompleteListener(
            OnCompleteListener { task ->
                var deviceId = ""
                if (task.isSuccessful()) {
                    deviceId = task.result
                }
                val queryParams = HashMap<String, String>()
                queryParams["deviceId"] = deviceId
                // A new service is built for each fetch, inside the id listener.
                val service = ApiManager.createService(
                    ApplicationPS.sharedInstance,
                    MobileKeysService::class.java
                )
                fetchMobileKeyScope.launch {
                    try {
                        val application = ApplicationPS.getInstance()
                        val response : Response<MobileKey> = service.getMobileKey(
                            Common.getMemberID(application), queryParams
                        )

                        // the key only counts as updated when a provider received it
                        var saved = false
                        // The key is stored even when there is no provider, but the fetch only
                        // counts as a success when a provider is present: with a null provider and
                        // a 200 body, saved stays false and the API error is reported.
                        response.body()?.let {
                            it.saveForGolfer(application)
                            provider?.let { keysProvider ->
                                keysProvider.mobileKeyUpdated(it)
                                saved = true
                            }
                        }

                        val error = if (!saved) {
                            // 204 means the server has no key for this golfer, so the stored key
                            // is cleared and the provider is told it has none.
                            if (response.code() == 204) {
                                invalidateKey()
                                provider?.mobileKeyUpdated(null)
                                getLocalizableString(R.string.mk_mobile_key_204_error)
                            } else {
                                getLocalizableString(R.string.mk_mobile_key_api_error)
                            }
                        } else {
                            null
                        }

                        completion?.invoke(error == null, error)
                    } catch (_ : IOException) {
                        completion?.invoke(false, getLocalizableString(R.string.network_connection_error))
                    }
                }
            }
        )
    }

    /**
     * When a stored key and a provider exist, unlocking goes straight to the provider and
     * completion is never called. Otherwise a fetch runs first, and only its failure reaches
     * completion.
     */
    private fun providerUnlock(completion: ((Boolean, String?) -> Unit)?) {
        val mobileKey = MobileKey.getForGolfer(ApplicationPS.getInstance())
        if (mobileKey != null && this.provider != null) {
            this.provider?.unlock(mobileKey)
        } else {
            this.updateMobileKey { success, error ->
                when(success) {
                    // Reloads the key from storage because the successful fetch has just saved it
                    // there.
                    true -> provider?.unlock(MobileKey.getForGolfer(ApplicationPS.getInstance()))
                    else -> completion?.invoke(false, error)
                }
            }
        }
    }

    /**
     * Unlike providerUnlock, this never fetches a key; a missing key or provider fails at once.
     */
    private fun providerManualUnlock(unlockInfo: String?, completion: ((Boolean, String?) -> Unit)?) {
        val mobileKey = MobileKey.getForGolfer(ApplicationPS.getInstance())
        if (mobileKey != null && this.provider != null) {
            this.provider?.manualUnlock(unlockInfo, mobileKey)
        } else {
            completion?.invoke(false, getLocalizableString(R.string.mk_no_mk_manual_unlock))
        }
    }

    private fun diagnose() {
        this.provider?.diagnose()
    }

    private fun dialogHandler(): MobileKeysDialogHandler? {
        return this.provider?.dialogHandler
    }

    fun setProviderListener(delegate: MobileKeysProviderListener?) {
        this.provider?.delegate = delegate
    }

    fun removeProviderListener() {
        this.provider?.delegate = null
    }

    /**
     * Stops the provider before clearing the stored key, so a later start has to fetch a new one.
     */
    fun terminate() {
        this.provider?.terminate()
        invalidateKey()
    }

    fun getUnlockType(): MobileKeysUnlockType {
        // Reports the provider's broader parentType, and UNKNOWN when there is no provider.
        return this.provider?.unlockType?.parentType() ?: MobileKeysUnlockType.UNKNOWN
    }

    companion object {
        /**
         * Created on the first getInstance call and kept for the rest of the process.
         */
        private var instance: MobileKeysManager? = null
        /**
         * Set on the first lookup and never recomputed, so later changes to the enable flags are
         * not picked up.
         */
        private var providerType : MobileKeysProviderName? = null
        /**
         * Becomes true once the first setup fetch reports back. It gates checkStatus and the
         * cancelling of fetches still in flight.
         */
        private var started = false

        @JvmStatic
        fun getInstance(): MobileKeysManager {
            if (instance == null) {
                instance = MobileKeysManager()
            }

            return instance!!
        }

        @JvmStatic
        fun mobileKeysEnabled(): Boolean {
            // Both conditions are required, so signing out also turns the feature off for every
            // companion call.
            return (getMobileKeysProviderType() != MobileKeysProviderName.NONE) && ApplicationPS.sharedInstance.isSignedIn()
        }

        @JvmStatic
        fun getMobileKeysProviderType(): MobileKeysProviderName {
            if (providerType == null) {
                // Order sets priority: if Salto and HID are both enabled, Salto wins.
                providerType = when {
                    ApplicationPS.sharedInstance.enableSalto() -> {
                        MobileKeysProviderName.SALTO
                    }
                    ApplicationPS.sharedInstance.enableAvigilonAlta() -> {
                        MobileKeysProviderName.AVIGILONALTA
                    }
                    ApplicationPS.sharedInstance.enableHid() -> {
                        MobileKeysProviderName.HID
                    }
                    else -> {
                        MobileKeysProviderName.NONE
                    }
                }
            }

            return providerType!!
        }

        /*start the mobile keys manager*/
        @JvmStatic
        fun start() {
            /*the mobile keys feature should be enabled*/
            if (mobileKeysEnabled()) {
                when (getMobileKeysProviderType()) {
                    MobileKeysProviderName.HID -> {
                        HIDMobileAccess.initialize()
                    }
                    else -> {
                        // started is set whether the fetch succeeded or failed, as long as its
                        // completion runs.
                        getInstance().setupMobileKey { success, message ->
                            started = true
                        }
                    }
                }
            }
        }

        /*check Mobile key status (for example update existing mobile keys if needed)*/
        @JvmStatic
        fun checkStatus(completion: ((Boolean, String?) -> Unit)? = null) {
            // Does nothing before start has finished its first fetch, and does nothing for HID.
            if (started
                && mobileKeysEnabled()
                && getMobileKeysProviderType() != MobileKeysProviderName.HID) {

                getInstance().updateMobileKey(completion)
            }
        }

        /*unlock doors using the Mobile Keys provider*/
        @JvmStatic
        fun unlock(completion: ((Boolean, String?) -> Unit)?) {
            if (mobileKeysEnabled()) {
                // Only failures reach the caller's completion; a successful unlock is not reported
                // through it.
                getInstance().providerUnlock { success, error ->
                    if (!success) {
                        completion?.invoke(false, error)
                    }
                }
            } else {
                completion?.invoke(false, getLocalizableString(R.string.mk_mobile_key_not_enabled))
            }
        }

        @JvmStatic
        fun manualUnlock(unlockInfo: String?, completion: ((Boolean, String?) -> Unit)?) {
            if (mobileKeysEnabled()) {
                getInstance().providerManualUnlock( unlockInfo) { success, error ->
                    if (!success) {
                        completion?.invoke(false, error)
                    }
                }
            } else {
                completion?.invoke(false, getLocalizableString(R.string.mk_mobile_key_not_enabled))
            }
        }

        @JvmStatic
        fun startDiagnostic(completion: ((Boolean, String?) -> Unit)?) {
            if (mobileKeysEnabled()) {
                // A fresh key is always fetched before diagnosing, and completion is called only
                // if that fetch fails.
                getInstance().updateMobileKey { success, error ->
                    if (success) {
                        getInstance().diagnose()
                    } else {
                        completion?.invoke(false, error)
                    }
                }
            } else {
                completion?.invoke(false, getLocalizableString(R.string.mk_mobile_key_not_enabled))
            }
        }

        @JvmStatic
        fun getDialogHandler(): MobileKeysDialogHandler? {
            return if (mobileKeysEnabled()) {
                getInstance().dialogHandler()
            } else {
                null
            }
        }

        @JvmStatic
        fun invalidateKey() {
            MobileKey.clearSavedKey(ApplicationPS.getInstance())
        }

        @JvmStatic
        fun getProviderStatus() : MobileKeysProviderStatus {
            if (!mobileKeysEnabled())
                return MobileKeysProviderStatus.NOT_INITIALIZED

            return getInstance().provider?.providerStatus
                ?: MobileKeysProviderStatus.NOT_INITIALIZED
        }

        @JvmStatic
        fun signOut() {
            // HID is skipped because it never went through the provider or the stored key here.
            if (mobileKeysEnabled()
                && getMobileKeysProviderType() != MobileKeysProviderName.HID
            ) {
                getInstance().terminate()
            }
        }
    }
}

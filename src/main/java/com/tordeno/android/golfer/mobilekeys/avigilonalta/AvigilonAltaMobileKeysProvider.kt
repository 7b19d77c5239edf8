/*
 * Connects the app's mobile-key abstraction to the Openpath mobile access SDK and turns SDK
 * callbacks into MobileKeysStatus updates for the delegate. initialize starts the SDK with this
 * object as its event handler. onInit then runs start, which either provisions a pending key or
 * syncs a redeemed one. A successful provision leads to switchUser, then syncUser; a successful
 * sync sets initialized and runs diagnose. Bluetooth and location callbacks cache the state that
 * diagnose reads, and onUnlockResponse records when a manual unlock last succeeded so the next
 * request can be held back.
 */
package com.tordeno.android.golfer.mobilekeys.avigilonalta

import com.openpath.mobileaccesscore.OpenpathAudioDeviceStatus
import com.openpath.mobileaccesscore.OpenpathBluetoothStatus
import com.openpath.mobileaccesscore.OpenpathCamera
import com.openpath.mobileaccesscore.OpenpathItem
import com.openpath.mobileaccesscore.OpenpathItemState
import com.openpath.mobileaccesscore.OpenpathLocationStatus
import com.openpath.mobileaccesscore.OpenpathLockdownPlan
import com.openpath.mobileaccesscore.OpenpathMobileAccessCore
import com.openpath.mobileaccesscore.OpenpathNotificationStatus
import com.openpath.mobileaccesscore.OpenpathOrderingItem
import com.openpath.mobileaccesscore.OpenpathProvisionResponse
import com.openpath.mobileaccesscore.OpenpathReader
import com.openpath.mobileaccesscore.OpenpathRequestResponse
import com.openpath.mobileaccesscore.OpenpathResponse
import com.openpath.mobileaccesscore.OpenpathSoundStatus
import com.openpath.mobileaccesscore.OpenpathSwitchUserResponse
import com.openpath.mobileaccesscore.OpenpathSyncUserResponse
import com.openpath.mobileaccesscore.OpenpathUnprovisionResponse
import com.openpath.mobileaccesscore.OpenpathUserSettings
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.entities.MobileKey
import com.tordeno.android.golfer.entities.MobileKey.Status
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogHandler
import com.tordeno.android.golfer.mobilekeys.MobileKeysProvider
import com.tordeno.android.golfer.mobilekeys.MobileKeysProviderListener
import com.tordeno.android.golfer.mobilekeys.MobileKeysProviderName
import com.tordeno.android.golfer.mobilekeys.MobileKeysProviderStatus
import com.tordeno.android.golfer.mobilekeys.MobileKeysStatus
import com.tordeno.android.golfer.mobilekeys.MobileKeysUnlockType
import com.tordeno.android.util.Common
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.util.isBluetoothEnabled
import com.tordeno.com.shared.utils.DateTimeUtils

import java.util.ArrayList

import kotlin.math.absoluteValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Acts both as the app-facing provider and as the SDK's event handler, so SDK calls made here
 * report back through the on* overrides below.
 */
class AvigilonAltaMobileKeysProvider : MobileKeysProvider, OpenpathMobileAccessCore.OpenpathEventHandler {

    override var delegate: MobileKeysProviderListener? = null
    override var providerName: MobileKeysProviderName = MobileKeysProviderName.AVIGILONALTA
    /**
     * READY_TO_USE needs both flags and one of three statuses. For example, ERROR_MANUAL_UNLOCK
     * still counts as ready, while a plain ERROR (such as an unlock response with intCode 474)
     * drops the provider to NOT_INITIALIZED.
     */
    override val providerStatus: MobileKeysProviderStatus
        get() {
            return if (sdkStarted && initialized && (currentStatus == MobileKeysStatus.READY_TO_UNLOCK ||
                        currentStatus == MobileKeysStatus.SUCCESS || currentStatus == MobileKeysStatus.ERROR_MANUAL_UNLOCK))
                MobileKeysProviderStatus.READY_TO_USE
            else
                MobileKeysProviderStatus.NOT_INITIALIZED
        }
    override var unlockType: MobileKeysUnlockType = MobileKeysUnlockType.WAVE
    override var dialogHandler: MobileKeysDialogHandler = AvigilonAltaDialogHandler()

    /**
     * The last status sent through updateStatus; it starts at SDK_NOT_STARTED until onInit and
     * start run.
     */
    private var currentStatus: MobileKeysStatus = MobileKeysStatus.SDK_NOT_STARTED
    /**
     * The messages stored with currentStatus, replayed by diagnose and manualUnlock when the
     * provider is not ready yet.
     */
    private var currentStatusMessages: Array<String>? = null
    /**
     * Set only by onInit and never cleared here, so once the SDK has started, later initialize
     * calls go straight to start.
     */
    private var sdkStarted: Boolean = false
    /**
     * True only after a successful sync response; terminate sets it back to false.
     */
    private var initialized: Boolean = false
    private var mobileKey: MobileKey? = null
    /**
     * The first Bluetooth status the SDK reported, kept as the baseline for
     * didBluetoothPermissionChange; nothing here resets it.
     */
    private var initializedBluetoothStatus: OpenpathBluetoothStatus? = null
    private var bluetoothStatus: OpenpathBluetoothStatus? = null
    private var locationStatus: OpenpathLocationStatus? = null
    /**
     * Timestamp of the last unlock response with status 200; it stays null until one arrives, and
     * while it is null there is no manual unlock delay.
     */
    private var lastSuccessfulManualUnlock: Long? = null

    override fun initialize(mobileKey: MobileKey?){
        // Calls made while a start is already in progress are ignored, so the provision or sync
        // chain is not started twice. Once an error or ready status replaces INITIALIZING,
        // initialize runs again.
        if (currentStatus != MobileKeysStatus.INITIALIZING) {
            try {
                if (mobileKey == null || mobileKey.keyStatus == Status.UNKNOWN) {
                    terminate()
                } else {
                    this.mobileKey = mobileKey

                    // If the SDK has not started and the app was backgrounded, nothing happens and
                    // the status stays as it was.
                    if (!sdkStarted) {
                        // The SDK is only started while the app has not been backgrounded
                        if (!ApplicationPS.sharedInstance.wasBackgrounded) {
                            // The SDK is initialised on the main dispatcher, and it answers
                            // through onInit, which calls start; the key stored above is what
                            // start reads.
                            CoroutineScope(Dispatchers.Main).launch {
                                OpenpathMobileAccessCore.getInstance().init(ApplicationPS.getInstance(), this@AvigilonAltaMobileKeysProvider)
                            }
                        }
                    } else {
                        start()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only PENDING keys always restart setup, so a new invite is provisioned. A REDEEMED key
     * restarts setup only while not initialized. Any other non-UNKNOWN status is ignored.
     */
    override fun mobileKeyUpdated(mobileKey: MobileKey?) {
        if (mobileKey == null || mobileKey.keyStatus == Status.UNKNOWN) {
            terminate()
        } else {
            if (mobileKey.keyStatus == Status.PENDING) {
                initialize(mobileKey)
            } else if (mobileKey.keyStatus == Status.REDEEMED && !initialized) {
                initialize(mobileKey)
            }
        }
    }

    /**
     * The passed key is not used; the reply is whatever status diagnose reports.
     */
    override fun unlock(mobileKey: MobileKey?) {
        // A wave provider: the SDK opens a reader the phone is waved at, so the dialog is told
        // whether it is ready for that.
        diagnose()
    }

    override fun manualUnlock(unlockInfo: String?, mobileKey: MobileKey?) {
        // Before setup has finished, the caller just gets the current status and messages again,
        // and no unlock is tried.
        if (!sdkStarted || !initialized) {
            delegate?.statusUpdated(currentStatus, currentStatusMessages)
            return
        }

        val unlockInfoObject = AvigilonAltaManualUnlockInfo.fromStringConfig(unlockInfo)
        if (!unlockInfoObject.isValid) {
            updateStatus(MobileKeysStatus.ERROR, arrayOf(getLocalizableString(R.string.mk_manual_unlock_info_error)))
            return
        }

        // A positive result means a successful unlock happened too recently, and the seconds still
        // left are put into the error message.
        val remainingManualUnlockDelay: Int = remainingManualUnlockDelay(unlockInfoObject)
        if (remainingManualUnlockDelay > 0) {
            updateStatus(MobileKeysStatus.ERROR_MANUAL_UNLOCK, arrayOf(String.format(getLocalizableString(R.string.mk_aa_manual_unlock_delay_error), remainingManualUnlockDelay)))
            return
        }

        // The delegate sees SEARCHING first, then either UNLOCKING or an error from the same call.
        updateStatus(MobileKeysStatus.SEARCHING)

        if (validateManualUnlock(unlockInfoObject)) {
            updateStatus(MobileKeysStatus.UNLOCKING)
            // The result is not known here; it arrives later in onUnlockResponse.
            unlockItem(unlockInfoObject)
        } else {
            updateStatus(MobileKeysStatus.ERROR_MANUAL_UNLOCK, arrayOf(getLocalizableString(R.string.mk_aa_manual_unlock_error)))
        }
    }

    /**
     * Unprovisions whatever user opal the SDK holds. If that call throws, initialized and the
     * status are left unchanged, because the exception is only printed.
     */
    override fun terminate() {
        try {
            OpenpathMobileAccessCore.getInstance().unprovision(OpenpathMobileAccessCore.getInstance().userOpal)
            initialized = false
            updateStatus(MobileKeysStatus.TERMINATED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same early return as manualUnlock, so diagnose only checks hardware once sync has succeeded.
     */
    override fun diagnose() {
        if (!sdkStarted || !initialized) {
            delegate?.statusUpdated(currentStatus, currentStatusMessages)
            return
        }

        // The checks run in order: both missing gives ERROR_PERMISSIONS, then Bluetooth alone,
        // then location alone. With no status received yet, both helpers return false, so the
        // first branch is taken.
        if (!isBluetoothFullyEnabled() && !isLocationOn()) {
            updateStatus(MobileKeysStatus.ERROR_PERMISSIONS)
        } else if (!isBluetoothFullyEnabled()) {
            updateStatus(MobileKeysStatus.ERROR_BLUETOOTH)
        } else if (!isLocationOn()) {
            updateStatus(MobileKeysStatus.ERROR_LOCATION)
        } else {
            // The ready status carries a warning when Bluetooth permission or on-state differs
            // from the first status the SDK reported.
            val msgs: Array<String>? = if (didBluetoothPermissionChange()) arrayOf(getLocalizableString(R.string.mk_aa_bluetooth_permission_update_warning)) else null
            updateStatus(MobileKeysStatus.READY_TO_UNLOCK, msgs)
        }
    }

    private fun start() {
        if (sdkStarted) {
            // Set before any SDK call, so initialize ignores repeat calls until a response sets
            // another status.
            updateStatus(MobileKeysStatus.INITIALIZING)
            val mobileKey = this.mobileKey
            if (mobileKey != null) {
                // A pending key needs a valid invite code to provision; a pending key without one
                // falls through to terminate.
                if (mobileKey.keyStatus == Status.PENDING && StringUtil.isStringValid(mobileKey.inviteCode)) {
                    OpenpathMobileAccessCore.getInstance().provision(ApplicationPS.getInstance().getString(R.string.pt_app_name), mobileKey.inviteCode)
                } else if (mobileKey.keyStatus == Status.REDEEMED) {
                    // A redeemed key can only be synced if the SDK still holds a user opal from an
                    // earlier provision.
                    if (StringUtil.isStringValid(OpenpathMobileAccessCore.getInstance().userOpal)) {
                        OpenpathMobileAccessCore.getInstance().syncUser()
                    } else {
                        updateStatus(MobileKeysStatus.ERROR, arrayOf("Mobile key is invalid. Contact an admin to create a new mobile key for this device."))
                    }
                } else {
                    terminate()
                }
            } else {
                updateStatus(MobileKeysStatus.NO_MOBILE_KEYS)
            }
        } else {
            updateStatus(MobileKeysStatus.SDK_NOT_STARTED)
        }
    }

    /**
     * Runs from onInit before start, so the foreground service is already off when provisioning or
     * syncing begins.
     */
    private fun setup() {
        OpenpathMobileAccessCore.getInstance().setForegroundServiceEnabled(false)
    }

    /**
     * Messages default to null, so each status update without messages clears the previous ones.
     * The delegate is notified after the fields change, so a delegate that reads providerStatus
     * sees the new values.
     */
    private fun updateStatus(status: MobileKeysStatus, messages: Array<String>? = null) {
        currentStatus = status
        currentStatusMessages = messages
        delegate?.statusUpdated(currentStatus, currentStatusMessages)
        log(messages?.joinToString(", ") ?: status.name)
    }

    @Deprecated("Deprecated in Java")
    override fun onEvent(event: JSONObject?) {
        event?.let {
            log(it.toString())
        }
    }

    /**
     * Runs once the SDK reports it has started, which allows start to go past its SDK_NOT_STARTED
     * branch.
     */
    override fun onInit() {
        sdkStarted = true
        setup()
        start()
    }

    /**
     * A null response is ignored. Any exception while reading the response is printed, and the
     * status stays at INITIALIZING.
     */
    override fun onProvisionResponse(provisionResponse: OpenpathProvisionResponse?) {
        try {
            provisionResponse?.let {
                if (it.hasError()) {
                    updateStatus(MobileKeysStatus.ERROR, arrayOf(it.error.message))
                    log("onProvisionResponse: " + it.error.message)
                } else {
                    // A successful provision selects the new user; onSwitchUserResponse then syncs
                    // it.
                    OpenpathMobileAccessCore.getInstance().switchUser(it.user.opal)
                    log("onProvisionResponse: successful for user - " + it.user.opal)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the second step of the pending-key path. It only syncs once the switch succeeds; an
     * error ends the chain with an ERROR status.
     */
    override fun onSwitchUserResponse(switchUserResponse: OpenpathSwitchUserResponse?) {
        try {
            switchUserResponse?.let {
                if (it.hasError()) {
                    updateStatus(MobileKeysStatus.ERROR, arrayOf(it.error.message))
                    log("onSwitchUserResponse: " + it.error.message)
                } else {
                    OpenpathMobileAccessCore.getInstance().syncUser()
                    log("onSwitchUserResponse: successful for user - " + it.userOpal)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The end of both the pending and redeemed paths. Success is the only place where initialized
     * becomes true, and diagnose then reports ready or the hardware error.
     */
    override fun onSyncUserResponse(syncUserResponse: OpenpathSyncUserResponse?) {
        try {
            syncUserResponse?.let {
                if (it.hasError()) {
                    updateStatus(MobileKeysStatus.ERROR, arrayOf(it.error.message))
                    log("onSyncUserResponse: " + it.error.message)
                } else {
                    initialized = true
                    diagnose()
                    log("onSyncUserResponse: successful for user - " + it.user.opal)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnprovisionResponse(unprovisionResponse: OpenpathUnprovisionResponse?) {
        unprovisionResponse?.let {
            log("onUnprovisionResponse: " + it.reasonDescription)
        }
    }
    /**
     * Every unlock response is handled here, whatever started it. Only statusCode 200 sets the
     * time used by remainingManualUnlockDelay; intCode -1 and 474 each map to their own message
     * with a plain ERROR status, and all other codes map to ERROR_MANUAL_UNLOCK.
     */
    override fun onUnlockResponse(requestResponse: OpenpathRequestResponse?) {
        requestResponse?.let {
            if (it.statusCode == 200) {
                lastSuccessfulManualUnlock = DateTimeUtils.getCurrentTimestamp()
                updateStatus(MobileKeysStatus.SUCCESS)
            } else if (it.intCode == -1) {
                updateStatus(MobileKeysStatus.ERROR, arrayOf(getLocalizableString(R.string.mk_aa_manual_unlock_timeout)))
            } else if (it.intCode == 474) {
                updateStatus(MobileKeysStatus.ERROR, arrayOf(getLocalizableString(R.string.mk_aa_474_error)))
            } else {
                updateStatus(MobileKeysStatus.ERROR_MANUAL_UNLOCK, arrayOf(getLocalizableString(R.string.mk_aa_manual_unlock_error)))
            }
            log("onUnlockResponse: " + it.description)
        }
    }

    override fun onUserSettingsSet(userSettings: OpenpathUserSettings?) {
        userSettings?.let {
            log("onUserSettingsSet: $it")
        }
    }

    override fun onItemsSet(items: ArrayList<OpenpathItem>?, orderingItems: ArrayList<OpenpathOrderingItem>?, cameras: ArrayList<OpenpathCamera>?) {
        items?.let {
            log("onItemsSet: $it")
        }
        orderingItems?.let {
            log("onItemsSet: $it")
        }
        cameras?.let {
            log("onItemsSet: $it")
        }
    }

    override fun onItemsUpdated(items: ArrayList<OpenpathItem>?) {
        items?.let {
            log("onItemsUpdated: $it")
        }
    }

    override fun onItemStatesUpdated(itemState: OpenpathItemState?) {
        itemState?.let {
            log("onItemStatesUpdated: " + it.itemType)
        }
    }

    override fun onLockdownPlansSet(lockdownPlans: ArrayList<OpenpathLockdownPlan>?) {
        lockdownPlans?.let {
            log(it.toString())
        }
    }

    /**
     * The cached value is what isLocationOn reads. Until this first arrives, location counts as
     * off.
     */
    override fun onLocationStatusChanged(status: OpenpathLocationStatus?) {
        status?.let {
            locationStatus = it
            log("onLocationStatusChanged: " + it.isLocationOn)
        }
    }

    override fun onBatteryOptimizationStatusChanged(enabled: Boolean) {
        log("onBatteryOptimizationStatusChanged: $enabled")
    }

    /**
     * The first non-null status becomes the baseline, and each later one only replaces the current
     * status.
     */
    override fun onBluetoothStatusChanged(status: OpenpathBluetoothStatus?) {
        status?.let {
            if (initializedBluetoothStatus == null) {
                initializedBluetoothStatus = status
            }
            bluetoothStatus = status
            log("onBluetoothStatusChanged: On: " + it.isBluetoothOn + ", Permission: " + it.hasBluetoothPermissions + ", Restarting: " + it.isBluetoothRestarting)
        }
    }

    override fun onInternetStatusChanged(available: Boolean) {
        log("onInternetStatusChanged: $available")
    }

    override fun onSoundStatusChanged(status: OpenpathSoundStatus?) {
        status?.let {
            log("onSoundStatusChanged: " + it.isMicrophoneOn)
        }
    }

    override fun onNotificationStatusChanged(status: OpenpathNotificationStatus?) {
        status?.let {
            log("onNotificationStatusChanged: " + it.isNotificationOn)
        }
    }

    override fun onAudioDeviceStatusChanged(status: OpenpathAudioDeviceStatus?) {
        status?.let {
            log("onAudioDeviceStatusChanged: " + it.isBluetoothDeviceConnected)
        }
    }

    override fun onFeedbackResponse(response: OpenpathResponse?) {
        response?.let {
            log("onFeedbackResponse: " + it.error.message)
        }
    }

    override fun onRevertResponse(requestResponse: OpenpathRequestResponse?) {
        requestResponse?.let {
            log("onRevertResponse: " + it.description)
        }
    }

    override fun onOverrideResponse(requestResponse: OpenpathRequestResponse?) {
        requestResponse?.let {
            log("onOverrideResponse: " + it.description)
        }
    }

    override fun onTriggerLockdownPlanResponse(requestResponse: OpenpathRequestResponse?) {
        requestResponse?.let {
            log("onTriggerLockdownPlanResponse: " + it.description)
        }
    }

    override fun onRevertLockdownPlanResponse(requestResponse: OpenpathRequestResponse?) {
        requestResponse?.let {
            log("onRevertLockdownPlanResponse: " + it.description)
        }
    }

    override fun onItemUnlockRequest(itemName: String?, itemId: Int, details: String?) {
        itemName?.let {
            log("onItemUnlockRequest: $it")
        }
        log("onItemUnlockRequest: $itemId")
        details?.let {
            log("onItemUnlockRequest: $it")
        }
    }

    override fun onNotificationActionClicked(action: String?) {
        action?.let {
            log("onNotificationActionClicked: $it")
        }
    }

    override fun onBluetoothError(response: OpenpathResponse?) {
        response?.let {
            log("onBluetoothError: " + it.error.message)
        }
    }

    /**
     * A missing status counts as off.
     */
    private fun isLocationOn(): Boolean {
        return locationStatus?.isLocationOn ?: false
    }

    /**
     * Needs both the SDK's reported on-state and the app's own Bluetooth check. A null status or a
     * null isBluetoothOn gives false.
     */
    private fun isBluetoothFullyEnabled(): Boolean {
        return bluetoothStatus?.isBluetoothOn?.let { it && isBluetoothEnabled() } ?: false
    }

    /**
     * Returns false when there is no baseline yet. Otherwise it returns true unless both the
     * permission flag and the on-state match the baseline. For example, a baseline of
     * permission=true, on=false compared with a current permission=true, on=true returns true.
     */
    private fun didBluetoothPermissionChange(): Boolean {
        val initialStatus = initializedBluetoothStatus ?: return false
        if (
            initialStatus.hasBluetoothPermissions == bluetoothStatus?.hasBluetoothPermissions &&
            bluetoothStatus?.isBluetoothOn?.let {
                initialStatus.isBluetoothOn == it
            } == true
        ) {
            return false
        }
        return true
    }

    /**
     * Built from the member id and the current timestamp, so two requests by the same member in
     * the same timestamp get the same id.
     */
    private fun generateRequestId(): Int {
        val timestamp: Long = DateTimeUtils.getCurrentTimestamp()
        return ("${Common.getMemberID(ApplicationPS.getInstance())}-$timestamp".hashCode().absoluteValue)
    }

    /**
     * ENTRY_BYPASS and READER_BYPASS items skip the proximity check; every other type needs the
     * reader nearby.
     */
    private fun validateManualUnlock(config: AvigilonAltaManualUnlockInfo): Boolean {
        return when (config.type) {
            AvigilonAltaItemType.ENTRY_BYPASS, AvigilonAltaItemType.READER_BYPASS -> true
            else -> isItemNearby(config.itemId)
        }
    }

    /**
     * True only when a reader now in range has an id equal to the configured item id.
     */
    private fun isItemNearby(itemId: Int): Boolean {
        val readersInRange: ArrayList<OpenpathReader> = OpenpathMobileAccessCore.getInstance().getReadersInRange(0)!!
        return readersInRange.any { it.id == itemId }
    }

    /**
     * Treats the timestamps and delayToSeconds as the same unit. With a delay of 30 and a last
     * success 10 ago, the result is 20; 40 ago gives -10, which is raised to 0. With no recorded
     * success, the result is 0.
     */
    private fun remainingManualUnlockDelay(config: AvigilonAltaManualUnlockInfo): Int {
        var remainingDelay = 0
        if (lastSuccessfulManualUnlock != null) {
            val currentTime = DateTimeUtils.getCurrentTimestamp()
            val timeSinceLastSuccessfulManualUnlock = currentTime - lastSuccessfulManualUnlock!!
            val delayToSeconds = config.delayToSeconds()
            remainingDelay = (delayToSeconds - timeSinceLastSuccessfulManualUnlock).coerceAtLeast(0L).toInt()
        }
        return remainingDelay
    }

    /**
     * Passes the item type, id and timeout from the config, plus a new request id; the SDK reports
     * back through onUnlockResponse.
     */
    private fun unlockItem(config: AvigilonAltaManualUnlockInfo) {
        OpenpathMobileAccessCore.getInstance().unlock(config.getItemType(), config.itemId, generateRequestId(), config.timeout)
    }

    private fun log(message: String) {
    }
}

/*
 * Runs one mobile keys operation (unlock, manual unlock or diagnose), chosen by a parcelled
 * config, inside a dialog fragment and shows each status reported back. show() puts the config
 * into the fragment arguments, onCreate reads it back along with the dialog handler, and every
 * onResume calls start(), which registers this fragment as the provider listener and branches on
 * the mode. Statuses pass through statusUpdated and updateUI, where the handler turns them into
 * MobileKeysDialogAttributes that applyAttributes draws. Button taps send the actions stored in
 * those attributes through doAction. A manual unlock requested before the provider is ready is
 * kept as a pending action and replayed later.
 */
package com.tordeno.android.golfer.mobilekeys

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieDrawable
import com.google.firebase.analytics.FirebaseAnalytics
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.MobileKeysViewBinding
import com.tordeno.android.util.FontType
import com.tordeno.android.util.LauncherFactory
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.util.launchAppPermissions

/**
 * Shows a modal dialog to notify the user about Mobile Keys events
 */
class MobileKeysDialog : DialogFragment(), MobileKeysProviderListener {

    private var _binding: MobileKeysViewBinding? = null
    /**
     * Throws if read outside the view lifetime, that is before onCreateView or after onDestroyView
     * has cleared _binding.
     */
    private val binding get() = _binding!!

    private var handler: MobileKeysDialogHandler? = null

    /**
     * Holds the attributes drawn last; both buttons read their actions from here, so a tap before
     * the first updateUI does nothing.
     */
    private var currentAttributes: MobileKeysDialogAttributes? = null
    private var isCanceled: Boolean = false

    /**
     * Holds an action put off until the provider reports READY_TO_USE; statusUpdated runs it and
     * doAction clears it.
     */
    private var pendingAction: MobileKeysDialogAction? = null
    private var config: MobileKeysDialogConfig? = null

    companion object {

        /** Displays a MobileKeysDialog */
        @JvmStatic
        fun show(context: Context, config: MobileKeysDialogConfig) {
            // supportFragmentManager exists only on a FragmentActivity, so any other context just
            // logs and no dialog appears.
            if (context is FragmentActivity) {
                val args = Bundle().apply {
                    putParcelable(CONFIG, config)
                }
                val dialog = MobileKeysDialog()
                dialog.arguments = args
                dialog.show(context.supportFragmentManager, TAG)
            } else {
                Log.d(TAG, "Context is not of type FragmentActivity")
            }
        }

        const val CONFIG = "config"
        val TAG = MobileKeysDialog::class.simpleName

        enum class Mode(val value: String) {
            UNLOCK("unlock"),
            MANUAL_UNLOCK("manualunlock"),
            DIAGNOSE("diagnose");

            companion object {
                /**
                 * Unknown or null values fall back to UNLOCK, so "diagnose" gives DIAGNOSE but
                 * "foo" gives UNLOCK.
                 */
                fun getMode(value: String?): Mode {
                    return when (value) {
                        DIAGNOSE.value -> {
                            DIAGNOSE
                        }
                        MANUAL_UNLOCK.value -> {
                            MANUAL_UNLOCK
                        }
                        else -> {
                            UNLOCK
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MaterialComponents_Dialog)

        arguments?.let {
            // API 33 and later use the typed getParcelable, older versions the untyped one;
            // without arguments config stays null and start() shows the error branch.
            config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CONFIG, MobileKeysDialogConfig::class.java)
            } else {
                it.getParcelable(CONFIG)
            }
        }

        // May be null, in which case updateUI draws the fixed not-supported error for every
        // status.
        handler = MobileKeysManager.getDialogHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = MobileKeysViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps outside the dialog do not close it; the button actions handle closing.
        dialog?.setCanceledOnTouchOutside(false)

        binding.mkTopTextView.typeface =
            ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
        binding.mkMessageTextView.typeface =
            ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR)

        binding.mkSecondaryButton.typeface =
            ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
        binding.mkSecondaryButton.setTextColor(Color.GRAY)
        binding.mkSecondaryButton.setOnClickListener {
            onSecondaryButtonClicked()
        }

        binding.mkActionButton.typeface =
            ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
        binding.mkActionButton.setTextColor(ApplicationPS.sharedInstance.menuSectionColor)
        binding.mkActionButton.setOnClickListener {
            onPrimaryButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a settings or permission screen opened by
        // launchPermission restarts the chosen flow.
        start()
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.8f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params

            // Uses the full system screen width minus 40 raw pixels, not dp; for example 1080
            // gives a 1040 pixel wide window with wrap-content height.
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            val dialogWindowWidth = displayWidth - 40
            val dialogWindowHeight = WindowManager.LayoutParams.WRAP_CONTENT
            window.setLayout(dialogWindowWidth, dialogWindowHeight)
        }

        // Logs the screen only while the fragment is attached, since requireContext and
        // requireActivity would throw otherwise.
        if (context != null && activity != null) {
            FirebaseAnalytics.getInstance(requireContext())
                .setCurrentScreen(requireActivity(), "MobileKeysDialog", null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Unregisters the listener so status callbacks stop reaching a fragment whose binding is
        // gone.
        MobileKeysManager.getInstance().removeProviderListener()
    }

    private fun start() {
        updateUI(MobileKeysStatus.INITIALIZING)
        isCanceled = false
        // Registered before the operation starts so its status callbacks reach statusUpdated.
        MobileKeysManager.getInstance().setProviderListener(this)
        when (config?.mode) {
            Mode.UNLOCK -> {
                startUnlocking()
            }
            Mode.MANUAL_UNLOCK -> {
                manualUnlock()
            }
            Mode.DIAGNOSE -> {
                diagnose()
            }
            else -> {
                // Also reached when config is null, since config?.mode is then null.
                updateUI(MobileKeysStatus.ERROR, arrayOf("Mobile keys not supported."))
            }
        }
    }

    private fun diagnose() {
        updateUI(MobileKeysStatus.DIAGNOSING)
        // The callback only pushes failures, and it routes them through statusUpdated so a pending
        // action still gets its check; a null error becomes an empty message.
        MobileKeysManager.startDiagnostic { status, error ->
            if (!status) {
                statusUpdated(MobileKeysStatus.ERROR, arrayOf(error ?: ""))
            }
        }
    }

    private fun startUnlocking() {
        isCanceled = false
        MobileKeysManager.unlock { success, error ->
            if (!success) {
                statusUpdated(MobileKeysStatus.ERROR, arrayOf(error ?: ""))
            }
        }
    }

    private fun manualUnlock() {
        isCanceled = false
        // If the provider is not ready, MANUAL_UNLOCK is stored and a diagnose runs instead; the
        // next statusUpdated that finds the provider READY_TO_USE replays manualUnlock.
        if (MobileKeysManager.getProviderStatus() == MobileKeysProviderStatus.READY_TO_USE) {
            MobileKeysManager.manualUnlock(config?.manualUnlockInfo) { status, message ->
                if (!status) {
                    statusUpdated(status = MobileKeysStatus.ERROR, messages = arrayOf(message ?: ""))
                }
            }
        } else {
            pendingAction = MobileKeysDialogAction.MANUAL_UNLOCK
            diagnose()
        }
    }

    private fun updateUI(status: MobileKeysStatus, messages: Array<String>? = null) {
        // Does nothing while detached (activity null); otherwise the handler result and the
        // drawing both run on the UI thread.
        activity?.runOnUiThread {
            handler?.let {
                currentAttributes = it.statusUpdated(requireContext(), status, messages)
            } ?: run {
                // The fallback has no action button title, so only the back button shows, with
                // whatever action the attributes hold by default.
                currentAttributes = MobileKeysDialogAttributes(
                    topTitle = getLocalizableString(R.string.prompt_error_header),
                    message = getLocalizableString(R.string.mk_not_supported),
                    secondaryButtonTitle = getLocalizableString(R.string.prompt_back_button),
                    animationName = "lottie_error"
                )
            }
            applyAttributes()
        }
    }

    private fun applyAttributes() {
        currentAttributes?.let {
            // Each text view and button is shown with its string when StringUtil accepts it, and
            // removed from layout (GONE) otherwise.
            if (StringUtil.isStringValid(it.topTitle)) {
                binding.mkTopTextView.text = it.topTitle
                binding.mkTopTextView.visibility = View.VISIBLE
            } else {
                binding.mkTopTextView.visibility = View.GONE
            }

            if (StringUtil.isStringValid(it.message)) {
                binding.mkMessageTextView.text = it.message
                binding.mkMessageTextView.visibility = View.VISIBLE
            } else {
                binding.mkMessageTextView.visibility = View.GONE
            }

            if (StringUtil.isStringValid(it.secondaryButtonTitle)) {
                binding.mkSecondaryButton.text = it.secondaryButtonTitle
                binding.mkSecondaryButton.visibility = View.VISIBLE
            } else {
                binding.mkSecondaryButton.visibility = View.GONE
            }

            if (StringUtil.isStringValid(it.actionButtonTitle)) {
                binding.mkActionButton.text = it.actionButtonTitle
                binding.mkActionButton.visibility = View.VISIBLE
            } else {
                binding.mkActionButton.visibility = View.GONE
            }

            // The divider between the buttons shows only when both buttons are visible.
            binding.mkVerticalDivider.visibility =
                if (binding.mkSecondaryButton.visibility != View.GONE && binding.mkActionButton.visibility != View.GONE) View.VISIBLE else View.GONE

            // The asset name is the attribute name plus ".json", so "lottie_error" loads
            // "lottie_error.json".
            binding.mkLottieAnimationView.setAnimation("${it.animationName}.json")
            if (it.loopAnimation) {
                binding.mkLottieAnimationView.repeatCount = LottieDrawable.INFINITE
                binding.mkLottieAnimationView.repeatMode = LottieDrawable.RESTART
            } else {
                // A repeat count of zero plays the animation once.
                binding.mkLottieAnimationView.repeatCount = 0
            }
            binding.mkLottieAnimationView.playAnimation()
        }
    }

    private fun cancel() {
        isCanceled = true
        dismiss()
    }

    private fun launchPermission(action: MobileKeysDialogAction) {
        // PERMISSIONS opens the app permission screen directly; BLUETOOTH and LOCATION go through
        // a launcher instead.
        if (action == MobileKeysDialogAction.PERMISSIONS) {
            launchAppPermissions(requireContext())
            return
        }

        // The launcher is keyed by a string: LOCATION gives "allowlocation" and BLUETOOTH gives
        // "enablebluetooth", with every other argument null or false.
        val launcher = LauncherFactory.CreateLauncher(
            context,
            null,
            false,
            null,
            null,
            if (action == MobileKeysDialogAction.LOCATION) "allowlocation" else "enablebluetooth",
            null
        )
        launcher.run()
    }

    /**
     * A null action closes the dialog, so a button whose attributes carry no action acts as
     * cancel.
     */
    private fun doAction(action: MobileKeysDialogAction?, fromPendingAction: Boolean = false) {
        action?.let {
            if (fromPendingAction) {
                // Cleared before dispatch so later status updates do not replay the same pending
                // action.
                pendingAction = null
            }
            when (it) {
                MobileKeysDialogAction.CANCEL -> {
                    cancel()
                }
                MobileKeysDialogAction.UNLOCK -> {
                    startUnlocking()
                }
                MobileKeysDialogAction.MANUAL_UNLOCK -> {
                    manualUnlock()
                }
                MobileKeysDialogAction.PERMISSIONS, MobileKeysDialogAction.BLUETOOTH, MobileKeysDialogAction.LOCATION -> {
                    launchPermission(it)
                }
                MobileKeysDialogAction.LOCATION_SERVICE -> {
                    // Directly launch location service settings
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        } ?: run {
            this.cancel()
        }
    }

    private fun onPrimaryButtonClicked() {
        currentAttributes?.let {
            doAction(it.actionButtonAction)
        }
    }

    private fun onSecondaryButtonClicked() {
        currentAttributes?.let {
            doAction(it.secondaryButtonAction)
        }
    }

    override fun statusUpdated(status: MobileKeysStatus, messages: Array<String>?) {
        // A pending action wins over drawing the status only when the provider is READY_TO_USE;
        // otherwise the status is drawn and the action stays pending.
        if (this.pendingAction != null && MobileKeysManager.getProviderStatus() == MobileKeysProviderStatus.READY_TO_USE) {
            doAction(this.pendingAction, true)
        } else {
            updateUI(status, messages)
        }
    }
}

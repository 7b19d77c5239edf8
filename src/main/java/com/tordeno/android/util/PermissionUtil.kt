/*
 * Checks and requests Android runtime permissions: location, notification and Bluetooth checks,
 * plus a request flow that first shows an explanation prompt before asking. askPermission is the
 * central path. If the permission is already granted it runs the caller's block. If Android
 * reports that a rationale should be shown, it can offer a prompt that opens the app's settings
 * screen. Otherwise it shows a prompt whose enable button either launches a registered
 * ActivityResultLauncher or calls ActivityCompat.requestPermissions. Prompt titles and texts come
 * from getPermissionName and getPermissionDescription, so a permission added to one of those
 * mappings should usually be added to the other.
 */
package com.tordeno.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R

/**
 * The Bluetooth runtime pair that exists from API 31 (S) on. A request for either one on S+ asks
 * for the whole array.
 */
val bluetoothPermissions: Array<String> = arrayOf(
    Manifest.permission.BLUETOOTH_SCAN,
    Manifest.permission.BLUETOOTH_CONNECT
)

fun Context.areNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

/**
 * Fine or coarse location is enough. With includesAlways on API 29+, background location must also
 * be granted. For example, coarse only plus background gives true, but fine without background
 * gives false. Below API 29 the includesAlways flag has no effect.
 */
fun Context.areLocationsEnabled(includesAlways: Boolean): Boolean {
    val context = this
    var granted: Boolean = isPermissionGranted(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    var locationPermissionEnabled: Boolean = granted || isPermissionGranted(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    if (includesAlways && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        granted =
            (locationPermissionEnabled && isPermissionGranted(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ))
        locationPermissionEnabled = granted
    }
    return locationPermissionEnabled
}

/**
 * Returns true below API 31, where these permissions do not exist at runtime. On 31+ it returns
 * false as soon as one entry in bluetoothPermissions is missing. It checks against the application
 * instance, so no Context is needed.
 */
fun isBluetoothEnabled(): Boolean {
    var bluetoothEnabled = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        for (permission in bluetoothPermissions) {
            if (ApplicationPS.getInstance().checkSelfPermission(permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                bluetoothEnabled = false
                break
            }
        }
    }
    return bluetoothEnabled
}

fun isPermissionGranted(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Asks for BLUETOOTH_SCAN, which askPermission widens to the full bluetoothPermissions pair. With
 * ignoreDenied false, nothing is shown once Android wants a rationale. The result arrives through
 * the activity's onRequestPermissionsResult with request code 0.
 */
fun askBluetoothPermissions(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        askPermission(
            activity,
            null,
            Manifest.permission.BLUETOOTH_SCAN,
            0,
            false,
            null
        )
    }
}

fun Activity.askPermission(launcher: ActivityResultLauncher<String>?, permission: String, run: (() -> Unit)?) =
    askPermission(this, launcher, permission, run = run)

/**
 * run is invoked only when the permission is already granted. After a new request, the outcome is
 * delivered to the launcher's callback or to onRequestPermissionsResult with requestCode, not to
 * run.
 */
fun askPermission(
    activity: Activity,
    launcher: ActivityResultLauncher<String>?,
    permission: String,
    requestCode: Int = 101,
    ignoreDenied: Boolean = true,
    run: (() -> Unit)?
) {
    if (ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        run?.invoke()
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permission
        )
    ) {
        // When ignoreDenied is false, this branch does nothing: no prompt is shown and run is not
        // invoked.
        if (ignoreDenied) {
            showPermissionPrompt(
                activity,
                permission
            ) { launchAppPermissions(activity) }
        }
    } else {
        showPermissionPrompt(activity, permission) {
            var code = requestCode
            if (launcher != null) {
                launcher.launch(permission)
            } else {
                // Negative request codes are clamped to 0, so -5 is sent as 0.
                if (code <= 0) {
                    code = 0
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (bluetoothPermissions.contains(permission)) {
                        ActivityCompat.requestPermissions(
                            activity, bluetoothPermissions,
                            code
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(permission),
                            code
                        )
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(permission),
                        code
                    )
                }
            }
        }
    }
}

/**
 * Opens the system app-details settings screen for this package. This is the only place the user
 * can re-enable a permission once the rationale branch is reached.
 */
fun launchAppPermissions(context: Context) {
    context.startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
    )
}

/**
 * Only four permissions have their own label. Every other permission, including BLUETOOTH_CONNECT
 * and the location permissions, gets the generic label.
 */
fun getPermissionName(permission: String): String {
    return when (permission) {
        Manifest.permission.CALL_PHONE -> {
            getLocalizableString(R.string.permission_phone)
        }

        Manifest.permission.CAMERA -> {
            getLocalizableString(R.string.permission_camera)
        }

        Manifest.permission.READ_CONTACTS -> {
            getLocalizableString(R.string.permission_contacts)
        }

        Manifest.permission.BLUETOOTH_SCAN -> {
            getLocalizableString(R.string.permission_bluetooth)
        }

        else -> {
            getLocalizableString(R.string.permission)
        }
    }
}

/**
 * Contacts keeps the generic "enable" text and appends the reason after a blank line. Bluetooth
 * replaces the generic text entirely with its own description. Both are formatted with the app
 * name.
 */
fun getPermissionDescription(permission: String): String {
    var description: String
    val name = getPermissionName(permission)
    description = String.format(getLocalizableString(R.string.permission_enable_message), name)
    if (permission == Manifest.permission.READ_CONTACTS) {
        val reason = String.format(
            getLocalizableString(R.string.permission_contact_description),
            getLocalizableString(R.string.pt_app_name)
        )
        description += " \n\n $reason"
    } else if (permission == Manifest.permission.BLUETOOTH_SCAN) {
        description = String.format(
            getLocalizableString(R.string.permission_bluetooth_description),
            getLocalizableString(R.string.pt_app_name)
        )
    }
    return description
}

/**
 * Registration must happen before the activity reaches STARTED, as AndroidX requires. The callback
 * receives true when the permission was granted.
 */
fun ComponentActivity.registerPermissionLauncher(
    callback: ActivityResultCallback<Boolean>
): ActivityResultLauncher<String> {
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        callback
    )
}

fun Fragment.registerPermissionLauncher(
    callback: ActivityResultCallback<Boolean>
): ActivityResultLauncher<String> {
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        callback
    )
}

/**
 * The enable button runs enableAction. The cancel button has no action, so cancelling only closes
 * the dialog.
 */
private fun showPermissionPrompt(context: Context, permission: String, enableAction: () -> Unit) {
    val title = String.format(
        getLocalizableString(R.string.permission_prompt_title),
        getPermissionName(permission)
    )
    val description = getPermissionDescription(permission)
    val enable = context.getString(R.string.permission_enable)
    val cancel = context.getString(R.string.prompt_cancel_button)
    PromptUtil.showAlertPrompt(context, title, description, enable, enableAction, cancel, null)
}

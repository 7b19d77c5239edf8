/*
 * Runs camera capture for an activity or fragment. Each secondary constructor registers a
 * permission launcher and a TakePicture launcher. launchCamera asks for the camera permission,
 * then starts capture into a fresh image URI. A successful capture goes to the host if it
 * implements CameraHandlerListener. photoUri is the state shared between launch and result.
 * Failures and denials appear as prompts, and a denial offers a link to the app's permission
 * settings.
 */
package com.tordeno.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.tordeno.android.golfer.R

class CameraHandler() {
    interface CameraHandlerListener {
        fun photoTaken(uri: Uri)
    }

    /**
     * Starts as Uri.EMPTY, which cameraResultsCallback treats like null, so nothing is reported
     * until a launch has set a real URI.
     */
    private var photoUri: Uri? = Uri.EMPTY
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * Launchers are registered here because the Activity Result API requires registration before
     * the host starts; the listener is null when the host does not implement the interface.
     */
    constructor(activity: ComponentActivity) : this() {
        val listener = activity as? CameraHandlerListener
        cameraPermissionLauncher = activity.registerPermissionLauncher {
            onPermissionCheck(activity, it)
        }
        cameraLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            onPhotoTaken(it, listener)
        }
    }

    /**
     * Permission results go through fragment.activity, which can be null once the fragment is
     * detached; then no prompt appears, because both error paths ignore a null context.
     */
    constructor(fragment: Fragment) : this() {
        val listener = fragment as? CameraHandlerListener
        cameraPermissionLauncher = fragment.registerPermissionLauncher {
            onPermissionCheck(fragment.activity, it)
        }
        cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            onPhotoTaken(it, listener)
        }
    }

    fun launchCamera(activity: Activity?) {
        try {
            val permissionLauncher = cameraPermissionLauncher
            // An instance built with the no-argument constructor has no launchers, so it always
            // takes this branch.
            if (activity == null || activity !is ComponentActivity || permissionLauncher == null || cameraLauncher == null) {
                showLaunchCameraError(activity)
            } else {
                // The block is passed to askPermission along with the permission launcher; a
                // result from that launcher re-enters launchCamera through onPermissionCheck.
                askPermission(
                    activity,
                    permissionLauncher,
                    Manifest.permission.CAMERA
                ) {
                    // The URI is stored before launch because the TakePicture result only reports
                    // success, not where the photo was saved.
                    photoUri = MediaUtil.getImageFileUri(activity)
                    cameraLauncher!!.launch(photoUri)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showCameraPermissionError(activity, getLocalizableString(R.string.camera_launched_system_error))
        }
    }

    fun showLaunchCameraError(context: Context?) {
        if (context != null) {
            PromptUtil.showErrorPrompt(
                context,
                getLocalizableString(R.string.camera_launched_error),
                getLocalizableString(R.string.prompt_back_button), null
            )
        }
    }

    private fun showCameraPermissionError(context: Context?, message: String) {
        if (context != null) {
            PromptUtil.showAlertPrompt(
                context,
                String.format(
                    getLocalizableString(R.string.permission_prompt_title),
                    getPermissionName(Manifest.permission.CAMERA)
                ),
                message,
                getLocalizableString(R.string.permission_settings),
                {
                    launchAppPermissions(context)
                },
                getLocalizableString(R.string.prompt_cancel_button),
                null
            )
        }
    }

    private fun onPermissionCheck(activity: Activity?, isChosen: Boolean) {
        if (isChosen) {
            launchCamera(activity)
        } else {
            showCameraPermissionError(activity, getLocalizableString(R.string.camera_launched_permission_error))
        }
    }

    /**
     * A cancelled or failed capture is dropped without any prompt.
     */
    private fun onPhotoTaken(isSuccessful: Boolean, cameraHandlerListener: CameraHandlerListener?) {
        if (isSuccessful) {
            this.cameraResultsCallback(cameraHandlerListener)
        }
    }

    private fun cameraResultsCallback(cameraHandlerListener: CameraHandlerListener?) {
        if (photoUri != null && photoUri != Uri.EMPTY && cameraHandlerListener != null) {
            cameraHandlerListener.photoTaken(photoUri!!)
        }
    }
}

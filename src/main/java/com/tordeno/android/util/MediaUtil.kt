/*
 * Helpers for the system photo picker, a zoomable image screen fed by a local URI or a remote URL,
 * permission-gated phone calls, and FileProvider content URIs for new image files. A picker
 * launcher must come from createPhotoPickerLauncher before launchPhotoPicker can start it, and the
 * chosen URIs arrive in the callback given at registration.
 */
package com.tordeno.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.tordeno.android.golfer.ZoomableImageActivity

/**
 * The package name is prepended, so package a.b yields authority
 * a.b.com.tordeno.android.golfer.provider, which must match a declared provider.
 */
const val FILE_PROVIDER_PATH = ".com.tordeno.android.golfer.provider"

object MediaUtil {
    @JvmStatic
    fun createPhotoPickerLauncher(activity: ComponentActivity, limit: Int?, callback: ActivityResultCallback<List<Uri>>): ActivityResultLauncher<PickVisualMediaRequest> {
        // registerForActivityResult must run before the activity reaches STARTED; a null limit
        // keeps the picker's default maximum.
        return if (limit == null) {
            activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), callback)
        } else {
            activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(limit), callback)
        }
    }

    @JvmStatic
    fun launchPhotoPicker(launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
        // Only images are offered, whatever limit the launcher was registered with.
        launcher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    @JvmStatic
    fun previewPhoto(activity: Activity, uri: Uri) {
        val intent = Intent(activity, ZoomableImageActivity::class.java)
        intent.putExtra("image_uri_key", uri.toString())
        activity.startActivity(intent)
    }

    @JvmStatic
    fun previewPhoto(activity: Activity, url: String, title: String? = null, canShare: Boolean = true) {
        val intent = Intent(activity, ZoomableImageActivity::class.java)
        intent.putExtra("image_url_key", url)
        intent.putExtra("image_title_key", title)
        intent.putExtra("image_enable_share_key", canShare)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun makePhoneCall(activity: Activity, number: String) {
        // The call intent is sent only from the block given to askPermission; ACTION_CALL dials
        // without a confirmation screen.
        activity.askPermission(null, Manifest.permission.CALL_PHONE) {
            activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
        }
    }

    @JvmStatic
    fun getFileProviderPath(context: Context) = "${context.applicationContext.packageName}$FILE_PROVIDER_PATH"

    fun getImageFileUri(context: Context): Uri {
        return FileProvider.getUriForFile(context, getFileProviderPath(context), Common.createImageFile(context))
    }
}

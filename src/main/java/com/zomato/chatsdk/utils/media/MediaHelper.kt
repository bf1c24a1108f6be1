package com.zomato.chatsdk.utils.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zomato.android.zmediakit.photos.photos.model.PickerSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputConfig
import com.zomato.chatsdk.init.ChatSdkInitializer
import java.io.File
import java.io.FileOutputStream

/**
 * Picks files for a form's media field: a photo from the camera (asking for its permission first), photos and videos
 * from the media kit's picker or other files from the device's picker, as [MediaCallback.getMediaConfig] names. Picked files are copied into the app's cache and their
 * paths handed to [MediaCallback.onMediaSelected]; a field that holds one file has its old file cleared first.
 */
class MediaHelper(private val callback: MediaCallback) {

    interface MediaCallback {
        fun clearSelectedMedia()

        fun getMediaConfig(): MediaInputConfig?

        fun onMediaSelected(filePaths: List<String>)
    }

    val permissionHelper = PermissionHelper()

    /** Opens what the field's config names as its source: the camera, or the picker over its content types. */
    fun openPicker(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val config = callback.getMediaConfig()
        if (config?.source == SOURCE_CAMERA) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launcher.launch(cameraIntent())
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
            return
        }
        val mimeTypes = config?.mimeTypes.orEmpty()
        // Photos and videos are picked in the media kit's picker, which hands back their paths.
        if (mimeTypes.isNotEmpty() && mimeTypes.all { it.startsWith("image/") || it.startsWith("video/") }) {
            val mediaType = when {
                mimeTypes.all { it.startsWith("image/") } -> "media_type_image"
                mimeTypes.all { it.startsWith("video/") } -> "media_type_video"
                else -> "media_type_image_and_video"
            }
            launcher.launch(Intent(activity, SelectMediaActivity::class.java).putExtra("source", PickerSource.CHAT)
                .putExtra("media_type", mediaType).putExtra("SHOW_PREVIEW", true)
                .putExtra("maximum_media_select_limit", config?.maxCount ?: 10))
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeTypes.singleOrNull() ?: "*/*"
            if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, (config?.maxCount ?: 2) > 1)
        }
        launcher.launch(intent)
    }

    /** The new-ticket page's name for [onMediaResult]. */
    fun handleResult(result: ActivityResult) = onMediaResult(result)

    /** A camera or picker result: its files are copied into the cache and handed on. A cancelled one adds nothing. */
    fun onMediaResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val paths = ArrayList<String>()
        @Suppress("DEPRECATION")
        (data.extras?.get("data") as? Bitmap)?.let { photo -> savePhoto(photo)?.let(paths::add) }
        val clip = data.clipData
        val picked = data.getStringArrayListExtra("selected_media_string_list")
        if (picked != null) {
            picked.forEach { copyToCache(Uri.parse(it))?.let(paths::add) }
        } else if (clip != null) {
            for (i in 0 until clip.itemCount) copyToCache(clip.getItemAt(i).uri)?.let(paths::add)
        } else {
            data.data?.let { uri -> copyToCache(uri)?.let(paths::add) }
        }
        if (paths.isEmpty()) return
        if (callback.getMediaConfig()?.maxCount == 1) callback.clearSelectedMedia()
        callback.onMediaSelected(paths)
    }

    /** A picker's result for [activity]; dropped once the activity is finishing. */
    fun handleResult(activity: Activity, result: ActivityResult) {
        if (activity.isFinishing) return
        handleResult(result)
    }

    private fun cameraIntent() = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    private fun mediaDir(): File =
        File(ChatSdkInitializer.requireApplication().cacheDir, "ticket_media").apply { mkdirs() }

    private fun savePhoto(photo: Bitmap): String? = runCatching {
        val file = File(mediaDir(), "photo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    }.getOrNull()

    private fun copyToCache(uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme == "file") return uri.path
        return runCatching {
            val resolver = ChatSdkInitializer.requireApplication().contentResolver
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "file"
            val file = File(mediaDir(), "${System.currentTimeMillis()}_$name")
            resolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } } ?: return null
            file.absolutePath
        }.getOrNull()
    }

    /** The camera permission's answer: once granted, the camera opens through [cameraLauncher]. */
    inner class PermissionHelper {
        fun handlePermissionResult(
            activity: Activity,
            cameraLauncher: ActivityResultLauncher<Intent>,
            requestId: Int,
            grantResults: IntArray,
        ) {
            if (requestId != REQUEST_CAMERA) return
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } && !activity.isFinishing) {
                cameraLauncher.launch(cameraIntent())
            }
        }
    }

    companion object {
        const val SOURCE_CAMERA = "camera"
        const val SOURCE_AUDIO = "audio"
        const val REQUEST_CAMERA = 211
    }
}

package com.application.services.partner.utils.photoshoot.ui.fragment

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** True when [uri] names content that can be opened for reading (a capture that was written). */
fun Context.checkUriExists(uri: Uri?): Boolean =
    uri != null && runCatching { contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false }.getOrDefault(false)

/**
 * The gallery page's pick without preview or crop: the photo at [path] goes back to the asker as the flow's pick
 * result, and the page closes.
 */
suspend fun importPhoto(path: String, fragment: Fragment) = withContext(Dispatchers.Main) {
    if (!fragment.isAdded) return@withContext
    val manager = fragment.parentFragmentManager
    manager.setFragmentResult("pick_photo_request", Bundle().apply {
        putString("arg_photo_path", path)
        putInt("operation_result", Activity.RESULT_OK)
    })
    manager.popBackStack()
}

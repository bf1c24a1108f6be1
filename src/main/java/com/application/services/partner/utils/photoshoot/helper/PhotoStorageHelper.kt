package com.application.services.partner.utils.photoshoot.helper

import android.content.Context
import android.os.Environment
import java.io.File

/** Where the photo flow keeps the photos it takes: the app's own pictures folder (its files folder without one). */
class PhotoStorageHelper(context: Context) {

    val storageDir: File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")).apply { mkdirs() }

    companion object {
        /** A new photo's file name under the storage folder, named by where it comes from and when. */
        fun getSubDirectory(source: String): String = "${source}_${System.currentTimeMillis()}.jpg"
    }
}

package com.zomato.chatsdk.activities.fragments

import android.content.Intent

/** Reads what a device picker returned. */
object MediaPickerUtils {
    /** The addresses of the files picked: all of a multiple pick, else the one picked; none when nothing was. */
    @JvmStatic
    fun getPickedUris(intent: Intent?): List<String> {
        intent ?: return emptyList()
        val clip = intent.clipData
        if (clip != null) return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri?.toString() }
        return listOfNotNull(intent.data?.toString())
    }
}

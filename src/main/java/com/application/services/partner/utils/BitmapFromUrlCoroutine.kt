/*
 * Loads a URL into a bitmap through Glide, blocking an IO worker thread on the request's future
 * until it finishes. Load failures are printed and give a null result instead of an exception.
 */
package com.application.services.partner.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun getBitmapFromUrl(
    context: Context,
    url: String,
): Bitmap? = withContext(Dispatchers.IO) {
    try {
        suspendCoroutine<Bitmap> { continuation ->
            try {
                continuation.resume(
                    Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrows into the suspending call, so the outer catch turns it into null.
                continuation.resumeWithException(e)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

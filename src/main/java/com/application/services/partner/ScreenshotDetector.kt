/*
 * Registers a ContentObserver on MediaStore external images while its lifecycle owner is resumed.
 * The constructor adds the detector to the owner's lifecycle. onResume starts observing when
 * autoStart is true, and onPause unregisters and clears the observer, so each resume registers
 * afresh. ScreenshotObserver receives this detector together with a main-looper Handler. When
 * there is no context or no content resolver, startObserving leaves observer null.
 */
package com.application.services.partner

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches MediaStore external images, delivering change callbacks on the main thread. listener is
 * cleared in onDestroy, but the content observer is removed only in onPause.
 */
class ScreenshotDetector(
    val context: Context? = null,
    lifecycleOwner: LifecycleOwner? = null,
    shouldStartAutomatically: Boolean = true,
    var listener: (() -> Unit)? = null
) : DefaultLifecycleObserver {

    /**
     * Non-null only while registered. startObserving checks it so the observer is never registered
     * twice.
     */
    var observer: ScreenshotObserver? = null
    /**
     * Read on every onResume, so changing it affects the next resume.
     */
    var autoStart = shouldStartAutomatically
    var imageUri: Uri? = null

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }


    override fun onResume(owner: LifecycleOwner) {
        if (autoStart) {
            startObserving()
        }
    }

    fun startObserving() {
        if (observer == null) {
            val contentResolver = context?.contentResolver
            observer = if (context != null && contentResolver != null) {
                val handler = Handler(Looper.getMainLooper())
                ScreenshotObserver(this,handler).also {
                    // Passes notifyForDescendants as true, so changes to individual image entries
                    // under the collection URI are reported as well.
                    contentResolver.registerContentObserver(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        true,
                        it
                    )
                }
            } else {
                null
            }
        }

    }


    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listener = null
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        // An observer exists only when context was non-null, so this unregisters through the same
        // resolver used to register it.
        observer?.let { observer -> context?.contentResolver?.unregisterContentObserver(observer) }
        observer = null
    }

    companion object
}

/*
 * Stores each WebView permission request on the fragment, and grants audio capture when the first
 * requested resource is audio capture, the fragment is attached to an activity that is not
 * finishing or destroyed, and the app holds the audio permission. The grant is posted to the
 * fragment's handler. A request whose first resource is anything else is only logged.
 */
package com.zomato.android.zcommons.webview.ui

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/**
 * WebChromeClient that grants audio capture requests of the page when the app holds the permission.
 */
class PermissionWebChromeClient(@JvmField val fragment: WebViewFragment) : WebChromeClient() {

    class GrantAudioRunnable(@JvmField val fragment: WebViewFragment) : Runnable {
        override fun run() {
            fragment.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        fragment.permissionRequest = request
        val resources = request?.resources
        if (resources != null && resources.isNotEmpty()) {
            // Only the first resource is checked, so audio-then-video is granted audio only, while
            // video-then-audio is logged and never granted.
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == resources[0]) {
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    activity?.let {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            if (PermissionChecks.checkAudioPermission(it)) {
                                fragment.handler.post(GrantAudioRunnable(fragment))
                            }
                        }
                    }
                }
            } else {
                AtomicInitHolder.logMessage("Permission request not supported " + resources[0])
            }
        }
    }
}

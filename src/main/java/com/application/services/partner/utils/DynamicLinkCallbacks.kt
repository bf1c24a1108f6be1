package com.application.services.partner.utils

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with the short link, or with [longLink] when the service gave none. */
class DynamicLinkResultCallback(
    private val longLink: String,
    private val continuation: Continuation<String>,
) : (ShortDynamicLink) -> Unit {
    override fun invoke(result: ShortDynamicLink) {
        continuation.resume(result.shortLink?.toString() ?: longLink)
    }
}

/** Resumes [continuation] with the failure. */
class DynamicLinkFailureListener(private val continuation: Continuation<String>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}

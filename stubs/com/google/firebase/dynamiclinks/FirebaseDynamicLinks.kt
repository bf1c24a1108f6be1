/*
 * Stand-in for Firebase Dynamic Links, which the registry serves only as 18.0.0 (2019), without the Kotlin
 * extensions the app calls (Firebase.dynamicLinks, shortLinkAsync). Shortening a link is the work of
 * Firebase's service, which can't be had here: every request fails as it does when the service is
 * unavailable, and the caller reports the failure.
 */
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApiNotAvailableException

class FirebaseDynamicLinks internal constructor() {
    internal companion object {
        val instance = FirebaseDynamicLinks()
    }
}

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.instance

/** A link to shorten: its domain and the long link. */
class DynamicLink {
    class Builder internal constructor() {
        internal var domain: String? = null
        internal var longLink: Uri? = null

        fun setDynamicLinkDomain(domain: String?): Builder = apply { this.domain = domain }

        fun setLongLink(longLink: Uri): Builder = apply { this.longLink = longLink }
    }
}

/** A shortened link. */
interface ShortDynamicLink {
    val shortLink: Uri?

    object Suffix {
        const val UNGUESSABLE = 1
        const val SHORT = 2
    }
}

fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> {
    DynamicLink.Builder().init()
    return Tasks.forException(FirebaseApiNotAvailableException("Firebase Dynamic Links is not available"))
}

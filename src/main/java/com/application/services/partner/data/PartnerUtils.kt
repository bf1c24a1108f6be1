package com.application.services.partner.data

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.deeplinkrouter.DeepLinkRouter

/** Small helpers the app's screens share: deep-link hand-off, colours, parcel writes. */
object PartnerUtils {

    /** Hands a deep link to the screen or host that routes it. */
    @JvmStatic
    fun navigateToDeepLink(router: DeepLinkRouter, uri: Uri?, bundle: Bundle? = null) {
        router.routeDeepLink(uri, bundle)
    }

    @JvmStatic
    fun getColorValue(context: Context, resources: Resources, @ColorRes id: Int): Int =
        ResourcesCompat.getColor(resources, id, context.theme)

    /** The text without surrounding whitespace; null gives "". */
    @JvmStatic
    fun trimToString(text: CharSequence?): String = text?.toString()?.trim().orEmpty()
}

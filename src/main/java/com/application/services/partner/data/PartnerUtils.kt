package com.application.services.partner.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.deeplinkrouter.DeepLinkRouter

/** Small helpers the app's screens share: deep-link hand-off, colours, parcel writes. */
object PartnerUtils {

    /** Hands a deep link to the screen or host that routes it. */
    @JvmStatic
    fun navigateToDeepLink(router: DeepLinkRouter, uri: Uri?, bundle: Bundle? = null) {
        router.routeDeepLink(uri, bundle)
    }

    /**
     * Routes the given link or the one a screen was opened with: the activity's data, or its "deeplink" extra with
     * "deeplink_data" (a notification's, the supplies module's hand-back).
     */
    @JvmStatic
    fun navigateToDeepLinkFromNotification(router: DeepLinkRouter, uri: Uri? = null) {
        val intent = (router as? Activity)?.intent
        val link = uri ?: intent?.data ?: intent?.getStringExtra("deeplink")?.let(Uri::parse) ?: return
        router.routeDeepLink(link, intent?.getBundleExtra("deeplink_data"))
    }

    /** Opens the system's share sheet with [text] (none when null), for the user to pick an app. */
    @JvmStatic
    fun openShareApp(activity: Activity, text: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        if (text != null) send.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    @JvmStatic
    fun getColorValue(context: Context, resources: Resources, @ColorRes id: Int): Int =
        ResourcesCompat.getColor(resources, id, context.theme)

    /** Paints the window's background a plain colour (0 for transparent). */
    @JvmStatic
    fun setWindowBackground(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /** A drawable of the app's resources in the context's theme; a missing one fails with [what]. */
    @JvmStatic
    fun getDrawable(context: Context, resources: Resources, @DrawableRes id: Int, what: String): Drawable =
        checkNotNull(ResourcesCompat.getDrawable(resources, id, context.theme)) { what }

    @JvmStatic
    fun getDimensionPixelSize2(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

    /**
     * Sets [text] on [textView] and gives it [visibility] (0 = VISIBLE); [view] and [name] name the
     * bound view the text belongs to, which must be present.
     */
    @JvmStatic
    fun setTextSafe(view: View?, name: String, textView: TextView, text: CharSequence?, visibility: Int) {
        checkNotNull(view) { name }
        textView.text = text
        textView.visibility = visibility
    }

    /** The text without surrounding whitespace; null gives "". */
    @JvmStatic
    fun trimToString(text: CharSequence?): String = text?.toString()?.trim().orEmpty()

    /** The string [id] of [resources] filled with the first [count] of [args]. */
    @JvmStatic
    fun getStringWithArgs(args: Array<out Any?>, count: Int, resources: Resources, @StringRes id: Int, what: String): String =
        resources.getString(id, *args.take(count).toTypedArray())
}

/** [PartnerUtils.trimToString] as an extension, as the supplies sign-up's watchers call it. */
fun CharSequence?.trimToString(): String = PartnerUtils.trimToString(this)

/** Hands [uri] to this screen or host to route, as [PartnerUtils.navigateToDeepLink] does. */
fun DeepLinkRouter.navigateToDeepLink(uri: Uri?, bundle: Bundle? = null) = PartnerUtils.navigateToDeepLink(this, uri, bundle)

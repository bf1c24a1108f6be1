package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.application.services.partner.R
import com.application.services.uikit.utils.ColorParseUtils
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.tracking.TrackingDataBundle
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.application.services.uikit.utils.TextData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/** String, link and bundle helpers shared by the app's screens. */
object StringUtils {

    /** Whether the business report widget is already on the home screen (some widget of it is placed). */
    fun isAvailable(context: Context): Boolean =
        android.appwidget.AppWidgetManager.getInstance(context)?.getAppWidgetIds(
            android.content.ComponentName(context, com.application.services.partner.ui.widget.BusinessReportWidgetProvider::class.java)
        )?.isNotEmpty() == true

    /** The query parameters of a link; a repeated name keeps its last value. */
    fun getQueryMap(uri: Uri?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (uri == null || uri.isOpaque) return map
        for (name in uri.queryParameterNames) {
            map[name] = uri.getQueryParameters(name).lastOrNull().orEmpty()
        }
        return map
    }

    /** The colour a server hex string names, or null when it is blank or not a colour. */
    fun parseColor(context: Context?, color: String?): Int? = ColorParseUtils.parseColor(color)

    /** The link in text, parsed (null for none). */
    fun parseUrl(url: String?): Uri? = url?.let(Uri::parse)

    /** A link's query parameters, each name with its first value. */
    fun getQueryParams(uri: Uri): Map<String, String> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }

    fun toUri(url: String): Uri = Uri.parse(url)

    /** The title of the orders tab's first status tab. */
    fun getPreparingTabTitle(): String = ResourceUtils.getString(R.string.tag_preparing)

    fun toBundle(map: Map<String, String?>?): Bundle = Bundle().apply {
        map?.forEach { (key, value) -> putString(key, value) }
    }

    /** A bundle's text values by key (null and other values left out): toBundle's inverse. */
    fun toMap(bundle: Bundle): Map<String, String> =
        bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()

    /**
     * The screen a link names: the host of an app link (partner-app://trouble-shoot), the first
     * path segment of a web link (https://host/trouble-shoot).
     */
    fun getDeepLinkAction(uri: Uri?): String? =
        if (uri?.isWebLink() == true) uri.pathSegments.firstOrNull() else uri?.host

    /** The part of a link after its action: partner-app://offers/offer-config gives "offer-config". */
    fun getSubAction(uri: Uri?): String? =
        if (uri?.isWebLink() == true) uri.pathSegments.getOrNull(1) else uri?.pathSegments?.firstOrNull()

    private fun Uri.isWebLink() = scheme.equals("http", true) || scheme.equals("https", true)

    fun nullSafe(text: String?): String = text.orEmpty()

    fun nullToEmpty(text: String?): String = text.orEmpty()

    /** A person's name as shown: trimmed, each word capitalised ("ravi kumar" gives "Ravi Kumar"). */
    fun formatName(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+")).joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

    fun orEmpty(text: String?): String = text.orEmpty()

    fun safeString(text: String?): String = text.orEmpty()

    fun normalizeKey(key: String?): String = key.orEmpty()

    /** The url of an image to load; a blank one is none. */
    fun getImageUrl(url: String?): String? = url?.takeIf { it.isNotBlank() }

    fun toQueryValue(value: String?): String = value.orEmpty()

    fun getTagName(name: String?): String = name.orEmpty()

    fun toCharSequence(text: String?): CharSequence = text.orEmpty()

    /** A text with nothing to show: none, or an empty one. */
    fun isEmpty(textData: TextData?): Boolean = textData?.text.isNullOrEmpty()

    /** A config's tracking entries as its list item's tracking data: the first entry's table and payload; none gives null. */
    fun toTrackingDataBundle(list: List<TrackingData>): TrackingDataBundle? =
        list.firstOrNull()?.let { TrackingDataBundle(it.tableName, it.payload) }

    /** The date [date] gives in [format]; null when it is absent or does not parse. */
    fun parseDate(date: String?, format: SimpleDateFormat): Date? =
        try { date?.let(format::parse) } catch (e: ParseException) { null }

    fun toUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }

    /** Whether the text is a whole number, so that its toInt() succeeds. */
    fun isNumeric(text: String?): Boolean = text?.toIntOrNull() != null

    /** The text with the first occurrence of part in bold, as screens set off a value within a sentence. */
    fun highlight(text: CharSequence, part: CharSequence?): SpannableStringBuilder = SpannableStringBuilder(text).apply {
        val start = if (part.isNullOrEmpty()) -1 else text.indexOf(part.toString())
        if (start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, start + part!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Opens [url] in the app that shows web pages. */
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            "MerchantLogger".logException(e, "No app opens $url")
        }
    }

    /** Opens a mail app with a new mail to [email]. */
    fun sendEmail(context: Context, email: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            "MerchantLogger".logException(e, "No app sends mail")
        }
    }

    /** The addresses of a comma-separated list, trimmed, blanks left out. */
    fun getEmailRecipients(addresses: String?): Array<String> =
        addresses.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()

    /** Opens a mail app on a new mail to [recipients]. */
    fun composeEmail(context: Context, recipients: Array<String>) {
        try {
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, recipients)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            "MerchantLogger".logException(e, "No app sends mail")
        }
    }

    fun parseDeeplink(link: String): Uri = Uri.parse(link)

    fun toLabel(text: String?): String = text.orEmpty()

    fun formatLabel(text: String?): String = text.orEmpty()

    /** [text] as typed text to keep: empty for none, without control characters (line breaks stay). */
    fun sanitize(text: String?): String = text.orEmpty().filter { it == '\n' || !it.isISOControl() }

    /** Text to show for [text]: empty when there is none (a view set with it then hides). */
    fun toDisplayText(text: CharSequence?): String = text?.toString().orEmpty()

    /** Opens this app's page in the system settings. */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** A file's bytes as Base64 text (default alphabet, one line), as a request carries an attachment. */
    fun fileToBase64(file: java.io.File): String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)

    /** The key a story's media is cached under (memory and disk): its url without surrounding blanks. */
    fun toCacheKey(url: String): String = url.trim()

    /**
     * A tap area's touches: [onTap] on a short tap; holding past the long-press time runs [onHold],
     * and lifting the finger after it runs [onRelease].
     */
    fun setTouchHandlers(view: View, onTap: () -> Unit, onHold: () -> Unit, onRelease: () -> Unit) {
        var held = false
        val hold = Runnable {
            held = true
            onHold()
        }
        view.setOnTouchListener { touched, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    held = false
                    touched.postDelayed(hold, ViewConfiguration.getLongPressTimeout().toLong())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touched.removeCallbacks(hold)
                    if (held) {
                        onRelease()
                    } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                        touched.performClick()
                        onTap()
                    }
                }
            }
            true
        }
    }
}

/** Decodes Base64 (default alphabet) text to a UTF-8 string. */
fun String.decodeBase64(): String = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)

/** Cuts a message to the length an analytics value may have. */
fun String.limit(maxLength: Int = 100): String = take(maxLength)

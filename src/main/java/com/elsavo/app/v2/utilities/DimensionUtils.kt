package com.elsavo.app.v2.utilities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.Group
import androidx.core.widget.doAfterTextChanged
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.CoroutineScope
import okhttp3.Headers

/** Small conversions the supplies module shares. */
object DimensionUtils {
    /** A button's label: its text, or null when it has none. */
    @JvmStatic
    fun getText(cta: com.elsavo.app.hpuikit.models.CTA?): String? = cta?.text?.takeIf { it.isNotBlank() }

    /** A copy of each widget of [widgets], for a screen to change without touching the list an adapter shows. */
    @JvmStatic
    fun copyList(widgets: List<com.elsavo.app.v2.widgets.HPWidgetConfig>): List<com.elsavo.app.v2.widgets.HPWidgetConfig> =
        widgets.map { it.copy() }

    /** A date as the pages show it (dd/MM/yyyy, see [DATE_FORMAT]) in the server's form (yyyy-MM-dd); other text as it is. */
    @JvmStatic
    fun formatDate(date: String?): String = com.application.services.partner.utils.reformatDate(
        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US), date, java.text.SimpleDateFormat(DATE_FORMAT, java.util.Locale.US)
    )

    /** A quantity or amount as the pages show it: whole numbers without decimals, others with up to two. */
    @JvmStatic
    fun format(value: Double): String =
        java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** How the pages show a date a user picks. */
    const val DATE_FORMAT = "dd/MM/yyyy"

    /** The response headers by their lower-case name (the last value of a repeated header). */
    @JvmStatic
    fun headersToMap(headers: Headers): Map<String, String> = headers.names().associate { it.lowercase() to headers[it].orEmpty() }

    /** [url] when it is a web address (http or https) an image can be loaded from, else null. */
    @JvmStatic
    fun getValidUrl(url: String?): String? =
        url?.trim()?.takeIf { it.startsWith("http://", true) || it.startsWith("https://", true) }

    /** [dp] in pixels on this screen (radii, elevations). */
    @JvmStatic
    fun dpToPx(dp: Float): Float = ViewUtils2.dpToPxFloat(dp)

    /** [dp] in pixels; null for none. */
    @JvmStatic
    fun dpToPxOrNull(dp: Int?): Float? = dp?.let { dpToPx(it.toFloat()) }

    /** [dp] in whole pixels (sizes, strokes). */
    @JvmStatic
    fun dpToPxInt(dp: Float): Int = ViewUtils2.dpToPx(dp)

    /** A whole number of dp as whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPxInt(dp.toFloat())

    /** The colour a "#RRGGBB" string names, or null when it names none. */
    @JvmStatic
    fun parseColor(color: String?): Int? = HPViewUtils.parseColorOrNull(color)

    /** [color] when it names a colour ("#RRGGBB", "#AARRGGBB" or a colour name), else null. */
    @JvmStatic
    fun getColorCode(color: String?): String? = color?.trim()?.takeIf { HPViewUtils.parseColorOrNull(it) != null }

    /** A new list holding [list]'s items, which a screen changes without touching the list it came from. */
    fun <T> copyOf(list: List<T>): ArrayList<T> = ArrayList(list)

    /** A list as an ArrayList, to travel in a screen's extras; null stays null. */
    fun <T> wrapForExtras(list: List<T>?): ArrayList<T>? = list?.let { ArrayList(it) }

    /** A corner radius in dp as pixels; none is 0. */
    @JvmStatic
    fun getRadius(radius: Float?): Float = dpToPx(radius ?: 0f)

    /** An email address as the profile shows it: trimmed. */
    @JvmStatic
    fun formatEmail(email: String): String = email.trim()

    /** Shows the group's views, or takes them out of the layout. */
    @JvmStatic
    fun setGroupVisibility(group: Group, isVisible: Boolean) {
        group.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The field's handlers as [addTextChangedListener] runs them (with a [scope], once the text has rested
     * [delay] ms), with [onEdit] first, at once, on every edit.
     */
    fun EditText.addTextWatchers(
        onEdit: (() -> Unit)?,
        scope: CoroutineScope?,
        delay: Long,
        beforeTextChanged: ((Editable) -> Unit)?,
        onTextChanged: ((Editable) -> Unit)?,
        afterTextChanged: ((Editable) -> Unit)?
    ): TextWatcher {
        onEdit?.let { action -> doAfterTextChanged { action() } }
        return addTextChangedListener(scope, delay, beforeTextChanged, onTextChanged, afterTextChanged)
    }
}

/** This many dp in whole pixels on this screen; none is 0. */
fun Float?.toPx(): Int = DimensionUtils.dpToPxInt(this ?: 0f)

/** This many dp in pixels on this screen; none is 0. */
fun Float?.toPxFloat(): Float = DimensionUtils.dpToPx(this ?: 0f)

/** This many dp in whole pixels on this screen. */
val Int.dp: Int
    get() = DimensionUtils.dpToPxInt(toFloat())

/** This many dp in pixels on this screen. */
val Float.dp: Float
    get() = DimensionUtils.dpToPx(this)

/** This many dp in whole pixels on this screen. */
fun Number.dpToPx(): Int = DimensionUtils.dpToPxInt(toFloat())

/** This many dp in pixels on this screen. */
val Number.dpFloat: Float
    get() = DimensionUtils.dpToPx(toFloat())

/** This many dp in pixels on this screen; none is 0. */
fun Number?.dpFloatOrZero(): Float = DimensionUtils.dpToPx(this?.toFloat() ?: 0f)

/** The file's size in MB (1024 × 1024 bytes), as the sign-up's document checks compare it. */
val java.io.File.fileSizeMb: Double
    get() = length() / (1024.0 * 1024.0)

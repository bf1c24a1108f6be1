/*
 * A process-wide singleton that resolves colours, dimensions, drawables, fonts and strings through
 * one stored Context, and builds partly styled text. mContext must be assigned before the resource
 * methods run; reading it earlier throws UninitializedPropertyAccessException. dpToPx alone works
 * from the Resources passed to it. Several methods give the same result, such as getString and
 * getString2 or getDimension and getTextDimension.
 */
package com.application.services.uikit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

object ResourceUtils2 {
    /**
     * The lint check for a static Context is suppressed; whatever context is assigned stays
     * reachable as long as this object does.
     */
    @SuppressLint("StaticFieldLeak") lateinit var mContext: Context

    /**
     * The added 0.5 makes a later Int truncation round to nearest, and the Float keeps that
     * offset, e.g. 10dp at density 2 gives 20.5.
     */
    fun dpToPx(resources: Resources, dp: Float): Float = dp * resources.displayMetrics.density + 0.5f

    fun resolveThemeColor(attr: Int, themedContext: Context): Int {
        val value = TypedValue()
        themedContext.theme.resolveAttribute(attr, value, true)
        // With reference resolution on, a colour resource reference gives a resourceId that is
        // loaded with mContext's theme, while a literal colour sits in value.data.
        return if (value.resourceId != 0) mContext.resources.getColor(value.resourceId, mContext.theme) else value.data
    }

    fun getColor(@ColorRes id: Int): Int = mContext.resources.getColor(id, mContext.theme)

    /**
     * Returns the scaled pixel value as an unrounded Float.
     */
    fun getDimension2(@DimenRes id: Int): Float = mContext.resources.getDimension(id)

    fun getDimensionOffset(@DimenRes id: Int): Int = mContext.resources.getDimensionPixelOffset(id)

    /**
     * Size rounds to whole pixels and gives at least 1 for a non-zero value, whereas offset
     * truncates.
     */
    fun getDimensionSize(@DimenRes id: Int): Int = mContext.resources.getDimensionPixelSize(id)

    /**
     * Uses the theme-aware Resources.getDrawable, and getDrawable delegates here.
     */
    fun getDrawable2(@DrawableRes id: Int): Drawable = mContext.resources.getDrawable(id, mContext.theme)
    fun getDrawable(@DrawableRes id: Int): Drawable = getDrawable2(id)

    fun getTypeface(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(mContext, id)

    /**
     * The percent is a fraction of the screen width, e.g. 1080 px × 0.8 gives 864.
     */
    fun getWidthPercent(percent: Float): Int = (mContext.resources.displayMetrics.widthPixels * percent).roundToInt()

    /**
     * The quantity only selects the plural form; formatArgs fill the placeholders, so the count
     * must be passed again if the string shows it.
     */
    fun getQuantityString2(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String = mContext.resources.getQuantityString(id, quantity, *formatArgs)

    fun getString2(@StringRes id: Int): String = mContext.getString(id)
    fun getString(@StringRes id: Int): String = mContext.getString(id)
    fun getDimension(@DimenRes id: Int): Float = mContext.resources.getDimension(id)
    /** A text size resource in px. */
    fun getTextDimension(@DimenRes id: Int): Float = mContext.resources.getDimension(id)
    fun getDimensionPixelSize(@DimenRes id: Int): Int = mContext.resources.getDimensionPixelSize(id)
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = mContext.resources.getDimensionPixelOffset(id)

    /**
     * The Int fills the string's first format placeholder.
     */
    fun getStringWithInt(@StringRes id: Int, value: Int): String = mContext.resources.getString(id, value)

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String = mContext.resources.getString(id, *formatArgs)

    /** [text] with [part] (where it occurs) in [color], and bold when [bold]. */
    fun getSpannableString(color: Int, text: String, part: String, bold: Boolean): CharSequence {
        val spannable = android.text.SpannableString(text)
        // Only the first occurrence of part gets styled.
        val start = text.indexOf(part)
        // When part does not occur, the text is returned with no styling.
        if (start < 0) return spannable
        val end = start + part.length
        // Exclusive flags keep the spans from spreading onto text inserted at either edge; e.g.
        // text "Total 5 items" with part "5" styles index 6 to 7.
        spannable.setSpan(android.text.style.ForegroundColorSpan(color), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) spannable.setSpan(android.text.style.StyleSpan(Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}

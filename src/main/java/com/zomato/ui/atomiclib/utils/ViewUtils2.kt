package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** View helpers of the UI kit: colours from server data, sizes, text and image binding. */
object ViewUtils2 {

    /**
     * The colour a server colour names: "#hex" value first, else the palette colour
     * sushi_<type>_<tint> (or sushi_<type> without a tint), with alpha applied; null when it names
     * none.
     */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? {
        colorData ?: return null
        val base = colorData.value?.takeIf { it.isNotBlank() }?.let { parseColor(it) }
            ?: paletteColor(context, colorData.type, colorData.tint)
            ?: return null
        val alpha = colorData.alpha ?: colorData.transparency?.let { 1 - it } ?: return base
        return Color.argb((alpha.coerceIn(0.0, 1.0) * 255).toInt(), Color.red(base), Color.green(base), Color.blue(base))
    }

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    private fun parseColor(value: String): Int? =
        try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }

    private fun paletteColor(context: Context, type: String?, tint: String?): Int? {
        if (type.isNullOrBlank()) return null
        val name = if (tint.isNullOrBlank()) "sushi_$type" else "sushi_${type}_$tint"
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id == 0) null else ContextCompat.getColor(context, id)
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int = dpToPxFloat(dp).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Double): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AtomicInitHolder.context.resources.displayMetrics)

    @JvmStatic
    fun getDimenPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimen(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** Shows data on a ZTextView the kit's way; on a plain TextView only its text. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?) {
        when (textView) {
            null -> return
            is ZTextView -> textView.setTextData(data)
            else -> {
                textView.text = data?.text
                textView.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /** Loads the image's url into the view (hidden when there is none), sized from its dp size. */
    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, @Suppress("UNUSED_PARAMETER") listener: Any? = null) {
        imageView ?: return
        val url = imageData?.url
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.layoutParams?.let { params ->
            imageData.width?.let { params.width = dpToPx(it) }
            imageData.height?.let { params.height = dpToPx(it) }
            imageView.layoutParams = params
        }
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView?, imageData: ImageData?, listener: Any? = null) = setImageData(imageView, imageData, listener)

    /** An icon-font code as sent, without surrounding blanks. */
    @JvmStatic
    fun trimCode(code: String?): String? = code?.trim()

    @JvmStatic
    fun createPaint(textSizeSp: Float, context: Context): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.resources.displayMetrics)
    }

    /** The bounds of text drawn with paint in typeface. */
    @JvmStatic
    fun measureText(text: String, paint: Paint, typeface: Typeface?): Rect {
        typeface?.let { paint.typeface = it }
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    /** The drawable orientation a gradient's "orientation" names, or null for the default. */
    @JvmStatic
    fun getGradientOrientation(gradientColorData: GradientColorData?): GradientDrawable.Orientation? =
        when (gradientColorData?.orientation?.lowercase()) {
            "left_right", "horizontal" -> GradientDrawable.Orientation.LEFT_RIGHT
            "right_left" -> GradientDrawable.Orientation.RIGHT_LEFT
            "top_bottom", "vertical" -> GradientDrawable.Orientation.TOP_BOTTOM
            "bottom_top" -> GradientDrawable.Orientation.BOTTOM_TOP
            else -> null
        }
}

/*
 * Turns a JSON list of colours into Android paint objects: a GradientDrawable for backgrounds, or
 * a LinearGradient shader for text. Every path resolves each ColorData through
 * ViewUtils2.resolveColor, falls back to sushi_white when that yields null, and returns null for a
 * null or empty colour list. createTextGradient measures the text and hands half its width to
 * createLinearGradient. getGradientDrawable delegates to the companion builder, which also applies
 * stroke and corner settings.
 */
package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * Only colors, cornerRadius, orientation and heightPercentage carry JSON keys; the stroke settings
 * and cornerRadiusArray have no serialized names.
 */
data class GradientColorData(
    @Expose
    @SerializedName("colors")
    val colors: List<ColorData>? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float = 0f,
    var strokeColor: ColorResolver? = null,
    var strokeWidth: Int? = null,
    var cornerRadiusArray: List<Float>? = null,
    @Expose
    @SerializedName("orientation")
    val orientation: String? = null,
    @Expose
    @SerializedName("height_percentage")
    val heightPercentage: Float? = null
) : Serializable {
    /**
     * A background of the colours, top to bottom (one colour fills plainly; an unresolved one is sushi_white), with
     * [cornerRadius]; null without colours.
     */
    fun createDrawable(context: Context): GradientDrawable? {
        // Unresolvable entries become sushi_white instead of being dropped, so resolved keeps the
        // same size and order as colors.
        val resolved = colors?.map { ViewUtils2.resolveColor(context, it) ?: ContextCompat.getColor(context, R.color.sushi_white) }
        if (resolved.isNullOrEmpty()) return null
        val drawable = GradientDrawable()
        if (resolved.size == 1) drawable.setColor(resolved[0])
        else {
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            drawable.setColors(resolved.toIntArray())
        }
        // Unlike createGradientDrawable, this path ignores cornerRadiusArray, stroke and
        // orientation and uses only the single cornerRadius.
        drawable.setCornerRadius(cornerRadius)
        return drawable
    }

    /**
     * The gradient runs from (0, 0) to (x, y) with evenly spaced colours, because positions are
     * null, and REPEAT tiling restarts it past that end point.
     */
    fun createLinearGradient(context: Context, text: String, x: Float, y: Float): LinearGradient? {
        val gradientColors = colors ?: return null
        if (gradientColors.isEmpty()) return null

        val gradientColorsArray = IntArray(gradientColors.size)
        gradientColors.forEachIndexed { i, color ->
            gradientColorsArray[i] = ViewUtils2.resolveColor(context, color)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        }

        return LinearGradient(
            0f, 0f, x, y,
            gradientColorsArray, null, Shader.TileMode.REPEAT
        )
    }

    fun createTextGradient(
        context: Context,
        text: String,
        y: Float,
        zTextData: TextDataFactory
    ): LinearGradient? {

        // Measure the text at its text size to get the gradient width
        val widthAndHeight = ViewUtils2.measureText(
            text,
            ViewUtils2.createPaint(
                ZTextView.textSizeFor(
                    zTextData.textSize ?: 42
                ),
                context
            ),
            ResourcesCompat.getFont(context, R.font.okra_medium)
        )

        // Only half the measured width is used. For example, text 200 pixels wide gives a gradient
        // end at x = 100, and REPEAT tiling restarts the colours for the second half.
        val width: Float = widthAndHeight.width().toFloat() / 2
        return createLinearGradient(context, text, width, y)
    }

    /** This gradient as a drawable (see createGradientDrawable). */
    fun getGradientDrawable(
        context: Context,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable? = createGradientDrawable(this, context, orientation)

    companion object {
        // Builds a rectangle by setting corners, then stroke, then fill; a null or empty colour
        // list returns null before any drawable is made.
        fun createGradientDrawable(
            gradientColorData: GradientColorData,
            context: Context,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
        ): GradientDrawable? {
            val gradientColors = gradientColorData.colors
            if (gradientColors.isNullOrEmpty()) return null

            val shapeDrawable = GradientDrawable()
            shapeDrawable.shape = GradientDrawable.RECTANGLE

            // Set corner radius
            val cornerRadius = gradientColorData.cornerRadius
            // A positive cornerRadius wins, and cornerRadiusArray is consulted only when
            // cornerRadius is zero or negative.
            if (cornerRadius > 0) {
                shapeDrawable.cornerRadius = cornerRadius
            } else {
                val cornerRadiusArray = gradientColorData.cornerRadiusArray
                if (cornerRadiusArray != null) {
                    // cornerRadii takes eight values, an x and a y radius for each corner. An
                    // array of any other length yields all-zero corners rather than an error.
                    shapeDrawable.cornerRadii =
                        (if (cornerRadiusArray.size == 8) cornerRadiusArray else null)?.toFloatArray()
                            ?: FloatArray(8)
                }
            }
            // A stroke is added only when both strokeColor and strokeWidth are set.
            gradientColorData.strokeColor?.let {
                val strokeColor = it.resolve(context)
                gradientColorData.strokeWidth?.let { strokeWidth ->
                    shapeDrawable.setStroke(strokeWidth, strokeColor)
                }
            }

            // With a single colour the fill is solid, and no orientation is applied.
            if (gradientColors.size < 2) {
                val color = ViewUtils2.resolveColor(context, gradientColors[0])

                shapeDrawable.setColor(
                    color
                        ?: context.resources.getColor(R.color.sushi_white)
                )
            } else {
                val gradientColorsArray = IntArray(gradientColors.size)
                gradientColors.forEachIndexed { i, color ->
                    gradientColorsArray[i] = ViewUtils2.resolveColor(context, color)
                        ?: context.resources.getColor(R.color.sushi_white)
                }
                shapeDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                // An orientation that ViewUtils2 derives from this data takes precedence. The
                // orientation argument, LEFT_RIGHT by default, is used only when that returns
                // null.
                shapeDrawable.orientation = ViewUtils2.getGradientOrientation(gradientColorData)
                    ?: orientation
                shapeDrawable.colors = gradientColorsArray
            }

            return shapeDrawable
        }
    }
}

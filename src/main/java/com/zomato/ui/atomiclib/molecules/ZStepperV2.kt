package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The kit's second stepper: minus, count and plus, drawn in one colour set while the count is
 * zero and another once it is not.
 */
open class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** A state's colours: icon (A), text and border (B, B for the drawable), secondary (D), background (E), stroke width (px). */
    data class StateColors(
        val colorA: Int,
        val colorB: Int,
        val colorBDrawable: Int,
        val colorD: Int,
        val colorE: Int,
        val strokeWidth: Int
    )

    /**
     * A state's five colours as StateColors orders them (icon, text, border, secondary,
     * background), without a stroke width; colorDisabled is the text of a disabled stepper where
     * the card gives one.
     */
    data class ColorConfig(
        val colorA: Int,
        val colorB: Int,
        val colorBDrawable: Int,
        val colorD: Int,
        val colorE: Int,
        val colorDisabled: Int? = null
    )

    /** A binary stepper only adds or removes one (its count is 0 or 1). */
    enum class Mode {
        DEFAULT,
        BINARY
    }

    /** What a stepper's owner hears: a step up or down, or a step up at [maxLimit]. */
    interface StepperListener {
        fun onIncrement()
        fun onDecrement()
        fun onMaxLimitReached()

        /** The stepper itself was tapped (nothing by default). */
        fun onClick() {}
    }

    var mode: Mode = Mode.DEFAULT

    var maxLimit: Int = Int.MAX_VALUE

    var stepperListener: StepperListener? = null

    private val minus = TextView(context).apply { text = "\u2212"; gravity = Gravity.CENTER }
    private val countView = TextView(context).apply { gravity = Gravity.CENTER }
    private val plus = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }
    private var zeroColors: StateColors? = null
    private var nonZeroColors: StateColors? = null

    var count: Int = 0
        set(value) {
            field = value
            applyColors()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minus)
        addView(countView)
        addView(plus)
        applyColors()
    }

    fun setEnabledNonZeroColorConfig(colors: StateColors) {
        nonZeroColors = colors
        applyColors()
    }

    fun setEnabledZeroColorConfig(colors: StateColors) {
        zeroColors = colors
        applyColors()
    }

    private fun applyColors() {
        countView.text = count.toString()
        val colors = (if (count == 0) zeroColors else nonZeroColors) ?: return
        minus.setTextColor(colors.colorA)
        plus.setTextColor(colors.colorA)
        countView.setTextColor(colors.colorB)
        background = GradientDrawable().apply {
            setColor(colors.colorE)
            setStroke(colors.strokeWidth, colors.colorBDrawable)
        }
    }

    companion object {
        /** The stepper's listener, as the kit's click handlers reach it. */
        fun ZStepperV2.getListener(): StepperListener? = stepperListener
    }
}

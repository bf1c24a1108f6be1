package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.stepper.StepperData

/**
 * The kit's stepper: minus, count and plus. Plus counts up to the data's maximum (past it the
 * listener hears of the failure), minus down to its minimum. Variant 1 draws itself in its five
 * colours (refresh applies them); variant 2 shows ZStepperV2 instead.
 */
open class ZStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var variant: Int = 1
        set(value) {
            field = value
            refresh()
        }
    var bgColorValue: Int = ContextCompat.getColor(context, R.color.sushi_white)
    /** Border. */
    var primaryValue: Int = ContextCompat.getColor(context, R.color.sushi_grey_900)
    /** Count text. */
    var secondaryValue: Int = ContextCompat.getColor(context, R.color.sushi_grey_900)
    /** Divider lines between the parts. */
    var tertiaryValue: Int = ContextCompat.getColor(context, R.color.sushi_grey_200)
    /** Minus and plus. */
    var iconValue: Int = ContextCompat.getColor(context, R.color.sushi_grey_900)

    val stepperV2 = ZStepperV2(context)
    private val minus = TextView(context).apply { text = "\u2212"; gravity = Gravity.CENTER }
    private val countView = TextView(context).apply { text = "0"; gravity = Gravity.CENTER }
    private val plus = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }
    private val row = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        addView(minus)
        addView(countView)
        addView(plus)
    }

    /** What a stepper reports: a count up, a count down, and a count up refused at the maximum. */
    interface StepperInterface {
        fun onIncrement()
        fun onDecrement()
        fun onIncrementFail()

        /** A tap on the stepper's count. */
        fun onItemClicked() {}
    }

    var listener: StepperInterface? = null
    var minCount = 0
    var maxCount = Int.MAX_VALUE

    var count: Int = 0
        set(value) {
            field = value
            countView.text = value.toString()
        }

    /** The count, under the name the partner kit's cart row gives it. */
    var stepCount: Int
        get() = count
        set(value) {
            count = value
        }

    init {
        addView(row)
        addView(stepperV2)
        plus.setOnClickListener {
            if (count < maxCount) {
                count++
                listener?.onIncrement()
            } else {
                listener?.onIncrementFail()
            }
        }
        countView.setOnClickListener { listener?.onItemClicked() }
        minus.setOnClickListener {
            if (count > minCount) {
                count--
                listener?.onDecrement()
            }
        }
        refresh()
    }

    fun setStepperInterface(listener: StepperInterface?) {
        this.listener = listener
    }

    /** Takes the count and its bounds from the server stepper. */
    fun setStepperData(data: StepperData?) {
        minCount = data?.minCount ?: 0
        maxCount = data?.maxCount ?: Int.MAX_VALUE
        count = data?.count ?: minCount
    }

    /** The texts' size for a sushi size type (see StepperData.getSizeType): 0 large, 1 medium, 2 small. */
    fun setZStepperSizeType(sizeType: Int) {
        val size = resources.getDimension(
            when (sizeType) {
                0 -> R.dimen.sushi_textsize_500
                2 -> R.dimen.sushi_textsize_200
                else -> R.dimen.sushi_textsize_300
            }
        )
        listOf(minus, countView, plus).forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
    }

    fun enable() {
        isEnabled = true
        plus.isEnabled = true
        minus.isEnabled = true
    }

    fun disable() {
        isEnabled = false
        plus.isEnabled = false
        minus.isEnabled = false
    }

    /** Shows the variant's view and paints variant 1 in the current colours. */
    fun refresh() {
        row.visibility = if (variant == 2) View.GONE else View.VISIBLE
        stepperV2.visibility = if (variant == 2) View.VISIBLE else View.GONE
        minus.setTextColor(iconValue)
        plus.setTextColor(iconValue)
        countView.setTextColor(secondaryValue)
        countView.setBackgroundColor(tertiaryValue)
        row.background = GradientDrawable().apply {
            setColor(bgColorValue)
            setStroke(resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), primaryValue)
        }
    }
}

package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The kit's third stepper: minus, count and plus. Its owner sets [stepperType], [maxCount] and [listener], which the
 * merged click groups (atomiclib radio type 6's `ClickHandler`) read when its buttons are tapped.
 */
open class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class StepperType {
        DEFAULT,
        BINARY
    }

    /** What a stepper's owner hears: a step up or down, a step up past the cap, the item removed. */
    interface StepperListener {
        fun onIncrease()
        fun onDecrease()
        fun onMaxQuantityAdded()
        fun onRemove()
    }

    private val countView = TextView(context).apply { gravity = Gravity.CENTER }

    var stepperType: StepperType = StepperType.DEFAULT

    var maxCount: Int = Int.MAX_VALUE

    var listener: StepperListener? = null

    var count: Int = 0
        set(value) {
            field = value
            countView.text = value.toString()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(TextView(context).apply { text = "\u2212"; gravity = Gravity.CENTER })
        addView(countView)
        addView(TextView(context).apply { text = "+"; gravity = Gravity.CENTER })
        countView.text = count.toString()
    }
}

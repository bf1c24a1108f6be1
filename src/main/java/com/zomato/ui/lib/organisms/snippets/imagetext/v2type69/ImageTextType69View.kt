package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image-text v2 type 69's card: its quantity stepper, whose steps ([StepperCallbacks]) keep the shown count
 * to the bound data's, go to [interaction] and are tracked.
 */
class ImageTextType69View(
    context: Context,
    val interaction: Interaction,
) : LinearLayout(context), DataBindable<V2ImageTextSnippetDataType69> {

    /** What the card's owner hears of its stepper. */
    interface Interaction {
        fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69)
        fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69)
        fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)
    }

    /** The bound card; the stepper shows (and so is tapped) only once it is set. */
    lateinit var snippetData: V2ImageTextSnippetDataType69
        private set

    private val stepper = ZStepperV3(context).apply {
        listener = StepperCallbacks(this@ImageTextType69View)
        visibility = GONE
    }

    init {
        addView(stepper)
    }

    override fun setData(t: V2ImageTextSnippetDataType69?) {
        val data = t ?: return
        snippetData = data
        val stepperData = data.stepperData
        stepper.visibility = if (stepperData == null) GONE else VISIBLE
        stepper.maxCount = stepperData?.maxCount ?: Int.MAX_VALUE
        updateQuantity(stepperData?.count ?: 0)
    }

    /** Shows [count] on the stepper. */
    fun updateQuantity(count: Int) {
        stepper.count = count
    }

    /** Tracks a step: var5 the count now, var6 the action (1 a step up or past the cap, 2 a step down). */
    fun updateStepperState(action: Int) {
        val stepperData = snippetData.stepperData
        val map = mutableMapOf("var5" to (stepperData?.count ?: 0), "var6" to action)
        AtomicInitHolder.provider?.getTrackingProvider()?.trackStepper(stepperData, map)
    }
}

package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/**
 * A bot option answered with a quantity: its title, then minus, the quantity and plus. The quantity (kept on the
 * option's stepper type, from 0 up to its maxValue when it has one) is what the answer sends; each step up or down
 * is reported to [listener] as +1 or -1.
 */
class ZiaStepperInteractiveView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val data: ZiaInteractiveItem,
    private val listener: Listener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface Listener {
        fun addSelectionCount(i: Int)
    }

    private val stepper = data.type as? ZiaStepperInteractiveType
    private val quantityView = ZTextView(ctx)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_base)
        setPaddingRelative(padding, 0, padding, 0)
        val title = ZTextView(ctx)
        ChatFragmentHelper.setTextData(title, data.displayData.items.firstOrNull()?.title)
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(stepButton(ctx, "-", -1))
        addView(quantityView)
        addView(stepButton(ctx, "+", 1))
        showQuantity()
    }

    private fun stepButton(ctx: Context, label: String, step: Int) = ZTextView(ctx).apply {
        text = label
        val padding = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_mini)
        setPadding(padding, padding, padding, padding)
        setOnClickListener { change(step) }
    }

    private fun change(step: Int) {
        val stepper = stepper ?: return
        val next = (stepper.quantity ?: 0) + step
        if (next < 0 || (stepper.maxValue != null && next > stepper.maxValue)) return
        stepper.quantity = next
        showQuantity()
        listener?.addSelectionCount(step)
    }

    private fun showQuantity() {
        quantityView.text = (stepper?.quantity ?: 0).toString()
    }
}

/*
 * Renders a row with a text at each end inside a TwoTextHorizontalLayout built in code.
 * createViewHolder records each text's default horizontal bias from its constraint layout params
 * and wires a TwoTextHorizontalClickHandler. bindViewHolder applies the row's layout and
 * background configs and sets both texts. It then sets each text's bias from the model, falling
 * back to the recorded default.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.TwoTextHorizontalLayout
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/** A row with a text at each end; a tap on the row goes to interaction. */
class TwoTextHorizontalVR(val interaction: ListItemListener? = null) :
    ViewRenderer<TwoTextHorizontalData, BindingViewHolder<TwoTextHorizontalData>>(TwoTextHorizontalData::class.java) {

    /**
     * These two fields are shared by every holder of this renderer and overwritten by each
     * createViewHolder. One pair is enough only while every new layout starts with the same
     * biases.
     */
    private var leftTextDefaultBias = 0f
    private var rightTextDefaultBias = 0f

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TwoTextHorizontalData> {
        val layout = TwoTextHorizontalLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        with(layout.binding) {
            // The bias is read here, before any bind has changed it, so it is the layout's own
            // value.
            leftTextDefaultBias = (twoTextHorizontalLeftText.layoutParams as ConstraintLayout.LayoutParams).horizontalBias
            rightTextDefaultBias = (twoTextHorizontalRightText.layoutParams as ConstraintLayout.LayoutParams).horizontalBias
        }
        val holder = BindingViewHolder<TwoTextHorizontalData>(layout, layout.binding)
        val onClick = TwoTextHorizontalClickHandler(this, holder)
        layout.setOnClickListener { onClick(it) }
        return holder
    }

    override fun bindViewHolder(model: TwoTextHorizontalData, viewHolder: BindingViewHolder<TwoTextHorizontalData>) {
        viewHolder.item = model
        val layout = viewHolder.itemView as TwoTextHorizontalLayout
        layout.applyLayoutConfig(model.layoutConfigData)
        layout.applyBgConfig(model.bgConfigData)
        // A model without a bias gets the recorded default back. For example, a null
        // leftTextHorizontalBias restores the value read at creation, so a recycled row does not
        // keep the previous model's bias.
        with(layout.binding) {
            twoTextHorizontalLeftText.setTextData(model.leftText)
            twoTextHorizontalRightText.setTextData(model.rightText)
            (twoTextHorizontalLeftText.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = model.leftTextHorizontalBias ?: leftTextDefaultBias
            (twoTextHorizontalRightText.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = model.rightTextHorizontalBias ?: rightTextDefaultBias
        }
    }
}

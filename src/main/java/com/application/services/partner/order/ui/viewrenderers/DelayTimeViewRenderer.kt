/*
 * Renders one delay-time choice as a single SushiTextView row in a recycler list. createViewHolder
 * inflates the button layout, stores its inflated text colours in the view's tag and sends clicks
 * to the shared listener. bindViewHolder sets the minutes text and selected state, then either
 * applies the highlight or restores the stored colours. This means createViewHolder must have run
 * on a view before it is bound.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.setOnClickAction
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

class DelayTimeViewRenderer(val universalInteractionListener: ListItemListener) :
        ViewRenderer<DelayTimeItem, BindingViewHolder<DelayTimeItem>>(DelayTimeItem::class.java) {

    public override fun bindViewHolder(model: DelayTimeItem, holder: BindingViewHolder<DelayTimeItem>) {
        // The cast needs the root of delay_time_button to be a SushiTextView.
        val sushiTextView = holder.itemView as SushiTextView
        sushiTextView.text =
                ResourceUtils2.mContext.resources.getString(R.string.time_in_mins, model.timeInMins)
        sushiTextView.isSelected = model.isSelected
        // A recycled row drops an earlier highlight: its inflated text colours and no outline.
        if (model.isHighlighted) {
            ViewUtils2.applyHighlight(sushiTextView, model.highlight.value)
        } else {
            // Reads back the ColorStateList put in the tag by createViewHolder, so the cast needs
            // that tag still in place.
            sushiTextView.setTextColor(sushiTextView.tag as ColorStateList)
            sushiTextView.background = null
        }
    }

    public override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DelayTimeItem> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.delay_time_button, parent, false)
        val bindingViewHolder = BindingViewHolder<DelayTimeItem>(itemView)
        // Taken before any bind changes the colours, so it keeps the layout's own colours.
        itemView.tag = (itemView as SushiTextView).textColors
        itemView.setOnClickAction {
            // Item and position are read from the holder when the click happens, so a recycled
            // holder reports what it is bound to now.
            universalInteractionListener.onItemClick(bindingViewHolder.item, bindingViewHolder.adapterPosition)
        }
        return bindingViewHolder
    }
}

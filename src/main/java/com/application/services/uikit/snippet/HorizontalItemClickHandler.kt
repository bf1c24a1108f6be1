package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A tap on a HorizontalTitleSubtitleDelegate row: the item bound at tap time goes to the list listener. */
class HorizontalItemClickHandler(
    val delegate: HorizontalTitleSubtitleDelegate,
    val viewHolder: BindingViewHolder<HorizontalTrackingTextData>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewHolder.item?.let { delegate.interaction.onItemClick(it, viewHolder.bindingAdapterPosition) }
    }
}

/*
 * Click callback for a LeftIconTitleDelegate row that forwards the holder's current item and
 * adapter position to the delegate's interaction, doing nothing when interaction is null.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class ItemClickHandler(
    val delegate: LeftIconTitleDelegate,
    val viewHolder: BindingViewHolder<LeftIconTitleData>
) : (View) -> Unit {
    override fun invoke(view: View) {
        delegate.interaction?.onItemClick(viewHolder.item, viewHolder.bindingAdapterPosition)
    }
}

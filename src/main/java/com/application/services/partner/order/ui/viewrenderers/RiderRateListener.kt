/*
 * Handles changes in the rider-rating list. A tapped rating option flips its selection, the
 * matching option in the container's list gets the same value, the list redraws, the delegate's
 * listener is told, and the footer button turns blue and becomes enabled. A question model is only
 * passed on to the delegate's listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.RiderRateQuestionModel
import com.application.services.partner.order.databinding.RatingFooterBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class RiderRateListener(
    val adapter: RiderRateQuestionsContainer,
    val recyclerView: RecyclerView,
    val delegate: RiderRateDelegate,
    val binding: RatingFooterBinding
) : ListItemListener {
    override fun onItemChanged(item: ListItem?, position: Int) {
        if(item is RatingOptionItem){
            item.isSelected = item.isSelected.not()

            (adapter.options as MutableList<RatingOptionItem>).find { it.optionId == item.optionId }?.apply {
                isSelected = item.isSelected
            }
            // The whole list redraws, because the tapped row and its container copy may both have
            // changed.
            recyclerView.adapter?.notifyDataSetChanged()
            delegate.listener.onItemChanged(item, position)
            binding.button.setButtonColor(
                ResourceUtils2.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    ResourceUtils2.mContext.theme
                )
            )
            // Deselecting an option still leaves the button enabled, since nothing here turns it
            // off again.
            binding.button.isEnabled = true
        } else if(item is RiderRateQuestionModel){
            delegate.listener.onItemChanged(item, position)
        }
    }

    override fun onItemAction(item: ListItem?, position: Int, event: String?) {

    }

}

/*
 * Holder for an ExpandableTitleData row. A click on the row reports the item only while the item
 * is expandable. The icon's rotation follows the expanded state: 180 degrees when expanded and 0
 * when collapsed.
 */
package com.application.services.uikit.snippet

import android.animation.ValueAnimator
import com.application.services.uikit.customviews.IconFont
import com.application.services.uikit.databinding.RotatingIconBinding
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class RotatingIconViewHolder(
    binding: RotatingIconBinding,
    listener: ListItemListener?
) : BindingViewHolder<ExpandableTitleData>(binding) {

    init {
        binding.root.setOnClick {
            // A null item or an item that is not expandable makes the click do nothing.
            item?.takeIf { it.isExpandable }?.let {
                listener?.onItemClick(it, adapterPosition)
            }
        }
    }

    fun updateRotation(
        item: ExpandableTitleData,
        animate: Boolean,
        iconView: IconFont
    ) {
        (binding as? RotatingIconBinding)?.run {
            val startRotation = iconView.rotation
            val endRotation = if (item.isExpanded) 180f else 0f
            // The first update, or any call with animate false, snaps straight to the end angle.
            // Otherwise the animation starts from the current angle over 500 ms, so collapsing
            // while the icon is at 90 degrees animates from 90 to 0.
            if (item.isFirstTime || !animate) {
                iconView.rotation = endRotation
            } else {
                ValueAnimator.ofFloat(startRotation, endRotation).apply {
                    duration = 500L
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        iconView.rotation = value
                    }
                    start()
                }
            }
            // Clearing the flag makes every later update on this item animate.
            item.isFirstTime = false
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}

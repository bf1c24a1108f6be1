/*
 * Runs one UI action on a fragment, sheet or view holder, chosen by the kind number given at
 * construction. Each kind casts the target to one fixed type, so a target of the wrong type throws
 * ClassCastException when the runnable runs. Kinds 0 to 5 have their own branch, and any other
 * number falls through to the rotating-header holder.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.ui.viewholders.RotatingHeaderViewHolder

class FragmentActionRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as NewOrdersListFragment
                // Scroll the list back to the top
                fragment.binding?.recyclerView?.layoutManager?.let { (it as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0) }
            }
            1 -> {
                val fragment = target as OOSAlertBottomSheet
                // Fades the content view to full opacity over 100 ms; a null binding or content
                // view skips the animation.
                fragment.binding?.contentView?.animate()?.alpha(1f)?.setDuration(100L)?.start()
            }
            2 -> {
                val sheet = target as OrderRefundBottomSheet
                // Scrolls the refund sheet's scroll view to its bottom edge.
                sheet.binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
            3 -> {
                val sheet = target as OrderTimelineBottomSheet
                val binding = sheet.binding
                // A null binding passes null as the root to bindContent.
                sheet.bindContent(binding?.root)
            }
            4 -> {
                val fragment = target as RejectBottomSheetFragment
                // The step history is emptied before the reason radio buttons are shown.
                fragment.stepHistory.clear()
                fragment.showReasonRadioButtons()
            }
            5 -> {
                val fragment = target as FeedbackFragment
                // Moves the feedback pager to its second page (index 1) with a smooth scroll.
                fragment.binding?.viewPager?.setCurrentItem(1, true)
            }
            else -> {
                val holder = target as RotatingHeaderViewHolder
                // Rebinds the header with the holder's own current item.
                holder.bindHeader(holder.item)
            }
        }
    }
}

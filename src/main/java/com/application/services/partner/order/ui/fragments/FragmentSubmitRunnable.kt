/*
 * Runs one deferred UI step, picked by the kind number, on a fragment, binding, view holder or
 * list adapter. As in the other kind-based runnables, the target is cast to the type that matches
 * its kind, so the caller must pair them correctly or a ClassCastException is thrown. Kinds 0 to 4
 * have branches, and every other value refreshes a ListItemAdapter.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.databinding.FeedbackBinding
import com.application.services.partner.order.ui.fragments.reviews.FeedbackSwipeListener
import com.application.services.partner.order.ui.viewholders.OrderCardViewHolder
import com.application.services.partner.order.ui.viewholders.RotatingHeaderViewHolder
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListItemAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FragmentSubmitRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as NewOrdersListFragment
                // Make the sheet hideable, then move it to state 5 (hidden)
                fragment.bottomSheetBehavior?.isHideable = true
                // The behaviour does not accept the hidden state while hideable is false, so the
                // flag is set first.
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            1 -> {
                (target as FeedbackBinding).viewPager.registerOnPageChangeCallback(FeedbackSwipeListener())
            }
            2 -> {
                val fragment = target as ReviewDetailFragment
                // requireActivity throws if the fragment is not attached to an activity when this
                // runs.
                val context = fragment.requireActivity()
                // The text comes from the binding; a null binding copies nothing.
                fragment.binding?.etMsg?.text?.toString()?.let { GsonProvider.handleText(context, it) }
            }
            3 -> {
                val holder = target as RotatingHeaderViewHolder
                holder.rotateMessage()
            }
            4 -> {
                val holder = target as OrderCardViewHolder
                // Shows the order card's details section.
                holder.setDetailsVisible(true)
            }
            else -> {
                (target as ListItemAdapter).notifyDataSetChanged()
            }
        }
    }
}

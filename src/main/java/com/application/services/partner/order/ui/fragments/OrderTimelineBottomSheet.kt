/*
 * Shows an order's timeline as a list of lines loaded from the backend. `newInstance` puts the
 * order id in the arguments. `onViewCreated` reads that id, sets the title, then loads the
 * timeline in the view's lifecycle scope through the shared `OrdersVM` repository. When the load
 * ends, it hides the spinner, keeps the response in `timeline`, shows or hides the error text, and
 * has `bindContent` rebuild the step rows from `timeline`.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R as PartnerR
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.data.model.order.TimelineStepData
import com.application.services.partner.order.databinding.OrderTimelineBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R
import kotlinx.coroutines.launch

/** An order's timeline: the steps it went through and the one it waits on, as the backend has them now. */
class OrderTimelineBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and quietly
     * does nothing once the view is gone.
     */
    var binding: OrderTimelineBinding? = null
    private var timeline: OrderTimelineResponse? = null
    private val orderId: String? by lazy { arguments?.getString(ARG_ORDER_ID) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OrderTimelineBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an order id the sheet closes itself before any title or load.
        val id = orderId ?: return dismissAllowingStateLoss()
        binding?.title?.text = getString(R.string.order_timeline_title, id)
        // The view lifecycle scope cancels this load when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = OrdersVM.getInstance(requireActivity()).newOrdersRepo.getOrderTimeline(TYPE_ORDER, id)
            binding?.progressBar?.visibility = View.GONE
            timeline = result.getOrNull()
            binding?.tvError?.apply {
                visibility = if (result.isFailure) View.VISIBLE else View.GONE
                // The text is set even on success, where it stays hidden; an exception without a
                // message falls back to the generic string.
                text = result.exceptionOrNull()?.message ?: getString(PartnerR.string.something_went_wrong)
            }
            // After a failed load `timeline` is null, so this clears the rows and adds none.
            bindContent(binding?.root)
        }
    }

    /** Shows the loaded steps in [content], the sheet's view: a line each, the failed one in red, the awaited one greyed. */
    fun bindContent(content: View?) {
        val steps = content?.findViewById<LinearLayout>(R.id.llSteps) ?: return
        // Cleared first so that calling this again replaces the rows instead of adding a second
        // set.
        steps.removeAllViews()
        timeline?.steps.orEmpty().forEach { step ->
            val line = LayoutInflater.from(steps.context).inflate(R.layout.item_new_order, steps, false) as TextView
            // A timestamp "10:02" with message "Accepted" gives "10:02  Accepted"; a null part is
            // dropped, and both null give an empty line.
            line.text = listOfNotNull(step.timestamp, step.displayMessage?.text).joinToString("  ")
            line.setTextColor(steps.context.getColor(colorOf(step.viewType)))
            steps.addView(line)
        }
    }

    /**
     * Only the failed and incomplete view types get their own colour; any other type, null
     * included, is black.
     */
    private fun colorOf(viewType: String?): Int = when (viewType) {
        TimelineStepData.VIEW_TYPE_FAILED -> PartnerR.color.sushi_red_700
        TimelineStepData.VIEW_TYPE_INCOMPLETE -> PartnerR.color.sushi_grey_500
        else -> PartnerR.color.sushi_black
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"
        private const val TYPE_ORDER = "order"

        fun newInstance(orderId: String?) = OrderTimelineBottomSheet().apply { arguments = bundleOf(ARG_ORDER_ID to orderId) }
    }
}

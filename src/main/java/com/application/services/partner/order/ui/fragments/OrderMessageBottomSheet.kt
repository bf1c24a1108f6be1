/*
 * Shows one order's message and marks it ready: the order is looked up by the id in its arguments
 * in the activity's OrdersVM, and the button hands position and id to listener, then dismisses.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.services.partner.order.databinding.BottomSheetOosAlertBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R

/**
 * Shown before an order that carries a message for the outlet is marked ready: the message, and a
 * button that marks the order ready through the orders tab ([listener]).
 */
class OrderMessageBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set by the opener and not kept when the sheet is recreated, so after that the button only
     * dismisses.
     */
    var listener: OrderFragmentCallbacks? = null
    private var binding: BottomSheetOosAlertBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetOosAlertBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so -1 applies only when there are no arguments
        // at all.
        val position = arguments?.getInt(ARG_POSITION) ?: -1
        val orderId = arguments?.getString(ARG_ORDER_ID)
        // If the lookup yields no order or no message, the title is set to null and shows nothing.
        binding?.title?.text = OrdersVM.from(requireActivity()).getOrderById(orderId)?.orderMessage?.text
        (binding?.okButton as? TextView)?.setText(R.string.mark_order_ready)
        binding?.okButton?.setOnClickListener {
            // The tab is told first, then the sheet closes; with no listener, the tap only closes
            // it.
            listener?.onMarkOrderReady(position, orderId)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_ORDER_ID = "order_id"

        fun newInstance(position: Int, orderId: String) =
            OrderMessageBottomSheet().apply { arguments = bundleOf(ARG_POSITION to position, ARG_ORDER_ID to orderId) }
    }
}

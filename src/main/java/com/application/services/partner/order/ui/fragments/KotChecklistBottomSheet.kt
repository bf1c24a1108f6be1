/*
 * A one-button sheet for one order: its arguments carry the order id, the title names it, and the
 * button, relabelled done, only dismisses the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.BottomSheetOosAlertBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R

/** The KOT checklist the orders tab offers once an order that asks for one is accepted, until the outlet is done. */
class KotChecklistBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     */
    private var binding: BottomSheetOosAlertBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetOosAlertBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id argument puts an empty string in the title rather than null.
        binding?.title?.text = getString(R.string.kot_checklist_title, arguments?.getString(ARG_ORDER_ID).orEmpty())
        (binding?.okButton as? TextView)?.setText(R.string.done)
        // State loss is allowed, so a tap after the state is saved dismisses without throwing.
        binding?.okButton?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"

        /**
         * Only the order's id goes into the arguments.
         */
        fun newInstance(orderItem: OrderItem) =
            KotChecklistBottomSheet().apply { arguments = bundleOf(ARG_ORDER_ID to orderItem.id) }
    }
}

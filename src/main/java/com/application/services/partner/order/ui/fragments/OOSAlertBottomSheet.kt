/*
 * An alert sheet whose title comes from its reason argument: "reason_oos" shows the out-of-stock
 * items text, any other or missing reason the orders text; its button only dismisses.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.order.databinding.BottomSheetOosAlertBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R

/**
 * The alert the orders tab raises when its orders hold out-of-stock items ([ARG_REASON]
 * "reason_oos"): says so until the outlet dismisses it.
 */
class OOSAlertBottomSheet : BaseBottomSheetFragment() {
    /**
     * Public, but set only between onCreateView and onDestroyView and null otherwise.
     */
    var binding: BottomSheetOosAlertBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetOosAlertBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read each time the view is created, so a recreated sheet takes its title from the kept
        // arguments.
        val reason = arguments?.getString(ARG_REASON)
        binding?.title?.setText(if (reason == "reason_oos") R.string.oos_alert_items else R.string.oos_alert_orders)
        binding?.okButton?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Public so the opener can put the reason under this key.
         */
        const val ARG_REASON = "arg_reason"
    }
}

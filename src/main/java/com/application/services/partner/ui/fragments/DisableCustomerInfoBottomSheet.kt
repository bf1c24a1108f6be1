package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.ViewUtils2

/**
 * The sheet for stopping customer-info access (deep link cx-info-unregister): what unregistering
 * means, and closing. Its unregister action waits on the customer-info view model, absent.
 */
class DisableCustomerInfoBottomSheet : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_disable_customer_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils2.setClickListener(view.findViewById(R.id.tvCloseSheet), DisableCustomerInfoCloseHandler(this))
    }
}

package com.elsavo.app.v2.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.PricingDetails

/** The payment break-up sheet; its price rows are [HpPaymentDetailsItemWidgetType]s, also used by the order summary. */
class HPPaymentDetailsPopup : BaseHPBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.popup_hp_payment_details, container, false).root

    /** The sheet loads nothing, so there is nothing to load again. */
    override fun onRetry(forRequest: String) {}

    /** A price row: its [model] (the row's break-up state) on the payment-details row layout. */
    class HpPaymentDetailsItemWidgetType(override val model: PricingDetails) : WidgetType {
        override val layoutId: Int
            get() = R.layout.adapter_item_hp_payment_details_item

        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder?
            get() = { _, _ -> null }
    }
}

package com.elsavo.app.v2.widgets.merchantoutlet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.WidgetMerchantOutletBinding
import com.elsavo.app.v2.productdetails.MultiTypeClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * The sign-up's outlet row ([MerchantOutletWidgetConfig]): a tap on its delivery-time dropdown opens the outlet's
 * delivery times in a popup (the merged `MultiTypeClickListener` 4).
 */
class MerchantOutletWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BindableWidget {

    /** The row's views, inflated into this frame. */
    private val binding: WidgetMerchantOutletBinding

    init {
        inflate(context, R.layout.widget_merchant_outlet, this)
        binding = WidgetMerchantOutletBinding(null, getChildAt(0))
    }

    override fun bind(config: HPWidgetConfig) {
        val outletConfig = config as MerchantOutletWidgetConfig
        binding.deliveryTimeDropdown.setOnClickListener(MultiTypeClickListener(4, this, binding, outletConfig))
    }

    override fun getScrollStateKey(): String? = null
}

package com.application.services.partner.order.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.ZButton

/** The foot of a rider rating: its submit [button], turned on once an option is picked ([RiderRateListener]). */
class RatingFooterBinding(val button: ZButton) : ViewBinding {
    override fun getRoot(): View = button
}

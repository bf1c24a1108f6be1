package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R

/**
 * The extra-rider line of an order card (layout_extra_rider_request): a leading tick, the request's or
 * rider's text with its trailing arrow, and an info line under them. Each view is looked up when read.
 */
class LayoutExtraRiderRequestBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val leftIcon: TextView get() = rootView.findViewById(R.id.leftIcon)
    val rightText: TextView get() = rootView.findViewById(R.id.rightText)
    val infoText: TextView get() = rootView.findViewById(R.id.infoText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutExtraRiderRequestBinding(inflater.inflate(R.layout.layout_extra_rider_request, parent, attachToParent))
    }
}

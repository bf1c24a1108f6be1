package com.application.services.partner.order.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** A merchant option row: its root only (nothing reads a view of it). */
class MerchantOptionBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}

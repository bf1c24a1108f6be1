package com.application.services.partner.order.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R

/** The order card as its action observer reads it: the loading overlay shown while an action runs. */
class OrderCardBinding2(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val loadingView: View get() = rootView.findViewById(R.id.loadingView)
}

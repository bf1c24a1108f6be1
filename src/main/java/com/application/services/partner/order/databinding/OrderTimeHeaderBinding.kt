/*
 * Binds the order_time_header layout for a delayed order, and looks up its header text view by id
 * on every read instead of storing it.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R

/** A delayed order's header (order_time_header): the time since the order was placed. */
class OrderTimeHeaderBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val headerText: TextView get() = rootView.findViewById(R.id.headerText)

    companion object {
        // With attachToParent true and a non-null parent, LayoutInflater.inflate returns the
        // parent, which then becomes this binding's root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OrderTimeHeaderBinding(inflater.inflate(R.layout.order_time_header, parent, attachToParent))
    }
}

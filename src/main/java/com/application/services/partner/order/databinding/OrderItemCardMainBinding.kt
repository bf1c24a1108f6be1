package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * An order card of the orders list (order_item_card_main): its rows (the order and customer details), the
 * expand/collapse overlay, the action buttons and the loading overlay shown while an action runs. Each
 * view is looked up when read.
 */
class OrderItemCardMainBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val rvOrderAndCustDetails: RecyclerView get() = rootView.findViewById(R.id.rvOrderAndCustDetails)
    val rvOrderItems: RecyclerView get() = rvOrderAndCustDetails
    val loadingView: View get() = rootView.findViewById(R.id.loadingView)
    val overlayView: ViewBinding get() = ViewBinding { rootView.findViewById(R.id.overlayView) }
    val viewButtonPanel: ButtonPanel get() = ButtonPanel(rootView.findViewById(R.id.viewButtonPanel))

    /** The card's two action buttons. */
    class ButtonPanel(private val panel: View) : ViewBinding {
        override fun getRoot(): View = panel

        val positiveButton: SushiButton get() = panel.findViewById(R.id.positiveButton)
        val negativeButton: SushiButton get() = panel.findViewById(R.id.negativeButton)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OrderItemCardMainBinding(inflater.inflate(R.layout.order_item_card_main, parent, attachToParent))
    }
}

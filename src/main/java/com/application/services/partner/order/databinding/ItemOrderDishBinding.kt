/*
 * Inflates one dish line of an order card and keeps only its root. The name, instruction and price
 * views are looked up on every read rather than stored.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R

/** A dish line of an order card (item_order_dish); each view is looked up when read. */
class ItemOrderDishBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Each getter repeats findViewById, so reading the same property twice searches the row twice.
     */
    val tvDishName: TextView get() = rootView.findViewById(R.id.tvDishName)
    val tvDishInstruction: TextView get() = rootView.findViewById(R.id.tvDishInstruction)
    val tvDishPrice: TextView get() = rootView.findViewById(R.id.tvDishPrice)

    companion object {
        // attachToParent goes to LayoutInflater.inflate unchanged. If true with a non-null parent,
        // the returned view is the parent and the binding wraps it instead of the dish line.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemOrderDishBinding(inflater.inflate(R.layout.item_order_dish, parent, attachToParent))
    }
}

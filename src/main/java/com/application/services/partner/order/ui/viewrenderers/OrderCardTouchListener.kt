package com.application.services.partner.order.ui.viewrenderers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.order.databinding.OrderItemCardMainBinding

/** The order card's expand/collapse handle: a tap on it shows the card's rows, or hides them while shown. */
class OrderCardTouchListener(private val binding: OrderItemCardMainBinding) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val rows = binding.rvOrderAndCustDetails
            rows.isVisible = !rows.isVisible
        }
        return true
    }
}

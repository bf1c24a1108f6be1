package com.application.services.partner.support.screens.order.itemoos

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.support.databinding.ResOfflineBinding

/**
 * Shared by support screens; [mode] tells what [first] and [second] are. Mode 1: the why-offline page (its binding,
 * then the page): whether its "was this helpful?" widget shows, asked afresh each time it does. Mode 0 (the item
 * out-of-stock sheet, with the sheet then its binding) joins with that sheet, which stays out.
 */
class ItemOosBindingObserver(private val mode: Int, private val first: Any, private val second: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            1 -> {
                val widget = (first as ResOfflineBinding).resOfflineHelpfulWidget
                widget.visibility = if (value == true) View.VISIBLE else View.GONE
                if (value == true) widget.reset()
            }
        }
    }
}

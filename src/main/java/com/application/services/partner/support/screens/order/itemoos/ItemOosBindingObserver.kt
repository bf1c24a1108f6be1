package com.application.services.partner.support.screens.order.itemoos

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.ResOfflineBinding
import com.application.services.partner.support.databinding.SupportItemOosBinding
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.utils.ViewUtils2

/**
 * Shared by support screens; [mode] tells what [first] and [second] are. Mode 0: the item out-of-stock sheet (the
 * sheet, then its binding): the customer's number, dialled, after which the sheet offers the rejection; or why it
 * could not be had. Mode 1: the why-offline page (its binding, then the page): whether its "was this helpful?"
 * widget shows, asked afresh each time it does.
 */
class ItemOosBindingObserver(private val mode: Int, private val first: Any, private val second: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val sheet = first as SupportItemOOSBottomSheet
                val resource = value as Resource<*>
                val number = (resource.data as String?)?.takeIf { resource.status == Resource.ResourceStatus.SUCCESS && it.isNotBlank() }
                if (number != null) {
                    GsonProvider.dialNumber(sheet.requireContext(), number)
                    (second as SupportItemOosBinding).supportOOSRejectButton.visibility = View.VISIBLE
                } else {
                    sheet.context?.let { ViewUtils2.showToast(it, resource.message ?: it.getString(R.string.something_went_wrong)) }
                }
            }
            1 -> {
                val widget = (first as ResOfflineBinding).resOfflineHelpfulWidget
                widget.visibility = if (value == true) View.VISIBLE else View.GONE
                if (value == true) widget.reset()
            }
        }
    }
}

package com.application.services.partner.ui.fragments

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.FlowCollector

/** Shows the delivery settings page's rows once loaded. */
class DataObserver(private val fragment: DeliverySettingsFragment) : FlowCollector<List<ListItem>?> {
    override suspend fun emit(value: List<ListItem>?) {
        val list = fragment.view?.findViewById<RecyclerView>(R.id.rvDeliverySettings) ?: return
        value?.let { (list.adapter as? ListAdapter)?.submitList(it) }
    }
}

/** Shows the delivery settings page's messages. */
class EventObserver(private val fragment: DeliverySettingsFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
    }
}

/** Keeps the sheet's continue button off while a call runs. */
class LoadingStateHandler(private val sheet: AdminStatusToggleOffBottomSheet) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        sheet.binding?.buttonView?.isEnabled = !value
    }
}

/** Shows the sheet's errors. */
class ErrorStateHandler(private val sheet: AdminStatusToggleOffBottomSheet) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(sheet.requireContext(), value, Toast.LENGTH_SHORT).show()
    }
}

/** Shows the sheet's rows. */
class FiltersStateHandler(private val sheet: AdminStatusToggleOffBottomSheet) : FlowCollector<List<ListItem>> {
    override suspend fun emit(value: List<ListItem>) {
        sheet.adapter?.submitList(value)
    }
}

/** Closes the sheet once delivery is off. */
class SubmitStateHandler(private val sheet: AdminStatusToggleOffBottomSheet) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        sheet.dismissAllowingStateLoss()
    }
}

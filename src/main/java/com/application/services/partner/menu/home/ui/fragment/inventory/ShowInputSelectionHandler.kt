/*
 * Click handler that opens a bottom sheet of options for the fragment's current delivery type,
 * falling back to DELIVERY_TAKEAWAY. The repository's options are wrapped with a localized title
 * and confirm text.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.screens.inputselection.InputSelectionBottomSheet
import com.application.services.uikit.utils.InputSelectionData
import com.application.services.uikit.utils.ResourceUtils2

class ShowInputSelectionHandler(private val fragment: InventoryViewFragment) : (View) -> Unit {
    override fun invoke(button: View) {
        val deliveryType = fragment.fulfillmentState()?.deliveryType
            ?: "DELIVERY_TAKEAWAY"

        val options = fragment.viewModel.repository.getOptions(deliveryType)
        val data = InputSelectionData(
            title = ResourceUtils2.mContext.resources.getString(R.string.select_an_option),
            items = options,
            buttonText = ResourceUtils2.mContext.resources.getString(R.string.confirm),
            type = null
        )
        // Uses the fragment's child fragment manager, so the sheet is tied to the inventory
        // fragment rather than its activity.
        InputSelectionBottomSheet.newInstance(data)
            .show(fragment.childFragmentManager, InputSelectionBottomSheet.TAG)
    }
}

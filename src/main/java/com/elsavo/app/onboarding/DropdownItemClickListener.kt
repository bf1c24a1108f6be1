/*
 * Handles a pick from a popup list for two screens, told apart by the type code. Type 0 fills the
 * designation field of the step-three form. Any other type sets a merchant outlet's delivery time
 * and reports it to that widget's view model. Each branch dismisses the popup afterwards.
 */
package com.elsavo.app.onboarding

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.databinding.WidgetMerchantOutletBinding
import com.elsavo.app.v2.widgets.merchantoutlet.MerchantOutletWidgetConfig

class DropdownItemClickListener(private val `$binding`: ViewDataBinding, private val `$data`: Any, private val `$popupWindow`: ListPopupWindow, private val `$type`: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
        // The binding and data casts must match the type. Type 0 expects StepThreeBinding with
        // StepThreeActivityV2, and every other type expects WidgetMerchantOutletBinding with
        // MerchantOutletWidgetConfig.
        when (`$type`) {
            0 -> {
                val binding = `$binding` as StepThreeBinding
                val activity = `$data` as StepThreeActivityV2
                // The same OnboardingOptions.designations() entry at position i is shown and stored.
                binding.designationEt.setText(OnboardingOptions.designations()?.get(i))
                binding.changeOptionText.setText(activity.resources.getText(R.string.change))
                activity.onBoardingData.userDetails?.designation = OnboardingOptions.designations()?.get(i)
                // Validity is re-checked after the designation is stored, so the submit button
                // reflects the new value.
                binding.submitBtn.setEnabled(activity.isFormValid())
                `$popupWindow`.dismiss()
            }
            else -> {
                val binding2 = `$binding` as WidgetMerchantOutletBinding
                val data = `$data` as MerchantOutletWidgetConfig
                binding2.deliveryTimeText.setText(data.restaurantData?.deliveryTimes?.get(i)?.label)
                // Sends the restaurant id paired with the chosen slot label under the
                // "action_delivery_slots" action.
                data.viewModel?.handleAction(Pair(data.restaurantData?.id, data.restaurantData?.deliveryTimes?.get(i)?.label), "action_delivery_slots")
                `$popupWindow`.dismiss()
            }
        }
    }
}

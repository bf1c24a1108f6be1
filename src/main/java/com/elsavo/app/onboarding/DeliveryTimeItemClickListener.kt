/*
 * Handles a pick from the delivery-time popup. The chosen entry of DeliveryTimeHolder.list fills
 * the text field and the onboarding deliveryTime id, the select button is relabelled as change,
 * submit is re-evaluated, and the popup closes.
 */
package com.elsavo.app.onboarding

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityStepOneBinding
import com.elsavo.app.v2.utilities.DeliveryTimeHolder

class DeliveryTimeItemClickListener(private val binding: ActivityStepOneBinding, private val activity: StepOneActivityV2, private val listPopupWindow: ListPopupWindow) : AdapterView.OnItemClickListener {
	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		binding.deliveryTimeEt.setText(DeliveryTimeHolder.list?.get(position)?.label)
		binding.stateSelectBtn.text = activity.resources.getText(R.string.change)
		// If the list is null, both the field text and deliveryTime become null.
		activity.onBoardingData.deliveryTime = DeliveryTimeHolder.list?.get(position)?.id?.toLong()
		binding.submitBtn.isEnabled = activity.isSubmitEnabled()
		listPopupWindow.dismiss()
	}
}

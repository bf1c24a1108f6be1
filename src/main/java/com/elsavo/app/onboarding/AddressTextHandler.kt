package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding
import kotlin.jvm.internal.Lambda

class AddressTextHandler(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
) : Lambda<Unit>(1), (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        val a = activity
        val b = binding
        // This reads addressLineEt directly and ignores the editable argument. If salesLeadInfo or
        // address is null, nothing is stored and the error shows.
        a.onBoardingData.salesLeadInfo?.address?.addressLine = b.addressLineEt.text.toString().trim()
        val line = a.onBoardingData.salesLeadInfo?.address?.addressLine
        if (line?.isNotBlank() == true) {
            b.addressError.setVisibility(View.INVISIBLE)
        } else {
            b.addressError.setVisibility(View.VISIBLE)
        }
        b.submitBtn.setEnabled(a.isSubmitEnabled())
    }
}

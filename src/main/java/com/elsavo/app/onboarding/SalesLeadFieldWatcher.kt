package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding

class SalesLeadFieldWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
): Function1<Editable, Unit> {

    /**
     * Stores the trimmed outlet name from outletNameEt and hides its error without validating.
     * Submit is then recomputed.
     */
    override fun invoke(editable: Editable) {

        activity.onBoardingData.salesLeadInfo?.outletName = binding.outletNameEt.text.toString().trim()

        binding.outletNameError.visibility = View.INVISIBLE

        binding.submitBtn.isEnabled = activity.isSubmitEnabled()
    }
}

/*
 * On each edit, stores the trimmed FSSAI text in the onboarding data, hides the FSSAI error and
 * re-evaluates whether the next button may be enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import kotlin.jvm.internal.Lambda

class FssaiTextHandler(
    private val activity: StepTwoActivityV2, private val binding: ActivityStepTwoV2Binding
) : Lambda<Unit>(1), Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        val a = activity
        val b = binding
        // With no accountFSSAI object the text is dropped, yet the error is still hidden.
        a.onBoardingData.accountInfo?.accountFSSAI?.let {
            it.name = PartnerUtils.trimToString(editable)
        }
        b.fssaiNumberErrorTv.setVisibility(View.INVISIBLE)
        b.nextButton.setEnabled(a.isFormValid())
    }
}

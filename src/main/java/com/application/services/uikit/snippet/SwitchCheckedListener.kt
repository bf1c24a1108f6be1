package com.application.services.uikit.snippet

import android.widget.RadioGroup
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.onboarding.StepTwoActivityV2

/**
 * A radio group's choice handed on by [kind]; [binding] and [owner] are the screen it acts on.
 * Kind 1: the supplies sign-up's second document (GST or FSSAI) shows that document's fields and
 * checks the form again.
 */
class SwitchCheckedListener(
    val kind: Int,
    val binding: Any,
    val owner: Any,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            1 -> {
                val stepBinding = binding as ActivityStepTwoV2Binding
                val activity = owner as StepTwoActivityV2
                val isGstSelected = checkedId == stepBinding.gstRadioButton.id
                stepBinding.gstinLayout.visibility = isGstSelected.toVisibility()
                stepBinding.fssaiLayout.visibility = isGstSelected.not().toVisibility()
                stepBinding.nextButton.isEnabled = activity.isFormValid()
            }
        }
    }
}

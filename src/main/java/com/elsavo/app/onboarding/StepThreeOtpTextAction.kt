/*
 * A no-argument action that reads the set-password field, trims it, and hands it to the same
 * password-change handler the edit listeners use.
 */
package com.elsavo.app.onboarding

import com.elsavo.app.databinding.StepThreeBinding

internal class StepThreeOtpTextAction(private val binding: StepThreeBinding, private val activity: StepThreeActivityV2): () -> Unit {
    override fun invoke() {
        val text = binding.setPasswordEt.editableText.toString().trim()
        StepThreeActivityV2.onPasswordTextChanged(activity, text)
    }

}

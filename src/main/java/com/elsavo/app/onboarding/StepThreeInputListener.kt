/*
 * Trims the edited text and passes it to the activity's shared password-change handler.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import com.application.services.partner.data.trimToString

internal class StepThreeInputListener(private val activity: StepThreeActivityV2) : Function1<Editable, Unit> {
    override fun invoke(it: Editable) {
        val text = it.trimToString()
        StepThreeActivityV2.onPasswordTextChanged(activity, text)
    }
}

/*
 * Handles clicks on the NPS submit button. It asks the renderer's handler to submit the current
 * question through the view model, and only a true result runs the renderer's post-submit step on
 * the button. With no handler, the click does nothing.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.ui.viewmodels.NpsViewModel
import com.application.services.uikit.customviews.ZButton
import kotlin.jvm.internal.Lambda

internal class NpsSubmitClick(
    val renderer: NpsFeedbackVR,
    val viewModel: NpsViewModel,
    val data: NpsQuestionRvData,
    val button: ZButton
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        val handler = renderer.handler

        if (handler == null) {
            return
        }

        val question = data.question
        val isThankYou = handler.submit(viewModel, question)

        if (isThankYou == true) {
            NpsFeedbackVR.onSubmitted(button, viewModel)
        }
    }
}

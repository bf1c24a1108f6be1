package com.application.services.partner.ui.viewrenderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.OnboardingStep

/** A page that handles a tap on a set-up step's button: the step's action, as JSON. */
interface TextListener {
    fun onCtaClick(actionJson: String?)
}

/** A set-up step row of a list, holding the step's [data], whose button a tap hands to its page. */
class StepOneHolder(view: View) : RecyclerView.ViewHolder(view) {
    var data: OnboardingStep? = null
}

package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.hpuikit.models.CTAAction

/** Runs the action a status carries, as a tap on its call to action would. */
class RedirectFunction(private val activity: HPPaymentStatusActivityV2) : (CTAAction?) -> Unit {

    override fun invoke(action: CTAAction?) {
        action?.let { activity.viewModel.performCtaAction(it) }
    }
}

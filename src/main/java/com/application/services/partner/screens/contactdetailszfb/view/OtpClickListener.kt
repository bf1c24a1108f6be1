package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.core.os.bundleOf

/**
 * The second-factor page's submit (set once its code is complete): the code captured at completion goes back to the
 * screen that asked for the second factor as the "result_sfa_otp" result, with the contact kind being verified.
 * What verifies it is not in the tree (a guess; nothing listens for it yet).
 */
class OtpClickListener(private val fragment: SFAFragment, private val otp: String?) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            "result_sfa_otp",
            bundleOf("otp" to otp, "entity_type" to fragment.arguments?.getString("arg_entity_type")),
        )
    }
}

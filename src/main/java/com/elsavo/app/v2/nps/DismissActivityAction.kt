/*
 * When invoked, finishes the popup's host activity, if one is attached, and overrides its exit
 * transition with the in/out animations.
 */
package com.elsavo.app.v2.nps

import com.application.services.partner.R

class DismissActivityAction(
    private val popup: HPNPSPopup
) : () -> Unit {
    override fun invoke() {
        popup.activity?.apply {
            finish()
            overridePendingTransition(
                R.anim.activity_in_anim,
                R.anim.activity_out_anim
            )
        }
    }
}

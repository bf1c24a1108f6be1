/*
 * Closes the raise-ticket sheet on click, even after its host's state has been saved.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View

class DismissClickListener(
    private val sheet: RaiseTicketBottomSheet
) : (View) -> Unit {

    override fun invoke(view: View) {
        sheet.dismissAllowingStateLoss()
    }
}

/*
 * Closes the summary sheet and opens the address form as a full fragment. The form gets an option
 * built in place, with id "order_tapes" and isContinue set to false.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.SupportOptionMeta
import com.application.services.partner.support.screens.tapes.addressinput.SupportAddressInputFragment
import com.application.services.partner.ui.activities.BaseActivity

/** The summary sheet's address line: opens the delivery address form over the tape page to change it. */
class InfoClickListener(private val sheet: TapeOrderConfirmationBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without a BaseActivity host, for example once the sheet is detached, the tap does
        // nothing.
        val activity = sheet.activity as? BaseActivity ?: return
        val form = SupportAddressInputFragment().apply {
            arguments = bundleOf("support_option" to SupportOption(id = "order_tapes", meta = SupportOptionMeta(isContinue = false)))
        }
        // The sheet is closed before the form opens. dismissAllowingStateLoss does not throw if
        // the state has already been saved.
        sheet.dismissAllowingStateLoss()
        activity.openFragment(form)
    }
}

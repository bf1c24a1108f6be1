/*
 * Routes a choice made in the reject-order result dialog back to the sheet held as the bound
 * receiver: the account-manager type opens AccountManagerBottomSheet, the email action composes a
 * mail to recipients parsed from actionData, and any other type does nothing.
 */
package com.application.services.partner.support.screens.order.rejectorder

import com.application.services.partner.screens.accountmanager.AccountManagerBottomSheet
import com.application.services.partner.utils.StringUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SupportRejectOrderBottomSheet.handleDialogAction
class DialogActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), ((String?, String?) -> Any?) {
    override fun invoke(type: String?, actionData: String?) {
        // The cast assumes the receiver given at construction is a SupportRejectOrderBottomSheet;
        // any other receiver throws ClassCastException here.
        val fragment = this.receiver as SupportRejectOrderBottomSheet
        when (type) {
            "type_am_details" -> {
                AccountManagerBottomSheet().show(
                    fragment.childFragmentManager,
                    "AccountManagerBottomSheet"
                )
            }

            "action_email" -> {
                fragment.context?.let {
                    StringUtils.composeEmail(
                        it,
                        StringUtils.getEmailRecipients(actionData)
                    )
                }
            }
        }
    }
}

package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.widget.Toast

/** The summary sheet's messages (the order placed, or why not) shown to the user. */
class FragmentCallback(private val sheet: TapeOrderConfirmationBottomSheet) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val context = sheet.context ?: return
        if (event is String && event.isNotBlank()) Toast.makeText(context, event, Toast.LENGTH_SHORT).show()
    }
}

package com.application.services.partner.support.screens.feedback

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/**
 * The sheet that asks why a support answer did not help. Only its listener is named by the fragment's screens (the
 * option, ticket and why-offline pages); nothing in the fragment opens the sheet, so it holds no content yet.
 */
class NotHelpfulFeedbackBottomSheet : BaseBottomSheetFragment() {

    /** What a screen showing a "was this helpful?" widget hears of the feedback given through it. */
    interface NotHelpfulFeedbackListener {
        fun onFeedbackSubmitted(data: DialogData) {}

        fun resetHelpfulWidget(data: DialogData?) {}

        fun showThanksToast() {}

        fun showTicketRaisedMessage(ticketId: String?) {}

        fun showDialogData(dialogData: DialogData?) {}
    }
}

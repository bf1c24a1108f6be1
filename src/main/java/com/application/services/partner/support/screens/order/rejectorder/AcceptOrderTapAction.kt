/*
 * Handles a tap on the accept option of the order-rejection sheet by showing a bottom-sheet
 * confirmation message and then sending an analytics event. The message gets a
 * RejectOrderDismissAction as its dismiss listener, so closing the message notifies the sheet's
 * listener and then dismisses the sheet itself.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.showBottomSheetMessage

class AcceptOrderTapAction(val sheet: SupportRejectOrderBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        showBottomSheetMessage(
            fragment = sheet,
            message = ResourceUtils2.mContext.resources
                .getString(com.application.services.partner.zmfeaturesupport.R.string.you_have_accepted_to_continue_preparation_of_this_order),
            subText = ResourceUtils2.mContext.resources.getString(R.string.iconfont_recommended_enabled),
            handler = Handler(Looper.getMainLooper()),
            dismissListener = RejectOrderDismissAction(sheet)
        )
        // The event is sent right after the message is requested, without waiting for it to be
        // dismissed. The order id and rejection text come from the sheet's arguments and are null
        // when absent.
        AnalyticsEvent2(
            eventName = "accept_order_tap",
            storeIds = arrayOf(
                "support_order_rejection_flow",
                AppPreferences.resId,
                sheet.arguments?.getString("support_order_id"),
                sheet.arguments?.getString("support_rejection_text")
            )
        ).send()
    }
}

/*
 * Reacts to an in-app modal being shown by flagging on the main view model that a modal is on the
 * home screen, acknowledging it when its data asks for that, and logging an impression.
 */
package com.application.services.partner.ui.activities

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.InAppModalData
import com.application.services.partner.utils.AppPreferences

class InAppModalShowListener constructor(
    private val activity: TabbedMainActivity,
    private val inAppModalData: InAppModalData
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        activity.mainViewModel.isInAppModalShowInHomeScreen = true
        // Only an explicit true acknowledges; null or false skips the call, but the impression
        // below is still sent.
        if (inAppModalData.acknowledge == true) {
            activity.mainViewModel.acknowledgeInAppModal(
                inAppModalData.assetId,
                inAppModalData.entityType,
                inAppModalData.entityId
            )
        }
        AnalyticsEvent2(
            "in_app_popup_impression",
            arrayOf(
                AppPreferences.getResId(),
                inAppModalData.assetId?.toString(),
                inAppModalData.entityType,
                inAppModalData.entityId
            )
        ).send()
    }

}

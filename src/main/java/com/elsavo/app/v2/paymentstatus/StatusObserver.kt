/*
 * Observer that dispatches on its type. Type 0 submits a widget list to the activity's adapter,
 * and type 1 passes a redirection request to RedirectionController together with the activity. Any
 * other type shows a popup through PopupUtils.
 */
package com.elsavo.app.v2.paymentstatus

import androidx.lifecycle.Observer

import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

class StatusObserver(private val activity: HPPaymentStatusActivityV2,val type:Int) : Observer<Any?> {

    private fun handlePagerWidgets(widgets: List<Nothing>?) {
        // Does nothing while widgetAdapter is still null.
        activity.widgetAdapter?.submitList(widgets)
    }

    private fun handleRedirectionData(redirectionRequest: RedirectionController.RedirectionRequest) {
        RedirectionController.redirect(activity, redirectionRequest)
    }

    private fun handlePopupData(popupData: PopupUtils.PopupData) {
        PopupUtils.showPopup(popupData, activity, null)
    }

    override fun onChanged(dataObj: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                handlePagerWidgets(dataObj as List<Nothing>?)
            }
            1->{
                // Types other than 0 cast to a non-null type, so a null value fails here.
                handleRedirectionData(dataObj as RedirectionController.RedirectionRequest)
            }

            else ->{
                handlePopupData(dataObj as PopupUtils.PopupData)
            }
        }
    }
}

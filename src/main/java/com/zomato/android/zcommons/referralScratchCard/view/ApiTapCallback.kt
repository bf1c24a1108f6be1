package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * Hears the card action's API call: once it succeeds, the page that opened the card is asked to
 * refresh when this screen stops (with [actionData] as what to refresh with).
 */
class ApiTapCallback(
    private val activity: DetailedScratchCardActivityV2,
    private val actionData: ApiCallActionData
) : ApiCallActionListener {

    override fun onStarted() = Unit

    override fun onSuccess(response: ApiCallActionResponse?) {
        activity.refreshOnStop = true
        activity.refreshData = actionData
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) = Unit
}

package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** Posted with [RefreshEventSource][com.zomato.android.zcommons.utils.RefreshEventSource]: which event asks pages to refresh, and the call to refresh with. */
class RefreshPageData(val eventName: String?, val apiCallActionData: ApiCallActionData?) : Serializable

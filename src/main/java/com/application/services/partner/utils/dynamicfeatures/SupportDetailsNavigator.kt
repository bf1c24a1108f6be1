/*
 * Extends FeatureNavigator with support calls that load support data as LiveData, show an issue
 * detail and build a details bottom sheet.
 */
package com.application.services.partner.utils.dynamicfeatures

import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import java.util.ArrayList

interface SupportDetailsNavigator : FeatureNavigator {
    /**
     * Every argument except actionEnabled is nullable, and the result is delivered through
     * LiveData wrapped in Resource.
     */
    fun getSupportLiveData(
        id: String?,
        page: String?,
        action: String?,
        actionEnabled: Boolean,
        type: String?,
        subType: String?,
        coroutineArg: kotlin.coroutines.CoroutineContext?,
        extra: String?
    ): LiveData<Resource<FeedbackResponse>>

    fun showIssueDetail(
        issueDetail: SupportOrderIssueDetail?,
        label: String?,
        viewHost: ViewHost?
    )

    /**
     * May return null, so callers must check the result before showing the sheet.
     */
    fun createDetailsSheet(
        title: String?,
        subtitle: String?,
        message: String?,
        actionText: String?,
        details: ArrayList<String>?,
        type: String?,
        tag: String?
    ): BaseBottomSheetFragment?
}

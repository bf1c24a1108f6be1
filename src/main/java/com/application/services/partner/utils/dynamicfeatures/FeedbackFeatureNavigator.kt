/*
 * Extends FeatureNavigator with one query returning feedback results as LiveData of Resource.
 */
package com.application.services.partner.utils.dynamicfeatures

import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse

interface FeedbackFeatureNavigator : FeatureNavigator {
    /**
     * Every filter except sortByDate is nullable, so callers can leave any of them unset.
     */
    fun getFeedbackLiveData(
        id: String?,
        page: Int?,
        sortByDate: Boolean,
        minRating: Float?,
        maxRating: Float?,
        sentiment: Int?,
        reviewText: String?,
        type: String?,
        metaType: String?,
        order: String?
    ): LiveData<Resource<FeedbackResponse>>
}

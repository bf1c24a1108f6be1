package com.elsavo.app.v2.nps

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The NPS survey's model, shared by its popup and page: the survey's texts, the 0-10 rating scale with the picked
 * score, and the answer sent to the server.
 */
class HPNPSViewModel(app: Application) : BaseHPVM<BaseHPRepository, HPNPSInteractor>(app) {

    /** The survey's heading, image and description. */
    val surveyEvents = MutableLiveData<HPNPSInteractor.StaticData?>()

    /** The rating scale, the picked score drawn filled. */
    val fragmentEvents = MutableLiveData<HPNPSInteractor.RatingData?>()

    /** The popup's send-feedback button (nothing posts it yet: no caller says when it shows). */
    val orderIssueEvents = MutableLiveData<CTA?>()

    /** A score was picked in the popup: the survey moves on to its page. */
    val triggerEvent = SingleLiveEvent<Any?>()

    /** A score picked in the popup is sent at once: the survey's page (reasons, comment) has no host in the app. */
    private val sendPickedScore = androidx.lifecycle.Observer<Any?> {
        interactor.npsData?.selectedRating?.let { onRatingSelected(it); submitNPSFeedback() }
    }

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPNPSInteractor()
        triggerEvent.observeForever(sendPickedScore)
    }

    override fun onCleared() {
        triggerEvent.removeObserver(sendPickedScore)
        super.onCleared()
    }

    /** Shows the survey the interactor holds and its rating scale. */
    fun loadNpsData() {
        val data = interactor.npsData
        surveyEvents.value = HPNPSInteractor.StaticData(data?.heading, data?.imageURL, data?.description)
        fragmentEvents.value = ratingScale(interactor.stateData.selectedRating ?: data?.selectedRating)
    }

    /** The user picked [rating]: it is kept for the feedback and the scale drawn with it filled. */
    fun onRatingSelected(rating: Int) {
        interactor.stateData.selectedRating = rating
        fragmentEvents.value = ratingScale(rating)
    }

    /** Sends the score, the picked reasons and the comment; the user is thanked, or told why it failed. */
    fun submitNPSFeedback() {
        val state = interactor.stateData
        val body = mapOf("Rating" to state.selectedRating, "ReasonIds" to state.selectedReasonIds, "Feedback" to state.feedbackText)
        viewModelScope.launch(launchContext) {
            val (_, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.NPS_FEEDBACK_URL, body = body)
            if (error == null) toastLiveData.value = HPToastPOJO("Thank you for your feedback") else errorEvent.value = error
        }
    }

    /** Scores 0 to 10 between "Not likely" and "Very likely"; [selected] drawn filled. */
    private fun ratingScale(selected: Int?): HPNPSInteractor.RatingData =
        HPNPSInteractor.RatingData(
            "Not likely",
            "Very likely",
            (0..10).map { score ->
                if (score == selected) HPNPSInteractor.RatingDataItem(score, "#FFFFFF", "#E03546", null)
                else HPNPSInteractor.RatingDataItem(score, "#1C1C1C", "#F4F6FB", null)
            }
        )
}

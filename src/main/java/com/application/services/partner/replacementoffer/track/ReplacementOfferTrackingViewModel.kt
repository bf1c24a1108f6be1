/*
 * Loads the outlet's replacement offer tracking page and turns it into UI state. loadData marks
 * the state as loading and fetches through the repository. A success status with data replaces the
 * state with the curated rows, the page title and a deeplink button. A non-success status, missing
 * data or a failed call goes to showError instead. curate builds the rows in a fixed order. State
 * is exposed read-only as uiState, and one-off events as uiEvent.
 */
package com.application.services.partner.replacementoffer.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.VideoClickAction
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The replacement offer tracking page: the outlet's replacement offers with their status and details,
 * the how-to video (videoConfigs, the one playing selectedVideoConfig) and the create button. A failed
 * load shows the no-content view with a retry.
 */
class ReplacementOfferTrackingViewModel(
    val trackingRepository: ReplacementOfferTrackingRepository,
    otpRepository: GenericOtpVerificationRepo,
) : OtpViewModel(otpRepository) {

    /**
     * Private mutable state behind the read-only uiState, so only this class changes it.
     */
    private val state = MutableStateFlow(ReplacementOfferTrackingState())
    val uiState: StateFlow<ReplacementOfferTrackingState> = state

    private val uiEventData = LiveEvent<ReplacementOfferTrackingUiEvent>()
    val uiEvent: LiveData<ReplacementOfferTrackingUiEvent> = uiEventData

    /** The videos the page's video opens with; the video page's next icon steps through them. */
    var videoConfigs: List<ZVideoConfig>? = null
    var selectedVideoConfig: ZVideoConfig? = null

    override fun observeVerification(): LiveData<Resource<String>> = MutableLiveData()

    fun loadData() {
        // Clears any earlier no-content view, so a retry shows loading instead of the old error.
        state.update { it.copy(isLoading = true, ncv = null) }
        viewModelScope.launch {
            trackingRepository.fetchTracking().onSuccess { response ->
                val data = response.data
                // Any status other than "success", including null, counts as an error, as does a
                // missing data block, even though the call itself succeeded.
                if (response.status != "success" || data == null) {
                    showError(response.message)
                    return@onSuccess
                }
                // Builds a new state rather than copying, so fields not passed here, such as
                // isLoading and ncv, take the state class's defaults instead of keeping the
                // loading flag set above.
                state.value = ReplacementOfferTrackingState(
                    uiList = curate(data),
                    pageTitle = data.title?.let { TextData(it) },
                    primaryButtonData = data.button?.let { button ->
                        ButtonData(text = button.text, clickAction = ClickActionData(type = "deeplink", deeplink = DeeplinkAction(button.deeplink)))
                    },
                )
            }.onFailure { showError(it.message) }
        }
    }

    /**
     * Also builds a fresh state, so an error drops any rows shown before. A null message leaves
     * errorMessage null, and only the no-content view in error state 2 appears.
     */
    private fun showError(message: String?) {
        state.value = ReplacementOfferTrackingState(
            errorMessage = message?.let { SingleUseValue(it) },
            ncv = NoContentViewStateData(STATE_ERROR),
        )
    }

    /** Each offer's title and status, then its detail pairs; the video's thumbnail last (its tap opens the videos). */
    private fun curate(data: ReplacementOfferTrackingData): List<ListItem> {
        val items = ArrayList<ListItem>()
        val offers = data.offers.orEmpty()
        // The empty text is shown only when there are no offers; when offers exist it is ignored.
        if (offers.isEmpty()) data.emptyText?.let { items.add(TitleData(title = TextData(it))) }
        // For example, two offers, the first with three details and the second with none, plus a
        // video, give 1 + 3 + 1 + 1 = 6 rows in that order.
        offers.forEach { offer ->
            items.add(TitleData(id = offer.id, title = TextData(offer.title), subtitle = TextData(offer.status)))
            offer.details?.forEach { detail ->
                items.add(TwoTextHorizontalData(leftText = TextData(detail.title), rightText = TextData(detail.value)))
            }
        }
        data.video?.let { video ->
            val clickAction = ClickActionData(type = "open_video", data = video.clickAction).apply {
                // The same click_action JSON is kept raw as data and also parsed into a
                // VideoClickAction as actionData. A null click_action makes Gson return null here.
                actionData = GsonProvider.getGson().fromJson(video.clickAction, VideoClickAction::class.java)
            }
            items.add(ImageSnippetData(imageUrl = video.thumbnail, clickAction = clickAction))
        }
        return items
    }

    sealed class ReplacementOfferTrackingUiEvent {
        /** Choosing the products a replacement offer covers. */
        object OpenProductSelection : ReplacementOfferTrackingUiEvent()
    }

    companion object {
        private const val STATE_ERROR = 2
    }
}

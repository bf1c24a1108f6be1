package com.application.services.partner.offer.ui.offerpreviewv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.data.OfferRepository
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMGradientConfig
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The preview's banner: its title and subtitle on its gradient (whose first colour the status bar takes). */
data class OfferPreviewHeaderState(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("gradient") val gradientConfig: ZMGradientConfig? = null,
)

/**
 * The server's offer preview (or, after activation, its answer): the banner, the rows, the terms
 * with their link, the buttons (the first activates, the second goes back or where its action
 * says), and after activation its message and the button whose action runs once the page closed.
 */
class OfferPreviewResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("header") val header: OfferPreviewHeaderState? = null,
    @Expose @SerializedName("results") val snippets: List<GenericSnippetData?>? = null,
    @Expose @SerializedName("tnc_text") val tncText: String? = null,
    @Expose @SerializedName("tnc_click_action") val tncClickAction: ClickActionData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ZMButtonConfig?>? = null,
    @Expose @SerializedName("success_button") val successButton: ZMButtonConfig? = null,
)

/** What the preview page shows. */
data class OfferPreviewState(
    val isLoading: Boolean = false,
    val uiList: List<ListItem> = emptyList(),
    val headerState: OfferPreviewHeaderState? = null,
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null,
    val tncText: CharSequence? = null,
    val tncClickAction: ClickAction? = null,
)

/** One-off things the preview page does. */
sealed class OfferPreviewSideEffect {
    /** Ask for the OTP that activates the offer. */
    object OpenOtp : OfferPreviewSideEffect()

    /** The offer is active: the page closes and then runs [button]'s action. */
    data class Activated(val message: String?, val button: ButtonData?) : OfferPreviewSideEffect()

    data class Error(val message: String?) : OfferPreviewSideEffect()
}

/**
 * The offer preview (v2): loads the preview of the configured offer, and activates it with the OTP
 * the merchant types on the OTP sheet (this model is the sheet's).
 */
class OfferPreviewViewModel(
    private val offers: OfferRepository,
    otpRepository: GenericOtpVerificationRepo,
    val snippetCurator: SnippetCurator,
) : OtpViewModel(otpRepository) {

    private val mutableState = MutableStateFlow(OfferPreviewState())
    val state: StateFlow<OfferPreviewState> = mutableState.asStateFlow()

    val sideEffects = LiveEvent<OfferPreviewSideEffect>()

    /** Rows a value selection sheet opened from the page shows, handed out once (see the page's getItems). */
    var pendingItems: List<ListItem>? = null

    /** The parameters of the previewed offer. */
    var offerParams: Map<String, String> = emptyMap()
        private set

    private val verification = MutableLiveData<Resource<String>>()

    override fun observeVerification(): LiveData<Resource<String>> = verification

    suspend fun fetchOfferPreview(params: Map<String, Any?>) {
        offerParams = params.mapNotNull { (k, v) -> v?.let { k to it.toString() } }.toMap()
        mutableState.update { it.copy(isLoading = true) }
        offers.getOfferPreview(offerParams).onSuccess { response ->
            val buttons = response.buttons.orEmpty().map { it?.buildButtonData() }
            mutableState.update {
                it.copy(
                    isLoading = false,
                    uiList = snippetCurator.curate(response.snippets),
                    headerState = response.header,
                    primaryButton = buttons.getOrNull(0),
                    secondaryButton = buttons.getOrNull(1),
                    tncText = response.tncText?.let { text -> snippetCurator.markdownParser.parse(text) },
                    tncClickAction = response.tncClickAction,
                )
            }
        }.onFailure { e ->
            mutableState.update { it.copy(isLoading = false) }
            sideEffects.setValue(OfferPreviewSideEffect.Error(e.message))
        }
    }

    /** The activate button: the offer goes live once the OTP sent to the merchant is typed. */
    fun onActivateClicked() {
        sideEffects.setValue(OfferPreviewSideEffect.OpenOtp)
    }

    /** The OTP typed on the sheet: activates the offer with it; the sheet closes once it went through. */
    override fun setLastOtp(otp: String?) {
        lastOtp = otp
        viewModelScope.launch {
            verification.value = Resource.loading()
            offers.activateOffer(offerParams, otp).onSuccess { response ->
                if (response.status == "success") {
                    verification.value = Resource.success(response.message, response.message)
                    verifyStatusData.value = true
                    sideEffects.setValue(OfferPreviewSideEffect.Activated(response.message, response.successButton?.buildButtonData()))
                } else {
                    verification.value = Resource.error(response.message, null)
                }
            }.onFailure { e ->
                verification.value = Resource.error(e.message, null)
            }
        }
    }
}

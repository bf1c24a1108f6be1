package com.application.services.partner.base.approval.addetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.base.approval.data.AdDetailsData
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.data.PendingApprovalActionRequest
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The ad details page of the growth approvals: loads the ads of the picked requests, and sends the
 * outlet's approve or reject once it confirmed the action's dialog (approving needs the terms
 * accepted). Its OTP part is the payment's (the page is an ads payment page).
 */
class GrowthApprovalAdDetailViewModel(
    private val approvals: GrowthApprovalRepository,
    otpRepository: GenericOtpVerificationRepo,
    private val markdownParser: MarkdownParser,
) : OtpViewModel(otpRepository), ListItemListener {

    val mutableUiState = MutableStateFlow(GrowthApprovalAdDetailState(isLoading = true))
    val uiStateFlow: StateFlow<GrowthApprovalAdDetailState> = mutableUiState.asStateFlow()

    /** Routes to open. */
    val singleEvent = LiveEvent<Event>()

    /** Payment steps and errors. */
    val liveEvent = LiveEvent<Event>()

    /** The picked action's dialog, its buttons answering to [onDialogAction]. */
    val liveEvent2 = LiveEvent<Event>()

    /** The dialog of an action the page picked (by its button's tag): shown once, through [liveEvent2]. */
    val dialogEvent = object : MutableLiveData<DialogData>() {
        override fun setValue(value: DialogData?) {
            super.setValue(value)
            value?.let { liveEvent2.setValue(OpenDialogEvent(it, ::onDialogAction)) }
        }
    }

    /** Closing the page once its requests were acted on. */
    val liveEvent3 = LiveEvent<Event>()

    /** The payment flow the server runs these ads in. */
    val event = LiveEvent<Event>()

    var adDetails: PendingApprovalAdDetailsModel? = null
    var trackingId: String? = null

    private val verification = MutableLiveData<Resource<String>>()

    override fun observeVerification(): LiveData<Resource<String>> = verification

    suspend fun loadAdDetails(details: PendingApprovalAdDetailsModel?) {
        mutableUiState.update { it.copy(isLoading = true) }
        val ids = details?.selectedRequests?.mapNotNull { it.id }.orEmpty().joinToString(",")
        approvals.fetchAdDetails(ids).onSuccess { response ->
            val data = response.data
            mutableUiState.update {
                it.copy(
                    pageTitle = data?.title,
                    uiList = curate(data),
                    actionButtons = data?.buttons.orEmpty().map { button ->
                        ButtonData(text = button.text, buttonType = button.buttonType, actionType = button.actionType)
                    },
                    tncText = data?.tncText?.let { text -> markdownParser.parse(text) },
                    isLoading = false,
                )
            }
            data?.flowType?.let { event.setValue(UpdateFlowEvent(it)) }
        }.onFailure { e ->
            mutableUiState.update { it.copy(isLoading = false) }
            liveEvent.setValue(ViewErrorEvent(e.message, { viewModelScope.launch { loadAdDetails(details) } }, "load_ad_details"))
        }
    }

    /** Each ad: its title, its label/value rows, a line after it. */
    private fun curate(data: AdDetailsData?): List<ListItem> =
        data?.sections.orEmpty().flatMapIndexed { index, section ->
            listOf<ListItem>(TitleData(id = "section_$index", title = TextData(section.title))) +
                section.rows.orEmpty().map { TwoTextHorizontalData(TextData(it.title), TextData(it.value)) } +
                LineSeparatorData(id = "separator_$index")
        }

    /** An action whose button opens no dialog: the page can't confirm it. */
    fun showError(key: String?) {
        liveEvent.setValue(ViewErrorEvent(null, null, key))
    }

    /** A dialog button: "approve" or "reject" is sent for the picked requests; other types only close the dialog. */
    fun onDialogAction(type: String?, data: String?) {
        if (type == null || type != "approve" && type != "reject") return
        if (type == "approve" && !uiStateFlow.value.tncIsChecked) {
            liveEvent.setValue(ViewErrorEvent(null, null, "accept_tnc"))
            return
        }
        val requests = adDetails?.selectedRequests.orEmpty().map { it.copy(remarks = data ?: it.remarks) }
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }
            approvals.sendAction(PendingApprovalActionRequest("ads", requests, type)).onSuccess { response ->
                mutableUiState.update { it.copy(isLoading = false) }
                AnalyticsEvent2(
                    "growth_approval_action_success", "growth_approval_ad_detail_screen", trackingId,
                    requests.joinToString { it.id.orEmpty() }, type
                ).track()
                response.dialogData?.let { dialogEvent.value = it }
                liveEvent3.setValue(CloseScreenEvent)
            }.onFailure { e ->
                mutableUiState.update { it.copy(isLoading = false) }
                liveEvent.setValue(ViewErrorEvent(e.message, { onDialogAction(type, data) }, type))
            }
        }
    }

    /** A row's link. */
    override fun onItemClick(item: ListItem, position: Int) {
        val link = (item as? ButtonData)?.deeplink ?: return
        singleEvent.setValue(NavigationEvent(link))
    }
}

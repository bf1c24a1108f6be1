/*
 * Holds the pending-approval screen state in a state flow and turns list clicks into navigation,
 * confirmation dialogs or backend actions. refresh and sendAction fetch or post through the
 * repository, then build the next state on the Default dispatcher through the curator or use
 * cases, clearing the loading flag afterwards. A button click opens ad details, raises a detail
 * event with a matching dialog, or sends the action directly, and each such click is tracked.
 * selectedTab goes into requests and analytics, so it should be set before refresh or actions run.
 */
package com.application.services.partner.base.approval.pending

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.base.approval.addetail.GrowthApprovalAdDetailFragment
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.data.PendingApprovalActionRequest
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.base.approval.data.PendingApprovalRequestSelectedModel
import com.application.services.partner.base.approval.detail.GrowthApprovalDetailBottomSheet
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class GrowthApprovalViewModel(
    private val curator: GrowthApprovalCurator,
    private val useCases: GrowthApprovalUseCases,
    private val repository: GrowthApprovalRepository,
    initialState: GrowthApprovalState
) : BaseViewModel(), ListItemListener {

    /**
     * Only this class writes the state, and observers get the read-only view below.
     */
    private val stateFlow = MutableStateFlow(initialState)
    val observableState: StateFlow<GrowthApprovalState> = stateFlow.asStateFlow()

    val buttons = MutableLiveData<List<ButtonData>>()
    /**
     * buttonsLiveData, dialogEvent and detailEvent refer to the same objects as buttons,
     * dialogEventView and detailEventView, not copies.
     */
    val buttonsLiveData = buttons
    val dialogEventView = LiveEvent<DialogData>()
    val dialogEvent = dialogEventView
    var dialogItems :List<DialogData>? = null
    val detailEventView = LiveEvent<Pair<PendingApprovalModel,DialogData>>()
    val detailEvent = detailEventView

    /**
     * Empty until set; it is compared with "offers" and "ads" and sent with every action request
     * and analytics event.
     */
    var selectedTab = ""

    fun refresh() {
        viewModelScope.launch {
            // Only the offers tab asks for the compact form; any other tab, including an empty
            // one, does not.
            val response = repository.getApprovals(compact = selectedTab == "offers")
            stateFlow.update {
                // A failed fetch passes null to the curator, which decides the resulting state.
                // Because update retries when the state changed meanwhile, curation can run more
                // than once.
                withContext(Dispatchers.Default) {
                    curator.curate(response.getOrNull(), it)
                }
            }
            // isLoading is cleared in a separate update after curation, whatever state the curator
            // returned.
            stateFlow.update { it.copy(isLoading = false) }
        }
    }

    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is ButtonData -> {
                // Buttons without a pending-approval model in extraData are ignored entirely,
                // including the analytics event below.
                val model = item.extraData as? PendingApprovalModel ?: return
                // A null action type becomes an empty string, which is not "ad_details" and so
                // goes to the dialog lookup.
                val action = item.actionType.orEmpty()
                if (action == "ad_details") {
                    // postValue delivers on the main thread later, unlike the setValue calls
                    // elsewhere in this class.
                    fragmentEvent.postValue(
                        GrowthApprovalAdDetailFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("arg_ad_details", model.adDetails)
                            }
                        }
                    )
                } else {
                    // A dialog whose tag matches the action is shown for confirmation
                    // first. With no match, the action is sent straight away.
                    val selectedDialogItem = model.dialogs?.find { it.tag == action }
                    if (selectedDialogItem != null) {
                        // Nothing is sent here; the model and its matching dialog go to observers
                        // of detailEvent.
                        detailEventView.setValue(Pair(model,selectedDialogItem))
                    } else {
                      sendAction(action, listOf(model))
                    }
                }
                // Tracked for every handled button, whatever path it took. Each id is wrapped in a
                // one-element list before formatting, so id 42 is logged as "[42]".
                AnalyticsEvent2(
                    "growth_approval_action", "growth_approval_screen", AppPreferences.getResId(), action, listOf( model.id).toString(),
                    listOf( model.refId).toString(), selectedTab

            ).track()
            }
            is CheckboxTextExpandableData -> {
                val model = item.extraData as? PendingApprovalModel
                model?.let {
                    // The bottom sheet gets the current tab, whereas openDetail passes the action
                    // type in that position.
                    fragmentEvent.setValue( GrowthApprovalDetailBottomSheet.newInstance(it, selectedTab, "growth_approval_screen"))
                }
            }
            is TextData -> {
                // TextData, TitleData and TwoTextHorizontalData all route by their own type
                // through openDetail.
                openDetail(item.extraData as? PendingApprovalModel, item.type)
            }
            is TitleData -> {
                openDetail(item.extraData as? PendingApprovalModel, item.type)
            }
            is TwoTextHorizontalData -> {
                openDetail(item.extraData as? PendingApprovalModel, item.type)
            }
        }
    }

    fun openDetail(model: PendingApprovalModel?, action: String?) {
        model ?: return
        // select_offer opens the detail bottom sheet and select_ad opens the ad detail screen. Any
        // other action, including null, does nothing.
        val truth = action == "select_offer"

        if (truth) {
        fragmentEvent.setValue( GrowthApprovalDetailBottomSheet.newInstance(model, action, "growth_approval_screen"))
        } else if (action=="select_ad") {
            fragmentEvent.setValue(GrowthApprovalAdDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_ad_details", model.adDetails)
                }
            })
        }
    }

    fun sendAction(type: String, models: List<PendingApprovalModel>) {
        viewModelScope.launch {
            // The loading flag is set before the request and cleared on both success and failure.
            stateFlow.update { it.copy(isLoading = true) }

            val items = models.map {
                // Only id and refId are set on each request item, and the analytics below reads
                // remarks from these same items.
                PendingApprovalRequestSelectedModel(it.id,it.refId)
            }
            // Send action to backend
            repository.sendAction(PendingApprovalActionRequest(selectedTab,items,type))
                .onSuccess { response2 ->
                    stateFlow.update {
                        withContext(Dispatchers.Default) {
                            // The state after the action is derived from the current state and the
                            // acted-on models rather than refetched, and loading is cleared on
                            // that result.
                            useCases.applyAction(it, models)
                        }.copy(isLoading = false)
                    }

                    // A dialog is raised only when the response carries one.
                    response2.dialogData?.let { dialogEventView.setValue(it) }

                    // Ids and refIds are joined with ", " here, so ids 4 and 7 give "4, 7", unlike
                    // the bracketed lists in the click event.
                    AnalyticsEvent2(
                        "growth_approval_action_success",
                        "growth_approval_screen", AppPreferences.getResId(),
                        items.map { it.id }.joinToString(), items.map { it.refId }.joinToString(),
                        selectedTab, type, items.map { it.remarks }.joinToString()
                    ).track()
                }
                .onFailure { e ->
                    stateFlow.update { it.copy(isLoading = false, errorMessage = e.message?.let { SingleUseValue(it) }) }
                }
        }
    }

    override fun onItemAction(item: ListItem, position: Int, action: String) {
        when (item) {
            is CheckboxTextExpandableData -> {
                // Only checkbox_click on a checkbox row is handled, and every other item or action
                // is ignored.
                when (action) {
                    "checkbox_click" -> {
                        viewModelScope.launch {
                            stateFlow.update {
                                withContext(Dispatchers.Default) {
                                    // The toggled state is computed off the main thread from the
                                    // current state and the clicked item.
                                    useCases.toggleCheckbox(it, item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }



}

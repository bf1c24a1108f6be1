/*
 * Holds the approval tracking screen's state and reacts to taps on its list. A tapped button
 * updates state through the use cases, becomes the selected action and triggers a reload. A tapped
 * tracking item opens a detail bottom sheet. fetchData clears the list, shows loading and asks the
 * repository using requestId and selectedAction. On success it fills items, buttons and info
 * through the curator; on failure it posts a one-time error.
 */
package com.application.services.partner.base.approval.tracking

import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.base.approval.detail.GrowthApprovalDetailBottomSheet
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleUseValue
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrowthApprovalTrackingViewModel(private val curator: GrowthApprovalTrackingCurator,
    private val useCases: GrowthApprovalTrackingUseCases,
    private val repository: GrowthApprovalRepository,
    initialState: GrowthApprovalTrackingState) : BaseViewModel(), ListItemListener {
    /**
     * Only this ViewModel writes state; observers get the read-only state.
     */
    private val stateFlow = MutableStateFlow(initialState)
    val state: StateFlow<GrowthApprovalTrackingState> = stateFlow.asStateFlow()

    /**
     * Both are sent to the repository on every fetch, and requestId is also given to the detail
     * sheet; both start empty.
     */
    var requestId: String = ""
    var selectedAction: String = ""

    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ButtonData) {
            viewModelScope.launch {
                // Button state is updated first, then the action is stored, then fetchData starts
                // its own coroutine.
                stateFlow.update {
                    useCases.buttonActionState(it, item)
                }
                selectedAction = StringUtils.safeString(item.id)
                fetchData()
            }
        } else if (item is ApprovalTrackingItem) {
            (item.data as? PendingApprovalModel)?.let {
                // Only tracking items whose data is a PendingApprovalModel open a sheet; other
                // items do nothing.
                val bottomSheet = GrowthApprovalDetailBottomSheet.newInstance(
                    it,
                    requestId,
                    "growth_approval_tracking_screen"
                )
                bottomSheetEvent.setValue(bottomSheet)
            }
        }
    }

    /**
     * Subtext taps are ignored.
     */
    override fun onItemSubtextClick(item: ListItem, position: Int, text: String) { }

    fun fetchData() {
        viewModelScope.launch {
            // Hides any earlier empty or error view before the new request starts.
            showEmptyOrErrorView(false, false)

            // Only the item list is cleared here; buttonList and info keep their old values until
            // a success replaces them.
            stateFlow.update { it.copy(itemList = emptyList(), isLoading = true) }

            repository.fetchApprovalTracking(requestId, selectedAction).onSuccess {
                val data = it.getData()
                // buttonList becomes empty when buildItems returns null, and info becomes null
                // when data is null.
                stateFlow.update { state ->
                    state.copy(
                        itemList = curator.buildApprovals(data),
                        buttonList = curator.buildItems(data) ?: emptyList(),
                        isLoading = false,
                        info = data?.info
                    )
                }

                // The empty view is shown when the response has no items, for example when items
                // is an empty list.
                showEmptyOrErrorView(it.getData()?.items.isNullOrEmpty(), false)
            }.onFailure {
                // The item list stays empty from the earlier clear. Wrapping the message in
                // SingleUseValue lets the error be handled once.
                stateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        errorEvent = SingleUseValue(it.message)
                    )
                }

                showEmptyOrErrorView(true, true)
            }
        }
    }
}

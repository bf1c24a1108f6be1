/*
 * Ignores the no-content state data and launches AddMeetingFragment's view model reload in
 * viewModelScope, so the reload continues after the view is destroyed.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

class NoContentViewStateHandler(
    private val fragment: AddMeetingFragment

) : Function1<NoContentViewStateData,Unit>{
    override  fun invoke(stateData: NoContentViewStateData) {
        fragment.viewModel.viewModelScope.launch { fragment.viewModel.reload() }
    }
}

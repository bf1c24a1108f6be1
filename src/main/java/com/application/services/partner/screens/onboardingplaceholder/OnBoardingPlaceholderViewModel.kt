/*
 * Loads the placeholder screen's snippets from the repo and curates them into list items. It
 * publishes loading, success or error states through detailsData. It also handles list taps by
 * emitting a button's deeplink and logging a tap event. startSocketIfRequired only calls
 * getOnBoardingDetails.
 */
package com.application.services.partner.screens.onboardingplaceholder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.onboardingplaceholder.data.OnBoardingPlaceholderRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnBoardingPlaceholderViewModel(
    private val repo: OnBoardingPlaceholderRepo,
    internal val curator: SnippetCurator
) : BaseViewModel(), ListItemListener {

    var detailsJob: Job? = null

    /** The screen's update job, restarted with each of its views and cancelled with it. */
    var socketJob: Job? = null

    private val detailsLiveData = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * detailsData is the same MutableLiveData instance as detailsLiveData, so observers see every
     * value set here.
     */
    val detailsData: MutableLiveData<Resource<List<ListItem>>> = detailsLiveData

    fun getOnBoardingDetails() {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // LOADING is published before the fetch so observers can show progress. Setting value
            // directly relies on viewModelScope's main dispatcher.
            detailsLiveData.value = Resource.loading()
            repo.fetchOnBoardingDetails()
                .onSuccess { response ->
                    val items = curator.curate(response.snippets)
                    // On success, the response's snippets go through the curator first; on
                    // failure, the error carries the exception message, which may be null.
                    detailsLiveData.value = Resource.success(items)
                }
                .onFailure { e ->
                    detailsLiveData.value = Resource.error(e.message)
                }
        }
    }

    /**
     * Run as the screen's view starts: the outlet's onboarding cards are loaded (the tree holds no
     * order socket for an outlet that is not live yet, so the cards are what the screen follows).
     */
    fun startSocketIfRequired() = getOnBoardingDetails()

    /**
     * Only ButtonData items react. A non-blank deeplink is pushed to deeplinkEvent. The tap event
     * is sent even when the deeplink is null or blank, with the item's stable id as its last
     * field.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ButtonData) {
            item.deeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
                deeplinkEvent.setValue(deeplink)
            }

            AnalyticsEvent2(
                "onboarding_placeholder_action_tap",
                arrayOf(
                    "source_onboarding_placeholder",
                    AppPreferences.getResId(),
                    AppPreferences.getUserId(),
                    item.getStableId()
                )
            ).send()
        }
    }

    fun onTextChange(item: ListItem, position: Int, text: String?) {
    }

}

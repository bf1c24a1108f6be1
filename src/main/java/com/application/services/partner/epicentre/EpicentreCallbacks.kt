/*
 * Extension factories that build listeners for the growth screens. Bottom-bar selection switches
 * pager pages, each swipe-to-refresh listener reloads its fragment's view model, and the
 * add-meeting result listener imports a photo under a loader. Each listener captures its receiver,
 * which must still be usable when the listener fires.
 */
package com.application.services.partner.epicentre

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.DateFormatProvider
import com.google.android.material.navigation.NavigationBarView

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

// EpicentreActivity
fun EpicentreActivity.forEpicentreActivity() = NavigationBarView.OnItemSelectedListener { item ->
    val itemId = item.itemId
    val currentItem = binding?.viewPager?.currentItem

    // A tap on the item already shown does nothing. Otherwise the outgoing tab is told it is
    // hidden, the pager jumps without animation to the item id used as page index, and the
    // incoming tab logs a screen view.
    if (currentItem == null || currentItem != itemId) {
        if (currentItem != null) {
            (pager.fragments.getOrNull(currentItem) as? TabsBaseFragment)?.onTabHidden()
        }
        binding?.viewPager?.setCurrentItem(itemId, false)
        (pager.fragments.getOrNull(itemId) as? TabsBaseFragment)?.sendScreenView(itemId)
    }
    // The tapped item is shown as selected.
    true
}

// MeetingsFragment
fun MeetingsFragment.forMeetingsFragment() = object : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        viewModel.refresh()
    }
}

// LeaderboardRankingFragment
fun LeaderboardRankingFragment.forLeaderboardRankingFragment() = object : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Refresh reuses the params cached from the previous request.
        viewModel.getLeaderboardRankingData(viewModel.cachedParams)
    }
}

// GrowthCentreGovCmDetailsFragment
fun GrowthCentreGovCmDetailsFragment.forGrowthCentreGovCmDetailsFragment() = object : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        viewModel.loadData()
    }
}

// AddMeetingFragment
fun AddMeetingFragment.forAddMeetingFragment() = FragmentResultListener { _, result ->
    result.getString("arg_photo_path")?.let {
        val loader = DateFormatProvider.showLoader(activity, null)
        // This job runs in the view model's scope, so it can outlive the fragment. The loader is
        // dismissed when the job ends, whether it completed, failed or was cancelled.
        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.addPhotoFromPath(it) }.invokeOnCompletion { loader?.dismiss() }
    }

    // The two keys are checked independently, so a result carrying both a path and a URI starts
    // two jobs with two loaders.
    result.getString("arg_photo_uri")?.let {
        val loader = DateFormatProvider.showLoader(activity, null)
        // This runs in the fragment's lifecycleScope and is cancelled when the fragment is
        // destroyed; either way the loader goes.
        lifecycleScope.launch(Dispatchers.Default) { viewModel.uploadPhotoFromUri(requireContext(), it) }.invokeOnCompletion { loader?.dismiss() }
    }
}

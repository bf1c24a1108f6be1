package com.application.services.partner.epicentre.kamchat.domain

import android.os.Bundle
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingsFragment
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * A result that asks a list to reload. actionType 2 expects MeetingsFragment (a meeting was logged);
 * a wrong type throws on the cast.
 */
class RefreshListener(
    private val fragment: BaseFragment,
    private val actionType: Int,
) : androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (actionType) {
            2 -> (fragment as MeetingsFragment).viewModel.loadData()
        }
    }
}

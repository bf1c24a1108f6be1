/*
 * Gives each OnboardedGoOnlineBottomSheet that attaches under the registered child FragmentManager
 * the tour home fragment as its viewModel; other attached fragments are ignored.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.zmfeaturetour.ui.OnboardedGoOnlineBottomSheet

class FragmentAttachListener(val homeFragment: TourHomeFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        if (fragment is OnboardedGoOnlineBottomSheet) {
            fragment.viewModel = homeFragment
        }
    }
}

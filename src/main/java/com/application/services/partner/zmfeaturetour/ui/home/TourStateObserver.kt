/*
 * Turns each tour step posted to TourHomeFragment's tourState into a change of its child
 * fragments. Most keys add one tour fragment to R.id.container through BaseActivity.addFragment,
 * and most of those adds are skipped when a fragment with the matching tag is already found. Other
 * keys pop the child back stack to a named entry. The finish and exit keys end the tour through
 * closeTour(false), the go-online sheet, or finishing the activity, depending on isOnboarded. A
 * null key and any unlisted key change nothing.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.model.TourStep
import com.application.services.partner.zmfeaturetour.ui.GrowthTourFragment
import com.application.services.partner.zmfeaturetour.ui.InsightsTourFragment
import com.application.services.partner.zmfeaturetour.ui.InstructionBottomSheet
import com.application.services.partner.zmfeaturetour.ui.MenuTourFragment
import com.application.services.partner.zmfeaturetour.ui.OnboardedGoOnlineBottomSheet
import com.application.services.partner.zmfeaturetour.ui.OnboardingCompletedFragment
import com.application.services.partner.zmfeaturetour.ui.OrderTourFragment
import com.application.services.partner.zmfeaturetour.ui.SideMenuTourFragment

/**
 * Holds the home fragment to reach its child manager, host activity, view model and closeTour;
 * TourHomeFragment registers it against its view lifecycle.
 */
class TourStateObserver(val homeFragment: TourHomeFragment) : Observer<TourStep> {
    override fun onChanged(it: TourStep) {
        // Each add below runs only when the host activity is a BaseActivity; otherwise that key
        // does nothing.
        when (it.key) {
            "toggle_on" -> {
                // The tag check keeps a repeated toggle_on from adding a second OrderTourFragment
                // while one is found under that tag.
                if (homeFragment.childFragmentManager.findFragmentByTag("OrderTourFragment") == null) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            OrderTourFragment.newInstance()
                        )
                    }
                }
            }
            "accept_order" -> {
                // Pops the entry named InstructionBottomSheet and everything above it, closing the
                // instruction sheet.
                homeFragment.childFragmentManager.popBackStack(
                    "InstructionBottomSheet",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            "more_tab" -> {
                // Flag 0 pops only the entries above the one named OrderTourFragment, so the order
                // tour stays on screen.
                homeFragment.childFragmentManager.popBackStack("OrderTourFragment", 0)
            }
            "confirm_instruction" -> {
                val baseActivity = homeFragment.activity
                if (baseActivity is BaseActivity) {
                    // Added with bottom slide animations, so the instruction sheet enters and
                    // leaves from the bottom edge.
                    baseActivity.addFragment(
                        homeFragment.childFragmentManager,
                        R.id.container,
                        InstructionBottomSheet(),
                        enterAnim = com.application.services.partner.R.anim.abc_slide_in_bottom,
                        exitAnim = com.application.services.partner.R.anim.abc_slide_out_bottom
                    )
                }
            }
            "marked_ioos" -> {
                // marked_ioos, menu_tab and owner_hub_tab all check the same MenuTourFragment tag,
                // so moving among them keeps a menu tour that is already found instead of stacking
                // another.
                if (homeFragment.childFragmentManager.findFragmentByTag("MenuTourFragment") == null) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            MenuTourFragment()
                        )
                    }
                }
            }
            "preparing_tab" -> {
                // Same pop as accept_order: the instruction sheet and anything above it are
                // removed.
                homeFragment.childFragmentManager.popBackStack(
                    "InstructionBottomSheet",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            "insights_tab" -> {

                // The insights and growth tabs follow the same pattern, each checking its own
                // fragment's tag before adding.
                if (homeFragment.childFragmentManager.findFragmentByTag("InsightsTourFragment") == null) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            InsightsTourFragment()
                        )
                    }
                }
            }
            "menu_tab" -> {
                if (homeFragment.childFragmentManager.findFragmentByTag("MenuTourFragment") == null) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            MenuTourFragment()
                        )
                    }
                }
            }
            "owner_hub_tab" -> {
                if (homeFragment.childFragmentManager.findFragmentByTag("MenuTourFragment") == null) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            MenuTourFragment()
                        )
                    }
                }
            }
            "growth_tab" -> {
                if (homeFragment.childFragmentManager.findFragmentByTag("GrowthTourFragment") == null) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            GrowthTourFragment()
                        )
                    }
                }
            }

            "help_centre_tab" -> {
                // help_centre_tab shows SideMenuTourFragment, guarded by that fragment's own tag.
                if (homeFragment.childFragmentManager.findFragmentByTag("SideMenuTourFragment") == null) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            SideMenuTourFragment()
                        )
                    }
                }
            }
            "finish" -> {
                // A user not yet onboarded gets the go-online sheet, which FragmentAttachListener
                // wires to the home fragment on attach; an onboarded user leaves the tour without
                // the completion result.
                if (!homeFragment.tourViewModel.isOnboarded) {
                    OnboardedGoOnlineBottomSheet().show(
                        homeFragment.childFragmentManager,
                        "OnboardedGoOnlineBottomSheet"
                    )
                } else {
                    homeFragment.closeTour(false)

                }
            }
            "exit" -> {
                // Same outcome as confirming the back-press dialog: close the tour when onboarded,
                // otherwise finish the activity.
                if (homeFragment.tourViewModel.isOnboarded) {
                    homeFragment.closeTour(false)
                } else {
                    homeFragment.activity?.finish()
                }
            }
            "completed" -> {
                // Adds the completion screen once; from this state, back press finishes the
                // activity without asking.
                if (homeFragment.childFragmentManager.findFragmentByTag(
                        "OnboardingCompletedFragment"
                    ) == null
                ) {

                    val baseActivity = homeFragment.activity
                    if (baseActivity is BaseActivity) {
                        baseActivity.addFragment(
                            homeFragment.childFragmentManager,
                            R.id.container,
                            OnboardingCompletedFragment()
                        )
                    }
                }
            }
            // This branch covers a null key; since there is no else branch, any other unlisted key
            // also falls through with no effect.
            null -> {}
        }
    }
}

package com.application.services.partner.ui.fragments.manageoutlet

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The go-offline sheet's two tabs, both a ScheduleTimeOffFragment: the reasons to go offline now (its reason type, 2)
 * and the time off to schedule (its time type, 1).
 */
class ResStatusPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        ScheduleTimeOffFragment().apply { arguments = bundleOf("arg_schedule_off" to if (position == 0) 2 else 1) }
}

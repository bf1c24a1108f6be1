package com.application.services.partner.ui.fragments.manageoutlet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The go-offline sheet's two tabs, both a ScheduleTimeOffFragment: the reasons to go offline now (its reason type)
 * and the time off to schedule (its time type).
 */
class ResStatusPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = ScheduleTimeOffFragment.newInstance(
        if (position == 0) ScheduleTimeOffFragment.SCHEDULE_OFF_REASON_TYPE else ScheduleTimeOffFragment.SCHEDULE_OFF_TIME_TYPE,
        null, null, null, null,
    )
}

package com.application.services.partner.ui.fragments.manageoutlet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The go-offline sheet's two tabs: the reasons to go offline now (TurnOffOutletFragment) and
 * the time off to schedule (ScheduleTimeOffFragment's time type).
 */
class ResStatusPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) TurnOffOutletFragment()
        else ScheduleTimeOffFragment.newInstance(ScheduleTimeOffFragment.SCHEDULE_OFF_TIME_TYPE, null, null, null, null)
}

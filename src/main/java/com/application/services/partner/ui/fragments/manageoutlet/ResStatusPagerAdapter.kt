package com.application.services.partner.ui.fragments.manageoutlet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.utils.screenByName

/**
 * The go-offline sheet's two tabs: the reasons to go offline now (TurnOffOutletFragment, made by class name
 * until it joins with the merged observer that draws it; till then ScheduleTimeOffFragment's reason type) and
 * the time off to schedule (ScheduleTimeOffFragment's time type).
 */
class ResStatusPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        (if (position == 0) screenByName("com.application.services.partner.ui.fragments.manageoutlet.TurnOffOutletFragment") else null)
            ?: ScheduleTimeOffFragment.newInstance(
                if (position == 0) ScheduleTimeOffFragment.SCHEDULE_OFF_REASON_TYPE else ScheduleTimeOffFragment.SCHEDULE_OFF_TIME_TYPE,
                null, null, null, null,
            )
}

package com.application.services.partner.order.ui.fragments.reviews

import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

/** The feedback tab's pager moved to another page: the page the outlet looks at is tracked. */
class FeedbackSwipeListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        AnalyticsEvent2("feedback_page_selected", AppPreferences.getResId(), position).track()
    }
}

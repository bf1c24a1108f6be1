/*
 * Binds the tabbed main screen's root and nine child views in one pass. inflate builds
 * activity_tabbed_main without a parent and then looks up each child by id. A missing child stops
 * binding with a NullPointerException that names it, and a root that is not a ConstraintLayout
 * fails the cast.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.utils.aerobar.AerobarContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Views of activity_tabbed_main: the tab pager and its bottom menu, the aerobar and the blockers. */
class ActivityTabbedMainBinding(
    val rootView: ConstraintLayout,
    val aerobarContainer: AerobarContainerView,
    val blockingView: View,
    val homeViewPager: ViewPager2,
    val navView: BottomNavigationView,
    val progressView: View,
    val subtitleText: TextView,
    val switchBusiness: View,
    val tvInfo: TextView,
    val viewLine: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityTabbedMainBinding {
            // Inflated with no parent and not attached, so the root's XML layout parameters take
            // effect only once it is attached.
            val view = inflater.inflate(R.layout.activity_tabbed_main, null, false)
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The order must match the constructor: aerobar, blocker, pager, bottom menu,
            // progress, subtitle, business switch, info text, line. Each required() call takes the
            // type of the parameter it fills.
            return ActivityTabbedMainBinding(
                view as ConstraintLayout,
                required(R.id.aerobarContainer),
                required(R.id.blockingView),
                required(R.id.homeViewPager),
                required(R.id.navView),
                required(R.id.progressView),
                required(R.id.subtitleText),
                required(R.id.switchBusiness),
                required(R.id.tvInfo),
                required(R.id.viewLine),
            )
        }
    }
}

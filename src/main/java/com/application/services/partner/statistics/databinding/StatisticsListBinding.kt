/*
 * Inflates or binds fragment_statistics_list. Its top view is itself the refresh layout, so one
 * object fills both rootLayout and swipeRefresh, and only the list is looked up by id.
 */
package com.application.services.partner.statistics.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturestats.R

/** The statistics pages' layout (fragment_statistics_list): a pull-to-refresh list. */
class StatisticsListBinding(val rootLayout: SwipeRefreshLayout, val swipeRefresh: SwipeRefreshLayout, val recyclerView: RecyclerView) :
    ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): StatisticsListBinding {
            // A missing list throws a NullPointerException that names its resource id.
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
            val root = view as SwipeRefreshLayout
            return StatisticsListBinding(root, root, recyclerView)
        }

        /**
         * Inflates the layout and hands the result to bind; attachToParent is passed to the
         * inflater unchanged.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StatisticsListBinding =
            bind(inflater.inflate(R.layout.fragment_statistics_list, parent, attachToParent))
    }
}

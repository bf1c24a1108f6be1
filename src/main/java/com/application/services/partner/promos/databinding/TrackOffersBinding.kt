package com.application.services.partner.promos.databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView

/** The offer tracking page (layout fragment_track_offers): the list in its pull-to-refresh, the no-content view, the loader. */
class TrackOffersBinding(
    private val rootView: FrameLayout,
    val trackOffersContainer: LinearLayout,
    val trackOffersNcv: NoContentView,
    val trackOffersProgressBar: ProgressBar,
    val trackOffersRv: RecyclerView,
    val trackOffersSwipeRefresh: SwipeRefreshLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /** The same views under the names the merged list observer reads. */
    val progressBar: ProgressBar get() = trackOffersProgressBar
    val emptyView: NoContentView get() = trackOffersNcv
    val swipeRefresh: SwipeRefreshLayout get() = trackOffersSwipeRefresh
}

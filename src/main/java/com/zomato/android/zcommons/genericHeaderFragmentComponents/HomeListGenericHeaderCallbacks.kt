package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The header-and-list page's observers; [id] picks which: 0 the commons event bus (an event
 * refreshes the page once its view exists), 1 the page's list (loader, list or failure overlay).
 */
class HomeListGenericHeaderCallbacks(private val fragment: HomeListGenericHeaderFragment, private val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val viewModel = fragment.getViewModel()
                if (viewModel.isViewCreated) viewModel.fetchData(null)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val resource = value as? Resource<List<RecyclerItemData>> ?: return
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // A pull to refresh shows its own spinner over the loaded list.
                        if (fragment.homeBinding?.swipeRefreshLayout?.isRefreshing != true) {
                            fragment.updateOverlayType(NitroOverlayData.OVERLAY_LOADER)
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.homeBinding?.swipeRefreshLayout?.isRefreshing = false
                        fragment.updateOverlayType(NitroOverlayData.OVERLAY_NONE)
                        fragment.appBarLayout?.visibility = View.VISIBLE
                        fragment.getHeaderAdapter().setData(resource.data.orEmpty())
                    }
                    Resource.Status.ERROR -> {
                        fragment.homeBinding?.swipeRefreshLayout?.isRefreshing = false
                        fragment.updateOverlayType(NitroOverlayData.OVERLAY_NO_CONTENT)
                    }
                }
            }
        }
    }
}

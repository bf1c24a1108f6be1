/*
 * Observes the NPS screen's LiveData. mode 0 expects Resource<NpsData>; any other mode expects a
 * list of ListItem. An unexpected type fails at the cast.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.NpsData
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewrenderers.NpsItemRenderer
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class NPSObserver(val fragment: NPSFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(k: Any?) {
        when (mode) {
            0 -> {
                val it = k as Resource<NpsData>
                // The loading bar is visible only in the LOADING state and hidden for SUCCESS and
                // ERROR.
                fragment.binding?.loadingBar?.visibility =
                    if (it.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE

                when (it.status) {
                    // SUCCESS with null data changes nothing beyond hiding the loading bar.
                    Resource.ResourceStatus.SUCCESS -> it.data?.let { npsData ->
                        fragment.showNpsData(npsData)

                        fragment.viewModel.processNpsData(fragment.requireContext(), npsData)
                    }
                    Resource.ResourceStatus.ERROR -> {
                        ViewUtils2.showError(fragment.requireContext(), it.message)
                        // On error the message is shown, then the screen is left through the
                        // activity's back handling.
                        fragment.activity?.onBackPressed()
                    }
                    else -> Unit
                }
            }
            else -> {
                val it = k as List<ListItem>?

                val dataList = if (it.isNullOrEmpty()) {
                    // A null or empty list is ignored, so whatever the list view already shows
                    // stays in place.
                    null
                } else {
                    it
                }

                dataList?.let {
                    // Each non-empty emission installs a new layout manager and a new adapter
                    // before submitting the list. Nothing is diffed against a previous adapter.
                    fragment.binding?.listView?.let { view ->
                        view.layoutManager =
                            LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)

                        val adapter = RendererListAdapter(listOf(NpsItemRenderer(NPSFragment.NPSItemAction(fragment))))

                        fragment.adapter = adapter

                        view.adapter = fragment.adapter

                        fragment.adapter?.submitList(dataList)
                    }
                }
            }
        }
    }
}

/*
 * Shows the outlet's past ads as a list. On view creation it wires the toolbar's back arrow, the
 * list and its adapter, gets the history view model from the ads factory and observes its
 * campaigns resource. A loading state shows the progress container. A success submits the rows and
 * shows the empty text when there are none. An error with a non-blank message shows a toast.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.viewmodels.AdsHistoryViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsHistoryVR
import com.application.services.partner.data.Resource
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.appbar.MaterialToolbar

/** The ads the outlet ran before (the tracking page's "view history" row). */
class AdsHistoryFragment : AdsBaseFragment() {

    private val mAdapter = ListAdapter(listOf(AdsHistoryVR()))

    override val layoutId: Int
        get() = R.layout.ads_history

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        val progress = view.findViewById<View>(R.id.progressContainer)
        val empty = view.findViewById<View>(R.id.tvEmpty)
        val viewModel = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance()))[AdsHistoryViewModel::class.java]
        // Observing with the view's lifecycle drops this observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.campaigns.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (state.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    mAdapter.submitList(state.data)
                    // A null list counts as empty. This is only set on success, so loading and
                    // error states leave the empty text as it was.
                    empty.visibility = if (state.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                Resource.ResourceStatus.ERROR -> state.message?.takeIf { it.isNotBlank() }?.let { msg ->
                    context?.let { ViewUtils2.showToast(it, msg) }
                }
                else -> {}
            }
        }
        // The history loads only while the view model holds no value yet. A view recreated while
        // the view model survives, such as after a rotation, shows the earlier result instead of
        // loading again.
        if (viewModel.campaigns.value == null) viewModel.loadHistory()
    }
}

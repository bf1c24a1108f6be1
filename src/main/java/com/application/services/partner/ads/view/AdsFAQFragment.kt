/*
 * Loads the ads FAQ from the ads API for the current outlet and lists it, with a toolbar whose
 * arrow goes back through the activity's back handling. load drives the no-content view from the
 * request's result and runs itself again as the retry. The list's item listener is this page,
 * which swaps a tapped question for a copy with its answer toggled.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.curator.FaqItemModel
import com.application.services.partner.ads.viewmodels.AdsApi
import com.application.services.partner.ads.viewrenderers.AdsFAQItemVR
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/** The ads FAQ: the questions, each opening to its answer when tapped; a failed load shows a retry. */
class AdsFAQFragment : BaseFragment(R.layout.ads_faq_fragment), ListItemListener {

    private val api: AdsApi by lazy { RetrofitHelper.createService(AdsApi::class.java, "Zomato-Android-Merchant") }

    private val adapter = ListAdapter(listOf(AdsFAQItemVR(this)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.ads_faq_title)
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        view.findViewById<RecyclerView>(R.id.rvFaq).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AdsFAQFragment.adapter
        }
        load()
    }

    private fun load() {
        // Returns quietly when the view is gone, since the state views are looked up in it.
        val ncv = view?.findViewById<NoContentView>(R.id.noContent) ?: return
        ncv.setState(5)
        // Scoped to the view's lifecycle, so the request is dropped when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { api.getContent(AppPreferences.getResId(), "faq") }
                .onSuccess { response ->
                    ncv.visibility = View.GONE
                    adapter.submitList(response.items.orEmpty())
                }
                .onFailure { ncv.setState(2, listener = { load() }) }
        }
    }

    /** A question tapped: its answer shows or hides. */
    override fun onItemClick(item: ListItem, position: Int) {
        val faq = item as? FaqItemModel ?: return
        // A new copy replaces the tapped item (matched by identity), so the list sees a changed
        // item; isExpanded null or false becomes true, and true becomes false.
        adapter.submitList(adapter.currentList.map { if (it === faq) faq.copy(isExpanded = faq.isExpanded != true) else it })
    }
}

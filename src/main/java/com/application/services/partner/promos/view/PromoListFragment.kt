package com.application.services.partner.promos.view

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.curator.PromoItem
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoResult
import com.application.services.partner.promos.viewmodels.PromoDetailViewModel
import com.application.services.partner.promos.viewmodels.PromoListViewModel
import com.application.services.partner.promos.viewmodels.PromoSharedViewModel
import com.application.services.partner.promos.viewrenderers.PromoListRowVR
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * The outlet's promos; a promo opens its detail page, and the action taken there (pause, resume,
 * cancel) shows on its row when the page reports it. Links from the page (its pop-up banner's) go
 * to the activity.
 */
class PromoListFragment : BaseFragment(), DeepLinkHandler {

    var viewModel: PromoListViewModel? = null
    val mAdapter: ListAdapter = ListAdapter(listOf(PromoListRowVR { item, position -> openPromo(item, position) }))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(PromoDividerDecoration(PromoListItemTypeCheck(this@PromoListFragment)))
        }
        val ncv = NoContentView(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(ncv, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ncv = (view as ViewGroup).getChildAt(1) as NoContentView
        val viewModel = ViewModelProvider(this, viewModelFactory { initializer { PromoListViewModel(PromoRepository.instance) } })[PromoListViewModel::class.java]
        this.viewModel = viewModel
        val retry = PromoListRetryHandler(this)
        viewModel.promos.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        viewModel.state.observe(viewLifecycleOwner) { state -> ncv.setState(state, listener = { retry(it) }) }
        if (viewModel.promos.value == null) viewModel.loadPromos(CustomerIssueMode.NORMAL)
        // A promo created meanwhile (its preview's success dialog closed): the list, once loaded, loads again.
        PromoSharedViewModel.from(activity)?.successDialogDismissed?.observe(viewLifecycleOwner) { if (viewModel.promos.value != null) viewModel.loadPromos(CustomerIssueMode.NORMAL) }
    }

    /** Opens the promo's detail page; its action's answer comes back to this row. */
    private fun openPromo(item: PromoItem, position: Int) {
        val detail = PromoDetailFragment.newInstance(position, item.promo.promoId, item.promo.title)
        detail.repository = viewModel?.repository
        PromoDetailViewModel.from(activity)?.actionEvent?.let { event ->
            event.removeObservers(viewLifecycleOwner)
            event.observe(viewLifecycleOwner, PromoItemObserver(this, item, position))
        }
        addFragment(detail)
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        (activity as? DeepLinkHandler)?.routeDeepLink(uri, bundle)
    }

    /** A promo acted on: its row shows it as it now stands; a failed action (its page tells why) keeps the row. */
    fun handlePromoResult(item: PromoItem, result: DeliveryPromoResult, position: Int) {
        val promo = result.promo
        if (result.isSuccess && promo != null && promo.promoId == item.promo.promoId) {
            viewModel?.updatePromo(position, promo)
        }
    }
}

/** A line's gap under each row [isPromoRow] says is a promo. */
class PromoDividerDecoration(private val isPromoRow: (Int) -> Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isPromoRow(position)) {
            outRect.bottom = parent.resources.displayMetrics.density.toInt().coerceAtLeast(1)
        }
    }
}

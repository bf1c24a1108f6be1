/*
 * The view model loads all of the outlet's promos from the repository, keeps as rows only those
 * with status "in_progress", and drives the NoContentView through state. The fragment lays out a
 * list with a NoContentView over it and gets a view model scoped to itself. It starts a load only
 * while no rows are held, so a rebuilt view reuses the last list. Tapping a row opens
 * PromoDetailFragment with the row's position, the promo's id and its title.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.curator.PromoItem
import com.application.services.partner.promos.viewrenderers.PromoListRowVR
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/**
 * The outlet's promos still in progress (status "in_progress"). [loadMode] says why the list loads:
 * a pull to refresh keeps the list shown meanwhile. [state] is the no-content state: 5 loading, 2
 * error, 3 none, null the list itself.
 */
class PromoHistoryViewModel(private val repository: PromoRepository) : ViewModel() {
    /**
     * The caller sets it before a load; it is reset to NORMAL once each load ends, so a pull to
     * refresh applies to that one load only.
     */
    var loadMode: CustomerIssueMode = CustomerIssueMode.NORMAL

    private val promosData = MutableLiveData<List<ListItem>>()
    val promos: LiveData<List<ListItem>> = promosData

    private val stateData = MutableLiveData<Int?>()
    val state: LiveData<Int?> = stateData

    fun getInProgressPromosList() {
        // Loading state 5 hides the list unless this is a pull to refresh with rows already shown;
        // a pull to refresh over an empty list still shows loading.
        if (loadMode != CustomerIssueMode.PULL_TO_REFRESH || promosData.value.isNullOrEmpty()) stateData.value = 5
        viewModelScope.launch {
            repository.getPromos().onSuccess { response ->
                val rows = response.promos.orEmpty().filter { it.status == IN_PROGRESS }.map { PromoItem(it) }
                promosData.value = rows
                // Any in-progress promo clears the state to null, so the NoContentView steps aside
                // for the list.
                stateData.value = if (rows.isEmpty()) 3 else null
            }.onFailure {
                // On failure the earlier rows stay in promos; only the state turns to 2.
                stateData.value = 2
            }
            // Reached after both success and failure, because it runs in the coroutine after the
            // result is handled.
            loadMode = CustomerIssueMode.NORMAL
        }
    }

    companion object {
        const val IN_PROGRESS = "in_progress"
    }
}

/** The page of the outlet's promos in progress; a promo opens its detail page. */
class PromoHistoryFragment : BaseFragment() {

    var viewModel: PromoHistoryViewModel? = null
    /**
     * Created with the fragment rather than with its view, so it keeps the last list across view
     * rebuilds.
     */
    private val adapter = ListAdapter(listOf(PromoListRowVR { item, position -> openPromo(item, position) }))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PromoHistoryFragment.adapter
        }
        return FrameLayout(context).apply {
            addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Added second, so it draws over the list, and onViewCreated finds it as child 1.
            addView(NoContentView(context).apply { visibility = View.GONE })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the child order set in onCreateView: the list first, then the NoContentView.
        val ncv = (view as ViewGroup).getChildAt(1) as NoContentView
        // Scoped to this fragment, so the view model and its rows survive a view rebuild and
        // configuration changes.
        val viewModel = ViewModelProvider(this, viewModelFactory { initializer { PromoHistoryViewModel(PromoRepository.instance) } })[PromoHistoryViewModel::class.java]
        this.viewModel = viewModel
        viewModel.promos.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The retry runs the same load with whatever loadMode is set at that moment.
        viewModel.state.observe(viewLifecycleOwner) { state -> ncv.setState(state, listener = { viewModel.getInProgressPromosList() }) }
        // Only while promos is null does a load start here; a failed first load leaves it null, so
        // the next view creation tries again.
        if (viewModel.promos.value == null) viewModel.getInProgressPromosList()
    }

    private fun openPromo(item: PromoItem, position: Int) {
        // The position is the row's place in the filtered in-progress list.
        val detail = PromoDetailFragment.newInstance(position, item.promo.promoId, item.promo.title)
        // The detail page is given the same repository instance that this list loads from.
        detail.repository = PromoRepository.instance
        addFragment(detail)
    }
}

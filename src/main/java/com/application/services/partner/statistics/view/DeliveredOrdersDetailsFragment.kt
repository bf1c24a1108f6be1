/*
 * Shows one delivered-orders metric as a list of text rows. The view model is given the mode from
 * the arguments and supplies the rows and tab updates that the fragment observes. A pull to
 * refresh and a tap on the tabs row are handed to helper objects that receive this fragment.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.statistics.StatsViewModelFactory
import com.application.services.partner.statistics.databinding.StatisticsListBinding
import com.application.services.partner.statistics.viewmodel.DeliveredOrdersDetailsViewModel
import com.application.services.partner.statistics.viewrenderer.RenderItem
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The delivered orders' details ("details_type" 1 KPT, 2 FOR): the metric over the last 7 or 30 days (tap the tabs
 * row to switch), pulled to refresh.
 */
class DeliveredOrdersDetailsFragment : BaseFragment() {

    /**
     * Created on first use and scoped to this fragment through the stats factory.
     */
    val mViewModel: DeliveredOrdersDetailsViewModel by lazy {
        ViewModelProvider(this, StatsViewModelFactory())[DeliveredOrdersDetailsViewModel::class.java]
    }
    /**
     * Has no renderers, so every row is drawn as a spacer or as a text line from
     * StatisticsAdapter.rowText.
     */
    val mAdapter = StatisticsAdapter(emptyList())
    var binding: StatisticsListBinding? = null
    /**
     * Falls back to 1 when the arguments or the key are absent.
     */
    val detailsType: Int get() = arguments?.getInt("details_type", 1) ?: 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StatisticsListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The mode is set before the refresh listener or the posted task can run.
        mViewModel.mode = detailsType
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = mAdapter
        binding.swipeRefresh.setOnRefreshListener(DetailsTabCallback(this))
        val switchFilter = FilterSelectionHandler(this)
        // Only a tap on the tabs row (a RenderItem) has an effect. It flips the filter between 1
        // and 2 (for example, 1 becomes 2) and passes the new value to the handler.
        mAdapter.onRowClick = { row ->
            if (row is RenderItem) {
                mViewModel.currentFilter = if (mViewModel.currentFilter == 1) 2 else 1
                switchFilter(mViewModel.currentFilter)
            }
        }
        // Each new row list replaces the adapter's rows with a full refresh. The observers follow
        // the view's lifecycle, so they stop when the view is destroyed.
        mViewModel.rows.observe(viewLifecycleOwner) { mAdapter.setData(it) }
        mViewModel.tabsUpdate.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        // Queued on the view, so the task runs after this method returns and the observers above
        // are in place.
        view.post(FragmentTask(this, 0))
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not held while the fragment lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(detailsType: Int) = DeliveredOrdersDetailsFragment().apply {
            arguments = Bundle().apply { putInt("details_type", detailsType) }
        }
    }
}

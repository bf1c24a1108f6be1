/*
 * Builds its list once from the tips held by the activity-scoped growth view model. The curator's
 * summary snippet comes first, then one tip row per tip, each drawn by TipMessageVR or, failing
 * that, as text.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.statistics.StatisticsHomeCurator
import com.application.services.partner.statistics.StatsViewModelFactory
import com.application.services.partner.statistics.databinding.StatisticsListBinding
import com.application.services.partner.statistics.viewmodel.ResGrowthViewModel
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.statistics.viewrenderer.TipMessageVR
import com.application.services.partner.ui.fragments.BaseFragment

/** The growth tips in full: the profile summary and score card, then each tip with its lines. */
class ResGrowthDetailsFragment : BaseFragment() {

    var adapter: StatisticsAdapter? = null
    var binding: StatisticsListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StatisticsListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Only TipMessageVR is registered; any row it does not accept is drawn as text by the
        // adapter.
        adapter = StatisticsAdapter(listOf(TipMessageVR()))
        val adapter = adapter ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        // Pulling is turned off, since no refresh listener is set.
        binding.swipeRefresh.isEnabled = false
        // Scoped to the activity, so this is the same instance that other fragments of that
        // activity get.
        val tips = ViewModelProvider(requireActivity(), StatsViewModelFactory())[ResGrowthViewModel::class.java].getResGrowthTipsData()
        // The list is filled in place with no change notice; the runnable posted below, which
        // receives this fragment, runs after this method returns.
        adapter.items.clear()
        // The snippet is added only when the curator returns one; a null tips object also leaves
        // no tip rows.
        StatisticsHomeCurator.growthTipsSnippet(tips, view.context, false)?.let { adapter.items.add(it) }
        tips?.tips?.mapTo(adapter.items) { TipInfoRvData(null, it.title, it.subtitle, it.messages, it.button, it.image) }
        view.post(FragmentUpdateRunnable(this, 1))
    }

    override fun onDestroyView() {
        binding = null
        // Cleared together with the binding so that neither outlives the view.
        adapter = null
        super.onDestroyView()
    }
}

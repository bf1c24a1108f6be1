/*
 * Shows the side-drawer content as a page: a widget list fed by the activity-scoped SideNavVM,
 * plus a version label. Once the view exists it sets up the adapter, subscribes to the view
 * model's config list, redirection and dismiss events, then asks for drawer data. Search changes
 * and refreshes reload the same data.
 */
package com.elsavo.app.v2.navigationview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentHpAccountBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPAccountFragment : BaseHPFragment() {

    companion object

    private lateinit var binding: FragmentHpAccountBinding
    private lateinit var viewModel: SideNavVM
    var widgetAdapter: HPWidgetAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips all setup when there is no live activity, since requireActivity below would throw
        // for a null one.
        if (activity == null || activity?.isFinishing == true) return

        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = widgetAdapter
        }

        // Scoped to the activity, so every fragment in it that asks for SideNavVM gets the same
        // instance and the same events.
        viewModel = ViewModelProvider(requireActivity()).get(SideNavVM::class.java)
        viewModel.widgetConfigs.observe(viewLifecycleOwner) { widgetAdapter?.submitList(it) }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            RedirectionController.redirect(requireActivity(), it)
        }
        // Dismissal is routed through mainLayout's click handling, so whatever listener that view
        // has decides what closing means.
        viewModel.dismissEvent.observe(viewLifecycleOwner) { binding.mainLayout.performClick() }

        bindViewModel(viewModel)

        binding.versionText.text = "App version 9.12.0.0"
        viewModel.fetchSideDrawerData()
    }

    override fun onSearchTextChanged(searchText: String?) {
        // Reloads only when the typed text matches a drawer entry name; blank text never matches.
        if (viewModel.matchesSearch(searchText)) viewModel.fetchSideDrawerData()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) setToolbarState()
    }

    override fun onRefresh() {
        viewModel.fetchSideDrawerData()
    }

    /** Whether the page is shown in the home's drawer (rather than as a tab). */
    fun isInsideDrawer(): Boolean = generateSequence(view?.parent) { it.parent }.any { it is DrawerLayout }
}

/*
 * Holds the inventory screen's fragment and the FulfillmentState it reads from its arguments. The
 * view is wired once in onViewStubInflated: the search box, the menu picker, two tagged tabs, and
 * the view model's rows and error, which feed the adapter and a toast. Every search takes its
 * query from the search box and its type from fulfillmentState(), defaulting to DELIVERY_TAKEAWAY.
 * Selecting a tab stores its tag in viewModel.selectedTab and then searches again. binding and
 * adapter are set only between view creation and onDestroyView.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.menu.MenuScoreViewModelFactory
import com.application.services.partner.menu.databinding.InventoryViewBinding
import com.application.services.partner.menu.home.ui.viewmodel.InventoryViewModel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/** The fulfilment type the inventory is shown for ("DELIVERY_TAKEAWAY" and the like). */
data class FulfillmentState(val deliveryType: String?)

/**
 * The inventory (deep link inventory-view): the outlet's items by category, searchable, on two tabs (all items, out of
 * stock), with a floating button to jump to a category and a button to pick which menu to show.
 */
class InventoryViewFragment : TabsBaseFragment() {

    val viewModel: InventoryViewModel by lazy {
        ViewModelProvider(this, MenuScoreViewModelFactory(requireContext()))[InventoryViewModel::class.java]
    }
    var binding: InventoryViewBinding? = null
    var adapter: InventoryAdapter? = null
    var toast: Toast? = null

    /**
     * Parsed again on every read; null when there is no deeplink argument.
     */
    private val deeplink: Uri? get() = arguments?.getString("deeplink")?.let { Uri.parse(it) }

    /** From the arguments or the deep link's delivery_type; null when neither names one. */
    fun fulfillmentState(): FulfillmentState? =
        (arguments?.getString("delivery_type") ?: deeplink?.getQueryParameter("delivery_type"))?.let { FulfillmentState(it) }

    /**
     * Selecting tab 0 runs the tab listener, which searches and resets the jump button.
     * Reselecting an already selected tab does nothing.
     */
    fun showAllItemsTab() {
        binding?.tabLayout?.getTabAt(0)?.select()
    }

    override fun getLayoutResId(): Int = com.application.services.partner.zmfeaturemenu.R.layout.fragment_inventory_view

    override fun onViewStubInflated(inflated: View, savedInstanceState: Bundle?) {
        // Stored in the field for later calls and kept as a local for this setup.
        val binding = InventoryViewBinding.bind(inflated).also { binding = it }
        // The arguments' source wins over the deep link's.
        viewModel.sourceScreen = arguments?.getString("source") ?: deeplink?.getQueryParameter("source")
        adapter = InventoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this, binding.searchView))
        val showInputSelection = ShowInputSelectionHandler(this)
        binding.selectMenu.setOnClickListener { showInputSelection(it) }

        // onTabSelected casts these tags back to String.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.inventory_tab_all_items).setTag("tab_all_items"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.inventory_tab_out_of_stock).setTag("tab_out_of_stock"))
        // The listener is attached after both tabs exist, so only later selections reach it. The
        // first search and jump-button setup are started directly at the end.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.selectedTab = tab.tag as String
                search()
                // The jump button shows on the all-items tab only.
                setupFab()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        viewModel.rows.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        setupFab()
        search()
    }

    private fun setupFab() {
        // Runs in the view's lifecycle scope, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { SetupFabItemsAction(this@InventoryViewFragment)() }
    }

    private fun search() {
        // Takes the type from the arguments first, then the deep link, then DELIVERY_TAKEAWAY.
        val deliveryType = fulfillmentState()?.deliveryType ?: "DELIVERY_TAKEAWAY"
        // The query is empty when the view is gone.
        viewModel.updateSearch(binding?.searchView?.query?.toString().orEmpty(), deliveryType)
    }

    override fun onDestroyView() {
        toast?.cancel()
        // The fragment outlives its view, so the view references are dropped here; after this,
        // showAllItemsTab does nothing.
        binding = null
        adapter = null
        super.onDestroyView()
    }
}

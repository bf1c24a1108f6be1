/*
 * Shows the order's items as a vertical list backed by itemsAdapter, using the order details model
 * that the activity owns. The list's contents follow the model's orderedItems through an
 * ObserverDispatcher. The list jumps to whatever position the model posts to scrollPosition.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentHpOrderDetailsItemsBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/** The order's items tab: one widget row per ordered item, scrolled to the item the model names. */
class HPOrderDetailsItemsFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpOrderDetailsItemsBinding
    lateinit var viewModel: HPOrderDetailsVM
    /**
     * Made with the fragment rather than the view, so a recreated view reattaches the same
     * adapter.
     */
    val itemsAdapter = HPWidgetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpOrderDetailsItemsBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this tab shares the loaded order with the activity's other
        // pages.
        viewModel = ViewModelProvider(requireActivity())[HPOrderDetailsVM::class.java]
        binding.itemsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsRv.adapter = itemsAdapter
        viewModel.orderedItems.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        // Because this observes on viewLifecycleOwner, a recreated view gets the last posted
        // position again and scrolls back to it.
        viewModel.scrollPosition.observe(viewLifecycleOwner) { binding.itemsRv.scrollToPosition(it) }
    }
}

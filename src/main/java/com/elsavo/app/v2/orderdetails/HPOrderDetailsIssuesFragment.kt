/*
 * Draws the order's issues tab from the activity-scoped order model, which the page and the other
 * tabs share. Two widget adapters are made with the fragment and attached to two lists when the
 * view is created. The model's issues info then goes to an ObserverDispatcher with code 6.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.OrderIssuesBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The order's issues tab: with an issue raised its tickets (the issue rows), without one the items an issue can
 * be reported for, and the chat row.
 */
class HPOrderDetailsIssuesFragment : BaseHPFragment() {

    lateinit var binding: OrderIssuesBinding
    lateinit var viewModel: HPOrderDetailsVM
    /**
     * Both adapters are created with the fragment rather than its view, so they outlive a
     * recreated view and are attached again on the next onViewCreated.
     */
    val issueWidgetsAdapter = HPWidgetAdapter()
    val itemWidgetsAdapter = HPWidgetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_order_details_issues, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPOrderDetailsVM::class.java]
        binding.rulesRv.layoutManager = LinearLayoutManager(requireContext())
        // issueWidgetsAdapter backs rulesRv and itemWidgetsAdapter backs ticketsRv; keep this
        // pairing when changing the layout.
        binding.rulesRv.adapter = issueWidgetsAdapter
        binding.ticketsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.ticketsRv.adapter = itemWidgetsAdapter
        // Tied to viewLifecycleOwner, so the observer is dropped along with the view.
        viewModel.issuesInfo.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
    }
}

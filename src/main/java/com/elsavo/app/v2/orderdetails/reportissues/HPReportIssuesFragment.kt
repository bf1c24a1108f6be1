/*
 * Runs the report-issues flow's entry page on the model that the activity owns, so the flow's
 * later pages see the same state. Opening the view stores the order_id argument in the model and
 * wires the rules and products lists to their adapters. It then observes the model:
 * reportIssueInfo and bottomCta go to dispatch helpers, an exit event ends the activity, and a
 * success event shows the success popup.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.CheckoutBaseBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The order's report-issues page: the header, the rules ([issueWidgetsAdapter]) and the items to report
 * ([itemWidgetsAdapter]), with its button; argument "order_id" names the order.
 */
class HPReportIssuesFragment : BaseHPFragment() {

    lateinit var binding: CheckoutBaseBinding

    lateinit var viewModel: HPReportIssuesVM

    val issueWidgetsAdapter = HPWidgetAdapter()

    val itemWidgetsAdapter = HPWidgetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_report_issues, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPReportIssuesVM::class.java]
        // Runs on each view creation; without the argument, orderId is overwritten with null.
        viewModel.orderId = arguments?.getString("order_id")
        binding.rulesRv.layoutManager = LinearLayoutManager(requireContext())
        binding.rulesRv.adapter = issueWidgetsAdapter
        binding.productsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.productsRv.adapter = itemWidgetsAdapter
        binding.backHiv.setOnClickListener(ViewClickDispatcher(this, 0))
        bindViewModel(viewModel)
        viewModel.reportIssueInfo.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        viewModel.bottomCta.observe(viewLifecycleOwner, SwitchObserver(this, 3))
        // Any value, null included, finishes the whole activity rather than only popping this
        // page.
        viewModel.exitLiveData.observe(viewLifecycleOwner) { activity?.finish() }
        // Each event shows a new popup under the child fragment manager, so the popup belongs to
        // this page.
        viewModel.successEvent.observe(viewLifecycleOwner) { HPSuccessPopup().show(childFragmentManager, HPSuccessPopup.TAG) }
    }
}

package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpIssueTicketDetailsBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.orderdetails.HPOrderDetailsVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * A raised issue's (ticket's) page over the order details: the issue, the order's refund status, the refund modes
 * (a mode's tap runs its call to action), the items ([adapterDetails]), the prices and the feedback rows
 * ([HPFeedBackSubmitAdapter]); its back button pops it.
 */
class HPIssueTicketDetailsFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpIssueTicketDetailsBinding

    /** The order details pages' model, shared with the activity. */
    lateinit var viewModel: HPOrderDetailsVM

    val adapterDetails = HPWidgetAdapter()

    val HPFeedBackSubmitAdapter = HPWidgetAdapter()

    /** Whether the ticket came with no refund reason (then its incident information row is hidden). */
    var isRefundReasonEmpty = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_issue_ticket_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPOrderDetailsVM::class.java]
        bindViewModel(viewModel)
        binding.itemsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsRv.adapter = adapterDetails
        binding.feedbackRv.layoutManager = LinearLayoutManager(requireContext())
        binding.feedbackRv.adapter = HPFeedBackSubmitAdapter
        binding.backHiv.setOnClickListener(NpsClickDispatcher(this, 3))
        viewModel.ticketDetailsInfo.observe(viewLifecycleOwner, ChangeDispatchObserver(this, 0))
    }

    /** The incident information row shows only for a ticket with a refund reason. */
    fun renderIncidentInfoCtaFields() {
        binding.incidentInfoHitv.visibility = ViewUtils2.toVisibility(!isRefundReasonEmpty)
    }
}

/*
 * Shows the report-issues flow's closing page on the activity's shared model and sends the
 * reported issues. Opening the view binds the model, wires the items and widgets lists, and hooks
 * the back, close, dismiss and next buttons. It also observes summaryInfo and isLoading, and as
 * its last step runs the dispatcher's case 6 directly rather than from a tap. Next is the only
 * path here that calls submitIssues.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpReportIssuesSummaryBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.nps.ViewClickDispatcher as NpsViewClickDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

/**
 * The report-issues flow's last page: the reported items ([itemsAdapter]), the refund they come to (loaded on
 * opening) with its notes ([widgetsAdapter]), and the buttons to leave (dismiss asks first) or send the issues (next).
 */
class HPReportIssuesSummaryFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpReportIssuesSummaryBinding

    lateinit var viewModel: HPReportIssuesVM

    val itemsAdapter = HPWidgetAdapter()

    val widgetsAdapter = HPWidgetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_report_issues_summary, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow's pages share the activity's model.
        viewModel = ViewModelProvider(requireActivity())[HPReportIssuesVM::class.java]
        bindViewModel(viewModel)
        binding.itemsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsRv.adapter = itemsAdapter
        binding.widgetsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.widgetsRv.adapter = widgetsAdapter
        // Back goes through a different listener than close and dismiss.
        binding.backHiv.setOnClickListener(NotificationActionListener(this, 7))
        // Close and dismiss share case 5, so the two always act alike.
        binding.closeButton.setOnClickListener(NpsViewClickDispatcher(this, 5))
        binding.dismissHitv.setOnClickListener(NpsViewClickDispatcher(this, 5))
        binding.nextHitv.setOnClickListener {
            // Launched in the model's scope, so the submission outlives this page's view; each tap
            // starts another call.
            viewModel.viewModelScope.launch(viewModel.launchContext) { viewModel.submitIssues() }
        }
        viewModel.summaryInfo.observe(viewLifecycleOwner, DispatchingObserver(this, 0))
        // Only true shows the dialog; false or null dismisses it, and a null dialog is skipped
        // either way.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }
        // The refund the reported items come to.
        NpsClickDispatcher(this, 6).onClick(binding.root)
    }

    companion object {
        const val TAG = "HPReportIssuesSummaryFragment"
    }
}

package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.PopUpHpReportIssuesExitBinding
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.nps.NpsClickDispatcher

/**
 * Asks whether to leave the report-issues flow: close and "continue" only close it; "leave" closes it and tells the
 * flow's model ([HPReportIssuesVM.exitLiveData]), whose page then closes the flow.
 */
class HPReportIssuesExitPopup : BaseHPDialogFragment() {

    lateinit var binding: PopUpHpReportIssuesExitBinding

    lateinit var viewModel: HPReportIssuesVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(cloneInflater(inflater), R.layout.pop_up_hp_report_issues_exit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow's pages share the activity's model.
        viewModel = ViewModelProvider(requireActivity())[HPReportIssuesVM::class.java]
        binding.closeButton.setOnClickListener(NpsClickDispatcher(this, 5))
        binding.continueButton.setOnClickListener(NotificationActionListener(this, 4))
        binding.exitButton.setOnClickListener(OnboardingClickListener(this, EXIT_ACTION))
    }

    companion object {
        const val TAG = "HPReportIssuesExitPopup"

        /** OnboardingClickListener's case past its numbered ones: leave the flow. */
        private const val EXIT_ACTION = 29
    }
}

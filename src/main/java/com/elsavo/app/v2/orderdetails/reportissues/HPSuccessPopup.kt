package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.manageoutlet.DialogKeyListener
import com.elsavo.app.databinding.PopupHpReportIssuesTicketRaisedSuccessBinding
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.nps.ViewClickDispatcher as NpsViewClickDispatcher

/**
 * Tells the user the issues were reported; its button (or back) closes it and ends the report-issues flow (the
 * flow's model's [HPReportIssuesVM.exitLiveData]).
 */
class HPSuccessPopup : BaseHPDialogFragment() {

    lateinit var binding: PopupHpReportIssuesTicketRaisedSuccessBinding

    lateinit var viewModel: HPReportIssuesVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(cloneInflater(inflater), R.layout.popup_hp_report_issues_ticket_raised_success, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPReportIssuesVM::class.java]
        isCancelable = false
        dialog?.setOnKeyListener(DialogKeyListener(this, BACK_KEY_CASE))
        binding.primaryButton.setOnClickListener(NpsViewClickDispatcher(this, 6))
    }

    fun onPrimaryButtonClick() {
        dismiss()
        viewModel.exitLiveData.value = null
    }

    /** Back does what the button does (the key listener calls it on the key's down). */
    fun onBackKeyPressed() {
        if (isAdded) onPrimaryButtonClick()
    }

    companion object {
        const val TAG = "HPSuccessPopup"

        /** DialogKeyListener's case past its numbered ones: this popup's back key. */
        private const val BACK_KEY_CASE = 3
    }
}

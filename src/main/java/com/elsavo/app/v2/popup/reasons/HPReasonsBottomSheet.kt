package com.elsavo.app.v2.popup.reasons

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/**
 * A sheet of reasons to pick one from (handed over under [ARG_REASONS] as JSON); its done button hands the picked
 * reason back to its opener under [RESULT_KEY] and closes the sheet.
 */
class HPReasonsBottomSheet : BaseHPBottomSheetFragment() {

    val viewModel: HPReasonsVM by lazy { ViewModelProvider(this)[HPReasonsVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.reasonsJson == null) {
            viewModel.reasonsJson = arguments?.getString(ARG_REASONS)
            viewModel.loadReasons()
        }
    }

    /** Hands the picked reason (as JSON; none picked gives null) to the opener and closes the sheet. */
    fun submitReason() {
        val reason = viewModel.selectedReason()
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf(RESULT_REASON to reason?.let { GsonProvider.getGson().toJson(it) })
        )
        dismiss()
    }

    companion object {
        const val ARG_REASONS = "reasons"
        const val RESULT_KEY = "hp_reasons_result"
        const val RESULT_REASON = "reason"
    }
}

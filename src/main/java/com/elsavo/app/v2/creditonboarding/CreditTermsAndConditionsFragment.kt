package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.elsavo.app.databinding.CreditOnboardBinding
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The credit line's terms page (layout `fragment_credit_terms_and_conditions`): once the terms are accepted
 * ([TermsViewModel.termsAccepted]) the page tells its opener (fragment result [RESULT_KEY], "terms_accepted" true) and
 * closes.
 */
class CreditTermsAndConditionsFragment : BaseHPFragment() {

    lateinit var binding: CreditOnboardBinding

    val viewModel: TermsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_terms_and_conditions, container, false)
        viewModel.termsAccepted.observe(viewLifecycleOwner) { accepted ->
            if (accepted != true) return@observe
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf("terms_accepted" to true))
            parentFragmentManager.popBackStack()
        }
        return binding.root
    }

    /** Whether the merchant accepted the terms. */
    class TermsViewModel : ViewModel() {
        val termsAccepted = MutableLiveData<Boolean>()
    }

    companion object {
        const val RESULT_KEY = "credit_terms_result"
    }
}

package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpDeleteAccountBindingImpl
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The supplies profile's page that tells what deleting the account does (layout `fragment_hp_delete_account`); its
 * back click pops it, its continue loads the reasons and opens the page that asks for one.
 */
class HPDeleteAccountInfoFragment : BaseHPFragment() {

    /** The profile's model, shared with the page's activity: it sends the deletion's OTP. */
    val viewModel: HPProfileVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpDeleteAccountBindingImpl>(inflater, R.layout.fragment_hp_delete_account, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_delete_info).setText(R.string.hp_delete_account_info)
        view.findViewById<View>(R.id.rv_reasons).visibility = View.GONE
        view.findViewById<View>(R.id.iv_back).setOnClickListener(OnboardingClickListener(this, 2))
        view.findViewById<View>(R.id.btn_delete_continue).setOnClickListener { viewModel.loadDeleteReasons() }
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.deleteReasons.observe(viewLifecycleOwner) { reasons ->
            val page = HPDeleteAccountFragment().apply { arguments = bundleOf(HPDeleteAccountFragment.ARG_REASONS to reasons) }
            parentFragmentManager.beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit()
        }
    }
}

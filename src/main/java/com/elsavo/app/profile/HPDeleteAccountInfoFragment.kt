package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpDeleteAccountBindingImpl
import com.elsavo.app.v2.base.BaseHPFragment

/** The supplies profile's page that tells what deleting the account does (layout `fragment_hp_delete_account`); its back click pops it. */
class HPDeleteAccountInfoFragment : BaseHPFragment() {

    /** The profile's model, shared with the page's activity: it sends the deletion's OTP. */
    val viewModel: HPProfileVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpDeleteAccountBindingImpl>(inflater, R.layout.fragment_hp_delete_account, container, false).root
}

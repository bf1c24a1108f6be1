package com.elsavo.app.profilev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpProfileNameBindingImpl
import com.elsavo.app.v2.base.BaseHPFragment

/** The profile's name and phone page: a new phone number is confirmed with an OTP its model sends. */
class HPProfileNameFragment : BaseHPFragment() {

    val viewModel: HPProfileNameVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpProfileNameBindingImpl>(inflater, R.layout.fragment_hp_profile_name, container, false).root
}

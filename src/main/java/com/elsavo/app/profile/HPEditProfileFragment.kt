package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpEditProfileBindingImpl
import com.elsavo.app.v2.base.BaseHPFragment

/** The supplies profile's edit page (layout `fragment_hp_edit_profile`); its contact-us row opens the screen its action names. */
class HPEditProfileFragment : BaseHPFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpEditProfileBindingImpl>(inflater, R.layout.fragment_hp_edit_profile, container, false).root
}

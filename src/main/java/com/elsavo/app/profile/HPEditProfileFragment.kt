package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpEditProfileBindingImpl
import com.elsavo.app.v2.base.BaseHPFragment

/** The supplies profile's edit page (layout `fragment_hp_edit_profile`); its contact-us row opens the screen its action names. */
class HPEditProfileFragment : BaseHPFragment() {

    /** The profile's model, shared with the page's activity. */
    val viewModel: HPProfileVM by activityViewModels()

    fun requireViewModel(): HPProfileVM = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpEditProfileBindingImpl>(inflater, R.layout.fragment_hp_edit_profile, container, false).root
}

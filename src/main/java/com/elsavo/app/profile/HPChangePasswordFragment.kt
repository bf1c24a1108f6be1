package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elsavo.app.databinding.FragmentHpChangePasswordBinding
import com.elsavo.app.v2.base.BaseHPFragment

/** The supplies profile's change-password page: the password's rules and the call to action under them. */
class HPChangePasswordFragment : BaseHPFragment() {

    var binding: FragmentHpChangePasswordBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHpChangePasswordBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

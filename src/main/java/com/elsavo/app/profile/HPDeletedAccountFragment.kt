/*
 * Shows the deleted-account layout and wires its one button to the shared click dispatcher, which
 * does the work of the click.
 */
package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpDeletedAccountBindingImpl
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment

/** The page after the supplies account is deleted (layout `fragment_hp_deleted_account`); its button signs in again. */
class HPDeletedAccountFragment : BaseHPFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpDeletedAccountBindingImpl>(inflater, R.layout.fragment_hp_deleted_account, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dispatcher gets this fragment and case 8, and what happens on the tap is decided by
        // that case. The listener is set on every view creation, because each new view replaces
        // the old one.
        view.findViewById<View>(R.id.btn_sign_in_again).setOnClickListener(ClickDispatcher(this, 8))
    }
}

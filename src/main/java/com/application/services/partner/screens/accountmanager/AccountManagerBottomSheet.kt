/*
 * Shows the account manager page inside a bottom sheet by hosting an AccountManagerFragment in a
 * container view built in code.
 */
package com.application.services.partner.screens.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.application.services.partner.R
import com.application.services.partner.support.screens.escalation.AccountManagerFragment
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/** The outlet's account manager in a sheet: the account manager page (AccountManagerFragment) as its content. */
class AccountManagerBottomSheet : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.accountManagerSheetContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is added only on first creation. After a recreate the child fragment
        // manager restores it itself, and adding it again would stack a second copy. commitNow
        // adds it before onViewCreated returns.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.accountManagerSheetContainer, AccountManagerFragment()).commitNow()
        }
    }
}

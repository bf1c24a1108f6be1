package com.application.services.partner.ads.view

import android.app.Dialog
import android.view.View
import com.application.services.partner.base.approval.addetail.GrowthApprovalAdDetailFragment

/**
 * The ads screens' taps, one listener class for several of them: [kind] says which, and what
 * [owner] is. 3: the growth approvals' ad details page's back arrow closes the page; 6: the promo
 * pop-up banner's dismiss icon closes the banner.
 */
class AdClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> (owner as GrowthApprovalAdDetailFragment).closeFragment()
            6 -> (owner as Dialog).dismiss()
        }
    }
}

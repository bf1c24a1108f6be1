package com.application.services.partner.offer.ui.customoffer

import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The custom offer page. A pick made on the input selection sheet it opens comes back as a
 * fragment result and is added to [viewModel]'s state (part J's GrowthApprovalFragmentCallback, kind 1).
 */
class CustomOffersFragment : BaseFragment() {
    val viewModel: CustomOffersViewModel by lazy {
        ViewModelProvider(this)[CustomOffersViewModel::class.java]
    }
}

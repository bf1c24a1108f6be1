package com.application.services.partner.offer.ui.offerconfig

import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * The offer config page: its inputs as rows of [adapter]. A radio pick on the selection sheet comes
 * back as a fragment result, updates the row [OfferConfigViewModel.selectedRadioItem] names and
 * redraws it (part J's GrowthApprovalFragmentCallback, kind 2).
 */
class OfferConfigFragment : BaseFragment() {
    val viewModel: OfferConfigViewModel by lazy {
        ViewModelProvider(this)[OfferConfigViewModel::class.java]
    }

    val adapter: ListAdapter by lazy { ListAdapter(emptyList()) }
}

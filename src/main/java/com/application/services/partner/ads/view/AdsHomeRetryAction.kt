package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The ads home's retry: loads its products again. */
class AdsHomeRetryAction(private val fragment: AdsHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.run { viewModelScope.launch { loadAdsHome() } }
    }
}

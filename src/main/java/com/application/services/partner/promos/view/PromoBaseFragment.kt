package com.application.services.partner.promos.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.services.partner.promos.viewmodels.PromoTypesViewModel
import com.application.services.partner.ui.fragments.BaseFragment

/** The base of the promo pages. */
abstract class PromoBaseFragment : BaseFragment() {

    /** The activity's promo types (the intro and types pages share them). */
    protected fun promoTypesViewModel(): PromoTypesViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory { initializer { PromoTypesViewModel(PromoRepository.instance) } })[PromoTypesViewModel::class.java]
}

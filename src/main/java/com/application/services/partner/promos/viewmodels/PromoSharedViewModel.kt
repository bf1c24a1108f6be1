package com.application.services.partner.promos.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * What the activity's promo pages tell each other: the created promo's success dialog closed, the
 * promo pitch dialog closed (the pages behind then refresh or move on).
 */
class PromoSharedViewModel : ViewModel() {
    val successDialogDismissed = MutableLiveData<Boolean>()
    val pitchDialogClosed = MutableLiveData<Boolean>()

    companion object {
        /** The activity's instance; null without an activity. */
        @JvmStatic
        fun from(activity: FragmentActivity?): PromoSharedViewModel? =
            activity?.let { ViewModelProvider(it)[PromoSharedViewModel::class.java] }
    }
}

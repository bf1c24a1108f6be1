/*
 * Builds the stats module's view models. The repository is a lazy local, so it and its Retrofit
 * service are created only when a branch that needs it runs, and at most once per call.
 * ResGrowthViewModel takes no repository, so that branch never creates a service. Unknown classes
 * throw IllegalArgumentException.
 */
package com.application.services.partner.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.statistics.repository.StatsApi
import com.application.services.partner.statistics.repository.StatsRepository
import com.application.services.partner.statistics.viewmodel.DeliveredOrdersDetailsViewModel
import com.application.services.partner.statistics.viewmodel.ResGrowthViewModel
import com.application.services.partner.statistics.viewmodel.StatisticsHomeViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the stats module's view models with their repository. */
class StatsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lazy delegate defers createService until a branch reads repository; a branch that
        // never reads it never creates one.
        val repository by lazy { StatsRepository(RetrofitHelper.createService(StatsApi::class.java, "Zomato-Android-Merchant")) }
        return when {
            modelClass.isAssignableFrom(StatisticsHomeViewModel::class.java) -> StatisticsHomeViewModel(repository) as T
            modelClass.isAssignableFrom(DeliveredOrdersDetailsViewModel::class.java) -> DeliveredOrdersDetailsViewModel(repository) as T
            // The constructor takes no arguments, so repository is never read on this path.
            modelClass.isAssignableFrom(ResGrowthViewModel::class.java) -> ResGrowthViewModel() as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}

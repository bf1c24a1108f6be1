/*
 * A single factory builds both statement-of-account view models, RequestStatementViewModel and
 * PayoutCycleDetailsViewModel, and each gets its own SOARepository. Any other class throws
 * IllegalArgumentException.
 */
package com.application.services.partner.soa.soa

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.soa.SOANetworkSource
import com.application.services.partner.soa.SOARepository
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the statement-of-account screens' view models over SOARepository. */
class RequestStatementViewModelFactory(context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new service and repository are built on every create call, before the class is
        // checked, so two view models never share a repository.
        val repository = SOARepository(RetrofitHelper.createService(SOANetworkSource::class.java, "Zomato-Android-Merchant"))
        return when {
            // Branches are tried in order and the first assignable class wins.
            modelClass.isAssignableFrom(RequestStatementViewModel::class.java) -> RequestStatementViewModel(repository) as T
            modelClass.isAssignableFrom(PayoutCycleDetailsViewModel::class.java) -> PayoutCycleDetailsViewModel(repository) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}

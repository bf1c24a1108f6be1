/*
 * Loads the credit page in two posts: first five shimmer rows, then one credit row, or an error
 * event when no credit data exists. Stored options are used as they are, and only missing ones are
 * fetched.
 */
package com.elsavo.app.v2.creditmanagement

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.copy
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditmanagementitem.HPCreditManagementWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig

suspend fun HPCreditManagementVM.resumeSuspend() {
    // Shimmer placeholders while loading
    widgetConfigs.clear()
    widgetConfigs.addAll(List(5) { HPShimmerWidgetConfig().apply {  isLoading = true } })
    widgetsLiveData.postValue(widgetConfigs.copy())

    // Fetch only when no payment options were handed in
    val loadError: HPError? = if (interactor.paymentOptions != null) {
        null
    } else {
        val (paymentOptionsPOJO, error) = repository.getHPPaymentOptions(BaseHPVM.getOutletId())
        interactor.paymentOptions = paymentOptionsPOJO?.response
        error
    }

    val credit = interactor.paymentOptions?.credit
    if (credit != null) {
        val widgetList = arrayListOf<HPWidgetConfig>()
        widgetList.add(
            HPCreditManagementWidgetConfig(credit).apply {
                this.viewModel = this@resumeSuspend
                // This is read before the add, so the row gets position 0.
                this.position = widgetList.size
            }
        )
        widgetConfigs.clear()
        widgetConfigs.addAll(widgetList)
        widgetsLiveData.postValue(widgetConfigs.copy())
    } else {
        // The shimmers stay shown. loadError is null when the options came without a fetch but
        // lacked credit.
        errorEvent.postValue(loadError)
    }
}

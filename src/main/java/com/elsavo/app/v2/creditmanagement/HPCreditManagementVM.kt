package com.elsavo.app.v2.creditmanagement

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HPCreditManagementVM(appi: Application) :
    BaseHPVM<HPCreditManagementRepository, HPCreditManagementInteractor>(appi) {

    /**
     * widgetConfigs holds the current list, and widgetsLiveData receives copyList results of it.
     */
    val widgetConfigs = arrayListOf<HPWidgetConfig>()
    val widgetsLiveData : MutableLiveData<List<HPWidgetConfig>> = MutableLiveData()

    /** Where the page's loads run; the list and error reach the page through postValue. */
    val ioDispatcher = Dispatchers.IO

    /**
     * The interactor lives in the ViewModel, so stored payment options survive configuration
     * changes.
     */
    init {
        repository = HPCreditManagementRepository(viewModelScope)
        interactor = HPCreditManagementInteractor(viewModelScope)
    }

    /**
     * Loads the credit rows again, as the page's reloads do; [showLoader] also shows the page's loader meanwhile
     * (a pull-to-refresh passes false: its own spinner shows).
     */
    fun refresh(showLoader: Boolean = false) {
        if (showLoader) isRefreshing.postValue(true)
        viewModelScope.launch(ioDispatcher) {
            // Stored options are dropped so that the load fetches them again.
            interactor.paymentOptions = null
            resumeSuspend()
            if (showLoader) isRefreshing.postValue(false)
        }
    }

}

package com.elsavo.app.v2.creditmanagement

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCreditManagementVM(appi: Application) :
    BaseHPVM<HPCreditManagementRepository, HPCreditManagementInteractor>(appi) {

    /**
     * widgetConfigs holds the current list, and widgetsLiveData receives copyList results of it.
     */
    val widgetConfigs = arrayListOf<HPWidgetConfig>()
    val widgetsLiveData : MutableLiveData<List<HPWidgetConfig>> = MutableLiveData()

    /**
     * The interactor lives in the ViewModel, so stored payment options survive configuration
     * changes.
     */
    init {
        repository = HPCreditManagementRepository(viewModelScope)
        interactor = HPCreditManagementInteractor(viewModelScope)
    }

}

package com.elsavo.app.v2.popup.reasons

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Reason
import com.google.gson.reflect.TypeToken

/** The reasons sheet's model: the [reasons] it offers (handed over as JSON) and the one picked. */
class HPReasonsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The reasons the sheet lists. */
    val reasons = MutableLiveData<List<Reason>>()

    /** The reasons as the opener handed them (a JSON list). */
    var reasonsJson: String? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Reads the handed-over reasons into [reasons]. */
    fun loadReasons() {
        val list: List<Reason>? = reasonsJson?.let {
            GsonProvider.getGson().fromJson(it, object : TypeToken<List<Reason>?>() {}.type)
        }
        reasons.value = list.orEmpty()
    }

    /** Marks [reason] as the only one picked. */
    fun selectReason(reason: Reason) {
        reasons.value?.forEach { it.isSelected = it == reason }
    }

    /** The picked reason, if any. */
    fun selectedReason(): Reason? = reasons.value?.firstOrNull { it.isSelected == true }
}

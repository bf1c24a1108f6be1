/*
 * Loads the semi-serviceable page's widgets: refresh fetches the page, flags isRefreshing around
 * the call and sends a failure to errorEvent. Otherwise it reads the "Sections" list of the body's
 * "response" object and posts what the interactor's curate makes of it to widgetsLiveData.
 */
package com.elsavo.app.v2.semiserviceable

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/** The semi-serviceable page's model: the page's widgets, loaded from the server on [refresh]. */
class HPSemiServiceableViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The page's widgets (empty when the server sends none). */
    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    init {
        // Both are bound to viewModelScope and set here, before refresh can use them.
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Loads the page again; a failed call goes to the error event. */
    fun refresh() {
        viewModelScope.launch(launchContext) {
            isRefreshing.postValue(true)
            val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.SEMI_SERVICEABLE_URL)
            // Cleared before the error check, so a failed call ends the refresh as well.
            isRefreshing.postValue(false)
            if (error != null) {
                errorEvent.postValue(error)
                // Leaves widgetsLiveData unchanged, so the last list loaded stays shown.
                return@launch
            }
            // A body that is not a string, not an object, or lacks "response" gives null, and then
            // sections is null too.
            val response = (json as? String)?.let { JsonParser.parseString(it) as? JsonObject }?.get("response") as? JsonObject
            val sections: List<WidgetSection>? = response?.get("Sections")?.let {
                GsonProvider.getGson().fromJson(it, object : TypeToken<List<WidgetSection>?>() {}.type)
            }
            widgetsLiveData.postValue(interactor.curate(sections, "SEMI_SERVICEABLE", this@HPSemiServiceableViewModel))
        }
    }
}

package com.elsavo.app.v2.notification

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.UserNotification
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job

/**
 * The notifications page's model: the list's rows ([widgetList], shown through [widgetsLiveData]), loaded a page at
 * a time while the page scrolls ([NotificationScrollLoader]); the rows are the notifications meant for the current
 * outlet.
 */
class HPNotificationVM(app: Application) : BaseHPVM<BaseHPRepository, NotificationItemBuilder>(app) {

    val widgetList = ArrayList<HPWidgetConfig>()

    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** The page load running, which a newer one cancels. */
    var loadJob: Job? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = NotificationItemBuilder(viewModelScope)
    }

    /** Loads notification page [page] (1 starts the list again); the loading row goes, the page's rows follow. */
    suspend fun loadNotifications(page: Int) {
        val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.NOTIFICATIONS_URL, mapOf("page" to page))
        if (page == 1) widgetList.clear()
        widgetList.removeAll { it is HPShimmerWidgetConfig }
        if (error != null) {
            errorEvent.value = error
        } else {
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val response = (json as String?)?.let { gson.fromJson(it, JsonObject::class.java) }?.get("response")
            val notifications = response?.takeIf { it.isJsonArray }?.asJsonArray
                ?.map { gson.fromJson(it, UserNotification::class.java) }
                .orEmpty()
            widgetList.addAll(NotificationItemBuilder.buildFilteredItems(notifications, this))
        }
        interactor.refreshing = false
        widgetsLiveData.value = DimensionUtils.copyOf(widgetList)
    }
}

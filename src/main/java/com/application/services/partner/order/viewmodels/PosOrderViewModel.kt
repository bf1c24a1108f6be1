package com.application.services.partner.order.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.repos.PosRepo
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.network.PosAPI
import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.order.OrderApiPresenter
import com.application.services.partner.order.ui.fragments.Order
import com.application.services.partner.order.ui.fragments.TabEvent
import com.application.services.partner.ui.viewmodels.PosInfoViewModel
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/**
 * The orders tab of a POS outlet: the POS page (as the menu's POS tab loads it), the live orders the
 * outlet has in the app, the tab they were loaded for, and the outlet's online switch.
 */
class PosOrderViewModel(app: Application) : PosInfoViewModel(
    PosRepo(RetrofitHelper.createService(PosAPI::class.java, "Zomato-Android-Merchant")),
) {
    private val ordersRepo by lazy { OrderApiPresenter(app).ordersRepo }
    private val statusRepo by lazy {
        ResStatusToggleBottomSheetRepo(RetrofitHelper.createService(ResStatusToggleAPI::class.java, "Zomato-Android-Merchant"))
    }

    val currentTab = MutableLiveData<TabEvent>()
    val secondaryLiveData = MutableLiveData<Resource<List<Order>>>()
    val statusLiveData = MutableLiveData<Resource<Pair<Int, ResStatusToggleResponse>>>()

    /** The online switch shows unless the outlet's delivery toggle is disabled. */
    val showResStatusToggle: Boolean get() = !AppPreferences.isDisableDeliveryToggle()

    /** Loads the outlet's live orders for tab [tabId] (the POS tab's id; null without arguments). */
    fun updateTabId(tabId: Int?) {
        secondaryLiveData.value = Resource.loading()
        viewModelScope.launch {
            val ids = ordersRepo.getAllActiveOrderIds()
            val orders = ids.data?.orderIds.orEmpty().mapNotNull { it.id }
                .mapNotNull { ordersRepo.fetchNewOrder(Uri.decode(it)).getOrNull()?.orderItem }
            secondaryLiveData.value = if (ids.data == null) Resource.error(ids.message) else Resource.success(orders)
            currentTab.value = TabEvent(tabId, orders)
        }
    }

    /**
     * Takes the outlet offline ([position] 0) until the go-offline sheet's scheduled time (none: until turned on)
     * for its reason, or online again (1); the answer goes to statusLiveData with the position.
     */
    fun goOffline(position: Int, scheduledTime: String?, reasonText: String?, reasonId: Int, slot: Int, reopenTime: String? = null) {
        statusLiveData.value = Resource.loading()
        viewModelScope.launch {
            statusLiveData.value = statusRepo.setOnline(position, scheduledTime, reasonText, reasonId, slot, reopenTime)
                .fold({
                    if (it.status == "success") AppPreferences.storeBoolean("delivery_enabled", position == 1)
                    Resource.success(position to it)
                }, { Resource.error(it.message) })
        }
    }
}

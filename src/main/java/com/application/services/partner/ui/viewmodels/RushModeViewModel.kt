package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.data.repos.RushModeRepo
import com.application.services.partner.utils.AppPreferences
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Rush mode's screens: the page for the outlet's current state (liveData), the activation
 * screen's state view (liveEvent: 5 loading, 1 no network, 2 error, null when loaded), and the
 * switch itself.
 */
class RushModeViewModel(private val repo: RushModeRepo) : ViewModel() {
    val liveData = MutableLiveData<Resource<OrderRushModeUiResponse>>()
    val liveEvent = MutableLiveData<Int?>()
    /** Set once rush mode is turned on from the activation screen, or off from the deactivate sheet. */
    val isRushModeActive = MutableLiveData<Boolean>()

    /** Which screen opened, so the page is loaded for it. */
    var screen: String? = null
        private set

    fun trackScreenEntry(screen: String) {
        this.screen = screen
        refreshStatus()
    }

    fun refreshStatus() {
        liveData.value = Resource.loading()
        liveEvent.value = 5
        viewModelScope.launch { publish(repo.getRushMode(AppPreferences.getResId())) }
    }

    /**
     * Turns rush mode on with the picked option, or off; the answer replaces the page. An answer to turning it off
     * (now off, or already off) is kept here; turning it on is kept by the activation page's observer (SwitchingObserver 14).
     */
    fun setRushMode(active: Boolean, option: Int?) {
        liveData.value = Resource.loading()
        viewModelScope.launch {
            val result = repo.setRushMode(AppPreferences.getResId(), active, option)
            if (!active && result.isSuccess) {
                isRushModeActive.value = false
                AppPreferences.storeBoolean("res_rush_hour_active", false)
            }
            publish(result)
        }
    }

    private fun publish(result: Result<OrderRushModeUiResponse>) {
        result.onSuccess {
            liveEvent.value = null
            liveData.value = if (it.status == "failed") Resource.error(it.message, it) else Resource.success(it)
        }.onFailure {
            liveEvent.value = if (it is IOException) 1 else 2
            liveData.value = Resource.error(it.message)
        }
    }
}

package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DateFormatUtils
import java.util.Date
import kotlinx.coroutines.launch

/** The go-offline sheet's model: the turn-off page's reasons and turn-on options, and when the outlet comes back. */
class ResStatusToggleViewModel(
    private val repo: ResStatusToggleBottomSheetRepo,
    private val outletAutoTurnOnUseCase: OutletAutoTurnOnUseCase,
) : ViewModel() {

    /** The signed-in outlet's reasons to go offline, turn-on options and page texts, once loaded. */
    val restaurantOffData = MutableLiveData<Resource<RestaurantOff>>()

    fun fetchRestaurantOff() {
        viewModelScope.launch {
            restaurantOffData.value = repo.getRestaurantOff(AppPreferences.getResId())
                .fold({ Resource.success(it) }, { Resource.error(it.message) })
        }
    }

    /** Why the outlet can't come back by itself at [date] for [optionId], or null when it can. */
    fun getValidationError(optionId: String?, date: Date): String? =
        outletAutoTurnOnUseCase.getValidationError(optionId, date)

    /** When the outlet comes back at [date] for [optionId] ("yyyy-MM-dd HH:mm:ss"); null without an option (until it is turned on). */
    fun getTurnOnTime(optionId: String?, date: Date): String? =
        outletAutoTurnOnUseCase.getTurnOnTime(optionId, date)?.let { DateFormatUtils.getDateFormat(null).format(Date(it * 1000)) }
}

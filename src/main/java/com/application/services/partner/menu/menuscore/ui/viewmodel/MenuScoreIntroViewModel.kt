package com.application.services.partner.menu.menuscore.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.menuscore.data.MenuScoreRepository
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.utils.SingleUseValue

/**
 * Loads the menu score details for the intro screen; a tap on calculate hands the loaded details
 * on once, through screenEvent, to open the calculating screen.
 */
class MenuScoreIntroViewModel(private val repository: MenuScoreRepository) : ViewModel() {

    private val _screenEvent = MutableLiveData<SingleUseValue<MenuScoreDetailsResponse>>()
    val screenEvent: LiveData<SingleUseValue<MenuScoreDetailsResponse>> = _screenEvent

    private var details: MenuScoreDetailsResponse? = null

    fun getMenuScoreDetails(): LiveData<Resource<MenuScoreDetailsResponse>> = liveData {
        emit(Resource.loading())
        repository.getMenuScoreDetails().fold(
            onSuccess = { response ->
                if (response.status == "failed") {
                    emit(Resource.error(response.message))
                } else {
                    details = response
                    emit(Resource.success(response))
                }
            },
            onFailure = { emit(Resource.error(null, throwable = it)) }
        )
    }

    /** Calculate now: the calculating screen opens with the loaded details; nothing happens before they load. */
    fun onCalculateTap() {
        details?.let { _screenEvent.value = SingleUseValue(it) }
    }
}

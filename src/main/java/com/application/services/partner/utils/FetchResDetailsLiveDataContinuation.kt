package com.application.services.partner.utils

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

/**
 * Emits loading first, then either success or error; the error message can be null.
 */
internal suspend fun LiveDataScope<Resource>.fetchResDetailsLiveData(resId: String) {
    emit(Resource.loading())
    ConfigManager.configsRepo().fetchResDetails(resId).onSuccess {
        // Stored before success is emitted.
        ConfigManager.storeRestaurant(it)
        emit(Resource.success(it))
    }.onFailure {
        emit(Resource.error(it.message))
    }
}

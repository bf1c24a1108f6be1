/*
 * Emits loading, then fetches restaurant details; on success saves them to AppDataStore before
 * emitting success, on failure emits an error with the exception message.
 */
package com.application.services.partner.utils

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant

internal suspend fun LiveDataScope<Resource<Restaurant>>.fetchResDetailsLiveData(resId: String) {
    emit(Resource.loading())
    AppDataStore.configsRepo.fetchResDetails(resId).onSuccess {
        AppDataStore.saveRestaurant(it)
        emit(Resource.success(it))
    }.onFailure {
        emit(Resource.error(it.message))
    }
}

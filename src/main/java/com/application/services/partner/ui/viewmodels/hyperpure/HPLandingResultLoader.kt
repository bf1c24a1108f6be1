package com.application.services.partner.ui.viewmodels.hyperpure

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.network.ConfigsAPI
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The supplies tab's token load, the liveData block the tab runs in its model's scope: loading, then
 * the outlet's supplies sign-in address (ResTokenResponse) or the error.
 */
class HPLandingResultLoader : suspend (LiveDataScope<Resource<ResTokenResponse>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<ResTokenResponse>>) {
        scope.emit(Resource.loading())
        runCatching {
            RetrofitHelper.createService(ConfigsAPI::class.java, "Zomato-Android-Merchant")
                .getSuppliesResToken(AppPreferences.getResId())
        }.onSuccess {
            scope.emit(Resource.success(it))
        }.onFailure {
            scope.emit(Resource.error(it.message))
        }
    }
}

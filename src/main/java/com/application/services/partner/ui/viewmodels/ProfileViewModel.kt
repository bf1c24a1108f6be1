package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.zomato.loginkit.callbacks.AuthCallback
import kotlinx.coroutines.launch

/** The profile sheet's and the helpline page's model. */
class ProfileViewModel(
    private val featureManager: FeatureInstallManager,
    private val snippetCurator: SnippetCurator,
    private val resSelectorRepo: ResSelectorRepo,
) : ViewModel() {

    /**
     * The logout's state, as the profile sheet shows it: loading, done, or refused with a message;
     * refused with the data "lastDevice" when this device is the last one running the outlet, which
     * the user confirms before the logout is forced.
     */
    val userLiveData = MutableLiveData<Resource<Any?>>()

    /**
     * Logs the user out, of this device or of [allDevices]; unless [force], not from the last device running the
     * current outlet.
     */
    fun logout(force: Boolean, allDevices: Boolean = false) {
        userLiveData.value = Resource.loading()
        viewModelScope.launch {
            if (!force) {
                val devices = resSelectorRepo.fetchDeviceCount(AppPreferences.getResId()).getOrNull()?.deviceCount?.count
                if (devices != null && devices <= 1) {
                    userLiveData.value = Resource.error(null, "lastDevice")
                    return@launch
                }
            }
            MerchantOAuthLoginHelperImpl().logout(object : AuthCallback {
                override fun onStart() = Unit

                override fun onSuccess() {
                    userLiveData.value = Resource.success(null)
                }

                override fun onFailure(message: String?, code: String?) {
                    userLiveData.value = Resource.error(message)
                }
            }, allDevices)
        }
    }
}

package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatLinkActionData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatuikit.data.ErrorBannerData

/**
 * The chat window's error banners: each shown banner is kept under its id, and the one shown last is the one on
 * screen ([currentBanner]) until it is hidden and the one before it shows again. A banner whose action is running is
 * busy ([isBusy]).
 */
class ErrorStateBannerVMImpl {
    val activeBanners = LinkedHashMap<Int, ErrorBannerData>()

    private val _currentBanner = MutableLiveData<ErrorBannerData?>()
    val currentBanner: LiveData<ErrorBannerData?> = _currentBanner

    private val _isBusy = MutableLiveData(false)
    val isBusy: LiveData<Boolean> = _isBusy

    fun showBanner(data: ErrorBannerData) {
        activeBanners.remove(data.bannerId)
        activeBanners[data.bannerId] = data
        _isBusy.value = false
        _currentBanner.value = data
    }

    fun hideBanner(bannerId: Int) {
        if (activeBanners.remove(bannerId) == null) return
        if (_currentBanner.value?.bannerId != bannerId) return
        _isBusy.value = false
        _currentBanner.value = activeBanners.values.lastOrNull()
    }

    /** The banner [bannerId], if it is the one on screen, shows [busy] (its action running) or not. */
    fun updateBanner(bannerId: Int, busy: Boolean) {
        if (_currentBanner.value?.bannerId == bannerId) _isBusy.value = busy
    }

    /** The banner of a chat where sending is off (id 600): shown with [data]'s title, icon and colour, or hidden. */
    fun updateBanner(isVisible: Boolean, data: ChatLinkActionData?) {
        if (isVisible && data != null) {
            showBanner(ErrorBannerData(600, data.title, data.icon, null, data.bgColor))
        } else {
            hideBanner(600)
        }
    }
}

package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ErrorBannerData
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.views.ErrorStateBannerView
import java.lang.ref.WeakReference

/**
 * The chat window's error banner button: the not-sent banner's (500) sends the failed messages again, marking the
 * banner busy meanwhile; any other banner's runs the button's own action.
 */
class ErrorBannerInteraction(fragment: ChatMainWindowFragment) : ErrorStateBannerView.Interaction {
    private val fragmentRef = WeakReference(fragment)

    override fun onBannerButtonClicked(data: ErrorBannerData) {
        val fragment = fragmentRef.get() ?: return
        if (data.bannerId == RETRY_BANNER_ID) {
            fragment.viewModel?.updateErrorBanner(RETRY_BANNER_ID, true)
            fragment.viewModel?.resendFailedMessages(fragment.chatWindow.failedMessages, null)
        } else {
            data.button?.clickAction?.let { fragment.performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
        }
    }

    private companion object {
        const val RETRY_BANNER_ID = 500
    }
}

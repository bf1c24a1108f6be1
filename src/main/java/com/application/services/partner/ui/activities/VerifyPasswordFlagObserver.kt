package com.application.services.partner.ui.activities

import com.application.services.partner.utils.AppPreferences

/**
 * The server's flag that the user must verify their password again: the session ends and the app
 * starts over at its launcher, which leads to the login.
 */
class VerifyPasswordFlagObserver(private val activity: TabbedMainActivity) : (Boolean?) -> Unit {
    override fun invoke(mustVerify: Boolean?) {
        if (mustVerify != true) return
        AppPreferences.removePreference("access_token")
        activity.handleSessionExpired()
    }
}

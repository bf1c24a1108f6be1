package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.base.BaseHPRepository
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.beans.SignedInUserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The supplies module's signed-in user, as its sign-in answer gave it (null until then). */
object SessionUtils {

    @Volatile
    private var signedInUser: SignedInUserResponse? = null

    @JvmStatic
    fun getSignedInUser(): SignedInUserResponse? = signedInUser

    @JvmStatic
    fun setSignedInUser(user: SignedInUserResponse?) {
        signedInUser = user
    }
}

/** Keeps the session token a finished sign-up answered. */
fun saveAuthToken(token: String) {
    AppPreferences.storeString("access_token", token)
}

/** Reads the signed-in user again for the new session; a failed read keeps the one held. */
fun refreshUserSession() {
    GlobalScope.launch(Dispatchers.IO) {
        val user = runCatching { BaseHPRepository().signInUserV2().data?.response }.getOrNull() ?: return@launch
        SessionUtils.setSignedInUser(user)
    }
}

/** The signed-in supplies user's id as notifications name their recipients: the partner app's current outlet. */
fun currentUserId(): String = AppPreferences.getResId()

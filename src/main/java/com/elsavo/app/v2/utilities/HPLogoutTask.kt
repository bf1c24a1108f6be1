package com.elsavo.app.v2.utilities

import android.app.Activity

/**
 * Ends the supplies module's session: the signed-in user and who is using the module are dropped, then the
 * caller hears it is done (from [activity], when one is given, on its main thread).
 */
class HPLogoutTask(private val activity: Activity? = null) {

    /** Drops the module's signed-in user and its session state. */
    fun clearUserData() {
        SessionUtils.setSignedInUser(null)
        ElsaVoManager.authState = null
    }

    fun logout(onDone: () -> Unit) {
        clearUserData()
        activity?.runOnUiThread(onDone) ?: onDone()
    }
}

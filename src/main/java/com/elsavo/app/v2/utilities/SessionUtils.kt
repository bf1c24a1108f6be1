package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.SignedInUserResponse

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

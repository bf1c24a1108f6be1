/*
 * Stand-in for the in-house sign-in kit (com.zomato.loginkit), which no registry serves: what the kit
 * reports to the app while it signs a merchant in. Named as the app's files name it.
 */
package com.zomato.loginkit

import android.app.Dialog
import com.zomato.loginkit.model.LoginDetails

interface a_2 {
    /** The kit has a login hash waiting for the merchant's next step. */
    fun o(hash: String, listener: com.zomato.loginkit.helpers.b_2?)

    /** The sign-in failed. */
    fun P(status: b_2?, details: com.zomato.loginkit.model.b_2?)

    /** The kit asks the app to show its dialog. */
    fun Y(dialog: Dialog)

    /** The kit needs the merchant to start again. */
    fun q(listener: com.zomato.loginkit.helpers.b_2?)

    /** A sign-in request started. */
    fun E(status: b_2?)

    /** The merchant is signed in. */
    fun p0(status: b_2?, loginDetails: LoginDetails)

    /** A sign-in request ended, whatever its outcome. */
    fun W(status: b_2?)
}

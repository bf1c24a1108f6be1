/* Stand-in for the sign-in kit (com.zomato.loginkit): the progress of one sign-in request. */
package com.zomato.loginkit.callbacks

interface AuthCallback {
    fun onStart()

    fun onSuccess()

    fun onFailure(message: String?, code: String?)
}

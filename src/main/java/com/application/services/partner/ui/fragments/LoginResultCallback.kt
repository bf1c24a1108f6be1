package com.application.services.partner.ui.fragments

import android.widget.Toast
import com.application.services.partner.R
import com.zomato.loginkit.callbacks.AuthCallback

/** The no-outlet page's logout: a failure is told to the merchant (the app starts over at its login on success). */
class LoginResultCallback(private val fragment: NoOutletFoundFragment) : AuthCallback {
    override fun onStart() = Unit

    override fun onSuccess() = Unit

    override fun onFailure(message: String?, code: String?) {
        val context = fragment.context ?: return
        Toast.makeText(context, message ?: context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}

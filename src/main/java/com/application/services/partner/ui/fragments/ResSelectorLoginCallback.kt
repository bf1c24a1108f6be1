package com.application.services.partner.ui.fragments

import android.view.View
import com.zomato.loginkit.callbacks.AuthCallback

/** How signing in from the outlet picker went: once signed in the outlets are listed again, else the picker says why. */
class ResSelectorLoginCallback(private val fragment: ResSelectorFragment) : AuthCallback {
    override fun onStart() = Unit

    override fun onSuccess() {
        fragment.viewModel?.loadOutlets()
    }

    override fun onFailure(message: String?, code: String?) {
        fragment.binding?.resSelectorMessage?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }
}

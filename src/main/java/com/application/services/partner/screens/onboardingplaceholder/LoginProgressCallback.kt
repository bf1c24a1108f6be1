/*
 * Shows the fragment's overlay layout while an auth call runs and hides it when the call succeeds
 * or fails. Each callback reads the binding again at call time and skips the change if the view is
 * gone.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.zomato.loginkit.callbacks.AuthCallback

class LoginProgressCallback(private val fragment: OnBoardingPlaceholderFragment) : AuthCallback {
    override fun onStart() {
        val listBinding = fragment.binding
        val root = listBinding?.overlayLayout
        if (root != null) {
            root.visibility = View.VISIBLE
        }
    }

    override fun onSuccess() {
        val listBinding = fragment.binding
        val root = listBinding?.overlayLayout
        if (root != null) {
            root.visibility = View.GONE
        }
    }

    /**
     * The message and code are ignored; failure only hides the overlay, just as success does.
     */
    override fun onFailure(message: String?, code: String?) {
        val listBinding = fragment.binding
        val root = listBinding?.overlayLayout
        if (root != null) {
            root.visibility = View.GONE
        }
    }
}

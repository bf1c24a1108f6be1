/*
 * Stand-in for the in-house sign-in kit (com.zomato.loginkit), which no registry serves. Sign-in services are not
 * rebuilt: this keeps what the app hands the kit at start.
 */
package com.zomato.loginkit

import android.content.Context

class LoginKitManager {
    companion object a_2 {
        lateinit var context: Context
        var googleRequestIdToken: String? = null

        /** Starts the kit with the app and its Google sign-in client id. */
        @JvmStatic
        fun b(context: Context, googleRequestIdToken: String) {
            this.context = context.applicationContext ?: context
            this.googleRequestIdToken = googleRequestIdToken
        }
    }
}

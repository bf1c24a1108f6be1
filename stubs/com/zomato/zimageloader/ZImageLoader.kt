/*
 * Stand-in for the in-house image loader (com.zomato.zimageloader), which no registry serves; loading is handed
 * on to Glide.
 */
package com.zomato.zimageloader

import android.content.Context

object ZImageLoader {
    lateinit var context: Context
    var communicator: e_2? = null

    /** Starts the loader with the app, which also receives load failures. */
    @JvmStatic
    fun <T> z(app: T) where T : Context, T : e_2 {
        context = app.applicationContext ?: app
        communicator = app
    }
}

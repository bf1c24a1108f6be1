/*
 * Stand-in for the in-house analytics library (com.library.zomato.jumbo2), which no registry serves: the context
 * whose preferences the library and the app's session tracking share.
 */
package com.library.zomato.jumbo2.pref

import android.content.Context

class JumboPreferenceManager private constructor() {
    private lateinit var appContext: Context

    fun getContext(): Context = appContext

    fun setContext(context: Context) {
        appContext = context
    }

    companion object {
        private val instance = JumboPreferenceManager()

        @JvmStatic
        fun getInstance(): JumboPreferenceManager = instance
    }
}

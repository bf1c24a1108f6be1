/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: the app's callbacks as
 * the app sets them at start.
 */
package com.zomato.commons.common

class CommonsManager private constructor() {
    var a: e_2? = null
    var b: b_2? = null

    /** The app's hooks into the kit's screens; none unless the app sets them. */
    var callbacks: Callbacks? = null

    interface Callbacks {
        /** A kit web view is about to load a page. */
        fun onLoadUrl()
    }

    companion object {
        private val instance = CommonsManager()
        @JvmField
        var c: Any? = null

        @JvmStatic
        fun getInstance(): CommonsManager = instance
    }
}

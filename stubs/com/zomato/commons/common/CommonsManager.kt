/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: the app's callbacks as
 * the app sets them at start.
 */
package com.zomato.commons.common

class CommonsManager private constructor() {
    var a: e_2? = null
    var b: b_2? = null

    companion object {
        private val instance = CommonsManager()
        @JvmField
        var c: Any? = null

        @JvmStatic
        fun getInstance(): CommonsManager = instance
    }
}

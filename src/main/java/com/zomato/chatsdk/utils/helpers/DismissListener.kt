/*
 * Callback with a single method, onDismissed, that takes no arguments and returns nothing.
 */
package com.zomato.chatsdk.utils.helpers

interface DismissListener {
    fun onDismissed()
}

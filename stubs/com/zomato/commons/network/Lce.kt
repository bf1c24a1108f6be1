/*
 * Stand-in for the in-house commons kit's Lce (com.zomato.commons.network), which no registry serves: what a page
 * shows for a call -- loading, its content, or an error -- with the call's data and error message.
 */
package com.zomato.commons.network

data class Lce<out T>(val status: Status, val data: T? = null, val message: String? = null) {
    enum class Status { LOADING, SUCCESS, ERROR }
}

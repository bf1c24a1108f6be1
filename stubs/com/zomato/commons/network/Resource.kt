/*
 * Stand-in for the in-house commons kit's Resource (com.zomato.commons.network), which no registry serves: a
 * call's state (success, error or loading) with its data or error message, as the payment kit's and the supplies
 * module's view models hand it on.
 */
package com.zomato.commons.network

data class Resource<out T>(val status: Status, val data: T? = null, val message: String? = null) {
    enum class Status { SUCCESS, ERROR, LOADING }
}

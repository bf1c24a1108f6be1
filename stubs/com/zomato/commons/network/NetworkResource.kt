/*
 * Stand-in for the in-house commons kit's NetworkResource (com.zomato.commons.network), which no registry serves:
 * a network call's state (its states in the order the generic form sheet's overlay reads their ordinals: 0 shows
 * the content, 2 the loader, any other the connection error), with its data or error message.
 */
package com.zomato.commons.network

data class NetworkResource<out T>(val status: NetworkState, val data: T? = null, val message: String? = null) {
    enum class NetworkState { SUCCESS, ERROR, LOADING }
}

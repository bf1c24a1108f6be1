package com.application.services.partner.data

/** Where a network call stands: under way, answered, or failed. */
enum class NetworkState { LOADING, LOADED, ERROR }

/** A network call's state with its answer ([data]) or why it failed ([message]). */
class NetworkResource<out T>(val status: NetworkState, val data: T? = null, val message: String? = null)

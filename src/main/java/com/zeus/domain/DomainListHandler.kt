package com.zeus.domain

/** Takes a list of the inspector's records as its source posts it. */
interface DomainListHandler {
    fun handleList(list: List<*>?)
}

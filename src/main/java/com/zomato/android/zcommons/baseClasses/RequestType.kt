package com.zomato.android.zcommons.baseClasses

/** Which load of a paged list a result answers: the first page, or a next one. */
enum class RequestType { INITIAL, LOAD_MORE }
